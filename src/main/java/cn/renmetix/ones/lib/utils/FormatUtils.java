package cn.renmetix.ones.lib.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Display formatting for money amounts and ratios. Amounts get exactly two decimals, rounded half
 * up, without thousands separators, so the text can be parsed back as a number (e.g. 1234.5 shows
 * as "1234.50"). Negative values keep their minus sign; callers add "+" themselves.
 */
public class FormatUtils {

    private static final String PRICE_PATTERN = "#0.00";

    public static String formatPrice(double value) {
        // A new instance per call, since DecimalFormat is not thread-safe.
        DecimalFormat format = new DecimalFormat(PRICE_PATTERN, DecimalFormatSymbols.getInstance(Locale.US));
        // HALF_UP makes 0.125 show as "0.13" rather than the half-even "0.12".
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    public static String formatPrice(float value) {
        // Widening keeps float error, e.g. 0.1f becomes 0.100000001... before rounding to "0.10".
        return formatPrice((double) value);
    }

    /**
     * Formats a numeric string; null, empty or unparsable text counts as 0 and gives "0.00".
     */
    public static String formatPrice(String value) {
        return formatPrice(parse(value));
    }

    /**
     * Fund totals (available, margin, frozen, profit) use the same two-decimal form as prices.
     */
    public static String formatFundsPrice(double value) {
        return formatPrice(value);
    }

    public static String formatFundsPrice(float value) {
        return formatPrice(value);
    }

    public static String formatFundsPrice(String value) {
        return formatPrice(value);
    }

    /**
     * Formats a ratio with a percent pattern, e.g. 0.4 with "#0.0000%" gives "40.0000%".
     */
    public static String formatPercent(double value, String pattern) {
        // A '%' in the pattern multiplies the value by 100 before formatting.
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    private static double parse(String value) {
        if (value == null) {
            return 0;
        }
        try {
            // trim allows surrounding spaces. Exponent forms parse too, so "1e3" shows as
            // "1000.00".
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
