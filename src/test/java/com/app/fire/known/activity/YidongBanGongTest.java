package com.app.fire.known.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.fire.R;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.testing.Net;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mobile-office jobs, each started from the menu screen the internal-affairs page opens. */
@RunWith(RobolectricTestRunner.class)
public class YidongBanGongTest {

    @ClassRule
    public static final ExternalResource SERVER = Net.server();

    /** ButterKnife's click listeners ignore clicks until a posted runnable re-enables them. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void login(String uid, String city) {
        SharePrefrenceUtil p = new SharePrefrenceUtil(RuntimeEnvironment.getApplication());
        p.setUid(uid);
        p.setCity(city);
    }

    static <T extends Activity> T click(Activity from, int id, Class<T> next) {
        tap(from, id);
        Intent it = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), it.getComponent().getClassName());
        return Robolectric.buildActivity(next, it).setup().get();
    }

    static View row(ListView list, int i) {
        Net.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > i);
        return list.getAdapter().getView(i, null, list);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** In the approver picker, taps the person row named name and returns the picker's result. */
    static Intent pick(String name) {
        YDBGPeople people = Robolectric.buildActivity(YDBGPeople.class).setup().get();
        ExpandableListView tree = (ExpandableListView) people.findViewById(R.id.expandableListView_Parent);
        Net.waitFor(() -> tree.getExpandableListAdapter() != null);
        for (int h = 0; h < tree.getExpandableListAdapter().getGroupCount(); h++) {
        ExpandableListView second = (ExpandableListView) tree.getExpandableListAdapter().getChildView(h, 0, true, null, tree);
        ExpandableListAdapter a = second.getExpandableListAdapter();
        for (int g = 0; g < a.getGroupCount(); g++) {
            View v = a.getGroupView(g, false, null, second);
            if (name.equals(((TextView) v.findViewById(R.id.lblListHeader)).getText().toString())) {
                v.findViewById(R.id.call_layout).performClick();
            }
            for (int c = 0; c < a.getChildrenCount(g); c++) {
                View cv = a.getChildView(g, c, false, null, second);
                if (name.equals(((TextView) cv.findViewById(R.id.lblListHeader)).getText().toString())) {
                    cv.findViewById(R.id.call_layout).performClick();
                }
            }
        }
        }
        assertEquals(20, shadowOf(people).getResultCode());
        return shadowOf(people).getResultIntent();
    }

    /** J42 through the real screens: a leave request of `days` days to the approver picked by name. */
    static ShenQingActivity applyLeave(String approver, String days) {
        YidongBanGongAcitivity menu = Robolectric.buildActivity(YidongBanGongAcitivity.class).setup().get();
        QingjiaHistoryAcitivity history = click(menu, R.id.bt_qingjia, QingjiaHistoryAcitivity.class);
        ShenQingActivity form = click(history, R.id.tv_qingjia, ShenQingActivity.class);
        tap(form, R.id.tv_type);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_shijia).performClick();
        tap(form, R.id.bt_chuli);
        assertEquals(YDBGPeople.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        shadowOf(form).receiveResult(new Intent(form, YDBGPeople.class), 20, pick(approver));
        ((EditText) form.findViewById(R.id.tv_time)).setText(days);
        ((EditText) form.findViewById(R.id.tv_yuanying)).setText("家中有事");
        tap(form, R.id.bt_tijiao);
        Net.waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        return form;
    }

    @Test
    public void j42_leaveRequestReachesThePickedApprover() {
        login("u1001", "taiyuan");
        ShenQingActivity form = applyLeave("李队员", "3");
        assertEquals("事假", text(form, R.id.tv_type));
        assertEquals("李队员", text(form, R.id.bt_chuli));
        assertTrue(form.isFinishing());
        // the approver picked on a third-level row (which hands back a phone) sees the request
        login("u1002", "taiyuan");
        YidongBanGongAcitivity menu = Robolectric.buildActivity(YidongBanGongAcitivity.class).setup().get();
        ShenpiHistoryAcitivity todo = click(menu, R.id.bt_shenbi, ShenpiHistoryAcitivity.class);
        View r = row((ListView) todo.findViewById(R.id.list), 0);
        assertEquals("张调度", ((TextView) r.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("3 天", ((TextView) r.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void j43_myRequestAndItsTrail() {
        login("u1002", "taiyuan");
        applyLeave("张调度", "5");
        YidongBanGongAcitivity menu = Robolectric.buildActivity(YidongBanGongAcitivity.class).setup().get();
        QingjiaHistoryAcitivity history = click(menu, R.id.bt_qingjia, QingjiaHistoryAcitivity.class);
        View r = row((ListView) history.findViewById(R.id.list), 0);
        assertEquals("5", ((TextView) r.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("审批中", ((TextView) r.findViewById(R.id.tv_chuli)).getText().toString());
        r.findViewById(R.id.ry).performClick();
        Intent it = shadowOf(history).getNextStartedActivity();
        LookQingjia look = Robolectric.buildActivity(LookQingjia.class, it).setup().get();
        Net.waitFor(() -> "李队员".equals(text(look, R.id.tv_name)));
        assertEquals("家中有事", text(look, R.id.tv_text));
        View step = row((ListView) look.findViewById(R.id.list), 0);
        assertEquals("张调度", ((TextView) step.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void j44_approveARequest() {
        login("u1002", "taiyuan");
        applyLeave("张调度", "7");
        login("u1001", "taiyuan");
        YidongBanGongAcitivity menu = Robolectric.buildActivity(YidongBanGongAcitivity.class).setup().get();
        ShenpiHistoryAcitivity todo = click(menu, R.id.bt_shenbi, ShenpiHistoryAcitivity.class);
        row((ListView) todo.findViewById(R.id.list), 0).findViewById(R.id.ry).performClick();
        ShenpiAcitivity sp = Robolectric.buildActivity(ShenpiAcitivity.class, shadowOf(todo).getNextStartedActivity()).setup().get();
        Net.waitFor(() -> "7".equals(text(sp, R.id.tv_tian)));
        assertEquals("李队员", text(sp, R.id.tv_name));
        ((CheckBox) sp.findViewById(R.id.yes1)).setChecked(true);
        tap(sp, R.id.bt_send);
        Net.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        login("u1002", "taiyuan");
        QingjiaHistoryAcitivity history = Robolectric.buildActivity(QingjiaHistoryAcitivity.class).setup().get();
        assertEquals("同意", ((TextView) row((ListView) history.findViewById(R.id.list), 0).findViewById(R.id.tv_chuli)).getText().toString());
    }
}
