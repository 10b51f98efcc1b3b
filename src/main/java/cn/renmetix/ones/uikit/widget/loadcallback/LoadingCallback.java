/*
 * Loading state that starts the frame animation of its progress image when attached. It ignores
 * reload taps, because onReloadEvent returns true.
 */
package cn.renmetix.ones.uikit.widget.loadcallback;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import cn.renmetix.ones.uikit.R;

public class LoadingCallback extends BaseCallback {
    private ImageView animateView;

    @Override
    public int onCreateView() {
        return R.layout.loadsir_loading;
    }

    @Override
    public boolean getSuccessVisible() {
        return super.getSuccessVisible();
    }

    @Override
    public void onAttach(Context context, View view) {
        animateView = view.findViewById(R.id.iv_progress);
        // The cast requires the iv_progress image to hold an AnimationDrawable; any other drawable
        // throws ClassCastException here.
        AnimationDrawable drawable = (AnimationDrawable) animateView.getDrawable();
        drawable.start();
    }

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
