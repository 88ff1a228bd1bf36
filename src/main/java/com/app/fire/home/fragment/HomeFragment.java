/*
 * Drives the home screen: it fills a carousel, a notice line, an exposure list and a paged article
 * list from server calls, and routes taps to other screens. initView wires the list and
 * pull-to-refresh listeners, then starts the home request, a usage-count post, a version check and
 * a location request. The home response feeds initLunBo and initArticle, and pull-up paging
 * through MoreArticle appends to the same article list, with pageNum and the two temp lists as
 * shared paging state. The static http field carries a scanned address from postUrl into GetURL,
 * and the host activity must implement OnFragmentInteractionListener.
 */
package com.app.fire.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.activity.CallActivity;
import com.app.fire.home.activity.CityChooseActivity;
import com.app.fire.home.activity.DetailActivity;
import com.app.fire.home.activity.NetHelpActivity;
import com.app.fire.home.activity.SmsHelpActivity;
import com.app.fire.home.activity.SosHelpActivity;
import com.app.fire.home.activity.UploadPhotosActivity;
import com.app.fire.home.adapter.XueTangAdapter;
import com.app.fire.home.adapter.YinHuanAdapter;
import com.app.fire.home.model.ArticleEntity;
import com.app.fire.home.model.HomeDataEntity;
import com.app.fire.home.model.IsUpdateModel;
import com.app.fire.home.model.KuaiPaiEntity;
import com.app.fire.home.model.OwnArticleEntity;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.TimeUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.GetRequest;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.home.utils.httpUtils.SingleRequestQueue;
import com.app.fire.home.widget.CountdownDialog;
import com.app.fire.home.widget.IsUpdateDialog;
import com.app.fire.home.widget.LoadingDialog;
import com.app.fire.home.widget.MyListView;
import com.app.fire.home.widget.NoticeDialog;
import com.app.fire.home.widget.PullToRefreshView;
import com.app.fire.known.activity.FireSchoolActivity;
import com.app.fire.known.activity.SafeTestActivity;
import com.app.fire.person.activity.LoginActivity;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Receives carousel slide clicks through onSliderClick and page-change events through the three
 * ViewPager callbacks.
 */
public class HomeFragment extends BaseFragment implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {

