package com.app.fire.home.utils;

import com.app.fire.person.utils.TimeUtils;

/**
 * The name the home and known screens use for person.utils.TimeUtils (long2String lives there).
 */
public class TimeUtil extends TimeUtils {
}
