/*
 * Base for the LoadSir state layouts that can wire a reload button. A subclass names the retry
 * view through bindRetryViewId. A tap on that view first asks onReloadEvent and then, unless it
 * returns true, calls the reload listener saved in setCallback.
 */
package cn.renmetix.ones.uikit.widget.loadcallback;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;

public abstract class BaseCallback extends Callback {

    private OnReloadListener onReloadListener;

    @Override
    public BaseCallback setCallback(View view, Context context, OnReloadListener onReloadListener) {
        super.setCallback(view, context, onReloadListener);
        this.onReloadListener = onReloadListener;
        return this;
    }

    /**
     * Zero means there is no retry view, and onViewCreate then leaves the root view untouched.
     */
    public int bindRetryViewId() {
        return 0;
    }

    @Override
    public void onViewCreate(Context context, View view) {
        final View rootView = view;
        if (bindRetryViewId() != 0) {
            // Clears the root's click listener so that only the retry view reacts to taps.
            rootView.setOnClickListener(null);
            view.findViewById(bindRetryViewId()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onReloadEvent(v.getContext(), rootView)) {
                        return;
                    }
                    if (onReloadListener != null) {
                        onReloadListener.onReload(rootView);
                    }
                }
            });
        }
    }
}
