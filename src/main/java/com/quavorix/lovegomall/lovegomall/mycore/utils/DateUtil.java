/*
 * Formats Date values and millisecond timestamps as text with Chinese locale rules in the device's
 * default time zone.
 */
package com.quavorix.lovegomall.lovegomall.mycore.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtil {

    public static String DateToString(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // A new SimpleDateFormat per call avoids sharing that non-thread-safe class; an invalid
        // pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 毫秒时间戳转为 yyyy-MM-dd HH:mm:ss
     */
    public static String DateLongToyyyyMMDDHHmmssString(long time) {
        return DateToString(new Date(time), "yyyy-MM-dd HH:mm:ss");
    }
}
