/*
 * Holds typed references to the layout_browser views: a LinearLayout root with a ProgressBar and a
 * ScrollBridgeWebView. bind finds both by id and throws naming the first one it cannot find, and
 * the inflate overloads build the tree before delegating to bind.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;
import cn.renmetix.ones.web.ui.ScrollBridgeWebView;

public final class LayoutBrowserBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ScrollBridgeWebView webView;

    public LayoutBrowserBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
                                 @NonNull ScrollBridgeWebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBrowserBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in the inflater call, so attachToParent true relies on addView
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBrowserBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so when progress_bar and web_view are both missing the
        // message names progress_bar.
        missingId:
        {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.web_view;
            // A view with id web_view that is not a ScrollBridgeWebView throws ClassCastException
            // here instead of breaking out.
            ScrollBridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new LayoutBrowserBinding((LinearLayout) rootView, progressBar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
