/*
 * Persists one boolean under key "welcome" in the "dianping" preferences file; getWelcomeBoolean
 * returns false until something has been stored.
 */
package com.app.fire;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedUntils {
	private static final String FILE_NAEM = "dianping";
	private static final String MODE_NAME = "welcome";
	public static boolean getWelcomeBoolean(Context context) {
		SharedPreferences sp = context.getSharedPreferences(FILE_NAEM, Context.MODE_PRIVATE);
		return sp.getBoolean(MODE_NAME, false);
	}

	public static void putWelcomeBoolean(Context context, boolean isFirst) {
		SharedPreferences sp = context.getSharedPreferences(FILE_NAEM, Context.MODE_APPEND);
		SharedPreferences.Editor edit = sp.edit();
		edit.putBoolean(MODE_NAME, isFirst);
		// commit writes synchronously and reports success, which is ignored here.
		edit.commit();
	}
}
