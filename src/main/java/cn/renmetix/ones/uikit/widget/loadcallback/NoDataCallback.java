/*
 * Empty state that writes a hint into its tvError view. The hint is given as a string or as a
 * string resource, with R.string.no_data by default.
 */
package cn.renmetix.ones.uikit.widget.loadcallback;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import cn.renmetix.ones.lib.manage.AppProvider;
import cn.renmetix.ones.uikit.R;

public class NoDataCallback extends BaseCallback {
    private String hint;

    public NoDataCallback() {
        this(R.string.no_data);
    }

    public NoDataCallback(String hint) {
        this.hint = hint;
    }

    public NoDataCallback(@StringRes int hint) {
        // Resolves the resource once, at construction, through AppProvider. The stored text stays
        // fixed after that.
        this(AppProvider.provide().getString(hint));
    }

    @Override
    public View getRootView() {
        // The hint is written again on every call, so whichever root view LoadSir requests shows
        // it.
        final View rootView = super.getRootView();
        TextView tvError = rootView.findViewById(R.id.tvError);
        tvError.setText(hint);
        return rootView;
    }

    @Override
    public int onCreateView() {
        return R.layout.loadsir_no_data;
    }

    @Override
    public boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
