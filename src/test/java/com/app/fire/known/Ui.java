package com.app.fire.known;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.fire.home.utils.SharePrefrenceUtil;

import org.robolectric.RuntimeEnvironment;

/** Test helpers for the known tab's screens: the stored user, and list rows as the list draws them. */
final class Ui {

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

    /**
     * Taps v as a finger on it would: v and every view holding it must be shown, and the tap goes to
     * v or, when v takes no clicks, to the nearest view holding it that does (so a row's text opens
     * the row only when the row's clickable container holds it).
     */
    static void tap(View v) {
        View target = null;
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.getVisibility() != View.VISIBLE) throw new AssertionError("not shown: " + p);
            if (target == null && p.isClickable()) target = p;
        }
        if (target == null) throw new AssertionError("nothing takes a tap on " + v);
        click(target);
    }

    /** Clicks v and lets the main looper run (ButterKnife's click debounce is reset there). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
