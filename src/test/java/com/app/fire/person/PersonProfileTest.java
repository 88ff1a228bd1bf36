/*
 * Robolectric tests of the person tab and the screens it leads to: the tab header and its switch,
 * the profile editor, password change, log out, SOS contacts and favourites. They also cover
 * sessions the server no longer accepts. Each test seeds the user through user(), which writes the
 * uid and city to shared preferences and the uid and udid to the User singleton. It then drives
 * screens with click, which walks up from the view, asserts everything on the way is visible and
 * clicks the nearest clickable view. Replies are awaited with Net.waitFor, on toasts, finished
 * activities or view text. A StepService binder is registered before each test so MainActivity can
 * bind to it.
 */
package com.app.fire.person;

import static com.app.fire.known.Ui.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.fire.MainActivity;
import com.app.fire.R;
import com.app.fire.home.activity.CityActivity;
import com.app.fire.home.activity.DetailActivity;
import com.app.fire.home.activity.NetEditActivity;
import com.app.fire.home.activity.ProvinceActivity;
import com.app.fire.home.activity.SmsEditActivity;
import com.app.fire.home.activity.UploadPhotosActivity;
import com.app.fire.home.basepedo.StepService;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.person.activity.CollectionActivity;
import com.app.fire.person.activity.HelpSettingActivity;
import com.app.fire.person.activity.LoginActivity;
import com.app.fire.person.activity.SurePwdActivity;
import com.app.fire.person.activity.UpdatePersonMsgActivity;
import com.app.fire.person.adapter.CollectionAdapter;
import com.app.fire.person.fragment.PersonFragmentBak;
import com.app.fire.person.user.User;
import com.app.fire.person.utils.SystemCameraUtils;
import com.app.fire.stub.FireServer;
import com.app.fire.testing.Net;
import com.app.fire.known.Ui;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/** The person tab's own pages: header and switch, profile, password, log out, SOS settings, favourites, a session ended elsewhere. */
@RunWith(RobolectricTestRunner.class)
public class PersonProfileTest {

    /**
     * Static ClassRule: set up once for all tests in the class.
     */
    @ClassRule
    public static final ExternalResource SERVER = Net.server();


    /**
     * Wraps each test method separately.
     */
    @Rule

    public final ExternalResource settle = Net.settle();

