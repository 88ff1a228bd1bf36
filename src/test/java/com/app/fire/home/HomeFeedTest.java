package com.app.fire.home;

import static com.app.fire.home.HomeTabTest.click;
import static com.app.fire.home.HomeTabTest.next;
import static com.app.fire.home.HomeTabTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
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
import com.app.fire.home.activity.SosHelpActivity;
import com.app.fire.home.basepedo.StepService;
import com.app.fire.home.fragment.HomeFragment;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.httpUtils.SingleRequestQueue;
import com.app.fire.person.activity.LoginActivity;
import com.app.fire.testing.Net;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The home tab inside the main screen: feed, refresh and more, version check, notice, login link; the SOS alarm. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    @ClassRule
    public static final ExternalResource SERVER = Net.server();

    private final Application app = RuntimeEnvironment.getApplication();
    private SharePrefrenceUtil prefs;
    private final List<String> served = new ArrayList<>();
    private final RequestQueue.RequestFinishedListener<Object> log = new RequestQueue.RequestFinishedListener<Object>() {
        @Override
        public void onRequestFinished(Request<Object> request) {
            served.add(request.getUrl());
        }
    };

    @Before
    public void setUp() {
        prefs = new SharePrefrenceUtil(app);
        prefs.setUid("u1001");
        prefs.setCity("taiyuan");
        StepService service = Robolectric.buildService(StepService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StepService.class), service.onBind(null));
        SingleRequestQueue.getRequestQueue(app).addRequestFinishedListener(log);
    }

    @After
    public void tearDown() {
        SingleRequestQueue.getRequestQueue(app).removeRequestFinishedListener(log);
    }

    private MainActivity main;

    private View home() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return f.getView();
        }
        throw new AssertionError("no home tab");
    }

    private static ListView list(View home, int id) {
        return (ListView) home.findViewById(id);
    }

    private void waitServed(final String path) {
        Net.waitFor(() -> {
            for (String u : served) if (u.contains(path)) return true;
            return false;
        });
    }

    /** A vertical drag on the pull-to-refresh view, long enough to trigger it. */
    private static void drag(View v, float from, float to) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0));
        for (int i = 1; i <= 4; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 10, from + (to - from) * i / 4, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_UP, 10, to, 0));
    }

    @Test
    public void j07_feedThenPullToRefreshAndLoadMore() {
        View home = home();
        final ListView articles = list(home, R.id.xuetang_listview);
        Net.waitFor(() -> articles.getAdapter() != null && list(home, R.id.yinhuan_list).getAdapter() != null);
        assertEquals(4, articles.getAdapter().getCount());
        assertTrue(list(home, R.id.yinhuan_list).getAdapter().getCount() > 0);
        assertFalse(((TextView) home.findViewById(R.id.tv_gonggao_content)).getText().toString().isEmpty());
        assertTrue(((com.daimajia.slider.library.SliderLayout) home.findViewById(R.id.slider)).getChildCount() > 0);

        View pull = home.findViewById(R.id.main_pull_refresh_view);
        home.findViewById(R.id.scrollView).scrollTo(0, 100000);
        drag(pull, 800, 100);
        Net.waitFor(() -> articles.getAdapter().getCount() > 4);
        int more = articles.getAdapter().getCount();

        home.findViewById(R.id.scrollView).scrollTo(0, 0);
        served.clear();
        drag(pull, 100, 800);
        waitServed("getIndexInfo.htm");
        assertEquals(4, articles.getAdapter().getCount());
        assertTrue(more > 4);

        articles.performItemClick(articles.getAdapter().getView(1, null, articles), 1, 1);
        Intent i = next(main, DetailActivity.class);
        assertEquals("4", i.getStringExtra("collectFrom"));
    }

    @Test
    public void j08_sameVersionOnServerPromptsNothing() {
        home();
        waitServed("appVersionUpdate.htm");
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d == null || !"检测到消防源有最新版本，是否更新？".equals(shadowOf(d).getMessage().toString()));
    }

    @Test
    public void j08_olderInstalledVersionOffersTheUpdate() {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        View home = home();
        waitServed("appVersionUpdate.htm");
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("检测到消防源有最新版本，是否更新？", shadowOf(d).getMessage().toString());
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=com.app.fire", market.getDataString());
    }

    @Test
    public void j09_latestNoticeOpensInADialog() {
        View home = home();
        final TextView content = (TextView) home.findViewById(R.id.tv_gonggao_content);
        Net.waitFor(() -> content.getText().length() > 0);
        click(home.findViewById(R.id.tv_gonggao));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("系统维护公告", shadowOf(d).getTitle().toString());
        assertTrue(shadowOf(d).getMessage().toString().endsWith("周日凌晨维护。"));
    }

    @Test
    public void loginLinkShowsOnlyWhenLoggedOut() {
        assertEquals(View.GONE, home().findViewById(R.id.tv_right).getVisibility());
        prefs.setUid("");
        View home = home();
        click(home.findViewById(R.id.tv_right));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        click(home.findViewById(R.id.tv_sos));
        assertEquals("亲，你还未登陆", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j16_sosStrobesSirensVibratesAndReportsThePosition() {
        final List<MediaPlayer> players = new ArrayList<>();
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset:" + offset);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        try {
            View home = home();
            click(home.findViewById(R.id.tv_sos));
            Intent i = shadowOf(app).getNextStartedActivity();
            SosHelpActivity sos = open(SosHelpActivity.class, i);
            long offset = 0;
            try {
                offset = app.getAssets().openFd("huozaijingbaosheng.mp3").getStartOffset();
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("asset:" + offset), new ShadowMediaPlayer.MediaInfo(3000, 0));
            served.clear();
            click(sos.findViewById(R.id.iv_open));
            assertEquals("关闭", ((TextView) sos.findViewById(R.id.tv_message)).getText().toString());

            MediaPlayer siren = players.get(players.size() - 1);
            assertTrue(siren.isPlaying());
            assertTrue(siren.isLooping());
            Vibrator vibrator = (Vibrator) app.getSystemService(Application.VIBRATOR_SERVICE);
            assertTrue(shadowOf(vibrator).isVibrating());
            final Camera camera = ReflectionHelpers.getField(sos, "camera");
            Net.waitFor(() -> shadowOf(camera).isPreviewing());
            assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
            Net.waitFor(() -> !shadowOf(camera).isPreviewing());
            waitServed("postBDtel.htm");
            String url = served.get(served.size() - 1);
            assertTrue(url, url.contains("type=3") && url.contains("lat=37.8706") && url.contains("lng=112.5489"));

            click(sos.findViewById(R.id.iv_open));
            assertEquals("打开", ((TextView) sos.findViewById(R.id.tv_message)).getText().toString());
            assertFalse(siren.isPlaying());
            assertFalse(shadowOf(vibrator).isVibrating());
        } finally {
            DataSource.reset();
            ShadowMediaPlayer.setCreateListener(null);
        }
    }
}
