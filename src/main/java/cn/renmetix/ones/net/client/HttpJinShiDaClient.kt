package cn.renmetix.ones.net.client

import cn.renmetix.ones.lib.config.GlobalConfig

/**
 * Singleton for httpJinShiDa; getService is an instance method, not static.
 */
class HttpJinShiDaClient : BaseHttpClient(GlobalConfig.httpJinShiDa) {

    /**
     * Creates a new service proxy on each call from this client's Retrofit.
     */
    fun <T> getService(cls: Class<T>): T {
        return retrofit.create(cls)
    }

    companion object {
        @JvmField
        val instance: HttpJinShiDaClient = HttpJinShiDaClient()
    }

}
