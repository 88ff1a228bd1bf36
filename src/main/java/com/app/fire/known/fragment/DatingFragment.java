/*
 * Builds a screen with a four-tile grid and a set of tappable entries that open web pages or other
 * activities, and shows or hides some entries by the stored city. On start it requests a location
 * fix, posts a usage-count record and checks the session, logging the user out when the server
 * answers code 600. Entries whose URLs come from KnownFragment.model's config open WebActivity
 * with the tapped text as title; the lecture and experience images first require a saved user
 * object. Any RESULT_OK activity result is treated as a scanned URL: postUrl checks and splits it,
 * stores its base in the static http field, and GetURL sends the query to that base. Location
 * results are saved in preferences and later feed postUrl's lat and lng parameters.
 */
package com.app.fire.known.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.app.fire.home.model.KuaiPaiEntity;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.GetRequest;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.home.utils.httpUtils.SingleRequestQueue;
import com.app.fire.known.activity.CopYuanAcitivity;
import com.app.fire.known.activity.FanghuoWangGeAcitivity;
import com.app.fire.known.activity.FireSchoolActivity;
import com.app.fire.known.activity.SafeTestActivity;
import com.app.fire.known.activity.TYFalvFaGuiActivity;
import com.app.fire.known.activity.WebActivity;
import com.app.fire.known.activity.XunGenActivity;
import com.app.fire.known.activity.recyclerview.FalvfaguiActivity;
import com.app.fire.known.adapter.MBaseAdapter;
import com.app.fire.known.utils.AppPreferences;
import com.app.fire.known.widget.MGridView;
import com.app.fire.person.activity.LoginActivity;
import com.app.fire.person.model.GetPersonModel;
import com.app.fire.person.user.User;
import com.app.fire.person.utils.SharePreferenceUtils;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Listens both for entry taps (onClick) and for grid tile taps (onItemClick).
 */
