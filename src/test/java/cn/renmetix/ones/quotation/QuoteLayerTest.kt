/*
 * Sends quote requests over the app's SocketManager to servers started before each test, and
 * decodes the replies with the same services the screens use. reply registers a listener, sends
 * the request, waits for the first response whose exchange code and screen id match, then removes
 * the listener; within one test every request uses its own screen id, so replies are told apart.
 * Listed and Axis collect what a service hands its listener, and their await helpers wait on those
 * fields. The tests cross-check numbers between services: a snapshot against settlement, minute
 * bars against day bars and ticks, and session axes against trading hours.
 */
package cn.renmetix.ones.quotation

import cn.renmetix.ones.AppTest
import cn.renmetix.ones.chart.custom.MinuteXAxis
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.bean.MarketTypeEntity
import cn.renmetix.ones.lib.bean.ProductType
import cn.renmetix.ones.lib.bean.market.MinutesDetailEntity
import cn.renmetix.ones.quotation.business.M9201Service
import cn.renmetix.ones.quotation.business.M9202Service
import cn.renmetix.ones.quotation.business.M9203Service
import cn.renmetix.ones.quotation.business.M9205Service
import cn.renmetix.ones.quotation.business.M9207Service
import cn.renmetix.ones.quotation.business.M9208Service
import cn.renmetix.ones.quotation.business.M9209Service
import cn.renmetix.ones.quotation.business.M9210Service
import cn.renmetix.ones.quotation.business.M9211Service
import cn.renmetix.ones.quotation.business.M9212Service
import cn.renmetix.ones.quotation.business.M9213Service
import cn.renmetix.ones.quotation.business.M9214Service
import cn.renmetix.ones.quotation.business.M9401Service
import cn.renmetix.ones.quotation.business.M9403Service
import cn.renmetix.ones.quotation.business.M9414Service
import cn.renmetix.ones.quotation.business.ServiceBase
import cn.renmetix.ones.quotation.socket.MsgID
import cn.renmetix.ones.quotation.socket.RspListMarket
import cn.renmetix.ones.quotation.socket.RspMarket
import cn.renmetix.ones.quotation.socket.SocketManager
import cn.renmetix.ones.quotation.socket.bean.RequestBean
import cn.renmetix.ones.quotation.socket.bean.ResponseBean
import cn.renmetix.ones.quotation.utils.MarketServiceUtil
import com.ylink.transfer.mobilemsg.common.msg.ArrayListMsg
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

/**
 * The quote services over the app's socket and the stand-in quote server: each request as a
 * service builds it, its reply as the service reads it.
 */
class QuoteLayerTest : AppTest() {

    /** What a list service hands its listener. */
    class Listed<T> : RspListMarket<T>() {
        @Volatile
        var list: List<T>? = null
        @Volatile
        var failure: Exception? = null
        override fun rspSucceed(quotationList: List<T>) { list = quotationList }
        /**
         * An empty reply still counts as a result, so await returns an empty list instead of
         * waiting on.
         */
        override fun rspEmpty() { list = emptyList() }
        /**
         * A null exception still records a failure, so await stops waiting and throws.
         */
        override fun rspException(e: Exception?) { failure = e ?: Exception() }
    }

    /**
     * Collects the time axis a session service produces; with no failure path, await waits only
     * for the axis.
     */
    class Axis : RspMarket<MinuteXAxis>() {
        @Volatile
        var axis: MinuteXAxis? = null
        override fun rspSucceed(entity: MinuteXAxis) { axis = entity }
    }

    /**
     * Starts the servers before each test; every request below goes over the socket to them.
     */
    @Before
    fun server() {
        startServers()
    }

    /** Sends a request over the app's socket and returns the reply with its exchange code and screen id. */
    private fun reply(request: RequestBean): ResponseBean {
        val reply = AtomicReference<ResponseBean>()
        val listener = SocketManager.OnCompletedListener {
            // Both the exchange code and the screen id must match, so a push or a reply to another
            // request with the same code is ignored.
            if (it.msgId.exchCode == request.msgId.exchCode && it.msgId.screenId == request.msgId.screenId) {
                // compareAndSet keeps the first match if two arrive.
                reply.compareAndSet(null, it)
            }
        }
        SocketManager.getInstance().addOnCompletedListener(listener)
        try {
            SocketManager.getInstance().sendRequest(request)
            waitFor { reply.get() != null }
        } finally {
            // The listener is removed in finally, so a timeout leaves no listener behind to catch
            // replies of later requests.
            SocketManager.getInstance().removeListener(listener)
        }
        return reply.get()
    }

    private fun exchange(request: RequestBean): ByteArray = reply(request).payload

