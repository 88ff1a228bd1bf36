/*
 * Exercises the SMS help flow against the server used by the class rule. The help screen loads the
 * user's contacts and located address. Its send button builds an smsto intent to every contact,
 * with a body made from the saved template or a default text plus the address, and sending also
 * posts a postBDtel.htm request. The template editors, the contacts screen AA and a contact picker
 * backed by PhoneContacts save their changes, and the tests read them back by reopening screens.
 * contacts opens the help screen as a given uid and then AA; fill and delete act on that screen,
 * and row finds their results.
 */
package com.app.fire.home;

import static com.app.fire.known.Ui.click;
import static com.app.fire.known.Ui.next;
import static com.app.fire.known.Ui.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.app.fire.R;
import com.app.fire.home.activity.AA;
import com.app.fire.home.activity.NetEditActivity;
import com.app.fire.home.activity.NetHelpActivity;
import com.app.fire.home.activity.SmsEditActivity;
import com.app.fire.home.activity.SmsHelpActivity;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.httpUtils.SingleRequestQueue;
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

import java.util.ArrayList;
import java.util.List;

/** SMS call for help, its template and the emergency contacts, from the SMS help screen; the online-help template. */
@RunWith(RobolectricTestRunner.class)
public class SmsHelpTest {
    @ClassRule
    public static final ExternalResource SERVER = Net.server();

    @Rule
    public final ExternalResource settle = Net.settle();

    /**
     * The help screen must have located and saved this address before a test acts; every expected
     * message body ends with it.
     */
    private static final String ADDR = "山西省太原市迎泽区迎泽大街";
    private SharePrefrenceUtil prefs;

    /**
     * Before each test the user is u1001 in taiyuan; contacts() switches the uid for the contact
     * tests.
     */
    @Before
    public void login() {
        prefs = new SharePrefrenceUtil(RuntimeEnvironment.getApplication());
        prefs.setUid("u1001");
        prefs.setCity("taiyuan");
    }

    /** Opens the help screen and waits for its contacts and the located address. */
    private SmsHelpActivity help() {
        final SmsHelpActivity h = open(SmsHelpActivity.class, null);
        final ListView l = (ListView) h.findViewById(R.id.list_contacts);
        // The screen counts as ready only when the contact adapter is set and the preferences hold
        // ADDR, so any body built after this includes the address.
        Net.waitFor(() -> l.getAdapter() != null && ADDR.equals(prefs.getAddStr()));
        return h;
    }

