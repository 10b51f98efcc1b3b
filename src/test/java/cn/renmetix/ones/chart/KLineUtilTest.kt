/*
 * Checks KLineUtil's indicator series, and the fields it writes back into each bar, on the five
 * bars built by bars(). Each convert call returns one entry list per period, with x as the bar
 * index. It also writes StockBean fields, which hold -10000 where no value was computed.
 * assertSeries() compares x values exactly and y values to within 1e-4.
 */
package cn.renmetix.ones.chart

import cn.renmetix.ones.AppTest
import cn.renmetix.ones.chart.charting.data.BarEntry
import cn.renmetix.ones.chart.charting.data.Entry
import cn.renmetix.ones.chart.data.KLinesBean
import cn.renmetix.ones.chart.utils.KLineUtil
import cn.renmetix.ones.lib.bean.StockListBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Indicators of five bars (close 10, 12, 11, 13, 15; high and low one either side; volume 100 to
 * 500), against values worked out by hand.
 */
class KLineUtilTest : AppTest() {

    private fun bars(vararg closes: Float) = KLinesBean().apply {
        stockBeans = ArrayList(closes.mapIndexed { i, c ->
            StockListBean.StockBean().apply {
                close = c
                high = c + 1
                low = c - 1
                // Volume rises by 100 for each bar, from 100 to 500.
                volume = (i + 1) * 100
            }
        })
    }

    private val bean = bars(10f, 12f, 11f, 13f, 15f)

    private fun assertSeries(expected: List<Pair<Float, Double>>, series: List<Entry>) {
        assertEquals(expected.map { it.first }, series.map { it.x })
        expected.zip(series).forEach { (e, s) -> assertEquals(e.second, s.y.toDouble(), 1e-4) }
    }

    @Test
    fun movingAveragesStartAtTheirPeriodAndLongerOnesAreNotComputed() {
        val ma = KLineUtil.convertMA(bean, 3, 5, 6)
        // MA3 at bar 2 is (10 + 12 + 11) / 3 = 11, and MA5 at bar 4 is 61 / 5 = 12.2. Period 6
        // exceeds the five bars, so its list is empty.
        assertSeries(listOf(2f to 11.0, 3f to 12.0, 4f to 13.0), ma[0])
        assertSeries(listOf(4f to 12.2), ma[1])
        assertTrue(ma[2].isEmpty())
        // The three periods fill ma5, ma10 and ma20 in that order, whatever the periods are, so
        // ma20 stays -10000.
        assertEquals(listOf(-10000f, -10000f, 11f, 12f, 13f), bean.stockBeans.map { it.ma5 })
        assertEquals(12.2f, bean.stockBeans[4].ma10, 1e-4f)
        assertTrue(bean.stockBeans.all { it.ma20 == -10000f })

        val vol = KLineUtil.convertVOL(bean, 2, 5, 6)
        // Volume averages over two bars give (100 + 200) / 2 = 150 at bar 1. The five-bar average,
        // 1500 / 5 = 300, lands in maBar10 at bar 4 only.
        assertSeries(listOf(1f to 150.0, 2f to 250.0, 3f to 350.0, 4f to 450.0), vol[0])
        assertEquals(300.0, bean.stockBeans[4].maBar10, 1e-9)
        assertEquals(-10000.0, bean.stockBeans[3].maBar10, 0.0)
        assertTrue(vol[2].isEmpty())
    }

    @Test
    fun bollingerBandsAreTwoStandardDeviationsAroundTheAverage() {
        // The spread is the population deviation, divided by n. At bar 2, closes 10, 12 and 11
        // give a variance of 2/3, so the upper band is 11 + 2 × 0.8165 = 12.633.
        val boll = KLineUtil.convertBOLL(bean, 3, 2)
        // closes 13, 11, 15 around 13: deviation sqrt(8 / 3)
        assertSeries(listOf(2f to 11.0, 3f to 12.0, 4f to 13.0), boll[0])
        assertSeries(listOf(2f to 12.63299, 3f to 13.63299, 4f to 16.26599), boll[1])
        assertSeries(listOf(2f to 9.36701, 3f to 10.36701, 4f to 9.73401), boll[2])
        assertEquals(-10000.0, bean.stockBeans[1].UPPER, 0.0)
        assertEquals(16.26599, bean.stockBeans[4].UPPER, 1e-4)
    }

