/*
 * Drives the hall screens that lead off the known tab: each test opens one activity, acts on it,
 * reads the Intent it started and opens the next screen with that Intent. Net.waitFor holds each
 * step whose condition depends on data that arrives after the screen opens. Rows are reached by
 * building adapter views directly and tapping through Ui.tap, so a tap counts only if some
 * enclosing view takes clicks. Preference values such as uid must be committed before the activity
 * that reads them is opened.
 */
package com.app.fire.known;

import static com.app.fire.known.Ui.next;
import static com.app.fire.known.Ui.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.fire.R;
import com.app.fire.known.activity.CopYuanAcitivity;
import com.app.fire.known.activity.TYApiCatListActivity;
import com.app.fire.known.activity.TYFLWebActivity;
import com.app.fire.known.activity.TYFalvFaGuiActivity;
import com.app.fire.known.activity.XunGenActivity;
import com.app.fire.known.activity.XunGenPostActivity;
import com.app.fire.known.activity.XunGengHistoryActivity;
import com.app.fire.known.activity.XundetailsActivity;
import com.app.fire.known.activity.YuAnActivity;
import com.app.fire.known.activity.YuAnListAcitivity;
import com.app.fire.testing.Net;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The hall's screens that lead away from the known tab: laws (Taiyuan), emergency plans, patrol. */
@RunWith(RobolectricTestRunner.class)
public class HallTest {
    @ClassRule
    public static final ExternalResource SERVER = Net.server();

    @Rule
    public final ExternalResource settle = Net.settle();

    /** Clicks and lets ButterKnife's click debouncing reset (it re-enables clicks on the main looper). */
    static void click(android.view.View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the list holds at least one row, then builds the view at pos with no recycled
     * view and taps its child id. Ui.tap walks up from that child to the first view with a click
     * listener, so the row's own listener can answer the tap.
     */
    static void clickRow(final ListView list, int pos, int id) {
        Net.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        Ui.tap(list.getAdapter().getView(pos, null, list).findViewById(id));
    }

    @Test
    public void taiyuanLawsOpenCategoryThenLaw() {
        TYFalvFaGuiActivity cats = open(TYFalvFaGuiActivity.class, null);
        ListView l = (ListView) cats.findViewById(R.id.list);
        // Clicks the first category (position 0, id 0) on the list itself, which must lead to the
        // category list with catid "1".
        l.performItemClick(l.getAdapter().getView(0, null, l), 0, 0);
        Intent i = next(cats, TYApiCatListActivity.class);
        assertEquals("1", i.getStringExtra("catid"));

        TYApiCatListActivity list = open(TYApiCatListActivity.class, i);
        ListView rows = (ListView) list.findViewById(R.id.list);
        clickRow(rows, 0, R.id.tv_1);
        // The count is read after the tap because clickRow has already waited for the adapter to
        // fill; this category is expected to hold two laws.
        assertEquals(2, rows.getAdapter().getCount());
        Intent d = next(list, TYFLWebActivity.class);
        assertEquals("101", d.getStringExtra("detailid"));

        final TYFLWebActivity web = open(TYFLWebActivity.class, d);
        // The law's title arrives after the page opens, so the test waits for the text rather than
        // asserting at once.
        Net.waitFor(() -> ((TextView) web.findViewById(R.id.tv1)).getText().toString().equals("中华人民共和国消防法"));
    }

    @Test
    public void searchPlanAndOpenIt() {
        CopYuanAcitivity search = open(CopYuanAcitivity.class, null);
        // With the search box empty, the button must only show a toast and start nothing.
        click(search.findViewById(R.id.sousuo));
        assertEquals("请输出搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(search).getNextStartedActivity());

        ((EditText) search.findViewById(R.id.editText)).setText(" 化工 ");
        // The text was set with spaces on both sides and the extra must hold it without them, so
        // the term is trimmed before it is passed on.
        click(search.findViewById(R.id.sousuo));
        Intent i = next(search, YuAnListAcitivity.class);
        assertEquals("化工", i.getStringExtra("search"));

        YuAnListAcitivity list = open(YuAnListAcitivity.class, i);
        ListView rows = (ListView) list.findViewById(R.id.list);
        clickRow(rows, 0, R.id.tv_danwei);
        assertEquals(1, rows.getAdapter().getCount());
        Intent p = next(list, YuAnActivity.class);
        assertEquals("https://fire-home.example/open/plan.htm?id=2", p.getStringExtra("url"));

        YuAnActivity plan = open(YuAnActivity.class, p);
        // The plan screen is expected to put a WebView as the first child of its content frame and
        // to load the URL from the extra unchanged.
        assertEquals(p.getStringExtra("url"), shadowOf(firstWebView(plan)).getLastLoadedUrl());
        assertTrue(Net.page(p.getStringExtra("url")).contains("<title>小店化工厂灭火救援预案</title>"));
    }

    /**
     * Takes child 0 of the activity's content frame and casts it, so this throws if that child is
     * not a WebView.
     */
    static WebView firstWebView(Activity a) {
        android.view.ViewGroup content = (android.view.ViewGroup) a.findViewById(android.R.id.content);
        return (WebView) content.getChildAt(0);
    }

    @Test
    public void patrolCheckInThenSeeIt() {
        Context c = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the patrol screen finds uid, phone and name in the 119
        // file when it is created.
        c.getSharedPreferences("119", Context.MODE_PRIVATE).edit().putString("uid", "u1002")
                .putString("phone", "13800000002").putString("name", "李队员").commit();
        XunGenActivity xun = open(XunGenActivity.class, null);
        click(xun.findViewById(R.id.tv_daka));
        assertEquals("请输入巡更点编号", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(xun).getNextStartedActivity());

        ((EditText) xun.findViewById(R.id.editText)).setText("q2");
        click(xun.findViewById(R.id.tv_daka));
        // The post screen is opened with the Intent the patrol screen started after point q2 was
        // entered.
        final XunGenPostActivity post = open(XunGenPostActivity.class, next(xun, XunGenPostActivity.class));
        ((EditText) post.findViewById(R.id.editText)).setText("通道畅通 新");
        click(post.findViewById(R.id.bt_tijiao));
        // The success toast is checked only after the post screen has finished.
        Net.waitFor(() -> post.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Back on the same patrol screen, the record entry must carry the point number typed
        // earlier as sid.
        click(xun.findViewById(R.id.tv_jilu));
        Intent d = next(xun, XundetailsActivity.class);
        assertEquals("q2", d.getStringExtra("sid"));
        final XundetailsActivity details = open(XundetailsActivity.class, d);
        Net.waitFor(() -> ((TextView) details.findViewById(R.id.tv_name)).getText().toString().equals("迎泽宾馆"));

        click(xun.findViewById(R.id.tv_history));
        XunGengHistoryActivity history = open(XunGengHistoryActivity.class, next(xun, XunGengHistoryActivity.class));
        final ListView rows = (ListView) history.findViewById(R.id.list);
        Net.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        boolean found = false;
        // Every row is scanned and the results are ORed, so the new note may sit in any row of the
        // history.
        for (int k = 0; k < rows.getAdapter().getCount(); k++) {
            android.view.View row = rows.getAdapter().getView(k, null, rows);
            found |= viewText(row).contains("通道畅通 新");
        }
        assertTrue(found);
    }

    /**
     * Flattens a view tree to its text: a TextView gives its text, a group gives each child's text
     * followed by '|', and any other view gives an empty string. A group holding TextViews "a" and
     * "b" reads "a|b|".
     */
    static String viewText(android.view.View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) b.append(viewText(g.getChildAt(i))).append('|');
        }
        return b.toString();
    }
}