    /** The request of a service without a request bean of its own, as the view models build it. */
    private fun request(service: ServiceBase<*>, screenId: Int): RequestBean {
        // The screen id is set on the service before its bytes are built, and the same id goes
        // into the MsgID that reply matches on.
        service.screenId = screenId
        return RequestBean(service.reqMsgToBytes(), MsgID(service.exchCode, service.type, screenId))
    }

    private fun <T> Listed<T>.await(): List<T> {
        waitFor { list != null || failure != null }
        // A recorded failure is rethrown as the test's failure, with its cause.
        failure?.let { throw AssertionError("failed", it) }
        return list!!
    }

    private fun Axis.await(): MinuteXAxis {
        waitFor { axis != null }
        return axis!!
    }

    @Test
    fun quotesArePushedUntilCancelled() {
        val snapshot = M9203Service(301)
        // Three codes go in one comma-separated request; the rows are read in request order, gold
        // first and London gold second.
        snapshot.request.prod_code = "Au(T+D),I5120,Zz9999"
        snapshot.request.alm_view_field = MarketServiceUtil.getDetailFields()
        val quotes = Listed<MarketEntity>()
        snapshot.rsp9203(exchange(snapshot.requestBean), quotes)
        val (gold, london) = quotes.await()

        assertEquals("Au(T+D)", gold.instID)
        assertEquals("黄金延期", gold.name)
        assertEquals(2, gold.accuracy)
        // Gold T+D changes count from the last settlement, London gold from the last close.
        val last = gold.last!!.toDouble()
        val settle = gold.lastSettle.toDouble()
        // With last 400.00 and settlement 398.00, upDown is 2.00 and upDownRate about 0.5025,
        // within 0.006 of the shown rounded value.
        assertEquals(last - settle, gold.upDown!!.toDouble(), 0.001)
        assertEquals((last - settle) / settle * 100, gold.upDownRate!!.toDouble(), 0.006)
        // The upper limit is settlement plus 7%, so 398.00 gives 425.86.
        assertEquals(settle * 1.07, gold.highLimit.toDouble(), 0.006)
        assertEquals(london.last!!.toDouble() - london.lastClose.toDouble(), london.upDown!!.toDouble(), 0.001)
        // London gold has no limit and shows 0.
        assertEquals("0", london.highLimit)
        assertTrue(last in gold.low.toDouble()..gold.high.toDouble())
        // Every lot of volume falls into either inSide or outSide.
        assertEquals(gold.volume.toLong(), gold.inSide!!.toLong() + gold.outSide!!.toLong())
        // Five levels a tick apart, the last price at the best bid or ask.
        val bids = listOf(gold.bid1, gold.bid2, gold.bid3, gold.bid4, gold.bid5).map { it.toDouble() }
        val asks = listOf(gold.ask1, gold.ask2, gold.ask3, gold.ask4, gold.ask5).map { it.toDouble() }
        // The reversed bids followed by the asks run from bid5 up to ask5; each neighbouring pair
        // must differ by 0.01, so bid1 and ask1 are one tick apart too.
        assertTrue((bids.reversed() + asks).zipWithNext { a, b -> b - a }.all { Math.abs(it - 0.01) < 1e-6 })
        assertTrue(last == bids[0] || last == asks[0])

        val unknown = M9203Service(302)
        unknown.request.prod_code = "Zz9999"
        val refused = Listed<MarketEntity>()
        unknown.rsp9203(exchange(unknown.requestBean), refused)
        // An unknown code on its own yields a failure, not an empty list.
        waitFor { refused.failure != null }

        val pushes = CopyOnWriteArrayList<ResponseBean>()
        val listener = SocketManager.OnCompletedListener {
            // Pushes are matched on exchange 9414 and screen 303, the screen id given to the
            // registration below.
            if (it.msgId.exchCode == 9414 && it.msgId.screenId == 303) pushes.add(it)
        }
        SocketManager.getInstance().addOnCompletedListener(listener)
        try {
            SocketManager.getInstance().reqRegister9402Push("Ag(T+D)", MarketServiceUtil.getFields(), 303)
            // Waiting for two pushes shows that the server repeats them; the second one is parsed.
            waitFor { pushes.size >= 2 }
            val pushed = Listed<MarketEntity>()
            M9414Service(303).rspParse(pushes[1].payload, pushed)
            assertEquals(listOf("Ag(T+D)"), pushed.await().map { it.instID })
            assertEquals("", pushes[1].serialNo)

            SocketManager.getInstance().cancel9414()
            // The first sleep lets a push already on its way arrive before counting; after that,
            // no push may come for 2.5 s.
            Thread.sleep(1500)
            val count = pushes.size
            Thread.sleep(2500)
            assertEquals(count, pushes.size)
        } finally {
            SocketManager.getInstance().removeListener(listener)
        }
    }

