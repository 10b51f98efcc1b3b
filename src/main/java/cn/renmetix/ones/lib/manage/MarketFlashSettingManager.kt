package cn.renmetix.ones.lib.manage

import com.tencent.mmkv.MMKV

object MarketFlashSettingManager {

    private val mmkv: MMKV = MMKV.defaultMMKV()

    /**
     * Read once at object initialization; later changes go through the setter, which updates
     * memory and MMKV together.
     */
    var isMarketFlashOpen: Boolean = mmkv.decodeBool("is_market_flash_open", false)
        set(value) {
            field = value
            mmkv.encode("is_market_flash_open", value)
        }

    var isHomeFlashOpen: Boolean = mmkv.decodeBool("is_home_flash_open", false)
        set(value) {
            field = value
            mmkv.encode("is_home_flash_open", value)
        }
}