    /** The host's part: a bound StepService answers MainActivity, as the device would. */
    @Before
    public void bindStepService() {
        // The service is created directly and its binder is registered for its component name. Any
        // bindService to StepService then receives this binder instead of failing.
        Application app = RuntimeEnvironment.getApplication();
        StepService service = Robolectric.buildService(StepService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StepService.class), service.onBind(null));
    }

    /**
     * A fresh wrapper over the application's preferences each call, so values written by the
     * activity under test are read back directly.
     */
    private static SharePrefrenceUtil prefs() {
        return new SharePrefrenceUtil(RuntimeEnvironment.getApplication());
    }

    /** The user as LoginActivity keeps it. */
    private static void user(String uid, String udid, String city) {
        // City goes only to preferences and udid only to the singleton. The uid goes to both, so
        // screens reading from either place see the same user.
        prefs().setUid(uid);
        prefs().setCity(city);
        User.getInstance().uid = uid;
        User.getInstance().udid = udid;
    }

    /**
     * The literal is the receiver, so this returns false rather than throwing while no toast has
     * been shown yet.
     */
    private static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Searches from the window's decor view so ids anywhere in the activity's window are found.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Casts without checking, so the id must name a TextView under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * A tap on v as a user makes it: v and every view around it are shown, and the nearest of them
     * that takes clicks gets the click. Then the main looper runs so ButterKnife's click debouncing
     * lets the next one through.
     */
    private static void click(View v) {
        View target = null;
        // The walk starts at v itself and climbs parent by parent until the parent is not a View,
        // such as the view root.
        for (View u = v; u != null; u = u.getParent() instanceof View ? (View) u.getParent() : null) {
            // Any non-visible view in the chain fails the test, because a user could not tap
            // through it.
            assertEquals("a hidden view on the way to the tap", View.VISIBLE, u.getVisibility());
            // The target is set only once, so the innermost clickable view wins, even if an outer
            // one is also clickable.
            if (target == null && u.isClickable()) target = u;
        }
        assertTrue("nothing takes a tap there", target != null);
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View personTab(MainActivity main) {
        // The tab is opened by clicking its layout, and then the fragment is looked up, because
        // the fragment is found only among the activity's fragments after that click.
        click(main.findViewById(R.id.tab4_layout));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonFragmentBak) return f.getView();
        }
        // Reached only if no fragment of that type is attached after the tap.
        throw new AssertionError("no person tab");
    }

    private static void logOut(String uid, String city) {
        // The empty udid is passed because this helper only needs the uid and city in place for
        // the profile screen's log out.
        user(uid, "", city);
        final UpdatePersonMsgActivity a = Robolectric.buildActivity(UpdatePersonMsgActivity.class).setup().get();
        click(a.findViewById(R.id.btn_logout));
        Net.waitFor(() -> a.isFinishing());
    }

    private static void logIn(String phone, String pwd, int city) {
        final LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(a.findViewById(R.id.tv_city));
        // The chooser dialog is the most recently shown one, so the tap on tv_city above must come
        // first.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_choose_city)).performItemClick(city);
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_pwd)).setText(pwd);
        click(a.findViewById(R.id.btn_login));
        // Finishing is the sign the server accepted the login; callers read preferences only after
        // this returns.
        Net.waitFor(() -> a.isFinishing());
    }

    /** The fourth tab shows the user's name, phone and ID state; the switch is saved and read back. */
    @Test
    public void headerAndSendMessageSwitch() {
        user("u1002", "d1002", "taiyuan");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View tab = personTab(main);
        // The name fills in only after the server reply, so every header check waits on it.
        Net.waitFor(() -> "李队员".equals(text(tab, R.id.tv_name)));
        assertEquals("13800000002", text(tab, R.id.tv_phone));
        assertEquals("未验证", text(tab, R.id.tv_ide));
        final CheckBox send = (CheckBox) tab.findViewById(R.id.checkbox);
        // The switch starts off for this user, so one tap turns it on.
        assertTrue(!send.isChecked());
        click(send);
        Net.waitFor(() -> toast("设置成功"));

        // A second MainActivity reads the switch back. Its checked state shows the setting was
        // saved, not just toggled on screen.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View tab2 = personTab(again);
        Net.waitFor(() -> "李队员".equals(text(tab2, R.id.tv_name)));
        CheckBox send2 = (CheckBox) tab2.findViewById(R.id.checkbox);
        assertTrue(send2.isChecked());
        // The earlier success toast has the same text, so it is cleared to make the next wait see
        // only the new one.
        ShadowToast.reset();
        click(send2);
        Net.waitFor(() -> toast("设置成功"));
        // Tapping the name opens the profile editor.
        click(tab2.findViewById(R.id.tv_name));
        next(again, UpdatePersonMsgActivity.class);
    }

    /** Phone, place (province -> city -> area), avatar (gallery -> crop -> upload), then name and ID card. */
    @Test
    public void editProfile() throws IOException {
        user("u1003", "d1003", "suozhou");
        ActivityController<UpdatePersonMsgActivity> c = Robolectric.buildActivity(UpdatePersonMsgActivity.class).setup();
        final UpdatePersonMsgActivity a = c.get();
        // Both name and location come from the server; the edits below must start after they
        // arrive.
        Net.waitFor(() -> text(a, R.id.et_name).length() > 0 && text(a, R.id.tv_location).length() > 0);

        Ui.touch(a.getWindow().getDecorView(), "修改");
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_phone1).getVisibility());
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800000033");
        // The phone is confirmed, and the shown number changes only once the server accepts it.
        click(a.findViewById(R.id.tv_surephone));
        Net.waitFor(() -> "13800000033".equals(text(a, R.id.tv_phone)));

        click(a.findViewById(R.id.img_addre));
        ProvinceActivity p = Robolectric.buildActivity(ProvinceActivity.class, next(a, ProvinceActivity.class)).setup().get();
        // Row 0 of the province list is picked. row waits until the list has that many rows before
        // tapping.
        row((ListView) p.findViewById(R.id.list), 0);
        CityActivity city = Robolectric.buildActivity(CityActivity.class, next(p, CityActivity.class)).setup().get();
        // The same list is tapped at position 1 twice: first to pick the city, then to pick the
        // area, as the expected three-part location shows.
        row((ListView) city.findViewById(R.id.list), 1);
        row((ListView) city.findViewById(R.id.list), 1);
        // Both the new location text and the success toast must be present before the avatar step
        // starts.
        Net.waitFor(() -> "山西省/朔州市/平鲁区".equals(text(a, R.id.tv_location)) && toast("修改成功"));

        // Cleared so the avatar upload's success toast is not confused with the one just seen.
        ShadowToast.reset();
        click(a.findViewById(R.id.rl_upload));
        // The photo source is chosen from the most recent popup window the application has seen.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_photo));
        // The gallery pick is started for a result, so it is taken from the for-result queue.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        write(photo);
        // The picked file comes back as a file URI, and the activity then starts a crop for a
        // result.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result below carries no data, so a file is written under
        // SystemCameraUtils.PHOTO_DIR before the result is delivered.
        write(new File(SystemCameraUtils.PHOTO_DIR, "soult.jpg"));
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
        // The upload is finished once the toast is shown and the progress bar is gone.
        Net.waitFor(() -> toast("修改成功") && a.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        assertTrue(a.address.startsWith("f"));

        ((EditText) a.findViewById(R.id.et_name)).setText("王小民");
        ((EditText) a.findViewById(R.id.et_ide)).setText("14060219900303003X");
        // Saves name and ID card; on success the screen finishes and shows its own toast.
        click(a.findViewById(R.id.tv_edit));
        Net.waitFor(() -> a.isFinishing() && toast("个人资料修改成功"));
        // The first editor is destroyed before a second one opens, so the reread below comes from
        // the server.
        c.pause().stop().destroy();

        ActivityController<UpdatePersonMsgActivity> c2 = Robolectric.buildActivity(UpdatePersonMsgActivity.class).setup();
        final UpdatePersonMsgActivity b = c2.get();
        // The name, ID card and phone set above must all come back in a newly created editor.
        Net.waitFor(() -> "王小民".equals(text(b, R.id.et_name)));
        assertEquals("14060219900303003X", text(b, R.id.et_ide));
        assertEquals("13800000033", text(b, R.id.tv_phone));
        c2.pause().stop().destroy();
    }

    private static void write(File f) throws IOException {
        f.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(f);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        out.close();
    }

    private static void row(final ListView l, int pos) {
        // Waits for an adapter holding more than pos rows, so a list still loading is never
        // tapped.
        Net.waitFor(() -> l.getAdapter() != null && l.getAdapter().getCount() > pos);
        // A fresh row view is made for the click, and pos doubles as the item id.
        l.performItemClick(l.getAdapter().getView(pos, null, l), pos, pos);
        // Runs posted main-thread work so the screen that reacts to the tap has done so before the
        // caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The profile's "reset" opens the password form in its change mode; a mismatch is refused, the new one then logs in. */
    @Test
    public void changePasswordFromProfile() {
        user("u1003", "d1003", "suozhou");
        UpdatePersonMsgActivity a = Robolectric.buildActivity(UpdatePersonMsgActivity.class).setup().get();
        click(a.findViewById(R.id.tv_reset));
        Intent i = next(a, SurePwdActivity.class);
        // The extra with value 1 marks change mode; the button label checked next follows from it.
        assertEquals(1, i.getIntExtra("SET_PWD", 0));
        final SurePwdActivity s = Robolectric.buildActivity(SurePwdActivity.class, i).setup().get();
        assertEquals("确定修改", text(s, R.id.btn_sure));
        ((EditText) s.findViewById(R.id.et_pwd)).setText("246802");
        ((EditText) s.findViewById(R.id.et_pwd2)).setText("246800");
        click(s.findViewById(R.id.btn_sure));
        // The two fields differ, so the server is never asked, and the screen stays open.
        Net.waitFor(() -> toast("两次密码不一致"));
        assertTrue(!s.isFinishing());
        ((EditText) s.findViewById(R.id.et_pwd2)).setText("246802");
        click(s.findViewById(R.id.btn_sure));
        Net.waitFor(() -> s.isFinishing());
        // next is asserted to find MainActivity among the screens the change started.
        next(s, MainActivity.class);
        // City position 2 matches this user's city, and only the new password is given, so a
        // successful login proves the change.
        logIn("13800000003", "246802", 2);
        assertEquals("u1003", prefs().getUid());
    }

    /** Log out from the profile: the user is forgotten everywhere and the login screen opens. */
    @Test
    public void logOutFromProfile() {
        user("u1003", "d1003", "suozhou");
        final UpdatePersonMsgActivity a = Robolectric.buildActivity(UpdatePersonMsgActivity.class).setup().get();
        click(a.findViewById(R.id.btn_logout));
        Net.waitFor(() -> a.isFinishing());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        next(a, LoginActivity.class);
        // After log out the uid is empty, and the city reads back as taiyuan, not the suozhou it
        // was set to.
        assertEquals("", prefs().getUid());
        assertEquals("taiyuan", prefs().getCity());
        assertEquals("", User.getInstance().uid);
    }

    /** The tab of a device whose session was ended elsewhere (600), or whose login expired (500), is sent to log in. */
    @Test
    public void sessionEndedElsewhereSendsToLogin() {
        // Logging out first leaves the old udid without a live session, so the tab's request with
        // it is refused.
        logOut("u1003", "suozhou");
        user("u1003", "d1003", "suozhou");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        personTab(main);
        Net.waitFor(() -> toast("您的账号在其他地方登录，请重新登录"));
        assertEquals("", prefs().getUid());
        assertEquals("", User.getInstance().uid);
        assertTrue(main.isFinishing());
        Intent login = null;
        // Every started intent is popped and only the last kept, so the login screen must be the
        // final one started.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) login = i;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // a uid the server does not know has an expired login (500): the hazard report wipes it and sends to log in
        user("u9999", "d9999", "taiyuan");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The hazard report button starts UploadPhotosActivity, which is built from that queued
        // intent.
        click(home.findViewById(R.id.iv_baoguan));
        UploadPhotosActivity report = Robolectric.buildActivity(UploadPhotosActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The expired login is detected once preferences hold an empty uid again.
        Net.waitFor(() -> prefs().getUid().isEmpty());
        assertEquals(LoginActivity.class.getName(), next(report, LoginActivity.class).getComponent().getClassName());
    }

    /** A contact is added, edited and deleted; the template editors open; the 119 shortcut is removed and added. */
    @Test
    public void sosSettings() {
        user("u1001", "d1001", "taiyuan");
        HelpSettingActivity a = Robolectric.buildActivity(HelpSettingActivity.class).setup().get();
        final ListView list = (ListView) a.findViewById(R.id.listView);
        Net.waitFor(() -> list.getAdapter() != null);
        // The existing count is kept so the checks below hold whatever the server already lists
        // for this user.
        final int before = list.getAdapter().getCount();

        click(a.findViewById(R.id.tv_add));
        // The empty form is refused locally with a name-required toast.
        click(a.findViewById(R.id.btn_sure));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_name)).setText("张兄");
        ((EditText) a.findViewById(R.id.et_phone)).setText("13900000012");
        click(a.findViewById(R.id.btn_sure));
        // The count rises by one only once the server accepts the contact.
        Net.waitFor(() -> list.getAdapter().getCount() == before + 1);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The new contact appears as the first row.
        assertEquals("张兄", text(list.getAdapter().getView(0, null, list), R.id.tv_name));

        Ui.touch(list.getChildAt(0), "编辑");
        // Editing fills the form with the row's stored phone.
        assertEquals("13900000012", text(a, R.id.et_phone));
        ((EditText) a.findViewById(R.id.et_name)).setText("张弟");
        click(a.findViewById(R.id.btn_sure));
        Net.waitFor(() -> "张弟".equals(text(list.getAdapter().getView(0, null, list), R.id.tv_name)));
        // An edit replaces the row in place; the count stays one above the original.
        assertEquals(before + 1, list.getAdapter().getCount());

        Ui.touch(list.getChildAt(0), "删除");
        Net.waitFor(() -> list.getAdapter().getCount() == before && toast("删除成功"));
        // A second screen reads the list again from the server, which confirms the delete was not
        // only local.
        HelpSettingActivity reread = Robolectric.buildActivity(HelpSettingActivity.class).setup().get();
        final ListView list2 = (ListView) reread.findViewById(R.id.listView);
        Net.waitFor(() -> list2.getAdapter() != null);
        assertEquals(before, list2.getAdapter().getCount());

        click(a.findViewById(R.id.tv_smsEdit));
        next(a, SmsEditActivity.class);
        click(a.findViewById(R.id.tv_NetEdit));
        next(a, NetEditActivity.class);

        // Two taps flip the shortcut and flip it back, each sending a launcher broadcast. For
        // example, if it starts checked, the first tap uninstalls and the second installs, so the
        // last broadcast is INSTALL_SHORTCUT, and the add intent is the last one rather than the
        // one before.
        CheckBox shortcut = (CheckBox) a.findViewById(R.id.checkbox);
        boolean on = shortcut.isChecked();
        click(shortcut);
        click(shortcut);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals(on ? "com.android.launcher.action.INSTALL_SHORTCUT" : "com.android.launcher.action.UNINSTALL_SHORTCUT", last.getAction());
        assertEquals("119直拨", last.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent add = on ? last : sent.get(sent.size() - 2);
        // The add broadcast's shortcut intent dials 119.
        assertEquals("tel:119", ((Intent) add.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).getData().toString());
    }

    /** Favourites listed newest first; one deleted in edit mode; a row opens the article. */
    @Test
    public void favourites() {
        user("u1003", "d1003", "suozhou");
        CollectionActivity a = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        final ListView list = (ListView) a.findViewById(R.id.listView);
        // At least two favourites are needed, because after deleting the first one the next row is
        // opened.
        Net.waitFor(() -> list.getAdapter() != null && rows(list).getCount() >= 2);
        final int before = rows(list).getCount();
        // Newest first, so the most recent favourite is row 0.
        assertEquals("火场逃生要点", text(rows(list).getView(0, null, list), R.id.tv_name));

        // Entering edit mode swaps the right button's label to cancel.
        click(a.findViewById(R.id.tv_right));
        assertEquals("取消", text(a, R.id.tv_right));
        click(rows(list).getView(0, null, list).findViewById(R.id.checkbox));
        Ui.touch(a.getWindow().getDecorView(), "删除");
        // One checked row was deleted, so the count drops by exactly one, and edit mode ends.
        Net.waitFor(() -> rows(list).getCount() == before - 1);
        assertEquals("编辑", text(a, R.id.tv_right));

        // Row 0 is now the favourite that was second, and its title and aid are passed to
        // DetailActivity.
        click(rows(list).getView(0, null, list).findViewById(R.id.tv_name));
        Intent d = next(a, DetailActivity.class);
        assertEquals("消防站开放日", d.getStringExtra("title"));
        assertEquals("a2", d.getStringExtra("aid"));
    }

    private static ListAdapter rows(ListView list) {
        ListAdapter ad = list.getAdapter();
        // A list with a header or footer wraps its adapter, so the wrapped one is returned and
        // positions count only data rows.
        return ad instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) ad).getWrappedAdapter() : ad;
    }

    /** The header's branches: an ID card on record reads as verified; with nobody logged in a tap opens the login screen. */
    @Test
    public void headerBranches() {
        user("u1001", "d1001", "taiyuan");
        final View tab = personTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        Net.waitFor(() -> "张调度".equals(text(tab, R.id.tv_name)));
        // An ID card on record shows as verified.
        assertEquals("已验证", text(tab, R.id.tv_ide));
        // the main screen closed before the header's reply lands: the reply has no screen to fill
        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class).setup();
        // FireServer.start().quietFor(300) is polled before the tab opens and again after the
        // close, so the reply can go out and arrive after the screen is destroyed.
        Net.waitFor(() -> FireServer.start().quietFor(300));
        personTab(closed.get());
        closed.pause().stop().destroy();
        Net.waitFor(() -> FireServer.start().quietFor(300));
        // Runs any main-thread callbacks left by the late reply, which must not fail with the
        // screen gone.
        shadowOf(Looper.getMainLooper()).idle();

        // An empty uid means nobody is logged in.
        user("", "", "taiyuan");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View none = personTab(main);
        click(none.findViewById(R.id.tv_help));
        // The login screen is started for a result, so it is read from the for-result queue.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** The profile refuses a malformed ID card, an empty phone, and a second upload while one runs. */
    @Test
    public void profileInputRules() {
        user("u1003", "d1003", "suozhou");
        final UpdatePersonMsgActivity a = Robolectric.buildActivity(UpdatePersonMsgActivity.class).setup().get();
        Net.waitFor(() -> text(a, R.id.et_name).length() > 0);
        // Three values are refused locally with the same toast: an empty one, one 16 characters
        // long, and one 18 characters long ending in an asterisk.
        for (String bad : new String[]{"", "1401051980010100", "14010519800101001*"}) {
            ((EditText) a.findViewById(R.id.et_ide)).setText(bad);
            click(a.findViewById(R.id.tv_edit));
            assertEquals("身份证输入有误", ShadowToast.getTextOfLatestToast());
        }
        ((EditText) a.findViewById(R.id.et_ide)).setText("14060219900303X");
        click(a.findViewById(R.id.tv_edit));
        Net.waitFor(() -> a.isFinishing());

        UpdatePersonMsgActivity b = Robolectric.buildActivity(UpdatePersonMsgActivity.class).setup().get();
        // The phone button opens the phone editor, and an empty number is refused with a toast.
        click(b.findViewById(R.id.img_phone));
        ((EditText) b.findViewById(R.id.et_phone)).setText("");
        click(b.findViewById(R.id.tv_surephone));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        // The progress bar is forced visible so the screen behaves as if an upload were running,
        // and a second logo tap is refused.
        b.findViewById(R.id.progressbar).setVisibility(View.VISIBLE);
        click(b.findViewById(R.id.img_logo));
        assertEquals("图片正在上传，请稍后...", ShadowToast.getTextOfLatestToast());
    }

    /** Favourites' edit mode: select all marks every row, one tap unmarks a row, cancel drops the marks and hides the boxes. */
    @Test
    public void favouritesSelection() {
        user("u1003", "d1003", "suozhou");
        CollectionActivity a = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        final ListView list = (ListView) a.findViewById(R.id.listView);
        Net.waitFor(() -> list.getAdapter() != null && rows(list).getCount() >= 2);
        // The unwrapped adapter is the CollectionAdapter whose delete list the checks read.
        CollectionAdapter ad = (CollectionAdapter) rows(list);
        int n = ad.getCount();
        click(a.findViewById(R.id.tv_right));
        Ui.touch(a.getWindow().getDecorView(), "全选");
        // Select all puts every one of the n rows on the delete list.
        assertEquals(n, ad.getDeleteList().size());
        click(ad.getView(0, null, list).findViewById(R.id.checkbox));
        // Tapping one checked box takes that row off, leaving n minus 1.
        assertEquals(n - 1, ad.getDeleteList().size());
        click(a.findViewById(R.id.tv_right));
        // Cancelling edit mode empties the delete list, hides the row check areas and the delete
        // button, and leaves no delete text shown.
        assertEquals(0, ad.getDeleteList().size());
        assertEquals(View.GONE, ad.getView(0, null, list).findViewById(R.id.rl_delete).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.imgBtn_del).getVisibility());
        assertFalse(Ui.shows(a.getWindow().getDecorView(), "删除"));
    }

    /** SOS contacts: a phone is required, and the server's limit of three is shown without adding a row. */
    @Test
    public void sosContactRules() {
        user("u1004", "d1004", "suozhou");
        HelpSettingActivity a = Robolectric.buildActivity(HelpSettingActivity.class).setup().get();
        final ListView list = (ListView) a.findViewById(R.id.listView);
        Net.waitFor(() -> list.getAdapter() != null);
        click(a.findViewById(R.id.tv_add));
        ((EditText) a.findViewById(R.id.et_name)).setText("李");
        click(a.findViewById(R.id.btn_sure));
        // A name without a phone is refused locally.
        assertEquals("请输入电话", ShadowToast.getTextOfLatestToast());
        // Contacts are added until there are three. k is fixed per pass, so each name and phone
        // gets its own suffix and each wait expects one more row.
        while (list.getAdapter().getCount() < 3) {
            final int k = list.getAdapter().getCount();
            click(a.findViewById(R.id.tv_add));
            ((EditText) a.findViewById(R.id.et_name)).setText("李" + k);
            ((EditText) a.findViewById(R.id.et_phone)).setText("1390000002" + k);
            click(a.findViewById(R.id.btn_sure));
            Net.waitFor(() -> list.getAdapter().getCount() == k + 1);
        }
        // Cleared so the wait below matches only the limit toast.
        ShadowToast.reset();
        click(a.findViewById(R.id.tv_add));
        ((EditText) a.findViewById(R.id.et_name)).setText("李3");
        ((EditText) a.findViewById(R.id.et_phone)).setText("13900000023");
        click(a.findViewById(R.id.btn_sure));
        Net.waitFor(() -> toast("紧急联系人最多3个"));
        // The fourth add is refused by the server, and the list still has three rows.
        assertEquals(3, list.getAdapter().getCount());
        // The refused entry stays in the form.
        assertEquals("李3", text(a, R.id.et_name));
    }
}
