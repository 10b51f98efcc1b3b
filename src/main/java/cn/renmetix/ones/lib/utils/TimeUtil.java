/*
 * Formats and parses wall-clock date strings and turns them into relative Chinese display labels,
 * along with weekday names and a trade-day calendar. Most display methods parse the input with
 * getTimeStamp and dateTimeFormat, then cut both now and the input down to local midnight by
 * formatting with datePattern and parsing back. The hour gap between the two midnights (0, 24 or
 * 48) picks the label, and older times fall back to getTimeStr with a fixed target pattern.
 * getTimeStamp swallows parse failures and returns 0, while the display methods catch anything
 * else and return the input string unchanged. isTradeDay combines isSpWorkDay, isHoliday and
 * isWeekEnd, and getTradeDayForRecently and isOpeningPeriod build on it.
 */
package cn.renmetix.ones.lib.utils;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;

public class TimeUtil {

    /**
     * Input pattern the display methods expect; being public and non-final, reassigning it changes
     * parsing for every method that reads it.
     */
    public static String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";
    public static String datePattern = "yyyy-MM-dd";

    /**
     * 1000*60*60*24 = 86,400,000, which fits in int before widening to long.
     */
    public static long millisPerDay = 1000 * 60 * 60 * 24;

    /**
     * Invalid patterns give null instead of an exception, so callers that chain into this must
     * allow for null.
     */
    @SuppressLint("SimpleDateFormat")
    public static String getTimeStr(long millis, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            return format.format(new Date(millis));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @param time    日期字符串
     * @param pattern 日期字符串格式
     * @description 获取日期字符串对应的周几
     */
    public static String getWeek(String time, String pattern) {
        // An unparseable string makes getTimeStamp return 0, so the result is the weekday of the
        // epoch in the default zone rather than null.
        long timestamp = getTimeStamp(time, pattern);
        String formatedString = getWeek(timestamp);
        return formatedString;
    }

    public static String getWeek(long timestamp) {
        try {
            String Week = "";
            String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(timestamp));
            // Calendar numbers days 1 (Sunday) to 7 (Saturday); subtracting 1 indexes weekDays
            // from 0, so Sunday maps to 周日.
            int wek = cal.get(Calendar.DAY_OF_WEEK) - 1;
            Week = weekDays[wek];
            return Week;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null date or a bad pattern makes format throw, which is turned into a null result.
     */
    public static String getTimeStr(final Date date, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            return format.format(date);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Parses with oldPattern and reformats with targetPatten; an unparseable time becomes
     * timestamp 0 and is rendered as the epoch, not null.
     */
    public static String getTimeStr(String time, String oldPattern, String targetPatten) {
        long timeStamp = getTimeStamp(time, oldPattern);
        return getTimeStr(timeStamp, targetPatten);
    }

    /**
     * Both strings are yyyyMMdd; the result is bdate minus smdate in whole days, so a later smdate
     * gives a negative count, and a parse failure gives 0 like equal dates.
     */
    public static int daysBetween(String smdate, String bdate) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(smdate));
            long time1 = cal.getTimeInMillis();
            cal.setTime(sdf.parse(bdate));
            long time2 = cal.getTimeInMillis();
            long between_days = (time2 - time1) / (1000 * 3600 * 24);
            return MathUtil.convertToInt(String.valueOf(between_days));
        } catch (Exception ex) {
            return 0;
        }
    }

