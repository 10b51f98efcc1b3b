/*
 * Reports prompt errors, or success with optional decrypted text.
 */
package cn.renmetix.ones.lib.tool.biometric

interface BiometricCheckCallback {
    fun onError(errorCode: Int, errString: CharSequence)

    fun onSucceeded(result: String? = null)
}
