/*
 * Shows and edits the signed-in user's profile (name, ID card number, phone, location and head
 * image) and also offers logout and a password reset link. onCreate binds the views and registers
 * for EventBus province events. initData then creates the Volley queue that every later request
 * uses and fills the form from the profile endpoint, while startLocation asks the application for
 * the current city. Clicks all go through onClick, and each profile edit posts uid, udid and city
 * to the same edit endpoint. A head image goes through camera or gallery, then crop, then a
 * background upload; the result reaches the main thread through mHandler and is saved with one
 * more edit request.
 */
package com.app.fire.person.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.app.fire.BaseActivityXiaoming;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.activity.ProvinceActivity;
import com.app.fire.home.model.ProvinceEvent;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.known.utils.AppPreferences;
import com.app.fire.known.widget.StatusBarCompat;
import com.app.fire.person.http.ProgressOutHttpEntity;
import com.app.fire.person.model.BaseModel;
import com.app.fire.person.model.RgRespModel;
import com.app.fire.person.user.User;
import com.app.fire.person.utils.ImageUtils;
import com.app.fire.person.utils.JsonParserUtil;
import com.app.fire.person.utils.SharePreferenceUtils;
import com.app.fire.person.utils.SystemCameraUtils;
import com.app.fire.person.utils.UploadUtil;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The mUser singleton and sharePrefrenceUtil are shared by every request here: uid and udid
 * identify the user, and the stored city is sent with each call.
 */
public class UpdatePersonMsgActivity extends BaseActivityXiaoming {

    @Bind(R.id.et_name)
    public EditText nameEt;
    @Bind(R.id.tv_part)
    public TextView partTv;
    @Bind(R.id.tv_position)
    public TextView positionTv;
    @Bind(R.id.tv_location)
    public TextView locationTv;
    @Bind(R.id.tv_reset)
    public TextView resetPwdTv;
    @Bind(R.id.img_logo)
    public ImageView logoImg;
    @Bind(R.id.rl_upload)
    public RelativeLayout uploadRl;
    @Bind(R.id.et_ide)
    public EditText ideEt;
    @Bind(R.id.btn_logout)
    public Button logoutBtn;
    @Bind(R.id.progressbar)
    public ProgressBar progressBar;

    @Bind(R.id.tv_phone)
    public TextView phoneTv;
    @Bind(R.id.tv_surephone)
    public TextView surephoneTv;
    @Bind(R.id.img_phone)
    public ImageView phoneImg;
    @Bind(R.id.rl_phone)
    public RelativeLayout phoneRl;
    @Bind(R.id.rl_phone1)
    public RelativeLayout phone1Rl;
    @Bind(R.id.et_phone)
    public EditText phoneEt;

    @Bind(R.id.tv_sureaddre)
    public TextView sureaddreTv;
    @Bind(R.id.rl_addre1)
    public RelativeLayout addre1Rl;
    @Bind(R.id.et_addre)
    public EditText addreEt;
    /**
     * This is the shared user object, not a copy: logout clears its uid and udid, which affects
     * every other screen that reads them.
     */
    private User mUser = User.getInstance();
    /**
     * These are the request codes matched in onActivityResult for the gallery and camera results.
     * CROP_PHOTO comes from ImageUtils instead.
     */
    private static final int PHOTO_PICKED_WITH_DATA = 3021;
    private static final int CAMERA_WITH_DATA = 3023;

    private ImageLoader imageLoader;
    private RequestQueue mQueue;
    private static final int UPDATE_MESSAGE = 111;
    public static final int CHECK_PHONE = 888;
    /**
     * Created while the activity is being constructed, with this activity as its host. It is used
     * later to show the picker popup and to take a photo after permission is granted.
     */
    private SystemCameraUtils mSystemCameraUtils = new SystemCameraUtils(this);

