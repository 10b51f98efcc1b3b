/*
 * Connects a page in a BridgeWebView to native actions of the hosting WebActivity. The page sends
 * a JSON string with an integer "type" and a "params" object. receiveJsMsg parses it and
 * dispatches by type to handlers that navigate, copy text, set the title or swipe-back, store
 * login data or return account details. Back, title and transfer requests are forwarded to the
 * OnJsCallback set through setOnJsCallback, and are dropped while none is set. Account details
 * reach a page only when its host matches the app's own link host, and sendMsgToJS pushes messages
 * the other way.
 */
package cn.renmetix.ones.web.help;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import cn.renmetix.ones.lib.help.CrashHelper;
import cn.renmetix.ones.lib.manage.GoldAccountManager;
import cn.renmetix.ones.lib.manage.UserAccountManager;
import cn.renmetix.ones.lib.utils.AESUtil;
import cn.renmetix.ones.lib.utils.CommonUtil;
import cn.renmetix.ones.lib.utils.ImageUtil;
import cn.renmetix.ones.lib.utils.ToastUtil;
import cn.renmetix.ones.manage.ActionManager;
import cn.renmetix.ones.net.exception.ServerErrorStatusException;
import cn.renmetix.ones.pages.trade.td.GoldActivity;
import cn.renmetix.ones.pages.trade.td.api.GoldLoginApi;
import cn.renmetix.ones.pages.trade.td.data.InvestorEntity;
import cn.renmetix.ones.pages.trade.td.ui.login.GoldLoginActivity;
import cn.renmetix.ones.uikit.base.observer.CustomObserver;
import cn.renmetix.ones.uitls.ActionUtil;
import cn.renmetix.ones.uitls.ChannelUtil;
import cn.renmetix.ones.web.WebActivity;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class JsCorrespond {
    /**
     * Null until setOnJsCallback is called; each handler that uses it checks for null first, so
     * those messages are silently ignored until a callback is registered.
     */
    public OnJsCallback jsCallback;

    /**
     * Implemented by the hosting screen: onBack gets the page's status and an optional URL,
     * onTitle gets a type (0 when absent) and a title (null when absent).
     */
    public interface OnJsCallback{
        void onBack(int type,String value);
        void onTitle(int type,String value);
        void gotoTransfer();
    }

    public WebActivity activity;
    public BridgeWebView webView;

    public JsCorrespond(WebActivity activity, BridgeWebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public final void showPayInfoLoading(String paySerialNo, String payBal, String vid,String link){
        // Type 20 messages end here by showing a progress message on the activity.
        activity.showProgress("获取支付信息中");
    }

    public final void handleBack(JSONObject params){
        try {
            if(jsCallback != null){
                // "url" is optional and passed on as null when missing.
                if(params.has("url")){
                    // "status" is required: if it is missing, getInt throws, the catch below logs
                    // it, and onBack is not called.
                    jsCallback.onBack(params.getInt("status"),params.getString("url"));
                }else{
                    jsCallback.onBack(params.getInt("status"),null);
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void copyToClipboard(JSONObject params){
        try {
            // A missing "text" key throws before the clipboard is touched, so nothing is copied.
            ClipData clip = ClipData.newPlainText("text",params.getString("text"));
            ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(clip);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static String getAccountInfo(JsCorrespond correspond,String certNum){
        // Static entry used by the anonymous observer in getCertNum to build the JSON on the given
        // instance.
        return correspond.buildAccountInfo(certNum);
    }

    /**
     * Whether the page shown is one of the app's own: on the host of its documents or under it.
     */
    private boolean isOwnPage(){
        // String.valueOf turns a null URL into "null", which parses to a null host, so a page with
        // no URL never counts as own.
        String host = Uri.parse(String.valueOf(webView.getUrl())).getHost();
        String own = Uri.parse(ChannelUtil.INSTANCE.getAboutLink()).getHost();
        // The "." prefix keeps look-alike hosts out: with own host example.com, m.example.com and
        // example.com match but myexample.com does not.
        return host != null && own != null && (host.equals(own) || host.endsWith("." + own));
    }

    /**
     * Answers the page through callBack with the account JSON from buildAccountInfo, or with ""
     * when the gold account is not logged in or the page is not own.
     */
    public final void getCertNum(CallBackFunction callBack){
        GoldAccountManager accountManager = GoldAccountManager.INSTANCE;
        // The account's name, certificate and bank numbers go only to the app's own pages.
        if(accountManager.isLogin() && isOwnPage()){
            // The certificate number is cached on the account; only when it is empty is it fetched
            // from the server.
            if(TextUtils.isEmpty(accountManager.getAccount().cert_num)){
                // The investor query is sent with an empty JSON object, "{}".
                String params = new JsonObject().toString();
                GoldLoginApi.INSTANCE.reqQueryInvestor(params,new CustomObserver<InvestorEntity>(){
                    @Override
                    public void loadSucceeded(InvestorEntity investorEntity) {
                        // The page is answered first, then the fetched number is stored and saved
                        // so later calls take the cached branch without a request.
                        callBack.onCallBack(getAccountInfo(JsCorrespond.this,investorEntity.identifiedCardNo));
                        accountManager.getAccount().cert_num = investorEntity.identifiedCardNo;
                        accountManager.update();
                    }

                    @Override
                    public void loadError(Throwable e) {
                        super.loadError(e);
                        // Errors still answer with "" so the page's callback always gets a reply.
                        callBack.onCallBack("");
                    }

                    @Override
                    public void loadFailed(ServerErrorStatusException e) {
                        super.loadFailed(e);
                        callBack.onCallBack("");
                    }
                });
            }else {
                callBack.onCallBack(buildAccountInfo(accountManager.getAccount().cert_num));
            }
        }else{
            // Not logged in, or a foreign page: reply with "" and read no account data.
            callBack.onCallBack("");
        }
    }

    /**
     * Combines the given certificate number with the name, bank number and account number of the
     * current gold account into one JSON string.
     */
    public final String buildAccountInfo(String certNum){
        try {
            JSONObject json = new JSONObject();
            GoldAccountManager accountManager = GoldAccountManager.INSTANCE;
            json.put("name",accountManager.getAccount().cust_name);
            json.put("cert_num",certNum);
            json.put("bank_no",accountManager.getAccount().td_bank_no);
            json.put("account_no",accountManager.getAccount().td_account_no);
            return json.toString();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Reached only if building the JSON threw; callers then pass null to the page.
        return null;
    }

    public final void gotoHomePage(){
        try {
            ActionUtil.gotoHomePage();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void gotoTransfer2(){
        // Forwarded to the host screen only when a callback is set.
        if(jsCallback != null){
            jsCallback.gotoTransfer();
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 17 is acted on, and only while UserAccountManager reports a login; it
        // then opens the gold screen on "order".
        if (requestCode == 17) {
            if (UserAccountManager.INSTANCE.isLogin()) {
                String mUrl = "order";
                GoldActivity.start(activity, mUrl);
            }
        }
    }

    public final void openBrowser(JSONObject params){
        try {
            String url = params.getString("url");
            CommonUtil.launchBrowser(activity,url);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void syncLogin(JSONObject params){
        try {
            String sid = params.getString("sid");
            String mobile = params.getString("mobile");
            // The sid arrives Base64 encoded (no line wrapping) and AES encrypted; if decoding or
            // decryption throws, neither mobile nor sid is stored.
            sid = AESUtil.decrypt(Base64.decode(sid,Base64.NO_WRAP));
            UserAccountManager.INSTANCE.setMobile(mobile);
            UserAccountManager.setSID(sid);
            // "uid" is optional; without it the stored uid is left as it was.
            if(params.has("uid")){
                UserAccountManager.setUid(params.getString("uid"));
            }
        }catch (Exception e){
            // The reported exception keeps the original message and cause, prefixed so it can be
            // told apart in crash reports.
            CrashHelper.postCatchedException(new Exception("h5 login:" + e.getMessage(),e.getCause()));
            e.printStackTrace();
            ToastUtil.showToast("同步登录失败:" + e.getMessage());
        }
    }


    public final void logoutAndOpenLogin(){
        GoldAccountManager.INSTANCE.logout();
        GoldLoginActivity.start(activity);
    }

    public final void updateTitle(JSONObject params){
        try {
            if(jsCallback != null){
                // Defaults sent when keys are absent: type 0, title null.
                int type = 0;
                String value = null;
                if(params.has("type")) {
                    type = params.getInt("type");
                }
                if(params.has("title")){
                    value = params.getString("title");
                }
                jsCallback.onTitle(type,value);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void emptyAction(){

    }

    public final void setSwipeBackEnabled(JSONObject params){
        try {
            if(activity != null){
                // Only an "enabled" value of 1 turns swipe-back on; any other integer turns it
                // off, and a missing key throws and changes nothing.
                activity.setSwipeBack(params.getInt("enabled") == 1);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void shareContent(JSONObject params){
        try {
            String app = params.getString("to_app");
            String title = params.getString("title");
            String desc = params.getString("desc");
            String url = params.getString("url");
            // Removes the "_sourceid" parameter from the shared URL before sharing.
            if(!TextUtils.isEmpty(url) && url.contains("_sourceid")){
                int sid_index = url.indexOf("_sourceid");
                StringBuilder sbPage = new StringBuilder();
                int and_index = 0;
                boolean exists_and = false;

                // The scan starts just past the 9 characters of "_sourceid" and looks for the next
                // '&' ending its value.
                for(int i = sid_index + 9; i < url.length();i++){
                    if(url.charAt(i) == '&'){
                        and_index = i;
                        exists_and = true;
                        break;
                    }
                }
                // With a following '&', the text before "_sourceid" is joined to what follows the
                // '&': "p?x=1&_sourceid=abc&y=2" becomes "p?x=1&y=2".
                if(exists_and) {
                    sbPage.append(url.substring(0, sid_index));
                    sbPage.append(url.substring(and_index + 1, url.length()));
                }else{
                    // With no '&' after it, the parameter runs to the end and the character before
                    // it is dropped too: "p?x=1&_sourceid=abc" becomes "p?x=1", and
                    // "p?_sourceid=abc" becomes "p".
                    if(sid_index > 1) {
                        sbPage.append(url.substring(0, sid_index - 1));
                    }else{
                        sbPage.append(url.substring(0, sid_index));
                    }
                }
                url = sbPage.toString();
            }
            if(params.has("image")){
                Bitmap bitmap = null;
                try {
                    bitmap = ImageUtil.base64ToBitmap(params.getString("image"));
                }catch (Exception e){
                    e.printStackTrace();
                }
                // An image that fails to decode, or decodes to null, falls back to sharing without
                // it.
                if(bitmap == null){
                    shareToWeixin(app,title,desc,url);
                }else{
                    if("weixin".equals(app)){
                    }else if("weixinFriend".equals(app)){
                    }else{

                    }
                }
            }else {
                shareToWeixin(app,title,desc,url);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void shareToWeixin(String app,String title,String desc,String url){
        if("weixin".equals(app)){

        }else if("weixinFriend".equals(app)){

        }else{

        }
    }

    public final void gotoTradePage(){
        try {
            // Without a gold account login the login screen opens instead and the trade screen is
            // not started.
            if(!GoldAccountManager.INSTANCE.isLogin()) {
                GoldLoginActivity.start(activity);
                return;
            }
            String stype = "order";

            GoldActivity.start(activity, stype);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void receiveJsMsg(String data,CallBackFunction callBackFunction) {
        try {
            // Both "params" and "type" are required: if either is missing, the message throws here
            // and is dropped, even for types whose handler ignores params.
            JSONObject json = new JSONObject(data);
            JSONObject params = json.getJSONObject("params");
            int type = json.getInt("type");
            // dispatch on the message type sent by the page
            switch(type){
                case 30:
                    ActionUtil.gotoMainTradePage(null);
                    break;
                case 2:
                    gotoTradePage();
                    break;
                case 3:
                    shareContent(params);
                    break;
                case 4:
                    handleBack(params);
                    break;
                case 5:
                    emptyAction();
                    break;
                case 6:
                    openBrowser(params);
                    break;
                case 7:
                    updateTitle(params);
                    break;
                case 8:
                    gotoHomePage();
                    break;
                case 9:
                    gotoTransfer2();
                    break;
                case 10:
                    copyToClipboard(params);
                    break;
                case 16:
                case 18:
                case 19:
                    // ignored types
                    break;
                case 11:
                    logoutAndOpenLogin();
                    break;
                case 12:
                    setSwipeBackEnabled(params);
                    break;
                case 1:
                    syncLogin(params);
                    break;
                case 17:
                    // Type 17 is the only type that passes callBackFunction on, so it is the only
                    // one that replies to the page.
                    getCertNum(callBackFunction);
                    break;
                case 20:
                    showPayInfoLoading(params.has("pay_serial_no") ? params.getString("pay_serial_no") : null,
                            params.has("pay_bal") ? params.getString("pay_bal") : null,
                            params.has("vid") ? params.getString("vid") : null,
                            params.has("link") ? params.getString("link") : null);
                    break;
                default:
                    // Unknown types hand params' "link" to ActionManager; optString gives "" when
                    // the key is absent.
                    ActionManager.action(activity,params.optString("link"));
                    break;
            }
        }catch (Exception e){
            // Parse and handler errors are only logged; the page gets no reply.
            e.printStackTrace();
        }

    }

    public void sendMsgToJS(String msg){
        // Replies the page sends back to this message are ignored.
        webView.send(msg, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    public void setOnJsCallback(OnJsCallback onJsCallback) {
        // Replaces any earlier callback; a null value turns the forwarded messages back off.
        this.jsCallback = onJsCallback;
    }

    public void release(){

    }
}
