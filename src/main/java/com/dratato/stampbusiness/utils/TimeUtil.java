/*
 * Converts between millisecond times, Date objects and formatted text using SimpleDateFormat with
 * the Chinese locale. longToDate formats and then reparses the time, which drops whatever the
 * pattern leaves out.
 */
package com.dratato.stampbusiness.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * 毫秒时间按格式显示，如 longToString(t, "yyyy-MM-dd HH:mm")
     */
    public static String longToString(long millis, String format) {
        return dateToString(new Date(millis), format);
    }

    public static String dateToString(Date date, String format) {
        // A new formatter per call means no SimpleDateFormat instance, which is not thread-safe,
        // is shared.
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * 毫秒时间按格式截取后的日期，如格式 "yyyy-MM-dd" 得到当天零点
     */
    public static Date longToDate(long millis, String format) {
        return stringToDate(longToString(millis, format), format);
    }

    /**
     * 按格式解析日期，解析不了时返回 null
     */
    public static Date stringToDate(String time, String format) {
        if (time == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