    @Test
    fun chartsAndTicksFollowOnePricePath() {
        val code = "Au(T+D)"
        val yesterday = M9214Service()
        yesterday.req.m_cCode = code
        yesterday.req.m_IPos = 0
        // The reply's date is later used to find the same day among the day bars.
        yesterday.parseRspMsg(exchange(request(yesterday, 1401)))
        assertTrue(yesterday.isRspSucceed)
        assertEquals(code, yesterday.rsp.m_cCode)
        // Shanghai gold trades 20:00-2:30, 9:00-11:30 and 13:30-15:30: 660 minutes.
        val minutes = yesterday.rsp.hlm_result
        assertEquals(660, minutes.size())
        assertEquals(660, yesterday.rsp.m_nHisLen)
        assertEquals("20:00", minutes[0]["m_lTime"])
        // The last minute is labelled 15:29, the start of the final minute before 15:30.
        assertEquals("15:29", minutes[659]["m_lTime"])

        // The day bar of that day is its minutes'; pages follow the app's merge rules.
        val kLine = M9201Service()
        // getKLineParam(2) gives the period and the period count; m_nDay is that count times 200,
        // so 200 bars come back.
        val param = kLine.getKLineParam(2)
        kLine.request.m_cCode = code
        kLine.request.m_nPeriodNum = param.periodNum
        kLine.request.m_cPeriod = param.period
        kLine.request.m_nDay = param.periodNum * 200
        kLine.parseRspMsg(exchange(request(kLine, 700)))
        val bars = kLine.response.hlm_result
        assertEquals(200, bars.size())
        val day = bars.rows().first { it["m_lDate"] == yesterday.rsp.date.toString() }
        // The day bar closes at the day's last minute price, and its volume is the sum over all
        // 660 minutes.
        assertEquals(minutes[659]["m_lNewPrice"], day["m_lClosePrice"])
        assertEquals(minutes.rows().sumOf { it["m_lTotal"]!!.toLong() }, day["m_lTotal"]!!.toLong())
        val before = bars[bars.rows().indexOf(day) - 1]
        // The day's change is measured against the previous bar's close.
        assertEquals(day["m_lClosePrice"]!!.toDouble() - before["m_lClosePrice"]!!.toDouble(),
            day["m_lUpdown"]!!.toDouble(), 0.001)

        // Begin position 199 pages back: the oldest bar of the first page is the newest bar of
        // this one, so the two pages overlap by one bar.
        kLine.request.m_lBeginPosition = 199
        kLine.parseRspMsg(exchange(request(kLine, 701)))
        val older = kLine.response.hlm_result
        assertEquals(bars[0]["m_lDate"], older[older.size() - 1]["m_lDate"])
        kLine.request.m_lBeginPosition = 0
        kLine.request.m_nDay = 0
        // Pages by date instead of position: with begin and count set to zero, the page starts at
        // the date given.
        kLine.request.m_lPageBegin = bars[199]["m_lDate"]
        kLine.parseRspMsg(exchange(request(kLine, 702)))
        assertEquals(bars[199]["m_lDate"], kLine.response.hlm_result[0]["m_lDate"])

        // Today counts from yesterday's settlement, its volume-weighted average.
        val ticks = M9205Service(420)
        ticks.mReq.m_cCode = code
        // Asks for the latest 40 ticks.
        ticks.mReq.m_count = 40
        val listed = Listed<MinutesDetailEntity>()
        ticks.rspParse(exchange(ticks.requestBean), listed)
        val trades = listed.await()
        val today = M9202Service()
        today.request.m_cCode = code
        today.parseRspMsg(exchange(request(today, 601)))
        // Today's last settlement equals the average price of yesterday's final minute, within
        // 0.01.
        assertEquals(minutes[659]["m_lAvgPrice"]!!.toDouble(), today.response.lastSettle, 0.01)
        assertEquals(today.response.m_nHisLen, today.response.hlm_result.size())
        // A minute whose ticks are all out adds up to its bar.
        val times = trades.map { it.time }.distinct()
        // The first and last minutes in the 40 ticks may be cut short, so only the minutes between
        // them are compared.
        for (time in times.drop(1).dropLast(1)) {
            val minute = today.response.hlm_result.rows().first { it["m_lTime"] == time }
            val ofMinute = trades.filter { it.time == time }
            // For each such minute, the ticks' volumes sum to the bar's volume, the last tick's
            // price is the bar's price, and the ticks come in time order.
            assertEquals(minute["m_lTotal"]!!.toLong(), ofMinute.sumOf { it.current!!.toLong() })
            assertEquals(minute["m_lNewPrice"], ofMinute.last().newPrice)
            assertEquals(ofMinute.sortedBy { it.timeToS }, ofMinute)
        }

        val unknown = M9202Service()
        unknown.request.m_cCode = "Zz9999"
        unknown.parseRspMsg(exchange(request(unknown, 602)))
        // An unknown code comes back with result code HJ2001 in the reply head.
        assertEquals("HJ2001", unknown.rspHead.resultCode)
    }

