package cn.renmetix.ones.pages.trade.td

import cn.renmetix.ones.AppTest
import cn.renmetix.ones.lib.bean.GoldAccountEntity
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.net.exception.ServerErrorStatusException
import cn.renmetix.ones.net.exception.TradeSessionException
import cn.renmetix.ones.net.observer.HttpObserver
import cn.renmetix.ones.pages.trade.td.api.AssetApi
import cn.renmetix.ones.pages.trade.td.data.InvestorAssetEntity
import org.junit.Assert.assertTrue
import org.junit.Test

/** The gold T+D trade API's session check, as the td screens call it, against the stand-in server. */
class GoldTradeApiTest : AppTest() {

    class Recorder<T> : HttpObserver<T>() {
        var done = false
        var failure: Throwable? = null
        override fun loadSucceeded(entity: T?) {}
        override fun loadFailed(e: ServerErrorStatusException) { failure = e }
        override fun loadTradeSessionException(e: TradeSessionException) { failure = e }
        override fun loadError(e: Throwable) { failure = e }
        override fun loadCompleted() { done = true }
    }

    @Test
    fun aLostSessionIsATradeSessionError() {
        startServers()
        GoldAccountManager.login(GoldAccountEntity().apply { sessionId = "no-such-session" })
        val asset = Recorder<InvestorAssetEntity>().also { AssetApi.reqQueryAsset(null, it); waitFor { it.done } }
        assertTrue(asset.failure is TradeSessionException)
    }
}
