/*
 * Robolectric tests for the home tab as MainActivity hosts it, and for the screens it opens: the
 * SOS alarm, online help, and the hazard photo report with its form checks. Each test stores a uid
 * and a city in shared preferences and registers a StepService binder for MainActivity. It also
 * attaches a finished-request listener to the app's single Volley queue, so tests can see which
 * URLs were requested; the listener is removed after each test. home() builds a fresh MainActivity
 * and returns the HomeFragment's view. From there tests click, drag or read lists, then follow
 * started intents, toasts, dialogs and popups through shadows.
 */
package com.app.fire.home;

import static com.app.fire.known.Ui.click;
import static com.app.fire.known.Ui.next;
import static com.app.fire.known.Ui.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.app.fire.MainActivity;
import com.app.fire.R;
import com.app.fire.home.activity.DetailActivity;
import com.app.fire.home.activity.NetHelpActivity;
import com.app.fire.home.activity.SosHelpActivity;
import com.app.fire.home.activity.UploadPhotosActivity;
import com.app.fire.home.widget.multi_image_selector.MultiImageSelectorActivity;
import com.app.fire.person.activity.MyQuickPixActivity;
import com.app.fire.person.model.BaseDataModel;
import com.app.fire.home.basepedo.StepService;
import com.app.fire.home.fragment.HomeFragment;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.httpUtils.SingleRequestQueue;
import com.app.fire.person.activity.LoginActivity;
import com.app.fire.testing.Net;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The home tab inside the main screen: feed, refresh and more, version check, notice, login link; the SOS alarm. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    @ClassRule
    public static final ExternalResource SERVER = Net.server();

    @Rule
    public final ExternalResource settle = Net.settle();

    private final Application app = RuntimeEnvironment.getApplication();
    private SharePrefrenceUtil prefs;
    /**
     * URLs of the requests the shared queue has finished during this test, in the order they
     * finished. Tests clear it just before the step they check, so later matches belong to that
     * step.
     */
    private final List<String> served = new ArrayList<>();
    private final RequestQueue.RequestFinishedListener<Object> log = new RequestQueue.RequestFinishedListener<Object>() {
        @Override
        public void onRequestFinished(Request<Object> request) {
            served.add(request.getUrl());
        }
    };

    @Before
    public void setUp() {
        // A non-empty uid counts as logged in for the home tab: the login link is hidden and SOS
        // is allowed. The logged-out test blanks it afterwards.
        prefs = new SharePrefrenceUtil(app);
        prefs.setUid("u1001");
        prefs.setCity("taiyuan");
        StepService service = Robolectric.buildService(StepService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StepService.class), service.onBind(null));
        // The queue from SingleRequestQueue is shared across tests. tearDown removes the listener
        // so that earlier test instances' lists stop receiving URLs.
        SingleRequestQueue.getRequestQueue(app).addRequestFinishedListener(log);
    }

    @After
    public void tearDown() {
        SingleRequestQueue.getRequestQueue(app).removeRequestFinishedListener(log);
    }

    private MainActivity main;

    /**
     * Builds a new MainActivity each time and keeps it in main for later intent lookups. It
     * returns the first HomeFragment's view and fails the test if setup added none.
     */
    private View home() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return f.getView();
        }
        throw new AssertionError("no home tab");
    }

    /**
     * Asks the adapter for a fresh row view (no recycled view) and reads its tv_content text, so
     * the row need not be on screen or laid out.
     */
    private static String rowText(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_content)).getText().toString();
    }

    private static ListView list(View home, int id) {
        return (ListView) home.findViewById(id);
    }

    /**
     * Passes as soon as any finished URL contains the path. Without a clear beforehand, an earlier
     * request for the same path would also match.
     */
    private void waitServed(final String path) {
        Net.waitFor(() -> {
            for (String u : served) if (u.contains(path)) return true;
            return false;
        });
    }

    /**
     * A vertical drag on the pull-to-refresh view, long enough to trigger it. The finger comes down a
     * moment after the last step, as a user's does: Robolectric's clock stands still otherwise, and the
     * home slider, caught mid-slide, would take the drag for itself.
     */
    private static void drag(View v, float from, float to) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // All events share down time t, and each event is 1 ms after the previous one.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0));
        // Four moves split the distance evenly. A drag from 800 to 100 passes y = 625, 450, 275
        // and 100, an upward drag.
        for (int i = 1; i <= 4; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 10, from + (to - from) * i / 4, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_UP, 10, to, 0));
    }

    @Test
    public void feedThenPullToRefreshAndLoadMore() {
        View home = home();
        final ListView articles = list(home, R.id.xuetang_listview);
        // Both the article list and the exposures list fill from network replies, so both adapters
        // must exist before anything is counted.
        Net.waitFor(() -> articles.getAdapter() != null && list(home, R.id.yinhuan_list).getAdapter() != null);
        assertEquals(4, articles.getAdapter().getCount());
        // the school rows show an article's text, not its HTML
        assertEquals("低姿弯腰，捂住口鼻，沿疏散指示撤离。", rowText(articles, 0));
        assertTrue(list(home, R.id.yinhuan_list).getAdapter().getCount() > 0);
        assertFalse(((TextView) home.findViewById(R.id.tv_gonggao_content)).getText().toString().isEmpty());
        assertTrue(((com.daimajia.slider.library.SliderLayout) home.findViewById(R.id.slider)).getChildCount() > 0);

        View pull = home.findViewById(R.id.main_pull_refresh_view);
        // Scrolled to the bottom, an upward drag asks for more rows. Further down, scrolled to the
        // top, a downward drag refreshes.
        home.findViewById(R.id.scrollView).scrollTo(0, 100000);
        drag(pull, 800, 100);
        // The next page's rows are appended, and the last row must be that page's final article.
        Net.waitFor(() -> articles.getAdapter().getCount() > 4);
        int more = articles.getAdapter().getCount();
        assertEquals("人走断电，不私拉电线。", rowText(articles, more - 1));
        home.findViewById(R.id.scrollView).scrollTo(0, 100000);
        // A second load-more with nothing left shows the toast, sets the hint and leaves the row
        // count at `more`.
        drag(pull, 800, 100);
        Net.waitFor(() -> "亲，没有数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("没有更多数据", ((TextView) home.findViewById(R.id.tv_xiala)).getText().toString());
        assertEquals(more, articles.getAdapter().getCount());

        home.findViewById(R.id.scrollView).scrollTo(0, 0);
        // Cleared so that waitServed matches only the refresh's index request.
        served.clear();
        drag(pull, 100, 800);
        waitServed("getIndexInfo.htm");
        // The refresh puts the list back to the first page's four rows. `more` confirms the list
        // had grown before.
        assertEquals(4, articles.getAdapter().getCount());
        assertTrue(more > 4);

        // Clicks position 1 with a fresh row view. The detail screen must get collectFrom "4" for
        // these articles, where the exposures list in the news tab passes "3".
        articles.performItemClick(articles.getAdapter().getView(1, null, articles), 1, 1);
        Intent i = next(main, DetailActivity.class);
        assertEquals("4", i.getStringExtra("collectFrom"));
    }

    /** A scanned check-in reaches the app's own server; a code naming another host sends nothing. */
    @Test
    public void scannedCheckInGoesOnlyToTheAppsServer() {
        home();
        // The home tab is the fragment in R.id.container at setup.
        HomeFragment f = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        served.clear();
        // A scan result whose URL names another host must be refused at once with the failure
        // toast, with no request made.
        f.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("result", "https://elsewhere.example/api/scan/checkin.htm?tid=q1"));
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
        // The same path on the app's host is sent, and the success toast comes after the reply.
        f.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("result", "https://fire-home.example/api/scan/checkin.htm?tid=q1"));
        Net.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // No finished request may contain the other host's name.
        for (String u : served) assertFalse(u, u.contains("elsewhere"));
    }

    @Test
    public void sameVersionOnServerPromptsNothing() {
        home();
        // Waiting for the version request to finish gives any update dialog time to appear. The
        // check passes with no dialog or with a dialog showing a different message.
        waitServed("appVersionUpdate.htm");
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d == null || !"检测到消防源有最新版本，是否更新？".equals(shadowOf(d).getMessage().toString()));
    }

    @Test
    public void olderInstalledVersionOffersTheUpdate() {
        // Lowering the installed versionName to 0.9 makes it older than the server's, so the same
        // check must show the update prompt.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        View home = home();
        waitServed("appVersionUpdate.htm");
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("检测到消防源有最新版本，是否更新？", shadowOf(d).getMessage().toString());
        // The positive button starts an activity whose data is the market URI for the app's
        // package.
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=com.app.fire", market.getDataString());
    }

    @Test
    public void latestNoticeOpensInADialog() {
        View home = home();
        final TextView content = (TextView) home.findViewById(R.id.tv_gonggao_content);
        // The notice text is filled from a reply, so the title is clicked only once it has loaded.
        // The dialog then shows that notice's title and full text.
        Net.waitFor(() -> content.getText().length() > 0);
        click(home.findViewById(R.id.tv_gonggao));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("系统维护公告", shadowOf(d).getTitle().toString());
        assertTrue(shadowOf(d).getMessage().toString().endsWith("周日凌晨维护。"));
    }

    @Test
    public void loginLinkShowsOnlyWhenLoggedOut() {
        // With the uid from setUp the login link is GONE.
        assertEquals(View.GONE, home().findViewById(R.id.tv_right).getVisibility());
        // An empty uid counts as logged out. The link then opens LoginActivity, and SOS is refused
        // with the not-logged-in toast.
        prefs.setUid("");
        View home = home();
        click(home.findViewById(R.id.tv_right));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        click(home.findViewById(R.id.tv_sos));
        assertEquals("亲，你还未登陆", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sosStrobesSirensVibratesAndReportsThePosition() {
        final List<MediaPlayer> players = new ArrayList<>();
        // Any MediaPlayer source opened from a file descriptor is keyed by its start offset, so
        // the siren asset can be registered below under the key the player will use.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset:" + offset);
        // Records every MediaPlayer created from here on. The last one created is taken to be the
        // siren.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // The camera permission lets the SOS screen open the camera for the torch.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        try {
            View home = home();
            click(home.findViewById(R.id.tv_sos));
            Intent i = shadowOf(app).getNextStartedActivity();
            SosHelpActivity sos = open(SosHelpActivity.class, i);
            long offset = 0;
            try {
                // The asset's start offset in its containing file gives the same key the transform
                // produces when the screen opens this file.
                offset = app.getAssets().openFd("huozaijingbaosheng.mp3").getStartOffset();
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            // Registers media of 3000 ms with no preparation delay under that key, so the shadow
            // player knows the source and can play it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("asset:" + offset), new ShadowMediaPlayer.MediaInfo(3000, 0));
            served.clear();
            click(sos.findViewById(R.id.iv_open));
            // Once the alarm is on, the label switches to the text for turning it off.
            assertEquals("关闭", ((TextView) sos.findViewById(R.id.tv_message)).getText().toString());

            // The siren must be playing and looping, and the vibrator must be running.
            MediaPlayer siren = players.get(players.size() - 1);
            assertTrue(siren.isPlaying());
            assertTrue(siren.isLooping());
            Vibrator vibrator = (Vibrator) app.getSystemService(Application.VIBRATOR_SERVICE);
            assertTrue(shadowOf(vibrator).isVibrating());
            // The camera is read from the activity's private field named camera.
            final Camera camera = ReflectionHelpers.getField(sos, "camera");
            // The torch strobes: preview starts with flash mode torch, then stops again.
            Net.waitFor(() -> shadowOf(camera).isPreviewing());
            assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
            Net.waitFor(() -> !shadowOf(camera).isPreviewing());
            // The position report must be the last finished request, with type 3 and the expected
            // latitude and longitude.
            waitServed("postBDtel.htm");
            String url = served.get(served.size() - 1);
            assertTrue(url, url.contains("type=3") && url.contains("lat=37.8706") && url.contains("lng=112.5489"));

            // A second tap turns the alarm off: the label goes back, and both the siren and the
            // vibration stop.
            click(sos.findViewById(R.id.iv_open));
            assertEquals("打开", ((TextView) sos.findViewById(R.id.tv_message)).getText().toString());
            assertFalse(siren.isPlaying());
            assertFalse(shadowOf(vibrator).isVibrating());
        } finally {
            // The transform and the create listener are static, so they are reset even when an
            // assert fails. Otherwise later tests would inherit them.
            DataSource.reset();
            ShadowMediaPlayer.setCreateListener(null);
        }
    }

    /** Online help: each platform entry shares to that platform and reports the position first; 发送 goes to Weibo. */
    @Test
    public void onlineHelpSharesToThePlatformTapped() {
        click(home().findViewById(R.id.tv_net));
        // open() is given the intent the home tab started and returns the NetHelpActivity built
        // from it.
        NetHelpActivity net = open(NetHelpActivity.class, shadowOf(app).getNextStartedActivity());
        served.clear();
        click(net.findViewById(R.id.tv_qq));
        // ShareAction.last() is the latest share. Each entry tapped must pick its own platform.
        assertEquals(SHARE_MEDIA.QZONE, ShareAction.last().getPlatform());
        waitServed("postBDtel.htm");
        String url = served.get(served.size() - 1);
        // Before sharing, the first entry reports the position with type 4 and the uid from setUp.
        assertTrue(url, url.contains("type=4") && url.contains("uid=u1001"));
        click(net.findViewById(R.id.tv_qqq));
        assertEquals(SHARE_MEDIA.QQ, ShareAction.last().getPlatform());
        click(net.findViewById(R.id.tv_weixin1));
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, ShareAction.last().getPlatform());
        click(net.findViewById(R.id.iv_send));
        assertEquals(SHARE_MEDIA.SINA, ShareAction.last().getPlatform());
    }

    /** Leaving the screen ends the alarm it had on, so the next press switches it on again. */
    @Test
    public void sosLeftWhileOnIsOffOnReturn() {
        final List<MediaPlayer> players = new ArrayList<>();
        // Every file descriptor maps to the single key "asset", so no offset lookup is needed
        // here.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("asset"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        try {
            org.robolectric.android.controller.ActivityController<SosHelpActivity> c = Robolectric.buildActivity(SosHelpActivity.class).setup();
            TextView state = (TextView) c.get().findViewById(R.id.tv_message);
            click(c.get().findViewById(R.id.iv_open));
            // Pausing while the alarm is on turns it off. After resume the label shows the
            // switch-on text again, and the next tap starts a new player that is playing.
            c.pause().resume();
            assertEquals("打开", state.getText().toString());
            click(c.get().findViewById(R.id.iv_open));
            assertEquals("关闭", state.getText().toString());
            assertTrue(players.get(players.size() - 1).isPlaying());
        } finally {
            DataSource.reset();
            ShadowMediaPlayer.setCreateListener(null);
        }
    }

    /** The phone's pictures as the media store lists them: one real image file. */
    public static class Pictures extends ContentProvider {
        /**
         * Set before the provider is registered. query answers every call with one _data row
         * holding this path, whatever the uri, projection, selection or order.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{"_data"});
            c.addRow(new Object[]{path});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining operations neither store nor change anything.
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

    private PopupWindow popup() {
        // The most recently shown popup window in the app, such as the photo choice popup or the
        // reporter form.
        return shadowOf(app).getLatestPopupWindow();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** From the home tab's snap button: pick a photo, fill the place and the reporter, upload; the snap is then in my snaps. */
    private UploadPhotosActivity pickedPhoto() {
        // A real 40x30 PNG in the cache directory, so the picked path points at a file that can be
        // decoded.
        File img = new File(app.getCacheDir(), "hazard.png");
        try (FileOutputStream out = new FileOutputStream(img)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        Pictures.path = img.getPath();
        // Registers Pictures under the authority media, the media store's authority, so the image
        // selector's query gets this single row.
        Robolectric.setupContentProvider(Pictures.class, "media");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        click(home().findViewById(R.id.iv_baoguan));
        UploadPhotosActivity up = open(UploadPhotosActivity.class, shadowOf(app).getNextStartedActivity());
        final TextView place = (TextView) up.findViewById(R.id.tv_province);
        // The place text contains a slash once it has been filled in.
        Net.waitFor(() -> place.getText().toString().contains("/"));
        GridView grid = (GridView) up.findViewById(R.id.gridview);
        // Tapping grid item 0 before any photo is chosen opens the popup, whose photo entry starts
        // MultiImageSelectorActivity with a limit of 5.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        click(popup().getContentView().findViewById(R.id.item_popupwindows_Photo));
        Intent pick = next(up, MultiImageSelectorActivity.class);
        assertEquals(5, pick.getIntExtra("max_select_count", 0));

        MultiImageSelectorActivity sel = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick).setup().get();
        // The selector's list is found by walking the decor view, not by an id.
        ListView pics = findList(sel.getWindow().getDecorView());
        pics.performItemClick(pics.getAdapter().getView(0, null, pics), 0, 0);
        // Clicking the list's first sibling view must finish the selector, and select_result in
        // the result intent must hold the picked file's path.
        click(((android.view.ViewGroup) pics.getParent()).getChildAt(0));
        assertTrue(sel.isFinishing());
        Intent result = shadowOf(sel).getResultIntent();
        assertEquals(img.getPath(), result.getStringArrayListExtra("select_result").get(0));
        // The result goes back to the upload screen, whose grid then holds 2 items.
        shadowOf(up).receiveResult(pick, Activity.RESULT_OK, result);
        assertEquals(2, grid.getAdapter().getCount());
        return up;
    }

    /**
     * Depth-first search that returns the first ListView met, or null when the tree has none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ListView l = findList(g.getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    @Test
    public void reportAHazardWithAPhoto() {
        UploadPhotosActivity up = pickedPhoto();
        type(up.getWindow().getDecorView(), R.id.et_area, "迎泽大街8号");
        type(up.getWindow().getDecorView(), R.id.et_describe, "楼梯间堆放电动车");
        // With the place and description filled, tv_right opens the reporter form as a popup.
        click(up.findViewById(R.id.tv_right));
        View form = popup().getContentView();
        type(form, R.id.tv_user_name, "张三");
        type(form, R.id.tv_user_phone, "13800000001");
        type(form, R.id.tv_user_idcard, "140105199001011234");
        click(form.findViewById(R.id.tv_sure));
        // Submitting must show the success toast and finish the upload screen.
        Net.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(up.isFinishing());

        // MyQuickPixActivity lists the user's snaps. The first item past the header views must
        // carry the description just sent.
        MyQuickPixActivity mine = Robolectric.buildActivity(MyQuickPixActivity.class).setup().get();
        final ListView list = (ListView) mine.findViewById(R.id.listView);
        Net.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        BaseDataModel first = (BaseDataModel) list.getAdapter().getItem(list.getHeaderViewsCount());
        assertEquals("楼梯间堆放电动车", first.describe);
    }

    /** The checks before anything is sent: empty fields, then a bad phone, then a bad ID number. */
    @Test
    public void hazardFormRefusesMissingOrWrongEntries() {
        UploadPhotosActivity up = pickedPhoto();
        type(up.getWindow().getDecorView(), R.id.et_area, "迎泽大街8号");
        // The description is still empty, so tv_right refuses with a toast and opens no form.
        click(up.findViewById(R.id.tv_right));
        assertEquals("填写信息不能为空", ShadowToast.getTextOfLatestToast());

        type(up.getWindow().getDecorView(), R.id.et_describe, "堵塞");
        click(up.findViewById(R.id.tv_right));
        View form = popup().getContentView();
        type(form, R.id.tv_user_name, "张三");
        // A seven-digit phone fails the phone check, which runs before the ID number is checked.
        type(form, R.id.tv_user_phone, "1380000");
        type(form, R.id.tv_user_idcard, "140105199001011234");
        click(form.findViewById(R.id.tv_sure));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.tv_user_phone, "13800000001");
        // With the phone fixed, a 14-digit ID number fails the ID check.
        type(form, R.id.tv_user_idcard, "14010519900101");
        click(form.findViewById(R.id.tv_sure));
        assertEquals("身份证输入有误", ShadowToast.getTextOfLatestToast());
        // After the refusals nothing was sent, so the upload screen stays open.
        assertFalse(up.isFinishing());
    }
}
