package cn.renmetix.ones.pages.trade.futures

import cn.renmetix.ones.AppTest
import cn.renmetix.ones.lib.bean.FuturesAccountEntity
import cn.renmetix.ones.lib.manage.FuturesAccountManager
import cn.renmetix.ones.net.exception.FuturesSessionException
import cn.renmetix.ones.net.exception.ServerErrorStatusException
import cn.renmetix.ones.net.observer.HttpObserver
import cn.renmetix.ones.pages.trade.futures.api.AssetApi
import cn.renmetix.ones.pages.trade.futures.data.AssetEntity
import org.junit.Assert.assertEquals
import org.junit.Test

/** The futures APIs' session check: a session the webgate doesn't know ends as a session error. */
class FuturesWebgateTest : AppTest() {

    class Recorder<T> : HttpObserver<T>() {
        var done = false
        var failure: Throwable? = null
        override fun loadSucceeded(entity: T?) {}
        override fun loadFailed(e: ServerErrorStatusException) { failure = e }
        override fun loadFuturesSessionException(e: FuturesSessionException) { failure = e }
        override fun loadError(e: Throwable) { failure = e }
        override fun loadCompleted() { done = true }
    }

    @Test
    fun aSessionTheWebgateDoesNotKnowIsAFuturesSessionError() {
        startServers()
        FuturesAccountManager.login(FuturesAccountEntity().apply { sessionId = "ended-session" })
        val asset = Recorder<AssetEntity>().also { AssetApi.reqAsset(null, it); waitFor { it.done } }
        assertEquals("SE0001", (asset.failure as FuturesSessionException).code)
    }
}
