package cn.renmetix.ones.quotation.security;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with a server's public key.
 */
public class RsaManager {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * Encrypts data with the Base64 X.509 public key, in blocks of the key size less the 11 bytes
     * of PKCS#1 padding, and returns the joined blocks in Base64; null when it can't.
     */
    public static String encryptSubByPublicKey(String publicKeyBase64, String data) {
        if (data == null) {
            return null;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(publicKeyBase64, Base64.NO_WRAP)));
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // For RSA the output size is the modulus length, so a 2048-bit key gives 256 - 11 =
            // 245 plain bytes per block.
            int block = cipher.getOutputSize(0) - 11;
            byte[] plain = data.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int at = 0; at < plain.length; at += block) {
                // doFinal resets the cipher for the next block, and each block yields a full
                // key-size output: 300 bytes go in as 245 + 55 and come out as 512.
                out.write(cipher.doFinal(plain, at, Math.min(block, plain.length - at)));
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
