/*
 * Shows the signed-in user's profile screen: name, phone, identity-verified state, avatar, located
 * city, a message-notification checkbox and links to other screens. Each onResume reloads the
 * profile through two independent requests (a session check and a settings-detail GET),
 * re-attaches the checkbox handler that posts a changed setting, and asks the application for the
 * current location. Pulling either end of the refresh view reruns the same reload. All link clicks
 * go through onClick, which opens the target only when a uid is stored and otherwise opens login.
 * When either reload reply reports a lost session, the stored login state is wiped across several
 * stores.
 */
package com.app.fire.person.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.app.fire.ActivityManager;
import com.app.fire.BaseFragment;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.model.KuaiPaiEntity;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.home.utils.httpUtils.SingleRequestQueue;
import com.app.fire.home.widget.PullToRefreshView;
import com.app.fire.known.utils.AppPreferences;
import com.app.fire.person.activity.AboutActivity;
import com.app.fire.person.activity.CollectionActivity;
import com.app.fire.person.activity.HelpSettingActivity;
import com.app.fire.person.activity.LoginActivity;
import com.app.fire.person.activity.MyAppointment;
import com.app.fire.person.activity.MyQuickPixActivity;
import com.app.fire.person.activity.UpdatePersonMsgActivity;
import com.app.fire.person.model.BaseModel;
import com.app.fire.person.model.GetPersonModel;
import com.app.fire.person.model.PersonRespModel;
import com.app.fire.person.user.User;
import com.app.fire.person.utils.JsonParserUtil;
import com.app.fire.person.utils.SharePreferenceUtils;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * mView and context used below come from BaseFragment; initView wires listeners against that view,
 * while the bound fields are filled by the generated ViewBinder.
 */
