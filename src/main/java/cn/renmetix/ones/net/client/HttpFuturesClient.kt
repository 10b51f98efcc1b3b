package cn.renmetix.ones.net.client

import cn.renmetix.ones.lib.config.GlobalConfig

/**
 * Singleton for the futures host; getService is static, as on the other clients.
 */
class HttpFuturesClient :
    BaseHttpClient(GlobalConfig.getHuaWenFuturesHost()) {

    companion object {
        @JvmField
        val instance: HttpFuturesClient = HttpFuturesClient()

        /**
         * Creates a new service proxy on each call from this client's Retrofit.
         */
        @JvmStatic
        fun <T> getService(cls: Class<T>): T {
            return instance.retrofit.create(cls)
        }
    }

}
