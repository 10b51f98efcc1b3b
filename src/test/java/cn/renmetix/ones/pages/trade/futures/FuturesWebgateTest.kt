package cn.renmetix.ones.pages.trade.futures

import cn.renmetix.ones.AppTest
import cn.renmetix.ones.lib.bean.BaseListEntity
import cn.renmetix.ones.lib.bean.FuturesAccountEntity
import cn.renmetix.ones.lib.manage.FuturesAccountManager
import cn.renmetix.ones.net.bean.BaseRspBean
import cn.renmetix.ones.net.bean.ResultBean
import cn.renmetix.ones.net.client.HttpFuturesClient
import cn.renmetix.ones.net.exception.FuturesSessionException
import cn.renmetix.ones.net.exception.ServerErrorStatusException
import cn.renmetix.ones.net.observer.HttpObserver
import cn.renmetix.ones.net.utils.RxUtil
import cn.renmetix.ones.pages.trade.futures.api.AssetApi
import cn.renmetix.ones.pages.trade.futures.api.FuturesAccountApi
import cn.renmetix.ones.pages.trade.futures.api.OrderApi
import cn.renmetix.ones.pages.trade.futures.data.AssetEntity
import cn.renmetix.ones.pages.trade.futures.data.CommRateListEntity
import cn.renmetix.ones.pages.trade.futures.data.DeclarationEntity
import cn.renmetix.ones.pages.trade.futures.data.FuturesDelegationEntity
import cn.renmetix.ones.pages.trade.futures.data.FuturesLoginEntity
import cn.renmetix.ones.pages.trade.futures.data.FuturesTransactionEntity
import cn.renmetix.ones.pages.trade.futures.data.MarginRateEntity
import cn.renmetix.ones.pages.trade.futures.data.PositionEntity
import cn.renmetix.ones.pages.trade.futures.data.ProdCodeEntity
import cn.renmetix.ones.pages.trade.futures.data.ProdCodeListEntity
import cn.renmetix.ones.pages.trade.futures.data.SettleInfoEntity
import cn.renmetix.ones.pages.trade.futures.data.temp.SettleConfirmInfoEntity
import cn.renmetix.ones.pages.trade.futures.util.EncryptUtil
import com.alibaba.fastjson.JSONObject
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.http.POST
import retrofit2.http.Query

/** The futures APIs against the stand-in webgate: login, settlement, orders, funds, sessions. */
class FuturesWebgateTest : AppTest() {

    /** Records how a request ended on the app's observer. */
    class Recorder<T> : HttpObserver<T>() {
        var done = false
        var data: T? = null
        var failure: Throwable? = null
        override fun loadSucceeded(entity: T?) { data = entity }
        override fun loadFailed(e: ServerErrorStatusException) { failure = e }
        override fun loadFuturesSessionException(e: FuturesSessionException) { failure = e }
        override fun loadError(e: Throwable) { failure = e }
        override fun loadCompleted() { done = true }
    }

    /** The broker's side: opening an account happens outside the app. */
    interface BrokerService {
        @POST("standin/futuresAccount")
        fun open(@Query("deposit") deposit: String): Observable<ResultBean<JSONObject>>
    }

    private fun <T> call(request: (Recorder<T>) -> Unit): Recorder<T> =
        Recorder<T>().also { request(it); waitFor { it.done } }

    private fun json(vararg pairs: Pair<String, String?>) = JSONObject().apply { pairs.forEach { put(it.first, it.second) } }.toJSONString()

    @Before
    fun server() {
        startServers()
        FuturesAccountManager.logout()
    }

    private fun open(deposit: String): String = call<JSONObject> {
        RxUtil.obFutures(HttpFuturesClient.getService(BrokerService::class.java).open(deposit), it)
    }.data!!.getString("investorID")

    /** Logs in as FuturesLoginViewModel does. */
    private fun login(investorID: String) = call<FuturesLoginEntity> {
        FuturesAccountApi.reqLogin(json("investorID" to investorID, "password" to EncryptUtil.encrypt("a1b2c3"),
            "sessionValidMinute" to "30"), it)
    }

    /** Keeps the session as FuturesLoginFragment.onLoginSuccess does. */
    private fun keep(login: FuturesLoginEntity) =
        FuturesAccountManager.login(FuturesAccountEntity().apply { sessionId = login.sessionId })

    private fun confirm(login: FuturesLoginEntity) =
        call<BaseRspBean> { FuturesAccountApi.reqConfirmSettleInfo(json("sessionId" to login.sessionId), it) }

    private fun order(code: String, direction: String, offset: String, lots: String, limitPrice: String? = null) =
        call<DeclarationEntity> {
            OrderApi.reqDeclaration(json("exchangeID" to "SHFE", "instrumentID" to code, "direction" to direction,
                "combOffsetFlag" to offset, "limitPrice" to (limitPrice ?: "0.00000000"),
                "volumeTotalOriginal" to lots, "orderPriceType" to if (limitPrice == null) "1" else null), it)
        }

    private fun shfeContract(): ProdCodeEntity =
        call<ProdCodeListEntity> { AssetApi.reqProdCodeInfo(json("instrumentID" to ""), it) }
            .data!!.list!!.first { it.exchangeID == "SHFE" }

