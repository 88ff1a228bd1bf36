/*
 * Hosts a screen that shows either a two-tab ViewPager or an embedded DatingFragment. The
 * ViewPager uses MPagerAdapter, with two tab labels and an indicator bar half the screen wide.
 * When the stored user type is not 100, a DatingFragment is added into dating_content instead. Tab
 * taps set the pager's page, and page changes recolor the labels and move the indicator. Each
 * onResume asks the server for a XiaofangUrlModel, keeps it in the static model field and tells
 * the pager adapter to refresh its pages.
 */
package com.app.fire.known.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.fire.BaseFragment;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.known.adapter.MPagerAdapter;
import com.app.fire.known.model.XiaofangUrlModel;
import com.app.fire.known.request.RequestManage;
import com.app.fire.known.widget.footer.LoadMoreFooterView;

import java.util.HashMap;
import java.util.Map;

public class KnownFragment extends BaseFragment implements ViewPager.OnPageChangeListener,View.OnClickListener{
    private TextView homeTv;
    private TextView storeTv;
    private ViewPager mViewPager;
    private MPagerAdapter mPagerAdapter;
    int indicatorWidth;
    /**
     * Page length for article lists; FanghuoFragment sends it as the count parameter and only asks
     * for more while at least this many articles are held.
     */
    public static final int PAGESIZE = 15;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Static, so the last fetched result outlives this fragment instance and can be read without a
     * reference to it; it is overwritten by each successful onResume response.
     */
    public static XiaofangUrlModel model;
    private SharePrefrenceUtil sharePrefrenceUtil;
    private String cityName;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_known;
    }

    @Override
    protected void initView() {
        sharePrefrenceUtil=new SharePrefrenceUtil(getActivity());
        cityName=((MainApplication)getActivity().getApplication()).getName();
        ((TextView) findViewById(R.id.center_titile)).setText("一点通");
        //宽度
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Each of the two tabs gets half the screen; e.g. a screen 1080 px wide gives a 540 px
        // indicator, which is also page 1's offset.
        indicatorWidth = dm.widthPixels / 2;
        homeTv=(TextView) findViewById(R.id.main_home_tv);
        storeTv=(TextView) findViewById(R.id.main_store_tv);

        mMainSelectImg = (ImageView) findViewById(R.id.main_switch_img);
        mViewPager = (ViewPager) findViewById(R.id.main_viewpager);
        mPagerAdapter = new MPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setOnPageChangeListener(this);
        //滑动条宽度
        ViewGroup.LayoutParams cursor_Params = mMainSelectImg.getLayoutParams();
        cursor_Params.width = indicatorWidth;
        mMainSelectImg.setLayoutParams(cursor_Params);
        findViewById(R.id.main_home_liner).setOnClickListener(this);
        findViewById(R.id.main_store_liner).setOnClickListener(this);
        // Type 100 shows the header and pager and hides dating_content; for any other type the
        // header and pager keep their layout visibility and a DatingFragment fills dating_content.
        if(sharePrefrenceUtil.getType()!=100){
            getChildFragmentManager().beginTransaction().add(R.id.dating_content,new DatingFragment()).commit();
        }else{
            findViewById(R.id.header_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.main_viewpager).setVisibility(View.VISIBLE);
            findViewById(R.id.dating_content).setVisibility(View.GONE);
        }
    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Called for swipes and for setCurrentItem from onClick alike, so the labels and indicator
     * follow either way.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position){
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
    private void selectNavSelection(int pageNo){
        // Both labels are reset to the default color before one is highlighted, so only the
        // selected tab keeps the pressed color.
        clearSelection();
        switch (pageNo) {
            case 0:
                homeTv.setTextColor(getResources().getColor(R.color.tab_pressed));
                // The from and to X values are equal, so the indicator jumps rather than slides,
                // and fillAfter keeps it there after the 100 ms animation. Page 0 places it at 0
                // and page 1 at indicatorWidth.
                TranslateAnimation animation1 = new TranslateAnimation(0, 0, 0, 0);
                animation1.setInterpolator(new LinearInterpolator());
                animation1.setDuration(100);
                animation1.setFillAfter(true);
                mMainSelectImg.startAnimation(animation1);
                break;
            case 1:
                storeTv.setTextColor(getResources().getColor(R.color.tab_pressed));
                TranslateAnimation animation2 = new TranslateAnimation(indicatorWidth, indicatorWidth, 0, 0);
                animation2.setInterpolator(new LinearInterpolator());
                animation2.setDuration(100);
                animation2.setFillAfter(true);
                mMainSelectImg.startAnimation(animation2);
                break;
        }
    }
    private void clearSelection(){
        homeTv.setTextColor(getResources().getColor(R.color.jsj_textcolor_333));
        storeTv.setTextColor(getResources().getColor(R.color.jsj_textcolor_333));
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_home_liner:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.main_store_liner:
                mViewPager.setCurrentItem(1);
                break;
        }
    }
    private ImageView mMainSelectImg;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the check is repeated whenever the fragment comes back to the
        // foreground.
        Map<String, String> map = new HashMap<String, String>();
        map.put("uid", sharePrefrenceUtil.getUid());
        map.put("city", sharePrefrenceUtil.getCity());
        RequestManage.getInstance(context.getApplicationContext()).xiaofangCheck(map, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if(msg.what==0&&msg.obj!=null){
                            // The cast and updateSteps sit in a try with an empty catch, so a
                            // response of another type leaves model and the pages unchanged.
                            try{
                                model=(XiaofangUrlModel)msg.obj;
                                mPagerAdapter.updateSteps();
                            }catch (Exception e){
                            }
                        }
                        super.handleMessage(msg);
                    }
                }
        );
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }
}
