/*
 * Holds a date as year, 0-based month and day of month, with no time of day. It is built from a
 * Calendar or Date read in the default time zone, and turned back into a Date at local midnight.
 * Equality compares the three fields.
 */
package cn.renmetix.ones.uikit.widget.materialcalendarview;

import java.util.Calendar;
import java.util.Date;

/**
 * One day of the calendar: a year, month and day of month, without a time.
 */
public final class CalendarDay {

    private final int year;
    /** 0-based, as in Calendar. */
    private final int month;
    private final int day;

    private CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static CalendarDay today() {
        return from(Calendar.getInstance());
    }

    static CalendarDay from(Calendar calendar) {
        return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The fields are read in the device's default time zone, so the same Date can give a different
     * day on another device.
     */
    static CalendarDay from(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return from(calendar);
    }

    /** This day at midnight, local time. */
    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        // clear drops the time fields, so two calls for one day give equal Dates.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDay)) {
            return false;
        }
        CalendarDay other = (CalendarDay) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        // Months below 12 and days below 32 keep each valid day's code distinct.
        return (year * 12 + month) * 32 + day;
    }
}
