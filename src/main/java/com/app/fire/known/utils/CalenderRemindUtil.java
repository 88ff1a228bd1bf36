package com.app.fire.known.utils;

import com.app.fire.person.utils.TimeUtils;

public class CalenderRemindUtil {

    /**
     * time is epoch milliseconds as text, formatted with pattern.
     */
    public static String timeStamp(String time, String pattern) {
        return TimeUtils.long2String(Long.parseLong(time), pattern);
    }
}
