package com.app.fire.known.utils;

import com.app.fire.person.utils.TimeUtils;

public class CalenderRemindUtil {

    /**
     * time is epoch milliseconds, formatted with pattern.
     */
    public static String timeStamp(long time, String pattern) {
        return TimeUtils.long2String(time, pattern);
    }
}