    /**
     * These view fields are written directly by the binder's bind, which is why they are not
     * private, and are nulled by unbind, so they are usable only while the view exists.
     */
    @Bind(R.id.slider)
    SliderLayout mDemoSlider;
    @Bind(R.id.xuetang_listview)
    MyListView xueTangList;
    @Bind(R.id.yinhuan_list)
    ListView yinHuanList;
    @Bind(R.id.tv_gonggao_content)
    TextView tvGongGao;
    @Bind(R.id.tv_gonggao)
    TextView tvGongGaotitle;
    @Bind(R.id.iv_lecture)
    ImageView ivLecture;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.main_pull_refresh_view)
    PullToRefreshView refreshView;
    @Bind(R.id.frame_lecture)
    FrameLayout frameLayout;
    @Bind(R.id.relative_safe)
    RelativeLayout relativeSafe;
    @Bind(R.id.tv_back)
    TextView chooseCity;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_xiala)
    TextView tvXiaLa;

    private String cityName;
    /**
     * Set in onAttach and cleared in onDetach; the tv_yinhuan tap calls it, so that tap relies on
     * the fragment being attached.
     */
    protected OnFragmentInteractionListener mListener;
    /**
     * Replaced by each successful home load; only its first item is shown.
     */
    private List<HomeDataEntity.DataEntity.NoticeListEntity> noticeList = new ArrayList<>();
    /**
     * Backing list of xueTangAdapter. After the first initArticle it is the same object as
     * TempArticleList1, so appends from paging and the clear in header refresh affect both.
     */
    private List<OwnArticleEntity> articleList = new ArrayList<>();
    /**
     * Collects the home response's articles as OwnArticleEntity copies. Its last aid is the paging
     * cursor for the first pull-up.
     */
    private List<OwnArticleEntity> TempArticleList1 = new ArrayList<>();
    /**
     * Holds the most recent non-empty page from MoreArticle and is null until one arrives; its
     * last aid is the cursor for later pages. An empty page leaves it unchanged, so the next pull
     * reuses the same cursor with a higher pageNum.
     */
    private List<OwnArticleEntity> TempArticleList2;
    /**
     * Replaced on each home load together with a new YinHuanAdapter over it, so list click
     * positions index it directly.
     */
    private List<HomeDataEntity.DataEntity.ExposureListEntity> exposureList = new ArrayList<>();
    /**
     * Prefix from the home response, prepended to carousel thumbs and handed to XueTangAdapter.
     */
    private String imgRoot;
    private String lectureImg;
    private XueTangAdapter xueTangAdapter;
    /**
     * Is 0 after a fresh load and is incremented before each pull-up request, so the first
     * MoreArticle call sends 1.
     */
    private int pageNum = 0;
    private SharePrefrenceUtil sharePrefrenceUtil;
    private LoadingDialog loadingDialog;
    private CountdownDialog countdownDialog;
    private String gongGaoContent;
    private String gongGaoTitle;
    /**
     * Creation time of the first notice, formatted yyyy-MM-dd, passed with gongGaoTitle to
     * NoticeDialog.
     */
    private String tvTime;
    private com.app.fire.home.widget.CallDialog calldialog;
    /**
     * Request code that onRequestPermissionsResult matches to reopen the call dialog.
     */
    private final static int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    /**
     * Last location result from startLocation. lat and lng stay 0.0 until a result with a
     * non-empty city arrives, and postUrl sends whatever they hold.
     */
    private String addrss;
    private double lat;
    private double lng;

    /**
     * Sets up state and starts four asynchronous requests. The loading dialog shown here is
     * dismissed only by getDataFromServer's callbacks. getArguments() must be non-null, because
     * cityName and the city label are read from it after the preference-based default.
     */
    @Override
    protected void initView() {
        sharePrefrenceUtil = new SharePrefrenceUtil(getActivity());
        loadingDialog = new LoadingDialog(getActivity(), true);
        // The value chosen here is only a default: the bundle's cityName replaces it a few steps
        // later.
        if (sharePrefrenceUtil.getCity() != null) {
            cityName = sharePrefrenceUtil.getName();
        }else {
            cityName = "suozhou";
        }

        tvRight.setText("登录");
        tvXiaLa.setText("上拉加载更多");
        chooseCity.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvTitle.setText("消防源");
        calldialog = new com.app.fire.home.widget.CallDialog(getActivity());
        sharePrefrenceUtil.setIsToken("0");

        // The location result arrives asynchronously and is read later by postUrl.
        startLocation();

        Log.e("nnn", getActivity().getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath());
        Bundle bundle = getArguments();
        cityName = bundle.getString("cityName");
        // A missing city extra leaves the fixed default label. The label is hidden just below in
        // either case.
        if (bundle.getString("city") == null) {
            chooseCity.setText("朔州");
        } else {
            chooseCity.setText(bundle.getString("city"));

        }

        chooseCity.setVisibility(View.GONE);
        // 4 is the article count for the first page; the carousel, exposure and notice counts are
        // fixed inside getDataFromServer.
        getDataFromServer(4);
        tongjiTime();
        // Fills the static versionName before getIsUpdate's response compares against it; the
        // returned string is not used here.
        getAppVersionName(getContext());
        // A stored uid hides the tv_right entry, the one whose click opens LoginActivity.
        if(!TextUtils.isEmpty(sharePrefrenceUtil.getUid())){
            tvRight.setVisibility(View.GONE);
        }
        loadingDialog.show();
        // Keeps the nested list from taking focus inside the ScrollView, which together with
        // scrollTo(0, 0) after each load keeps the page at its top.
        xueTangList.setFocusable(false);
        getIsUpdate();
        // Positions index articleList directly because it is the adapter's own list. Article items
        // pass collectFrom "4", exposure items "3" and carousel slides "1".
        xueTangList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                intent.putExtra("aid", articleList.get(position).getAid());
                intent.putExtra("title", articleList.get(position).getArticleTitle());
                intent.putExtra("collectFrom", "4");
                startActivity(intent);
            }
        });
        yinHuanList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                intent.putExtra("aid", exposureList.get(position).getAid());
                intent.putExtra("collectFrom", "3");
                startActivity(intent);

            }
        });
        // Pull-up paging. With no initial articles the spinner is just stopped. Otherwise pageNum
        // advances, and the cursor is the last aid of TempArticleList1 on page 1, or of
        // TempArticleList2 after that. For example, after an initial load of 4, the first pull
        // sends the 4th aid and the second pull sends the last aid of page 1's batch.
        refreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                if (TempArticleList1.isEmpty()) {
                    refreshView.onFooterRefreshComplete();
                    return;
                }
                pageNum++;
                if (pageNum == 1 || TempArticleList2 == null) {
                    Log.e("ccc", TempArticleList1.get(TempArticleList1.size() - 1).getAid());
                    MoreArticle(pageNum, TempArticleList1.get(TempArticleList1.size() - 1).getAid());
                } else {
                    MoreArticle(pageNum, TempArticleList2.get(TempArticleList2.size() - 1).getAid());
                }
            }
        });
        // Pull-down reload. Clearing TempArticleList1 also empties articleList, which is the same
        // object, and the notify shows the emptied list. Dropping the adapter makes the next
        // initArticle build a new one over the refilled list, and pageNum 0 restarts paging.
        // TempArticleList2 is not reset, but page 1 ignores it.
        refreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                TempArticleList1.clear();
                if (xueTangAdapter != null) {
                    xueTangAdapter.notifyDataSetChanged();
                }
                xueTangAdapter = null;
                pageNum = 0;
                getDataFromServer(4);

            }
        });
    }

    /**
     * Posts a form-encoded usage record for this screen on the shared queue. The outcome is only
     * logged, so a failure has no visible effect.
     */
    private void tongjiTime() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://fire-app.example/api/myNew/youmengCount.htm", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                KuaiPaiEntity kuaiPaiEntity = GsonTools.getVo(s, KuaiPaiEntity.class);
                if (kuaiPaiEntity != null && kuaiPaiEntity.getCode() == 200) {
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
                // Math.random() lies in [0, 1), so numcode lies in 2..19; for example 0.5 gives
                // (4.5 + 1) * 2 = 11.
                int numcode = (int) (((Math.random() * 9 + 1) * 2));
                // Formats today's date in the device's default time zone and locale.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                String str = formatter.format(curDate);
                Log.e("time", str);
                Map<String, String> map = new HashMap<>();
                map.put("activity", "首页");
                map.put("city", "suozhou");
                map.put("pjymtime", "" + numcode);
                map.put("time", str);
                return map;
            }
        };
        SingleRequestQueue.getRequestQueue(getActivity()).add(stringRequest);
    }


    /**
     * Any RESULT_OK result is treated as a scanned string and handed to postUrl, whatever the
     * requestCode. The returned intent must carry a "result" extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            String scanResult = data.getExtras().getString("result");
            postUrl(scanResult);
        }

    }

    /**
     * Written by postUrl and read by GetURL. Because it is static, it is shared across instances
     * and holds the last accepted address.
     */
    private static String http;

    /**
     * Accepts only text whose first 'h' starts the expected address prefix and is followed later
     * by a '?'. A missing '?' gives index -1, which is below index0, so that text is rejected too.
     * http becomes the span from that 'h' up to the '?', and tid is everything after the last '=';
     * for a matching address ending in "?tid=42", tid is "42". The request is sent through GetURL,
     * which reads the http value set just before.
     */
    private void postUrl(String url) {
        int index0 = url.indexOf("h");
        int index = url.indexOf("?");
        if (index0 < 0 || index < index0 || !url.startsWith("https://fire-home.example/", index0)) {
            ToastUtil.toast(getActivity(), "提交失败");
            return;
        }
        http = url.substring(index0, index);
        // If the text has no '=', lastIndexOf returns -1 and tid becomes the whole scanned text.
        String tid = url.substring(url.lastIndexOf("=") + 1);
        Log.e("ssssss", http + "----" + tid);
        PostParams postParams = new PostParams();
        postParams.put("tid", tid);
        postParams.put("phone", sharePrefrenceUtil.getPhone());
        postParams.put("name", sharePrefrenceUtil.getName());
        Log.e("ss1", sharePrefrenceUtil.getPhone() + "----" + sharePrefrenceUtil.getName());
        postParams.put("uid", sharePrefrenceUtil.getUid());
        // Sends the coordinates from the last location callback, which are 0.0 if none has
        // arrived.
        postParams.put("lng", Double.toString(lng));
        postParams.put("lat", Double.toString(lat));
        Log.e("ssssss", Double.toString(lng) + "----" + Double.toString(lat));
        postParams.put("place", sharePrefrenceUtil.getAddStr());
        postParams.put("city", "taiyuan");
        GetURL(getActivity(), postParams, new RespListener(getActivity()) {
            @Override
            public void getResp(JSONObject obj) {
                if (obj != null) {
                    HomeDataEntity homeDataEntity = GsonTools.getVo(obj.toString(), HomeDataEntity.class);
                    if (homeDataEntity.getCode() == 200) {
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
     * Issues a GET to http plus the encoded parameters on the shared queue. Callers must set http
     * first, as postUrl does.
     */
    public static void GetURL(Activity activity, PostParams postParams, RespListener respListener) {
        RequestQueue requestQueue = SingleRequestQueue.getRequestQueue(activity);
        GetRequest getRequest = new GetRequest(activity, http + '?' + postParams.bindUrl(), respListener);
        requestQueue.add(getRequest);
    }

    private IsUpdateDialog isupdateDialog;
    /**
     * Filled by getAppVersionName. It starts empty, so if that lookup fails, getIsUpdate compares
     * against an empty string.
     */
    private static String versionName = "";
    private static int versioncode;
    private static String url;

    /**
     * Asks the server for the current version of app_id 1 in the stored city. IsUpdateDialog is
     * shown whenever the server's version string differs from versionName in any way; since this
     * is a string comparison, an older server version also triggers it. Failures are ignored.
     */
    public void getIsUpdate() {
        PostParams postParams = new PostParams();
        postParams.put("app_id", "1");
        postParams.put("city", sharePrefrenceUtil.getCity());
        HttpNetUtils.IS_UPDATE(getActivity(), postParams, new RespListener(getActivity()) {
            @Override
            public void getResp(JSONObject obj) {
                IsUpdateModel updateModel = GsonTools.getVo(obj.toString(), IsUpdateModel.class);
                if (updateModel.getCode() == 200) {
                    if (!updateModel.getData().getT_version().getVersion_number().equals(versionName)) {
                        isupdateDialog = new IsUpdateDialog(getActivity());
                        isupdateDialog.show();
                    }
                }

            }

            @Override
            public void doFailed() {

            }
        });
    }

    /**
     * Reads the installed package's version name and code into the static fields as a side effect.
     * An exception is only logged, and the previous versionName is returned. A null or empty name
     * returns "" while the static field keeps what was read.
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            versioncode = packageInfo.versionCode;
            Log.e("versionName", versionName + "==" + versioncode);
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }

        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }


    /**
     * Loads one home snapshot. On code 200 it appends the articles to TempArticleList1, replaces
     * the carousel, exposure and notice data, and refreshes each section; any other code shows a
     * toast. Both refresh indicators are stopped and the loading dialog is dismissed on success
     * and on failure.
     */
    private void getDataFromServer(int articleCount) {
        PostParams postParams = new PostParams();
        postParams.put("carouseCount", "4");
        postParams.put("exposureCount", "4");
        postParams.put("noticeCount", "4");
        postParams.put("articleCount", articleCount + "");
        postParams.put("city", sharePrefrenceUtil.getCity());
        HttpNetUtils.GetHomeState(getActivity(), postParams, new RespListener(getActivity()) {
            @Override
            public void getResp(JSONObject obj) {
                Log.e("cc", obj.toString());
                refreshView.onHeaderRefreshComplete();
                refreshView.onFooterRefreshComplete();

                HomeDataEntity homeDataEntity = GsonTools.getVo(obj.toString(), HomeDataEntity.class);

                if (homeDataEntity.getCode() == 200) {

                    noticeList = homeDataEntity.getData().getNoticeList();
                    // Appends rather than replaces, so a reload must clear TempArticleList1 first,
                    // as the header refresh does. Both this path and MoreArticle copy entries into
                    // OwnArticleEntity, the one type the adapter receives.
                    for (int i = 0; i < homeDataEntity.getData().getArticleList().size(); i++) {
                        OwnArticleEntity entity = new OwnArticleEntity();
                        entity.setAid(homeDataEntity.getData().getArticleList().get(i).getAid());
                        entity.setArticleTitle(homeDataEntity.getData().getArticleList().get(i).getArticleTitle());
                        entity.setContent(homeDataEntity.getData().getArticleList().get(i).getContent());
                        entity.setThumb(homeDataEntity.getData().getArticleList().get(i).getThumb());
                        TempArticleList1.add(entity);
                    }
                    carouseList = new ArrayList<>();
                    carouseList = homeDataEntity.getData().getCarouselList();
                    exposureList = homeDataEntity.getData().getExposureList();
                    imgRoot = homeDataEntity.getData().getImgpath();
                    lectureImg = homeDataEntity.getData().getLecture().getLogo();
                    initLunBo(imgRoot, carouseList);
                    initArticle(imgRoot, TempArticleList1);
                    // Only the first notice is displayed; its title and date are kept for
                    // NoticeDialog.
                    if (noticeList != null && !noticeList.isEmpty()) {
                        tvGongGao.setText(homeDataEntity.getData().getNoticeList().get(0).getContent());
                        gongGaoTitle = homeDataEntity.getData().getNoticeList().get(0).getTitle();
                        tvTime = TimeUtil.long2String(homeDataEntity.getData().getNoticeList().get(0).getCreated(), "yyyy-MM-dd");
                    }
                    yinHuanList.setAdapter(new YinHuanAdapter(getActivity(), exposureList));

                } else {
                    ToastUtil.toast(getActivity(), "暂无数据");
                }
                loadingDialog.dismiss();
                // Returns the ScrollView to the top after each load.
                scrollView.scrollTo(0, 0);
            }

            @Override
            public void doFailed() {
                loadingDialog.dismiss();
                refreshView.onHeaderRefreshComplete();
                refreshView.onFooterRefreshComplete();
                ToastUtil.toast(getActivity(), "获取数据失败");
            }
        });

    }

    /**
     * If an adapter exists, the items are appended to articleList and shown. Otherwise the given
     * list itself becomes articleList and backs a new adapter, so later appends also grow the
     * caller's list; on the first load that list is TempArticleList1.
     */
    public void initArticle(String imgRoot, List<OwnArticleEntity> list) {
        if (xueTangAdapter != null) {
            articleList.addAll(list);
            xueTangAdapter.notifyDataSetChanged();
        } else {
            articleList = list;
            xueTangAdapter = new XueTangAdapter(getActivity(), articleList, imgRoot);
            xueTangList.setAdapter(xueTangAdapter);

        }

    }


    /**
     * Requests a pageSize of 5 articles after fromID for the stored city. An empty result changes
     * the footer label and shows a toast. Otherwise the batch becomes TempArticleList2 and is
     * appended through initArticle. A null response only stops the indicators.
     */
    private void MoreArticle(int pageNum, String fromID) {
        Log.e("ccc", fromID);
        PostParams postParams = new PostParams();
        postParams.put("fromID", fromID);
        postParams.put("pageNum", pageNum + "");
        postParams.put("pageSize", "5");
        postParams.put("city", sharePrefrenceUtil.getCity());

        HttpNetUtils.GetMorArticle(getActivity(), postParams, new RespListener(getActivity()) {
            @Override
            public void getResp(JSONObject obj) {
                Log.e("cc", obj.toString());
                refreshView.onHeaderRefreshComplete();
                refreshView.onFooterRefreshComplete();
                if (obj != null) {
                    ArticleEntity article = GsonTools.getVo(obj.toString(), ArticleEntity.class);
                    if (article.getData().getList().isEmpty()) {
                        ToastUtil.toast(getActivity(), "亲，没有数据了");
                        tvXiaLa.setText("没有更多数据");

                    } else {
                        TempArticleList2 = new ArrayList<>();
                        for (int i = 0; i < article.getData().getList().size(); i++) {
                            OwnArticleEntity entity = new OwnArticleEntity();
                            entity.setAid(article.getData().getList().get(i).getAid());
                            entity.setArticleTitle(article.getData().getList().get(i).getArticleTitle());
                            entity.setContent(article.getData().getList().get(i).getContent());
                            entity.setThumb(article.getData().getList().get(i).getThumb());
                            TempArticleList2.add(entity);

                        }
                        initArticle(imgRoot, TempArticleList2);

                    }
                }
            }

            @Override
            public void doFailed() {
                refreshView.onHeaderRefreshComplete();
                refreshView.onFooterRefreshComplete();
                ToastUtil.toast(getActivity(), "获取数据失败");
            }
        });

    }

    /**
     * Rebuilds the carousel from scratch; a null list leaves the existing slides untouched. Titles
     * cut to their first 19 characters serve as map keys, so items whose keys match collapse into
     * one slide. Slide order follows HashMap iteration rather than list order.
     */
    public void initLunBo(String imagRoot, List<HomeDataEntity.DataEntity.CarouselListEntity> lists) {

        if (lists != null) {
            mDemoSlider.removeAllSliders();
            HashMap<String, String> file_maps = new HashMap<String, String>();
            for (int i = 0; i < lists.size(); i++) {
                // For example, a 25-character title is keyed by its first 19 characters, while a
                // title of 19 or fewer characters is used whole.
                if (lists.get(i).getArticleTitle().length() > 19) {
                    file_maps.put(lists.get(i).getArticleTitle().substring(0, 19), imagRoot + lists.get(i).getThumb());
                } else {
                    file_maps.put(lists.get(i).getArticleTitle(), imagRoot + lists.get(i).getThumb());
                }

            }
            for (String name : file_maps.keySet()) {
                TextSliderView textSliderView = new TextSliderView(getActivity());
                textSliderView
                        .description(name)
                        .image(file_maps.get(name))
                        .setScaleType(BaseSliderView.ScaleType.Fit)
                        .setOnSliderClickListener(this);
                // keep the title so a click can be matched back to its article
                textSliderView.bundle(new Bundle());
                // This stored key is what onSliderClick compares against carouseList.
                textSliderView.getBundle()
                        .putString("extra", name);

                mDemoSlider.addSlider(textSliderView);
            }
            mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Default);
            mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
            mDemoSlider.setCustomAnimation(new DescriptionAnimation());
            // Each slide stays for 4000 ms before the slider advances.
            mDemoSlider.setDuration(4000);
            // Removing before adding keeps a single registration of this fragment across repeated
            // loads.
            mDemoSlider.removeOnPageChangeListener(this);
            mDemoSlider.addOnPageChangeListener(this);
        }
    }


    /**
     * Replaced by each successful home load. onSliderClick searches it, so it matches the slides
     * built from the same response.
     */
    private List<HomeDataEntity.DataEntity.CarouselListEntity> carouseList;

    /**
     * Recomputes each carousel item's key with initLunBo's 19-character rule and compares it with
     * the slide's extra. When several items match, the last one wins; with no match, aid and title
     * are sent as null.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {
        String aId = null;
        String aTitle = null;
        for (int i = 0; i < carouseList.size(); i++) {
            if (carouseList.get(i).getArticleTitle().length() > 19) {
                if (carouseList.get(i).getArticleTitle().substring(0, 19).equals(slider.getBundle().get("extra"))) {
                    aId = carouseList.get(i).getAid();
                    aTitle = carouseList.get(i).getArticleTitle();
                }
            } else {
                if (carouseList.get(i).getArticleTitle().equals(slider.getBundle().get("extra"))) {
                    aId = carouseList.get(i).getAid();
                    aTitle = carouseList.get(i).getArticleTitle();
                }

            }
        }
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        intent.putExtra("aid", aId);
        intent.putExtra("title", aTitle);
        intent.putExtra("collectFrom", "1");
        startActivity(intent);
    }

    /**
     * Single handler for all bound clicks, dispatched by view id. The sms, sos, net and baoguan
     * entries require a non-empty uid and otherwise only show a toast. Ids without a case, such as
     * tv_xiala, do nothing.
     */
    @OnClick({R.id.tv_right, R.id.relative_safe, R.id.tv_net, R.id.tv_sos, R.id.tv_sms, R.id.tv_back, R.id.iv_baoguan, R.id.tv_call, R.id.tv_yinhuan, R.id.relative_xuetang, R.id.tv_gonggao, R.id.tv_gonggao_content, R.id.relative_ceshi, R.id.tv_xiala})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                startActivity(new Intent(getActivity(), CityChooseActivity.class));
                break;
            case R.id.tv_right:
                if (TextUtils.isEmpty(sharePrefrenceUtil.getUid())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.tv_gonggao:
                gongGaoContent = tvGongGao.getText().toString().trim();
                new NoticeDialog(getActivity(), gongGaoContent, gongGaoTitle, tvTime).show();
                break;
            case R.id.tv_gonggao_content:
                gongGaoContent = tvGongGao.getText().toString().trim();
                new NoticeDialog(getActivity(), gongGaoContent, gongGaoTitle, tvTime).show();
                break;

            case R.id.tv_call:
                // When isShow() is false, the call dialog needs CALL_PHONE. If it is not yet
                // granted, the permission is requested and the dialog opens from
                // onRequestPermissionsResult instead.
                if (sharePrefrenceUtil.isShow()) {
                    startActivity(new Intent(getActivity(), CallActivity.class));
                } else {
                    if (ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                                MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    } else {
                        calldialog.show();
                    }

                }
                break;
            case R.id.tv_sms:
                if (TextUtils.isEmpty(sharePrefrenceUtil.getUid())) {
                    ToastUtil.toast(getActivity(), "亲，你还未登陆");
                } else {
                    startActivity(new Intent(getActivity(), SmsHelpActivity.class));
                }
                break;
            case R.id.tv_sos:
                if (TextUtils.isEmpty(sharePrefrenceUtil.getUid())) {
                    ToastUtil.toast(getActivity(), "亲，你还未登陆");
                } else {
                    startActivity(new Intent(getActivity(), SosHelpActivity.class));
                }
                break;
            case R.id.tv_net:
                if (TextUtils.isEmpty(sharePrefrenceUtil.getUid())) {
                    ToastUtil.toast(getActivity(), "亲，你还未登陆");
                } else {
                    startActivity(new Intent(getActivity(), NetHelpActivity.class));
                }
                break;
            case R.id.iv_baoguan:
                if (TextUtils.isEmpty(sharePrefrenceUtil.getUid())) {
                    ToastUtil.toast(getActivity(), "亲，你还未登陆");
                } else {
                    startActivity(new Intent(getActivity(), UploadPhotosActivity.class));
                }

                break;
            case R.id.tv_yinhuan:
                // Delegates to the host activity with null arguments; mListener is set only while
                // attached.
                mListener.onFragmentInteraction(null, null);
                break;
            case R.id.relative_ceshi:
                startActivity(new Intent(getActivity(), SafeTestActivity.class));
                break;
            case R.id.relative_safe:
                startActivity(new Intent(getActivity(), SafeTestActivity.class));
                break;
            case R.id.relative_xuetang:
                startActivity(new Intent(getActivity(), FireSchoolActivity.class));
                break;

            default:
                break;
        }


    }

    /**
     * Required by OnPageChangeListener; the carousel keeps no page state, so the three callbacks
     * are empty.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Implemented by the host activity; the fragment calls it with null arguments when tv_yinhuan
     * is tapped.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri, Bundle bundle);
    }

    /**
     * Throws a RuntimeException when the host does not implement OnFragmentInteractionListener, so
     * mListener is non-null from attach until detach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the detached fragment no longer references the activity.
        mListener = null;
    }

    /**
     * Only the CALL_PHONE request code is handled here. The dialog opens only when the first
     * result is a grant, and other codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    calldialog.show();


                } else {
                    ToastUtil.toast(getActivity(), "没开通权限");
                }
                return;
            }

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }

    }

    /**
     * Registers a callback through MainApplication.getAsyncLocation. The callback stores the
     * address in preferences and the coordinates in lat and lng, ignoring results that are null or
     * have no city.
     */
    private void startLocation() {

        MainApplication mainApplication = (MainApplication) getActivity().getApplication();
        BDLocationListener bdLocationListener = new BDLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation bdLocation) {

                if (bdLocation != null && !TextUtils.isEmpty(bdLocation.getCity())) {
                    sharePrefrenceUtil.setAddStr(bdLocation.getAddrStr());
                    addrss = sharePrefrenceUtil.getAddStr();
                    lat = bdLocation.getLatitude();
                    lng = bdLocation.getLongitude();
                    Log.e("ssssss", Double.toString(lng));


                }

            }
        };
        mainApplication.getAsyncLocation(bdLocationListener);
    }
}
