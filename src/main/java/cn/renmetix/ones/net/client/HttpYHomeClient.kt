package cn.renmetix.ones.net.client

import cn.renmetix.ones.lib.config.GlobalConfig

/**
 * Same host as HttpUserClient, but keeps the default trade-token builder instead of the user-token
 * one.
 */
class HttpYHomeClient : BaseHttpClient(GlobalConfig.httpOneHomeHost) {

    companion object {
        @JvmField
        val instance: HttpYHomeClient = HttpYHomeClient()

        @JvmStatic
        fun <T> getService(cls: Class<T>): T {
            return instance.retrofit.create(cls)
        }
    }

}
