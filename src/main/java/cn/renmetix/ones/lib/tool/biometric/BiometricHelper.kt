/*
 * Runs fingerprint checks with the AndroidX BiometricPrompt, tying each prompt to a cipher from
 * CryptographyManager for a trade (100) or futures (200) login. show builds the prompt and
 * authenticates with that cipher. The callback from getAuthenticationCallback then either encrypts
 * a string and stores it with a bind flag in BiometricCache, or decrypts the stored text and
 * passes it to the caller. check reports whether a biometric can be used, and the clear methods
 * reset bind flags.
 */
package cn.renmetix.ones.lib.tool.biometric

import android.content.Context
import android.security.keystore.KeyPermanentlyInvalidatedException
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import cn.renmetix.ones.lib.utils.ToastUtil

/**
 * 生物识别,指纹
 */
object BiometricHelper {

    /**
     * 检测生物识别
     */
    fun check(context: Context): Int {
        // BIOMETRIC_WEAK accepts any biometric class the device offers. The raw status code is
        // returned after the toast so callers can decide whether to go on.
        val checkResult = BiometricManager.from(context)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
        when (checkResult) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
            }
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> ToastUtil.showToast("传感器当前不可用，请重试")
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> ToastUtil.showToast("没有合适的传感器或者没设置密码")
            // No biometric is enrolled, so the trade and futures bind flags are both set back to
            // false.
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                ToastUtil.showToast("信息没有录入，比如还没录入指纹")
                // 重置
                clearAllCache()
            }
            else -> ToastUtil.showToast("其他错误")

        }
        return checkResult
    }


    /**
     * 清除所有缓存
     */
    fun clearAllCache() {
        clearFuturesCache()
        clearTradeCache()
    }

    /**
     * 清除期货缓存
     */
    fun clearFuturesCache() {
        // Only the bind flag is cleared; the stored cipher text and user name stay in MMKV.
        if (BiometricCache.futuresBindFingerprintStatus) {
            BiometricCache.setFuturesBindFingerPrintStatus(false)
        }
    }

    /**
     * 清除交易缓存
     */
    fun clearTradeCache() {
        if (BiometricCache.getTradeBindFingerprintStatus()) {
            BiometricCache.setTradeBindFingerPrintStatus(false)
        }
    }

    /**
     * Builds the callback for one prompt: type 1 binds and type 2 decrypts. loginType picks the
     * trade or futures slot, and saveText is used only when binding.
     */
    fun getAuthenticationCallback(
        type: Int,
        loginType: Int,
        saveText: String,
        callback: BiometricCheckCallback? = null,
    ): BiometricPrompt.AuthenticationCallback {
        return object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(
                errorCode: Int,
                errString: CharSequence,
            ) {
                super.onAuthenticationError(errorCode, errString)
                // Only these five codes get a toast, but every error, including a user cancel, is
                // still passed on to the callback.
                when (errorCode) {
                    BiometricPrompt.ERROR_NO_SPACE -> ToastUtil.showToast("可用空间不足")
                    BiometricPrompt.ERROR_TIMEOUT -> ToastUtil.showToast("验证超时")
                    BiometricPrompt.ERROR_LOCKOUT -> ToastUtil.showToast("失败5次，已锁定，请30秒后在试")
                    BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> ToastUtil.showToast("失败次数太多，指纹验证已锁定，请改用密码，图案等方式解锁")
                    BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL -> ToastUtil.showToast("尚未设置密码，图案等解锁方式")
                }

                callback?.onError(errorCode, errString)
            }

            /**
             * Called when a fingerprint is read but not recognised. The prompt stays open for
             * another try, so the caller is not told.
             */
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                ToastUtil.showToast("验证失败,请重试")
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                val authenticatedCipher = result.cryptoObject?.cipher
                // If the result has no cipher, nothing happens and the caller never hears back,
                // since both flows need the authenticated cipher.
                if (authenticatedCipher != null) {
                    authenticatedCipher.let {
                        when (type) {
                            // 绑定指纹
                            1 -> {
                                when (loginType) {
                                    // 交易
                                    100 -> {
                                        // Encrypts saveText with the cipher that the fingerprint
                                        // just unlocked and stores it, then marks the trade login
                                        // as bound.
                                        BiometricCache.setTradeLoginCipherText(
                                            CryptographyManager.encryption(
                                                saveText,
                                                it
                                            )
                                        )
                                        BiometricCache.setTradeBindFingerPrintStatus(true)
                                    }
                                    // 期货
                                    200 -> {
                                        BiometricCache.setFuturesLoginCipherText(
                                            CryptographyManager.encryption(
                                                saveText,
                                                it
                                            )
                                        )
                                        BiometricCache.setFuturesBindFingerPrintStatus(true)
                                    }
                                    else -> {
                                    }
                                }
                                // Runs for any loginType, even one that stored nothing.
                                callback?.onSucceeded()
                            }
                            // 解密
                            2 -> {
                                // Decrypts the chosen slot's stored cipher text with the
                                // authenticated cipher and hands the result to onSucceeded. An
                                // unknown loginType passes null instead.
                                val text =
                                    CryptographyManager.decryption(
                                        when (loginType) {
                                            100 -> BiometricCache.getTradeLoginCipherText()?.cipherText
                                            200 -> BiometricCache.getFuturesLoginCipherText()?.cipherText
                                            else -> null
                                        }, it
                                    )
                                callback?.onSucceeded(text)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * @param type 1:绑定指纹，2:解密
     * @param loginType 登录方式，目前只有交易，期货登录的指纹解密
     * @param saveText 加密的字符串(token，或者账号密码，自己决定)
     */
    fun show(
        context: FragmentActivity,
        type: Int,
        loginType: Int,
        saveText: String? = null,
        callback: BiometricCheckCallback?,
    ) {
        // The library requires a negative button text when device credential is not an allowed
        // authenticator.
        val prompt = BiometricPrompt.PromptInfo.Builder()
            .setTitle("指纹验证")
            .setDescription("正在进行指纹验证")
            .setNegativeButtonText("取消")
            .build()
        // Callbacks arrive on the main thread, so the toasts and the caller's callback can touch
        // the UI.
        val biometricPrompt = BiometricPrompt(
            context,
            ContextCompat.getMainExecutor(context),
            getAuthenticationCallback(type, loginType, saveText ?: "", callback)
        )
        try {
            // Getting the cipher can throw before the prompt appears; neither catch branch calls
            // the caller's callback.
            val cipher = CryptographyManager.getCipher(loginType)
            biometricPrompt.authenticate(prompt, BiometricPrompt.CryptoObject(cipher))
        } catch (e: KeyPermanentlyInvalidatedException) {
            // 指纹被改变，生物识别的密钥失效，本地凭证清空，现在是重新开启绑定
            CryptographyManager.clearKeyStore()
            clearAllCache()
            ToastUtil.showToast("指纹有变更,需要重新开启指纹登录")

        } catch (e: Exception) {
            // Any other setup failure is only logged and shown as a toast.
            e.printStackTrace()
            ToastUtil.showToast("指纹Cipher初始化异常")
        }

    }
}
