/*
 * Routes parsed minute-chart responses to the view. 9202 data either starts the chart or extends
 * it, and 9214 data shows earlier points.
 */
package cn.renmetix.ones.pages.trade.futures.widget

import cn.renmetix.ones.chart.data.KLinesBean
import cn.renmetix.ones.lib.utils.CollectionUtil

class FuturesMinuteViewShowMinuteViewClosure(
    private val type: Int,
    private val view: FuturesMinuteView
) : FuturesMinuteParser.RspSucceededListener {

    override fun rspSucceeded_9202(kLinesBean: KLinesBean, isCache: Boolean) {
        try {
            // Axis labels are rebuilt only when there are at least two points and type is nonzero.
            if (kLinesBean.minutesDatas.size > 1 && type != 0) {
                val minutesDatas = kLinesBean.minutesDatas
                view.buildXAxisLabels(minutesDatas)
            }
            // An empty list on the view means a first load, so the full chart is set; otherwise
            // the new points are added.
            if (CollectionUtil.isEmpty(view.minutesDatas)) {
                view.setChartData(kLinesBean, isCache, false)
            } else {
                view.addNewData(kLinesBean)
            }
        } catch (e: Exception) {
            // Any failure is printed and dropped, so it never leaves this callback.
            e.printStackTrace()
        }
    }

    override fun rspSucceeded_9214(kLinesBean: KLinesBean, beforeDataSize: Int) {
        view.showBeforeData(kLinesBean, beforeDataSize)
    }
}
