/*
 * Robolectric tests of LoginActivity, ForgetPwdActivity and SurePwdActivity against the test
 * server. Screens are filled by typing into their EditTexts and picking a city from the chooser
 * dialog. Tests then wait with Net.waitFor for a toast, for the activity to finish, or for an
 * intent to be started. After success the tests check what was stored in shared preferences
 * through SharePrefrenceUtil. The reset test chains three screens: code check, new password, then
 * a fresh login with it.
 */
package com.app.fire.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.fire.MainActivity;
import com.app.fire.R;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.person.activity.ForgetPwdActivity;
import com.app.fire.person.activity.LoginActivity;
import com.app.fire.person.activity.SurePwdActivity;
import com.app.fire.person.fragment.PersonFragmentBak;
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

/** The person tab's account screens: log in, reset the password, the tab's header and a login used elsewhere. */
@RunWith(RobolectricTestRunner.class)
public class PersonAccountTest {

    /**
     * Static ClassRule: its before and after run once for the whole class.
     */
    @ClassRule
    public static final ExternalResource SERVER = Net.server();


    /**
     * Runs around each test method.
     */
    @Rule

    public final ExternalResource settle = Net.settle();

    /**
     * A new wrapper each call over the application's preferences, so reads always see what the
     * activity under test last wrote.
     */
    private static SharePrefrenceUtil prefs() {
        return new SharePrefrenceUtil(RuntimeEnvironment.getApplication());
    }

    /**
     * Compares with the literal as the receiver, so a null latest toast gives false instead of
     * throwing, and the helper can be polled before any toast is shown.
     */
    private static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** A click, then the main looper runs so ButterKnife's click debouncing lets the next one through. */
    private static void click(AppCompatActivity a, int viewId) {
        a.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void city(AppCompatActivity a, int viewId, int position) {
        // The chooser dialog must be open first, because ShadowDialog.getLatestDialog returns the
        // most recently shown dialog.
        click(a, viewId);
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_choose_city)).performItemClick(position);
    }

    /** Phone, password and city log in over https; the user is kept and MainActivity opens. */
    @Test
    public void logIn() {
        final LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Position 0 in the chooser is the city whose label the next line expects.
        city(a, R.id.tv_city, 0);
        assertEquals("太原", ((TextView) a.findViewById(R.id.tv_city)).getText().toString());
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) a.findViewById(R.id.et_pwd)).setText("123456");
        click(a, R.id.btn_login);
        // The activity finishes only after the server accepts the login, so the stored uid and
        // city are read after this wait.
        Net.waitFor(() -> a.isFinishing());
        assertEquals("u1002", prefs().getUid());
        assertEquals("taiyuan", prefs().getCity());
        // getNextStartedActivity pops the intent, so this checks the first screen the activity
        // started.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Harmless mistakes at login: no city chosen, then a wrong password. */
    @Test
    public void logInMistakes() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) a.findViewById(R.id.et_pwd)).setText("000000");
        click(a, R.id.btn_login);
        // With no city chosen the login is refused locally, so the toast is already there and no
        // wait is needed.
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        city(a, R.id.tv_city, 0);
        click(a, R.id.btn_login);
        // A wrong password is refused by the server, so the toast comes later and must be waited
        // for.
        Net.waitFor(() -> toast("账号或密码错误"));
        assertTrue(!a.isFinishing());
    }

    /** A code to the phone, checked, then the new password is set and works for login. */
    @Test
    public void resetForgottenPassword() {
        String phone = "13800000004";
        ForgetPwdActivity f = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        // This screen's city chooser sits on tv_right; position 2 is the city this phone's account
        // is registered under.
        city(f, R.id.tv_right, 2);
        ((EditText) f.findViewById(R.id.et_phone)).setText(phone);
        f.findViewById(R.id.btn_code).performClick();
        // The test server keeps the code it sent per phone number. Waiting for it means the code
        // request has completed before the form is submitted.
        Net.waitFor(() -> FireServer.smsCode(phone) != null);
        ((EditText) f.findViewById(R.id.et_code)).setText("1");
        f.findViewById(R.id.btn_register).performClick();
        Net.waitFor(() -> toast("验证码错误"));
        // After a failed check, no next screen may be queued.
        assertEquals(null, shadowOf(f).getNextStartedActivity());

        ((EditText) f.findViewById(R.id.et_code)).setText(FireServer.smsCode(phone));
        f.findViewById(R.id.btn_register).performClick();
        // peekNextStartedActivity leaves the intent queued, so the wait does not consume it and
        // the next line can still pop it.
        Net.waitFor(() -> shadowOf(f).peekNextStartedActivity() != null);
        Intent next = shadowOf(f).getNextStartedActivity();
        // The uid is stored as soon as the code check passes, before the new password is set.
        assertEquals("u1004", prefs().getUid());

        // SurePwdActivity is built from the exact intent the reset screen started.
        final SurePwdActivity s = Robolectric.buildActivity(SurePwdActivity.class, next).setup().get();
        ((EditText) s.findViewById(R.id.et_pwd)).setText("777777");
        ((EditText) s.findViewById(R.id.et_pwd2)).setText("777777");
        click(s, R.id.btn_sure);
        Net.waitFor(() -> s.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());

        final LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login uses the same city position as the reset, so phone, city and new password all
        // match the account.
        city(a, R.id.tv_city, 2);
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_pwd)).setText("777777");
        click(a, R.id.btn_login);
        Net.waitFor(() -> a.isFinishing());
    }
}
