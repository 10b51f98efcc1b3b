package cn.renmetix.ones.net.client

import cn.renmetix.ones.lib.config.GlobalConfig

/**
 * Singleton for the YanLian host; getService is static, as on the other clients.
 */
class HttpYanLianClient : BaseHttpClient(GlobalConfig.getHttpYanLian()) {

    companion object {
        @JvmField
        val instance: HttpYanLianClient = HttpYanLianClient()

        /**
         * Creates a new service proxy on each call from this client's Retrofit.
         */
        @JvmStatic
        fun <T> getService(cls: Class<T>): T {
            return instance.retrofit.create(cls)
        }
    }

}
