package cn.renmetix.ones.web.filechooser;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Lets a page's file input pick a file: opens the system picker for the page's accept type and
 * hands the chosen file, or null when none was chosen, to the page's callback. The activity must
 * be a ComponentActivity, whose result registry brings the picker's answer back.
 */
public class FileChooser {

    /** The action named to the PermissionInterceptor. */
    public static final String ACTION_FILE_CHOOSER = "FileChooser";

    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * A process-wide counter, so every registration gets a key not used before.
     */
    private static int launchSeq;

    private final Activity activity;
    private final WebView webView;
    private String acceptType;
    private WebChromeClient.FileChooserParams fileChooserParams;
    private PermissionInterceptor permissionInterceptor;
    private ValueCallback<Uri> uriValueCallback;
    private ValueCallback<Uri[]> uriValueCallbacks;
    /**
     * Held so the result callback can unregister it.
     */
    private ActivityResultLauncher<Intent> launcher;

    private FileChooser(Builder builder) {
        activity = builder.activity;
        webView = builder.webView;
        acceptType = builder.acceptType;
        fileChooserParams = builder.fileChooserParams;
        permissionInterceptor = builder.permissionInterceptor;
        uriValueCallback = builder.uriValueCallback;
        uriValueCallbacks = builder.uriValueCallbacks;
    }

    public static Builder newBuilder(Activity activity, WebView webView) {
        return new Builder(activity, webView);
    }

    /**
     * Opens the picker, unless the interceptor stops it: the page is then told nothing was chosen.
     */
    public void openFileChooser() {
        // A vetoed request still answers the page; otherwise its file input would wait for ever.
        if (permissionInterceptor != null
                && permissionInterceptor.intercept(webView.getUrl(), PERMISSIONS, ACTION_FILE_CHOOSER)) {
            deliver(Activity.RESULT_CANCELED, null);
            return;
        }
        Intent intent;
        if (fileChooserParams != null) {
            // The intent comes from the page's own request.
            intent = fileChooserParams.createIntent();
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // An empty or null accept type lets any type be picked.
            intent.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
        }
        // The cast throws unless the activity is a ComponentActivity. Registering on the registry
        // directly, rather than through registerForActivityResult, may be done after the activity
        // has started.
        launcher = ((ComponentActivity) activity).getActivityResultRegistry().register(
                ACTION_FILE_CHOOSER + "#" + (++launchSeq),
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Unregistered first, so each launch's key and callback are dropped once they
                    // have answered.
                    launcher.unregister();
                    deliver(result.getResultCode(), result.getData());
                });
        launcher.launch(intent);
    }

    /**
     * Answers each callback the page gave exactly once, as WebView requires.
     */
    private void deliver(int resultCode, Intent data) {
        // Either callback, both or neither may be set; an unset one is skipped.
        if (uriValueCallbacks != null) {
            // parseResult gives null on cancel, which tells WebView that nothing was chosen.
            uriValueCallbacks.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        }
        if (uriValueCallback != null) {
            // The old-style callback gets only the single data URI, or null.
            uriValueCallback.onReceiveValue(
                    resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
        }
    }

    public static class Builder {
        private final Activity activity;
        private final WebView webView;
        private String acceptType;
        private WebChromeClient.FileChooserParams fileChooserParams;
        private PermissionInterceptor permissionInterceptor;
        private ValueCallback<Uri> uriValueCallback;
        private ValueCallback<Uri[]> uriValueCallbacks;

        private Builder(Activity activity, WebView webView) {
            this.activity = activity;
            this.webView = webView;
        }

        /** The MIME type the old-style file input asks for; any type when empty. */
        public Builder setAcceptType(String acceptType) {
            this.acceptType = acceptType;
            return this;
        }

        /** The request of a WebView file input; when set it decides the picker. */
        public Builder setFileChooserParams(WebChromeClient.FileChooserParams fileChooserParams) {
            this.fileChooserParams = fileChooserParams;
            return this;
        }

        /**
         * Optional; without an interceptor the picker always opens.
         */
        public Builder setPermissionInterceptor(PermissionInterceptor permissionInterceptor) {
            this.permissionInterceptor = permissionInterceptor;
            return this;
        }

        /** The old-style callback, answered with one file. */
        public Builder setUriValueCallback(ValueCallback<Uri> uriValueCallback) {
            this.uriValueCallback = uriValueCallback;
            return this;
        }

        /** The onShowFileChooser callback, answered with the chosen files. */
        public Builder setUriValueCallbacks(ValueCallback<Uri[]> uriValueCallbacks) {
            this.uriValueCallbacks = uriValueCallbacks;
            return this;
        }

        public FileChooser build() {
            return new FileChooser(this);
        }
    }
}
