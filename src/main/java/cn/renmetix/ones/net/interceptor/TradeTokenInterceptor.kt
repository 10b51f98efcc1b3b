package cn.renmetix.ones.net.interceptor

import android.text.TextUtils

import cn.renmetix.ones.lib.manage.GoldAccountManager

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The trade twin of UserTokenInterceptor: while the gold trade account is logged in, each request
 * carries its session as the "sessionID" header, the name the trade bodies use for it.
 */
class TradeTokenInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Read for each request, so a login or logout applies from the next call on.
        val sessionId = GoldAccountManager.sessionId
        val build = chain.request()
        val ignoreToken = build.header("ignoreToken")
        // A request whose ignoreToken header is "true" goes out without the session. The
        // ignoreToken header itself stays on the request.
        return if (!TextUtils.isEmpty(sessionId) && ignoreToken != "true") {
            // header() replaces any sessionID the request already had.
            chain.proceed(build.newBuilder().header("sessionID", sessionId).build())
        } else {
            chain.proceed(build)
        }
    }

}
