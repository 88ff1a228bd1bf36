/*
 * Runs the mobile-office jobs through the real activities. It covers leave, vehicle and going-out
 * requests with an approver chosen in YDBGPeople, approval and forwarding, dispatching and
 * completing tasks, duty rotas, and the forms' empty-field checks. Static helpers log a user in
 * through SharePrefrenceUtil, tap a view and drain the main looper, build the activity a tap
 * started, and wait for list rows; PhoneBookTest reuses login and row. Many tests switch users
 * partway through. They submit as one user, log in as another, and only then build the screen that
 * must read the second user's view. The approver picker is never returned from for real: it is
 * built alone, tapped, and its result intent is handed to the form with receiveResult.
 */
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
import com.app.fire.known.Ui;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.testing.Net;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The mobile-office jobs, each started from the menu screen the internal-affairs page opens. */
@RunWith(RobolectricTestRunner.class)
public class YidongBanGongTest {

    /**
     * One resource shared by every test in the class, as JUnit applies a ClassRule once around it.
     */
    @ClassRule
    public static final ExternalResource SERVER = Net.server();


    /**
     * Applied around each test separately.
     */
    @Rule

    public final ExternalResource settle = Net.settle();

    /** ButterKnife's click listeners ignore clicks until a posted runnable re-enables them. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Drains the main looper after the click. Posted work then runs, and the view's ButterKnife
     * listener is re-enabled for the next click.
     */
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes uid and city to the app's SharePrefrenceUtil. Only screens built afterwards are
     * relied on to see the new user; a screen built earlier is made to reload by calling getlist
     * on it.
     */
    static void login(String uid, String city) {
        SharePrefrenceUtil p = new SharePrefrenceUtil(RuntimeEnvironment.getApplication());
        p.setUid(uid);
        p.setCity(city);
    }

