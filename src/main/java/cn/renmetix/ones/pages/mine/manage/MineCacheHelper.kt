/*
 * Persists two boolean preferences in the default MMKV store, and each reads false until it has
 * been written.
 */
package cn.renmetix.ones.pages.mine.manage

import com.tencent.mmkv.MMKV

object MineCacheHelper {

    private val mmkv = MMKV.defaultMMKV()

    var agreeLoginPrivacy: Boolean
        get() = mmkv.decodeBool("AgreeLoginPrivacy", false)
        set(value) {
            mmkv.encode("AgreeLoginPrivacy", value)
        }

    var simTabInBottomBar: Boolean
        get() = mmkv.decodeBool("SimTabInBottomBar", false)
        set(value) {
            mmkv.encode("SimTabInBottomBar", value)
        }
}
