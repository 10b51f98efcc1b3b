package cn.renmetix.ones.pages.trade.sim

import cn.renmetix.ones.AppTest
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.net.bean.BaseRspBean
import cn.renmetix.ones.net.bean.ResultBean
import cn.renmetix.ones.net.client.HttpCuiLvClient
import cn.renmetix.ones.net.exception.ServerErrorStatusException
import cn.renmetix.ones.net.exception.SimSessionException
import cn.renmetix.ones.net.observer.HttpObserver
import cn.renmetix.ones.net.utils.RxUtil
import cn.renmetix.ones.pages.mine.api.UserLoginApi
import cn.renmetix.ones.pages.mine.data.UserLoginEntity
import cn.renmetix.ones.pages.mine.data.VerificationCodeEntity
import cn.renmetix.ones.pages.trade.sim.api.AssetApi
import cn.renmetix.ones.pages.trade.sim.api.OrderApi
import cn.renmetix.ones.pages.trade.td.data.DeclarationEntity
import cn.renmetix.ones.pages.trade.td.data.DeferredDirectionEntity
import cn.renmetix.ones.pages.trade.td.data.DelegationItemEntity
import cn.renmetix.ones.pages.trade.td.data.InvestorAssetEntity
import cn.renmetix.ones.pages.trade.td.data.PositionItemEntity
import cn.renmetix.ones.pages.trade.td.data.TransactionItemEntity
import cn.renmetix.ones.quotation.QuoteLayerTest
import cn.renmetix.ones.quotation.business.M9203Service
import cn.renmetix.ones.quotation.socket.SocketManager
import cn.renmetix.ones.quotation.utils.MarketServiceUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.concurrent.atomic.AtomicReference

/**
 * The simulated-trading API through the app's own AssetApi and OrderApi against the stand-in: a
 * member's sim account, an order filled at the quote, a working order cancelled, the session check.
 */
class SimTradeApiTest : AppTest() {

    class Recorder<T> : HttpObserver<T>() {
        var done = false
        var data: T? = null
        var failure: Throwable? = null
        override fun loadSucceeded(entity: T?) { data = entity }
        override fun loadFailed(e: ServerErrorStatusException) { failure = e }
        override fun loadSimSessionException(e: SimSessionException) { failure = e }
        override fun loadError(e: Throwable) { failure = e }
        override fun loadCompleted() { done = true }
    }

    interface SmsService {
        @GET("standin/sms")
        fun sms(@Query("mobile") mobile: String): Observable<ResultBean<String>>
    }

    private fun <T> call(request: (Recorder<T>) -> Disposable): Recorder<T> =
        Recorder<T>().also { request(it); waitFor { it.done } }

    @Before
    fun logIn() {
        startServers()
        // A new member for each test, so each starts with a new sim account.
        val mobile = "1391000" + (1000 + members++)
        call<VerificationCodeEntity?> { UserLoginApi.reqVerificationCode("{\"mobile\":\"$mobile\",\"codeType\":\"loginAndRegister\"}", it) }
        val code = call<String> { RxUtil.obUser(HttpCuiLvClient.getService(SmsService::class.java).sms(mobile), it) }.data
        UserAccountManager.token = call<UserLoginEntity?> {
            UserLoginApi.reqUserLoginAndRegister("{\"mobile\":\"$mobile\",\"authCode\":\"$code\"}", it)
        }.data!!.token
    }

    /** Au(T+D)'s quote from the quote server, as the order screen gets it. */
    private fun quote(): MarketEntity {
        val service = M9203Service(361)
        service.request.prod_code = "Au(T+D)"
        service.request.alm_view_field = MarketServiceUtil.getTradeFields()
        val reply = AtomicReference<ByteArray>()
        val listener = SocketManager.OnCompletedListener {
            if (it.msgId.exchCode == 9203 && it.msgId.screenId == 361) reply.compareAndSet(null, it.payload)
        }
        SocketManager.getInstance().addOnCompletedListener(listener)
        SocketManager.getInstance().sendRequest(service.requestBean)
        waitFor { reply.get() != null }
        SocketManager.getInstance().removeListener(listener)
        val quotes = QuoteLayerTest.Listed<MarketEntity>()
        service.rsp9203(reply.get(), quotes)
        waitFor { quotes.list != null }
        return quotes.list!![0]
    }

    private fun order(offset: String, direction: String, price: String) = call<DeclarationEntity> {
        OrderApi.reqDeclaration("{\"instrumentID\":\"Au(T+D)\",\"combOffsetFlag\":\"$offset\"," +
                "\"direction\":\"$direction\",\"limitPrice\":\"$price\",\"volumeTotalOriginal\":\"1\"}", it)
    }

