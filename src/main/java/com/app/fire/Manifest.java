/*
 * Holds the app's custom permission name as a constant.
 */
package com.app.fire;

public final class Manifest {
    public static final class permission {
		public static final String JPUSH_MESSAGE="com.app.fire.permission.JPUSH_MESSAGE";
    }
}
