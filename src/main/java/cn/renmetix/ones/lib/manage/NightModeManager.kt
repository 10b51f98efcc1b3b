/*
 * Keeps a night-mode flag in MMKV and holds it in memory from the object's first use. It applies
 * the flag through AppCompatDelegate as MODE_NIGHT_YES or MODE_NIGHT_NO, and setNightModeChange
 * saves a new value before applying it.
 */
package cn.renmetix.ones.lib.manage

import androidx.appcompat.app.AppCompatDelegate
import com.tencent.mmkv.MMKV

object NightModeManager {
    private val store = MMKV.defaultMMKV()
    /**
     * The key is read once, when the object initialises. After that only setNightMode changes this
     * field, so writes to the key that bypass it are not seen here.
     */
    private var nightModeEnabled: Boolean = store.decodeBool("key_night_mode", false)

    fun setNightModeStatue() {
        setNightModeStatue(isNightMode())
    }

    fun setNightModeStatue(isNightMode: Boolean) {
        AppCompatDelegate.setDefaultNightMode(
            if (isNightMode) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
    }

    @JvmStatic
    fun setNightModeChange(isNightMode: Boolean) {
        setNightMode(isNightMode)
        setNightModeStatue(isNightMode)
    }

    fun getIsNightMode(): Boolean = nightModeEnabled

    fun isNightMode(): Boolean = nightModeEnabled

    fun setNightMode(isNightMode: Boolean) {
        nightModeEnabled = isNightMode
        store.encode("key_night_mode", isNightMode)
    }
}
