package cn.renmetix.ones.lib.tool.biometric

/**
 * 加密的Wrapper
 */
data class CipherTextWrapper(
    val cipherText: ByteArray?, val iv: ByteArray?,
)
