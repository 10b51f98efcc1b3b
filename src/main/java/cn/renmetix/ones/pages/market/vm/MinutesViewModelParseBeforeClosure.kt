/*
 * Predicate over MinutesData that adds unseen dates to the caller's dateList and stays true while
 * that list holds at most maxDateCount dates.
 */
package cn.renmetix.ones.pages.market.vm

import cn.renmetix.ones.chart.data.MinutesData

internal class MinutesViewModelParseBeforeClosure(
    private val dateList: MutableList<String>,
    private val maxDateCount: Int
) : (MinutesData) -> Boolean {

    override fun invoke(minutesData: MinutesData): Boolean {
        val date = minutesData.date

        if (!dateList.contains(date)) {
            dateList.add(date)
        }

        // With maxDateCount 2, dates A, A, B, C give true, true, true, false.
        return dateList.size <= maxDateCount
    }
}