    @Test
    fun marketsContractsAndSessions() {
        val login = M9401Service()
        login.req.term_type = "android"
        // The login reply carries a non-empty session id and the list of product codes.
        login.parseRspMsg(exchange(request(login, 0)))
        assertTrue(login.rsp.sessionID.isNotEmpty())
        assertTrue(login.rsp.alm_prod_code_list.contains("Au(T+D)"))
        val echo = M9403Service()
        echo.req.test_msg = "ping"
        // The echo service returns the test message unchanged.
        echo.parseRspMsg(exchange(request(echo, 1)))
        assertEquals("ping", echo.rsp.test_msg)

        val gold = Axis()
        val sgeSessions = M9207Service(500)
        sgeSessions.rspParse(exchange(sgeSessions.requestBean), gold)
        // The Shanghai session axis counts 660 minutes, as many as the history day; a label covers
        // both sides of each break.
        assertEquals(660, gold.await().count)
        assertEquals(listOf("20:00", "2:30/9:00", "11:30/13:30", "15:30"), gold.await().labels.map { it.label })

        val contracts = M9209Service(364)
        val listed = Listed<MarketEntity>()
        // check comes first on this reply; if it returns null, the !! fails the test.
        contracts.check(reply(contracts.requestBean))!!.parse(listed)
        val futures = listed.await()
        // Seven of the contracts are flagged as top.
        assertEquals(7, futures.count { it.isTop })
        val shfe = Listed<ProductType>()
        val types = M9212Service(365)
        types.req.m_usMarketCode = "SHFE"
        types.rspParse(exchange(types.requestBean), shfe)
        assertEquals(listOf("au", "ag"), shfe.await().map { it.id })
        // Each SHFE type appears twice among the contracts, in the order of the type list: au, au,
        // ag, ag.
        assertEquals(shfe.await().map { it.id }.flatMap { id -> listOf(id, id) },
            futures.filter { it.marketCode == "SHFE" }.map { it.marketType })

        val au = futures.first { it.marketType == "au" && it.isTop }
        val sessions = M9208Service(366)
        sessions.req.m_usMarketCode = au.marketCode
        sessions.req.m_usMarketType = au.marketType
        val night = Axis()
        sessions.rspParse(exchange(sessions.requestBean), night)
        // The au session axis counts 555 minutes over the sessions its labels mark.
        assertEquals(555, night.await().count)
        assertEquals(listOf("21:00", "2:30/9:00", "11:30/13:30", "15:00"), night.await().labels.map { it.label })

        val exists = M9210Service(367)
        // Of the three codes sent, only the first two come back, in request order.
        exists.req.alm_prod_code = ArrayListMsg().apply { add(au.instID); add("Au(T+D)"); add("au1001") }
        val existing = Listed<String>()
        exists.rspParse(exchange(exists.requestBean), existing)
        assertEquals(listOf(au.instID, "Au(T+D)"), existing.await())

        val markets = Listed<MarketTypeEntity>()
        val categories = M9211Service(210)
        // rspParseAsync hands its result over later; await waits for it in the same way.
        categories.rspParseAsync(exchange(categories.requestBean), markets)
        // Sorted by each market's sort key, the codes come out in this fixed order.
        assertEquals(listOf("24832", "24833", "25344", "33024", "253441", "SHFE", "INE", "DCE", "CZCE", "CFFEX", "GFEX"),
            markets.await().sortedBy { it.sort }.map { it.code })

        val recommended = Listed<MarketEntity>()
        val home = M9213Service(100)
        home.rspParse(exchange(home.requestBean), recommended)
        // Rows without a market type are the T+D products and the rest are futures tops; au's top
        // contract must appear with the same name and accuracy 2.
        val (tD, futuresTop) = recommended.await().partition { it.marketType == null }
        assertEquals("黄金延期", tD.first { it.instID == "Au(T+D)" }.name)
        assertNotNull(futuresTop.firstOrNull { it.instID == au.instID && it.name == au.name && it.accuracy == 2 })
    }
}

/**
 * Turns a HashtableMsg into a list of its rows, so first, sumOf and indexOf can be used on it.
 */
private fun com.ylink.transfer.mobilemsg.common.msg.HashtableMsg.rows() = (0 until size()).map { get(it) }
