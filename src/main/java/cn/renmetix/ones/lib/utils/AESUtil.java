package cn.renmetix.ones.lib.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with one fixed 128-bit key, used for the session id shared with the
 * web pages. Callers Base64 the encrypted bytes themselves; both methods return null on failure.
 */
public class AESUtil {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * 16 bytes, so AES-128; the web side must use the same key.
     */
    private static final byte[] KEY = "RenmetixOnesAppK".getBytes(StandardCharsets.UTF_8);

    /**
     * Padding is always added, so output is the input rounded up to the next 16 bytes. For
     * example, 16 bytes in give 32 out.
     */
    public static byte[] encrypt(byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reverses encrypt and reads the plain bytes as UTF-8.
     */
    public static String decrypt(byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            // A wrong key or damaged data usually fails the padding check, which is caught and
            // gives null.
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return null;
        }
    }
}
