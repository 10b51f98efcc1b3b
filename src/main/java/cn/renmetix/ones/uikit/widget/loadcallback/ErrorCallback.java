/*
 * Error state layout whose tv_reload view retries. onReloadEvent returns false, so every tap
 * reaches the reload listener.
 */
package cn.renmetix.ones.uikit.widget.loadcallback;

import android.content.Context;
import android.view.View;

import cn.renmetix.ones.uikit.R;

public class ErrorCallback extends BaseCallback {
    @Override
    public int onCreateView() {
        return R.layout.loadsir_error;
    }

    @Override
    public int bindRetryViewId() {
        return R.id.tv_reload;
    }

    @Override
    public boolean onReloadEvent(Context context, View view) {
        return false;
    }
}
