package cn.renmetix.ones.net.client

import cn.renmetix.ones.lib.config.GlobalConfig

/**
 * Singleton for the futures host; getService here is an instance method, not static.
 */
class HttpFuturesClient :
    BaseHttpClient(GlobalConfig.getHuaWenFuturesHost()) {

    /**
     * Creates a new service proxy on each call from this client's Retrofit.
     */
    fun <T> getService(cls: Class<T>): T {
        return retrofit.create(cls)
    }

    companion object {
        @JvmField
        val instance: HttpFuturesClient = HttpFuturesClient()
    }

}
