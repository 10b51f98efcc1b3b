/*
 * Checks the hooks every quote service shares against servers started before each test. Reading a
 * service's requestBean a second time changes its serialNo, and a reply is matched to its request
 * only by the serial number it echoes. A service with no list reply of its own reports the list
 * hook as an UnsupportedOperationException. The minute axis and market tabs parsed from replies
 * come back whole from the file cache. The reply helper registers a listener on the SocketManager
 * singleton, sends the request, waits for the match and then removes the listener.
 */
package cn.renmetix.ones.quotation

import cn.renmetix.ones.AppTest
import cn.renmetix.ones.chart.custom.MinuteXAxis
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.bean.MarketTypeEntity
import cn.renmetix.ones.lib.manage.CacheManager
import cn.renmetix.ones.quotation.business.M9207Service
import cn.renmetix.ones.quotation.business.M9211Service
import cn.renmetix.ones.quotation.business.M9214Service
import cn.renmetix.ones.quotation.socket.RspListMarket
import cn.renmetix.ones.quotation.socket.RspMarket
import cn.renmetix.ones.quotation.socket.SocketManager
import cn.renmetix.ones.quotation.socket.bean.RequestBean
import cn.renmetix.ones.quotation.socket.bean.ResponseBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.util.concurrent.atomic.AtomicReference

/**
 * The hooks every quote service shares (ServiceBase): the request it builds, the serial number a
 * reply is matched by, and what the chart caches keep of the replies.
 */
class ServiceHooksTest : AppTest() {

    @Before
    fun server() {
        // Runs before each test, so the requests the tests send through the SocketManager
        // singleton have servers to answer them.
        startServers()
    }

    /** Sends a request and returns the reply that echoes its serial number. */
    private fun reply(request: RequestBean, serialNo: String): ResponseBean {
        // The listener may run on another thread, so the match is kept in an AtomicReference.
        // compareAndSet keeps only the first reply with the serial number and ignores any later
        // duplicate.
        val reply = AtomicReference<ResponseBean>()
        val listener = SocketManager.OnCompletedListener {
            if (it.serialNo == serialNo) reply.compareAndSet(null, it)
        }
        // The listener is added before the request is sent, so a quick reply is not missed. The
        // finally block removes it even when the wait throws, so listeners do not pile up across
        // calls.
        SocketManager.getInstance().addOnCompletedListener(listener)
        try {
            SocketManager.getInstance().sendRequest(request)
            waitFor { reply.get() != null }
        } finally {
            SocketManager.getInstance().removeListener(listener)
        }
        // This is the first reply whose serialNo equalled the one asked for.
        return reply.get()
    }

    @Test
    fun aReplyAnswersTheLastRequestOnlyIfItEchoesItsSerialNo() {
        val day = M9214Service()
        day.req.m_cCode = "Au(T+D)"
        val stale = day.requestBean
        // The serial number is read before requestBean is read again, because that second read
        // replaces it.
        val staleSerialNo = day.serialNo
        val latest = day.requestBean
        assertNotEquals(staleSerialNo, day.serialNo)

        // A reply to the earlier request is told apart from the latest one's.
        val old = reply(stale, staleSerialNo)
        // The stale reply's message id carries the service's code, 9214.
        assertEquals(9214, old.msgId.exchCode)
        assertNotEquals(day.serialNo, old.serialNo)
        // The reply to the latest request is parsed into day.rsp, which then holds the code that
        // was set on day.req.
        day.parseRspMsg(reply(latest, day.serialNo).payload)
        assertEquals("Au(T+D)", day.rsp.m_cCode)

        // A service without a list reply of its own reports the hook as unsupported.
        var failure: Exception? = null
        // The failure comes back through rspException, not as a thrown exception, so the test
        // waits for it instead of reading it at once.
        day.rspParse(old.payload, object : RspListMarket<MarketEntity>() {
            override fun rspSucceed(quotationList: List<MarketEntity>) {}
            override fun rspException(e: Exception?) { failure = e }
        })
        waitFor { failure != null }
        assertTrue(failure is UnsupportedOperationException)
    }

    @Test
    fun theMinuteAxisAndMarketTabsSurviveTheFileCache() {
        val sessions = M9207Service(500)
        val axis = AtomicReference<MinuteXAxis>()
        sessions.rspParse(reply(sessions.requestBean, sessions.serialNo).payload,
            object : RspMarket<MinuteXAxis>() {
                override fun rspSucceed(entity: MinuteXAxis) = axis.set(entity)
            })
        // The axis is set in the callback, so the test waits for it before using it.
        waitFor { axis.get() != null }
        val markets = M9211Service(210)
        val tabs = AtomicReference<List<MarketTypeEntity>>()
        markets.rspParseAsync(reply(markets.requestBean, markets.serialNo).payload,
            object : RspListMarket<MarketTypeEntity>() {
                override fun rspSucceed(quotationList: List<MarketTypeEntity>) = tabs.set(quotationList)
            })

        // Kept as FuturesMarketCacheManager keeps them, read back as a later start reads them.
        val cache = CacheManager.getInstance().aCache
        cache.put("futures_minute_xaxis", axis.get())
        // The tabs are copied into an ArrayList, so the cache stores a concrete list type rather
        // than whatever list the callback handed over.
        cache.put("FuturesTabs", ArrayList(tabs.get()))
        val keptAxis = cache.getAsObject("futures_minute_xaxis") as MinuteXAxis
        // The axis read back keeps its count of 660.
        assertEquals(660, keptAxis.count)
        // The labels are compared as index and label pairs, so the check does not rest on the
        // label class's equals.
        assertEquals(axis.get().labels.map { it.index to it.label }, keptAxis.labels.map { it.index to it.label })
        @Suppress("UNCHECKED_CAST")
        val keptTabs = cache.getAsObject("FuturesTabs") as List<MarketTypeEntity>
        // The tabs are compared by code, short name and sort, field by field, for the same reason
        // as the labels.
        assertEquals(tabs.get().map { Triple(it.code, it.shortName, it.sort) },
            keptTabs.map { Triple(it.code, it.shortName, it.sort) })
    }
}
