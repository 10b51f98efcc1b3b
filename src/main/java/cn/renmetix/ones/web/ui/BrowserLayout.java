/*
 * Wraps a bridge-enabled WebView and a progress bar in one layout that is configured once at
 * construction and then drives page loading. loadUrl appends a dark-mode flag and an encrypted
 * session id before loading, while synCookies can separately write that session id as a cookie.
 * Two inner clients carry WebView events: ChromeClient reports progress, window closing and
 * file-chooser requests, and BridgeClient routes special URL schemes, fans page start and finish
 * out to registered clients, and clears history once when asked. File-chooser requests all funnel
 * through openFileChooserDialog, and static accessors let the inner classes read the layout's
 * fields.
 */
package cn.renmetix.ones.web.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.renmetix.ones.databinding.LayoutBrowserBinding;
import cn.renmetix.ones.lib.manage.NightModeManager;
import cn.renmetix.ones.lib.manage.UserAccountManager;
import cn.renmetix.ones.lib.utils.AESUtil;
import cn.renmetix.ones.lib.utils.CommonUtil;
import cn.renmetix.ones.lib.utils.DeviceUtil;
import cn.renmetix.ones.lib.utils.FileUtil;
import cn.renmetix.ones.lib.utils.ImageUtil;
import cn.renmetix.ones.lib.utils.LogUtil;
import cn.renmetix.ones.lib.utils.WebUtil;
import cn.renmetix.ones.manage.ActionManager;
import cn.renmetix.ones.uikit.R;
import cn.renmetix.ones.uikit.utils.ViewsUtils;
import cn.renmetix.ones.web.filechooser.FileChooser;
import cn.renmetix.ones.web.filechooser.PermissionInterceptor;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BrowserLayout extends LinearLayout {
    public Context context;
    public ScrollBridgeWebView webView = null;
    /**
     * Not read anywhere in this class.
     */
    public int pageCount = 5;
    public ProgressBar progressBar = null;
    /**
     * Destination of the camera capture offered by startImageChooserActivity, kept so the activity
     * handling the result can find the photo.
     */
    public File imageCacheFile = null;
    /**
     * One-shot request read by BridgeClient.doUpdateVisitedHistory, which resets it to false after
     * wiping history.
     */
    public boolean needClearHistory = false;
    /**
     * Set by goBack and never reset or read here.
     */
    public boolean backPressed = false;

    public OnClearHistoryListener clearHistoryListener;
    /**
     * Extra clients created lazily by addWebClient; BridgeClient forwards page start and finish to
     * each in list order.
     */
    public List<WebViewClient> webClients;
    public OnCloseWindowListener closeWindowListener;

    public interface OnClearHistoryListener{
        void onClearHistory();
    }

    public interface OnCloseWindowListener{
        void onCloseWindow();
    }

    /**
     * Empties the list but keeps it, so later addWebClient calls reuse the same instance.
     */
    public void clearWebClient(){
        if(webClients != null){
            webClients.clear();
        }
    }

    public void goForward(){
        if(webView != null){
            webView.goForward();
        }
    }

    /**
     * Duplicates are kept, so a client added twice receives each page event twice.
     */
    public void addWebClient(WebViewClient webViewClient){
        if(webClients == null){
            webClients = new ArrayList<WebViewClient>();
        }
        webClients.add(webViewClient);
    }

    /**
     * Unlike canGoForward, this has no null guard; webView is set during construction, so it is
     * non-null for any constructed layout.
     */
    public boolean canGoBack(){
        return webView.canGoBack();
    }

    public boolean canGoForward(){
        if(webView == null)
            return false;
        return  webView.canGoForward();
    }

    public BrowserLayout(Context context) {
        super(context);
        initView(context);
    }

    public BrowserLayout(Context context,AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflation attaches the bound layout to this view before configWebView runs, so the bound
     * WebView already exists when its settings and clients are installed. The bar's max of 100
     * matches the 0 to 100 range WebView reports to onProgressChanged.
     */
    public final void initView(Context context){
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        LayoutBrowserBinding binding = LayoutBrowserBinding.inflate(inflater,this,true);
        webView = binding.webView;
        progressBar = binding.progressBar;
        progressBar.setMax(100);
        progressBar.setProgress(0);
        configWebView(webView);
    }

    /**
     * The chooser lists the gallery pick intent and also offers a camera capture writing to a new
     * timestamped file in the image cache directory. The context must be an Activity or the cast
     * fails, and the result comes back under request code 10000.
     */
    public void startImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_PICK);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        imageCacheFile = new File(FileUtil.getImageCachePath() + File.separator + System.currentTimeMillis() + ".jpg");
        Intent takeImageIntent = ImageUtil.getCaptureIntent(imageCacheFile);
        Intent valIntent = Intent.createChooser(i, "选择图片");
        valIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{takeImageIntent});
        ((Activity)getContext()).startActivityForResult(valIntent, 10000);
    }

    public ScrollBridgeWebView getWebView() {
        return webView;
    }

    /**
     * The flag is set after navigation is requested.
     */
    public void goBack(){
        webView.goBack();
        backPressed = true;
    }

    public void setNeedClearHistory(boolean needClearHistory) {
        this.needClearHistory = needClearHistory;
    }

    public void setOnClearHistoryListener(OnClearHistoryListener clearHistoryListener) {
        this.clearHistoryListener = clearHistoryListener;
    }

    public void setOnCloseWindowListener(OnCloseWindowListener closeWindowListener) {
        this.closeWindowListener = closeWindowListener;
    }

    /**
     * All three openFileChooser overloads pass their single-Uri callback on with an accept type,
     * with the first defaulting to any type and the third ignoring capture.
     */
    public class ChromeClient extends WebChromeClient {

        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            openImageChooser(BrowserLayout.this, valueCallback, "*/*");
        }

        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            openImageChooser(BrowserLayout.this, valueCallback, acceptType);
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            openImageChooser(BrowserLayout.this, valueCallback, acceptType);
        }

        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
            if(closeWindowListener != null){
                closeWindowListener.onCloseWindow();
            }
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(webView);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            LogUtil.e("network onProgressChanged " + newProgress);
            // Reaching 100 hides the bar instead of showing it full, and any lower value reshows
            // it, so a new load makes it visible again.
            if(newProgress == 100){
                progressBar.setVisibility(GONE);
            }else{
                progressBar.setVisibility(VISIBLE);
                progressBar.setProgress(newProgress);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Routes the multi-file callback through openFileChooserWithParams, where it lands in
            // the uploadMessage slot of openFileChooserDialog.
            return onShowFileChooser2(BrowserLayout.this, webView, filePathCallback, fileChooserParams);
        }
    }

    /**
     * Passes the single-Uri callback in the uploadFiles slot with no params or interceptor,
     * leaving only the accept type to shape the chooser.
     */
    public final void openImageChooserFor(ValueCallback uploadMsgs, String acceptType) {
        openFileChooserDialog(ViewsUtils.getActivityFromView(this), webView, null,null,null, uploadMsgs, acceptType);
    }

    /**
     * Each callback is set only if non-null: uploadMessage goes to setUriValueCallbacks and
     * uploadFiles to setUriValueCallback. On success it returns true once the chooser opens.
     */
    public static boolean openFileChooserDialog(final Activity activity,
                                                WebView webView,
                                                ValueCallback uploadMessage,
                                                WebChromeClient.FileChooserParams params,
                                                PermissionInterceptor permissionInterceptor,
                                                ValueCallback uploadFiles,
                                                String acceptType) {
        try {
            FileChooser.Builder builder = FileChooser.newBuilder(activity,webView)
                    .setAcceptType(acceptType).setFileChooserParams(params)
                    .setPermissionInterceptor(permissionInterceptor);
            if(uploadFiles != null){
                builder.setUriValueCallback(uploadFiles);
            }
            if(uploadMessage != null){
                builder.setUriValueCallbacks(uploadMessage);
            }
            FileChooser chooser = builder.build();
            chooser.openFileChooser();
            return true;
        }catch (Exception e){
            e.printStackTrace();
            if(uploadMessage != null){
                return false;
            }else{
                if(uploadFiles != null){
                    uploadFiles.onReceiveValue(null);
                }
            }
            return true;
        }
    }

    public final boolean openFileChooserWithParams(WebView webView, ValueCallback filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return openFileChooserDialog(ViewsUtils.getActivityFromView(this),webView,filePathCallback,fileChooserParams,null,null,null);
    }

    public static boolean onShowFileChooser2(BrowserLayout layout, WebView webView, ValueCallback filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return layout.openFileChooserWithParams(webView, filePathCallback, fileChooserParams);
    }

    public class BridgeClient extends BridgeWebViewClient {
        public BridgeClient(BridgeWebView webView) {
            super(webView);
        }

        /**
         * The reset happens before clearHistory, so only the first history update after
         * setNeedClearHistory(true) wipes history; later navigations keep theirs until the flag is
         * set again.
         */
        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            if(isNeedClearHistory(BrowserLayout.this)){
                setClearHistoryFlag(BrowserLayout.this, false);
                view.clearHistory();
                if(getClearHistoryListener(BrowserLayout.this) != null){
                    getClearHistoryListener(BrowserLayout.this).onClearHistory();
                }
            }
        }
        /**
         * The bridge's own handling runs first, then each non-null registered client, in the order
         * added.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtil.e("network onPageFinished");
            super.onPageFinished(view, url);
            if(getWebClients(BrowserLayout.this) != null){
                for(WebViewClient client:getWebClients(BrowserLayout.this)){
                    if(client != null){
                        LogUtil.e("network2 onPageFinished");
                        client.onPageFinished(view, url);
                    }
                }
            }
        }

        /**
         * Unlike onPageFinished, the superclass runs before the log line, then each non-null
         * registered client is called in the order added.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtil.e("network onPageStarted");
            if(getWebClients(BrowserLayout.this) != null){
                for(WebViewClient client:getWebClients(BrowserLayout.this)){
                    if(client != null){
                        client.onPageStarted(view, url,favicon);
                    }
                }
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // the default handling cancels the load on an invalid certificate
            super.onReceivedSslError(view, handler, error);
        }

        /**
         * The three recognized prefixes are handed to the dialer, an ACTION_VIEW intent, or
         * ActionManager, and return true so the WebView does not load them. An empty or null URL,
         * or any other URL, goes to the bridge client's default handling.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if(!TextUtils.isEmpty(url)) {
                if (url.startsWith("tel:")) {    //拨打电话
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse(url));
                    getContext().startActivity(intent);
                    return true;
                } else if (url.startsWith("weixin:")) { //跳转微信
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    getContext().startActivity(intent);
                    return true;
                } else if(url.startsWith("app://www.company.example")){
                    ActionManager.action(contextOf(BrowserLayout.this),url);
                    return true;
                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * LOAD_NO_CACHE makes every load ignore cached responses. The user agent keeps the platform
     * default and appends app tokens with the app version, so pages can tell they run inside this
     * app.
     */
    public final void configWebView(BridgeWebView webView){
        webView.setBackgroundColor(getResources().getColor(R.color.baseui_bg_white_F5F5F5));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        //utf-8
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(false);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setUserAgentString(settings.getUserAgentString() + " 500GoldAPP JYZXAPP_" + DeviceUtil.getAppVersion());
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setWebViewClient(new BridgeClient(webView));
        webView.setWebChromeClient(new ChromeClient());

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                CommonUtil.launchBrowser(contextOf(BrowserLayout.this),s);
            }
        });
    }


    /**
     * The dark flag is added before the session id, and logUrl is captured between the two steps,
     * so the log shows the flag but never the encrypted id. Third-party cookies are enabled on
     * this WebView before each load.
     */
    public void loadUrl(String url){
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        url = addNightMode(url);
        String logUrl = url;
        url = addSid(url);
        webView.loadUrl(url);
        LogUtil.e("mUrl:" + logUrl);
    }

    /**
     * The id is AES-encrypted, Base64-encoded without line breaks, and then '/' and '+' are
     * percent-escaped so they survive as a query value. For example, an encoding of ab+c/d==
     * becomes ab%2Bc%2Fd==, and '=' is left as is. With no id, or when encryption returns null,
     * the URL is returned unchanged.
     */
    public String addSid(String url){
        String sid = UserAccountManager.getSID();
        if(!TextUtils.isEmpty(sid)) {
            byte[] bytes = AESUtil.encrypt(sid.getBytes());
            if (bytes != null) {
                sid = Base64.encodeToString(bytes, Base64.NO_WRAP);
                sid = sid.replace("/", "%2F").replace("+", "%2B");
                url = WebUtil.addParam(url, "_sourceid", sid);
            }
        }
        return url;
    }

    /**
     * Adds dark=1 when night mode is on and dark=0 otherwise, so every loaded page receives the
     * flag either way.
     */
    public String addNightMode(String url){
        return WebUtil.addParam(url,"dark",NightModeManager.INSTANCE.isNightMode() ? "1" : "0");
    }

    public static void openImageChooser(BrowserLayout layout, ValueCallback uploadMsgs, String acceptType) {
        layout.openImageChooserFor(uploadMsgs,acceptType);
    }

    /**
     * Null context or URL returns without touching cookies. The CookieSyncManager instance is
     * created first because the final sync call needs it.
     */
    public static void synCookies(Context context, String url) {
        if(context == null || url == null)
            return;
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Session cookies are removed before the session id is written again, so a previous
        // session's values do not remain for this URL.
        cookieManager.removeSessionCookie();
        String sid = UserAccountManager.getSID();
        cookieManager.setCookie(url, "path=/");
        // A missing or empty id writes an empty cookie of that name for the URL. If encryption
        // returns null, no such cookie is written at all.
        if(sid == null || "".equals(sid)){
            cookieManager.setCookie(url, "SzGold=");
        }else {
            byte[] bytes = AESUtil.encrypt(sid.getBytes());
            if (bytes != null) {
                sid = Base64.encodeToString(bytes, Base64.NO_WRAP);
                sid.replace("/","%2F").replace("+","%2B");
                cookieManager.setCookie(url, "SzGold=" + sid);
            }
        }
        CookieSyncManager.getInstance().sync();
    }

    /**
     * These static accessors expose instance state to callers holding a layout reference, such as
     * the inner client classes above.
     */
    public static boolean isNeedClearHistory(BrowserLayout layout) {
        return layout.needClearHistory;
    }

    /**
     * Returns the value just stored, not the previous one.
     */
    public static boolean setClearHistoryFlag(BrowserLayout layout, boolean clearHistoryFlag) {
        layout.needClearHistory = clearHistoryFlag;
        return clearHistoryFlag;
    }

    public static OnClearHistoryListener getClearHistoryListener(BrowserLayout layout) {
        return layout.clearHistoryListener;
    }

    public static List<WebViewClient> getWebClients(BrowserLayout layout) {
        return layout.webClients;
    }

    public static ProgressBar getProgressBarOf(BrowserLayout layout) {
        return layout.progressBar;
    }

    public static Context contextOf(BrowserLayout layout) {
        return layout.context;
    }

    public static OnCloseWindowListener getCloseWindowListener(BrowserLayout layout) {
        return layout.closeWindowListener;
    }

    public static ScrollBridgeWebView getWebViewOf(BrowserLayout layout) {
        return layout.webView;
    }
}
