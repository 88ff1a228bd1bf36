/*
 * Drives the person tab's screens under Robolectric against the local FireServer. The class rule
 * resets the server's data once per class, so anything one test writes, such as a registered
 * account, stays visible to the later tests. Each test builds an activity, fills its views and
 * clicks. It then uses Net.waitFor to run the main looper until the server's reply shows up as a
 * toast, a list adapter or a popup. The helper user() stores a uid and city in shared preferences
 * and must run before an activity is built.
 */
package com.app.fire.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.fire.R;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.person.activity.AboutActivity;
import com.app.fire.person.activity.AboutUsActivity;
import com.app.fire.person.activity.FeedbackActivity;
import com.app.fire.person.activity.MyAppointment;
import com.app.fire.person.activity.MyQuickPixActivity;
import com.app.fire.person.activity.RegisterActivity;
import com.app.fire.person.model.BaseDataModel;
import com.app.fire.stub.FireServer;
import com.app.fire.testing.Net;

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

/** The person tab's screens that open on their own: register, my snaps, my appointments, about. */
@RunWith(RobolectricTestRunner.class)
public class PersonTabTest {

    /**
     * Reset happens only before the class, not per test, so the two register tests use different
     * phone numbers to avoid colliding.
     */
    @ClassRule
    public static final ExternalResource SERVER = Net.server();


    /**
     * After each test it cancels the activities' Timer fields and slider cycles, then waits at
     * least 300 ms until the server has been quiet for 150 ms. This keeps a late reply or
     * countdown tick out of the next test.
     */
    @Rule

    public final ExternalResource settle = Net.settle();

    private static void user(String uid, String city) {
        SharePrefrenceUtil p = new SharePrefrenceUtil(RuntimeEnvironment.getApplication());
        p.setUid(uid);
        p.setCity(city);
    }

