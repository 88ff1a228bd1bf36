package com.app.fire.known;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.fire.home.utils.SharePrefrenceUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helpers for the known tab's screens: the stored user, and list rows as the list draws them. */
public final class Ui {

    static final String DISPATCHER = "R95zktbCZbHcySTjghnLzn";

    private Ui() {
    }

    /** Stores the user as LoginActivity does for these screens. */
    static void login(String uid, String roleIds, int type) {
        SharePrefrenceUtil u = new SharePrefrenceUtil(RuntimeEnvironment.getApplication());
        u.setUid(uid);
        u.setRoleIds(roleIds);
        u.setType(type);
        u.setCity("taiyuan");
    }

    /** The row of the list whose TextView textId reads text (null if none). */
    static View row(ListView list, int textId, String text) {
        ListAdapter a = list.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) {
            View v = a.getView(i, null, list);
            if (text.equals(((TextView) v.findViewById(textId)).getText().toString())) return v;
        }
        return null;
    }

    /** Starts the activity c with i, as far as resumed and shown. */
    public static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** The next activity a started, which must be an expected one. */
    public static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Clicks v and lets the main looper run (ButterKnife's click debounce is reset there). */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps v where a user sees it: v must show, and the tap goes to v or, when v takes no clicks,
     * to the nearest enclosing view that does, as a touch does. Fails when nothing around v takes it.
     */
    public static void tap(View v) {
        if (v.isAttachedToWindow() && !v.isShown()) throw new AssertionError("not shown: " + v);
        for (View t = v; t != null; t = t.getParent() instanceof View ? (View) t.getParent() : null) {
            if (t.getVisibility() != View.VISIBLE) throw new AssertionError("not shown: " + t);
            if (t.isClickable() && t.hasOnClickListeners()) {
                click(t);
                return;
            }
        }
        throw new AssertionError("a tap on " + v + " opens nothing");
    }

    /**
     * Touches the middle of the word that a shown TextView under root reads, as a finger does once it
     * has scrolled the word into view: the window hands the touch to whatever lies under that point.
     */
    public static void touch(View root, String word) {
        if (!shows(root, word)) throw new AssertionError("no word " + word + " shows");
        TextView w = word(root, word);
        w.requestRectangleOnScreen(new Rect(0, 0, w.getWidth(), w.getHeight()), true);
        int[] at = new int[2];
        w.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, at[0] + w.getWidth() / 2f, at[1] + w.getHeight() / 2f, 0);
            w.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a shown TextView under root reads word, with room to be seen. */
    public static boolean shows(View root, String word) {
        TextView w = word(root, word);
        return w != null && w.getWidth() > 0 && w.getHeight() > 0;
    }

    private static TextView word(View v, String word) {
        if (v instanceof TextView && v.isShown() && word.contentEquals(((TextView) v).getText())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView w = word(((ViewGroup) v).getChildAt(i), word);
            if (w != null) return w;
        }
        return null;
    }
}
