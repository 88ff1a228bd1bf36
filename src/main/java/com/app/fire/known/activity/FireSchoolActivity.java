/*
 * Hosts a four-tab pager of fire-safety lessons, with a tab bar and an underline that marks the
 * chosen tab. initView sizes the underline to a quarter of the screen width, wires the pager to
 * FSchoolPagerAdapter, and opens the page given by the index extra. A tap on a tab sets the
 * pager's page. Each page change, whether from a tap or a swipe, reaches onPageSelected, which
 * recolours the tabs and moves the underline under the chosen tab.
 */
package com.app.fire.known.activity;

import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.fire.BaseActivity;
import com.app.fire.R;
import com.app.fire.known.adapter.FSchoolPagerAdapter;

public class FireSchoolActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener{

    private TextView tabTv1, tabTv2, tabTv3, tabTv4;
    private ImageView mMainSelectImg;
    private ViewPager mViewPager;
    private FSchoolPagerAdapter mPagerAdapter;

    @Override
    protected void initView() {
        ((TextView)findViewById(R.id.center_titile)).setText("消防学堂");
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Integer division: a 1080-pixel-wide screen gives 270, and any remainder pixels fall past
        // the last tab.
        indicatorWidth = dm.widthPixels / 4;

        tabTv1 = findViewByIdT(R.id.fanghuo_tv);
        tabTv2 = findViewByIdT(R.id.miehuo_tv);
        tabTv3 = findViewByIdT(R.id.taosheng_tv);
        tabTv4 = findViewByIdT(R.id.anli_tv);
        mMainSelectImg = findViewByIdT(R.id.main_switch_img);

        mViewPager = findViewByIdT(R.id.main_viewpager);
        mPagerAdapter = new FSchoolPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        // Registering this activity makes both swipes and setCurrentItem calls reach
        // onPageSelected.
        mViewPager.setOnPageChangeListener(this);

        // The underline must match one tab's width so that offsets of index times indicatorWidth
        // line up with the tabs.
        ViewGroup.LayoutParams cursor_Params = mMainSelectImg.getLayoutParams();
        cursor_Params.width = indicatorWidth;
        mMainSelectImg.setLayoutParams(cursor_Params);

        findViewById(R.id.fanghuo_liner).setOnClickListener(this);
        findViewById(R.id.miehuo_liner).setOnClickListener(this);
        findViewById(R.id.taosheng_liner).setOnClickListener(this);
        findViewById(R.id.anli_liner).setOnClickListener(this);

        // Defaults to page 0 when the extra is absent; the value is passed to the pager unchecked.
        int index = getIntent().getIntExtra("index",0);
        mViewPager.setCurrentItem(index);
    }

    private void initData() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_fire_school;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Positions 0 to 3 map one to one to tabs; any other position leaves the tab bar as it was.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position){
            case 0:selectNavSelection(0);
                break;
            case 1:selectNavSelection(1);
                break;
            case 2:selectNavSelection(2);
                break;
            case 3:selectNavSelection(3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Set once in initView and read only by selectNavSelection; it stays 0 before initView runs.
     */
    int indicatorWidth;

    /**
     * Clears every tab colour first so that only one tab is highlighted. Each case builds a
     * TranslateAnimation whose start and end x are both index times indicatorWidth, so the
     * underline jumps rather than slides; at 270 pixels, tab 2 puts it at 540. setFillAfter keeps
     * it there after the 100 ms animation ends, because the view's layout position stays at 0.
     */
    private void selectNavSelection(int index) {
        clearSelection();
        switch (index){
            case 0:
                tabTv1.setTextColor(getResources().getColor(R.color.tab_pressed));
                TranslateAnimation animation1 = new TranslateAnimation(0, 0 ,0,0);
                animation1.setInterpolator(new LinearInterpolator());
                animation1.setDuration(100);
                animation1.setFillAfter(true);
                mMainSelectImg.startAnimation(animation1);
                break;
            case 1:
                tabTv2.setTextColor(getResources().getColor(R.color.tab_pressed));
                TranslateAnimation animation2 = new TranslateAnimation(indicatorWidth, indicatorWidth ,0,0);
                animation2.setInterpolator(new LinearInterpolator());
                animation2.setDuration(100);
                animation2.setFillAfter(true);
                mMainSelectImg.startAnimation(animation2);
                break;
            case 2:
                tabTv3.setTextColor(getResources().getColor(R.color.tab_pressed));
                TranslateAnimation animation3 = new TranslateAnimation(indicatorWidth *2, indicatorWidth *2 ,0,0);
                animation3.setInterpolator(new LinearInterpolator());
                animation3.setDuration(100);
                animation3.setFillAfter(true);
                mMainSelectImg.startAnimation(animation3);
                break;
            case 3:
                tabTv4.setTextColor(getResources().getColor(R.color.tab_pressed));
                TranslateAnimation animation4 = new TranslateAnimation(indicatorWidth *3, indicatorWidth *3 ,0,0);
                animation4.setInterpolator(new LinearInterpolator());
                animation4.setDuration(100);
                animation4.setFillAfter(true);
                mMainSelectImg.startAnimation(animation4);
                break;
            default:
                break;
        }
    }

    /**
     * Resets all four tabs to black before one is recoloured.
     */
    private void clearSelection() {
        tabTv1.setTextColor(getResources().getColor(android.R.color.black));
        tabTv2.setTextColor(getResources().getColor(android.R.color.black));
        tabTv3.setTextColor(getResources().getColor(android.R.color.black));
        tabTv4.setTextColor(getResources().getColor(android.R.color.black));
    }

    /**
     * Tab taps only change the page; the highlight follows through onPageSelected.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.fanghuo_liner:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.miehuo_liner:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.taosheng_liner:
                mViewPager.setCurrentItem(2);
                break;
            case R.id.anli_liner:
                mViewPager.setCurrentItem(3);
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