    /**
     * Only the latest toast counts: an earlier matching toast replaced by another one gives false.
     */
    private static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Clicking tv_right opens the city dialog, and row 0 is picked, so the form has a city and
     * phone but an empty code and password.
     */
    private static RegisterActivity registerForm(String phone) {
        final RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        a.findViewById(R.id.tv_right).performClick();
        ListView cities = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_choose_city);
        shadowOf(cities).performItemClick(0);
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        return a;
    }

    /** The code is sent, the button counts down, the account is made; the number then counts as registered. */
    @Test
    public void registerWithSmsCode() {
        String phone = "13900006072";
        final RegisterActivity a = registerForm(phone);
        // Row 0 of the city list is the city name that ends up in tv_right.
        assertEquals("太原", ((TextView) a.findViewById(R.id.tv_right)).getText().toString());
        final Button code = (Button) a.findViewById(R.id.btn_code);
        code.performClick();
        // The countdown text plus the disabled button show the send succeeded, so the server holds
        // a code before smsCode(phone) reads it.
        Net.waitFor(() -> code.getText().toString().startsWith("重新获取(") && !code.isEnabled());
        ((EditText) a.findViewById(R.id.et_code)).setText(FireServer.smsCode(phone));
        ((EditText) a.findViewById(R.id.et_paw)).setText("654321");
        a.findViewById(R.id.btn_register).performClick();
        // On the success toast the screen closes itself, which the next assertion checks.
        Net.waitFor(() -> toast("申请成功"));
        assertTrue(a.isFinishing());

        // The account made above persists in the server for this class run, so asking for a code
        // for the same number is refused.
        RegisterActivity again = registerForm(phone);
        again.findViewById(R.id.btn_code).performClick();
        Net.waitFor(() -> toast("该手机号已注册"));
    }

    /** Harmless mistakes: no code typed, then a wrong code. */
    @Test
    public void registerMistakes() {
        RegisterActivity a = registerForm("13900006073");
        ((EditText) a.findViewById(R.id.et_paw)).setText("654321");
        a.findViewById(R.id.btn_register).performClick();
        // Checked without waitFor: the empty-code toast appears at once, before any server reply.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_code)).setText("000000");
        a.findViewById(R.id.btn_register).performClick();
        // A wrong code still reaches the server; its failure toast leaves the form open.
        Net.waitFor(() -> toast("申请失败"));
        assertFalse(a.isFinishing());
    }

    /** The user's own snaps are listed. */
    @Test
    public void mySnaps() {
        user("u1003", "suozhou");
        MyQuickPixActivity a = Robolectric.buildActivity(MyQuickPixActivity.class).setup().get();
        final ListView list = (ListView) a.findViewById(R.id.listView);
        // getCount here includes header views, which is why the first snap is read at index
        // getHeaderViewsCount(). For example, with one header, getItem(1) is the first data row.
        Net.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        ListAdapter ad = list.getAdapter();
        BaseDataModel first = (BaseDataModel) ad.getItem(list.getHeaderViewsCount());
        assertEquals("楼道堆放杂物", first.describe);
    }

    /** Lectures still ahead go to one list, past ones to the other. */
    @Test
    public void myAppointments() {
        user("u1003", "suozhou");
        MyAppointment a = Robolectric.buildActivity(MyAppointment.class).setup().get();
        final ListView upcoming = (ListView) a.findViewById(R.id.list);
        final ListView past = (ListView) a.findViewById(R.id.list1);
        // Both adapters must exist before row() reads position 0 of each.
        Net.waitFor(() -> upcoming.getAdapter() != null && past.getAdapter() != null);
        assertEquals("家庭消防安全讲座", row(upcoming, R.id.my_topic));
        assertEquals("消防讲座", row(upcoming, R.id.my_type));
        assertEquals("灭火器使用体验", row(past, R.id.my_topic));
        assertEquals("消防体验", row(past, R.id.my_type));
        assertEquals(1, upcoming.getAdapter().getCount());
    }

    /**
     * Inflates row 0 fresh (null convertView) and reads the TextView with the given id.
     */
    private static String row(ListView list, int id) {
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(id)).getText().toString();
    }

    /** Version check, clear cache, about us and feedback from the about screen. */
    @Test
    public void about() {
        user("u1003", "suozhou");
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The update check shows a popup once the reply arrives. With no newer version, the cancel
        // button is hidden and the sure button starts a view of the download URI, compared as a
        // whole string.
        a.findViewById(R.id.tv_update).performClick();
        Net.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("您当前版本已是最新版本，无需更新", ((TextView) pop.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, pop.findViewById(R.id.tv_cancle).getVisibility());
        pop.findViewById(R.id.tv_sure).performClick();
        assertEquals("https://app.example/download/fire.apk?v=1&city=taiyuan",
                shadowOf(a).getNextStartedActivity().getData().toString());

        // Clearing the cache is local: the sure button toasts and dismisses the popup with no
        // waitFor.
        a.findViewById(R.id.tv_clear).performClick();
        PopupWindow clear = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clear.getContentView().findViewById(R.id.tv_sure).performClick();
        assertEquals("已清除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!clear.isShowing());

        // The about-us screen is built from the intent tv_about started, so it receives that
        // intent's extras.
        a.findViewById(R.id.tv_about).performClick();
        Intent us = shadowOf(a).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), us.getComponent().getClassName());
        Activity aboutUs = Robolectric.buildActivity(AboutUsActivity.class, us).setup().get();
        assertEquals("版本号:1.0", ((TextView) aboutUs.findViewById(R.id.tv_version)).getText().toString());

        // The feedback screen is built the same way; submitting waits for the server's success
        // toast, after which it finishes.
        a.findViewById(R.id.tv_problem).performClick();
        Intent fb = shadowOf(a).getNextStartedActivity();
        final FeedbackActivity f = Robolectric.buildActivity(FeedbackActivity.class, fb).setup().get();
        ((EditText) f.findViewById(R.id.et_f)).setText("地图打不开");
        f.findViewById(R.id.btn_f).performClick();
        Net.waitFor(() -> toast("提交成功"));
        assertTrue(f.isFinishing());
    }
}
