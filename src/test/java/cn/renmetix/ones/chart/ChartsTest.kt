/*
 * Renders the app's chart views into 400 by 300 bitmaps and feeds them synthetic touches. The
 * tests check what the charts draw, how taps toggle the highlight, and how a gesture listener
 * keeps two charts scrolled together. laidOut() must run before render() or any pixel lookup,
 * because getPixelForX/Y only map values once the view has a size. render() paints on white, so
 * any non-white pixel is chart output. minuteLine() gives a chart a single line set with circles
 * and value labels off, so only the line itself is drawn.
 */
package cn.renmetix.ones.chart

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import cn.renmetix.ones.AppTest
import cn.renmetix.ones.chart.charting.charts.BarLineChartBase
import cn.renmetix.ones.chart.charting.charts.Chart
import cn.renmetix.ones.chart.charting.charts.CombinedChart
import cn.renmetix.ones.chart.charting.components.LimitLine
import cn.renmetix.ones.chart.charting.components.YAxis
import cn.renmetix.ones.chart.charting.data.BarData
import cn.renmetix.ones.chart.charting.data.BarDataSet
import cn.renmetix.ones.chart.charting.data.BarEntry
import cn.renmetix.ones.chart.charting.data.CandleData
import cn.renmetix.ones.chart.charting.data.CandleDataSet
import cn.renmetix.ones.chart.charting.data.CandleEntry
import cn.renmetix.ones.chart.charting.data.CombinedData
import cn.renmetix.ones.chart.charting.data.Entry
import cn.renmetix.ones.chart.charting.data.LineData
import cn.renmetix.ones.chart.charting.data.LineDataSet
import cn.renmetix.ones.chart.charting.highlight.Highlight
import cn.renmetix.ones.chart.charting.interfaces.datasets.ILineDataSet
import cn.renmetix.ones.chart.charting.listener.OnChartValueSelectedListener
import cn.renmetix.ones.chart.custom.CBarChart
import cn.renmetix.ones.chart.custom.CLineChart
import cn.renmetix.ones.chart.listener.CoupleChartGestureListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChartsTest : AppTest() {

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Measures and lays out at exactly 400 by 300 pixels, the size render() draws into, so view
     * coordinates and bitmap coordinates match.
     */
    private fun <V : View> laidOut(view: V): V {
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 300)
        return view
    }

    private fun render(view: View): Bitmap =
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).also {
            it.eraseColor(Color.WHITE)
            view.draw(Canvas(it))
        }

    /**
     * Visits every pixel (120,000 for a 400 by 300 bitmap) and counts those the test accepts.
     */
    private fun Bitmap.count(test: (Int) -> Boolean): Int {
        var n = 0
        for (x in 0 until width) for (y in 0 until height) if (test(getPixel(x, y))) n++
        return n
    }

    private fun minuteLine(chart: BarLineChartBase<LineData>, prices: List<Float>) {
        // x is the index in the list, so prices[2] sits at x = 2.
        val set = LineDataSet(ArrayList(prices.mapIndexed { i, p -> Entry(i.toFloat(), p) }), "price")
        set.setDrawCircles(false)
        set.setDrawValues(false)
        chart.setData(LineData(arrayListOf<ILineDataSet>(set)))
    }

    /**
     * The thresholds are loose, so anti-aliased edge pixels of a red line still count, while
     * white, grey and the blue limit line do not.
     */
    private fun isRed(c: Int) = Color.red(c) > 200 && Color.green(c) < 120 && Color.blue(c) < 120

    private fun isBlue(c: Int) = Color.blue(c) > 200 && Color.red(c) < 120 && Color.green(c) < 120

    @Test
    fun aChartDrawsItsDataAndShowsItsNoDataTextWithout() {
        val empty = laidOut(CLineChart(context))
        // With no data the chart still draws its no-data text, so some pixels are not white.
        assertTrue(render(empty).count { it != Color.WHITE } > 0)
        empty.setNoDataText("")
        // With that text cleared, the chart draws nothing at all.
        assertEquals(0, render(empty).count { it != Color.WHITE })

        // a hollow rising candle and a filled falling one
        val candles = CandleDataSet(arrayListOf(CandleEntry(0f, 11f, 9f, 9.5f, 10.5f), CandleEntry(1f, 12f, 8f, 11f, 9f)), "k")
        // Entries read x, high, low, open, close: bar 0 opens at 9.5 and closes at 10.5, and bar 1
        // opens at 11 and closes at 9.
        candles.decreasingColor = Color.GREEN
        candles.decreasingPaintStyle = Paint.Style.FILL
        candles.setDrawValues(false)
        val kLine = laidOut(CombinedChart(context))
        kLine.setData(CombinedData().apply { setData(CandleData().apply { addDataSet(candles) }) })
        val bitmap = render(kLine)
        fun pixel(x: Float, y: Float) = bitmap.getPixel(kLine.getPixelForX(x).toInt(), kLine.getPixelForY(y, YAxis.AxisDependency.LEFT).toInt())
        // 9.5 lies inside bar 1's falling body, between 9 and 11, which is filled green.
        assertEquals(Color.GREEN, pixel(1f, 9.5f))
        // 10.25 lies inside bar 0's rising body, between 9.5 and 10.5. That body is hollow, so the
        // white background shows through.
        assertEquals(Color.WHITE, pixel(0f, 10.25f))

        val line = laidOut(CLineChart(context))
        minuteLine(line, listOf(10f, 11f, 10.5f, 12f))
        line.data.getDataSetByIndex(0).color = Color.RED
        assertTrue(render(line).count(::isRed) > 0)
        // Before the limit line is added no blue is drawn, so the blue pixels afterwards come only
        // from the line at 11.
        assertEquals(0, render(line).count(::isBlue))
        line.axisLeft.addLimitLine(LimitLine(11f, "").apply { lineColor = Color.BLUE })
        assertTrue(render(line).count(::isBlue) > 0)
    }

    @Test
    fun tapsShowAndHideTheHighlightAndTellTheListener() {
        val chart = laidOut(CLineChart(context))
        minuteLine(chart, listOf(10f, 11f, 10.5f, 12f))
        // In this mode a tap highlights the nearest entry, and the next tap clears the highlight
        // instead of moving it.
        chart.setIsSingleTabShowAndHideHighlight(true)
        val selected = ArrayList<Float>()
        var cleared = 0
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) { selected.add(e.y) }
            override fun onNothingSelected() { cleared++ }
        })
        val x = chart.getPixelForX(2f)
        tap(chart, x)
        assertEquals(listOf(10.5f), selected)
        assertEquals(2f, chart.highlighted!![0].x)
        // The second tap lands on another entry yet only clears the highlight: cleared rises to 1
        // and selected keeps its single value.
        tap(chart, chart.getPixelForX(3f))
        assertEquals(1, cleared)
        assertNull(chart.highlighted)

        // Highlighting from code moves the highlight to entry 1 (y 11) without reaching
        // onValueSelected, so selected still holds one value.
        chart.highlightValue(1f, 0)
        assertEquals(1, selected.size)
        assertEquals(11f, chart.highlighted!![0].y)
    }

    private fun tap(view: View, x: Float) {
        val t = SystemClock.uptimeMillis()
        // Both events carry y = 100, inside the 300-pixel height, and the up comes 50 ms after the
        // down.
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 100f, 0))
        view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 100f, 0))
        // Lets delayed work posted to the main looper run before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun coupledChartsScrollTogetherAndReportTheirEdges() {
        val line = laidOut(CLineChart(context))
        val bars = laidOut(CBarChart(context))
        // Prices cycle from 10 to 16 over 100 points, and each bar's volume equals its index.
        minuteLine(line, (0 until 100).map { 10f + it % 7 })
        bars.setData(BarData(BarDataSet(ArrayList((0 until 100).map { BarEntry(it.toFloat(), it.toFloat(), Color.RED) }), "vol")))
        val events = ArrayList<String>()
        // The listener is set on line only and is given bars as its partner, so drags reach bars
        // through it. events records each edge report in order.
        line.onChartGestureListener = object : CoupleChartGestureListener(line, arrayOf<Chart<*>>(bars)) {
            override fun onLeftSide() { events.add("left") }
            override fun onLastEntryVisible() { events.add("last shown") }
            override fun onLastEntryInvisible() { events.add("last hidden") }
        }
        for (chart in listOf(line, bars)) {
            // Half a unit of margin is added on each side of x 0 to 99. A zoom of 4 in x then
            // shows a quarter of that 100-unit range, and moveViewToX(99) scrolls to the right
            // end, whose left edge is saved as end.
            chart.xAxis.axisMinimum = -0.5f
            chart.xAxis.axisMaximum = 99.5f
            chart.notifyDataSetChanged()
            chart.zoom(4f, 1f, 0f, 0f)
            chart.moveViewToX(99f)
        }
        val end = line.lowestVisibleX

        // Dragging rightwards reveals earlier x, so the left edge falls below end. bars must match
        // line's edge and width, and the last entry leaving view reports "last hidden" once.
        drag(line, 100f, 150f)
        assertTrue(line.lowestVisibleX < end)
        assertEquals(line.lowestVisibleX, bars.lowestVisibleX, 0.001f)
        assertEquals(line.visibleXRange, bars.visibleXRange, 0.001f)
        assertEquals(listOf("last hidden"), events)

        // A drag far past the left end stops at the axis minimum of -0.5 and reports "left". The
        // drag back stops at the right end again, where the last entry shows.
        drag(line, 100f, 5000f)
        assertEquals(-0.5f, bars.lowestVisibleX, 0.001f)
        drag(line, 300f, -5000f)
        assertEquals(end, bars.lowestVisibleX, 0.001f)
        assertEquals(listOf("last hidden", "left", "last shown"), events)
    }

    /**
     * A finger put down at from, past the touch slop, then on to to.
     */
    private fun drag(view: View, from: Float, to: Float) {
        val t = SystemClock.uptimeMillis()
        // A first move 30 pixels in the drag's direction gets past the touch slop before the real
        // move.
        val slop = from + if (to > from) 30f else -30f
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 100f, 0))
        view.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, slop, 100f, 0))
        view.onTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, to, 100f, 0))
        // The release comes 4.8 s after the last move, so no release speed is left and the view
        // stays where the drag ended.
        view.onTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_UP, to, 100f, 0))
    }
}
