/*
 * Keeps two flash on/off flags. Each is read once from MMKV when the object initializes and is
 * then served from memory. Setters update both memory and storage, so values written to these MMKV
 * keys elsewhere are not seen until restart.
 */
package cn.renmetix.ones.lib.manage

import com.tencent.mmkv.MMKV

object MarketFlashSettingManager {

    /**
     * The object itself, for callers written against a Java-style singleton.
     */
    @JvmField
    val instance = this

    private val mmkv: MMKV = MMKV.defaultMMKV()

    private var marketFlashOpen: Boolean = mmkv.decodeBool("is_market_flash_open", false)

    fun isMarketFlashOpen(): Boolean = marketFlashOpen

    fun setMarketFlashOpen(value: Boolean) {
        marketFlashOpen = value
        mmkv.encode("is_market_flash_open", value)
    }

    var isHomeFlashOpen: Boolean = mmkv.decodeBool("is_home_flash_open", false)
        set(value) {
            field = value
            mmkv.encode("is_home_flash_open", value)
        }
}
