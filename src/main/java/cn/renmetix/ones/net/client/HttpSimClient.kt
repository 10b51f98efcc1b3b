package cn.renmetix.ones.net.client

import cn.renmetix.ones.lib.config.GlobalConfig

/**
 * Process-wide client for GlobalConfig.httpOneTradeSimHost, built with the default trade-token
 * builder and reached through instance.
 */
class HttpSimClient : BaseHttpClient(GlobalConfig.httpOneTradeSimHost) {

    companion object {
        @JvmField
        val instance: HttpSimClient = HttpSimClient()

        @JvmStatic
        fun <T> getService(cls: Class<T>): T {
            return instance.retrofit.create(cls)
        }
    }

}
