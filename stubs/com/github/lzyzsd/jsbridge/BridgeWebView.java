// Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd:jsbridge), which no registry serves.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView whose page and app exchange string messages, each side answering the other's.
 * <p>
 * The page side is the script injected after each page load: it defines
 * {@code WebViewJavascriptBridge} with {@code init(function(data, responseCallback))} (the page's
 * handler for the app's messages) and {@code send(data, responseCallback)}. Underneath, the page
 * calls the {@value #JS_INTERFACE} object added with addJavascriptInterface: {@code send(data,
 * callbackId)} hands a message to the default handler, {@code respond(callbackId, data)} answers a
 * message of the app's. The app answers and sends by evaluating script that calls the page
 * object's {@code _onResponse(callbackId, data)} and {@code _onMessage(data, callbackId)}.
 */
public class BridgeWebView extends WebView {

    /** The name the page reaches the app under. */
    public static final String JS_INTERFACE = "AppJsBridge";

    static final String BRIDGE_SCRIPT = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var callbacks={},seq=0,handler=null;"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){handler=h;},"
            + "send:function(data,cb){var id='';if(cb){id='js_'+(++seq);callbacks[id]=cb;}"
            + JS_INTERFACE + ".send(data==null?'':String(data),id);},"
            + "_onResponse:function(id,data){var cb=callbacks[id];delete callbacks[id];if(cb){cb(data);}},"
            + "_onMessage:function(data,id){if(handler){handler(data,function(r){if(id){"
            + JS_INTERFACE + ".respond(id,r==null?'':String(r));}});}}"
            + "};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));"
            + "})();";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private long callbackSeq;
    private BridgeHandler defaultHandler;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsInterface(), JS_INTERFACE);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /**
     * The handler of the messages the page sends.
     */
    public void setDefaultHandler(BridgeHandler handler) {
        // There is only this one handler here; the library also routes messages by name through
        // registerHandler and callHandler.
        defaultHandler = handler;
    }

    /**
     * Sends a message to the page's handler; responseCallback, if any, gets its answer.
     */
    public void send(String data, CallBackFunction responseCallback) {
        String callbackId = "";
        if (responseCallback != null) {
            callbackId = "app_" + (++callbackSeq);
            responseCallbacks.put(callbackId, responseCallback);
        }
        // Sent at once, even before the page has the bridge script; the library queues what is
        // sent before the first page finishes loading.
        evaluate("WebViewJavascriptBridge._onMessage(" + JSONObject.quote(data) + ","
                + JSONObject.quote(callbackId) + ")");
    }

    void injectBridgeScript() {
        evaluate(BRIDGE_SCRIPT);
    }

    /**
     * Runs script on the main thread, as WebView requires.
     */
    private void evaluate(String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> evaluateJavascript(script, null));
        }
    }

    /**
     * Called by the page on a binder thread; the work is moved to the main thread. Public, as the
     * page can only reach public members.
     */
    public final class JsInterface {

        @JavascriptInterface
        public void send(String data, String callbackId) {
            mainHandler.post(() -> {
                if (defaultHandler == null) {
                    return;
                }
                defaultHandler.handler(data, responseData -> {
                    if (!TextUtils.isEmpty(callbackId)) {
                        evaluate("WebViewJavascriptBridge._onResponse(" + JSONObject.quote(callbackId)
                                + "," + JSONObject.quote(responseData) + ")");
                    }
                });
            });
        }

        @JavascriptInterface
        public void respond(String callbackId, String data) {
            mainHandler.post(() -> {
                CallBackFunction callback = responseCallbacks.remove(callbackId);
                if (callback != null) {
                    callback.onCallBack(data);
                }
            });
        }
    }
}
