/*
 * Shifts a "yyyy-MM-dd" date by a number of days through a Calendar in the default time zone.
 */
package com.quaralix.jiajiaclient.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * "yyyy-MM-dd" plus days, e.g. ("2024-02-28", 2) -> "2024-03-01". Unreadable text is returned
     * as it is.
     */
    public static String addDay(String date, int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Calendar calendar = Calendar.getInstance();
            // SimpleDateFormat is lenient by default, so "2024-02-30" parses as 2024-03-01 rather
            // than failing.
            calendar.setTime(format.parse(date));
            // A negative days moves the date back, and month and year boundaries roll over.
            calendar.add(Calendar.DAY_OF_MONTH, days);
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }
}