    private fun funds() = call<InvestorAssetEntity> { AssetApi.reqQueryAsset(null, it) }.data!!
    private fun positions() = call<List<PositionItemEntity>?> { AssetApi.reqPositionList(null, it) }.data!!
    private fun trades() = call<List<TransactionItemEntity>> { AssetApi.reqTransactionList(null, it) }.data!!
    private fun orders() = call<List<DelegationItemEntity>> { AssetApi.reqDelegationList(null, it) }.data!!

    @Test
    fun anOrderFillsAtTheQuoteIntoPositionsTradesAndFunds() {
        assertEquals("1000000.00", funds().balance)
        assertEquals("1000000.00", funds().available)

        // A buy limited at the day's high limit fills at once, at the latest price.
        val quote = quote()
        assertEquals("1", order("0", "0", quote.highLimit).data!!.orderRef)
        val price = trades().single().price.toDouble()
        val position = positions().single()
        assertEquals(listOf("0", "1", "1"), listOf(position.direction, position.volume, position.canVolume))
        assertEquals(price, position.openPrice.toDouble(), 1e-9)
        assertEquals("0", orders().single().orderStatus)
        val open = funds()
        assertEquals(price * 1000 * 0.0003, open.commission.toDouble(), 0.006)
        assertEquals(price * 1000 * 0.1, open.currMargin.toDouble(), 0.006)
        assertEquals(1_000_000 - open.commission.toDouble() + open.positionProfit.toDouble(), open.balance.toDouble(), 0.006)
        assertEquals(open.balance.toDouble() - open.currMargin.toDouble(), open.available.toDouble(), 0.006)

        // Closing more than is held is refused; selling at the low limit closes the lot.
        assertTrue(call<DeclarationEntity> {
            OrderApi.reqDeclaration("{\"instrumentID\":\"Au(T+D)\",\"combOffsetFlag\":\"1\",\"direction\":\"1\"," +
                    "\"limitPrice\":\"${quote.lowLimit}\",\"volumeTotalOriginal\":\"2\"}", it)
        }.failure is ServerErrorStatusException)
        assertEquals("2", order("1", "1", quote.lowLimit).data!!.orderRef)
        val closePrice = trades().first().price.toDouble()
        assertTrue(positions().isEmpty())
        val closed = funds()
        assertEquals((closePrice - price) * 1000, closed.closeProfit.toDouble(), 0.006)
        assertEquals("0.00", closed.currMargin)
        assertEquals(1_000_000 + closed.closeProfit.toDouble() - closed.commission.toDouble(), closed.balance.toDouble(), 0.006)
    }

    @Test
    fun aWorkingOrderFreezesFundsUntilCancelled() {
        // A buy limited at the low limit waits below the market.
        val low = quote().lowLimit
        order("0", "0", low)
        val working = orders().single()
        assertEquals("3", working.orderStatus)
        assertEquals(low.toDouble() * 1000 * 0.1, funds().frozenMargin.toDouble(), 0.006)
        assertTrue(trades().isEmpty())

        val revoke = "{\"orderRef\":\"${working.orderRef}\",\"orderSysID\":\"${working.orderSysID}\"," +
                "\"exchangeID\":\"${working.exchangeID}\",\"instrumentID\":\"Au(T+D)\"}"
        assertEquals(null, call<BaseRspBean> { OrderApi.reqRevokeDeclaration(revoke, it) }.failure)
        assertEquals("5", orders().single().orderStatus)
        assertEquals("1000000.00", funds().available)
        // A cancelled order can't be cancelled again.
        assertTrue(call<BaseRspBean> { OrderApi.reqRevokeDeclaration(revoke, it) }.failure is ServerErrorStatusException)
    }

    @Test
    fun deliveryDirectionPagesBackByDayWithoutLogin() {
        UserAccountManager.token = ""
        fun page(lastId: Int?) = call<List<DeferredDirectionEntity>?> {
            AssetApi.reqDeferredDirection("{\"instrumentIds\":[\"Ag(T+D)\",\"Au(T+D)\",\"mAu(T+D)\"]," +
                    "\"lastId\":$lastId,\"limit\":3}", it)
        }.data!!
        val latest = page(null)
        val before = page(latest.last().id)
        assertEquals(setOf("Ag(T+D)", "Au(T+D)", "mAu(T+D)"), latest.map { it.instrumentId }.toSet())
        assertEquals(1, latest.map { it.tradingDay }.toSet().size)
        assertTrue(before.all { it.tradingDay!! < latest[0].tradingDay!! && it.id < latest.last().id })
        // The neutral lots even out the day's buying and selling.
        assertTrue((latest + before).all { it.bidLot + it.midbidLot == it.askLot + it.midaskLot })
    }

    companion object {
        private var members = 0
    }

    @Test
    fun withoutALoggedInUserTheSimSessionFails() {
        UserAccountManager.token = ""
        assertTrue(call<InvestorAssetEntity> { AssetApi.reqQueryAsset(null, it) }.failure is SimSessionException)
    }
}
