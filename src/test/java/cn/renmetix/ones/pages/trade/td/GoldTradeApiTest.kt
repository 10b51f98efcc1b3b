package cn.renmetix.ones.pages.trade.td

import cn.renmetix.ones.AppTest
import cn.renmetix.ones.lib.bean.GoldAccountEntity
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.net.bean.BaseRspBean
import cn.renmetix.ones.net.bean.SucceededResult
import cn.renmetix.ones.net.exception.ServerErrorStatusException
import cn.renmetix.ones.net.exception.TradeSessionException
import cn.renmetix.ones.net.observer.HttpObserver
import cn.renmetix.ones.pages.mine.data.LoginEntity
import cn.renmetix.ones.pages.trade.td.api.AssetApi
import cn.renmetix.ones.pages.trade.td.api.GoldLoginApi
import cn.renmetix.ones.pages.trade.td.api.OrderApi
import cn.renmetix.ones.pages.trade.td.api.TransferApi
import cn.renmetix.ones.pages.trade.td.data.DeclarationEntity
import cn.renmetix.ones.pages.trade.td.data.DelegationItemEntity
import cn.renmetix.ones.pages.trade.td.data.InventoryItemEntity
import cn.renmetix.ones.pages.trade.td.data.InvestorAssetEntity
import cn.renmetix.ones.pages.trade.td.data.TransactionItemEntity
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The gold T+D trade API as the td screens call it, against the stand-in server. */
class GoldTradeApiTest : AppTest() {

    /** Records how a request ended on the app's observer. */
    class Recorder<T> : HttpObserver<T>() {
        var done = false
        var data: T? = null
        var failure: Throwable? = null
        override fun loadSucceeded(entity: T?) { data = entity }
        override fun loadFailed(e: ServerErrorStatusException) { failure = e }
        override fun loadTradeSessionException(e: TradeSessionException) { failure = e }
        override fun loadError(e: Throwable) { failure = e }
        override fun loadCompleted() { done = true }
    }

    private fun <T> call(request: (Recorder<T>) -> Disposable): Recorder<T> =
        Recorder<T>().also { request(it); waitFor { it.done } }

    @Before
    fun server() {
        startServers()
        GoldAccountManager.logout()
    }

    /** Logs in as GoldLoginViewModel does and funds the account from the bank. */
    private fun logIn(userId: String, password: String = "pw") {
        val login = call<LoginEntity> { GoldLoginApi.reqLogin("{\"userID\":\"$userId\",\"password\":\"$password\"}", it) }
        GoldAccountManager.login(GoldAccountEntity().apply {
            sessionId = login.data!!.sessionID
            investorID = login.data!!.investorID
        })
        val json = "{\"acct_no\":\"${login.data!!.investorID}\",\"access_way\":\"1\",\"exch_bal\":\"50000000\",\"fund_pwd\":\"x\"}"
        assertTrue(runBlocking { TransferApi.reqTransferIn(json) } is SucceededResult)
    }

    private fun order(instrument: String, offset: String, direction: String, price: String, volume: Int) =
        call<DeclarationEntity> {
            OrderApi.reqDeclaration("{\"instrumentID\":\"$instrument\",\"combOffsetFlag\":\"$offset\"," +
                    "\"direction\":\"$direction\",\"limitPrice\":\"$price\",\"volumeTotalOriginal\":\"$volume\"}", it)
        }

    private fun asset() = call<InvestorAssetEntity> { AssetApi.reqQueryAsset(null, it) }.data!!

    @Test
    fun anOrderFillsAtTheQuoteAndShowsInOrdersTradesPositionsAndFunds() {
        logIn("G1001")
        val ref = order("Au(T+D)", "0", "0", "10000", 2).data!!.orderRef

        val orders = call<List<DelegationItemEntity>> { AssetApi.reqDelegationList(null, it) }.data!!
        assertEquals("0", orders.single { it.orderRef == ref }.orderStatus)
        val trade = call<List<TransactionItemEntity>> { AssetApi.reqTransactionList(null, it) }.data!!.single()
        val price = trade.price.toDouble()
        assertTrue(price < 10000)
        val position = call<List<InventoryItemEntity>> { AssetApi.reqPositionListV2(null, it) }.data!!.single()
        assertEquals("Au(T+D)" to "2", position.instrumentID to position.posiDirection)
        assertEquals("2", position.position)

        val margin = price * 1000 * 2 * 0.1
        val asset = asset()
        assertEquals(margin, asset.currMargin.toDouble(), 0.01)
        assertEquals(50000000 - margin - price * 2000 * 0.0002 + minOf(0.0, asset.positionProfit.toDouble()),
            asset.available.toDouble(), 0.02)

        // Closing more than is held is refused; closing what is held frees the margin.
        assertEquals("可平仓位不足", order("Au(T+D)", "1", "1", "1", 3).failure!!.message)
        order("Au(T+D)", "1", "1", "1", 2)
        assertEquals(0.0, asset().currMargin.toDouble(), 0.0)
    }

    @Test
    fun aWaitingOrderFreezesFundsUntilItIsCancelled() {
        logIn("G1002")
        val ref = order("Au(T+D)", "0", "0", "1", 1).data!!.orderRef
        assertTrue(asset().frozenCash.toDouble() > 0)
        val waiting = call<List<DelegationItemEntity>> { AssetApi.reqDelegationList(null, it) }.data!!.single()
        assertEquals(ref to "3", waiting.orderRef to waiting.orderStatus)

        val revoke = "{\"orderRef\":\"$ref\",\"orderSysID\":\"${waiting.orderSysID}\",\"exchangeID\":\"SGE\",\"instrumentID\":\"Au(T+D)\"}"
        call<BaseRspBean> { OrderApi.reqRevokeDeclaration(revoke, it) }
        assertEquals("5", call<List<DelegationItemEntity>> { AssetApi.reqDelegationList(null, it) }.data!!.single().orderStatus)
        assertEquals(0.0, asset().frozenCash.toDouble(), 0.0)
        assertTrue(call<BaseRspBean> { OrderApi.reqRevokeDeclaration(revoke, it) }.failure is ServerErrorStatusException)
    }

    @Test
    fun aWrongPasswordOrALostSessionIsRefused() {
        logIn("G1003", "right")
        val wrong = call<LoginEntity> { GoldLoginApi.reqLogin("{\"userID\":\"G1003\",\"password\":\"wrong\"}", it) }
        assertTrue(wrong.failure!!.message!!.contains("密码不正确"))

        GoldAccountManager.login(GoldAccountEntity().apply { sessionId = "no-such-session" })
        assertTrue(call<InvestorAssetEntity> { AssetApi.reqQueryAsset(null, it) }.failure is TradeSessionException)
    }
}
