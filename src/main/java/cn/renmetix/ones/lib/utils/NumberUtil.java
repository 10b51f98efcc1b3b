package cn.renmetix.ones.lib.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Number checks for user input.
 */
public class NumberUtil {

    private static final int[] ID_CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CARD_CHECK_CODES = "10X98765432";

    /**
     * Whether the text is a valid 18-digit mainland resident identity card number: 17 digits with
     * a real yyyyMMdd birth date at positions 7-14, then the ISO 7064 MOD 11-2 check character
     * (0-9 or X, either case).
     */
    public static boolean isLegalIdCard(String idCard) {
        // matches() covers the whole string, so X is accepted only as the 18th character.
        if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // A date that does not exist, such as 19900230, fails here instead of rolling over into
        // March.
        format.setLenient(false);
        try {
            format.parse(idCard.substring(6, 14));
        } catch (Exception e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_CARD_WEIGHTS[i];
        }
        // The remainder picks the check character, e.g. remainder 2 requires X and remainder 0
        // requires 1.
        return Character.toUpperCase(idCard.charAt(17)) == ID_CARD_CHECK_CODES.charAt(sum % 11);
    }
}
