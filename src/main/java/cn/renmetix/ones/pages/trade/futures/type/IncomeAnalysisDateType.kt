/*
 * Restricts annotated String values to a day code and a month code, which are digit strings, not
 * ints.
 */
package cn.renmetix.ones.pages.trade.futures.type

import androidx.annotation.StringDef

@StringDef(
    IncomeAnalysisDateType.DAY,
    IncomeAnalysisDateType.MONTH,
)
@Retention(AnnotationRetention.SOURCE)
annotation class IncomeAnalysisDateType {
    companion object {
        const val DAY = "1" //日
        const val MONTH = "2" //月
    }

}
