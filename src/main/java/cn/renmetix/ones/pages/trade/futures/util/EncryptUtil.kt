/*
 * Encrypts a string by handing it, together with a public key held as a constant in encrypt, to
 * RsaManager.encryptSubByPublicKey and returning that result unchanged; how null input is handled
 * is left to RsaManager.
 */
package cn.renmetix.ones.pages.trade.futures.util

import cn.renmetix.ones.quotation.security.RsaManager

object EncryptUtil {

    /**
     * The object itself, for callers written against a Java-style singleton.
     */
    @JvmField
    val instance = this
    fun encrypt(data: String?): String {
        val publicKey =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAja4p8nYajka+YKG2Slmh4YA5oeS5U5P0qcjvz4wC5GoVOqfpcEMmjEVxgRONhR9PcTibMbrYkn3Ltuphonyh/ZaS239d1XkOlH6aVMNKEEPX98LZ74ztbUXabtZ13qX6kyM6SMusVznKnAEVulDMvTvvh1s0+fEsk7h9UiupGFTtsSD0mT8URx+SsJBoAYq9RQVis+G2/gRsbM08s0JwU0ZJemyPmlrg+UwtpHsW6R0QhPY6QhxPI2Wla135bKPG1m44uu/bVrVNKesXL8Xaezoz4MhTgDQgOI0CGiPnMv3zQjf6Witz4Ch18+8juAJoMspLtXApLJE8UB+0OfmA7wIDAQAB"
        val encrypt_password =
            RsaManager.encryptSubByPublicKey(publicKey, data)
        return encrypt_password
    }
}
