package cn.renmetix.ones.lib.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formats amounts for display with thousands separators and two decimals.
 */
public class PriceFormatUtil {

    /**
     * E.g. "1234567.8" gives "1,234,567.80"; null or unparsable text counts as 0 and gives "0.00".
     */
    public static String format(String value) {
        // US symbols keep "," and "." whatever the device locale. A new format per call means no
        // DecimalFormat is shared between threads.
        DecimalFormat format = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        // This replaces DecimalFormat's default HALF_EVEN, so 0.125 gives "0.13" and not "0.12".
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(MathUtil.convert2Double(value));
    }
}
