/*
 * Shows a two-page ranking screen: a ViewPager of fragments from PaihangbangAdapter sits under two
 * tab titles and an indicator image that is half the screen wide. Page swipes, taps on either
 * title bar and taps on the two icons all keep the current page, the highlighted title and the
 * indicator offset in step. Each icon also opens a drop-down list filled from a string array.
 * Picking an entry renames that tab's title and reloads the matching fragment with the entry's
 * position plus one. Every field used by the callbacks is assigned in initView, so that method
 * must run before any click or page event arrives.
 */
package com.app.fire.known.activity;

import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.fire.BaseActivity;
import com.app.fire.R;
import com.app.fire.known.adapter.PaihangbangAdapter;
import com.app.fire.known.adapter.SpinerAdapter;
import com.app.fire.known.fragment.PersonDayFragment;
import com.app.fire.known.fragment.TeamDayFragment;
import com.app.fire.known.widget.SpinerPopWindow;

import java.util.ArrayList;
import java.util.List;

public class PaihangbangActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ViewPager mViewPager;//contain view
    private PaihangbangAdapter mPagerAdapter;//view fragment adapter
    private TextView storeTv;//title
    private TextView homeTv;//title
    private ImageView mMainSelectImg;
    private ImageView person_iv;
    private ImageView team_iv;
    private SpinerPopWindow personPopWindow;
    private SpinerPopWindow teamPopWindow;
    private List<String> personListType = new ArrayList<String>();
    private List<String> teamListType = new ArrayList<String>();
    int indicatorWidth;// tab indicator width, half the screen width



    @Override
    protected void initView() {

        TextView tv = (TextView) findViewById(R.id.center_titile);
        tv.setText("排行榜");

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Integer division drops any odd pixel, so a 1081 px wide display gives an indicator width
        // of 540.
        indicatorWidth = dm.widthPixels / 2;
        homeTv = findViewByIdT(R.id.main_home_tv);
        storeTv = findViewByIdT(R.id.main_store_tv);
        mMainSelectImg = findViewByIdT(R.id.main_switch_img);
        mViewPager = findViewByIdT(R.id.main_viewpager);
        person_iv = (ImageView) findViewById(R.id.person_iv);
        team_iv = (ImageView) findViewById(R.id.team_iv);
        mPagerAdapter = new PaihangbangAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);//设置适配器
        // Registers this activity, so swipes reach onPageSelected, which repaints the titles and
        // moves the indicator.
        mViewPager.setOnPageChangeListener(this);//设置页面变更监听器

        // Sizes the indicator to half the screen so it spans exactly one title; the tab-1 offset
        // below relies on this same width.
        ViewGroup.LayoutParams cursor_Params = mMainSelectImg.getLayoutParams();//获取cursor自身的参数
        cursor_Params.width = indicatorWidth;//对图片宽度重设置
        mMainSelectImg.setLayoutParams(cursor_Params);//重新完成参数设置

        findViewById(R.id.main_home_liner).setOnClickListener(this);
        findViewById(R.id.main_store_liner).setOnClickListener(this);
        // The pop-window listeners created here read homeTv, storeTv and mPagerAdapter, which are
        // all assigned above.
        initPersonAndTeamData();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_paihangbang;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only pages 0 and 1 are handled; any other position leaves the titles and indicator
        // unchanged.
        switch (position) {
            case 0:
                //left
                selectNavSelection(0);
                break;
            case 1:
                //right
                selectNavSelection(1);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    //highlight the selected tab title and move the indicator under it
    private void selectNavSelection(int index) {
        // Resets both titles to black first, so only the title chosen below stays highlighted.
        clearSelection();
        switch (index) {
            case 0:
                homeTv.setTextColor(getResources().getColor(R.color.tab_pressed));
                // A zero translation with fillAfter returns the indicator to its laid-out position
                // under the left title.
                TranslateAnimation animation1 = new TranslateAnimation(
                        0, 0, 0, 0);
                animation1.setInterpolator(new LinearInterpolator());
                animation1.setDuration(100);
                animation1.setFillAfter(true);
                mMainSelectImg.startAnimation(animation1);
                break;
            case 1:
                storeTv.setTextColor(getResources().getColor(R.color.tab_pressed));
                // The from and to offsets are equal, so the indicator jumps rather than slides,
                // for example 540 px right on a 1080 px screen. fillAfter holds it there until the
                // next animation.
                TranslateAnimation animation = new TranslateAnimation(
                        indicatorWidth, indicatorWidth, 0, 0);
                animation.setInterpolator(new LinearInterpolator());
                animation.setDuration(100);
                animation.setFillAfter(true);
                mMainSelectImg.startAnimation(animation);
                break;
        }
    }


    /**
     * 显示popupWindow
     */
    private void showPersonSpinWindow() {
        Log.e("", "showSpinWindow");
        View firstView = findViewById(R.id.person_layout);
        // The list width matches its anchor row. getWidth returns 0 if the row has not been laid
        // out yet.
        personPopWindow.setWidth(firstView.getWidth());
        personPopWindow.showAsDropDown(firstView);
    }

    private void showTeamSpinWindow() {
        Log.e("", "showSpinWindow");
        View firstView = findViewById(R.id.team_layout);
        teamPopWindow.setWidth(firstView.getWidth());
        teamPopWindow.showAsDropDown(firstView);
    }

    private void initPersonAndTeamData() {
        // Copies the array into a list that the adapter and the item listener share, so a selected
        // pos indexes the same entry in both.
        String[] personNames = getResources().getStringArray(R.array.person_array);
        for (int i = 0; i < personNames.length; i++) {
            personListType.add(personNames[i]);
        }
        SpinerAdapter personAdapter = new SpinerAdapter(this, personListType);
        personAdapter.refreshData(personListType, 0);
        //---------------------------------team------------------------
        String[] teamNames = getResources().getStringArray(R.array.team_array);
        for (int i = 0; i < teamNames.length; i++) {
            teamListType.add(teamNames[i]);
        }
        SpinerAdapter teamAdapter = new SpinerAdapter(this, teamListType);
        teamAdapter.refreshData(teamListType, 0);


        personPopWindow = new SpinerPopWindow(this);
        personPopWindow.setAdatper(personAdapter);
        personPopWindow.setItemListener(new SpinerAdapter.IOnItemSelectListener() {
            @Override
            public void onItemClick(int pos) {
                // The first entry (pos 0) calls initData(1). datingFragment is cast to
                // PersonDayFragment, so the adapter must hold that type there.
                homeTv.setText(personListType.get(pos));
                ((PersonDayFragment) mPagerAdapter.datingFragment).initData(pos + 1);
            }

        });

        teamPopWindow = new SpinerPopWindow(this);
        teamPopWindow.setAdatper(teamAdapter);
        teamPopWindow.setItemListener(new SpinerAdapter.IOnItemSelectListener() {
            @Override
            public void onItemClick(int pos) {
                // Same mapping for the right tab: pos 2 calls initData(3) on neiwuFragment, which
                // is cast to TeamDayFragment.
                storeTv.setText(teamListType.get(pos));
                ((TeamDayFragment) mPagerAdapter.neiwuFragment).initData(pos + 1);
            }

        });
    }

    //clear nav image selection
    private void clearSelection() {
        homeTv.setTextColor(getResources().getColor(android.R.color.black));
        storeTv.setTextColor(getResources().getColor(android.R.color.black));
    }

    @Override
    public void onClick(View v) {
        // The title-bar cases only change the page and let onPageSelected update the titles. The
        // icon cases also open a drop-down.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.main_home_liner:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.main_store_liner:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.person_iv:
                // setCurrentItem fires onPageSelected only when the page actually changes, so the
                // highlight and indicator are applied here directly as well, even when page 0 is
                // already showing.
                mViewPager.setCurrentItem(0);

                homeTv.setTextColor(getResources().getColor(R.color.tab_pressed));
                TranslateAnimation animation1 = new TranslateAnimation(
                        0, 0, 0, 0);
                animation1.setInterpolator(new LinearInterpolator());
                animation1.setDuration(100);
                animation1.setFillAfter(true);
                mMainSelectImg.startAnimation(animation1);

                // Opens the person list directly below the person_layout row.
                showPersonSpinWindow();
                break;
            case R.id.team_iv:
                // Mirrors the person_iv case for page 1, applying the indicator offset even when
                // page 1 is already current.
                mViewPager.setCurrentItem(1);

                storeTv.setTextColor(getResources().getColor(R.color.tab_pressed));
                TranslateAnimation animation = new TranslateAnimation(
                        indicatorWidth, indicatorWidth, 0, 0);
                animation.setInterpolator(new LinearInterpolator());
                animation.setDuration(100);
                animation.setFillAfter(true);
                mMainSelectImg.startAnimation(animation);
                showTeamSpinWindow();
                break;
        }
    }


}
