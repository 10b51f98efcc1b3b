/*
 * Exercises the app's HTTP layer against local servers from startServers, with AppServer routes
 * added per test. Requests go through the app's API objects or RxUtil wrappers into a Recorder. A
 * Recorder is an HttpObserver that keeps the data or the failure and sets done on completion;
 * await blocks on that flag. User logins pair sentCode, which asks for a code and reads it back
 * through the sms route, with logIn. The resulting token is put into UserAccountManager for later
 * calls. Each test starts logged out of the user and gold accounts, because those managers keep
 * their state between tests.
 */
package cn.renmetix.ones.net

import android.content.Context
import cn.renmetix.ones.AppTest
import cn.renmetix.ones.lib.bean.GoldAccountEntity
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.net.bean.BaseRspBean
import cn.renmetix.ones.net.bean.ResultBean
import cn.renmetix.ones.net.bean.SessionResult
import cn.renmetix.ones.net.bean.SucceededResult
import cn.renmetix.ones.net.client.HttpCuiLvClient
import cn.renmetix.ones.net.client.HttpUserClient
import cn.renmetix.ones.net.exception.LoginSessionException
import cn.renmetix.ones.net.exception.ServerErrorStatusException
import cn.renmetix.ones.net.exception.TradeSessionException
import cn.renmetix.ones.net.listener.OnLoginSessionListener
import cn.renmetix.ones.net.manage.LoginSessionManager
import cn.renmetix.ones.net.observer.HttpObserver
import cn.renmetix.ones.net.type.LoginExceptionType
import cn.renmetix.ones.net.utils.RxUtil
import cn.renmetix.ones.pages.mine.api.SettingApi
import cn.renmetix.ones.pages.mine.api.UserLoginApi
import cn.renmetix.ones.pages.mine.data.UserBaseInfoEntity
import cn.renmetix.ones.pages.mine.data.UserLoginEntity
import cn.renmetix.ones.pages.mine.data.VerificationCodeEntity
import cn.renmetix.ones.lib.bean.FuturesAccountEntity
import cn.renmetix.ones.lib.manage.FuturesAccountManager
import cn.renmetix.ones.net.exception.FuturesSessionException
import cn.renmetix.ones.net.exception.SimSessionException
import cn.renmetix.ones.pages.trade.futures.data.AssetEntity
import cn.renmetix.ones.pages.trade.td.api.AssetApi
import cn.renmetix.ones.pages.trade.td.data.InvestorAssetEntity
import cn.renmetix.ones.pages.trade.futures.api.AssetApi as FuturesAssetApi
import cn.renmetix.ones.pages.trade.sim.api.AssetApi as SimAssetApi
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.http.GET
import standin.AppServer

class HttpLayerTest : AppTest() {

    /** Records how a request ended on the app's observer (FuturesHost.call uses it too). */
    class Recorder<T> : HttpObserver<T>() {
        /**
         * Set only by loadCompleted and polled by await; the tests also await failing requests, so
         * they expect completion to follow a failure.
         */
        var done = false
        var data: T? = null
        var failure: Throwable? = null
        override fun loadSucceeded(entity: T?) { data = entity }
        override fun loadFailed(e: ServerErrorStatusException) { failure = e }
        override fun loadLoginSessionException(e: LoginSessionException) {
            failure = e
            // What the app's screens do with it (BaseVMActivity.dealLoginSessionException).
            LoginSessionManager.showUserSessionDialog(null)
        }
        override fun loadTradeSessionException(e: TradeSessionException) { failure = e }
        override fun loadFuturesSessionException(e: FuturesSessionException) { failure = e }
        override fun loadSimSessionException(e: SimSessionException) { failure = e }
        override fun loadError(e: Throwable) { failure = e }
        override fun loadCompleted() { done = true }
    }

    interface EchoService {
        @GET("standin/echo")
        fun echo(): Observable<ResultBean<String>>
    }

    /**
     * waitFor comes from AppTest; returning the same recorder lets a call chain straight on to
     * data or failure.
     */
    private fun <T> Recorder<T>.await(): Recorder<T> = also { waitFor { done } }

    interface SmsService {
        @GET("standin/sms")
        fun sms(@retrofit2.http.Query("mobile") mobile: String): Observable<ResultBean<String>>
    }

    @Before
    fun server() {
        startServers()
        // The echo route replies with the trade session the request carried, so a test can see
        // which session was sent.
        AppServer.route("standin/echo") { AppServer.ok(it.tradeSession) }
        // Both managers keep login state between tests; clearing it lets each test decide what
        // credentials go out.
        UserAccountManager.logout()
        GoldAccountManager.logout()
    }

    private fun sentCode(mobile: String): String {
        val sent = Recorder<VerificationCodeEntity?>()
        // The code is requested first, so the server has one to hand back through the sms route
        // below.
        UserLoginApi.reqVerificationCode("{\"mobile\":\"$mobile\",\"codeType\":\"loginAndRegister\"}", sent)
        sent.await()
        val sms = Recorder<String>()
        // The sms route is asked for the code sent to this mobile; its data is what the login must
        // match.
        RxUtil.obUser(HttpCuiLvClient.getService(SmsService::class.java).sms(mobile), sms)
        return sms.await().data!!
    }