    @Test
    fun macdTakesEmasSeededWithTheFirstAverage() {
        // EMA2: 11, 11, 12.3333, 14.1111 from bar 1; EMA3: 11, 12, 13.5 from bar 2
        val macd = KLineUtil.convertMACD(bean, 2, 3, 2)
        // DIFF is EMA2 minus EMA3 from bar 2: 11 - 11 = 0, then 12.3333 - 12 = 0.3333. DEA is an
        // EMA2 of DIFF seeded at bar 3 with (0 + 0.3333) / 2 = 0.16667, then 0.16667 + 2/3 ×
        // (0.61111 - 0.16667) = 0.46296.
        assertSeries(listOf(2f to 0.0, 3f to 0.33333, 4f to 0.61111), macd[0])
        assertSeries(listOf(3f to 0.16667, 4f to 0.46296), macd[1])
        // The histogram is twice DIFF minus DEA: 2 × (0.33333 - 0.16667) = 0.33333 at bar 3.
        assertSeries(listOf(3f to 0.33333, 4f to 0.29630), macd[2])
        assertTrue(macd[2].all { it is BarEntry })
        assertEquals(listOf(-10000.0, -10000.0, -10000.0), bean.stockBeans.take(3).map { it.MACD })
        assertEquals(-10000.0, bean.stockBeans[1].DIFF, 0.0)
        assertEquals(0.46296, bean.stockBeans[4].DEA, 1e-4)
    }

    @Test
    fun kdjSmoothsRsvFromFifty() {
        val kdj = KLineUtil.convertKDJ(bean, 3, 3, 3)
        // RSV 50, 75, 83.33 over the windows ending at bars 2, 3 and 4
        assertSeries(listOf(2f to 50.0, 3f to 58.33333, 4f to 66.66667), kdj[0])
        // K starts at 50 and moves a third of the way toward RSV each bar: 50 + (75 - 50) / 3 =
        // 58.333. D does the same toward K, and J is 3K - 2D, which gives 175 - 105.556 = 69.444
        // at bar 3.
        assertSeries(listOf(2f to 50.0, 3f to 52.77778, 4f to 57.40741), kdj[1])
        assertSeries(listOf(2f to 50.0, 3f to 69.44444, 4f to 85.18519), kdj[2])
        assertEquals(-10000.0, bean.stockBeans[1].K, 0.0)

        // With high equal to low the RSV range is zero, and K still comes out at its starting
        // value of 50.
        val flat = bars(5f, 5f, 5f).apply { stockBeans.forEach { it.high = 5f; it.low = 5f } }
        assertSeries(listOf(2f to 50.0), KLineUtil.convertKDJ(flat, 3, 3, 3)[0])
    }

    @Test
    fun rsiSmoothsGainsAndLossesAndNeedsMoreBarsThanItsPeriod() {
        // changes +2, -1, +2, +2
        val rsi = KLineUtil.convertRSI(bean, 2, 4, 5)
        // RSI2 starts at bar 2 with an average gain of (2 + 0) / 2 = 1 and an average loss of (0 +
        // 1) / 2 = 0.5, giving 100 × 1 / 1.5 = 66.667. Each average then keeps half the old value
        // and adds half the new change: gain 1.5 and loss 0.25, so 85.714 at bar 3.
        assertSeries(listOf(2f to 66.66667, 3f to 85.71429, 4f to 93.33333), rsi[0])
        assertSeries(listOf(4f to 85.71429), rsi[1])
        // Period 5 needs five changes, while five bars give only four, so its list is empty and
        // RSI3 stays -10000 in every bar.
        assertTrue(rsi[2].isEmpty())
        assertTrue(bean.stockBeans.all { it.RSI3 == -10000.0 })

        // Two equal closes give no gain and no loss, and the result is 50.
        assertSeries(listOf(1f to 50.0), KLineUtil.convertRSI(bars(7f, 7f), 1, 1, 1)[0])
    }
}
