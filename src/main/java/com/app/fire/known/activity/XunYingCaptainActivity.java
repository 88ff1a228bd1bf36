/*
 * Shows a two-page ViewPager with a pair of text tabs and an indicator bar beneath them.
 * doBusiness sizes the bar to half the screen width and attaches the pager adapter. Tapping a tab
 * container moves the pager, and the pager's onPageSelected callback then recolours the tabs and
 * shifts the bar through selectNavSelection. Swipes and taps therefore share the same path, and
 * tab state changes only in response to page selection.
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

public class XunYingCaptainActivity extends BaseActivityL implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private XunYinAdapter mPagerAdapter;

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.main_viewpager)
    ViewPager mViewPager;
    //首页的切换按钮
    @Bind(R.id.main_switch_img)
    ImageView mMainSelectImg;
    //第二个标签TV
    @Bind(R.id.main_store_tv)
    TextView tv_yin;
    //第一个标签TV
    @Bind(R.id.main_home_tv)
    TextView tv_xun;

    //底部切换条的宽度
    int indicatorWidth;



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
        // Integer division drops an odd pixel, so a width of 1081 also gives 540.
        indicatorWidth = dm.widthPixels / 2;
        // 设置显示横条的宽度[显示横条的宽度为屏幕的1/2]
        ViewGroup.LayoutParams cursor_Params = mMainSelectImg.getLayoutParams();
        cursor_Params.width = indicatorWidth;
        mMainSelectImg.setLayoutParams(cursor_Params);

        mPagerAdapter = new XunYinAdapter(getSupportFragmentManager());

        mViewPager.setAdapter(mPagerAdapter);
        // mViewPager的Item切换设置监听
        mViewPager.setOnPageChangeListener(this);
    }
    @OnClick({R.id.main_home_liner, R.id.main_store_liner, R.id.iv_back})
    @Override
    public void onClick(View v) {

        // The tab cases only change the pager item; the highlighting follows through
        // onPageSelected.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.main_home_liner:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.main_store_liner:
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions other than 0 and 1 are ignored, matching the two tabs.
        switch (position) {
            case 0:
                selectNavSelection(0);
                break;
            case 1:
                selectNavSelection(1);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 选中后底部的信息
     */
    private void selectNavSelection(int i) {
        // Both labels are reset to the default colour first, so only the chosen one ends up
        // highlighted.
        clearSelection();
        switch (i) {
            case 0: {

                tv_xun.setTextColor(getResources().getColor(R.color.tab_pressed));

                // Start and end offsets are both zero, so the bar sits at its laid-out position
                // with no visible movement. setFillAfter keeps that position once the 100 ms
                // animation ends.
                TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 0);
                animation.setInterpolator(new LinearInterpolator());
                animation.setDuration(100);
                animation.setFillAfter(true);
                mMainSelectImg.startAnimation(animation);

            }
            break;


            case 1: {

                tv_yin.setTextColor(getResources().getColor(R.color.tab_pressed));

                // Start and end x offsets are both indicatorWidth, so the bar is drawn moved right
                // by half a screen from its laid-out position, under the second tab. It stays
                // there for the whole animation and, through fillAfter, afterwards; with
                // indicatorWidth 540 the shift is 540 pixels.
                TranslateAnimation animation = new TranslateAnimation(indicatorWidth, indicatorWidth, 0, 0);
                animation.setInterpolator(new LinearInterpolator());
                animation.setDuration(100);
                animation.setFillAfter(true);
                mMainSelectImg.startAnimation(animation);

            }
            break;
        }
    }
    private void clearSelection() {
        // Restores the unselected colour on both labels before one is re-highlighted.
        tv_xun.setTextColor(getResources().getColor(R.color.jsj_textcolor_333));

        tv_yin.setTextColor(getResources().getColor(R.color.jsj_textcolor_333));
    }

}
