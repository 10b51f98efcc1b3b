package cn.renmetix.ones.lib.utils;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Number helpers for the text values that quotes and trade replies carry. Conversions never
 * throw: a null, empty or unparsable string gives 0 (or the given default).
 */
public class MathUtil {

    public static int convertToInt(String value, int defaultValue) {
        try {
            // trim() lets " 42 " parse. A null value throws inside the try, so it also gives the
            // default, and so does a decimal such as "3.5".
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static int convertToInt(String value) {
        return convertToInt(value, 0);
    }

    public static int convert2Int(String value) {
        return convertToInt(value, 0);
    }

    public static long convertToLong(String value) {
        try {
            // A decimal such as "3.5", or a number outside the long range, gives 0.
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static float convert2Float(String value) {
        try {
            // Float.parseFloat also accepts "1e3", "NaN" and "Infinity", so those come back as
            // 1000, NaN and Infinity, not 0.
            return Float.parseFloat(value.trim());
        } catch (Exception e) {
            return 0f;
        }
    }

    public static float convertToFloat(String value) {
        return convert2Float(value);
    }

    public static float toFloat(String value) {
        return convert2Float(value);
    }

    public static double convert2Double(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0d;
        }
    }

    public static double convertToDouble(String value) {
        return convert2Double(value);
    }

    public static double getDouble(String value) {
        return convert2Double(value);
    }

    /**
     * Rounds half up to two decimals, e.g. 3.14159 gives "3.14" and 2 gives "2.00".
     */
    public static String get2Decimal(double value) {
        // Locale.US keeps the dot as decimal separator. A comma locale would give "3,14", which
        // subZeroAndDot does not trim.
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * Shortens a volume or amount with 万 (10^4) or 亿 (10^8) and two decimals, e.g. 123456 gives
     * "12.35万"; below 10000 the number is shown without trailing zeros, e.g. 1234.0 gives "1234".
     */
    public static String getFormatVolumn(double value) {
        // The absolute value picks the unit, so -123456 gives "-12.35万" like its positive twin.
        double abs = Math.abs(value);
        if (abs >= 100000000) {
            // The rounding happens after dividing, e.g. 123456789 gives 1.23456789 and then
            // "1.23亿".
            return get2Decimal(value / 100000000) + "亿";
        } else if (abs >= 10000) {
            return get2Decimal(value / 10000) + "万";
        }
        return subZeroAndDot(get2Decimal(value));
    }

    public static String getFormatVolumn(int value) {
        return getFormatVolumn((double) value);
    }

    public static String getFormatVolumn(float value) {
        return getFormatVolumn((double) value);
    }

    public static String getFormatVolumn(String value) {
        return getFormatVolumn(convert2Double(value));
    }

    /**
     * Drops trailing zeros after the decimal point and then a trailing dot, e.g. "0.500" gives
     * "0.5" and "12.00" gives "12"; strings without a dot are returned unchanged.
     */
    public static String subZeroAndDot(String value) {
        // Without the dot check, an integer string such as "100" would lose its zeros and become
        // "1".
        if (value != null && value.indexOf('.') > 0) {
            value = value.replaceAll("0+$", "");
            value = value.replaceAll("\\.$", "");
        }
        return value;
    }

    /**
     * Shows a ratio as a percentage without trailing zeros, e.g. "0.08" gives "8%" and "0.125"
     * gives "12.5%".
     */
    public static String subZeroAndDotPercent(String ratio) {
        // toPlainString keeps the product out of exponent form, e.g. "0.08" times 100 gives "8.00"
        // and then "8". An unparsable ratio gives "0%".
        return subZeroAndDot(toBigDecimal(ratio).multiply(new BigDecimal(100)).toPlainString()) + "%";
    }

    /**
     * Exact product of a number string and a multiplier, e.g. "2" and 1000 give 2000.
     */
    public static BigDecimal multiplyToBigDecimal(String value, Number multiplier) {
        // The multiplier goes through its decimal text, so a double 0.1 counts as exactly 0.1. A
        // null multiplier throws, while an unparsable value counts as 0.
        return toBigDecimal(value).multiply(new BigDecimal(multiplier.toString()));
    }

    private static BigDecimal toBigDecimal(String value) {
        try {
            // Unlike the float parsers, BigDecimal rejects "NaN" and "Infinity", so they give
            // ZERO.
            return new BigDecimal(value.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }
}
