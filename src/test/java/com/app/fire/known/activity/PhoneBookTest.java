/*
 * Checks three phone-book screens for a Taiyuan user. The first is the PhoneBooksActivity tree,
 * which expands from the org to departments to people on item clicks. The second is
 * ContactActivity, a pair of nested expandable lists where a person row starts a dial intent. The
 * third is the search, which opens SearchPhoneActivity. Login goes through
 * YidongBanGongTest.login, which writes uid and city to SharePrefrenceUtil before each activity is
 * built. Rows are read by asking adapters for fresh views, so the checks see adapter data whether
 * or not a row is laid out on screen.
 */
package com.app.fire.known.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.fire.R;
import com.app.fire.known.Ui;
import com.app.fire.testing.Net;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The phone books: the Taiyuan tree (departments, then people), the book of the user's city, and the search; a person's row dials. */
@RunWith(RobolectricTestRunner.class)
public class PhoneBookTest {

    @ClassRule
    public static final ExternalResource SERVER = Net.server();


    @Rule

    public final ExternalResource settle = Net.settle();

    /**
     * Builds row i anew from the adapter and returns its label text. This works for rows that are
     * not on screen, but it throws if the row has no id_treenode_label view.
     */
    static String label(ListView tree, int i) {
        return ((TextView) tree.getAdapter().getView(i, null, tree).findViewById(R.id.id_treenode_label)).getText().toString();
    }

    @Test
    public void treeOpensDownToAPerson() {
        YidongBanGongTest.login("u1001", "taiyuan");
        PhoneBooksActivity book = Robolectric.buildActivity(PhoneBooksActivity.class).setup().get();
        ListView tree = (ListView) book.findViewById(R.id.id_tree);
        // The tree fills asynchronously, so the wait is for at least one row before the top org is
        // read.
        Net.waitFor(() -> tree.getAdapter() != null && tree.getAdapter().getCount() > 0);
        assertEquals("太原支队", label(tree, 0));
        // Clicking the collapsed top org expands it into 1 + 4 rows: itself and four departments.
        shadowOf(tree).performItemClick(0);
        // every row under the top org is a department with its name; people stand under departments
        String[] departments = {"太原支队机关", "迎泽大队", "小店中队", "特勤中队"};
        assertEquals(1 + departments.length, tree.getAdapter().getCount());
        for (int i = 0; i < departments.length; i++) assertEquals(departments[i], label(tree, 1 + i));
        // Expanding department row 1 inserts its person at row 2, which pushes the next department
        // from row 2 to row 3. That is why the next click is on row 3.
        shadowOf(tree).performItemClick(1);
        assertEquals("张调度  13800000001", label(tree, 2));
        shadowOf(tree).performItemClick(3);
        assertEquals("李队员  13800000002", label(tree, 4));
        // Clicking the top org again collapses the whole tree back to its single row.
        shadowOf(tree).performItemClick(0);
        assertEquals(1, tree.getAdapter().getCount());
    }

    @Test
    public void cityBookDialsAPerson() {
        YidongBanGongTest.login("u1001", "taiyuan");
        // Granted before setup so the screen is built with the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ContactActivity book = Robolectric.buildActivity(ContactActivity.class).setup().get();
        ExpandableListView tree = (ExpandableListView) book.findViewById(R.id.expandableListView_Parent);
        Net.waitFor(() -> tree.getExpandableListAdapter() != null);
        // The child view of the outer list's group 0 is itself an ExpandableListView that holds
        // the second level.
        ExpandableListView second = (ExpandableListView) tree.getExpandableListAdapter().getChildView(0, 0, true, null, tree);
        ExpandableListAdapter a = second.getExpandableListAdapter();
        View person = null;
        // Walks every group and child and keeps only the last child view built, so person ends up
        // as the final child of the last group that has children. It stays null if no group has
        // any.
        for (int g = 0; g < a.getGroupCount(); g++) {
            for (int c = 0; c < a.getChildrenCount(g); c++) person = a.getChildView(g, c, false, null, second);
        }
        assertEquals("李队员", ((TextView) person.findViewById(R.id.lblListHeader)).getText().toString());
        Ui.tap(person.findViewById(R.id.lblListHeader));
        Intent dial = shadowOf(book).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());
    }

    @Test
    public void searchAndDial() {
        YidongBanGongTest.login("u1001", "taiyuan");
        ContactActivity book = Robolectric.buildActivity(ContactActivity.class).setup().get();
        ((EditText) book.findViewById(R.id.editText)).setText("李");
        // Ui.touch is given the whole window and the text 搜索. The search's started intent is then
        // used to build SearchPhoneActivity.
        Ui.touch(book.getWindow().getDecorView(), "搜索");
        SearchPhoneActivity found = Robolectric.buildActivity(SearchPhoneActivity.class, shadowOf(book).getNextStartedActivity()).setup().get();
        ListView list = (ListView) found.findViewById(R.id.list1);
        View r = YidongBanGongTest.row(list, 0);
        assertEquals("李队员", ((TextView) r.findViewById(R.id.lblListHeader)).getText().toString());
        // the Taiyuan book's search finds no one of Suozhou (李科长)
        assertEquals(1, list.getAdapter().getCount());
        Ui.tap(r.findViewById(R.id.lblListHeader));
        // The search result row dials the same number as the person row in the city book.
        assertEquals("tel:13800000002", shadowOf(found).getNextStartedActivity().getDataString());
    }
}
