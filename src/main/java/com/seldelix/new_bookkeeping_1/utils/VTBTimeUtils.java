package com.seldelix.new_bookkeeping_1.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the bookkeeping screens. Every pattern is formatted with Locale.CHINA so the
 * digits and lengths do not depend on the device language.
 */
public class VTBTimeUtils {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday must stay first.
     */
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String dateToStrOnPattern(Date date, String pattern) {
        // SimpleDateFormat is not thread-safe, so a new one is made on each call rather than
        // shared.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * The current time in milliseconds.
     */
    public static long currentDateParserLong() {
        return System.currentTimeMillis();
    }

    /**
     * Today as "yyyy/MM/dd", for example "2024/03/01".
     */
    public static String getCurrentTimeG() {
        return dateToStrOnPattern(new Date(), "yyyy/MM/dd");
    }

    /**
     * This month as "yyyy年MM月", for example "2024年03月".
     */
    public static String getCurrentTimeZi() {
        return dateToStrOnPattern(new Date(), "yyyy年MM月");
    }

    /**
     * The day picked in the calendar view as "yyyy/MM/dd". The view's month is 1-12.
     */
    public static String formatCalendarToDateString(com.haibin.calendarview.Calendar calendar) {
        // Zero-padded to match getCurrentTimeG: 2024, 3, 1 gives "2024/03/01", so stored dates
        // sort and compare as text.
        return String.format(Locale.CHINA, "%04d/%02d/%02d", calendar.getYear(), calendar.getMonth(), calendar.getDay());
    }

    /**
     * The weekday of a "yyyy/MM/dd" date, 星期一 to 星期日. An unreadable date gives "".
     */
    public static String formatDate(String date) {
        try {
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            // The parser is lenient by default, so "2024/02/30" reads as 1 March rather than
            // failing.
            calendar.setTime(new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).parse(date));
            return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException e) {
            return "";
        }
    }
}
