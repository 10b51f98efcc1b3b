/*
 * Process-wide client for GlobalConfig.httpOneHomeHost, reached from Java through instance and
 * getService.
 */
package cn.renmetix.ones.net.client

import cn.renmetix.ones.lib.config.GlobalConfig
import okhttp3.OkHttpClient

class HttpUserClient : BaseHttpClient(GlobalConfig.httpOneHomeHost) {

    companion object {
        @JvmField
        val instance: HttpUserClient = HttpUserClient()

        @JvmStatic
        fun <T> getService(cls: Class<T>): T {
            return instance.retrofit.create(cls)
        }
    }

    /**
     * The base init reads this, so UserTokenInterceptor replaces the trade interceptor for every
     * call this client makes.
     */
    override fun getClient(): OkHttpClient.Builder {
        return userClient
    }
}
