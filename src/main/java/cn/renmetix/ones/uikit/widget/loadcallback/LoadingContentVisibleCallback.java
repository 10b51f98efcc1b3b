/*
 * Loading state with its own layout whose getSuccessVisible returns true, so the loaded content
 * stays visible while the progress animation runs.
 */
package cn.renmetix.ones.uikit.widget.loadcallback;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import cn.renmetix.ones.uikit.R;

public class LoadingContentVisibleCallback extends BaseCallback {
    private ImageView animateView;

    @Override
    public int onCreateView() {
        return R.layout.loadsir_loading_content_visible;
    }

    @Override
    public boolean getSuccessVisible() {
        return true;
    }

    @Override
    public void onAttach(Context context, View view) {
        animateView = view.findViewById(R.id.iv_progress);
        AnimationDrawable drawable = (AnimationDrawable) animateView.getDrawable();
        drawable.start();
    }

    /**
     * Returning true consumes reload taps, so this state never calls the reload listener.
     */
    @Override
    public boolean onReloadEvent(Context context, View view) {
        return true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (animateView != null) {
            animateView.clearAnimation();
        }
    }
}
