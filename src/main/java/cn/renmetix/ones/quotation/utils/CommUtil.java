package cn.renmetix.ones.quotation.utils;

/**
 * Helpers for the fixed-width text head of the quote messages.
 */
public class CommUtil {

    private static int seqNo = 0;

    /**
     * The next request serial number, 8 digits, written in the head's sourceSystem field and echoed
     * by the reply.
     */
    public static synchronized String getSeqNo() {
        // Wraps from 99999999 to 0, so the first number is 00000001 and 00000000 appears only
        // after a wrap.
        seqNo = (seqNo + 1) % 100000000;
        return FILL(String.valueOf(seqNo), '0', 8, 1);
    }

    /**
     * Fits value to exactly len characters: align 0 keeps it on the left and pads on the right,
     * any other align pads on the left; a longer value is cut to len.
     */
    public static String FILL(String value, char pad, int len, int align) {
        String text = value == null ? "" : value;
        if (text.length() >= len) {
            return text.substring(0, len);
        }
        StringBuilder padding = new StringBuilder();
        for (int i = text.length(); i < len; i++) {
            padding.append(pad);
        }
        // FILL("42", '0', 8, 1) gives 00000042. A longer value keeps its first len characters.
        return align == 0 ? text + padding : padding + text;
    }
}
