/*
 * Restricts annotated Int values to three close-position codes; the annotation has SOURCE
 * retention, so it is not kept at runtime.
 */
package cn.renmetix.ones.pages.trade.futures.type

import androidx.annotation.IntDef

@IntDef(
    ClosePositionType.CLOSE_YESTERDAY,
    ClosePositionType.CLOSE_TODAY,
    ClosePositionType.CLICK_ITEM,
)
@Retention(AnnotationRetention.SOURCE)
annotation class ClosePositionType {
    companion object {
        const val CLOSE_YESTERDAY = 1 // 平昨
        const val CLOSE_TODAY = 2
        const val CLICK_ITEM = 3
    }


}
