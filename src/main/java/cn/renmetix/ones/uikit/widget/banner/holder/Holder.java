package cn.renmetix.ones.uikit.widget.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * Makes and fills the view of one banner page.
 */
public interface Holder<T> {

    /**
     * Called once per page, before UpdateUI. The view returned is added to the pager as the page.
     */
    View createView(Context context);

    /** Shows the data item at position (an index in the banner's data list) in the view made. */
    void UpdateUI(Context context, int position, T data);
}
