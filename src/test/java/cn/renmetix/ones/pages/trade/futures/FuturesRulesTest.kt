/*
 * Checks two things: EncryptUtil's RSA encryption of the futures password, and CalcTradeRateUtil's
 * fee, margin and lot estimate. Some checks run against the local webgate and some on hand-built
 * entities. Each test starts the servers and logs the futures account out, and logs out again
 * afterwards, so no session carries over. The webgate tests open an account through
 * FuturesHost.openAccount and log in with FuturesAccountApi. They then compare the estimate with
 * the funds the webgate reports frozen after an order.
 */
package cn.renmetix.ones.pages.trade.futures

import android.util.Base64
import cn.renmetix.ones.AppTest
import cn.renmetix.ones.lib.bean.BaseListEntity
import cn.renmetix.ones.lib.bean.FuturesAccountEntity
import cn.renmetix.ones.lib.manage.FuturesAccountManager
import cn.renmetix.ones.net.bean.BaseRspBean
import cn.renmetix.ones.pages.trade.futures.FuturesHost.call
import cn.renmetix.ones.pages.trade.futures.FuturesHost.json
import cn.renmetix.ones.pages.trade.futures.api.AssetApi
import cn.renmetix.ones.pages.trade.futures.api.FuturesAccountApi
import cn.renmetix.ones.pages.trade.futures.data.AssetEntity
import cn.renmetix.ones.pages.trade.futures.data.CommRateEntity
import cn.renmetix.ones.pages.trade.futures.data.CommRateListEntity
import cn.renmetix.ones.pages.trade.futures.data.FuturesLoginEntity
import cn.renmetix.ones.pages.trade.futures.data.MarginRateEntity
import cn.renmetix.ones.pages.trade.futures.data.ProdCodeEntity
import cn.renmetix.ones.pages.trade.futures.util.CalcTradeRateUtil
import cn.renmetix.ones.pages.trade.futures.util.EncryptUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The rules the futures jobs rest on: the login encryption and the fee and margin estimate. */
class FuturesRulesTest : AppTest() {

    @Before
    fun server() {
        startServers()
        FuturesAccountManager.logout()
    }

    @After
    fun logout() = FuturesAccountManager.logout()

    /**
     * Sends the investor id and the password exactly as given, with a 30-minute session. It
     * returns the recorder, so a test can read either its failure or its data.
     */
    private fun login(investorID: String, password: String?) = call<FuturesLoginEntity> {
        FuturesAccountApi.reqLogin(json("investorID" to investorID, "password" to password, "sessionValidMinute" to "30"), it)
    }

    @Test
    fun thePasswordGoesRsaEncryptedForTheWebgatesKeyAndOnlyThatLogsIn() {
        val investorID = FuturesHost.openAccount("100000")
        val once = EncryptUtil.encrypt("a1b2c3")
        // PKCS#1 padding is random: the same password never goes out the same way twice.
        assertNotEquals(once, EncryptUtil.encrypt("a1b2c3"))
        // A 256-byte block matches a 2048-bit RSA key.
        assertEquals(256, Base64.decode(once, Base64.NO_WRAP).size)
        // A password longer than one block (245 bytes) goes in two blocks.
        assertEquals(512, Base64.decode(EncryptUtil.encrypt("x".repeat(300)), Base64.NO_WRAP).size)

        // The plain password is refused with a message containing "不合法的登录"; only its encrypted
        // form logs in.
        assertTrue(login(investorID, "a1b2c3").failure!!.message!!.contains("不合法的登录"))
        assertNull(login(investorID, once).failure)
    }

