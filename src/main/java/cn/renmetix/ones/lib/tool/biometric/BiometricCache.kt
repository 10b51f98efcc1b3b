/*
 * Saves biometric login state in MMKV for two login kinds, trade and futures. For each it keeps
 * whether a fingerprint is bound, the encrypted credential as a CipherTextWrapper in Gson JSON,
 * and the bound user name. Every value has its own key, so clearing one bind flag leaves the
 * stored cipher text and user name as they were.
 */
package cn.renmetix.ones.lib.tool.biometric

import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/**
 * 生物识别缓存
 */
object BiometricCache {
    private val store = MMKV.defaultMMKV()


    fun setTradeBindFingerPrintStatus(status: Boolean) {
        store.encode("biometric_trade_bind_fingerprint", status)
    }

    fun getTradeBindFingerprintStatus(): Boolean =
        store.decodeBool("biometric_trade_bind_fingerprint", false)

    fun setTradeLoginCipherText(cipherText: CipherTextWrapper) {
        store.encode("biometric_cipher_trade_login", Gson().toJson(cipherText))
    }

    /**
     * Reads back the JSON written by setTradeLoginCipherText; the key's default is null when
     * nothing was stored.
     */
    fun getTradeLoginCipherText(): CipherTextWrapper =
        Gson().fromJson(
            store.decodeString("biometric_cipher_trade_login", null),
            CipherTextWrapper::class.java
        )


    fun setTradeBindUserName(userName: String) {
        store.encode("biometric_trade_bind_user_name", userName)
    }

    /**
     * Falls back to an empty string when no name was ever stored.
     */
    fun getTradeBindUserName(): String =
        store.decodeString("biometric_trade_bind_user_name", "")
            ?: ""


    fun setFuturesBindFingerPrintStatus(status: Boolean) {
        store.encode("biometric_futures_bind_fingerprint", status)
    }

    val futuresBindFingerprintStatus: Boolean
        get() = store.decodeBool("biometric_futures_bind_fingerprint", false)

    fun setFuturesLoginCipherText(cipherText: CipherTextWrapper) {
        store.encode("biometric_cipher_futures_login", Gson().toJson(cipherText))
    }

    fun getFuturesLoginCipherText(): CipherTextWrapper =
        Gson().fromJson(
            store.decodeString("biometric_cipher_futures_login", null),
            CipherTextWrapper::class.java
        )


    var futuresBindUserName: String
        get() = store.decodeString("biometric_futures_bind_user_name", "") ?: ""
        set(userName) {
            store.encode("biometric_futures_bind_user_name", userName)
        }



}
