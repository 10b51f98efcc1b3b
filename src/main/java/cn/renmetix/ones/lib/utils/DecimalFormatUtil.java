package cn.renmetix.ones.lib.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Builds number formats with a fixed count of fraction digits.
 */
public class DecimalFormatUtil {

    /**
     * "#0" followed by accuracy zeros after the point, e.g. 2 gives "#0.00" (3.1 shows as "3.10").
     * Zero or a negative accuracy gives "#0". A new instance each call, since DecimalFormat is not
     * thread-safe.
     */
    public static DecimalFormat getAccuracyDecimalFormat(int accuracy) {
        StringBuilder pattern = new StringBuilder("#0");
        if (accuracy > 0) {
            pattern.append('.');
            for (int i = 0; i < accuracy; i++) {
                pattern.append('0');
            }
        }
        // Locale.US keeps '.' as the separator on every device. Rounding stays at the default
        // half-even, so 0.125 with accuracy 2 gives "0.12".
        return new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.US));
    }
}
