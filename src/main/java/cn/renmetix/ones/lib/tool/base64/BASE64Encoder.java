package cn.renmetix.ones.lib.tool.base64;

import java.util.Base64;

/**
 * Base64 编码
 */
public class BASE64Encoder {

    public String encode(byte[] bytes) {
        // Standard alphabet with padding and no line breaks. Three bytes give four characters.
        return Base64.getEncoder().encodeToString(bytes);
    }
}
