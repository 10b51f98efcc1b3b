/*
 * Process-wide client for GlobalConfig.httpOneTradeHost; instance is created when the companion
 * loads, using the trade-token builder.
 */
package cn.renmetix.ones.net.client

import cn.renmetix.ones.lib.config.GlobalConfig

class HttpCuiLvClient : BaseHttpClient(GlobalConfig.httpOneTradeHost) {

    companion object {
        @JvmField
        val instance: HttpCuiLvClient = HttpCuiLvClient()

        @JvmStatic
        fun<T> getService(cls: Class<T>): T {
            return instance.retrofit.create(cls)
        }
    }

}
