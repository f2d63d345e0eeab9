package com.quaralix.jiajiaclient.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具. Dates travel as text "yyyy-MM-dd HH:mm:ss" (order times, expiry dates) or
 * "yyyy-MM-dd" (the booking days).
 */
public class TimeUtil {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_MINUTE = "yyyy-MM-dd HH:mm";
    private static final String DATE = "yyyy-MM-dd";

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 毫秒 -> "yyyy-MM-dd HH:mm"
     */
    public static String dateToStampData3(long millis) {
        return format(DATE_MINUTE, new Date(millis));
    }

    /**
     * 毫秒 -> "yyyy-MM-dd HH:mm:ss"
     */
    public static String dateToStampDatas(long millis) {
        return format(DATE_TIME, new Date(millis));
    }

    public static String dateToStampDatas(Date date) {
        return format(DATE_TIME, date);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" -> 秒, the reverse of dateToStampDatas; unreadable text gives 0.
     */
    public static long dateToStampData(String date) {
        try {
            return new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(date).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss", or a bare "yyyy-MM-dd" as the end of that day. Unreadable text
     * gives a date that never comes, so nothing is taken as expired because of it.
     */
    public static Date getDate(String date) {
        try {
            if (date.length() <= DATE.length()) {
                return new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(date + " 23:59:59");
            }
            return new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date(Long.MAX_VALUE);
        }
    }

    /**
     * 当前时间
     */
    public static Date getNewDatas() {
        return new Date();
    }

    /**
     * 今天 "yyyy-MM-dd"
     */
    public static String getNewData() {
        return format(DATE, new Date());
    }

    public static int getHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }
}