    private fun logIn(mobile: String, code: String) = Recorder<UserLoginEntity?>().also {
        UserLoginApi.reqUserLoginAndRegister("{\"mobile\":\"$mobile\",\"authCode\":\"$code\"}", it)
        it.await()
    }

    @Test
    fun authCodeIsCheckedAndTheUserTokenIsSent() {
        val code = sentCode("13900001111")
        // Picks a code sure to differ from the real one: 111111 if the real code is 000000, else
        // 000000.
        val wrong = logIn("13900001111", if (code == "000000") "111111" else "000000")
        assertEquals("验证码错误", (wrong.failure as ServerErrorStatusException).message)

        val login = logIn("13900001111", code)
        // From here the user APIs carry this token, and reqUserInfo reads back the account it
        // belongs to.
        UserAccountManager.token = login.data!!.token
        val info = Recorder<UserBaseInfoEntity?>()
        UserLoginApi.reqUserInfo("{}", info)
        assertEquals("13900001111", info.await().data!!.mobile)
        // The expected nickname is built from the last four digits of the mobile.
        assertEquals("用户1111", info.data!!.nickName)

        // A code is used once.
        assertTrue(logIn("13900001111", code).failure is ServerErrorStatusException)
    }

    @Test
    fun tradeTokenIsSentAndAReplyWithoutDataIsNoError() {
        val echo = HttpCuiLvClient.getService(EchoService::class.java)
        val anonymous = Recorder<String?>()
        // With no gold login the request carries no trade session; the echo then has no data, and
        // this is expected to end as success with null data rather than as an error.
        RxUtil.obTrade(echo.echo(), anonymous)
        anonymous.await()
        assertNull(anonymous.failure)
        assertNull(anonymous.data)

        // The gold login supplies the session id that obTrade requests carry, and the echo route
        // returns it.
        GoldAccountManager.login(GoldAccountEntity().apply { sessionId = "gold-session-7" })
        val traded = Recorder<String?>()
        RxUtil.obTrade(echo.echo(), traded)
        assertEquals("gold-session-7", traded.await().data)
    }

    @Test
    fun anExpiredSessionReachesTheLoginSessionListener() {
        var told = 0
        LoginSessionManager.setOnLoginSessionExceptionListener(object : OnLoginSessionListener {
            override fun onLoginSessionException(context: Context?, type: Int) { told = type }
        })
        UserAccountManager.token = logIn("13900002222", sentCode("13900002222")).data!!.token
        // Logging out on the server ends the token while the client still holds it.
        Recorder<BaseRspBean?>().also { UserLoginApi.reqLogout("{}", it) }.await()

        val info = Recorder<UserBaseInfoEntity?>()
        // The stale token makes the call fail with LoginSessionException; the listener is expected
        // to hear of it through the showUserSessionDialog call in Recorder.
        UserLoginApi.reqUserInfo("{}", info)
        assertTrue(info.await().failure is LoginSessionException)
        assertEquals(LoginExceptionType.USER_LOGIN, told)
    }

    @Test
    fun closingTheAccountEndsItsSession() {
        UserAccountManager.token = logIn("13900003333", sentCode("13900003333")).data!!.token
        // reqCloseAccount is a suspend call that returns a result object instead of using an
        // observer, so runBlocking waits for it; the first call succeeds.
        assertTrue(runBlocking { SettingApi.reqCloseAccount("{}") } is SucceededResult)
        val again = runBlocking { SettingApi.reqCloseAccount("{}") }
        // The closed account's token no longer holds a session, so the second call ends as a
        // SessionResult carrying a TradeSessionException.
        assertTrue((again as SessionResult).error is TradeSessionException)
    }

    /** Each trade back end's unknown or missing session ends as that back end's session error. */
    @Test
    fun aSessionTheTradeServersDoNotKnowEndsAsTheirSessionError() {
        // A gold session id that the server never issued.
        GoldAccountManager.login(GoldAccountEntity().apply { sessionId = "no-such-session" })
        val gold = Recorder<InvestorAssetEntity>().also { AssetApi.reqQueryAsset(null, it) }.await()
        assertTrue(gold.failure is TradeSessionException)

        // The sim back end is queried with an empty user token.
        UserAccountManager.token = ""
        val sim = Recorder<InvestorAssetEntity>().also { SimAssetApi.reqQueryAsset(null, it) }.await()
        assertTrue(sim.failure is SimSessionException)

        // An ended futures session gives a FuturesSessionException that keeps the server's error
        // code.
        FuturesAccountManager.login(FuturesAccountEntity().apply { sessionId = "ended-session" })
        val futures = Recorder<AssetEntity>().also { FuturesAssetApi.reqAsset(null, it) }.await()
        assertEquals("SE0001", (futures.failure as FuturesSessionException).code)
    }
}