    /**
     * Grants SEND_SMS to the whole application, so the send button skips the permission prompt
     * that sendRules tests.
     */
    private static void grantSms() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
    }

    /**
     * Fails unless the intent is a SENDTO, and returns its data, such as smsto:13800000001.
     */
    private static String smsTo(Intent i) {
        assertEquals(Intent.ACTION_SENDTO, i.getAction());
        return i.getDataString();
    }

    @Test
    public void sendSosSmsToContactsWithMyAddress() {
        final List<String> sent = new ArrayList<String>();
        RequestQueue q = SingleRequestQueue.getRequestQueue(RuntimeEnvironment.getApplication());
        // Records the url of each request the shared queue finishes. The list is locked because
        // Volley may call this from its own threads while the test thread reads it.
        RequestQueue.RequestFinishedListener<Object> log = new RequestQueue.RequestFinishedListener<Object>() {
            @Override
            public void onRequestFinished(Request<Object> request) {
                synchronized (sent) {
                    sent.add(request.getUrl());
                }
            }
        };
        q.addRequestFinishedListener(log);
        try {
            grantSms();
            SmsHelpActivity h = help();
            click(h.findViewById(R.id.iv_send));
            Intent sms = shadowOf(h).getNextStartedActivity();
            ListView l = (ListView) h.findViewById(R.id.list_contacts);
            // The expected recipients are each contact's number taken from its row, in list order,
            // each followed by a semicolon; with only 13900000011 listed this gives
            // smsto:13900000011;.
            StringBuilder to = new StringBuilder("smsto:");
            for (int p = 0; p < l.getAdapter().getCount(); p++) {
                to.append(((TextView) l.getAdapter().getView(p, null, l).findViewById(android.R.id.text2)).getText()).append(';');
            }
            assertTrue(to.toString().contains("13900000011;"));
            assertEquals(to.toString(), smsTo(sms));
            // With no saved template, the body is a fixed call for help with ADDR appended
            // directly and no separator; compare the saved-template form below.
            assertEquals("我正在遭遇紧急情况，急需帮助" + ADDR, sms.getStringExtra("sms_body"));
            // Waits for a finished postBDtel.htm request whose url carries type=2, the latitude
            // and the uid.
            Net.waitFor(() -> {
                synchronized (sent) {
                    for (String u : sent) {
                        if (u.contains("postBDtel.htm") && u.contains("type=2") && u.contains("lat=37.87") && u.contains("uid=u1001")) return true;
                    }
                    return false;
                }
            });
        } finally {
            // Removed in finally so the listener does not stay on the shared queue after this
            // test.
            q.removeRequestFinishedListener(log);
        }
    }

    @Test
    public void sendRules() {
        // Without SEND_SMS the app asks first; a refusal sends nothing, a grant sends.
        SmsHelpActivity h = help();
        Ui.touch(h.getWindow().getDecorView(), "发送");
        assertEquals(Manifest.permission.SEND_SMS, shadowOf(h).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(Intent.ACTION_SENDTO.equals(shadowOf(h).getNextStartedActivity().getAction()));
        // The test answers the prompt itself with request code 1. A denial shows the toast and
        // starts nothing, and the same call with a grant sends at once, with no second click.
        h.onRequestPermissionsResult(1, new String[]{Manifest.permission.SEND_SMS}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("没开通权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(h).getNextStartedActivity());
        h.onRequestPermissionsResult(1, new String[]{Manifest.permission.SEND_SMS}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(smsTo(shadowOf(h).getNextStartedActivity()).contains("13900000011;"));

        // The custom send opens a message to the user's own number.
        click(h.findViewById(R.id.bt_send_m));
        assertEquals("smsto:13800000001", smsTo(shadowOf(h).getNextStartedActivity()));

        // Coming back to the screen reloads the contacts without doubling their numbers.
        grantSms();
        // A separate controller lets the test drive the lifecycle. After pause, stop, restart,
        // start and resume, the list gets a new adapter, which shows that the contacts were loaded
        // again.
        ActivityController<SmsHelpActivity> c = Robolectric.buildActivity(SmsHelpActivity.class).setup();
        final ListView l = (ListView) c.get().findViewById(R.id.list_contacts);
        Net.waitFor(() -> l.getAdapter() != null);
        final ListAdapter first = l.getAdapter();
        c.pause().stop().restart().start().resume();
        Net.waitFor(() -> l.getAdapter() != first);
        click(c.get().findViewById(R.id.iv_send));
        String to = smsTo(shadowOf(c.get()).getNextStartedActivity());
        // Equal first and last indexes mean the number occurs at most once among the recipients,
        // so the reload did not append the contacts a second time.
        assertEquals(to.indexOf("13900000011;"), to.lastIndexOf("13900000011;"));
    }

    /** A saved template is sent with the address once. */
    @Test
    public void savedTemplateIsSentWithTheAddressOnce() {
        prefs.setSmsContent("家中失火");
        grantSms();
        SmsHelpActivity h = help();
        final TextView shown = (TextView) h.findViewById(R.id.tv_smscontent);
        // Waits until the displayed template has the address appended, so the body is built from
        // the final text.
        Net.waitFor(() -> shown.getText().toString().endsWith(ADDR));
        click(h.findViewById(R.id.iv_send));
        // A saved template and the address are joined by two spaces and 我的位置:, for example 家中失火
        // 我的位置: followed by ADDR.
        assertEquals("家中失火  我的位置:" + ADDR, shadowOf(h).getNextStartedActivity().getStringExtra("sms_body"));
    }

    @Test
    public void editSmsTemplate() {
        SmsHelpActivity h = help();
        click(h.findViewById(R.id.tv_right));
        Intent i = next(h, SmsEditActivity.class);
        // The editor gets the template id from the help screen in the extra tid.
        assertNotNull(i.getStringExtra("tid"));

        SmsEditActivity e = open(SmsEditActivity.class, i);
        // Checking the first option and then touching 编写 replaces the 编写 text with the editable
        // field.
        click(e.findViewById(R.id.cb_edit1));
        Ui.touch(e.getWindow().getDecorView(), "编写");
        assertTrue(e.findViewById(R.id.et_edit_content1).isShown());
        assertFalse(Ui.shows(e.getWindow().getDecorView(), "编写"));
        ((EditText) e.findViewById(R.id.et_edit_content1)).setText("家中失火，速来救援");
        click(e.findViewById(R.id.tv_success));
        // Saving the template goes on to the contacts screen and closes this editor. The help
        // screen, still open, shows the new text without the address.
        next(e, AA.class);
        Net.waitFor(e::isFinishing);
        final TextView shown = (TextView) h.findViewById(R.id.tv_smscontent);
        Net.waitFor(() -> "家中失火，速来救援".equals(shown.getText().toString()));

        // The next read of the server gives the saved template; the screen shows it with the address.
        prefs.setIsSmsFirstContent("");
        SmsHelpActivity again = help();
        assertEquals("家中失火，速来救援", prefs.getIsSmsFirstContent());
        assertEquals("家中失火，速来救援  我的位置:" + ADDR,
                ((TextView) again.findViewById(R.id.tv_smscontent)).getText().toString());
    }

    /** The online-help template saved in its editor comes back from the server when the help screen opens again. */
    @Test
    public void editOnlineHelpTemplate() {
        NetHelpActivity h = open(NetHelpActivity.class, null);
        final TextView shown = (TextView) h.findViewById(R.id.tv_netcontent1);
        // Before any edit, the screen shows the default online-help text.
        Net.waitFor(() -> "我需要救助，请按位置前来。".equals(shown.getText().toString()));
        click(h.findViewById(R.id.tv_right));
        Intent i = next(h, NetEditActivity.class);
        assertNotNull(i.getStringExtra("tid"));

        NetEditActivity e = open(NetEditActivity.class, i);
        ((EditText) e.findViewById(R.id.et_edit_content1)).setText("楼内起火，请按位置速来");
        click(e.findViewById(R.id.tv_qd));
        Net.waitFor(e::isFinishing);
        // Saving in this editor closes it without any toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        // Another phone of the same user has no local copy: the text comes from the server.
        prefs.setSosContent("");
        NetHelpActivity again = open(NetHelpActivity.class, null);
        final TextView shownAgain = (TextView) again.findViewById(R.id.tv_netcontent1);
        Net.waitFor(() -> "楼内起火，请按位置速来".equals(shownAgain.getText().toString()));
    }

    @Test
    public void emptyCustomTemplateIsRefused() {
        prefs.setSmsContent("");
        // The intent is built by hand with template id t0, in place of one started by the help
        // screen.
        SmsEditActivity e = open(SmsEditActivity.class, new Intent().putExtra("tid", "t0"));
        click(e.findViewById(R.id.cb_edit1));
        // With the first option checked and nothing written, saving is refused: a toast appears,
        // no next screen starts and the editor stays open.
        click(e.findViewById(R.id.tv_success));
        assertEquals("模板内容不能为空!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(e).getNextStartedActivity());
        assertFalse(e.isFinishing());
    }

    /** A saved custom message can be reopened with 修改 and thrown away with 删除, which offers 编写 again. */
    @Test
    public void savedCustomMessageIsEditedThenDeleted() {
        SmsEditActivity e = open(SmsEditActivity.class, new Intent().putExtra("tid", "t0"));
        View screen = e.getWindow().getDecorView();
        click(e.findViewById(R.id.cb_edit1));
        Ui.touch(screen, "编写");
        ((EditText) e.findViewById(R.id.et_edit_content1)).setText("三楼起火");
        // Confirming copies the written text into the display field.
        click(e.findViewById(R.id.tv_qd));
        assertEquals("三楼起火", ((TextView) e.findViewById(R.id.et_edit_content2)).getText().toString());
        Ui.touch(screen, "修改");
        assertTrue(e.findViewById(R.id.et_edit_content1).isShown());
        click(e.findViewById(R.id.tv_qd));
        // Deleting hides the display, empties the editor and shows 编写 again.
        Ui.touch(screen, "删除");
        assertFalse(e.findViewById(R.id.et_edit_content2).isShown());
        assertEquals("", ((TextView) e.findViewById(R.id.et_edit_content1)).getText().toString());
        assertTrue(Ui.shows(screen, "编写"));
    }

    /** Opens the contacts editor the way the help screen does. */
    private AA contacts(String uid) {
        // The uid is set before the help screen opens, so the contacts loaded and saved belong to
        // that user.
        prefs.setUid(uid);
        SmsHelpActivity h = help();
        click(h.findViewById(R.id.tv_addlianxi));
        // AA is opened from the intent the help screen started, so it receives the same extras.
        AA a = open(AA.class, next(h, AA.class));
        final ListView l = (ListView) a.findViewById(R.id.list);
        Net.waitFor(() -> l.getAdapter() != null);
        return a;
    }

    /** Types into the contact form and saves it; the form must be open, as a user would see it. */
    private static void fill(AA a, String name, String phone) {
        // Fails when the form is hidden, so a test cannot save a contact the user could not reach.
        assertTrue(a.findViewById(R.id.tv_queren).isShown());
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        click(a.findViewById(R.id.tv_queren));
    }

    private static void awaitToast(String text) {
        Net.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Resetting after a match means a later wait for the same text needs a new toast, not this
        // one.
        ShadowToast.reset();
    }

    /** The row view of the contact with this phone, or null. */
    private static View row(Activity a, String phone) {
        ListView l = (ListView) a.findViewById(R.id.list);
        // Rebuilds each row with getView and compares its phone text. It returns null when there
        // is no adapter, so it can poll a list that is still loading.
        for (int p = 0; l.getAdapter() != null && p < l.getAdapter().getCount(); p++) {
            View v = l.getAdapter().getView(p, null, l);
            if (phone.equals(((TextView) v.findViewById(R.id.tv_phone)).getText().toString())) return v;
        }
        return null;
    }

    private static void delete(Activity a, String phone) {
        // Needs a row with that phone to exist; it confirms the dialog's positive button and waits
        // for the deletion toast.
        click(row(a, phone).findViewById(R.id.tv_del));
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        awaitToast("删除成功");
    }

    @Test
    public void addEditDeleteContact() {
        AA a = contacts("u1004");
        click(a.findViewById(R.id.tv_add));
        // Add opens the contact form panel.
        assertEquals(View.VISIBLE, a.findViewById(R.id.relative_contacts).getVisibility());
        fill(a, "赵兄", "13900000041");
        awaitToast("添加成功");
        Net.waitFor(() -> row(a, "13900000041") != null);

        // Edit fills the form with the row's current name; saving under a new number replaces the
        // old number rather than adding a contact.
        click(row(a, "13900000041").findViewById(R.id.tv_edit));
        assertEquals("赵兄", ((EditText) a.findViewById(R.id.et_name)).getText().toString());
        fill(a, "赵兄", "13900000042");
        awaitToast("修该成功");
        Net.waitFor(() -> row(a, "13900000042") != null);

        // A second contacts screen for the same user loads the list again, so these checks see
        // what was stored, not the first screen's list.
        AA next = contacts("u1004");
        assertNull(row(next, "13900000041"));
        assertEquals("赵兄", ((TextView) row(next, "13900000042").findViewById(R.id.tv_name)).getText().toString());

        // The template editor lists the same contacts and deletes them too.
        SmsEditActivity e = open(SmsEditActivity.class, new Intent().putExtra("tid", "t0"));
        // The template editor's list uses the same list and row ids, so row and delete work on it
        // too.
        Net.waitFor(() -> row(e, "13900000042") != null);
        delete(e, "13900000042");
        assertNull(row(e, "13900000042"));
        assertNull(row(contacts("u1004"), "13900000042"));
    }

    /** Stands in for the phone's contacts app: one contact with one number. */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            if (uri.getPath().startsWith("/contacts/")) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
                c.addRow(new Object[]{"7", "赵妹"});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            // The number row is returned only when the selection is exactly contact_id = 7; any
            // other selection, including one that uses args, gets an empty cursor.
            if ((ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = 7").equals(selection)) c.addRow(new Object[]{"13900000043"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void pickFromPhoneContactsThenAdd() {
        // Registers the provider under the contacts authority, so contact queries made during this
        // test reach it.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        AA a = contacts("u1004");
        click(a.findViewById(R.id.tv_add1));
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());

        // Answers the pick with the uri of contact 7; the form is then filled from the two
        // provider queries.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("赵妹", ((EditText) a.findViewById(R.id.et_name)).getText().toString());
        assertEquals("13900000043", ((EditText) a.findViewById(R.id.et_phone)).getText().toString());
        click(a.findViewById(R.id.tv_queren));
        awaitToast("添加成功");
        Net.waitFor(() -> row(a, "13900000043") != null);
        // Removes the added contact from the user's list again.
        delete(a, "13900000043");
    }

    @Test
    public void contactRules() {
        AA a = contacts("u1004");
        click(a.findViewById(R.id.tv_add));
        // Harmless mistakes: a missing name, a phone of the wrong length.
        fill(a, "", "13900000044");
        assertEquals("请填写完整联系人信息", ShadowToast.getTextOfLatestToast());
        // 1390000 has only seven digits, so the format check refuses it; both refusals are checked
        // right after the click, with no wait.
        fill(a, "钱", "1390000");
        assertEquals("联系方式格式不正确", ShadowToast.getTextOfLatestToast());

        // A pick that gives no readable contact is told, not crashed on.
        click(a.findViewById(R.id.tv_add1));
        // A result with no data uri leads to the hint toast about the contacts permission.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        assertEquals("无法添加联系人，请检查是否授予读取联系人权限", ShadowToast.getTextOfLatestToast());

        // The server keeps three contacts at most (code 4003), as many as the list shows: each added one is seen.
        List<String> added = new ArrayList<String>();
        // Makes up to six tries with phones 13900000050 to 13900000055 and stops once the limit
        // toast shows. The toast is reset before each try so the wait sees that try's reply. From
        // an empty list, tries 0 to 2 are added, try 3 gets the limit toast, and the loop ends.
        for (int n = 0; n < 6 && !"紧急联系人以达上线".equals(ShadowToast.getTextOfLatestToast()); n++) {
            ShadowToast.reset();
            String phone = "1390000005" + n;
            fill(a, "联系人" + n, phone);
            Net.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            if ("添加成功".equals(ShadowToast.getTextOfLatestToast())) added.add(phone);
        }
        assertEquals("紧急联系人以达上线", ShadowToast.getTextOfLatestToast());
        // Reopening the screen checks the three added numbers against the reloaded list.
        AA full = contacts("u1004");
        assertEquals(3, added.size());
        for (String phone : added) assertNotNull(row(full, phone));
        // Each pass deletes the first added number still listed, so after three passes all three
        // are gone.
        for (String phone : added) {
            for (String p : added) {
                if (row(full, p) != null) {
                    delete(full, p);
                    break;
                }
            }
        }
    }
}
