/*
 * Stores the last trade login way as an Int under one MMKV key, and returns 2 when nothing has
 * been saved.
 */
package cn.renmetix.ones.lib.manage

import com.tencent.mmkv.MMKV

object TradeCacheManager {

    private val cacheLazy = lazy {
        CacheManager.getInstance().aCache
    }

    private val store = MMKV.defaultMMKV()

    /**
     * 记录上次登录方式
     */
    fun getTradeLastLoginWay(): Int = store.decodeInt("trade_last_login_way", 2)

    fun setTradeLastLoginWay(loginWay: Int) {
        store.encode("trade_last_login_way", loginWay)
    }
}
