package cn.renmetix.ones.lib.tool.biometric

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.nio.charset.StandardCharsets
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * 指纹加解密: one AES/GCM key in the AndroidKeyStore per login type, usable only after a
 * biometric authentication.
 */
object CryptographyManager {

    private const val ANDROID_KEYSTORE = "AndroidKeyStore"
    private const val KEY_NAME_PREFIX = "biometric_key_"
    private const val KEY_SIZE = 256
    private const val GCM_TAG_LENGTH = 128
    private const val TRANSFORMATION = KeyProperties.KEY_ALGORITHM_AES + "/" +
            KeyProperties.BLOCK_MODE_GCM + "/" + KeyProperties.ENCRYPTION_PADDING_NONE

    /**
     * Decrypts with the saved iv when a fingerprint is already bound for the login type (100
     * trade, 200 futures), otherwise encrypts. Throws KeyPermanentlyInvalidatedException when the
     * enrolled fingerprints changed since the key was made.
     */
    fun getCipher(loginType: Int): Cipher {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // One key per login type, e.g. type 100 uses the alias "biometric_key_100".
        val secretKey = getOrCreateSecretKey(KEY_NAME_PREFIX + loginType)
        val saved = when (loginType) {
            100 -> if (BiometricCache.getTradeBindFingerprintStatus()) BiometricCache.getTradeLoginCipherText() else null
            200 -> if (BiometricCache.futuresBindFingerprintStatus) BiometricCache.getFuturesLoginCipherText() else null
            else -> null
        }
        // A bound type with no saved cipher text or iv falls back to encrypt mode.
        val iv = saved?.iv
        if (iv != null) {
            cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(GCM_TAG_LENGTH, iv))
        } else {
            // In encrypt mode the keystore picks a fresh random iv, which encryption reads back
            // through cipher.iv.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        }
        return cipher
    }

    fun encryption(plainText: String, cipher: Cipher): CipherTextWrapper {
        val cipherText = cipher.doFinal(plainText.toByteArray(StandardCharsets.UTF_8))
        // The iv must be stored with the cipher text. Decrypting needs that exact iv.
        return CipherTextWrapper(cipherText, cipher.iv)
    }

    /**
     * Null when there is no cipher text.
     */
    fun decryption(cipherText: ByteArray?, cipher: Cipher): String? {
        if (cipherText == null) {
            return null
        }
        // GCM checks the tag, so wrong cipher text or a wrong iv throws AEADBadTagException
        // instead of returning garbage.
        return String(cipher.doFinal(cipherText), StandardCharsets.UTF_8)
    }

    /**
     * Deletes the keys of every login type, so the next binding makes new ones.
     */
    fun clearKeyStore() {
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
        keyStore.load(null)
        // toList copies the aliases first, so deleting entries does not alter the enumeration
        // while it is being walked.
        for (alias in keyStore.aliases().toList()) {
            if (alias.startsWith(KEY_NAME_PREFIX)) {
                keyStore.deleteEntry(alias)
            }
        }
    }

    private fun getOrCreateSecretKey(keyName: String): SecretKey {
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
        keyStore.load(null)
        // An existing key is reused, so text encrypted earlier can still be decrypted.
        keyStore.getKey(keyName, null)?.let { return it as SecretKey }

        val spec = KeyGenParameterSpec.Builder(
            keyName,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(KEY_SIZE)
            .setUserAuthenticationRequired(true)
            .build()
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE)
        keyGenerator.init(spec)
        return keyGenerator.generateKey()
    }
}
