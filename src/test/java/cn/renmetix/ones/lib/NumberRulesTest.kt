/*
 * Pins the number parsing and display rules of MathUtil, FormatUtils, PriceFormatUtil and
 * DecimalFormatUtil. Input that cannot be read becomes zero, and prices and money round half up to
 * two places. Large volumes shrink to 万 or 亿 units. The locale test changes the JVM-wide default
 * locale and puts it back in a finally block.
 */
package cn.renmetix.ones.lib

import cn.renmetix.ones.AppTest
import cn.renmetix.ones.lib.utils.DecimalFormatUtil
import cn.renmetix.ones.lib.utils.FormatUtils
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.lib.utils.PriceFormatUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal
import java.util.Locale

class NumberRulesTest : AppTest() {

    @Test
    fun quoteStringsConvertAndBadOnesReadAsZero() {
        assertEquals(456.78, MathUtil.convert2Double("456.78"), 0.0)
        assertEquals(0.0, MathUtil.convert2Double("--"), 0.0)
        assertEquals(0.0, MathUtil.convert2Double(null), 0.0)
        assertEquals(12, MathUtil.convert2Int("12"))
        // A partial number does not keep its leading digits: "12.5x" gives 0, not 12.
        assertEquals(0, MathUtil.convert2Int("12.5x"))
        // The value is one above 2^53, so a conversion that passed through a double would come
        // back one off.
        assertEquals(9007199254740993L, MathUtil.convertToLong("9007199254740993"))
        assertEquals(3.25f, MathUtil.convert2Float("3.25"), 0f)
    }

    @Test
    fun pricesAndMoneyShowTwoDecimalsRoundedHalfUp() {
        assertEquals("1234.50", FormatUtils.formatPrice(1234.5))
        // Rounding is half up: 0.125 to two places goes to 0.13, where half-even would give 0.12.
        assertEquals("0.13", FormatUtils.formatFundsPrice("0.125"))
        // The double nearest -1.995 lies just inside it and would round to -1.99, so the expected
        // -2.00 means the written digits are rounded.
        assertEquals("-2.00", FormatUtils.formatPrice("-1.995"))
        assertEquals("0.00", FormatUtils.formatPrice("abc"))
        assertEquals("1,234,567.80", PriceFormatUtil.format("1234567.8"))
        assertEquals("40.0000%", FormatUtils.formatPercent(0.4, "#0.0000%"))
    }

    /** Under a comma-decimal locale, prices still format with a point, so they read back as numbers. */
    @Test
    fun pricesKeepTheirDecimalPointUnderACommaLocale() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            assertEquals(-1.5, MathUtil.convert2Double(FormatUtils.formatPrice(-1.5)), 0.0)
            assertEquals("3.10", DecimalFormatUtil.getAccuracyDecimalFormat(2).format(3.1))
        } finally {
            // The default locale is shared by the whole JVM; without this restore, later tests
            // would format with decimal commas.
            Locale.setDefault(locale)
        }
    }

    @Test
    fun volumesAndRatiosAreShortened() {
        assertEquals("1234", MathUtil.getFormatVolumn(1234.0))
        // 123456 / 10000 = 12.3456, shown to two places in 万 units as 12.35.
        assertEquals("12.35万", MathUtil.getFormatVolumn("123456"))
        // 312000000 / 100000000 = 3.12, shown in 亿 units.
        assertEquals("3.12亿", MathUtil.getFormatVolumn(312000000))
        assertEquals("12.5", MathUtil.subZeroAndDot("12.50"))
        assertEquals("12", MathUtil.subZeroAndDot("12.00"))
        assertEquals("8%", MathUtil.subZeroAndDotPercent("0.08"))
        // compareTo ignores scale, so 2000 and 2000.00 both pass, where BigDecimal.equals would
        // not.
        assertEquals(0, BigDecimal("2000").compareTo(MathUtil.multiplyToBigDecimal("2", 1000)))
    }
}