public class DatingFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Grid holding the four tiles built in initView; its taps go to onItemClick.
     */
    private MGridView gridView;
    /**
     * Preference wrapper created first in initView; the location callback, the city checks and
     * every request below read city, uid, phone and coordinates through it.
     */
    private SharePrefrenceUtil sharePrefrenceUtil;

    /**
     * BaseFragment inflates this layout, so every view id looked up below must exist in it.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_known_dating;
    }

    /**
     * Read from the application in initView; the visibility and routing choices in this class use
     * the stored preference city instead.
     */
    private String cityName;
    // Base address taken from the scanned URL, used by GetURL
    private static String http;

    /**
     * Runs setup in order: preferences, location, grid, visibility by city, listeners, then the
     * count and session requests.
     */
    @Override
    protected void initView() {
        // Must come first because the location callback, the city check and the request parameters
        // below all use it.
        sharePrefrenceUtil = new SharePrefrenceUtil(getActivity());
        sharePrefrenceUtil.setIsToken("1");
        cityName = ((MainApplication) getActivity().getApplication()).getName();
        gridView = (MGridView) findViewById(R.id.gridview);
        List<XuetangModel> models = new ArrayList<>();
        // Asynchronous; the coordinates it saves arrive later and are only read when a scan is
        // posted.
        startLocation();

        // Tile order matters: a tile's position (0 to 3) is what onItemClick passes on as the
        // "index" extra. Each color string must be one that Color.parseColor accepts, or getView
        // throws.
        models.add(new XuetangModel("防火", R.drawable.icon44, "#EB7DAC"));
        models.add(new XuetangModel("灭火", R.drawable.icon45, "#A9CD37"));
        models.add(new XuetangModel("逃生", R.drawable.icon46, "#66C1B8"));
        models.add(new XuetangModel("案例", R.drawable.icon47, "#E3BD6A"));


        GAdapter adapter = new GAdapter(context, models);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);

        // For the stored city "suozhou" the textview133, textview22 and textview155 entries are
        // hidden and textview15, textview66 and morezw1 shown; for any other city it is the
        // reverse.
        if (sharePrefrenceUtil.getCity().equals("suozhou")) {
            findViewById(R.id.textview133).setVisibility(View.GONE);
            findViewById(R.id.textview22).setVisibility(View.GONE);
            findViewById(R.id.textview155).setVisibility(View.GONE);
            findViewById(R.id.textview15).setVisibility(View.VISIBLE);
            findViewById(R.id.morezw1).setVisibility(View.VISIBLE);
            findViewById(R.id.textview66).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.textview133).setVisibility(View.VISIBLE);
            findViewById(R.id.textview22).setVisibility(View.VISIBLE);
            findViewById(R.id.textview155).setVisibility(View.VISIBLE);
            findViewById(R.id.textview15).setVisibility(View.GONE);
            findViewById(R.id.textview66).setVisibility(View.GONE);
            findViewById(R.id.morezw1).setVisibility(View.GONE);
        }

        // Every entry routes to onClick; entries set to GONE keep their listener but cannot be
        // tapped while hidden.
        findViewById(R.id.fire_department_img).setOnClickListener(this);
        findViewById(R.id.fire_experience_img).setOnClickListener(this);
        findViewById(R.id.textview1).setOnClickListener(this);
        findViewById(R.id.textview2).setOnClickListener(this);
        findViewById(R.id.textview3).setOnClickListener(this);
        findViewById(R.id.textview11).setOnClickListener(this);
        findViewById(R.id.textview12).setOnClickListener(this);
        findViewById(R.id.textview13).setOnClickListener(this);
        findViewById(R.id.textview14).setOnClickListener(this);
        findViewById(R.id.textview15).setOnClickListener(this);
        findViewById(R.id.textview16).setOnClickListener(this);
        findViewById(R.id.safe_test).setOnClickListener(this);
        findViewById(R.id.textview66).setOnClickListener(this);
        findViewById(R.id.textview133).setOnClickListener(this);
        findViewById(R.id.textview22).setOnClickListener(this);
        findViewById(R.id.textview155).setOnClickListener(this);
        // Both calls are fire-and-forget; each answers on its own callback, so their order has no
        // effect.
        tongjiTime();

        getIsPerson();
    }

    /**
     * Sends the stored city and uid to the server; failures are ignored, and so is any reply code
     * other than 600.
     */
    public void getIsPerson() {
        PostParams params = new PostParams();
        params.put("city", sharePrefrenceUtil.getCity());
        params.put("uid", sharePrefrenceUtil.getUid());
        HttpNetUtils.GetPersonMsg(getActivity(), params, new RespListener(getActivity()) {
            @Override
            public void getResp(JSONObject obj) {
                GetPersonModel model = GsonTools.getVo(obj.toString(), GetPersonModel.class);
                // On code 600 every stored trace of the login is cleared, from both preference
                // stores, the User singleton and the saved user object. The city is reset to
                // taiyuan, the type to 0, a toast is shown and LoginActivity is opened.
                if (model.getCode() == 600) {
                    User mUser = User.getInstance();
                    AppPreferences.instance(getActivity()).putString("user_id", "");
                    // With the saved user object cleared, the user_info checks in onClick see no
                    // user and send lecture and experience taps to login.
                    SharePreferenceUtils.saveObject(MainApplication.getInstance(), "user_info", null);
                    SharePreferenceUtils.getINSTANCE().putStringValue("uid", "");
                    AppPreferences.instance(getActivity()).remove("user_id");
                    mUser.uid = "";
                    mUser.udid = "";
                    sharePrefrenceUtil.setUid("");
                    sharePrefrenceUtil.setRoleIds("");
                    // The reset city also changes the visibility choice and textview3's routing
                    // the next time initView runs.
                    sharePrefrenceUtil.setCity("taiyuan");
                    sharePrefrenceUtil.setToken("");
                    sharePrefrenceUtil.setType(0);
                    ToastUtil.toast(getActivity(), "您的账号在其他地方登录，请重新登录");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void doFailed() {

            }
        });
    }

    /**
     * Posts a usage-count record through the shared Volley queue. The result is only logged:
     * success means a parsed reply with code 200, and a null parse, any other code or a network
     * error all log failure.
     */
    private void tongjiTime() {
        StringRequest stringRequest2 = new StringRequest(Request.Method.POST, "https://service.example/api/myNew/youmengCount.htm", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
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
                // Math.random() is in [0,1), so (r*9+1)*2 lies in [2,20) and the cast gives 2 to
                // 19; for example r = 0.5 gives 5.5*2 = 11.
                int numcode = (int) ((Math.random() * 9 + 1) * 2);
                Map<String, String> map = new HashMap<String, String>();
                map.put("activity", "一点通 大厅");
                map.put("city", sharePrefrenceUtil.getCity());
                map.put("pjymtime", numcode + "");
                map.put("token", "222222222222222222222222222222222222222222");
                return map;
            }
        };
        RequestQueue requestQueue = SingleRequestQueue.getRequestQueue(getActivity());
        requestQueue.add(stringRequest2);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fire_department_img:  //消防讲座

                // Needs the saved user object; with none, login is started with request code 12,
                // and its RESULT_OK result will reach onActivityResult.
                User mUser = (User) SharePreferenceUtils.getObject(MainApplication.getInstance(),
                        "user_info");
                if (mUser != null) {
                    Bundle bundle1 = new Bundle();
                    // type=0 selects the lecture page and type=1 (below) the experience page; uid
                    // and city are appended from preferences without encoding.
                    bundle1.putString("url", "https://service.example/open/lecture.htm" + "?type=0&uid=" + sharePrefrenceUtil.getUid() + "&city=" + sharePrefrenceUtil.getCity());
                    bundle1.putString("title", "消防讲座");
                    Intent intent1 = new Intent(context, WebActivity.class);
                    intent1.putExtras(bundle1);
                    startActivity(intent1);
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 12);
                }
                break;
            case R.id.fire_experience_img:  //消防体验
                User mUser1 = (User) SharePreferenceUtils.getObject(MainApplication.getInstance(),
                        "user_info");
                if (mUser1 != null) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("url", "https://service.example/open/lecture.htm" + "?type=1&uid=" + sharePrefrenceUtil.getUid() + "&city=" + sharePrefrenceUtil.getCity());
                    bundle2.putString("title", "消防体验");
                    Intent intent2 = new Intent(context, WebActivity.class);
                    intent2.putExtras(bundle2);
                    startActivity(intent2);
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 12);
                }
                break;
            case R.id.textview1:
                // Entries with config-driven URLs do nothing when KnownFragment.model is null or
                // the URL is empty; the page title is the tapped entry's own text.
                if (KnownFragment.model != null) {
                    if (!TextUtils.isEmpty(KnownFragment.model.getConfig().getProductQuality())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", KnownFragment.model.getConfig().getProductQuality());
                        bundle.putString("title", ((TextView) findViewById(R.id.textview1)).getText().toString());
                        Intent intent = new Intent(context, WebActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.textview2:
                if (KnownFragment.model != null) {
                    if (!TextUtils.isEmpty(KnownFragment.model.getConfig().getHandbook())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", KnownFragment.model.getConfig().getHandbook());
                        bundle.putString("title", ((TextView) findViewById(R.id.textview2)).getText().toString());
                        Intent intent = new Intent(context, WebActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
                break;

            case R.id.textview3:        //消防法例
                // Only the exact stored city "taiyuan" gets TYFalvFaGuiActivity; every other city,
                // suozhou included, gets FalvfaguiActivity.
                if (sharePrefrenceUtil.getCity().equals("taiyuan")) {
                    Intent intent3 = new Intent(context, TYFalvFaGuiActivity.class);
                    startActivity(intent3);
                } else {
                    startActivity(new Intent(context, FalvfaguiActivity.class));
                }

                break;

            case R.id.textview15:

                startActivity(new Intent(context, CopYuanAcitivity.class));

                break;

            case R.id.textview22:
                Bundle bundle12 = new Bundle();
                // Fixed address with an empty title, unlike the config-driven entries.
                bundle12.putString("url", "http://portal.example/index.html");
                bundle12.putString("title", "");
                Intent intent12 = new Intent(context, WebActivity.class);
                intent12.putExtras(bundle12);
                startActivity(intent12);
                break;

            case R.id.textview133://消防网格
                Intent intent = new Intent(context, FanghuoWangGeAcitivity.class);
                // All three extras are fixed values, not read from any data in this class.
                intent.putExtra("dangqian", "消防支队");
                intent.putExtra("xiaqu", "500");
                intent.putExtra("wancheng", "200");
                startActivity(intent);
                break;
            case R.id.textview155:
                startActivity(new Intent(getActivity(), XunGenActivity.class));
                break;
            case R.id.safe_test:
                startActivity(new Intent(context, SafeTestActivity.class));
                break;

            // textview11 to textview16, textview15 aside, use the same null-and-empty guard as
            // textview1, each with its own config getter.
            case R.id.textview11:
                if (KnownFragment.model != null) {
                    if (!TextUtils.isEmpty(KnownFragment.model.getConfig().getBszn())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", KnownFragment.model.getConfig().getBszn());
                        bundle.putString("title", ((TextView) findViewById(R.id.textview11)).getText().toString());
                        Intent intent3 = new Intent(context, WebActivity.class);
                        intent3.putExtras(bundle);
                        startActivity(intent3);
                    }
                }
                break;
            case R.id.textview12:
                if (KnownFragment.model != null) {
                    if (!TextUtils.isEmpty(KnownFragment.model.getConfig().getDtjj())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", KnownFragment.model.getConfig().getDtjj());
                        bundle.putString("title", ((TextView) findViewById(R.id.textview12)).getText().toString());
                        Intent intent3 = new Intent(context, WebActivity.class);
                        intent3.putExtras(bundle);
                        startActivity(intent3);
                    }
                }
                break;
            case R.id.textview13:
                if (KnownFragment.model != null) {
                    if (!TextUtils.isEmpty(KnownFragment.model.getConfig().getWhjd())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", KnownFragment.model.getConfig().getWhjd());
                        bundle.putString("title", ((TextView) findViewById(R.id.textview13)).getText().toString());
                        Intent intent3 = new Intent(context, WebActivity.class);
                        intent3.putExtras(bundle);
                        startActivity(intent3);
                    }
                }
                break;
            case R.id.textview14:
                if (KnownFragment.model != null) {
                    if (!TextUtils.isEmpty(KnownFragment.model.getConfig().getSxba())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", KnownFragment.model.getConfig().getSxba());
                        bundle.putString("title", ((TextView) findViewById(R.id.textview14)).getText().toString());
                        Intent intent3 = new Intent(context, WebActivity.class);
                        intent3.putExtras(bundle);
                        startActivity(intent3);
                    }
                }
                break;
            case R.id.textview16:
                if (KnownFragment.model != null) {
                    if (!TextUtils.isEmpty(KnownFragment.model.getConfig().getZfcplf())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", KnownFragment.model.getConfig().getZfcplf());
                        bundle.putString("title", ((TextView) findViewById(R.id.textview16)).getText().toString());
                        Intent intent3 = new Intent(context, WebActivity.class);
                        intent3.putExtras(bundle);
                        startActivity(intent3);
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not looked at: every RESULT_OK result, from any screen started here,
        // has its "result" extra passed to postUrl.
        if (resultCode == Activity.RESULT_OK) {   //RESULT_OK = -1
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("result");

            postUrl(scanResult);
        }
    }

    /**
     * Checks the scanned text, splits it into a base address and a tid value, and sends the tid
     * with the user's phone, name, uid, coordinates and place to that base through GetURL.
     */
    private void postUrl(String url) {
        if (url.indexOf("h") < 0 || url.indexOf("?") < url.indexOf("h") || !url.startsWith("https://fire-home.example/", url.indexOf("h"))) {
            ToastUtil.toast(getActivity(), "提交失败");
            return;
        }
        http = url.substring(url.indexOf("h"), url.indexOf("?"));

        // Takes everything after the last "=", so the example gives "42"; with several query
        // parameters only the last value is used.
        String s1 = url.substring((url.lastIndexOf("=") + 1));
        Log.e("ssssss", http + "----" + s1);
        PostParams params = new PostParams();
        params.put("tid", s1);
        params.put("phone", sharePrefrenceUtil.getPhone());
        params.put("name", sharePrefrenceUtil.getName());
        Log.e("ss1", sharePrefrenceUtil.getPhone() + "----" + sharePrefrenceUtil.getName());
        params.put("uid", sharePrefrenceUtil.getUid());
        // Coordinates saved by startLocation; before the first fix with a city they hold whatever
        // was stored earlier.
        params.put("lng", sharePrefrenceUtil.getLongitude());
        params.put("lat", sharePrefrenceUtil.getLatitude());
        params.put("place", sharePrefrenceUtil.getAddStr());
        // The city is always sent as "taiyuan", whatever the stored city is.
        params.put("city", "taiyuan");

        GetURL(getActivity(), params, new RespListener(getActivity()) {
            @Override
            public void getResp(JSONObject obj) {
                // A null object shows no toast; a code other than 200 shows the failure toast, as
                // doFailed does.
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
     * Sends a GET request to the stored address with the given parameters.
     *
     * @param activity
     * @param params
     * @param listener
     */
    public static void GetURL(Activity activity, PostParams params, RespListener listener) {
        RequestQueue queue = SingleRequestQueue.getRequestQueue(activity);
        // The address is the static http base plus "?" plus params.bindUrl(), so this relies on
        // postUrl having set http first.
        GetRequest req = new GetRequest(activity,
                http + "?" + params.bindUrl(), listener);
        queue.add(req);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position runs 0 to 3, matching the tile order in initView.
        Intent intent = new Intent(context, FireSchoolActivity.class);
        intent.putExtra("index", position);
        startActivity(intent);
    }

    /**
     * Requests one location from the application. The listener saves latitude and longitude only
     * when the fix carries a non-empty city, so a fix without one leaves earlier values in place.
     */
    private void startLocation() {
        MainApplication application = (MainApplication) getActivity().getApplication();
        BDLocationListener listener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (null != location && !TextUtils.isEmpty(location.getCity())) {
                    sharePrefrenceUtil.setLatitude(Double.toString(location.getLatitude()));
                    sharePrefrenceUtil.setLongitude(Double.toString(location.getLongitude()));
                }
            }
        };
        application.getAsyncLocation(listener);
    }

    /**
     * One grid tile: label, drawable resource id and background color as a "#RRGGBB" string.
     */
    protected class XuetangModel {
        private String name;
        private int redId;
        private String bgColor;

        public XuetangModel(String name, int redId, String bgColor) {
            this.name = name;
            this.redId = redId;
            this.bgColor = bgColor;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRedId() {
            return redId;
        }

        public void setRedId(int redId) {
            this.redId = redId;
        }

        public String getBgColor() {
            return bgColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }
    }

    /**
     * Adapter over the tile list; layoutInflater and getItem come from MBaseAdapter.
     */
    protected class GAdapter extends MBaseAdapter<XuetangModel> {

        public GAdapter(Context c, List<XuetangModel> datas) {
            super(c, datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Child views are looked up only for a newly inflated row; recycled rows reuse the
            // ViewHolder kept in the view's tag, which avoids repeated findViewById calls.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.gridview_item_fire_class, null);
                viewHolder = new ViewHolder();
                viewHolder.textView = (TextView) convertView.findViewById(R.id.textview);
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageview);
                viewHolder.view = convertView.findViewById(R.id.root_layout);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.textView.setText(((XuetangModel) getItem(position)).getName());
            viewHolder.imageView.setImageResource(((XuetangModel) getItem(position)).getRedId());
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // tile colors must stay in a valid form.
            viewHolder.view.setBackgroundColor(Color.parseColor(((XuetangModel) getItem(position)).getBgColor()));
            return convertView;
        }

        /**
         * Caches the three child views found once per inflated row.
         */
        protected class ViewHolder {
            public TextView textView;
            public ImageView imageView;
            public View view;
        }
    }
}
