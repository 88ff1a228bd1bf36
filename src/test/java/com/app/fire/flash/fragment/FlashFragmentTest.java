/*
 * Robolectric tests for FlashFragment, a tab holding three list pages in a ViewPager behind three
 * tab labels. Each test hosts a new FlashFragment in a bare FragmentActivity, with the starting
 * page chosen by the index argument. It then reads list rows through each page's IRecyclerView
 * adapter, drives load-more and refresh on the pages directly, and checks that tab selection
 * follows the pager's current item. Rows and toasts depend on network replies, so checks on them
 * go through Net.waitFor first.
 */
package com.app.fire.flash.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.fire.R;
import com.app.fire.home.activity.DetailActivity;
import com.app.fire.known.activity.recyclerview.IRecyclerView;
import com.app.fire.known.widget.footer.LoadMoreFooterView;
import com.app.fire.testing.Net;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The news tab's three lists (资讯 / 公开 / 曝光) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FlashFragmentTest {

    /**
     * Set up once for the whole class and torn down after the last test.
     */
    @ClassRule
    public static final ExternalResource SERVER = Net.server();


    @Rule

    public final ExternalResource settle = Net.settle();

    /**
     * Host of the fragment under test. Tests read started intents from its shadow.
     */
    private FragmentActivity activity;

    /**
     * Hosts the fragment in a single FrameLayout with a generated id. commitNow applies the add
     * synchronously, so the fragment's view, pager and child pages exist when this returns. The
     * index argument is the starting page, 0 to 2 in these tests.
     */
    private FlashFragment start(int index) {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        FlashFragment flash = new FlashFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        flash.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), flash).commitNow();
        return flash;
    }

    private static RecyclerView list(final Fragment page) {
        // A child page's view may be created later than the fragment itself, so the lookup waits
        // until getView is non-null.
        Net.waitFor(() -> page.getView() != null);
        return (RecyclerView) page.getView().findViewById(R.id.iRecyclerView);
    }

    /** Titles of the rows shown (adapter rows sit after the refresh header and header container). */
    private static List<String> titles(Fragment page) {
        final RecyclerView rv = list(page);
        // More than three items means at least one data row beyond the two header items and the
        // footer item.
        Net.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 3);
        // A 480x4000 measure and layout binds view holders for the rows. Without layout,
        // findViewHolderForAdapterPosition finds none.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        List<String> out = new ArrayList<>();
        // Positions 2 through count-2 skip the two leading header items and the trailing load-more
        // footer. For example, 10 items gives positions 2 to 8, which is seven titles.
        for (int i = 2; i < rv.getAdapter().getItemCount() - 1; i++) {
            out.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_title)).getText().toString());
        }
        return out;
    }

    /** Clicks a tab; idling lets ButterKnife's debounce re-arm for the next click. */
    private static void click(View tab) {
        tab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int rows(Fragment page) {
        // Data rows are the item count minus the two header items and the footer. For example, 10
        // items holds 7 rows.
        return list(page).getAdapter().getItemCount() - 3;
    }

    @Test
    public void tabsListTheirCategoryAndRowOpensDetail() {
        FlashFragment flash = start(0);
        // The information page must hold its own category's rows and none of the open page's.
        List<String> info = titles(flash.informationFragment);
        assertTrue(info.contains("火场逃生要点"));
        assertFalse(info.contains("行政许可公示"));

        // click() idles the looper after the click, so the pager move and the label selection are
        // both done before the asserts.
        click(flash.tvOpen);
        assertEquals(1, flash.viewPager.getCurrentItem());
        assertTrue(flash.tvOpen.isSelected());
        assertFalse(flash.tvInformation.isSelected());
        assertEquals("公开信息7", titles(flash.openFragment).get(0));

        click(flash.tvLight);
        assertEquals(2, flash.viewPager.getCurrentItem());
        List<String> light = titles(flash.lightFragment);
        assertTrue(light.contains("小区消防车道被占"));
        assertFalse(light.contains("朔州某厂房隐患曝光"));

        // Adapter position 2 is the first data row, the same row as light.get(0). Its click must
        // open DetailActivity carrying that row's title, its id and collectFrom "3".
        list(flash.lightFragment).findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(light.get(0), next.getStringExtra("title"));
        assertEquals("a5", next.getStringExtra("aid"));
        assertEquals("3", next.getStringExtra("collectFrom"));
    }

    @Test
    public void loadMoreAppendsUntilTheEndAndRefreshStartsOver() {
        FlashFragment flash = start(1);
        final OpenFragment open = flash.openFragment;
        // Called only to wait until the first page has loaded, which has seven rows.
        titles(open);
        assertEquals(7, rows(open));
        LoadMoreFooterView footer = (LoadMoreFooterView) ((IRecyclerView) list(open)).getLoadMoreFooterView();

        // The second page appends a single row at the end, so the count goes from 7 to 8 and the
        // footer can still load.
        open.onLoadMore(footer);
        Net.waitFor(() -> rows(open) == 8);
        assertEquals("行政许可公示", titles(open).get(7));
        assertTrue(footer.canLoadMore());

        // a page with nothing left ends the list; a further pull asks for nothing
        open.onLoadMore(footer);
        Net.waitFor(() -> "亲，没有数据了".equals(ShadowToast.getTextOfLatestToast()));
        // This third call comes after the list has ended. The footer reports that it can't load,
        // and the row count stays at 8.
        open.onLoadMore(footer);
        assertFalse(footer.canLoadMore());
        assertEquals(8, rows(open));

        ((IRecyclerView) list(open)).setRefreshing(true);
        Net.waitFor(() -> rows(open) == 7);
        assertTrue(footer.canLoadMore());
        assertEquals("公开信息7", titles(open).get(0));
    }

    @Test
    public void loadMorePastTheEndSaysSoInTheHint() {
        FlashFragment flash = start(0);
        final InformationFragment info = flash.informationFragment;
        int shown = titles(info).size();
        // The information page gets an empty next page at once. The hint text changes, the toast
        // appears and the row count stays as it was.
        info.onLoadMore(((IRecyclerView) list(info)).getLoadMoreFooterView());
        final TextView hint = (TextView) info.getView().findViewById(R.id.tv_xiala);
        Net.waitFor(() -> "没有更多数据".equals(hint.getText().toString()));
        assertEquals("亲，没有数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(shown, rows(info));
    }

    @Test
    public void startIndexSwipesAndChangeTobgtKeepTabAndPageInStep() {
        // Starting at index 2 must select both the pager page and its label, and unselect the
        // default first label.
        FlashFragment flash = start(2);
        assertEquals(2, flash.viewPager.getCurrentItem());
        assertTrue(flash.tvLight.isSelected());
        assertFalse(flash.tvInformation.isSelected());

        // Setting the pager item directly, as a swipe does, must move the label selection along
        // through the pager's change listener.
        flash.viewPager.setCurrentItem(1);   // a swipe
        assertTrue(flash.tvOpen.isSelected());
        assertFalse(flash.tvLight.isSelected());

        click(flash.tvInformation);
        assertEquals(0, flash.viewPager.getCurrentItem());
        assertTrue(flash.tvInformation.isSelected());

        // changeTobgt moves the pager to the given page and selects the matching label, the same
        // result as tapping that label.
        flash.changeTobgt(2);
        assertEquals(2, flash.viewPager.getCurrentItem());
        assertTrue(flash.tvLight.isSelected());
        assertFalse(flash.tvInformation.isSelected());
    }

    @Test
    public void startOnTheSecondTabSelectsIt() {
        // Index 1 must select the second page and its label from the start, with no click.
        FlashFragment flash = start(1);
        assertEquals(1, flash.viewPager.getCurrentItem());
        assertTrue(flash.tvOpen.isSelected());
        assertFalse(flash.tvInformation.isSelected());
    }
}
