/*
 * Checks TimeUtil's trade-day rules and TimeUtils' arithmetic and formatting on yyyyMMdd strings.
 * The trade-day cases use a Saturday, the Sunday after it and the following Monday.
 */
package cn.renmetix.ones.lib

import cn.renmetix.ones.AppTest
import cn.renmetix.ones.lib.utils.TimeUtil
import cn.renmetix.ones.lib.utils.TimeUtils
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TimeRulesTest : AppTest() {

    @Test
    fun tradeDaysSkipWeekends() {
        assertFalse(TimeUtil.isTradeDay(DateTime(2024, 3, 16, 10, 0).toDate()))
        assertFalse(TimeUtil.isTradeDay(DateTime(2024, 3, 17, 10, 0).toDate()))
        assertTrue(TimeUtil.isTradeDay(DateTime(2024, 3, 18, 10, 0).toDate()))

        // Five upcoming trade days are expected, ascending, all after today and none on a weekend;
        // the false argument is passed as it stands.
        val days = TimeUtil.getTradeDayForRecently(false, 5)
        assertEquals(5, days.size)
        assertEquals(days.sorted(), days)
        assertTrue(days.first() > TimeUtils.getToday())
        // Each day is also the assertion message, so a failure names the day.
        days.forEach { assertFalse(it, TimeUtil.isWeekEnd(DateTime(it))) }
    }

    @Test
    fun tradingDatesMoveAcrossMonthsAndLeapDays() {
        assertEquals("20240229", TimeUtils.getLastDay("20240301"))
        // This counts calendar days, not trade days: three back from a Wednesday crosses the year
        // end and lands on a Sunday.
        assertEquals("20231231", TimeUtils.getLastDay("20240103", 3))
        // getNextDate counts backwards: -1 gives the following day across the leap day, and 5 on
        // the next line gives five days earlier.
        assertEquals("20240301", TimeUtils.getNextDate("20240229", -1))
        assertEquals("2024-03-15", TimeUtils.getNextDate("20240320", 5, "yyyy-MM-dd"))
    }

    @Test
    fun statementDatesAreFormatted() {
        assertEquals("2024-03-15", TimeUtils.formatDate("20240315", "-"))
        // With no separator the shape is a two-digit year, month and day joined by slashes; null
        // gives an empty string.
        assertEquals("24/03/15", TimeUtils.formatDate("20240315"))
        assertEquals("", TimeUtils.formatDate(null, "-"))
        assertEquals("2024-03-15", TimeUtils.getDateString(TimeUtils.getDateByString("20240315"), "yyyy-MM-dd"))
    }
}
