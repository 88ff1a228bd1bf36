/*
 * Drives the legal-documents screens under Robolectric for the Suozhou user: the list loads, a
 * search narrows it, and tapping a title starts the document screen, which loads its own title and
 * text. Each test builds the activity with setup(), finds views by id, and waits with Net.waitFor
 * on the asynchronous loads before asserting. The blank search and the unmatched search each leave
 * a toast, and the blank one leaves the loaded list as it was.
 */
package com.app.fire.known.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.app.fire.R;
import com.app.fire.known.KnownUser;
import com.app.fire.known.Ui;
import com.app.fire.testing.Net;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Legal documents of the user's city, searched, and one opened. */
@RunWith(RobolectricTestRunner.class)
public class LegalDocumentsTest {

    /**
     * JUnit applies a ClassRule once around the whole class, so every test here shares this
     * resource.
     */
    @ClassRule
    public static final ExternalResource SERVER = Net.server();


    /**
     * Unlike SERVER, this rule wraps each test on its own.
     */
    @Rule

    public final ExternalResource settle = Net.settle();

    @Before
    public void suozhouUser() {
        // Runs before each test, so every screen below is built for user u1004 in suozhou.
        KnownUser.login("u1004", "suozhou");
    }

    @Test
    public void searchAndOpenADocument() {
        FalvwenshuActivity activity = Robolectric.buildActivity(FalvwenshuActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.iRecyclerView);
        // The row count is documents plus three other rows, because an unmatched search leaves
        // exactly 3. Here that is two documents, with the first one read at row 2.
        Net.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 + 3);
        assertEquals("临时查封决定书", ((TextView) KnownUser.row(list, 2).findViewById(R.id.tv_title)).getText().toString());

        ((EditText) activity.findViewById(R.id.editText)).setText("限期");
        // The click sends the typed query, and the list shrinks to 1 + 3 rows when one document
        // matches.
        activity.findViewById(R.id.sousuo).performClick();
        Net.waitFor(() -> list.getAdapter().getItemCount() == 1 + 3);
        TextView content = (TextView) KnownUser.row(list, 2).findViewById(R.id.tv_notice_content);
        assertEquals("限期三日内改正消防隐患。", content.getText().toString());

        // The tap starts FlwsLoadActivity instead of showing it. The started intent is read from
        // the shadow and the next screen is built from it by hand, with "fid" f3 carried across.
        Ui.tap(KnownUser.row(list, 2).findViewById(R.id.tv_title));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FlwsLoadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("f3", next.getStringExtra("fid"));
        FlwsLoadActivity doc = Robolectric.buildActivity(FlwsLoadActivity.class, next).setup().get();
        final TextView text = (TextView) doc.findViewById(R.id.tv_content);
        // The content view stays empty until the document arrives, so a non-zero length is the
        // sign that it has loaded.
        Net.waitFor(() -> text.length() > 0);
        assertEquals("责令限期改正通知书", ((TextView) doc.findViewById(R.id.center_titile)).getText().toString());
        assertEquals("限期三日内改正消防隐患。", text.getText().toString());
    }

    @Test
    public void emptyOrUnmatchedSearchIsToldAndKeepsTheList() {
        FalvwenshuActivity activity = Robolectric.buildActivity(FalvwenshuActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.iRecyclerView);
        Net.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 + 3);
        ((EditText) activity.findViewById(R.id.editText)).setText("  ");
        activity.findViewById(R.id.sousuo).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // There is no wait here because the blank query is refused at once, and the list still
        // holds all 2 + 3 = 5 rows.
        assertEquals(5, list.getAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.editText)).setText("不存在的文书");
        activity.findViewById(R.id.sousuo).performClick();
        // The list falls to the 3 non-document rows when nothing matches, and only then is the
        // toast read.
        Net.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("没有相关文书", ShadowToast.getTextOfLatestToast());
    }
}