    /**
     * These are the message codes handled by mHandler. The upload thread and the progress listener
     * post them so that view changes happen on the main thread.
     */
    private static final int UPLOAD_SUCCESS = 666;
    private static final int UPLOAD_SUCCESS2 = 666666;
    private static final int UPLOAD_FAIL = 66666;
    private static final int UPLOAD_PHOTO = 555;
    /**
     * Holds the image value returned by the last successful upload. mHandler sends it as
     * u_headimg, and the progress listener passes it to mHandler as the image to show.
     */
    public String address = "";
    /**
     * The picker popup returned by SystemCameraUtils. It is dismissed after a camera or crop
     * result so it does not stay over the screen.
     */
    private PopupWindow window;
    /**
     * Set when upload progress reaches 100. While it is set, an exception in the upload thread
     * does not post UPLOAD_FAIL, so a finished transfer is not reported as failed.
     */
    private boolean isUpload = false;
    private SharePrefrenceUtil sharePrefrenceUtil;

    /**
     * The order matters here. The layout must be inflated before ButterKnife.bind, and
     * sharePrefrenceUtil must exist before initData, because initData reads the city from it to
     * build the first request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_person_msg);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#ff3d33"));
        // Registration is undone in onDestroy. Without that, EventBus would keep this activity and
        // call it after it is gone.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        setTitle("个人资料");
        sharePrefrenceUtil = new SharePrefrenceUtil(this);

        initData();
        startLocation();
    }

    /**
     * Receives the province chosen elsewhere and saves it as u_localtion. The local address
     * shadows the field of the same name, so this path leaves the upload's address field
     * unchanged.
     */
    public void onEventMainThread(ProvinceEvent event) {
        final String address = event.getMyProvince();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://server.example/api/user/editUserDetail.htm", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                RgRespModel model = JsonParserUtil.parseModel(response, RgRespModel.class);
                if (model != null) {
                    showToast(model.msg);
                }
                // locationTv is updated only when the server answers, whatever its code. On a
                // network error it keeps its old text, which may be the city from startLocation.
                locationTv.setText(address);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                map.put("uid", mUser.uid);
                map.put("udid", mUser.udid);
                map.put("u_localtion", address);
                map.put("city", sharePrefrenceUtil.getCity());
                return map;
            }
        };
        mQueue.add(stringRequest);

    }

    /**
     * All clicks are handled here. The first three branches compare ids and the rest compare
     * against bound fields, which is only valid because ButterKnife has assigned them.
     */
    @Override
    @OnClick({R.id.tv_cancel, R.id.tv_edit, R.id.btn_logout, R.id.img_logo, R.id.rl_upload,
            R.id.tv_reset, R.id.tv_sureaddre, R.id.img_phone, R.id.tv_surephone, R.id.img_addre
    })
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_cancel) {
            finish();
        } else if (v.getId() == R.id.tv_edit) {
            // Accepts 15 characters (14 digits plus a digit or letter) or 18 (17 digits plus a
            // digit or letter). For example, "12345678901234567X" matches, while a 16-character
            // entry fails both groups and only shows the error toast.
            Pattern p = Pattern.compile("(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])");
            Matcher m = p.matcher(ideEt.getText().toString().trim());
            if (!m.matches()) {
                Toast.makeText(getApplicationContext(), "身份证输入有误", Toast.LENGTH_SHORT).show();
            } else {
                // The screen closes only when the parsed response has code 200. A missing model,
                // any other code or a network error keeps the screen open with a failure toast.
                StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://server.example/api/user/editUserDetail.htm", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        RgRespModel model = JsonParserUtil.parseModel(response, RgRespModel.class);
                        if (model != null && model.code == 200) {
                            showToast(model.msg);
                            showToast("个人资料修改成功");
                            finish();
                        } else {
                            showToast("个人资料修改失败");
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        showToast("个人资料修改失败");
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("uid", mUser.uid);
                        map.put("udid", mUser.udid);
                        // These lookups return the same views bound to nameEt and ideEt. Because
                        // getParams runs at send time, what is posted is the untrimmed text, not
                        // the trimmed value that was checked.
                        map.put("u_real_name", ((EditText) findViewById(R.id.et_name)).getText().toString());
                        map.put("u_idcard", ((EditText) findViewById(R.id.et_ide)).getText().toString());
                        map.put("city", sharePrefrenceUtil.getCity());
                        return map;
                    }
                };
                mQueue.add(stringRequest);
            }
        } else if (v.getId() == R.id.img_addre) {
            Intent intent = new Intent(this, ProvinceActivity.class);
            startActivity(intent);
        } else if(v==sureaddreTv){
            if(TextUtils.isEmpty(addreEt.getText().toString())){
                showToast("请输入所在地");
            }
        }else if (v==phoneImg){
            // Switches from showing the number to the edit row. The keyboard request is posted 300
            // ms later rather than made at once, after the visibility change has taken effect.
            phoneRl.setVisibility(View.GONE);
            phone1Rl.setVisibility(View.VISIBLE);
            phoneEt.requestFocus();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showKeyboard(phoneEt);
                }
            }, 300);
            // Pre-fills the edit field with the number shown, or clears it so no text from a
            // previous edit remains.
            if(!TextUtils.isEmpty(phoneTv.getText().toString())){
                phoneEt.setText(phoneTv.getText().toString());
            }else{
                phoneEt.setText("");
            }
        }else if(v==surephoneTv){
            if(TextUtils.isEmpty(phoneEt.getText().toString())){
               showToast("请输入手机号");
            }else{
                StringRequest stringRequest= new StringRequest(Request.Method.POST,
                        "https://server.example/api/user/editUserDetail.htm", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        RgRespModel model = JsonParserUtil.parseModel(response, RgRespModel.class);
                        if(model!=null){
                            showToast(model.msg);
                        }
                        // On any server answer the edit row closes and phoneTv shows the typed
                        // number, whatever the response code. On a network error the edit row
                        // stays open with a failure toast.
                        phone1Rl.setVisibility(View.GONE);
                        phoneRl.setVisibility(View.VISIBLE);
                        phoneTv.setText(phoneEt.getText().toString());
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        showToast("手机号修改失败");
                    }
                }){
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("uid",mUser.uid);
                        map.put("udid",mUser.udid);
                        map.put("u_telphone",phoneEt.getText().toString());
                        map.put("city", sharePrefrenceUtil.getCity());
                        return map;
                    }
                };
                mQueue.add(stringRequest);
            }
        }else if (v == logoutBtn) {
            // Logout sends uid and city but not udid. Nothing happens on a network error or on an
            // unparsable reply.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://server.example/api/user/logout.htm",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {
                            BaseModel baseModel = JsonParserUtil.parseModel(s, BaseModel.class);
                            if (baseModel == null) {
                                return;
                            }

                            // Only code 200 clears the session. The user id and stored user object
                            // are reset, the uid and udid are blanked on the shared user, the
                            // saved prefs go back to an empty token, type 0 and the default city,
                            // and login opens. The server's message is shown on both outcomes.
                            if (baseModel.code == 200) {
                                //删除AppPreferences
                                AppPreferences.instance(getApplicationContext()).putString("user_id", "");
                                SharePreferenceUtils.saveObject(MainApplication.getInstance(), "user_info", null);
                                SharePreferenceUtils.getINSTANCE().putStringValue("uid", "");
                                AppPreferences.instance(getApplicationContext()).remove("user_id");
                                mUser.uid = "";
                                mUser.udid = "";
                                sharePrefrenceUtil.setUid("");
                                sharePrefrenceUtil.setRoleIds("");
                                sharePrefrenceUtil.setCity("taiyuan");
                                sharePrefrenceUtil.setToken("");
                                sharePrefrenceUtil.setType(0);
                                Intent intent = new Intent(UpdatePersonMsgActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                            showToast(baseModel.msg);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("uid", mUser.uid);
                    map.put("city", sharePrefrenceUtil.getCity());
                    return map;
                }
            };
            mQueue.add(stringRequest);
        } else if (v == resetPwdTv) {
            Intent intent = new Intent(this, SurePwdActivity.class);
            // The SET_PWD extra with value 1 is the only data passed to SurePwdActivity.
            intent.putExtra("SET_PWD", 1);
            startActivity(intent);
        } else if (v == uploadRl || v == logoImg) {
            // A visible progress bar means an upload is still running. It is shown in uploadPhoto
            // and hidden by each mHandler outcome, so a second upload cannot start until the first
            // one reports.
            if (progressBar.getVisibility() == View.VISIBLE) {
                showToast("图片正在上传，请稍后...");
            } else {
                window = mSystemCameraUtils.showChoosePopupWindows();
            }
        }
    }

    /**
     * 数据初始化
     */
    private void initData() {
        // The shared ImageLoader instance is fetched once. It is used only if it has already been
        // initialised, which is checked before each display.
        if (imageLoader == null)
            imageLoader = ImageLoader.getInstance();

        // The queue is created here and used by every request in this class, so initData must run
        // before any click or event sends a request. onDestroy stops it.
        mQueue = Volley.newRequestQueue(this);
        // The uid and city go in the query string of a GET. For example, with uid "42" and city
        // "taiyuan" the URL ends with ?uid=42&city=taiyuan.
        StringRequest stringRequest = new StringRequest("https://server.example/api/user/getUserDetail.htm?uid=" + mUser.uid+"&city="+sharePrefrenceUtil.getCity(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        RgRespModel model = JsonParserUtil.parseModel(s, RgRespModel.class);
                        if(model!=null&& model.data!=null){
                            nameEt.setText(model.data.u_real_name);
                            // positionTv is the tv_position view. It first gets u_position and, at
                            // 510, is overwritten with orgName when that is not empty. tv_part
                            // receives u_position.
                            positionTv.setText(model.data.u_position);
                            phoneTv.setText(model.data.u_telphone);
                            ideEt.setText(model.data.u_idcard);
                            // Each optional row is hidden when its value is empty, so a user
                            // without a position or department sees no blank row.
                            if (TextUtils.isEmpty(model.data.u_position)) {
                                findViewById(R.id.zhiwu_layout).setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.zhiwu_layout).setVisibility(View.VISIBLE);
                                ((TextView) findViewById(R.id.tv_part)).setText(model.data.u_position);
                            }
                            if (TextUtils.isEmpty(model.data.orgName)) {
                                findViewById(R.id.bumen_layout).setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.bumen_layout).setVisibility(View.VISIBLE);
                                ((TextView) findViewById(R.id.tv_position)).setText(model.data.orgName);
                            }
                            if (!TextUtils.isEmpty(model.data.u_idcard)) {
                            }

                            // The image URL is the image name wrapped in the img path, ".htm" and
                            // the city. For example, name "abc" with city "taiyuan" gives
                            // .../img/abc.htm?city=taiyuan. The placeholder is shown when the URI
                            // is empty or loading fails.
                            if (imageLoader.isInited() && (!TextUtils.isEmpty(model.data.u_headimg))) {
                                imageLoader.displayImage("https://server.example/img/" + model.data.u_headimg +
                                                ".htm?city=" + sharePrefrenceUtil.getCity(),
                                        logoImg, new DisplayImageOptions.Builder()
                                                .showImageForEmptyUri(getResources().getDrawable(R.mipmap.moren))
                                                .showImageOnFail(getResources().getDrawable(R.mipmap.moren))
                                                .cacheInMemory(true)
                                                .cacheOnDisk(true)
                                                .considerExifParams(true)
                                                .bitmapConfig(Bitmap.Config.ARGB_8888)
                                                .build());
                            }
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        mQueue.add(stringRequest);
    }

    /**
     * Asks the application for one asynchronous location fix. The listener writes the city, or a
     * failure text when there is no result or no city. Whichever answers last, this or a saved
     * province, decides what locationTv shows.
     */
    private void startLocation() {
        MainApplication mainApplication = (MainApplication) this.getApplication();
        BDLocationListener bdLocationListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation != null && !TextUtils.isEmpty(bdLocation.getCity())) {
                    locationTv.setText(bdLocation.getCity());
                } else {
                    locationTv.setText("定位失败");
                }
            }
        };
        mainApplication.getAsyncLocation(bdLocationListener);
    }

    /**
     * 显示软件盘
     * Shows the soft keyboard.
     */
    public static void showKeyboard(View view) {
        // A null view is ignored. SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }

    }
    private String httpPhoto;
    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results both go to the crop step. Only the crop result starts an
        // upload, and it reads the cropped image from the fixed file soult.jpg in PHOTO_DIR.
        switch (requestCode) {
            case ImageUtils.CROP_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    photoAddress=new File(SystemCameraUtils.PHOTO_DIR, "soult.jpg").getPath();
                    // The upload sends mFileName as the "name" field, so it is switched to the
                    // cropped file's name before uploadPhoto reads it.
                    SystemCameraUtils.mFileName="soult.jpg";
                    uploadPhoto(photoAddress);
                    if (window != null && window.isShowing()) {
                        window.dismiss();
                    }
                    // Clears the flag left by an earlier finished upload. This runs after
                    // uploadPhoto has already started its thread.
                    isUpload = false;
                }
                break;
            case PHOTO_PICKED_WITH_DATA:// 调用Gallery返回的
                if (resultCode == Activity.RESULT_OK) {
                    // The gallery URI is turned into a file path so that the crop intent can use a
                    // file URI.
                    Uri uri = data.getData();
                    String path = ImageUtils.getPath(UpdatePersonMsgActivity.this, uri);
                    ImageUtils.startPhotoZoom(UpdatePersonMsgActivity.this, Uri.fromFile(new File(path)));
                }
                break;
            case CAMERA_WITH_DATA:
                if (resultCode == Activity.RESULT_OK) {
                    File mFile = new File(SystemCameraUtils.PHOTO_DIR, SystemCameraUtils.mFileName);
                    // The camera writes to PHOTO_DIR under mFileName. If that file is absent,
                    // nothing is cropped and a "file does not exist" toast is shown.
                    if (mFile.exists()) {
                        photoAddress=mFile.getAbsolutePath();
                        ImageUtils.startPhotoZoom(UpdatePersonMsgActivity.this, Uri.fromFile(new File(photoAddress)));
                        if (window != null && window.isShowing()) {
                            window.dismiss();
                        }
                    } else {
                        Toast.makeText(this, "文件不存在！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            default:
                break;
        }
    }
    private String photoAddress;
    /**
     * 执行上传操作
     *
     * @param photoAddress
     */
    private void uploadPhoto(final String photoAddress) {
        Log.e("Tag", "photoAddress==" + photoAddress);
        if (mSystemCameraUtils.getFileSize5M(photoAddress)) {
            showToast("图片大小不能超过5M！");
        } else if (!ImageUtils.isPhotoFormat(photoAddress)) {
            showToast(" 上传图片格式只能为\n  .png/.jpg/.bmp/.gif");
        } else {
            if (!isNetworkAvailable(this)) {
                showToast("无网络连接，请检查网络设置");
            } else {
                progressBar.setVisibility(View.VISIBLE);

                // The multipart upload blocks, so it runs on its own thread. Every outcome is sent
                // to mHandler, because views may only be changed on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("name", SystemCameraUtils.mFileName);
                        params.put("city", sharePrefrenceUtil.getCity());
                        String result = null;
                        try {
                            result = UploadUtil.getInstance()
                                    .uploadSubmit("https://server.example/upload.htm", params, new File(photoAddress),
                                            progressListener, mHandler);

                            Log.e("...", "a==" + result);
                            //处理返回来的
                            if (result != null) {
                                BaseModel baseModel = JsonParserUtil.parseModel(result, BaseModel.class);
                                if (baseModel != null) {
                                    // A reply with code 200 stores its value in the address field,
                                    // where mHandler reads it for the save request. A missing
                                    // reply, an unparsable body or any other code each sends
                                    // UPLOAD_FAIL.
                                    if (200 == baseModel.code) {//成功了
                                        address = baseModel.value;
                                        Message msg = Message.obtain();
                                        msg.what = UPLOAD_SUCCESS;
                                        msg.obj = baseModel.value;
                                        mHandler.sendMessage(msg);
                                    } else {
                                        Message msg = Message.obtain();
                                        msg.what = UPLOAD_FAIL;
                                        mHandler.sendMessage(msg);
                                    }
                                } else {
                                    Message msg = Message.obtain();
                                    msg.what = UPLOAD_FAIL;
                                    mHandler.sendMessage(msg);
                                }
                            } else {
                                Message msg = Message.obtain();
                                msg.what = UPLOAD_FAIL;
                                mHandler.sendMessage(msg);
                            }
                        } catch (Exception e) {
                            // If progress already reached 100 (isUpload true), an exception here
                            // is not reported, so the UPLOAD_SUCCESS2 display already sent is not
                            // followed by a failure toast.
                            if (!isUpload) {
                                Message msg = Message.obtain();
                                msg.what = UPLOAD_FAIL;
                                mHandler.sendMessage(msg);
                            }
                            e.printStackTrace();
                        }
                    }
                }).start();

            }
        }
    }

    /**
     * 判断网络是否连接
     *
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {
        // Returns true as soon as any network reports CONNECTED. It returns false when there is no
        // network list or none of them is connected.
        ConnectivityManager mgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo[] info = mgr.getAllNetworkInfo();
        if (info != null) {
            for (int i = 0; i < info.length; i++) {
                if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Treats a reported value of 100 as a finished transfer. msg.obj carries whatever address
     * holds at that moment, because the field is only updated after uploadSubmit returns.
     */
    private ProgressOutHttpEntity.ProgressListener progressListener = new ProgressOutHttpEntity.ProgressListener() {
        @Override
        public void transferred(long num) {
            Log.e("   ", "...百分比==" + num);
            if (num == 100) {
                isUpload = true;
                Message msg = Message.obtain();
                msg.what = UPLOAD_SUCCESS2;
                msg.obj = address;
                mHandler.sendMessage(msg);
            }

        }
    };
    /**
     * Created during construction on the main thread, so its messages are handled there and may
     * change views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // After a successful upload, the new image is shown and then saved as u_headimg
            // through the edit endpoint. Only the server's message is shown, and a network error
            // here is silent.
            if (msg.what == UPLOAD_SUCCESS) {
                progressBar.setVisibility(View.GONE);
                imageLoader.displayImage("https://server.example/img/" + msg.obj +
                                ".htm?city=" + sharePrefrenceUtil.getCity(),
                        logoImg, new DisplayImageOptions.Builder()
                                .showImageForEmptyUri(getResources().getDrawable(R.mipmap.moren))
                                .showImageOnFail(getResources().getDrawable(R.mipmap.moren))
                                .cacheInMemory(true)
                                .cacheOnDisk(true)
                                .considerExifParams(true)
                                .bitmapConfig(Bitmap.Config.ARGB_8888)
                                .build());
                StringRequest stringRequest = new StringRequest(Request.Method.POST,
                        "https://server.example/api/user/editUserDetail.htm", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        RgRespModel model = JsonParserUtil.parseModel(response, RgRespModel.class);
                        if (null != model) {
                            showToast(model.msg);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("uid", mUser.uid);
                        map.put("udid", mUser.udid);
                        map.put("u_headimg", address);
                        map.put("city", sharePrefrenceUtil.getCity());
                        return map;
                    }
                };
                mQueue.add(stringRequest);
            } else if (msg.what == UPLOAD_FAIL) {
                progressBar.setVisibility(View.GONE);
                // Deletes the cropped soult.jpg so a failed image is not reused. A "failed" toast
                // follows.
                if (new File(SystemCameraUtils.PHOTO_DIR, "soult.jpg").exists()) {
                    new File(SystemCameraUtils.PHOTO_DIR, "soult.jpg").delete();
                }
                showToast("上传失败");
            } else if (msg.what == UPLOAD_SUCCESS2) {
                progressBar.setVisibility(View.GONE);
                imageLoader.displayImage("https://server.example/img/" + msg.obj +
                                ".htm?city=" + sharePrefrenceUtil.getCity(),
                        logoImg, new DisplayImageOptions.Builder()
                                .showImageForEmptyUri(getResources().getDrawable(R.mipmap.moren))
                                .showImageOnFail(getResources().getDrawable(R.mipmap.moren))
                                .cacheInMemory(true)
                                .cacheOnDisk(true)
                                .considerExifParams(true)
                                .bitmapConfig(Bitmap.Config.ARGB_8888)
                                .build());
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Request code 122 is answered by taking a photo when the first permission result is
            // granted. Otherwise the user is told that permission was refused.
            case 122:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mSystemCameraUtils.doTakePhoto();
                } else {
                    showToast("用户拒绝了授权");
                }
                break;
            default:
                break;
        }
    }
    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Undoes the registration made in onCreate, and stops the queue that initData created, so
        // no new requests are sent after the screen closes.
        EventBus.getDefault().unregister(this);
        mQueue.stop();
    }

}
