/*
 * PopupWindow whose two drop-down calls are replaced by absolute placement. The popup is shown
 * directly under the anchor, using the anchor's position in the window, and its height is set to
 * the space left down to the navigation bar.
 */
package cn.renmetix.ones.uikit.base.pop

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import cn.renmetix.ones.lib.utils.ScreenUtil

open class BasePopupWindow(mContext: Context) : PopupWindow(mContext) {
    val context: Context

    override fun showAsDropDown(anchorView: View, xoff: Int, yoff: Int) {
        val location = IntArray(2)
        anchorView.getLocationInWindow(location)
        // Example: screen height 2400, anchor top 300, anchor height 100, navigation bar 120 and
        // yoff 20 give a height of 1860, with the popup shown at y 420. xoff moves it sideways
        // only and does not change the width.
        height = ScreenUtil.screenRealHeight - location[1] - anchorView.height - ScreenUtil.navigationBarHeight - yoff
        showAtLocation(anchorView, Gravity.NO_GRAVITY, xoff, location[1] + anchorView.height + yoff)
    }

    override fun showAsDropDown(anchor: View) {
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        // Same as above with no offsets: it fills from the anchor's bottom edge down to the
        // navigation bar.
        height = ScreenUtil.screenRealHeight - ScreenUtil.navigationBarHeight - location[1] - anchor.height
        showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.height)
    }

    init {
        this.context = mContext
    }
}
