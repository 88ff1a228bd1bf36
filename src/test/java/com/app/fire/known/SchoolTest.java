/*
 * Walks through the fire school and its video list. The school is opened from the hall's grid, and
 * its tabs are switched by clicking their headers. row lays a RecyclerView out at a fixed size
 * until the wanted position is bound, and list takes the RecyclerView of the pager's current page,
 * so list must be called again after each tab switch. A tab's video header is filled by a separate
 * request, so its title is awaited before it is read.
 */
package com.app.fire.known;

import static com.app.fire.known.Ui.click;
import static com.app.fire.known.Ui.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.app.fire.R;
import com.app.fire.home.activity.DetailActivity;
import com.app.fire.known.activity.FireSchoolActivity;
import com.app.fire.known.activity.VideoListActivity;
import com.app.fire.known.activity.WebActivity;
import com.app.fire.testing.Net;
import com.umeng.socialize.ShareAction;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The fire school (prevention, fire fighting, escape, cases) and its videos. */
@RunWith(RobolectricTestRunner.class)
public class SchoolTest {
    @ClassRule
    public static final ExternalResource SERVER = Net.server();

    @Rule
    public final ExternalResource settle = Net.settle();

    /** The adapter row at position (after the refresh and video headers), once it is laid out. */
    static View row(final RecyclerView rv, final int position) {
        // The list is measured and laid out again on every try, because rows only get view holders
        // during layout; 4000 pixels of height leaves room for several rows. The count must exceed
        // position + 1, so position 2 needs at least four items.
        Net.waitFor(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 4000);
            return rv.getAdapter().getItemCount() > position + 1 && rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static RecyclerView list(Activity a) {
        ViewPager pager = (ViewPager) a.findViewById(R.id.main_viewpager);
        // Idling first lets the pager attach its fragments, so getView does not return null.
        shadowOf(Looper.getMainLooper()).idle();
        // the school's adapter keeps one fragment per tab
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return (RecyclerView) page.findViewById(R.id.iRecyclerView);
    }

    @Test
    public void casesFromTheHallThenPrevention() {
        Activity hall = KnownTabTest.hall("taiyuan");
        GridView grid = (GridView) hall.findViewById(R.id.gridview);
        // Grid item 3 opens the school on tab 3, the cases tab.
        grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);
        FireSchoolActivity school = Robolectric.buildActivity(FireSchoolActivity.class, next(hall, FireSchoolActivity.class)).setup().get();
        assertEquals(3, ((ViewPager) school.findViewById(R.id.main_viewpager)).getCurrentItem());
        // Row 2 of the cases list holds the case checked below, and tapping its title opens the
        // article with aid a4.
        View caseRow = row(list(school), 2);
        assertEquals("某商场疏散通道堵塞", ((TextView) caseRow.findViewById(R.id.title_tv)).getText().toString());
        Ui.tap(caseRow.findViewById(R.id.title_tv));
        Intent article = next(school, DetailActivity.class);
        assertEquals("a4", article.getStringExtra("aid"));

        // Clicking the prevention header switches the pager, and list is read again for the new
        // current page.
        click(school.findViewById(R.id.fanghuo_liner));
        RecyclerView prevention = list(school);
        View video = row(prevention, 1);
        // the video header is filled by a request of its own
        Net.waitFor(() -> !((TextView) video.findViewById(R.id.title_tv)).getText().toString().isEmpty());
        assertEquals("灭火器的使用", ((TextView) video.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("冬季防火提示", ((TextView) row(prevention, 2).findViewById(R.id.title_tv)).getText().toString());
        // the row shows the article's text, not its HTML
        assertEquals("冬季用火用电增多，请注意防火。", ((TextView) row(prevention, 2).findViewById(R.id.content_tv)).getText().toString());
        // The header's more link opens the video list with the tab's type.
        click(video.findViewById(R.id.more_tv));
        assertEquals("prevention", next(school, VideoListActivity.class).getStringExtra(VideoListActivity.EXTRA_VIDEO_TYPE));

        click(school.findViewById(R.id.miehuo_liner));
        View fighting = row(list(school), 1);
        Net.waitFor(() -> !((TextView) fighting.findViewById(R.id.title_tv)).getText().toString().isEmpty());
        assertEquals("室内消火栓使用", ((TextView) fighting.findViewById(R.id.title_tv)).getText().toString());
        click(fighting.findViewById(R.id.more_tv));
        assertEquals("outfire", next(school, VideoListActivity.class).getStringExtra(VideoListActivity.EXTRA_VIDEO_TYPE));
    }

    @Test
    public void videoFavouriteShareOpen() {
        com.app.fire.known.GridTest.user();
        VideoListActivity videos = Robolectric.buildActivity(VideoListActivity.class,
                new Intent().putExtra(VideoListActivity.EXTRA_VIDEO_TYPE, "escape")).setup().get();
        RecyclerView rv = (RecyclerView) videos.findViewById(R.id.iRecyclerView);
        View v2 = row(rv, 2);
        assertEquals("火场逃生", ((TextView) v2.findViewById(R.id.title_tv)).getText().toString());

        // Ui.touch sends a real down and up at the middle of the word, so whatever view lies under
        // that point takes the touch, not necessarily the word's own view.
        Ui.touch(v2, "收藏");
        Net.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("收藏成功"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // A second press on the favourite icon undoes the favourite, which the cancel toast
        // confirms.
        click(v2.findViewById(R.id.iv_collect));
        Net.waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        click(v2.findViewById(R.id.iv_share));
        // The shared URL carries the video id and the stored city.
        assertEquals("https://www.app.example/open/showVideo.htm?vid=v2&city=taiyuan", ShareAction.last().getTargetUrl());

        // Clicking the whole row opens the same URL in WebActivity, titled with the video's title.
        click(v2);
        Intent web = next(videos, WebActivity.class);
        assertEquals("https://www.app.example/open/showVideo.htm?vid=v2&city=taiyuan", web.getStringExtra("url"));
        assertEquals("火场逃生", web.getStringExtra("title"));
    }
}
