/*
 * Interceptor that sets an Authorization header holding the user token on each outgoing request,
 * unless the token is null or empty or the request's ignoreToken header equals "true"; in those
 * cases the request passes on unchanged.
 */
package cn.renmetix.ones.net.interceptor

import android.text.TextUtils

import cn.renmetix.ones.lib.manage.UserAccountManager

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class UserTokenInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        var token: String? = UserAccountManager.token
        if (token == null) {
            token = ""
        }
        val build = chain.request()
        val ignoreToken = build.header("ignoreToken")
        return if (!TextUtils.isEmpty(token) && (TextUtils.isEmpty(ignoreToken) || ignoreToken != "true")) {
            chain.proceed(build.newBuilder().header("Authorization", token).build())
        } else {
            chain.proceed(build)
        }
    }

}
