/*
 * Process-wide client for GlobalConfig.httpAPPGoldHost that keeps the base class's default
 * trade-token builder.
 */
package cn.renmetix.ones.net.client

import cn.renmetix.ones.lib.config.GlobalConfig

class HttpAppGoldvClient : BaseHttpClient(GlobalConfig.httpAPPGoldHost) {

    companion object {
        @JvmField
        val instance: HttpAppGoldvClient = HttpAppGoldvClient()

        @JvmStatic
        fun <T> getService(cls: Class<T>): T {
            return instance.retrofit.create(cls)
        }
    }
}
