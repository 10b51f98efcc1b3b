package cn.renmetix.ones.pages.trade.sim

import cn.renmetix.ones.AppTest
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.net.exception.ServerErrorStatusException
import cn.renmetix.ones.net.exception.SimSessionException
import cn.renmetix.ones.net.observer.HttpObserver
import cn.renmetix.ones.pages.trade.sim.api.AssetApi
import cn.renmetix.ones.pages.trade.td.data.InvestorAssetEntity
import org.junit.Assert.assertTrue
import org.junit.Test

/** The simulated-trading API's session check, through the app's own AssetApi. */
class SimTradeApiTest : AppTest() {

    class Recorder<T> : HttpObserver<T>() {
        var done = false
        var failure: Throwable? = null
        override fun loadSucceeded(entity: T?) {}
        override fun loadFailed(e: ServerErrorStatusException) { failure = e }
        override fun loadSimSessionException(e: SimSessionException) { failure = e }
        override fun loadError(e: Throwable) { failure = e }
        override fun loadCompleted() { done = true }
    }

    @Test
    fun withoutALoggedInUserTheSimSessionFails() {
        startServers()
        UserAccountManager.token = ""
        val asset = Recorder<InvestorAssetEntity>().also { AssetApi.reqQueryAsset(null, it); waitFor { it.done } }
        assertTrue(asset.failure is SimSessionException)
    }
}
