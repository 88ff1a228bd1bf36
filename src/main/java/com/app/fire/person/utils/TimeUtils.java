/*
 * Date-pattern constants and two formatters that turn epoch milliseconds into text using
 * SimpleDateFormat with Locale.CHINA in the default time zone. Each call builds a new formatter,
 * so no SimpleDateFormat instance is shared between threads.
 */
package com.app.fire.person.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static final String YYYY_MM_D = "yyyy-MM-dd";
    public static final String YYYY_MM_DD = "yyyy.MM.dd";
    public static final String YYYY_MM_D_H_M = "yyyy-MM-dd HH:mm";
    /**
     * Single letters print without zero padding, so 7 seconds appears as 7 rather than 07, and day
     * 5 as 5.
     */
    public static final String YYYY_MM_D_H_M_S = "yyyy-MM-d H:m:s";
    public static final String _MMdd = "MM月dd日";
    public static final String _yyyyMMdd = "yyyy年MM月dd日";
    public static final String _yyyyMMddHMS = "yyyy年MM月dd日 HH:mm:ss";
    public static final String MM_D = "MM-d";

    /**
     * context is not used, and the pattern equals YYYY_MM_D_H_M. If formatting throws, the
     * exception is swallowed and an empty string is returned.
     */
    public static String getTimeByFormatYMDHM(Context context, long time) {
        String ymdhm = "";
        try {
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);// 定义格式，不显示毫秒
            ymdhm = sf.format(new Date(time));
        } catch (Exception e) {
        }
        return ymdhm;
    }

    /**
     * time is epoch milliseconds, formatted with pattern in the default time zone.
     */
    public static String long2String(long time, String pattern) {
        // An invalid pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException, which is not caught here.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
