/*
 * Adds no state or behaviour to BridgeWebView. Each constructor passes straight through, so the
 * three-argument form is the one that takes a style attribute.
 */
package cn.renmetix.ones.web.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * The bridge WebView of layout_browser, inflated from XML.
 */
public class ScrollBridgeWebView extends BridgeWebView {

    public ScrollBridgeWebView(Context context) {
        super(context);
    }

    public ScrollBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollBridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
