package cn.renmetix.ones.net.client

import cn.renmetix.ones.lib.config.GlobalConfig

/**
 * Singleton for the YanLian host; getService is an instance method, not static.
 */
class HttpYanLianClient : BaseHttpClient(GlobalConfig.getHttpYanLian()) {

    /**
     * Creates a new service proxy on each call from this client's Retrofit.
     */
    fun <T> getService(cls: Class<T>): T {
        return retrofit.create(cls)
    }

    companion object {
        @JvmField
        val instance: HttpYanLianClient = HttpYanLianClient()
    }

}