    @Test
    fun theEstimatedFeeAndMarginAreWhatTheWebgateHoldsBackForAnOrder() {
        val login = login(FuturesHost.openAccount("1000000"), EncryptUtil.encrypt("a1b2c3")).data!!
        // The session goes into FuturesAccountManager, because the asset and order calls below
        // pass no session id of their own.
        FuturesAccountManager.login(FuturesAccountEntity().apply { sessionId = login.sessionId })
        // The settlement is confirmed before any order is placed.
        call<BaseRspBean> { FuturesAccountApi.reqConfirmSettleInfo(json("sessionId" to login.sessionId), it) }
        val contract = FuturesHost.shfeContract()
        val code = contract.instrumentID!!
        val margin = call<BaseListEntity<MarginRateEntity>> { AssetApi.reqMarginRate(json("instrumentID" to code), it) }.data!!.list!![0]
        val commission = call<CommRateListEntity> { AssetApi.reqCommRate(json("instrumentID" to code), it) }.data!!.list!![0]
        val fund = call<AssetEntity> { AssetApi.reqAsset(null, it) }.data!!

        // A buy limited far below the market waits, holding back its margin and fee.
        val price = "100.00"
        // The estimate uses the fund, rates and contract the webgate returned, at price 100 for 3
        // lots.
        val estimate = CalcTradeRateUtil(fund, margin, commission, contract).calcTradeDelay(price, "3")
        assertNull(FuturesHost.order(code, "0", "0", "3", price).failure)
        val held = call<AssetEntity> { AssetApi.reqAsset(null, it) }.data!!
        // Frozen margin plus frozen fee must match the estimate to within 0.006, i.e. less than a
        // cent.
        assertEquals(estimate.openMorePrice.toDouble(),
            held.frozenMargin!!.toDouble() + held.frozenCommission!!.toDouble(), 0.006)
        // Cost of one lot at price 100 is (margin ratio + fee ratio) × 100 × the contract's
        // multiplier. The lot count is the 1,000,000 deposit divided by that cost, truncated.
        val perLot = (margin.longMarginRatioByMoney!!.toDouble() + commission.openRatioByMoney!!.toDouble()) *
            100 * contract.volumeMultiple!!.toDouble()
        assertEquals("${(1000000 / perLot).toInt()}手", estimate.openMoreHand)
    }

    @Test
    fun aFeePerLotIsAddedPerLotAndWithoutFundsOrRatesThereIsNoLotCount() {
        val margin = MarginRateEntity().apply { longMarginRatioByMoney = "0.1"; shortMarginRatioByMoney = "0.12" }
        val perLot = CommRateEntity().apply { openRatioByMoney = "0"; openRatioByVolume = "5" }
        val contract = ProdCodeEntity().apply { volumeMultiple = "10" }
        val funds = AssetEntity().apply { available = "10000" }

        val byLot = CalcTradeRateUtil(funds, margin, perLot, contract).calcTradeDelay("500", "2")
        // 500 × 0.1 × 2 lots × 10 + 5 × 2 lots; short with 0.12.
        assertEquals(listOf("1010.00", "1210.00"), listOf(byLot.openMorePrice, byLot.openEmptyPrice))
        // Lots from 10000 available. Long: 500 × 0.1 × 10 + 5 = 505 per lot, and 10000 / 505 =
        // 19.8, giving 19. Short: 500 × 0.12 × 10 + 5 = 605 per lot, and 10000 / 605 = 16.5,
        // giving 16.
        assertEquals(listOf("19手", "16手"), listOf(byLot.openMoreHand, byLot.openEmptyHand))

        // Negative funds give zero lots, while the order's price is computed as before.
        val broke = CalcTradeRateUtil(AssetEntity().apply { available = "-1" }, margin, perLot, contract).calcTradeDelay("500", "2")
        assertEquals(listOf("0手", "0手"), listOf(broke.openMoreHand, broke.openEmptyHand))
        assertEquals(byLot.openMorePrice, broke.openMorePrice)

        // Without a margin rate, neither the price nor the lot count is computed; both read "--".
        val noRate = CalcTradeRateUtil(funds, null, perLot, contract).calcTradeDelay("500", "2")
        assertEquals(listOf("--", "--"), listOf(noRate.openMorePrice, noRate.openMoreHand))
    }
}