    /**
     * Taps, asserts the started intent targets next, then builds next from that same intent so its
     * extras pass through. If the tap starts nothing, the intent is null and the component lookup
     * throws.
     */
    static <T extends Activity> T click(Activity from, int id, Class<T> next) {
        tap(from, id);
        Intent it = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), it.getComponent().getClassName());
        return Robolectric.buildActivity(next, it).setup().get();
    }

    static View row(ListView list, int i) {
        // Lists fill asynchronously, so this waits until the adapter has more than i rows before
        // building row i fresh.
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
        // Every outer group is searched, so a name under any department can be picked.
        for (int h = 0; h < tree.getExpandableListAdapter().getGroupCount(); h++) {
        ExpandableListView second = (ExpandableListView) tree.getExpandableListAdapter().getChildView(h, 0, true, null, tree);
        ExpandableListAdapter a = second.getExpandableListAdapter();
        for (int g = 0; g < a.getGroupCount(); g++) {
            View v = a.getGroupView(g, false, null, second);
            if (name.equals(((TextView) v.findViewById(R.id.lblListHeader)).getText().toString())) {
                Ui.tap(v.findViewById(R.id.lblListHeader));
            }
            for (int c = 0; c < a.getChildrenCount(g); c++) {
                View cv = a.getChildView(g, c, false, null, second);
                if (name.equals(((TextView) cv.findViewById(R.id.lblListHeader)).getText().toString())) {
                    Ui.tap(cv.findViewById(R.id.lblListHeader));
                }
            }
        }
        }
        assertEquals(20, shadowOf(people).getResultCode());
        return shadowOf(people).getResultIntent();
    }

    /** Through the real screens: a leave request of `days` days to the approver picked by name. */
    static ShenQingActivity applyLeave(String approver, String days) {
        YidongBanGongAcitivity menu = Robolectric.buildActivity(YidongBanGongAcitivity.class).setup().get();
        QingjiaHistoryAcitivity history = click(menu, R.id.bt_qingjia, QingjiaHistoryAcitivity.class);
        ShenQingActivity form = click(history, R.id.tv_qingjia, ShenQingActivity.class);
        tap(form, R.id.tv_type);
        // The dialog row is clicked without a tap helper, and the type text is only read later by
        // the caller.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_shijia).performClick();
        tap(form, R.id.bt_chuli);
        assertEquals(YDBGPeople.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // Feeds the picker's result back as if YDBGPeople had finished with code 20.
        shadowOf(form).receiveResult(new Intent(form, YDBGPeople.class), 20, pick(approver));
        ((EditText) form.findViewById(R.id.tv_time)).setText(days);
        ((EditText) form.findViewById(R.id.tv_yuanying)).setText("家中有事");
        tap(form, R.id.bt_tijiao);
        // Submission is asynchronous, so the success toast is polled.
        Net.waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        return form;
    }

    /** The approver picker lists the members of the user's own department. */
    @Test
    public void ownDepartmentListsItsMembers() {
        login("u1002", "taiyuan");
        YDBGPeople people = Robolectric.buildActivity(YDBGPeople.class).setup().get();
        ExpandableListView tree = (ExpandableListView) people.findViewById(R.id.expandableListView_Parent);
        Net.waitFor(() -> tree.getExpandableListAdapter() != null);
        // Group 0's first child is the user's own department. For u1002 it holds exactly one
        // member, 李队员.
        ExpandableListView own = (ExpandableListView) tree.getExpandableListAdapter().getChildView(0, 0, true, null, tree);
        ExpandableListAdapter a = own.getExpandableListAdapter();
        assertEquals(1, a.getGroupCount());
        assertEquals("李队员", ((TextView) a.getGroupView(0, false, null, own).findViewById(R.id.lblListHeader)).getText().toString());
    }

    /** Each row of the leave-type picker reports the leave it is named for. */
    @Test
    public void leaveTypeRowsReportTheirOwnLeave() {
        login("u1001", "taiyuan");
        ShenQingActivity form = Robolectric.buildActivity(ShenQingActivity.class).setup().get();
        int[] rows = {R.id.tv_hunjia, R.id.tv_bingjia};
        String[] leave = {"婚假", "病假"};
        for (int i = 0; i < 2; i++) {
            // The dialog is opened again on each pass, and the type view is read straight after
            // the row click.
            tap(form, R.id.tv_type);
            ShadowDialog.getLatestDialog().findViewById(rows[i]).performClick();
            assertEquals(leave[i], text(form, R.id.tv_type));
        }
    }

    @Test
    public void leaveRequestReachesThePickedApprover() {
        login("u1001", "taiyuan");
        ShenQingActivity form = applyLeave("李队员", "3");
        assertEquals("事假", text(form, R.id.tv_type));
        assertEquals("李队员", text(form, R.id.bt_chuli));
        // A successful submit finishes the form.
        assertTrue(form.isFinishing());
        // the approver picked on a third-level row (which hands back a phone) sees the request
        login("u1002", "taiyuan");
        YidongBanGongAcitivity menu = Robolectric.buildActivity(YidongBanGongAcitivity.class).setup().get();
        ShenpiHistoryAcitivity todo = click(menu, R.id.bt_shenbi, ShenpiHistoryAcitivity.class);
        // u1002's to-do list shows the applicant 张调度 (u1001) with the days plus the unit 天.
        View r = row((ListView) todo.findViewById(R.id.list), 0);
        assertEquals("张调度", ((TextView) r.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("3 天", ((TextView) r.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void myRequestAndItsTrail() {
        login("u1002", "taiyuan");
        applyLeave("张调度", "5");
        YidongBanGongAcitivity menu = Robolectric.buildActivity(YidongBanGongAcitivity.class).setup().get();
        QingjiaHistoryAcitivity history = click(menu, R.id.bt_qingjia, QingjiaHistoryAcitivity.class);
        View r = row((ListView) history.findViewById(R.id.list), 0);
        // The applicant's own history shows the days without a unit, and the status 审批中 while
        // pending.
        assertEquals("5", ((TextView) r.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("审批中", ((TextView) r.findViewById(R.id.tv_chuli)).getText().toString());
        // Tapping the type opens LookQingjia. Its applicant name fills in later, so that name is
        // what the test waits on.
        Ui.tap(r.findViewById(R.id.tv_type));
        Intent it = shadowOf(history).getNextStartedActivity();
        LookQingjia look = Robolectric.buildActivity(LookQingjia.class, it).setup().get();
        Net.waitFor(() -> "李队员".equals(text(look, R.id.tv_name)));
        assertEquals("家中有事", text(look, R.id.tv_text));
        // The trail's first step names the approver, 张调度.
        View step = row((ListView) look.findViewById(R.id.list), 0);
        assertEquals("张调度", ((TextView) step.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void approveARequest() {
        login("u1002", "taiyuan");
        applyLeave("张调度", "7");
        // After u1002 applies, the login switches to the approver u1001 before the to-do screen is
        // built.
        login("u1001", "taiyuan");
        YidongBanGongAcitivity menu = Robolectric.buildActivity(YidongBanGongAcitivity.class).setup().get();
        ShenpiHistoryAcitivity todo = click(menu, R.id.bt_shenbi, ShenpiHistoryAcitivity.class);
        Ui.tap(row((ListView) todo.findViewById(R.id.list), 0).findViewById(R.id.tv_name));
        ShenpiAcitivity sp = Robolectric.buildActivity(ShenpiAcitivity.class, shadowOf(todo).getNextStartedActivity()).setup().get();
        // Waits until the request has loaded, which shows as the day count 7.
        Net.waitFor(() -> "7".equals(text(sp, R.id.tv_tian)));
        assertEquals("李队员", text(sp, R.id.tv_name));
        ((CheckBox) sp.findViewById(R.id.yes1)).setChecked(true);
        // With yes1 ticked and no one to forward to, sending succeeds with 上传成功.
        tap(sp, R.id.bt_send);
        Net.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        login("u1002", "taiyuan");
        // The applicant's history is built fresh after switching back, and its first row now reads
        // 同意.
        QingjiaHistoryAcitivity history = Robolectric.buildActivity(QingjiaHistoryAcitivity.class).setup().get();
        assertEquals("同意", ((TextView) row((ListView) history.findViewById(R.id.list), 0).findViewById(R.id.tv_chuli)).getText().toString());
    }

    /** A dispatch through the real screens: the task goes to the first person listed. */
    static DoDistributedAcitivity dispatch(String task) {
        // Opens the dispatch screen and requires 李队员 as the first person listed. It ticks that
        // person's checkBox1, types the task and submits with sousuo. The screen is returned so
        // the caller can go on from its tv_right.
        YidongBanGongAcitivity menu = Robolectric.buildActivity(YidongBanGongAcitivity.class).setup().get();
        DoDistributedAcitivity d = click(menu, R.id.tv_paifa, DoDistributedAcitivity.class);
        View r = row((ListView) d.findViewById(R.id.list), 0);
        assertEquals("李队员", ((TextView) r.findViewById(R.id.tv_device_name)).getText().toString());
        r.findViewById(R.id.checkBox1).performClick();
        ((EditText) d.findViewById(R.id.editText)).setText(task);
        tap(d, R.id.sousuo);
        Net.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        return d;
    }

    @Test
    public void dispatchATaskAndSeeIt() {
        login("u1001", "taiyuan");
        // The nanoTime suffix makes the task text unique. Row 0 can then be matched to this run's
        // task rather than to another test's dispatch.
        String task = "检查消防栓" + System.nanoTime();
        WorkListActivity works = click(dispatch(task), R.id.tv_right, WorkListActivity.class);
        View r = row((ListView) works.findViewById(R.id.list), 0);
        assertEquals(task, ((TextView) r.findViewById(R.id.tv_danwei)).getText().toString());
        Ui.tap(r.findViewById(R.id.tv_danwei));
        LookOneWorkAcitivity one = Robolectric.buildActivity(LookOneWorkAcitivity.class, shadowOf(works).getNextStartedActivity()).setup().get();
        Net.waitFor(() -> task.equals(text(one, R.id.tv_text)));
        // A task nobody has completed has no rows in the completion list.
        assertEquals(0, ((ListView) one.findViewById(R.id.list)).getCount());
    }

    @Test
    public void completeMyTask() {
        login("u1001", "taiyuan");
        String task = "整改通道" + System.nanoTime();
        dispatch(task);
        login("u1002", "taiyuan");
        YidongBanGongAcitivity menu = Robolectric.buildActivity(YidongBanGongAcitivity.class).setup().get();
        DistributedListAcitivity todo = click(menu, R.id.tv_daiban, DistributedListAcitivity.class);
        View r = row((ListView) todo.findViewById(R.id.list), 0);
        assertEquals(task, ((TextView) r.findViewById(R.id.tv_danwei)).getText().toString());
        // The row names the issuer, and the intent it opens carries the issuer's id u1001 as
        // "userid".
        assertEquals("派发人: 张调度", ((TextView) r.findViewById(R.id.tv_people)).getText().toString());
        Ui.tap(r.findViewById(R.id.tv_danwei));
        Intent opened = shadowOf(todo).getNextStartedActivity();
        assertEquals("u1001", opened.getStringExtra("userid"));
        GetDistributedActivity get = Robolectric.buildActivity(GetDistributedActivity.class, opened).setup().get();
        assertEquals(task, text(get, R.id.tv_text));
        ((EditText) get.findViewById(R.id.editText)).setText("已整改");
        tap(get, R.id.sousuo);
        Net.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // Rebuilt after submitting, the list shows 完成 in tv_tel.
        DistributedListAcitivity again = Robolectric.buildActivity(DistributedListAcitivity.class).setup().get();
        assertEquals("完成", ((TextView) row((ListView) again.findViewById(R.id.list), 0).findViewById(R.id.tv_tel)).getText().toString());
        // a user with no tasks sees an empty list, not the rows shown before
        login("u1003", "taiyuan");
        // again was built for u1002. After the switch to u1003, getlist reloads it in place, and
        // the count must fall to 0.
        again.getlist();
        Net.waitFor(() -> ((ListView) again.findViewById(R.id.list)).getAdapter().getCount() == 0);
        // the issuer sees who completed it
        login("u1001", "taiyuan");
        WorkListActivity works = Robolectric.buildActivity(WorkListActivity.class).setup().get();
        Ui.tap(row((ListView) works.findViewById(R.id.list), 0).findViewById(R.id.tv_danwei));
        LookOneWorkAcitivity one = Robolectric.buildActivity(LookOneWorkAcitivity.class, shadowOf(works).getNextStartedActivity()).setup().get();
        View done = row((ListView) one.findViewById(R.id.list), 0);
        // The completion list shows the completer, 李队员.
        assertEquals("李队员", ((TextView) done.findViewById(R.id.tv_danwei)).getText().toString());
    }

    @Test
    public void dutyRotaOfEachLevel() {
        login("u1001", "taiyuan");
        YidongBanGongAcitivity menu = Robolectric.buildActivity(YidongBanGongAcitivity.class).setup().get();
        // the screen asks for the Suozhou rota: each level's days go to that city's people of the level
        ZhibanByNameActivity duty = click(menu, R.id.tv_zhongdui, ZhibanByNameActivity.class);
        // The heading text shows that the menu's tv_zhongdui opens the squad-level rota.
        assertEquals("中队本周值班情况", text(duty, R.id.tv_text));
        ListView week = (ListView) duty.findViewById(R.id.list);
        // Waits for all seven days before the loop reads them.
        row(week, 6);
        for (int i = 0; i < 7; i++) {
            // Each of the seven days names one of the three listed people.
            assertTrue(Arrays.asList("韩队员", "杨队员", "朱队员").contains(((TextView) row(week, i).findViewById(R.id.tv2)).getText().toString()));
        }
        assertEquals(7, ((ListView) duty.findViewById(R.id.list1)).getAdapter().getCount());
        // A second tap on the same menu starts a new rota screen for the detachment level.
        ZhibanByNameActivity zhidui = click(menu, R.id.tv_zhidui, ZhibanByNameActivity.class);
        View z = row((ListView) zhidui.findViewById(R.id.list), 0);
        assertTrue(Arrays.asList("赵科员", "孙带班").contains(((TextView) z.findViewById(R.id.tv2)).getText().toString()));
    }

    /** The forms' checks: nothing is sent while a field the code checks is empty. */
    @Test
    public void emptyFieldsAreRefused() {
        login("u1001", "taiyuan");
        // The leave form has days and reason but no type or approver. It is refused with a toast
        // and stays open.
        ShenQingActivity form = Robolectric.buildActivity(ShenQingActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.tv_time)).setText("2");
        ((EditText) form.findViewById(R.id.tv_yuanying)).setText("事由");
        tap(form, R.id.bt_tijiao);
        assertEquals("填写信息不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());

        DoDistributedAcitivity d = Robolectric.buildActivity(DoDistributedAcitivity.class).setup().get();
        // An empty task text is checked first. After text is entered, the missing executor is
        // checked instead.
        tap(d, R.id.sousuo);
        assertEquals("请填写任务说明", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.editText)).setText("任务");
        tap(d, R.id.sousuo);
        assertEquals("请选择任务执行人", ShadowToast.getTextOfLatestToast());

        GetDistributedActivity get = Robolectric.buildActivity(GetDistributedActivity.class).setup().get();
        ((EditText) get.findViewById(R.id.editText)).setText("  ");
        tap(get, R.id.sousuo);
        assertEquals("请填写内容描述", ShadowToast.getTextOfLatestToast());

        ShenpiAcitivity sp = Robolectric.buildActivity(ShenpiAcitivity.class).setup().get();
        ((CheckBox) sp.findViewById(R.id.yes)).setChecked(true);
        // Sending with yes ticked but no approver picked is refused.
        tap(sp, R.id.bt_send);
        assertEquals("请选择审批人", ShadowToast.getTextOfLatestToast());
        ((CheckBox) sp.findViewById(R.id.no)).setChecked(true);
        // With no ticked, tapping tv_people gives its own toast.
        tap(sp, R.id.tv_people);
        assertEquals("请选择上报审批人", ShadowToast.getTextOfLatestToast());
    }

    /** The vehicle and going-out forms send their own type with the row picked in their dialog. */
    @Test
    public void vehicleAndGoingOutRequests() {
        login("u1002", "taiyuan");
        YidongBanGongAcitivity menu = Robolectric.buildActivity(YidongBanGongAcitivity.class).setup().get();
        QingjiaHistoryAcitivity history = click(menu, R.id.bt_qingjia, QingjiaHistoryAcitivity.class);
        int[] buttons = {R.id.tv_paiche, R.id.tv_waichu};
        Class<?>[] forms = {PaiCheAcitiivty.class, WaiChuAcitvity.class};
        String[] types = {"派车", "外出"};
        String[] picked = {"帕萨特", "出差"};
        for (int i = 0; i < 2; i++) {
            // asSubclass turns Class<?> into a Class<? extends Activity>, which click's type bound
            // requires.
            Activity form = click(history, buttons[i], forms[i].asSubclass(Activity.class));
            tap(form, R.id.tv_type);
            // The same row id tv_hunjia yields each form's own entry, 帕萨特 for vehicles and 出差 for
            // going out.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_hunjia).performClick();
            assertEquals(picked[i], text(form, R.id.tv_type));
            tap(form, R.id.bt_chuli);
            shadowOf(form).receiveResult(new Intent(form, YDBGPeople.class), 20, pick("张调度"));
            ((EditText) form.findViewById(R.id.tv_time)).setText("1");
            ((EditText) form.findViewById(R.id.tv_yuanying)).setText("公务");
            tap(form, R.id.bt_tijiao);
            Net.waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
            // Clearing toasts stops the next pass's wait from succeeding on this pass's 申请成功.
            ShadowToast.reset();
            QingjiaHistoryAcitivity mine = Robolectric.buildActivity(QingjiaHistoryAcitivity.class).setup().get();
            // The newest request comes first, and its type is the form's own.
            assertEquals(types[i], ((TextView) row((ListView) mine.findViewById(R.id.list), 0).findViewById(R.id.tv_type)).getText().toString());
        }
    }

    /** Agreeing and forwarding hands the request to the next approver, who sees it in the trail. */
    @Test
    public void forwardToTheNextApprover() {
        login("u1001", "taiyuan");
        // u1001 applies to 李队员, who is u1002, so u1002 holds the first approval.
        applyLeave("李队员", "4");
        login("u1002", "taiyuan");
        ShenpiHistoryAcitivity todo = Robolectric.buildActivity(ShenpiHistoryAcitivity.class).setup().get();
        Ui.tap(row((ListView) todo.findViewById(R.id.list), 0).findViewById(R.id.tv_name));
        ShenpiAcitivity sp = Robolectric.buildActivity(ShenpiAcitivity.class, shadowOf(todo).getNextStartedActivity()).setup().get();
        Net.waitFor(() -> "4".equals(text(sp, R.id.tv_tian)));
        ((CheckBox) sp.findViewById(R.id.yes)).setChecked(true);
        // With yes ticked, tapping tv_people goes on to the picker, whose result is fed in
        // directly.
        tap(sp, R.id.tv_people);
        shadowOf(sp).receiveResult(new Intent(sp, YDBGPeople.class), 20, pick("张调度"));
        assertEquals("张调度", text(sp, R.id.tv_people));
        tap(sp, R.id.bt_send);
        Net.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        login("u1001", "taiyuan");
        ShenpiHistoryAcitivity next = Robolectric.buildActivity(ShenpiHistoryAcitivity.class).setup().get();
        View r = row((ListView) next.findViewById(R.id.list), 0);
        // After forwarding, u1001 sees the request as an approver, still under the applicant 张调度.
        assertEquals("张调度", ((TextView) r.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("4 天", ((TextView) r.findViewById(R.id.tv_time)).getText().toString());
        // a row of the trail opens the same request again
        Ui.tap(r.findViewById(R.id.tv_name));
        Intent opened = shadowOf(next).getNextStartedActivity();
        ShenpiAcitivity again = Robolectric.buildActivity(ShenpiAcitivity.class, opened).setup().get();
        ListView trail = (ListView) again.findViewById(R.id.list);
        Net.waitFor(() -> trail.getAdapter() != null);
        Ui.tap(row(trail, 0).findViewById(R.id.tv_name));
        // The trail row's tap starts a screen whose "sid" matches the one that opened this
        // request.
        assertEquals(opened.getStringExtra("sid"), shadowOf(again).getNextStartedActivity().getStringExtra("sid"));
    }
}