    public static String getBigVipTime(String time) {
        try {
            long timestamp = getTimeStamp(time, dateTimeFormat);
            String date = getTimeStr(System.currentTimeMillis(), datePattern);
            long todayStamp = getTimeStamp(date, datePattern);
            date = getTimeStr(timestamp, datePattern);
            long dateStamp = getTimeStamp(date, datePattern);
            // Both stamps are local midnights, so the gap is whole days expressed in hours: 0 for
            // today, 24 for yesterday.
            long interval = (todayStamp - dateStamp) / 1000 / 60 / 60;
            if (interval == 0) {
                // Uses the exact elapsed minutes; a same-day time in the future gives a negative
                // value and so also shows 刚刚. Example: 190 minutes ago gives 190/60 = 3, so the
                // label is 3小时前.
                long intervalMinute = (System.currentTimeMillis() - getTimeStamp(time, dateTimeFormat)) / 1000 / 60;
                if (intervalMinute < 5) {
                    time = "刚刚";
                } else if (intervalMinute < 60) {
                    time = intervalMinute + "分钟前";
                } else {
                    time = intervalMinute / 60 + "小时前";
                }
            } else if (interval == 24) {
                // Any gap other than 0 or 24 hours, including future days, falls to the month/day
                // branch below.
                time = "昨天 " + getTimeStr(time, dateTimeFormat, "HH:mm");
            } else {
                time = getTimeStr(time, dateTimeFormat, "MM/dd HH:mm");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 针对聊天时间
     */
    public static String getChatTime(String time) {
        try {
            // Thresholds are elapsed minutes (1440, 2880, 4320 = one, two, three days), not
            // calendar days: a message sent 1200 minutes ago on the previous evening still shows
            // only HH:mm.
            long intervalMinute = (System.currentTimeMillis() - getTimeStamp(time, dateTimeFormat)) / 1000 / 60;
            if (intervalMinute < 1440) {
                time = getTimeStr(time, dateTimeFormat, "HH:mm");
            } else if (intervalMinute < 2880) {
                time = "昨天 " + getTimeStr(time, dateTimeFormat, "HH:mm");
            } else if (intervalMinute < 4320) {
                time = "前天 " + getTimeStr(time, dateTimeFormat, "HH:mm");
            } else {
                time = getTimeStr(time, dateTimeFormat, "MM/dd HH:mm");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 获取当前毫秒时间
     */
    public static long getCurMilliSecond() {
        Calendar cal = Calendar.getInstance();
        return cal.getTimeInMillis();
    }

    public static String getFormatTime(String time) {
        try {
            long currentTime = System.currentTimeMillis();
            long timestamp = getTimeStamp(time, dateTimeFormat);
            String date = getTimeStr(currentTime, datePattern);
            long todayStamp = getTimeStamp(date, datePattern);
            date = getTimeStr(timestamp, datePattern);
            long dateStamp = getTimeStamp(date, datePattern);
            // Same midnight-to-midnight hour gap as in getBigVipTime.
            long interval = (todayStamp - dateStamp) / 1000 / 60 / 60;
            if (interval == 0) {
                long intervalMinute = (System.currentTimeMillis() - getTimeStamp(time, dateTimeFormat)) / 1000 / 60;
                if (intervalMinute < 5) {
                    time = "刚刚";
                } else if (intervalMinute < 60) {
                    time = intervalMinute + "分钟前";
                } else {
                    time = intervalMinute / 60 + "小时前";
                }
            } else if (interval == 24) {
                time = "昨天";
            } else if (interval == 48) {
                time = "前天";
            } else if (getTimeStamp(time, "yyyy") == getTimeStamp(getTimeStr(currentTime, datePattern), "yyyy")) {
                time = getTimeStr(time, dateTimeFormat, "MM/dd");
            } else {
                time = getTimeStr(time, dateTimeFormat, "yy/MM/dd");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Counts days with intervalDays rather than the format-and-reparse midnight approach used by
     * the other display methods.
     */
    public static String getFormatTimeForTrade(String time) {
        try {
            long timestamp = getTimeStamp(time, dateTimeFormat);
            // intervalDays shifts millis by the default zone offset before dividing by a day, so day
            // boundaries are at local midnight; future timestamps (negative interval) are shown as 今天.
            long interval = intervalDays(getCurMilliSecond(), timestamp);
            if (interval == 0 || interval < 0) {
                // Chinese characters are not pattern letters in SimpleDateFormat, so 今天 and 昨天 are
                // copied literally into the output.
                time = getTimeStr(time, dateTimeFormat, "今天 HH:mm:ss");
            } else if (interval == 1) {
                time = getTimeStr(time, dateTimeFormat, "昨天 HH:mm:ss");
            } else {
                time = getTimeStr(time, dateTimeFormat, "MM/dd");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Like getFormatTime but always shows the clock time, uses hyphens and has no minutes-ago
     * labels; today is plain HH:mm.
     */
    public static String getFormatTimeNoNow(String time) {
        try {
            long currentTime = System.currentTimeMillis();
            long timestamp = getTimeStamp(time, dateTimeFormat);
            String date = getTimeStr(currentTime, datePattern);
            long todayStamp = getTimeStamp(date, datePattern);
            date = getTimeStr(timestamp, datePattern);
            long dateStamp = getTimeStamp(date, datePattern);
            long interval = (todayStamp - dateStamp) / 1000 / 60 / 60;
            if (interval == 0) {
                time = getTimeStr(time, dateTimeFormat, "HH:mm");
            } else if (interval == 24) {
                time = getTimeStr(time, dateTimeFormat, "昨天 HH:mm");
            } else if (interval == 48) {
                time = getTimeStr(time, dateTimeFormat, "前天 HH:mm");
            } else if (getTimeStamp(time, "yyyy") == getTimeStamp(getTimeStr(currentTime, datePattern), "yyyy")) {
                time = getTimeStr(time, dateTimeFormat, "MM-dd HH:mm");
            } else {
                time = getTimeStr(time, dateTimeFormat, "yy-MM-dd HH:mm");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Same today labels as getFormatTime, but yesterday, the day before and older dates also carry
     * HH:mm and use slashes.
     */
    public static String getFormatTimeWithTime(String time) {
        try {
            long currentTime = System.currentTimeMillis();
            long timestamp = getTimeStamp(time, dateTimeFormat);
            String date = getTimeStr(currentTime, datePattern);
            long todayStamp = getTimeStamp(date, datePattern);
            date = getTimeStr(timestamp, datePattern);
            long dateStamp = getTimeStamp(date, datePattern);
            long interval = (todayStamp - dateStamp) / 1000 / 60 / 60;
            if (interval == 0) {
                long intervalMinute = (System.currentTimeMillis() - getTimeStamp(time, dateTimeFormat)) / 1000 / 60;
                if (intervalMinute < 5) {
                    time = "刚刚";
                } else if (intervalMinute < 60) {
                    time = intervalMinute + "分钟前";
                } else {
                    time = intervalMinute / 60 + "小时前";
                }
            } else if (interval == 24) {
                time = getTimeStr(time, dateTimeFormat, "昨天 HH:mm");
            } else if (interval == 48) {
                time = getTimeStr(time, dateTimeFormat, "前天 HH:mm");
            } else if (getTimeStamp(time, "yyyy") == getTimeStamp(getTimeStr(currentTime, datePattern), "yyyy")) {
                time = getTimeStr(time, dateTimeFormat, "MM/dd HH:mm");
            } else {
                time = getTimeStr(time, dateTimeFormat, "yy/MM/dd HH:mm");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * @description 日期显示
     */
    public static String getLiveDate(String time) {
        try {
            String date = getTimeStr(System.currentTimeMillis(), datePattern);
            long todayStamp = getTimeStamp(date, datePattern);
            date = getTimeStr(getTimeStamp(time, dateTimeFormat), datePattern);
            long dateStamp = getTimeStamp(date, datePattern);
            long interval = (todayStamp - dateStamp) / 1000 / 60 / 60;
            if (interval == 24) {
                time = "昨天";
            } else if (interval == 48) {
                time = "前天";
            } else {
                time = getTimeStr(time, dateTimeFormat, "MM/dd");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * @param time    日期字符串
     * @param pattern 日期字符串格式
     * @description 将日期字符串转成long的日期
     */
    @SuppressLint("SimpleDateFormat")
    public static long getTimeStamp(String time, String pattern) {
        // The constructor sits outside the try, so an invalid pattern throws to the caller; only
        // parse failures, including a null time, are swallowed and leave 0. parse stops after the
        // pattern, so trailing text is ignored.
        DateFormat df = new SimpleDateFormat(pattern);
        long timestamp = 0;
        try {
            timestamp = df.parse(time).getTime();
        } catch (Exception e) {

        }
        return timestamp;
    }

    public static Date getTomorrow(Date date) {
        Calendar c = Calendar.getInstance();
        // Adding to DATE keeps the time of day and rolls over month and year ends.
        c.setTime(date);
        c.add(Calendar.DATE, 1);
        return c.getTime();
    }

    /**
     * 得到最近的交易日.
     * @param isContainCurDay 是否包含系统当天日期
     * @param nextCount 得到接下来N个交易日
     */
    public static List<String> getTradeDayForRecently(boolean isContainCurDay, int nextCount) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        List<String> list = new ArrayList<>();
        Date todayDate = new Date();
        // Today is added first, and only when it is a trade day and isContainCurDay is set.
        if (isTradeDay(todayDate) && isContainCurDay) {
            list.add(format.format(todayDate));
        }
        Date curDate = todayDate;

        for (int i = 1; i <= nextCount; i++) {
            curDate = getTomorrow(curDate);
            if (isTradeDay(curDate)) {
                list.add(format.format(curDate));
            } else {
                // Decrementing i on a non-trade day means the loop ends only after nextCount trade
                // days have been added. Example: with nextCount 2 on a Friday, Saturday and Sunday
                // are skipped and Monday and Tuesday are added; nextCount of 0 or less adds
                // nothing.
                i--;
            }

        }
        return list;
    }

    /**
     * 获取周几
     */
    public static String getWeekXingQi(long timestamp) {
        try {
            String Week = "";
            String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(timestamp));
            // Same Calendar-to-index mapping as getWeek, with 星期 names.
            int wek = cal.get(Calendar.DAY_OF_WEEK) - 1;
            Week = weekDays[wek];
            return Week;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 间隔天数
     * @param millisCur 当前时间毫秒值
     * @param other 被比较时间毫秒值
     */
    public static long intervalDays(long millisCur, long other) {
        // Days are counted from the epoch in the default time zone, so boundaries fall at local
        // midnight.
        long curDay = (millisCur + TimeZone.getDefault().getOffset(millisCur)) / millisPerDay;
        long otherDay = (other + TimeZone.getDefault().getOffset(other)) / millisPerDay;
        // Example: 00:10 local and 23:50 local on the previous day are 20 minutes apart but land
        // in different day buckets, giving 1.
        return curDay - otherDay;
    }

    /**
     * True only when the given millis is strictly later than now; equal instants give false.
     */
    public static boolean isCurTimeAfter(long calendarMillis) {
        Calendar triggerCal = Calendar.getInstance();
        triggerCal.setTimeInMillis(calendarMillis);
        Calendar curTime = Calendar.getInstance();
        if (triggerCal.after(curTime)) {
            return true;
        }
        return false;
    }

    /**
     * True only when the given millis is strictly earlier than now.
     */
    public static boolean isCurTimeBefore(long calendarMillis) {
        Calendar triggerCal = Calendar.getInstance();
        triggerCal.setTimeInMillis(calendarMillis);
        Calendar curTime = Calendar.getInstance();
        if (triggerCal.before(curTime)) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否节假日
     */
    public static boolean isHoliday(DateTime dateTime) {
        List<String> stringList = new ArrayList<>();
        boolean result = false;
        // Each entry is parsed by Joda's DateTime(Object) constructor as an ISO string, and
        // isEqual compares instants, so an entry matches only the same millisecond, not merely the
        // same day.
        for (String string : stringList) {
            DateTime other = new DateTime(string);
            if (dateTime.isEqual(other)) {
                result = true;
                break;
            }
        }
        return result;
    }


    public static boolean isOpeningPeriod() {
        Date date = new Date();
        if (isTradeDay(date)) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            // Hours 9 to 16 inclusive, so 09:00 to 16:59 local time on a trade day.
            if (hour > 8 && hour < 17) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是特殊工作日
     */
    public static boolean isSpWorkDay(DateTime dateTime) {
        List<String> stringList = new ArrayList<>();
        boolean result = false;
        for (String string : stringList) {
            DateTime other = new DateTime(string);
            if (dateTime.isEqual(other)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * 日期时间字符串是否是今天
     */
    public static boolean isToday(String timeStamp) {
        try {
            String curDate = getTimeStr(System.currentTimeMillis(), datePattern);
            // Both sides are reduced to datePattern strings; the null checks cover getTimeStr's
            // null result, and an unparseable input becomes the epoch date.
            String otherDate = getTimeStr(timeStamp, dateTimeFormat, datePattern);
            return curDate != null && otherDate != null && otherDate.equals(curDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 是否是交易日.
     */
    public static <T> boolean isTradeDay(T date) {
        // Joda's DateTime(Object) accepts Date, Calendar, Long, ISO strings and similar, and
        // throws IllegalArgumentException for other types.
        DateTime dateTime = new DateTime(date);
        // A special workday counts as a trade day even on a weekend or holiday; otherwise it must
        // be neither.
        return isSpWorkDay(dateTime) || (!isHoliday(dateTime) && !isWeekEnd(dateTime));
    }

    /**
     * 是否是周末
     */
    public static boolean isWeekEnd(DateTime dateTime) {
        // Joda uses ISO numbering, 1 = Monday to 7 = Sunday, unlike Calendar's 1 = Sunday in
        // getWeek, so 6 and 7 are Saturday and Sunday.
        int day = dateTime.dayOfWeek().get();
        if (day == 6 || day == 7) {
            return true;
        }
        return false;
    }
}
