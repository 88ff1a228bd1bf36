/*
 * Hosts three child pages (information, open, light) in a ViewPager under a row of three tab
 * labels, and keeps the selected tab's state and color in step with the shown page. initView
 * builds the page list, reads the start page and a city name from the arguments, attaches the
 * adapter, styles the starting tab and then listens for page changes. Taps go through OnClick,
 * swipes through changeView and outside calls through changeTobgt, and all three share the same
 * clear-then-highlight steps. initView also posts a one-off counting request through a static
 * Volley queue.
 */
package com.app.fire.flash.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.app.fire.BaseFragment;
import com.app.fire.R;
import com.app.fire.home.model.KuaiPaiEntity;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.SharePrefrenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlashFragment extends BaseFragment {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_information)
    TextView tvInformation;
    @Bind(R.id.tv_light)
    TextView tvLight;
    @Bind(R.id.tv_open)
    TextView tvOpen;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Pages in pager order: index 0 is information, 1 is open and 2 is light. OnClick, changeView
     * and changeTobgt all rely on this order.
     */
    List<Fragment> fragmentList;
    InformationFragment informationFragment;
    OpenFragment openFragment;
    LightFragment lightFragment;
    /**
     * Index of the page to show. It is set from the "index" argument and by changeTobgt.
     */
    int currentItem = 0;
    SharePrefrenceUtil sharePrefrenceUtil;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_flash;
    }

    /**
     * City name passed in the "cityName" argument.
     */
    private String value;

    /**
     * The queue is static, so it outlives this fragment and is shared by every instance. It is
     * built from the application context rather than the activity's.
     */
    private static RequestQueue requestQueue;

    @Override
    protected void initView() {
        // Sets the stored token flag to "0" each time this view is built.
        sharePrefrenceUtil = new SharePrefrenceUtil(getActivity());
        sharePrefrenceUtil.setIsToken("0");
        tvTitle.setText("快讯");
        tvInformation.setSelected(true);

        fragmentList = new ArrayList<>();
        informationFragment = new InformationFragment();
        openFragment = new OpenFragment();
        lightFragment = new LightFragment();
        fragmentList.add(informationFragment);
        fragmentList.add(openFragment);
        fragmentList.add(lightFragment);

        // The fragment must be created with arguments. A missing "index" key yields 0, the
        // information page.
        Bundle bundle = getArguments();
        currentItem = bundle.getInt("index");
        value = bundle.getString("cityName");

        // The adapter keeps this same list, so the pages added above are the pages shown, in that
        // order.
        viewPager.setAdapter(new MyFrageStatePagerAdapter(getChildFragmentManager(), fragmentList));

        Log.e("当前item=", currentItem + "");
        viewPager.setCurrentItem(currentItem);
        // This restyles the tabs to match the start page.
        changeView(currentItem);
        // With only three pages, a limit of 3 keeps every page within reach of the current one, so
        // no page's view is destroyed when switching tabs.
        viewPager.setOffscreenPageLimit(3);

        // Swipes reach changeView here. A tap moves the pager through OnClick, and that also fires
        // onPageSelected when the page actually changes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changeView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tongjiTime();
    }
    /**
     * Posts a form-encoded request to a counting endpoint and only logs whether the reply parsed
     * to code 200. The result never touches the UI.
     */
    private void tongjiTime() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://api.example/api/myNew/youmengCount.htm",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // If parsing yields null, the reply is logged as a failure, the same as
                        // any non-200 code.
                        KuaiPaiEntity kuaipai = GsonTools.getVo(s, KuaiPaiEntity.class);

                        if (kuaipai != null && kuaipai.getCode() == 200) {
                            Log.e("ccc", "提交成功");
                        } else {
                            Log.e("ccc", "提交失败");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("ccc", "提交失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // num lies in [1, 10), so numcode is in 2..19. For example, num = 3.7 gives 7.4,
                // which truncates to 7.
                double num = Math.random() * 9 + 1;
                int numcode = (int) (num * 2);

                Map<String, String> map = new HashMap<String, String>();
                map.put("activity", "快讯");
                map.put("city","suozhou");
                map.put("pjymtime", numcode + "");
                return map;
            }
        };
        // One request queue is created on first use and shared afterwards.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        requestQueue.add(stringRequest);

    }


    /**
     * Only action 2 does anything visible: it highlights the light tab and moves the pager to page
     * 2. Any other value only updates currentItem.
     */
    public void changeTobgt(int action) {
        currentItem = action;
        if (currentItem == 2) {
            normalTextView();
            tvLight.setSelected(true);
            tvLight.setTextColor(getResources().getColor(R.color.tab_pressed));
            tvInformation.setSelected(false);
            tvOpen.setSelected(false);
            viewPager.setCurrentItem(2);
        }
    }

    /**
     * Clears all three colors, then selects and colors the tapped tab and moves the pager to its
     * page (information 0, open 1, light 2).
     */
    @OnClick({R.id.tv_information, R.id.tv_open, R.id.tv_light})
    public void OnClick(View view) {
        normalTextView();
        switch (view.getId()) {
            case R.id.tv_information:
                tvInformation.setSelected(true);
                tvInformation.setTextColor(getResources().getColor(R.color.tab_pressed));
                tvLight.setSelected(false);
                tvOpen.setSelected(false);
                viewPager.setCurrentItem(0);

                break;
            case R.id.tv_open:
                tvOpen.setSelected(true);
                tvOpen.setTextColor(getResources().getColor(R.color.tab_pressed));
                tvInformation.setSelected(false);
                tvLight.setSelected(false);
                viewPager.setCurrentItem(1);

                break;
            case R.id.tv_light:
                tvLight.setSelected(true);
                tvLight.setTextColor(getResources().getColor(R.color.tab_pressed));
                tvInformation.setSelected(false);
                tvOpen.setSelected(false);
                viewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }


    /**
     * Gives all three tabs the normal color. Callers run this before highlighting the selected
     * tab, because running it afterwards would leave no tab colored.
     */
    private void normalTextView() {
        tvInformation.setTextColor(getResources().getColor(R.color.jsj_textcolor_333));
        tvOpen.setTextColor(getResources().getColor(R.color.jsj_textcolor_333));
        tvLight.setTextColor(getResources().getColor(R.color.jsj_textcolor_333));
    }

    /**
     * The parameter shadows the field. For pages 1 and 2 the pager is also moved there, while
     * index 0 only restyles. Any other index leaves all three tabs in the normal color and their
     * selection flags unchanged.
     */
    public void changeView(int currentItem) {
        normalTextView();
        switch (currentItem) {
            case 0:
                tvInformation.setSelected(true);
                tvInformation.setTextColor(getResources().getColor(R.color.tab_pressed));
                tvLight.setSelected(false);
                tvOpen.setSelected(false);
                break;
            case 1:
                tvOpen.setSelected(true);
                tvOpen.setTextColor(getResources().getColor(R.color.tab_pressed));
                tvInformation.setSelected(false);
                tvLight.setSelected(false);
                viewPager.setCurrentItem(1);

                break;
            case 2:
                tvLight.setSelected(true);
                tvLight.setTextColor(getResources().getColor(R.color.tab_pressed));
                tvInformation.setSelected(false);
                tvOpen.setSelected(false);
                viewPager.setCurrentItem(2);
                break;
            default:
                break;
        }

    }

    /**
     * Serves the fragments of the given list by position. FragmentPagerAdapter creates each page
     * once through getItem and then reuses it from the fragment manager.
     */
    class MyFrageStatePagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragmentList = new ArrayList<>();

        public MyFrageStatePagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(getChildFragmentManager());
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages instead of throwing.
            return fragmentList == null ? 0 : fragmentList.size();
        }
    }


}
