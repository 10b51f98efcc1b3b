/*
 * Stores the privacy-policy agreement flag in the default MMKV instance under the key
 * "hasAgreePrivacyPolicy". Reads give false until a value has been written.
 */
package cn.renmetix.ones.pages.home.helper

import com.tencent.mmkv.MMKV

/**
 * Description:
 * @详解 ：缓存帮助类
 */

object HomeCacheHelper {
    private val kv = MMKV.defaultMMKV()

    /**
     *是否已同意隐私政策
     */
    var hasAgreePrivacyPolicy: Boolean
        get() = kv.decodeBool("hasAgreePrivacyPolicy")
        set(value) {
            kv.encode("hasAgreePrivacyPolicy", value)
        }
}
