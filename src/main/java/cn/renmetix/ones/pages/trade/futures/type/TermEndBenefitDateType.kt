/*
 * Restricts annotated String values to four lookback periods. They use DateType's numbering, but
 * as Strings, so values of the two annotations are not interchangeable.
 */
package cn.renmetix.ones.pages.trade.futures.type

import androidx.annotation.StringDef

@StringDef(
    TermEndBenefitDateType.ONE_MONTH,
    TermEndBenefitDateType.THREE_MONTH,
    TermEndBenefitDateType.HALF_YEAR,
    TermEndBenefitDateType.ONE_YEAR
)
@Retention(AnnotationRetention.SOURCE)
annotation class TermEndBenefitDateType {
    companion object {
        const val ONE_MONTH = "1" // 近一月
        const val THREE_MONTH = "2" // 近三月
        const val HALF_YEAR = "3" // 近半年
        const val ONE_YEAR = "4" // 近一年
    }

}
