/*
 * String helpers for compact numeric dates and times (yyyyMMdd, HHmmss, yyyyMMddHHmm): they
 * left-pad with zeros, slice fixed positions and insert separators. Alongside them are thin
 * SimpleDateFormat wrappers in the default locale for formatting now or a given millis, and
 * Calendar-based day arithmetic. formatDateTimeStamp hands its parse to TimeUtil.getTimeStamp, so
 * failures there give 0. getLastDay, getDateByString and getStringToDate print the ParseException
 * and fall back to the current time.
 */
package cn.renmetix.ones.lib.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class TimeUtils {

    public static String slashDateTimeFormat = "yyyy-MM-dd/HH:mm";

    /**
     * 输入年月日，返回年月日
     */
    public static String formatDate(String date) {
        StringBuilder dateBuilder = new StringBuilder();
        dateBuilder.append("00000000");
        dateBuilder.append(date);

        // Zero-padding then keeping the last 6 characters yields yyMMdd from a yyyyMMdd input, and
        // "/" at 2 and 5 makes yy/MM/dd; a short input like "5" becomes 00/00/05.
        dateBuilder.delete(0, dateBuilder.length() - 6).insert(2, "/").insert(5, "/");
        return dateBuilder.toString();
    }

    public static String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat(slashDateTimeFormat, Locale.getDefault());

        return format.format(date);
    }

    public static String getLastDay(String date, int day) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        Date curDate = new Date(System.currentTimeMillis());
        try {
            curDate = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar c = Calendar.getInstance();
        c.setTime(curDate);
        // Moves back by day days; if parsing failed, the count is taken from today.
        c.add(Calendar.DATE, -day);
        return format.format(c.getTime());
    }

    public static String getNextDate(String inputDate, int lastDays) {
        return getNextDate(inputDate, lastDays, "yyyyMMdd");
    }

    public static String getToday() {
        return getToday("yyyy-MM-dd");
    }

    public static String getNextDate(String inputDate, int lastDays, String dateFormat) {
        // Reads fixed positions, so the input needs at least 6 characters or substring throws.
        int year = MathUtil.convert2Int(inputDate.substring(0, 4));
        int month = MathUtil.convert2Int(inputDate.substring(4, 6));
        int day = MathUtil.convert2Int(inputDate.substring(6));
        Calendar c = Calendar.getInstance();
        // Calendar is lenient, so month 13 or day 32 roll into the following month or year.
        c.set(year, month - 1, day);
        // Subtracts lastDays, so positive values move earlier and negative ones later.
        c.add(Calendar.DATE, -lastDays);
        return getDateString(c.getTime(), dateFormat);
    }

    public static String getToday(String dateFormat) {
        long milSecond = System.currentTimeMillis();
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat(dateFormat, Locale.getDefault());

        return format.format(date);
    }

    public static String getDateToString(long milSecond, String timeFormat) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat(timeFormat, Locale.getDefault());

        return format.format(date);
    }

    /**
     * 输入年月日，返回年月日
     */
    public static String formatDate(String date, String separator) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }

        StringBuilder dateBuilder = new StringBuilder();
        dateBuilder.append("00000000");
        dateBuilder.append(date);

        // Keeps the last 8 characters (yyyyMMdd); inserting at 7 lands right after MM only when
        // separator is one character.
        dateBuilder.delete(0, dateBuilder.length() - 8).insert(4, separator).insert(7, separator);
        return dateBuilder.toString();
    }

    public static String getLastDay(String date) {
        return getLastDay(date, 1);
    }

	/*
	 * 输入年月日时分秒，返回年月日时分秒
	 */

    public static String formatDateTime(String date) {
        if (TextUtils.isEmpty(date)) {
            return "2018" + "/" + "01" + "/" + "01";
        }

        // Inputs of 12 or more characters give MM/dd HH:mm with the year dropped and the minutes
        // taken from position 10 to the end; inputs of 8 to 11 characters give yyyy/MM/dd; shorter
        // ones are returned as-is.
        if (date.length() >= 12) {
            return date.substring(4, 6) + "/" + date.substring(6, 8) +
                    " " + date.substring(8, 10) + ":" + date.substring(10);
        } else if (date.length() >= 8) {
            return date.substring(0, 4) + "/" + date.substring(4, 6) + "/" + date.substring(6, 8);
        }

        return date;
    }

    public static long formatDateTimeStamp(String date) {
        String yearStr = "2018";
        String monthStr = "01";
        String dayStr = "01";
        String hourStr = "00";
        String minuteStr = "00";

        // Empty or shorter-than-8 input keeps the defaults; an unparseable result gives 0 through
        // TimeUtil.getTimeStamp.
        if (!TextUtils.isEmpty(date)) {
            // In the 12-char branch the year is read from the first 4 characters, like the 8-char
            // branch.
            if (date.length() >= 12) {
                yearStr = date.substring(0, 4);
                monthStr = date.substring(4, 6);
                dayStr = date.substring(6, 8);

                hourStr = date.substring(8, 10);
                minuteStr = date.substring(10);
            } else if (date.length() >= 8) {
                yearStr = date.substring(0, 4);
                monthStr = date.substring(4, 6);
                dayStr = date.substring(6, 8);

                hourStr = "00";
                minuteStr = "00";
            }
        }

        return TimeUtil.getTimeStamp(yearStr + monthStr + dayStr + " " + hourStr + ":" + minuteStr,
                "yyyyMMdd HH:mm");
    }

    public static String formatTime(String time) {
        // Strings that already contain a colon are treated as formatted and returned unchanged.
        if (!TextUtils.isEmpty(time) && time.contains(":")) {
            return time;
        }

        StringBuilder dateBuilder = new StringBuilder();
        dateBuilder.append("000000");
        dateBuilder.append(time);

        // Keeps the last 6 digits as HHmmss: "93000" becomes "000000093000", is cut to "093000"
        // and becomes "09:30:00".
        dateBuilder.delete(0, dateBuilder.length() - 6).insert(2, ":").insert(5, ":");
        return dateBuilder.toString();
    }

    public static String getCurDate(String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }

    public static Date getDateByString(String strDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        Date curDate = new Date();
        try {
            curDate = format.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return curDate;
    }

    public static String getDateString(Date date, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return dateFormat.format(date);
    }

    public static String getFullToday() {
        String dateFormat = "yyyy-MM-dd HH:mm:ss";
        return getToday(dateFormat);
    }

    public static String getStrTime(String cc_time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd hh:mm", Locale.getDefault());
        // cc_time must be decimal epoch millis; non-numeric text makes Long.valueOf throw
        // NumberFormatException.
        long lcc_time = Long.valueOf(cc_time);
        String re_StrTime = sdf.format(new Date(lcc_time));
        return re_StrTime;
    }

    public static long getStringToDate(String dateString, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        Date date = new Date();
        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // On a parse failure, date keeps its initial value, so the current time's millis are
        // returned.
        return date.getTime();
    }

    public static double getTimeDifference(String cpre_sub_time, String cpre_end_time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        Date date_sub = null;
        try {
            date_sub = format.parse(cpre_sub_time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date date_end = null;
        try {
            date_end = format.parse(cpre_end_time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar c_sub = new GregorianCalendar();
        Calendar c_end = new GregorianCalendar();
        c_sub.setTime(date_sub);
        c_end.setTime(date_end);
        long lc_sub = c_sub.getTimeInMillis();
        long lc_end = c_end.getTimeInMillis();
        // Whole days between two yyyyMMdd dates, truncated toward zero and widened to double, so
        // one day apart gives 1.0.
        long dc_day = (lc_end - lc_sub) / (1000 * 60 * 60 * 24);

        return dc_day;
    }

    /**
     * 获取当前的时间戳
     *
     * @return 返回 long 类型的时间戳
     */
    public long getCurTimeLong() {
        return System.currentTimeMillis();
    }

}
