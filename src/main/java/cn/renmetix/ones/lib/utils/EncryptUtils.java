package cn.renmetix.ones.lib.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests for request signing and password fields.
 */
public class EncryptUtils {

    /**
     * Raw 16-byte MD5 digest of data.
     */
    public static byte[] encryptMD5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            // Every Java and Android runtime provides MD5.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The short 16-character MD5: characters 8 to 24 of the 32-character upper-case hex digest of
     * the UTF-8 text. A null text gives "".
     */
    public static String get16ByteMD5(String text) {
        if (text == null) {
            return "";
        }
        byte[] digest = encryptMD5(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // %02X pads each byte to two upper-case hex digits, so 16 bytes give 32 characters.
            // substring then keeps the middle 16.
            hex.append(String.format("%02X", b));
        }
        return hex.substring(8, 24);
    }
}