public class PersonFragmentBak extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.tv_name)
    public TextView nameTv;

    @Bind(R.id.tv_addre)
    public TextView addreTv;

    @Bind(R.id.tv_phone)
    public TextView phoneTv;

    @Bind(R.id.tv_ide)
    public TextView ideTv;

    @Bind(R.id.img_logo)
    public ImageView logoImg;

    private View aboutTv;
    private View collectTv;
    private View myQTv;
    private View helpTv;

    @Bind(R.id.checkbox)
    public CheckBox checkBox;

    @Bind(R.id.my_appiontment)
    public LinearLayout myAppiontment;

    private SharePrefrenceUtil sharePrefrenceUtil;

    private ImageLoader imageLoader;

    /**
     * Holds the User singleton taken when the fragment is constructed; the settings reply writes
     * quickWay into it, while the session-clearing branches use their own local lookup.
     */
    private User mUser = User.getInstance();

    @Bind(R.id.main_pull_refresh_view)
    PullToRefreshView refreshView;

    /**
     * One Volley queue per fragment, built on the first initData call and reused on later resumes;
     * it is separate from the SingleRequestQueue used for the visit record.
     */
    RequestQueue mQueue;

    public static final String SET_PWD = "SET_PWD";

    public static final int HAS_UID = 1;

    private ImageView updateImg;

    private String cityName;

    @Override
    protected void initView() {
        cityName = ((MainApplication) getActivity().getApplication()).getName();

        // Each of these views shares the single onClick below, which switches on the view id.
        mView.findViewById(R.id.tv_help).setOnClickListener(this);

        mView.findViewById(R.id.img_update).setOnClickListener(this);

        mView.findViewById(R.id.tv_myQ).setOnClickListener(this);

        mView.findViewById(R.id.tv_collect).setOnClickListener(this);

        mView.findViewById(R.id.tv_about).setOnClickListener(this);

        mView.findViewById(R.id.person_layout).setOnClickListener(this);
        mView.findViewById(R.id.my_appiontment).setOnClickListener(this);
        // Has to exist before any initData call, which reads uid and city from it and also writes
        // through it.
        sharePrefrenceUtil = new SharePrefrenceUtil(context);

        // Both pull directions run the same full reload, and initData itself ends both refresh
        // animations.
        refreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {

            @Override
            public void onFooterRefresh(PullToRefreshView view) {

                initData();
            }
        });
        // 设置下拉刷新监听器
        refreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {

            @Override
            public void onHeaderRefresh(PullToRefreshView view) {

                initData();
            }
        });
        /**当前页打开进行友盟统计页面访问时间 接口**/
        tongjiTime();

    }

    /**
     * 当前页打开进行友盟统计页面访问时间
     **/
    private void tongjiTime() {
        // Posts a page-visit record once per initView, not per resume, on the shared
        // SingleRequestQueue; the outcome is only logged, with a parsed body of code 200 counting
        // as success and anything else, network errors included, as failure.
        StringRequest stringRequest2 = new StringRequest(Request.Method.POST, "https://service.example/api/myNew/youmengCount.htm", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                KuaiPaiEntity kuaiPaiEntity = GsonTools.getVo(response, KuaiPaiEntity.class);
                if (kuaiPaiEntity != null && kuaiPaiEntity.getCode() == 200) {
                    Log.e("ccc", "提交成功");
                } else {
                    Log.e("ccc", "提交失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("ccc", "提交失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Gives a whole number from 2 to 19: Math.random() is in [0,1), so the factor is
                // in [1,10), doubling gives [2,20), and the cast truncates; for 0.5, (0.5*9+1)*2 =
                // 11.
                int numcode = (int) ((Math.random() * 9 + 1) * 2);

                Map<String, String> map = new HashMap<String, String>();
                // Activity and city are fixed values here, not the stored city.
                map.put("activity", "我的");
                map.put("city", "suozhou");
                map.put("pjymtime", numcode+"");
                return map;
            }
        };

        SingleRequestQueue.getRequestQueue(getActivity()).add(stringRequest2);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_person_bak;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Order matters: initData creates mQueue, which the checkbox handler attached by initEvent
        // adds its request to.
        initData();
        initEvent();
        startLocation();
    }


    private void initEvent() {
        // Replaces the listener on every resume, so only one is active. A click listener, unlike a
        // checked-change listener, does not fire on setChecked, so the settings reply updating the
        // box sends no request.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the state after the click: checked sends "1", unchecked sends "0".
                String checkbox = "0";
                if (checkBox.isChecked()) {
                    checkbox = "1";
                }

                // Copied into a final local so the anonymous request can read it later in
                // getParams.
                final String finalCheckbox = checkbox;
                StringRequest stringRequest2 = new StringRequest(Request.Method.POST, "https://service.example/api/userSet/editMySet.htm", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Shows the server's msg for any parsed reply, success or not; network
                        // errors produce no feedback.
                        BaseModel baseModel = JsonParserUtil.parseModel(response, BaseModel.class);
                        if (baseModel != null) {
                            Toast.makeText(getActivity(), baseModel.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {

                        Map<String, String> map = new HashMap<>();
                        // Uid and city are read when Volley builds the body, not when the click
                        // happens.
                        map.put("uid", sharePrefrenceUtil.getUid());
                        map.put("sendMsg", finalCheckbox);
                        map.put("city", sharePrefrenceUtil.getCity());
                        return map;
                    }
                };
                mQueue.add(stringRequest2);
            }
        });
    }


    @Override
    public void onClick(View v) {
        User user = (User) SharePreferenceUtils.getObject(MainApplication.getInstance(), "user_info");
        // A non-empty stored uid counts as signed in; without one, every one of these clicks opens
        // login for result with request code 11 instead of its own target.
        if (!TextUtils.isEmpty(sharePrefrenceUtil.getUid())) {
            switch (v.getId()) {
                case R.id.tv_help:
                    Intent intent2 = new Intent(getActivity(), HelpSettingActivity.class);
                    getActivity().startActivity(intent2);
                    break;
                // img_update and person_layout both open the profile editor.
                case R.id.img_update:
                    startActivity(new Intent(context, UpdatePersonMsgActivity.class));
                    break;
                case R.id.tv_myQ:
                    Intent intent1 = new Intent(getActivity(), MyQuickPixActivity.class);
                    getActivity().startActivity(intent1);
                    break;
                case R.id.tv_about:
                    Intent intent3 = new Intent(getActivity(), AboutActivity.class);
                    getActivity().startActivity(intent3);
                    break;
                case R.id.tv_collect:
                    Intent intent4 = new Intent(getActivity(), CollectionActivity.class);
                    getActivity().startActivity(intent4);
                    break;
                case R.id.my_appiontment:
                    Intent intent5 = new Intent(getActivity(), MyAppointment.class);
                    getActivity().startActivity(intent5);
                    break;
                case R.id.person_layout:
                    startActivity(new Intent(context, UpdatePersonMsgActivity.class));
                    break;
            }
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult(intent, 11);
        }
    }

    /**
     * Sends two requests that do not wait on each other, so their replies may arrive in either
     * order and each updates or clears state on its own.
     */
    public void initData() {
        sharePrefrenceUtil.setIsToken("1");

        // getInstance only returns the shared loader without configuring it, which is why
        // displayImage is guarded by isInited below.
        if (imageLoader == null) {
            imageLoader = ImageLoader.getInstance();
        }

        // Ends both pull indicators right away, before either request returns, so the spinner
        // never waits on the network.
        refreshView.onHeaderRefreshComplete();
        refreshView.onFooterRefreshComplete();

        PostParams params = new PostParams();
        params.put("city", sharePrefrenceUtil.getCity());
        params.put("uid", sharePrefrenceUtil.getUid());
        // Session check: only code 600 acts, clearing the stored uid, user id, saved user object,
        // roles, token and type, resetting the city to a fixed default, then starting login and
        // finishing every activity tracked by ActivityManager; other codes and doFailed do
        // nothing.
        HttpNetUtils.GetPersonMsg(getActivity(), params, new RespListener(getActivity()) {
            @Override
            public void getResp(JSONObject obj) {

                GetPersonModel personModel = GsonTools.getVo(obj.toString(), GetPersonModel.class);
                if (personModel.getCode() == 600) {

                    User mUser = User.getInstance();
                    AppPreferences.instance(context).putString("user_id", "");
                    SharePreferenceUtils.saveObject(MainApplication.getInstance(), "user_info", null);
                    SharePreferenceUtils.getINSTANCE().putStringValue("uid", "");
                    AppPreferences.instance(context).remove("user_id");
                    mUser.uid = "";
                    mUser.udid = "";
                    sharePrefrenceUtil.setUid("");
                    sharePrefrenceUtil.setRoleIds("");
                    sharePrefrenceUtil.setCity("taiyuan");
                    sharePrefrenceUtil.setToken("");
                    sharePrefrenceUtil.setType(0);

                    ToastUtil.toast(getActivity(), "您的账号在其他地方登录，请重新登录");
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                    ActivityManager.getInstance().finishAllActivity();
                }
            }

            @Override
            public void doFailed() {

            }
        });

        if (mQueue == null) mQueue = Volley.newRequestQueue(context);

        // GET whose uid and city are joined into the query string from the values stored at call
        // time.
        String url = "https://service.example/api/userSet/mySetDetail.htm?uid=" + sharePrefrenceUtil.getUid() + "&city=" + sharePrefrenceUtil.getCity();
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        GetPersonModel baseModel = JsonParserUtil.parseModel(response, GetPersonModel.class);
                        // Stops when the body does not parse or the fragment is no longer
                        // attached, since the code below calls getResources and touches the bound
                        // views.
                        if (baseModel == null || !isAdded()) {
                            return;
                        }
                        if (baseModel.getCode() == 200) {
                            // The same body is parsed a second time into the type that carries
                            // data.userDetail and data.userSet.
                            PersonRespModel model = JsonParserUtil.parseModel(response, PersonRespModel.class);

                            if (model.data != null && model.data.userDetail != null) {
                                nameTv.setText(model.data.userDetail.u_real_name);
                                phoneTv.setText(model.data.userDetail.u_telphone);


                                // A non-empty ID card number shows the verified text with an icon
                                // on the left; setBounds is needed because setCompoundDrawables
                                // draws with the bounds already set on the drawable, and without
                                // them the icon does not appear.
                                if (!TextUtils.isEmpty(model.data.userDetail.u_idcard)) {
                                    ideTv.setText("已验证");
                                    Drawable drawable = getResources().getDrawable(R.drawable.b_icon03);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    ideTv.setCompoundDrawables(drawable, null, null, null);
                                } else {
                                    ideTv.setText("未验证");
                                }
                                // Loads the avatar only when the loader is configured and an image
                                // id exists; the URL is that id plus the current city, and memory
                                // and disk caching let later resumes reuse it.
                                if (imageLoader.isInited() && !TextUtils.isEmpty(model.data.userDetail.u_headimg)) {
                                    imageLoader.displayImage("https://service.example/img/" + model.data.userDetail.u_headimg + ".htm?city=" + sharePrefrenceUtil.getCity(), logoImg,
                                            new DisplayImageOptions.Builder()
                                                    .cacheInMemory(true)
                                                    .cacheOnDisk(true)
                                                    .considerExifParams(true)
                                                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                                                    .build());
                                }
                            }
                            if (model != null && model.data != null && model.data.userSet != null) {
                                // Only the exact string "0" unchecks the box; any other value,
                                // null included, checks it.
                                if ("0".equals(model.data.userSet.sendMsg)) {
                                    checkBox.setChecked(false);
                                } else {
                                    checkBox.setChecked(true);
                                }
                                // Writes into the singleton held by the field, so other code
                                // reading User sees the stored quick-way value.
                                mUser.quickWay = model.data.userSet.quickWay;
                            }
                        } else if (baseModel.getCode() == 500) {
                            // Code 500 clears the same stored login state as the 600 case and
                            // opens login, but shows no toast and leaves the other activities
                            // open.
                            User mUser = User.getInstance();
                            AppPreferences.instance(context).putString("user_id", "");
                            SharePreferenceUtils.saveObject(MainApplication.getInstance(), "user_info", null);
                            SharePreferenceUtils.getINSTANCE().putStringValue("uid", "");
                            AppPreferences.instance(context).remove("user_id");
                            mUser.uid = "";
                            mUser.udid = "";
                            sharePrefrenceUtil.setUid("");
                            sharePrefrenceUtil.setRoleIds("");
                            sharePrefrenceUtil.setCity("taiyuan");
                            sharePrefrenceUtil.setToken("");
                            sharePrefrenceUtil.setType(0);
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        mQueue.add(stringRequest);

    }

    /**
     * 开始百度百度定位
     */
    private void startLocation() {
        // Builds a new listener on each resume and hands it to the application, which reports the
        // location back asynchronously.
        MainApplication mainApplication = (MainApplication) getActivity().getApplication();
        BDLocationListener listener = new BDLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null result or an empty city shows the failure text; otherwise the city name
                // is shown and logged.
                if (location == null || TextUtils.isEmpty(location.getCity())) {
                    addreTv.setText("定位失败");
                } else {
                    addreTv.setText(location.getCity());
                    Log.e("...", "...定位==" + location.getCity());

                }
            }
        };
        mainApplication.getAsyncLocation(listener);
    }


}
