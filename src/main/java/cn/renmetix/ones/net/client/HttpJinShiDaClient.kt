package cn.renmetix.ones.net.client

import cn.renmetix.ones.lib.config.GlobalConfig

/**
 * Singleton for httpJinShiDa; getService is static, as on the other clients.
 */
class HttpJinShiDaClient : BaseHttpClient(GlobalConfig.httpJinShiDa) {

    companion object {
        @JvmField
        val instance: HttpJinShiDaClient = HttpJinShiDaClient()

        /**
         * Creates a new service proxy on each call from this client's Retrofit.
         */
        @JvmStatic
        fun <T> getService(cls: Class<T>): T {
            return instance.retrofit.create(cls)
        }
    }

}
