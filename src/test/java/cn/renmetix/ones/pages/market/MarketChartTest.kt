/*
 * Drives the quote detail screen under Robolectric and checks its charts against replies fetched
 * straight from the quote server. Each test opens the detail through open(). It passes the splash
 * prompt, starts MainActivity and builds MarketDetailV2Activity from the intent MainActivity
 * recorded. Every controller goes into opened, so end() can tear them down in reverse. ask() sends
 * a service's request over the shared SocketManager and waits for the reply with the matching
 * serial number. This lets the tests compare chart entries, bars and header text with data they
 * parsed on their own. servers() starts the servers before each test, so both open() and ask()
 * have something to reach.
 */
package cn.renmetix.ones.pages.market

import android.content.pm.ActivityInfo
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import android.widget.RadioButton
import cn.renmetix.ones.AppHost
import cn.renmetix.ones.MainActivity
import cn.renmetix.ones.R
import cn.renmetix.ones.lib.bean.StockListBean
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.pages.market.ui.FiveRangeFragment
import cn.renmetix.ones.pages.market.ui.MarketDetailV2Activity
import cn.renmetix.ones.pages.market.ui.MinutesDetailFragment
import cn.renmetix.ones.pages.market.ui.MinutesFragment
import cn.renmetix.ones.pages.market.ui.kLineFragment
import cn.renmetix.ones.pages.market.helper.KLineParser
import cn.renmetix.ones.pages.market.util.MarketUtil
import cn.renmetix.ones.quotation.business.M9202Service
import cn.renmetix.ones.quotation.business.M9214Service
import cn.renmetix.ones.quotation.business.ServiceBase
import cn.renmetix.ones.quotation.socket.MsgID
import cn.renmetix.ones.quotation.socket.SocketManager
import cn.renmetix.ones.quotation.socket.bean.RequestBean
import com.ylink.transfer.mobilemsg.common.msg.HashtableMsg
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.util.Hashtable
import java.util.concurrent.atomic.AtomicReference

