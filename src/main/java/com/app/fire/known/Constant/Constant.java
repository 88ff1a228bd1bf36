/*
 * Shared string constants; each value is its own name in lower case.
 */
package com.app.fire.known.Constant;

public class Constant {
    public static final String USER_ID = "user_id";
    public static final String LAST_STEPS_UPLOAD  = "last_steps_upload";
    public static final String CURRENT_STEPS  = "current_steps";
}
