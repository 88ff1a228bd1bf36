/*
 * Drives a menu screen whose entries and data depend on the saved city: for "taiyuan" it swaps in
 * a different set of entries and loads that city's duty roster, otherwise it shows the other set.
 * Setup also posts a usage record and the stored step count, checks whether the session has been
 * taken over elsewhere, and starts an asynchronous location lookup. The resulting coordinates are
 * kept in fields and preferences for later requests. A scan result arriving in onActivityResult
 * goes to postUrl, which stores the URL base in the static http field that GetURL then reads, so
 * postUrl must set it before GetURL runs. updateSteps renders a step summary from the static
 * KnownFragment.model.
 */
package com.app.fire.known.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.app.fire.BaseFragment;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.model.HomeDataEntity;
import com.app.fire.home.model.JiBuModel;
import com.app.fire.home.model.KuaiPaiEntity;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.GetRequest;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.home.utils.httpUtils.SingleRequestQueue;
import com.app.fire.known.activity.ContactActivity;
import com.app.fire.known.activity.CopYuanAcitivity;
import com.app.fire.known.activity.FalvwenshuActivity;
import com.app.fire.known.activity.FanghuoWangGeAcitivity;
import com.app.fire.known.activity.GetIngAlarmActivity;
import com.app.fire.known.activity.JibuCalendarActivity;
import com.app.fire.known.activity.NotDoneActivity;
import com.app.fire.known.activity.PaihangbangActivity;
import com.app.fire.known.activity.PhoneBooksActivity;
import com.app.fire.known.activity.SearchCompanyAcitivity;
import com.app.fire.known.activity.ShuiYuanSearchAcitivity;
import com.app.fire.known.activity.SportActivity;
import com.app.fire.known.activity.TYCarFenActivity;
import com.app.fire.known.activity.TYWaterAcitivity;
import com.app.fire.known.activity.WebActivity;
import com.app.fire.known.activity.XunYingActivity;
import com.app.fire.known.activity.YidongBanGongAcitivity;
import com.app.fire.known.activity.ZbByzdTypeActivity;
import com.app.fire.known.activity.ZhanquListActivity;
import com.app.fire.known.model.GetIngAlarmById;
import com.app.fire.known.model.GetZhiBanModel;
import com.app.fire.known.utils.AppPreferences;
import com.app.fire.person.activity.LoginActivity;
import com.app.fire.person.model.GetPersonModel;
import com.app.fire.person.user.User;
import com.app.fire.person.utils.SharePreferenceUtils;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NeiwuFragment extends BaseFragment implements View.OnClickListener {
    private SharePrefrenceUtil sharePrefrenceUtil;
    /**
     * Starts as "0" and is set to "1" only when getIsPerson receives code 600, meaning the account
     * was logged out here.
     */
    private String IsPerson = "0";
    private TextView tv_zbsz, tv_zhzType, tv_zzzbType, tv_zhzlType, tv_ddzlType, tv_time, tv_tomorrow, tv_yesterday;
    /**
     * Date string from the last roster response; getZhiBan sends it back with flags "0" and "1" so
     * that stepping works relative to the day on screen.
     */
    private String time;
    private LinearLayout ly;
    /**
     * Filled by the location callback in startLocation; until a fix with a non-empty city arrives
     * they keep the double default 0.0, and postUrl sends those values.
     */
    private double lat, lng;
    /**
     * Static URL base cut from the last scanned code; GetURL prefixes every request with it, so it
     * must be set by postUrl first.
     */
    private static String http;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_known_neiwu;
    }

    @Override
    protected void initView() {
        sharePrefrenceUtil = new SharePrefrenceUtil(getActivity());
        // Stores the token flag "1" each time the view is built, before any request below is made.
        sharePrefrenceUtil.setIsToken("1");
        ly = (LinearLayout) findViewById(R.id.ly);
        tv_zbsz = (TextView) findViewById(R.id.tv_zbsz);
        tv_zhzType = (TextView) findViewById(R.id.tv_zhzType);
        tv_zzzbType = (TextView) findViewById(R.id.tv_zzzbType);
        tv_zhzlType = (TextView) findViewById(R.id.tv_zhzlType);
        tv_ddzlType = (TextView) findViewById(R.id.tv_ddzlType);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_tomorrow = (TextView) findViewById(R.id.tv_tomorrow);
        tv_yesterday = (TextView) findViewById(R.id.tv_yesterday);

        // The two branches toggle the same ten views in opposite directions, so exactly one set of
        // entries is visible for any given city value.
        if (sharePrefrenceUtil.getCity().equals("taiyuan")) {
            findViewById(R.id.textView).setVisibility(View.GONE);
            findViewById(R.id.tv_xun).setVisibility(View.VISIBLE);
            findViewById(R.id.ly1).setVisibility(View.GONE);
            findViewById(R.id.ly_zhiban).setVisibility(View.VISIBLE);
            findViewById(R.id.textview22).setVisibility(View.VISIBLE);
            findViewById(R.id.textview77).setVisibility(View.GONE);
            findViewById(R.id.textview13).setVisibility(View.GONE);
            findViewById(R.id.textview155).setVisibility(View.VISIBLE);
            findViewById(R.id.textviewdiao).setVisibility(View.VISIBLE);
            findViewById(R.id.textview4).setVisibility(View.GONE);
        } else {
            findViewById(R.id.textView).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_xun).setVisibility(View.GONE);
            findViewById(R.id.ly1).setVisibility(View.VISIBLE);
            findViewById(R.id.ly_zhiban).setVisibility(View.GONE);
            findViewById(R.id.textview22).setVisibility(View.GONE);
            findViewById(R.id.textview13).setVisibility(View.VISIBLE);
            findViewById(R.id.textview77).setVisibility(View.VISIBLE);
            findViewById(R.id.textview155).setVisibility(View.GONE);
            findViewById(R.id.textviewdiao).setVisibility(View.GONE);
            findViewById(R.id.textview4).setVisibility(View.VISIBLE);
        }
        // Every view registered here has its own case in onClick, including the ones hidden for
        // the current city.
        findViewById(R.id.paihangbang_tv).setOnClickListener(this);
        findViewById(R.id.jiburili_tv).setOnClickListener(this);
        findViewById(R.id.textview1).setOnClickListener(this);
        findViewById(R.id.textview2).setOnClickListener(this);
        findViewById(R.id.textview22).setOnClickListener(this);
        findViewById(R.id.textview3).setOnClickListener(this);
        findViewById(R.id.textview4).setOnClickListener(this);
        findViewById(R.id.textview15).setOnClickListener(this);
        findViewById(R.id.textview155).setOnClickListener(this);
        findViewById(R.id.textview6).setOnClickListener(this);
        findViewById(R.id.textview13).setOnClickListener(this);
        findViewById(R.id.xioafang_sport).setOnClickListener(this);
        findViewById(R.id.textview77).setOnClickListener(this);
        findViewById(R.id.textviewzw7).setOnClickListener(this);
        findViewById(R.id.textviewdiao).setOnClickListener(this);
        findViewById(R.id.tv_yesterday).setOnClickListener(this);
        findViewById(R.id.tv_tomorrow).setOnClickListener(this);
        findViewById(R.id.tv_xun).setOnClickListener(this);

        // Only "taiyuan" shows the roster block (ly_zhiban), so only that city loads today's
        // roster (flag "2").
        if (sharePrefrenceUtil.getCity().equals("taiyuan")) {
            getZhiBan("2");
        }

        // Both posts are sent on each setup; their responses are only logged and never change the
        // UI.
        tongjiTime();
        postjibu(sharePrefrenceUtil.getStep());

        // Runs again in onResume, so the session check repeats each time the fragment becomes
        // active.
        getIsPerson();//判断是否在线
        startLocation();
    }

    /**
     * The flag selects the day: "2" asks for today without a date, while "0" and "1" send the
     * stored time and ask for the day before or after it. For example, if the last response held a
     * given date, tapping tv_tomorrow sends flag "1" with that date, and the reply replaces both
     * the label and time, so repeated taps keep moving forward one day.
     */
    public void getZhiBan(String flag) {
        PostParams params = new PostParams();
        params.put("city", sharePrefrenceUtil.getCity());
        params.put("flag", flag);//0 前一天 1 后一天 2 当天
        // Today's request omits time, which is why the first call can be made before any date is
        // known.
        if (!flag.equals("2"))
            params.put("time", time);
        HttpNetUtils.GETZHIBAN(getActivity(), params, new RespListener(getActivity()) {
            @Override
            public void getResp(JSONObject obj) {
                // Only code 200 updates the screen; any other code leaves the previous roster
                // visible and shows a toast.
                GetZhiBanModel model = GsonTools.getVo(obj.toString(), GetZhiBanModel.class);
                if (model.getCode() == 200) {
                    tv_time.setText(model.getData().getTime() + "(" + model.getData().getWeek() + ")排班情况");
                    time = model.getData().getTime();
                    // Only the first entry of zdList is displayed; an empty list blanks all five
                    // fields so values from the previous day do not remain.
                    if (model.getData().getZdList().size() != 0) {
                        tv_zbsz.setText(model.getData().getZdList().get(0).getDbszType());
                        tv_zhzType.setText(model.getData().getZdList().get(0).getZhzType());
                        tv_zzzbType.setText(model.getData().getZdList().get(0).getZzzbType());
                        tv_zhzlType.setText(model.getData().getZdList().get(0).getZhzlType());
                        tv_ddzlType.setText(model.getData().getZdList().get(0).getDdzlType());
                    } else {
                        tv_zbsz.setText("");
                        tv_zhzType.setText("");
                        tv_zzzbType.setText("");
                        tv_zhzlType.setText("");
                        tv_ddzlType.setText("");
                    }
                } else {
                    ToastUtil.toast(getActivity(), "没有值班信息");
                }
            }

            @Override
            public void doFailed() {
            }
        });
    }

    /**
     * 是否在线
     */
    public void getIsPerson() {
        // Code 600 from the person endpoint is treated as a login on another device; other codes
        // and failures change nothing.
        PostParams params = new PostParams();
        params.put("city", sharePrefrenceUtil.getCity());
        params.put("uid", sharePrefrenceUtil.getUid());
        HttpNetUtils.GetPersonMsg(getActivity(), params, new RespListener(getActivity()) {
            @Override
            public void getResp(JSONObject obj) {
                GetPersonModel model = GsonTools.getVo(obj.toString(), GetPersonModel.class);
                if (model.getCode() == 600) {
                    // Clears the login in every store it is kept in (AppPreferences, the saved
                    // user_info object, SharePreferenceUtils, the User singleton and
                    // sharePrefrenceUtil), then resets city to "taiyuan" and type to 0 before
                    // opening LoginActivity.
                    User mUser = User.getInstance();
                    AppPreferences.instance(getActivity()).putString("user_id", "");
                    SharePreferenceUtils.saveObject(MainApplication.getInstance(), "user_info", null);
                    SharePreferenceUtils.getINSTANCE().putStringValue("uid", "");
                    AppPreferences.instance(getActivity()).remove("user_id");
                    mUser.uid = "";
                    mUser.udid = "";
                    sharePrefrenceUtil.setUid("");
                    sharePrefrenceUtil.setRoleIds("");
                    sharePrefrenceUtil.setCity("taiyuan");
                    sharePrefrenceUtil.setToken("");
                    sharePrefrenceUtil.setType(0);
                    ToastUtil.toast(getActivity(), "您的账号在其他地方登录，请重新登录");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    IsPerson = "1";
                }
            }

            @Override
            public void doFailed() {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getIsPerson();
    }

    /**
     * Posts the step count with the stored uid and city; the reply is parsed into JiBuModel and
     * only logged, and network errors are ignored.
     */
    public void postjibu(final String setp) {
        StringRequest stringRequest2 = new StringRequest(Request.Method.POST, "https://service.example/api/more/updateUstep.htm",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        JiBuModel entity = GsonTools.getVo(s, JiBuModel.class);
                        if (entity.getCode() == 200) {
                            Log.e("poststep", "提交成功");
                        } else {
                            Log.e("poststep", "提交失败");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams when it builds the body, so uid and city are read from
                // preferences at send time, not when postjibu is called.
                Map<String, String> map = new HashMap<>();
                map.put("uid", sharePrefrenceUtil.getUid());
                map.put("stepsNum", setp);
                map.put("city", sharePrefrenceUtil.getCity());
                return map;
            }
        };
        // Uses the shared request queue from SingleRequestQueue rather than creating a queue for
        // each call.
        SingleRequestQueue.getRequestQueue(getActivity()).add(stringRequest2);
    }

    /**
     * 统计使用时间
     */
    private void tongjiTime() {
        StringRequest stringRequest2 = new StringRequest(Request.Method.POST, "https://service.example/api/myNew/youmengCount.htm",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // A null parse result is logged as a failure here, just as a non-200 code
                        // is.
                        KuaiPaiEntity entity = GsonTools.getVo(s, KuaiPaiEntity.class);
                        if (entity != null && entity.getCode() == 200) {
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
                // Math.random() lies in [0,1), so (r*9+1)*2 lies in [2,20) and the cast gives an
                // integer from 2 to 19; for example r=0.5 gives (4.5+1)*2=11.
                int numcode = (int) ((Math.random() * 9 + 1) * 2);
                Map<String, String> map = new HashMap<>();
                map.put("activity", "一点通 内务");
                map.put("city", "suozhou");
                map.put("pjymtime", numcode + "");
                return map;
            }
        };
        SingleRequestQueue.getRequestQueue(getActivity()).add(stringRequest2);

    }

    public void updateSteps() {
        // Shows the notice block only when the shared model carries a non-empty log text; this
        // requires KnownFragment.model to be set beforehand.
        if (!TextUtils.isEmpty(KnownFragment.model.getLog())) {
            findViewById(R.id.gonggao_layout).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.content_gg)).setText(KnownFragment.model.getLog());
        } else {
            findViewById(R.id.gonggao_layout).setVisibility(View.GONE);
        }
        String realStr = KnownFragment.model.getSteps().getReal();
        String planStr = KnownFragment.model.getSteps().getPlan();
        String rewardStr = KnownFragment.model.getSteps().getReward();
        String percent = "0%";
        // Percent is real/plan*100 truncated to an int, for example 5000 of 10000 gives "50%" and
        // 12345 of 10000 gives "123%". With an empty plan it stays "0%". realStr and planStr must
        // parse as numbers here, or Double.valueOf throws NumberFormatException.
        if (!TextUtils.isEmpty(planStr)) {
            Double pDouble = Double.valueOf(realStr) / Double.valueOf(planStr) * 100;
            int p = (int) (Double.valueOf(realStr) / Double.valueOf(planStr) * 100);
            if (p > 100) {
                if (pDouble > p) {
                    percent = (p) + "%";
                } else {
                    percent = (p) + "%";
                }
            } else {
                percent = (p) + "%";
            }
        }
        // The span offsets below depend on the fixed label lengths in this string: "完整度 " is 4
        // chars, "\n今日步数 " is 6, " 步\n今日任务 " is 8 and " 步\n奖励 " is 6. Changing any label text
        // requires changing those constants.
        String protocolStr = "完整度 " + percent + "\n今日步数 " + realStr + " 步\n今日任务 " + planStr + " 步\n奖励 " + rewardStr + " 步";
        // Each value gets an 18dp size span and a red color span over the same range. For percent
        // "50%", real "5000", plan "10000" and reward "100", the ranges are 4–7, 13–17, 25–30 and
        // 36–39.
        SpannableString ss = new SpannableString(protocolStr);
        //放大第一个数值
        ss.setSpan(new AbsoluteSizeSpan(18, true), 4,
                4 + percent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //放大第二个数值
        ss.setSpan(new AbsoluteSizeSpan(18, true), 4 + percent.length() + 6,
                4 + percent.length() + 6 + realStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //放大第三个数值
        ss.setSpan(new AbsoluteSizeSpan(18, true), 4 + percent.length() + 6 + realStr.length() + 8,
                4 + percent.length() + 6 + realStr.length() + 8 + planStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //放大第四个数值
        ss.setSpan(new AbsoluteSizeSpan(18, true), 4 + percent.length() + 6 + realStr.length() + 8 + planStr.length() + 6,
                4 + percent.length() + 6 + realStr.length() + 8 + planStr.length() + 6 + rewardStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //将第一个数值颜色改为红色
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#E34242")), 4,
                4 + percent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //将第二个数值颜色改为红色
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#E34242")), 4 + percent.length() + 6,
                4 + percent.length() + 6 + realStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //将第三个数值颜色改为红色
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#E34242")), 4 + percent.length() + 6 + realStr.length() + 8,
                4 + percent.length() + 6 + realStr.length() + 8 + planStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //将第四个数值颜色改为红色
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#E34242")), 4 + percent.length() + 6 + realStr.length() + 8 + planStr.length() + 6,
                4 + percent.length() + 6 + realStr.length() + 8 + planStr.length() + 6 + rewardStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) findViewById(R.id.textview)).setText(ss);
    }

    public void getxun() {
        // The city is fixed to "taiyuan" whatever is saved; only code 200 opens XunYingActivity,
        // code 300 shows a no-permission toast, and other codes do nothing.
        PostParams params = new PostParams();
        params.put("city", "taiyuan");
        params.put("uid", sharePrefrenceUtil.getUid());
        HttpNetUtils.GET_XUN(getActivity(), params, new RespListener(getActivity()) {
            @Override
            public void getResp(JSONObject obj) {
                GetIngAlarmById model = GsonTools.getVo(obj.toString(), GetIngAlarmById.class);
                if (model.getCode() == 200) {
                    startActivity(new Intent(context, XunYingActivity.class));
                }else if(model.getCode() == 300){
                    ToastUtil.toast(getActivity(),"没有权限");
                }
            }

            @Override
            public void doFailed() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Most cases just open a screen; tv_yesterday and tv_tomorrow reload the roster, and
        // tv_xun first asks the server for permission through getxun.
        switch (v.getId()) {
            case R.id.textview1:
                // textview1 and textview6 lead to different screens depending on whether the saved
                // city is "taiyuan".
                if (sharePrefrenceUtil.getCity().equals("taiyuan")) {
                    startActivity(new Intent(context, TYWaterAcitivity.class));
                } else {
                    startActivity(new Intent(context, ShuiYuanSearchAcitivity.class));
                }
                break;
            case R.id.textview77:
                startActivity(new Intent(context, YidongBanGongAcitivity.class));
                break;
            case R.id.jiburili_tv:
                startActivity(new Intent(context, JibuCalendarActivity.class));
                break;
            case R.id.tv_yesterday:
                getZhiBan("0");
                break;
            case R.id.tv_tomorrow:
                getZhiBan("1");
                break;
            case R.id.xioafang_sport:
                startActivity(new Intent(context, SportActivity.class));
                break;
            case R.id.paihangbang_tv:
                startActivity(new Intent(context, PaihangbangActivity.class));
                break;
            case R.id.textview2:
                startActivity(new Intent(context, SearchCompanyAcitivity.class));
                break;
            case R.id.textviewzw7:
                startActivity(new Intent(context, ZhanquListActivity.class));
                break;
            case R.id.textview6:
                if (sharePrefrenceUtil.getCity().equals("taiyuan")) {
                    startActivity(new Intent(context, PhoneBooksActivity.class));
                } else {
                    startActivity(new Intent(context, ContactActivity.class));
                }
                break;
            case R.id.textview3:
                startActivity(new Intent(context, ZbByzdTypeActivity.class));
                break;
            case R.id.textview15://网格化
                // Does nothing unless the shared model exists and its config has a non-empty grid
                // id; that id is passed as the page url, with the tapped entry's text as the
                // title.
                if (KnownFragment.model != null && !TextUtils.isEmpty(KnownFragment.model.getConfig().getGridId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", KnownFragment.model.getConfig().getGridId());
                    bundle.putString("title", ((TextView) findViewById(R.id.textview15)).getText().toString());
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.textview155:
                startActivity(new Intent(context, CopYuanAcitivity.class));
                break;
            case R.id.textview4:
                startActivity(new Intent(context, FalvwenshuActivity.class));
                break;
            case R.id.textview22:
                startActivity(new Intent(context, TYCarFenActivity.class));
                break;
            case R.id.textview13:
                // Opens the grid screen with fixed extras rather than values taken from the
                // server.
                Intent intent = new Intent(context, FanghuoWangGeAcitivity.class);
                intent.putExtra("dangqian", "消防支队");
                intent.putExtra("xiaqu", "500");
                intent.putExtra("wancheng", "200");
                startActivity(intent);
                break;
            case R.id.textviewdiao://呼求调派
                startActivity(new Intent(context, GetIngAlarmActivity.class));
                break;
            case R.id.tv_xun://巡营
                getxun();
                break;
            default:
                // Any other TextView opens the placeholder screen titled with its own label; views
                // that are not TextViews are ignored.
                if (v instanceof TextView) {
                    TextView tv = (TextView) v;
                    Intent notDoneintent = new Intent(context, NotDoneActivity.class);
                    notDoneintent.putExtra("title", tv.getText().toString());
                    startActivity(notDoneintent);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply is handled; its extras must carry the scanned text under
        // "result", which is passed to postUrl.
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("result");
            postUrl(scanResult);
        }
    }

    /**
     * 扫描后提交地址
     *
     * @param url
     */
    private void postUrl(String url) {
        // Accepts the text only if it contains an "h", a "?" occurs at or after that "h", and the
        // text from that "h" onward starts with the expected https prefix. A missing "?" gives -1,
        // which is below the "h" index, so such input returns early.
        if (url.indexOf("h") < 0 || url.indexOf("?") < url.indexOf("h") || !url.startsWith("https://fire-home.example/", url.indexOf("h"))) {
            return;
        }
        http = url.substring(url.indexOf("h"), url.indexOf("?"));
        String s1 = url.substring(url.lastIndexOf("=") + 1);
        Log.e("ssssss", http + "----" + s1);
        PostParams params = new PostParams();
        params.put("tid", s1);
        params.put("phone", sharePrefrenceUtil.getPhone());
        params.put("name", sharePrefrenceUtil.getName());
        Log.e("ss1", sharePrefrenceUtil.getPhone() + "----" + sharePrefrenceUtil.getName());
        params.put("uid", sharePrefrenceUtil.getUid());
        // Coordinates are the latest values from the location callback, or 0.0 if no usable fix
        // has arrived yet; place is the address saved by that callback.
        params.put("lng", Double.toString(lng));
        params.put("lat", Double.toString(lat));
        Log.e("ssssss", Double.toString(lng) + "----" + Double.toString(lat));
        params.put("place", sharePrefrenceUtil.getAddStr());
        params.put("city", "taiyuan");
        // A null JSON reply shows no toast; only code 200 counts as success, and request failure
        // shows the failure toast.
        GetURL(getActivity(), params, new RespListener(getActivity()) {
            @Override
            public void getResp(JSONObject obj) {
                if (obj != null) {
                    HomeDataEntity entity = GsonTools.getVo(obj.toString(), HomeDataEntity.class);
                    if (entity.getCode() == 200) {
                        ToastUtil.toast(getActivity(), "提交成功");
                    } else {
                        ToastUtil.toast(getActivity(), "提交失败");
                    }

                }
            }

            @Override
            public void doFailed() {
                ToastUtil.toast(getActivity(), "提交失败");
            }
        });
    }

    /**
     * Sends a GET to the stored http base with the params appended as a query string, using the
     * shared queue; it reads the static field, so it relies on postUrl having set it first.
     */
    public static void GetURL(Activity activity, PostParams params, RespListener listener) {
        RequestQueue queue = SingleRequestQueue.getRequestQueue(activity);
        GetRequest req = new GetRequest(activity, http + "?" + params.bindUrl(), listener);
        queue.add(req);
    }


    /**
     * 获取当前用户地址
     */
    private void startLocation() {
        // The lookup is asynchronous, so the fields stay at their previous values until the
        // application delivers a location to the listener.
        MainApplication application = (MainApplication) getActivity().getApplication();
        BDLocationListener listener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (null != bdLocation) {
                    // A fix without a city is skipped entirely, so neither preferences nor the lat
                    // and lng fields are overwritten with incomplete data.
                    if (!TextUtils.isEmpty(bdLocation.getCity())) {
                        sharePrefrenceUtil.setAddStr(bdLocation.getAddrStr());
                        sharePrefrenceUtil.setLongitude(Double.toString(bdLocation.getLongitude()));
                        sharePrefrenceUtil.setLatitude(Double.toString(bdLocation.getLatitude()));
                        lat = bdLocation.getLatitude();
                        lng = bdLocation.getLongitude();
                        Log.e("ssssss", Double.toString(lng));
                    }

                }
            }
        };
        application.getAsyncLocation(listener);
    }
}