/**
 * The detail's charts with quotes from the stand-in quote server: intraday with five levels and
 * ticks, K-lines by period with their indicators and marker, and landscape.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class MarketChartTest {

    @Before
    fun servers() = AppHost.startServers()

    /**
     * Every controller a test opens, in opening order; end() walks it backwards, so the detail is
     * destroyed before the MainActivity beneath it.
     */
    private val opened = ArrayList<ActivityController<*>>()

    /** Ends the test's screens, so their quote polling stops. */
    @After
    fun end() = opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    /** Opens the detail of Au(T+D) as a list row does. */
    private fun open(): ActivityController<MarketDetailV2Activity> {
        // The splash shows a dialog first, and its 同意 button is clicked before next() is asked for
        // MainActivity; the !! calls fail the test at once if no dialog or no MainActivity
        // appears.
        val splash = AppHost.launch()
        AppHost.click(AppHost.dialog()!!.window!!.decorView, "同意")
        // MainActivity's controller joins opened so that end() stops its polling too.
        val main = AppHost.next(splash.get(), MainActivity::class.java)!!.also { opened.add(it) }.get()
        // Passes a two-entry list, Au(T+D) then Ag(T+D), with index 0, so the detail shows
        // Au(T+D); Robolectric only records the started intent, and the next line builds the
        // activity from it.
        MarketDetailV2Activity.start(main, MarketUtil.getMarkets(arrayOf(ProdCodeEnum.AU_TD, ProdCodeEnum.AG_TD)), 0)
        // setup() takes the detail through create, start and resume and makes it visible, so its
        // fragments and charts get laid out.
        val detail = Robolectric.buildActivity(MarketDetailV2Activity::class.java, shadowOf(main).nextStartedActivity).setup()
        opened.add(detail)
        // Lets a second of looper time pass for the detail's first requests and its chart
        // fragment.
        AppHost.idle(1000)
        return detail
    }

    /**
     * The chart currently shown in fragment_container, cast by callers to MinutesFragment or
     * kLineFragment; !! fails the test if the container is empty.
     */
    private fun MarketDetailV2Activity.chart() = supportFragmentManager.findFragmentById(R.id.fragment_container)!!

    /** Picks a row of the period pop-up that the tab opened. */
    private fun popupRow(row: Int) {
        // The period pop-up is the last one AppHost saw, and its rows are in the ListView
        // lvMinute.
        val list = AppHost.lastPopup()!!.contentView.findViewById<ListView>(R.id.lvMinute)
        // performItemClick with a null view still calls the list's item listener, with the row as
        // both position and id.
        list.performItemClick(null, row, row.toLong())
        AppHost.idle()
    }

    /** Asks the quote server directly, as a screen does, and returns the service with its reply. */
    private fun <S : ServiceBase<*>> ask(service: S): S {
        // The request bytes come from the service itself, so the server gets the same message a
        // screen would send, and the MsgID carries the service's exchange code and type.
        val request = RequestBean(service.reqMsgToBytes(), MsgID(service.exchCode, service.type, 9999))
        // Holds the payload between the listener and waitFor; null means no reply yet.
        val reply = AtomicReference<ByteArray>()
        // Screens share the SocketManager singleton, so their replies reach this listener too;
        // only the one whose serialNo equals the service's is kept.
        val listener = SocketManager.OnCompletedListener { if (it.serialNo == service.serialNo) reply.set(it.payload) }
        SocketManager.getInstance().addOnCompletedListener(listener)
        try {
            SocketManager.getInstance().sendRequest(request)
            AppHost.waitFor { reply.get() != null }
        } finally {
            SocketManager.getInstance().removeListener(listener)
        }
        // parseRspMsg fills the service's response fields from the raw payload; callers read them
        // from the returned service.
        service.parseRspMsg(reply.get())
        return service
    }

    /**
     * The parsed minute rows of one code, indexed with size() and [i], each a map from field names
     * such as m_lNewPrice, m_lTime and m_lTotal to strings.
     */
    private fun minutesOf(code: String) = ask(M9202Service().apply { request.m_cCode = code }).response.hlm_result

    private fun bars(detail: MarketDetailV2Activity): List<StockListBean.StockBean> {
        // The cast fails the test if the shown chart isn't a kLineFragment, for instance when a
        // tab click didn't switch charts.
        val chart = detail.chart() as kLineFragment
        AppHost.waitFor { !chart.mViewModel.kLinesBean?.stockBeans.isNullOrEmpty() }
        // The tests read this list as in date order, newest bar last.
        return chart.mViewModel.kLinesBean!!.stockBeans
    }

    /**
     * Two-decimal text, as compared with the K-line header's close; String.format uses the default
     * locale.
     */
    private fun price(value: Float) = String.format("%.2f", value)

    @Test
    fun theIntradayChartShowsTodaysMinutesWithFiveLevelsAndTicks() {
        val detail = open().get()
        val minutes = detail.chart() as MinutesFragment
        val line = minutes.mBinding.lineChart
        // The chart fills in asynchronously, so the test waits for its first entries before
        // fetching today's minutes for comparison.
        AppHost.waitFor { (line.data?.entryCount ?: 0) > 0 }
        val today = minutesOf("Au(T+D)")
        // The price and average lines and the volume bars hold today's minutes (9202) on the
        // session axis of 9207: Shanghai gold's 660 minutes.
        val shown = line.data!!.dataSets[0].entryCount
        // The later fetch may hold one minute more than the chart drew, so either count passes:
        // with 300 rows from the server, 299 or 300 entries.
        assertTrue("$shown of ${today.size()}", shown in today.size() - 1..today.size())
        // The first entry's y is the first minute's price string parsed to a float, within 0.001.
        assertEquals(today[0]["m_lNewPrice"]!!.toFloat(), line.data!!.dataSets[0].getEntryForIndex(0).y, 0.001f)
        // The volume bars are drawn for the same minutes as the price line.
        assertEquals(shown, minutes.mBinding.barChart.data!!.dataSets[0].entryCount)
        // One past the session's 660 minutes gives 661f, just as SHFE's 555 give 556f in the
        // futures channel test.
        assertEquals(661f, line.xAxis.axisMaximum)

        // The five levels live in a child fragment of the intraday chart; the wait holds until its
        // sell-5 price equals the detail's ask5 quote.
        val five = minutes.childFragmentManager.findFragmentById(R.id.containerFive) as FiveRangeFragment
        AppHost.waitFor { five.mBinding.tvSell5Price.text.toString() == detail.marketEntity!!.ask5 }
        assertEquals(detail.marketEntity!!.bid1, five.mBinding.tvBuy1Price.text.toString())

        val ticks = minutes.childFragmentManager.findFragmentById(R.id.containerDetail) as MinutesDetailFragment
        // The tick list is waited on until its adapter holds exactly 20 rows.
        AppHost.waitFor { ticks.mAdapter.itemCount == 20 }
        // The chart takes the room the screen leaves it, and its button unfolds the levels and ticks beside it.
        assertTrue("${line.height}", line.height > detail.window.decorView.height / 3)
        // The switch button unfolds the side panel, and the second of idle time lets layout give
        // the panel its size before the check.
        minutes.mBinding.ivMinuteSwitchFiveRange.performClick()
        AppHost.idle(1000)
        // All three must hold: the levels have width, the buy-5 row is shown and the tick list has
        // height.
        assertTrue(five.requireView().width > 0 && five.mBinding.tvBuy5Price.isShown && ticks.requireView().height > 0)
    }

    @Test
    fun twoDaysPutYesterdaysMinutesBeforeTodays() {
        val detail = open().get()
        // The 分时 tab opens a period pop-up rather than switching at once; row 1 of its list is the
        // two-day chart.
        AppHost.click(detail.window.decorView, "分时")
        popupRow(1)
        val minutes = detail.chart() as MinutesFragment
        // Picking row 1 must leave the fragment with chartType 12.
        assertEquals(12, minutes.chartType)
        // The same M9214Service request with m_IPos 0 that the bar test uses for the day before
        // today.
        val yesterday = ask(M9214Service().apply { req.m_cCode = "Au(T+D)"; req.m_IPos = 0 }).rsp.hlm_result
        val today = minutesOf("Au(T+D)")
        val line = minutes.mBinding.lineChart
        // Waits for more entries than today alone could give, so the chart has drawn both days.
        AppHost.waitFor { (line.data?.dataSets?.get(0)?.entryCount ?: 0) > today.size() + 1 }
        val prices = line.data!!.dataSets[0]
        // Yesterday fills the session's 660 slots and today follows, again allowing one minute of
        // lag: with 120 minutes today, 779 or 780 entries.
        assertTrue("${prices.entryCount}", prices.entryCount in 660 + today.size() - 1..660 + today.size())
        assertEquals(yesterday[0]["m_lNewPrice"]!!.toFloat(), prices.getEntryForIndex(0).y, 0.001f)
        // Entries 0 and 659 are yesterday's first and last minutes, so today starts at index 660.
        assertEquals(yesterday[659]["m_lNewPrice"]!!.toFloat(), prices.getEntryForIndex(659).y, 0.001f)
    }

    @Test
    fun dayWeekAndMinuteBarsFollowTheServersPricePath() {
        val detail = open().get()
        AppHost.click(detail.window.decorView, "日K")
        val days = bars(detail)
        // The day before today, from its minutes (9214): closes at its last minute, volume summed.
        val yesterday = ask(M9214Service().apply { req.m_cCode = "Au(T+D)"; req.m_IPos = 0 }).rsp
        // single fails if no day bar, or more than one, carries yesterday's date as a string.
        val day = days.single { it.date == yesterday.date.toString() }
        // Copies the rows into a list by index, so that last() and sumOf can be used on them.
        val rows = (0 until yesterday.hlm_result.size()).map { yesterday.hlm_result[it] }
        assertEquals(rows.last()["m_lNewPrice"]!!.toFloat(), day.close, 0.001f)
        // The day's volume must equal the sum of every minute's m_lTotal, compared as an Int.
        assertEquals(rows.sumOf { it["m_lTotal"]!!.toInt() }, day.volume)

        // A complete week is its days.
        AppHost.click(detail.window.decorView, "周K")
        // The newest week bar may still be open, so the one before it, at size - 2, is checked;
        // this needs at least two week bars.
        val week = bars(detail).let { it[it.size - 2] }
        // The week bar's date is taken as its first day; BASIC_ISO_DATE reads the eight-digit
        // yyyyMMdd form with no separators.
        val start = java.time.LocalDate.parse(week.date, java.time.format.DateTimeFormatter.BASIC_ISO_DATE)
        // Day bars from that date up to, but not including, seven days later make up the week; the
        // days list fetched earlier is reused.
        val ofWeek = days.filter {
            val date = java.time.LocalDate.parse(it.date, java.time.format.DateTimeFormatter.BASIC_ISO_DATE)
            !date.isBefore(start) && date.isBefore(start.plusDays(7))
        }
        assertEquals(ofWeek.first().open, week.open, 0.001f)
        assertEquals(ofWeek.last().close, week.close, 0.001f)
        assertEquals(ofWeek.maxOf { it.high }, week.high, 0.001f)
        // Open comes from the first day, close from the last, high is their maximum and volume
        // their sum.
        assertEquals(ofWeek.sumOf { it.volume }, week.volume)

        // One-minute bars from the period pop-up are today's minutes (9202).
        AppHost.click(detail.window.decorView, "分钟")
        // Row 0 of the 分钟 pop-up gives one-minute bars, and the detail's chartType becomes 5.
        popupRow(0)
        assertEquals(5, detail.chartType)
        val oneMinute = bars(detail)
        val today = minutesOf("Au(T+D)")
        // Takes the row before the last one, then finds the newest bar whose date ends with that
        // row's time without its colon, so 10:31 matches a date ending in 1031.
        val row = today[today.size() - 2]
        val bar = oneMinute.last { it.date.endsWith(row["m_lTime"]!!.replace(":", "")) }
        assertEquals(row["m_lNewPrice"]!!.toFloat(), bar.close, 0.001f)
        assertEquals(row["m_lTotal"]!!.toInt(), bar.volume)
    }

    /** A bar's turnover past the range of an int is read whole. */
    @Test
    fun aTurnoverPastTheIntRangeIsReadWhole() {
        // Builds the parser directly from the Au(T+D) market, with the trailing arguments 0, 0, 0
        // and 2; no screen is needed.
        val parser = KLineParser(RuntimeEnvironment.getApplication(), MarketUtil.getMarkets(arrayOf(ProdCodeEnum.AU_TD))[0], 0, 0, 0, 2)
        // One page with one row: a date and a money value of three billion, above Int.MAX_VALUE
        // (2,147,483,647), so reading it as an Int couldn't hold it.
        val page = HashtableMsg().apply { add(Hashtable(mapOf("m_lDate" to "20261218", "m_lMoney" to "3000000000"))) }
        // parseStockBeans with 1 returns the row as a bar, whose money must equal the Long
        // exactly.
        assertEquals(3_000_000_000L, parser.parseStockBeans(page, 1)[0].money)
    }

    @Test
    fun indicatorsSwitchAndATouchShowsTheBarsMarker() {
        val detail = open().get()
        AppHost.click(detail.window.decorView, "日K")
        val days = bars(detail)
        val chart = detail.chart() as kLineFragment
        // Idles once more so the indicator text is written after the bars arrive.
        AppHost.idle()
        // MA5 of the last bar is the mean of the last five closes.
        val ma5 = Regex("MA5\\D*([0-9.]+)").find(chart.mBinding.tvMain.text)!!.groupValues[1].toFloat()
        // A tolerance of 0.011 allows for rounding in the text shown.
        assertEquals(days.takeLast(5).map { it.close }.average().toFloat(), ma5, 0.011f)
        // Clicks an indicator's radio button in the K-line view, then asserts that the given text
        // view contains the label; text has to be a TextView or the cast fails.
        fun check(id: Int, text: View, label: String) {
            chart.requireView().findViewById<RadioButton>(id).performClick()
            AppHost.idle()
            assertTrue((text as android.widget.TextView).text.toString(), text.text.contains(label))
        }
        check(R.id.rbtn_boll, chart.mBinding.tvMain, "UPPER")
        // BOLL's middle band is the mean over its period (26 bars unless set).
        val mid = Regex("MID\\D*([0-9.]+)").find(chart.mBinding.tvMain.text)!!.groupValues[1].toFloat()
        // The same check as MA5, over the last 26 closes.
        assertEquals(days.takeLast(26).map { it.close }.average().toFloat(), mid, 0.011f)
        // MACD, KDJ, RSI and VOL write their values to the sub chart's text, while BOLL writes to
        // the main chart's.
        check(R.id.rbtn_macd, chart.mBinding.tvSub, "DIFF")
        check(R.id.rbtn_kdj, chart.mBinding.tvSub, "J")
        check(R.id.rbtn_rsi, chart.mBinding.tvSub, "RSI")
        check(R.id.rbtn_vol, chart.mBinding.tvSub, "MA5")

        // A long press marks the bar under the finger and the header shows its prices.
        val main = chart.mBinding.mainChart
        // The chart has to be taller than a third of the window, so a touch at its centre lands on
        // a bar.
        assertTrue("${main.height}", main.height > detail.window.decorView.height / 3)
        val time = SystemClock.uptimeMillis()
        // A DOWN at the centre with no UP; the second of idle time that follows lets the chart
        // take it as a long press.
        main.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, main.width / 2f, main.height / 2f, 0))
        AppHost.idle(1000)
        // The highlighted entry's x is the bar index, so days[index] is the bar under the finger;
        // a null highlight fails through !!.
        val index = main.highlighted!![0].x.toInt()
        assertEquals(View.VISIBLE, detail.mBinding.layoutKLineHead.root.visibility)
        assertEquals(price(days[index].close), detail.mBinding.layoutKLineHead.tvKLineMarkerClose.text.toString())
        // Lifts the finger with an event time 1100 ms after the down, which ends the gesture.
        main.dispatchTouchEvent(MotionEvent.obtain(time, time + 1100, MotionEvent.ACTION_UP, main.width / 2f, main.height / 2f, 0))
    }

    /** A detail opened with the phone held sideways switches charts from its tabs. */
    @Test
    fun aDetailOpenedInLandscapeSwitchesItsCharts() {
        // A leading + adds landscape to the configured qualifiers before anything opens, so the
        // detail is created sideways.
        RuntimeEnvironment.setQualifiers("+land")
        val detail = open().get()
        AppHost.click(detail.window.decorView, "5分")
        // In landscape the 5分 tab is on screen directly, and selecting it sets chartType 6.
        assertEquals(6, detail.chartType)
    }

    @Test
    fun theLandscapeButtonTurnsTheDetailWithTheMinutePeriodsAsTabs() {
        // The controller is kept so the configuration change can be sent to this same activity.
        val controller = open()
        val detail = controller.get()
        (detail.chart() as MinutesFragment).mBinding.ivMinuteSwitchLandscape.performClick()
        // The click only requests landscape; Robolectric doesn't rotate on its own, so the
        // qualifiers change and configurationChange is sent by hand.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, detail.requestedOrientation)
        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange()
        AppHost.idle(1000)
        // assertSame shows the activity handled the change itself; a recreation would give the
        // controller a new instance.
        assertSame(detail, controller.get())
        // After the turn, the minute periods from 1分 to 240分 are on screen as tabs.
        assertTrue(AppHost.texts(detail.window.decorView).containsAll(listOf("1分", "240分")))
        // The rebuilt intraday chart and the K-lines take the room below the header and the tabs.
        val line = (detail.chart() as MinutesFragment).mBinding.lineChart
        assertTrue("${line.height}", line.height > detail.window.decorView.height / 3)
        AppHost.click(detail.window.decorView, "5分")
        assertEquals(6, detail.chartType)
        // 5分 must set chart type 6 here too, and its bars must load.
        assertTrue(bars(detail).isNotEmpty())
        val candles = (detail.chart() as kLineFragment).mBinding.mainChart
        val container = detail.findViewById<View>(R.id.fragment_container)
        // After the turn, both the container and the candle chart must be laid out with real size.
        assertTrue("${container.height} ${candles.height}", container.height > detail.window.decorView.height / 3 && candles.height > 0)
    }
}
