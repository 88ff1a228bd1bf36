/*
 * Hosts a two-page ViewPager with a tab strip whose labels and a sliding indicator track the
 * current page. doBusiness sizes the indicator to half the screen width, installs XunYinAdapter
 * and registers the activity as page listener. Tab taps call setCurrentItem. The page switch then
 * reaches onPageSelected, which recolors the labels and moves the indicator through
 * selectNavSelection.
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

import butterknife.Bind;
import butterknife.OnClick;

import com.app.fire.BaseActivityL;
import com.app.fire.R;
import com.app.fire.known.adapter.XunYinAdapter;

/**
 * 巡更与隐患
 */
public class XunYingActivity extends BaseActivityL implements ViewPager.OnPageChangeListener, View.OnClickListener {


    @Bind(R.id.main_home_tv)
    TextView tv_xun;
    @Bind(R.id.main_store_tv)
    TextView tv_yin;
    @Bind(R.id.main_switch_img)
    ImageView mMainSelectImg;
    /**
     * Half the screen width in pixels, set in doBusiness. It is both the indicator's width and its
     * horizontal offset for the second tab.
     */
    int indicatorWidth;
    @Bind(R.id.main_viewpager)
    ViewPager mViewPager;
    private XunYinAdapter mPagerAdapter;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tv_title;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_xunying;
    }

    @Override
    protected void doBusiness() {
        ivBack.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("巡更与隐患");
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Integer division: a 1080-pixel-wide screen gives 540, and a 1081-pixel screen also gives
        // 540.
        indicatorWidth = dm.widthPixels / 2;

        ViewGroup.LayoutParams cursor_Params = mMainSelectImg.getLayoutParams();
        cursor_Params.width = indicatorWidth;// 指示条宽度为屏幕宽度的一半
        mMainSelectImg.setLayoutParams(cursor_Params);

        mPagerAdapter = new XunYinAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        // Without this registration, swiping pages would leave the tab colors and indicator
        // unchanged.
        mViewPager.setOnPageChangeListener(this);
    }

    /**
     * Tab taps only change the page; coloring and the indicator follow from onPageSelected, so
     * both swipes and taps share one update path.
     */
    @OnClick({R.id.iv_back, R.id.main_home_liner, R.id.main_store_liner})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.main_home_liner:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.main_store_liner:
                mViewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 update the tab strip; any other position is ignored.
        switch (position) {
            case 0:
                selectNavSelection(0);
                break;
            case 1:
                selectNavSelection(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 切换导航栏选中项并移动指示条
     *
     * @param index 选中的下标
     */
    private void selectNavSelection(int index) {
        // Resetting both labels first leaves exactly one label in the pressed color.
        clearSelection();
        TranslateAnimation animation;
        switch (index) {
            case 0:
                tv_xun.setTextColor(getResources().getColor(R.color.tab_pressed));
                // From and to are equal, so the indicator jumps rather than slides. Offset 0 puts
                // it back under the first tab, and setFillAfter keeps the drawn position after the
                // 100 ms run.
                animation = new TranslateAnimation(0, 0, 0, 0);
                animation.setInterpolator(new LinearInterpolator());
                animation.setDuration(100);
                animation.setFillAfter(true);
                mMainSelectImg.startAnimation(animation);
                break;
            case 1:
                tv_yin.setTextColor(getResources().getColor(R.color.tab_pressed));
                // Shifts the indicator's drawing right by indicatorWidth, e.g. 540 pixels on a
                // 1080-pixel screen, placing it under the second half. The view's layout position
                // is unchanged; only its drawing moves.
                animation = new TranslateAnimation(indicatorWidth, indicatorWidth, 0, 0);
                animation.setInterpolator(new LinearInterpolator());
                animation.setDuration(100);
                animation.setFillAfter(true);
                mMainSelectImg.startAnimation(animation);
                break;
            default:
                break;
        }
    }

    /**
     * Restores both tab labels to the unselected text color before one is highlighted again.
     */
    private void clearSelection() {
        tv_xun.setTextColor(getResources().getColor(R.color.jsj_textcolor_333));
        tv_yin.setTextColor(getResources().getColor(R.color.jsj_textcolor_333));
    }
}
