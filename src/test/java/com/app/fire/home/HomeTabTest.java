/*
 * Drives single home-tab activities under Robolectric and checks the intents they start, the
 * toasts they show, the preferences they save and the events they post. A login step before each
 * test sets the user and city. Screens that load over the network are polled with Net.waitFor
 * until their lists fill. clickRow waits for a row to exist, clicks it and drains the main looper,
 * and article builds the detail-page intent that several tests share.
 */
package com.app.fire.home;

import static com.app.fire.known.Ui.click;
import static com.app.fire.known.Ui.next;
import static com.app.fire.known.Ui.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.activity.CallActivity;
import com.app.fire.home.activity.CityActivity;
import com.app.fire.home.activity.CityChooseActivity;
import com.app.fire.home.activity.DetailActivity;
import com.app.fire.home.activity.GonggaoActivity;
import com.app.fire.home.activity.ProvinceActivity;
import com.app.fire.home.model.ProvinceEvent;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.known.activity.SafeTestActivity;
import com.app.fire.known.activity.ShareActivity;
import com.app.fire.testing.Net;
import com.app.fire.known.Ui;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

/** Home tab screens that run without the main screen: article/exam pages, share, favourites, area and city pickers, 119, notices. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Class-level rule: it is set up once around all tests of this class, while settle below wraps
     * each test on its own.
     */
    @ClassRule
    public static final ExternalResource SERVER = Net.server();

    @Rule
    public final ExternalResource settle = Net.settle();

    private SharePrefrenceUtil prefs;

    /**
     * Runs before each test, so every screen starts logged in as u1001 with city taiyuan; a test
     * that needs another user, or none, overwrites the preference after this.
     */
    @Before
    public void login() {
        prefs = new SharePrefrenceUtil(RuntimeEnvironment.getApplication());
        prefs.setUid("u1001");
        prefs.setCity("taiyuan");
    }

    /**
     * Waits until the adapter has a row at pos (pos 2 needs a count of at least 3), builds that
     * row's view with no recycled view, and clicks it with pos as both position and id. It then
     * idles the main looper so work posted by the click handler has run before the caller asserts.
     */
    static void clickRow(final ListView l, int pos) {
        Net.waitFor(() -> l.getAdapter() != null && l.getAdapter().getCount() > pos);
        l.performItemClick(l.getAdapter().getView(pos, null, l), pos, pos);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the DetailActivity intent for article aid, with a fixed title and collectFrom 4;
     * article pages share a url of the form ylarticle.htm?aid=.
     */
    static Intent article(String aid) {
        return new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("aid", aid).putExtra("title", "文章").putExtra("collectFrom", "4");
    }

    @Test
    public void shareArticleOpensShareBoardWithItsUrl() {
        DetailActivity d = open(DetailActivity.class, article("a1"));
        click(d.findViewById(R.id.iv_share));
        Intent i = next(d, ShareActivity.class);
        assertTrue(i.getStringExtra("url").contains("ylarticle.htm?aid=a1"));

        ShareActivity s = open(ShareActivity.class, i);
        // Opening the share screen performs the share by itself: the last recorded share action
        // must carry the platform and exactly the url handed in, then the success toast shows,
        // leading space included, and the screen finishes.
        assertEquals(SHARE_MEDIA.SINA, ShareAction.last().getPlatform());
        assertEquals(i.getStringExtra("url"), ShareAction.last().getTargetUrl());
        assertEquals(" 分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(s.isFinishing());
    }

    @Test
    public void favouriteThenUnfavourite() {
        DetailActivity d = open(DetailActivity.class, article("a2"));
        // The first favourite is made by touching the visible 收藏 text, and success is known only
        // once the reply's toast appears.
        Ui.touch(d.getWindow().getDecorView(), "收藏");
        Net.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // A fresh page for the same aid must learn that it is already favoured, because clicking
        // the same control now cancels instead of adding.
        DetailActivity again = open(DetailActivity.class, article("a2"));
        click(again.findViewById(R.id.iv_collect));
        Net.waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void favouriteWhenLoggedOutIsRefused() {
        prefs.setUid("");
        DetailActivity d = open(DetailActivity.class, article("a3"));
        // There is no wait here: with an empty uid the refusal toast is expected at once.
        click(d.findViewById(R.id.iv_collect));
        assertEquals("亲，你还未登陆！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callActivityDialsAfterCountdown() {
        CallActivity c = open(CallActivity.class, null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Advances the main looper's clock by six seconds, which must outlast the dialog's
        // countdown, so the dial intent and the finish have both happened.
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        Intent dial = shadowOf(c).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:119", dial.getDataString());
        assertTrue(c.isFinishing());
    }

    @Test
    public void cancelledCountdownDialsNothing() {
        CallActivity c = open(CallActivity.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancelling the countdown dialog must stop the dial even after the same six seconds pass,
        // yet the screen still closes.
        dialog.cancel();
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(null, shadowOf(c).getNextStartedActivity());
        assertTrue(c.isFinishing());
    }

    /**
     * EventBus finds onEventMainThread by its name through reflection, so the class and method
     * stay public; place keeps the last province path posted.
     */
    public static class Catcher {
        String place;

        public void onEventMainThread(ProvinceEvent e) {
            place = e.getMyProvince();
        }
    }

    @Test
    public void pickProvinceCityArea() {
        ProvinceActivity p = open(ProvinceActivity.class, null);
        clickRow((ListView) p.findViewById(R.id.list), 0);
        Intent i = next(p, CityActivity.class);
        assertEquals("14", i.getSerializableExtra("id"));

        Catcher catcher = new Catcher();
        // Registered only for this test and removed in finally, so a failed assertion cannot leave
        // the catcher on the shared default bus.
        EventBus.getDefault().register(catcher);
        try {
            CityActivity c = open(CityActivity.class, i);
            ListView l = (ListView) c.findViewById(R.id.list);
            // The list is reused: clicking row 1 reloads the same ListView with that city's areas,
            // so row 1 then reads 平鲁区. A second click on row 1 picks the area, posts the joined
            // path province/city/area, saves it and closes the screen.
            clickRow(l, 1);
            assertEquals("平鲁区", l.getAdapter().getItem(1));
            clickRow(l, 1);
            assertEquals("山西省/朔州市/平鲁区", catcher.place);
            assertEquals("山西省/朔州市/平鲁区", prefs.getMyProvice());
            assertTrue(c.isFinishing());
        } finally {
            EventBus.getDefault().unregister(catcher);
        }
    }

    @Test
    public void safetyTestOpensExamPage() {
        SafeTestActivity s = open(SafeTestActivity.class, null);
        final RecyclerView r = (RecyclerView) s.findViewById(R.id.iRecyclerView);
        // Robolectric lays nothing out by itself, so each poll measures the list and lays it out
        // at 480 by 4000 pixels to create view holders. The wait ends once more than three items
        // are loaded and position 2 has a holder.
        Net.waitFor(() -> {
            r.measure(0, 0);
            r.layout(0, 0, 480, 4000);
            return r.getAdapter().getItemCount() > 3 && r.findViewHolderForAdapterPosition(2) != null;
        });
        click(r.findViewHolderForAdapterPosition(2).itemView);
        Intent i = next(s, DetailActivity.class);
        assertTrue(i.getStringExtra("eid").startsWith("x"));
        // Exam entries open the same detail page with type 2 and an eid, and their share url uses
        // exam.htm?eid= rather than the article form.
        assertEquals(2, i.getIntExtra("type", 0));

        DetailActivity d = open(DetailActivity.class, i);
        click(d.findViewById(R.id.iv_share));
        assertTrue(next(d, ShareActivity.class).getStringExtra("url").contains("exam.htm?eid=" + i.getStringExtra("eid")));
    }

    @Test
    public void chooseCity() {
        CityChooseActivity c = open(CityChooseActivity.class, null);
        // The city list lives in a dialog the screen shows on start, not in the activity's own
        // layout.
        ListView l = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_choose_city);
        clickRow(l, 2);
        assertEquals("suozhou", ((MainApplication) c.getApplication()).getName());
        assertEquals("suozhou", prefs.getCity());
        assertTrue(c.isFinishing());
    }

    @Test
    public void noticesLoadMoreAppendsTheNextPage() {
        GonggaoActivity g = open(GonggaoActivity.class, null);
        final RecyclerView r = (RecyclerView) g.findViewById(R.id.ir_iRecyclerView);
        Net.waitFor(() -> r.getAdapter() != null && r.getAdapter().getItemCount() > 0);
        final int first = r.getAdapter().getItemCount();
        // Calls the load-more callback directly with null instead of scrolling; only growth past
        // the first page is required, not a page size.
        g.onLoadMore(null);
        Net.waitFor(() -> r.getAdapter().getItemCount() > first);
    }
}