    private fun fund() = call<AssetEntity> { AssetApi.reqAsset(null, it) }.data!!
    private fun orders() = call<BaseListEntity<FuturesDelegationEntity>> {
        AssetApi.reqDelegationList(json("instrumentID" to ""), it)
    }.data!!.list!!

    @Test
    fun loginTakesAnOpenedAccountAndTheSettlementIsConfirmedOnce() {
        val refused = login("99999999")
        assertTrue(refused.failure!!.message!!.contains("不合法的登录"))

        val investorID = open("500000")
        val login = login(investorID).data!!
        val session = json("sessionId" to login.sessionId)
        val before = call<SettleConfirmInfoEntity> { FuturesAccountApi.reqQuerySettleConfirmInfo(session, it) }
        assertEquals("", before.data!!.confirmDate)
        val settlement = call<SettleInfoEntity> {
            FuturesAccountApi.reqSettleInfo(json("investorID" to investorID, "sessionId" to login.sessionId), it)
        }.data!!.content!!
        assertTrue(settlement, settlement.contains(investorID) && settlement.contains("500000.00"))

        assertNull(confirm(login).failure)
        val after = call<SettleConfirmInfoEntity> { FuturesAccountApi.reqQuerySettleConfirmInfo(session, it) }
        assertEquals(login.tradingDay, after.data!!.confirmDate)
    }

    @Test
    fun aMarketOrderFillsAtTheQuoteAndShowsInOrdersTradesPositionsAndFunds() {
        val login = login(open("1000000")).data!!
        confirm(login)
        keep(login)
        val contract = shfeContract()
        val code = contract.instrumentID!!
        val marginRate = call<BaseListEntity<MarginRateEntity>> { AssetApi.reqMarginRate(json("instrumentID" to code), it) }
            .data!!.list!![0].longMarginRatioByMoney!!.toDouble()
        val commissionRate = call<CommRateListEntity> { AssetApi.reqCommRate(json("instrumentID" to code), it) }
            .data!!.list!![0].openRatioByMoney!!.toDouble()

        val placed = order(code, "0", "0", "2")
        assertTrue(placed.data!!.local_order_no!!.isNotEmpty())

        val trade = call<BaseListEntity<FuturesTransactionEntity>> {
            AssetApi.reqTransactionList(json("instrumentID" to ""), it)
        }.data!!.list!!.single()
        assertEquals("2", trade.volume)
        assertEquals("0", orders().single().orderStatus)
        val position = call<BaseListEntity<PositionEntity>> { AssetApi.reqPositionList(null, it) }.data!!.list!!.single()
        assertEquals(listOf(code, "2", "2", trade.price), listOf(position.instrumentID, position.posiDirection,
            position.todayPosition, position.positionAverage))

        val value = trade.price!!.toDouble() * 2 * contract.volumeMultiple!!.toDouble()
        val fund = fund()
        assertEquals(value * commissionRate, fund.commission!!.toDouble(), 0.006)
        assertEquals(value * marginRate, fund.currMargin!!.toDouble(), 0.006)
        val loss = minOf(fund.positionProfit!!.toDouble(), 0.0)
        assertEquals(1000000 - value * commissionRate - value * marginRate + loss, fund.available!!.toDouble(), 0.02)

        // Closing today's lots (平今) at the market leaves no position and books the difference.
        assertNull(order(code, "1", "3", "2").failure)
        assertTrue(call<BaseListEntity<PositionEntity>> { AssetApi.reqPositionList(null, it) }.data!!.list!!.isEmpty())
        val closed = fund()
        assertEquals("0.00", closed.currMargin)
        assertEquals(1000000 + closed.closeProfit!!.toDouble() - closed.commission!!.toDouble(),
            closed.balance!!.toDouble(), 0.006)
    }

    @Test
    fun ordersWaitForTheConfirmationAndTheFundsAndALimitOrderWaitsUntilCancelled() {
        val login = login(open("20000")).data!!
        keep(login)
        val code = shfeContract().instrumentID!!
        assertTrue(order(code, "0", "0", "1").failure!!.message!!.contains("结算结果未确认"))

        confirm(login)
        assertTrue(order(code, "0", "0", "50").failure!!.message!!.contains("可用资金不足"))
        // A buy limited to the lowest price waits, its margin frozen, until it is cancelled.
        assertNull(order(code, "0", "0", "1", "1").failure)
        val waiting = orders().single()
        assertEquals("3", waiting.orderStatus)
        assertTrue(fund().frozenMargin!!.toDouble() > 0)
        assertNull(call<BaseRspBean> { AssetApi.reqRevoke(json("orderSysID" to waiting.orderSysID,
            "instrumentID" to code), it) }.failure)
        assertEquals("5", orders().single().orderStatus)
        assertEquals("0.00", fund().frozenMargin)
        assertEquals("20000.00", fund().available)
    }

    @Test
    fun aSessionTheWebgateDoesNotKnowIsAFuturesSessionError() {
        FuturesAccountManager.login(FuturesAccountEntity().apply { sessionId = "ended-session" })
        val asset = call<AssetEntity> { AssetApi.reqAsset(null, it) }
        assertEquals("SE0001", (asset.failure as FuturesSessionException).code)
    }
}
