/*
 * Restricts annotated Int values to four lookback periods, numbered 1 to 4 from the shortest to
 * the longest.
 */
package cn.renmetix.ones.pages.trade.futures.type

import androidx.annotation.IntDef

@IntDef(
    DateType.ONE_MONTH,
    DateType.THREE_MONTH,
    DateType.HALF_YEAR,
    DateType.ONE_YEAR
)
@Retention(AnnotationRetention.SOURCE)
annotation class DateType {
    companion object{
        const val ONE_MONTH = 1 // 近一月
        const val THREE_MONTH = 2 // 近三月
        const val HALF_YEAR = 3 // 近半年
        const val ONE_YEAR = 4 // 近一年
    }
}
