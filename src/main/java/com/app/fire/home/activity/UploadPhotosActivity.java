/*
 * Lets a user collect photos, set a location and a description, and submit them as a report.
 * Photos come back through onActivityResult from the camera, the cropper or a multi-image picker.
 * Each photo is added to mybitmaps and myFiles at the same index, and the grid always shows one
 * extra add tile. The submit button validates the form and opens a personal-details popup.
 * Confirming that popup uploads the files one request at a time, joins the returned values with
 * commas and sends them with the form fields in one final POST. The location text comes from an
 * asynchronous location lookup or from a ProvinceEvent posted by the province picker.
 */
package com.app.fire.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.app.fire.BaseActivityL;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.model.KuaiPaiEntity;
import com.app.fire.home.model.ProvinceEvent;
import com.app.fire.home.model.UploadPhotosEntity;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.Utils;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.home.utils.httpUtils.SingleRequestQueue;
import com.app.fire.home.widget.BitmapUtil;
import com.app.fire.home.widget.DisplayUtil;
import com.app.fire.home.widget.UriUtil;
import com.app.fire.home.widget.multi_image_selector.MultiImageSelectorActivity;
import com.app.fire.known.utils.AppPreferences;
import com.app.fire.known.utils.JFileKit;
import com.app.fire.person.activity.LoginActivity;
import com.app.fire.person.model.GetPersonModel;
import com.app.fire.person.model.RgRespModel;
import com.app.fire.person.user.User;
import com.app.fire.person.utils.ImageUtils;
import com.app.fire.person.utils.SharePreferenceUtils;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.sina.weibo.sdk.utils.LogUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class UploadPhotosActivity extends BaseActivityL {
    @Bind(R.id.tv_back)
    TextView tvLeft;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.gridview)
    GridView gridView;
    @Bind(R.id.relative_province)
    RelativeLayout layoutProvince;
    @Bind(R.id.tv_province)
    TextView tvProvince;
    @Bind(R.id.et_area)
    EditText etArea;
    @Bind(R.id.et_area1)
    EditText et_area1;
    @Bind(R.id.et_describe)
    EditText etDescribe;
    @Bind(R.id.parent)
    LinearLayout layoutParent;
    /**
     * These three fields are assigned only when PopupWindows2 is built, and postKuaiPai reads
     * them, so a post relies on that popup having been shown first.
     */
    EditText tvName, tvPhone, tvCard;
    private SharePrefrenceUtil sharePrefrenceUtil;
    private GridAdapter adapter;
    /**
     * Captured from the form when the submit button passes validation, then read later when
     * postKuaiPai builds its parameters.
     */
    private String area, province, describe;
    private Dialog myDialog;
    /**
     * Holds the grid position tapped for deletion between the tap and the choice made in the
     * delete dialog.
     */
    private int MID;
    /**
     * These are request codes for startActivityForResult that onActivityResult switches on.
     * CAMERA_REQUEST is also reused as the camera permission request code in
     * onRequestPermissionsResult.
     */
    private static final int TAKE_PICTURE = 0;
    private static final int CUT_PIC = 1;
    private static final int CAMERA_REQUEST = 11;
    private static final int REQUEST_IMAGE = 2;
    private static final int PHOTO_GALLY = 0x1001;
    /**
     * mybitmaps and myFiles are parallel lists: entry i of each comes from the same photo. Every
     * add, remove and clear touches both lists, so a grid position selects the same photo in both
     * for deletion, and file order matches upload order.
     */
    private List<Bitmap> mybitmaps = new ArrayList<Bitmap>();
    private List<File> myFiles = new ArrayList<File>();
    private MainApplication application;
    private Uri cameraUri;
    private String path = "";
    /**
     * Holds the paths returned by the multi-select picker and is passed back as default_list, so
     * the picker opens with those paths preselected.
     */
    private ArrayList<String> mSelectPath = new ArrayList<String>();
    /**
     * fileIndex and builder carry the state of one upload run across the chained uploadPhoto
     * callbacks; both are reset just before a run starts.
     */
    int fileIndex = 0;
    StringBuilder builder = new StringBuilder();
    /**
     * Filled at submit time from the location text; postKuaiPai sends its entries 0 and 2 as
     * province and area.
     */
    private String[] myProvince;
    private String city;
    private TextView tv_shenyu;
    private File targetFile;
    private File file;
    private String pathStr;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_upload_photos;
    }

    @Override
    protected void doBusiness() {
        application = (MainApplication) getApplication();
        city = application.getName();
        // Registration is what lets onEventMainThread receive ProvinceEvent; onDestroy unregisters
        // to balance it.
        EventBus.getDefault().register(this);
        adapter = new GridAdapter(this);
        gridView.setAdapter(adapter);
        gridView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {

                        // The grid has one more cell than there are bitmaps. With two photos,
                        // positions 0 and 1 are photos and position 2 is the add tile. The add
                        // tile opens the camera/album sheet; a photo cell opens the delete dialog.
                        if (position == mybitmaps.size()) {
                            new PopupWindows(UploadPhotosActivity.this, gridView);
                        } else {
                            MID = position;
                            Log.e("pp", MID + "===" + position);
                            ShowDelteDialog();

                        }
                    }
                });
        adapter.notifyDataSetChanged();

    }

    /**
     * Lists the R.array.arrcontent items and acts by comparing the chosen item's text. "删除"
     * removes only the photo at MID from both lists, and "删除全部" clears both lists. Any other item
     * changes nothing.
     */
    private void ShowDelteDialog() {
        AlertDialog.Builder dialogDelete = new AlertDialog.Builder(this);
        dialogDelete.setItems(R.array.arrcontent,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String[] items = getResources().getStringArray(
                                R.array.arrcontent);
                        if (items[which].equals("删除")) {
                            // Removing by int index from both lists at the same position keeps
                            // them aligned.
                            mybitmaps.remove(MID);
                            myFiles.remove(MID);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        } else if (items[which].equals("删除全部")) {
                            mybitmaps.clear();
                            myFiles.clear();
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    }
                });
        dialogDelete.create();
        myDialog = dialogDelete.show();
    }

    @Override
    public void initView() {
        tvLeft.setVisibility(View.VISIBLE);
        tvRight.setText("提交");
        tvRight.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.GONE);
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        sharePrefrenceUtil.setIsToken("1");
        // Refreshes the remaining-character counter on every edit of the description.
        etDescribe.addTextChangedListener(new TextWatcher());
        // Location arrives later through a callback, so the location text may still be empty when
        // the screen first shows.
        startLocation();
        getIsPerson();
    }

    /**
     * Asks the server for the stored user's details. A response code of 500 is treated as an
     * expired login: it clears the stored user id, uid, token and role ids, sets type to 0 and
     * city back to "taiyuan", then opens LoginActivity. Any other code, and any request failure,
     * leaves everything unchanged.
     */
    public void getIsPerson() {
        PostParams params = new PostParams();
        params.put("city", sharePrefrenceUtil.getCity());
        params.put("uid", sharePrefrenceUtil.getUid());
        HttpNetUtils.GetPersonMsg(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject obj) {
                GetPersonModel model = GsonTools.getVo(obj.toString(), GetPersonModel.class);
                // 当登录过期时
                if (model.getCode() == 500) {
                    User mUser = User.getInstance();
                    AppPreferences.instance(getApplicationContext()).putString(
                            "user_id", "");
                    SharePreferenceUtils.saveObject(MainApplication.getInstance(), "user_info", null);
                    SharePreferenceUtils.getINSTANCE().putStringValue("uid", "");
                    AppPreferences.instance(getApplicationContext()).remove(
                            "user_id");
                    mUser.uid = "";
                    mUser.udid = "";
                    sharePrefrenceUtil.setUid("");
                    sharePrefrenceUtil.setRoleIds("");
                    sharePrefrenceUtil.setCity("taiyuan");
                    sharePrefrenceUtil.setToken("");
                    sharePrefrenceUtil.setType(0);
                    // The toast says the account was logged in elsewhere and asks the user to log
                    // in again.
                    ToastUtil.toast(UploadPhotosActivity.this, "您的账号在其他地方登录，请重新登录");
                    Intent intent = new Intent(UploadPhotosActivity.this,LoginActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void doFailed() {

            }
        });

    }


    /**
     * A single handler serves all five bound ids and dispatches on the clicked view's id.
     */
    @OnClick({R.id.tv_back, R.id.tv_right, R.id.relative_province, R.id.relative_street, R.id.parent})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                String txt = etDescribe.getText().toString();
                String txt1 = etArea.getText().toString();
                String txt2 = et_area1.getText().toString();
                // Back closes at once only when the description and both area fields are empty.
                // Text in any of them shows ExitDialog to confirm leaving.
                if (txt2.length() == 0 && txt1.length() == 0 && txt.length() == 0) {
                    finish();
                } else {
                    new ExitDialog(this).show();
                }

                break;
            case R.id.tv_right:
                area = etArea.getText().toString().trim();
                province = tvProvince.getText().toString().trim();
                describe = etDescribe.getText().toString().trim();
                // Submit needs a non-empty address, location and description. The location must
                // also contain "/", the separator startLocation writes between province, city and
                // district; otherwise a wrong-location toast is shown. An empty field gives a
                // "fields cannot be empty" toast instead.
                if (!TextUtils.isEmpty(area) && !TextUtils.isEmpty(province) && !TextUtils.isEmpty(describe)) {
                    if (tvProvince.getText().toString().contains("/")) {
                        myProvince = Utils.splitString(tvProvince.getText().toString());
                        // Opening this popup is the only path to the upload; its confirm button
                        // runs the remaining checks.
                        new PopupWindows2(this, layoutParent);
                    } else {
                        ToastUtil.toast(this, "地理位置不正确");
                    }
                } else {
                    ToastUtil.toast(this, "填写信息不能为空");
                }


                break;
            case R.id.relative_province:
                skip(ProvinceActivity.class);
                break;
            // Clicks on relative_street reach this case and take no action.
            case R.id.relative_street:
                break;
            case R.id.parent:
                // Tapping the background hides the soft keyboard.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;


        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are cancelled or failed are ignored for every request code.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                // TAKE_PICTURE and PHOTO_GALLY both pass the image on to the cropper, whose result
                // comes back later as CUT_PIC.
                case TAKE_PICTURE:
                    startPhotoZoom(Uri.fromFile(targetFile));
                    break;
                case CUT_PIC:
                    if (data != null) {
                        // The cropper returns the bitmap itself in the "data" extra because
                        // startPhotoZoom sets return-data. The bitmap is also saved as a file so
                        // it can be uploaded.
                        Bitmap photo = (Bitmap) data.getExtras().get("data");
                        mybitmaps.add(photo);
                        myFiles.add(Utils.saveBitmap(photo));
                        for (int i = 0; i < myFiles.size(); i++) {
                            Log.e("hh", myFiles.get(i).exists() + "===");
                        }
                        adapter.notifyDataSetChanged();

                    }
                    break;
                case PHOTO_GALLY:
                    Uri uri = data.getData();
                    String selectedImagePath = ImageUtils.getPath(this, uri);
                    startPhotoZoom(Uri.fromFile(new File(selectedImagePath)));
                    break;
                case CAMERA_REQUEST: {
                    // The camera wrote its full-size photo to cameraUri, which photo() set. Its
                    // path is shrunk with getSmallBitmap at 173 by 110 dp converted to pixels, and
                    // that smaller bitmap is what gets saved for upload.
                    String pathT = UriUtil.getImageAbsolutePath(this,cameraUri);
                    mSelectPath.add(pathT);
                    LogUtil.e("打印处理后拍照返回的path",pathT);
                    Bitmap photo = BitmapUtil.getSmallBitmap(pathT, DisplayUtil.dip2px(this,173),DisplayUtil.dip2px(this,110));
                    mybitmaps.add(photo);
                    myFiles.add(Utils.saveBitmap(photo));
                    adapter.notifyDataSetChanged();
                    break;
                }
                case REQUEST_IMAGE:
                    // Both lists are cleared and rebuilt from the returned paths instead of being
                    // appended to, so the grid matches the picker's selection. A null or empty
                    // result leaves the existing photos untouched.
                    mSelectPath = data
                            .getStringArrayListExtra("select_result");
                    if (mSelectPath != null && mSelectPath.size() > 0) {
                        mybitmaps.clear();
                        myFiles.clear();
                        for (String imgPath : mSelectPath) {
                            // Selected images are reduced with sizes of 65 by 65 dp, converted to
                            // pixels, before being saved.
                            Bitmap photo = BitmapUtil.getSmallBitmap(imgPath, DisplayUtil.dip2px(this,65),DisplayUtil.dip2px(this,65));
                            mybitmaps.add(photo);
                            myFiles.add(Utils.saveBitmap(photo));
                            adapter.notifyDataSetChanged();
                        }
                        adapter.notifyDataSetChanged();
                    }

                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    // 调用照相机
    public void photo() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // JFileKit supplies a new .jpg path in a folder named after the app. The camera writes its
        // output there, and the CAMERA_REQUEST result reads it back through cameraUri.
        cameraUri = Uri.fromFile(JFileKit.productFilePath(getResources().getString(R.string.app_name), ".jpg"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    // android调用裁剪框库
    public void startPhotoZoom(Uri uri) {
        // Asks the system cropper for a square crop (aspect 1:1) scaled to 150 by 150. With
        // return-data set, the cropped bitmap comes back in the result extras rather than in a
        // file.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image*//*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CUT_PIC);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each permission result maps back to the button that asked: CAMERA_REQUEST comes from the
        // camera button and 12 from the album button. When the first permission is granted the
        // action runs; otherwise a toast asks the user to enable the permission.
        if (requestCode == CAMERA_REQUEST) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                photo();
            } else {
                ToastUtil.toast(UploadPhotosActivity.this, "请开通权限");
            }
        } else if (requestCode == 12) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhoto();
            } else {
                ToastUtil.toast(UploadPhotosActivity.this, "请开通权限");
            }
        }
    }

    private void choosePhoto() {
        // Sent to MultiImageSelectorActivity as its select-count mode and maximum selection
        // (five); show_camera false limits the picker to existing images.
        int selectedMode = 1;
        int maxNum = 5;

        Intent intent = new Intent(UploadPhotosActivity.this, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", false);
        // 最大图片选择数量
        intent.putExtra("max_select_count", maxNum);
        // 设置模式 (单选或多选)
        intent.putExtra("select_count_mode", selectedMode);
        // 默认选择图片,回填选项(支持String ArrayList)
        if (mSelectPath != null && mSelectPath.size() > 0) {
            intent.putExtra("default_list", mSelectPath);
        }
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    /**
     * A full-screen bottom sheet with camera, album and cancel buttons. It shows itself as soon as
     * it is constructed, and each button dismisses it after acting.
     */
    public class PopupWindows extends PopupWindow {
        public PopupWindows(Context mContext, View parent) {

            View view = View
                    .inflate(mContext, R.layout.item_popupwindows, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view
                    .findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.push_bottom_in_2));

            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // A background drawable is set so the popup can be dismissed by touching outside it or
            // pressing back.
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            update();

            Button bt1 = (Button) view
                    .findViewById(R.id.item_popupwindows_camera);
            Button bt2 = (Button) view
                    .findViewById(R.id.item_popupwindows_Photo);
            Button bt3 = (Button) view
                    .findViewById(R.id.item_popupwindows_cancel);
            bt1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The camera opens only once the CAMERA permission is held. Otherwise the
                    // permission request is made, and its result in onRequestPermissionsResult
                    // starts the camera.
                    if (ContextCompat.checkSelfPermission(UploadPhotosActivity.this, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(UploadPhotosActivity.this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
                    } else {
                        photo();
                    }
                    dismiss();
                }
            });
            bt2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // 调用相册
                    if (ContextCompat.checkSelfPermission(UploadPhotosActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(UploadPhotosActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 12);
                    } else {
                        choosePhoto();
                    }
                    dismiss();
                }
            });
            bt3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Uploads myFiles at fileIndex, and each success calls this method again with the next file
     * until the last, so uploads run strictly one after another. Example with three files
     * returning a, b and c: builder becomes "a," then "a,b," then "a,b,c", and postKuaiPai
     * receives "a,b,c". A code other than 200, or a failed request, stops the chain with a toast
     * and nothing is posted.
     */
    private void uploadPhoto(final PostParams fileParams) {
        HttpNetUtils.PostPhotos(this, fileParams, new RespListener(this) {
            @Override
            public void getResp(JSONObject obj) {
                UploadPhotosEntity entity = GsonTools.getVo(obj.toString(), UploadPhotosEntity.class);
                if (entity.getCode() == 200) {
                    String fileValue = entity.getValue();
                    builder.append(fileValue);
                    // Only the last file skips the comma, so the joined string has no trailing
                    // separator.
                    if (fileIndex != myFiles.size() - 1) {
                        builder.append(",");
                        fileIndex++;
                        // The same params object is sent again carrying the next file under the
                        // same keys.
                        fileParams.put("multipartRequest", myFiles.get(fileIndex));
                        fileParams.put("city", sharePrefrenceUtil.getCity());
                        uploadPhoto(fileParams);
                    } else {
                        postKuaiPai(builder.toString());
                    }
                } else {
                    ToastUtil.toast(UploadPhotosActivity.this, "图片上传失败");
                }

            }

            @Override
            public void doFailed() {
                ToastUtil.toast(UploadPhotosActivity.this, "图片上传失败");
            }
        });
    }

    /**
     * Sends the report as a form POST through the shared request queue. A response code of 200
     * gives a success toast and any other code a failure toast, and both close the activity. A
     * network error only shows the failure toast and keeps the screen open.
     */
    public void postKuaiPai(final String filevalue) {

        StringRequest stringRequest2 = new StringRequest(Request.Method.POST, "https://api.example/api/userSnap/saveSnap.htm", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                KuaiPaiEntity entity = GsonTools.getVo(s, KuaiPaiEntity.class);
                if (entity.getCode() == 200) {
                    ToastUtil.toast(UploadPhotosActivity.this, "提交成功");
                } else {
                    ToastUtil.toast(UploadPhotosActivity.this, "提交失败");
                }
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtil.toast(UploadPhotosActivity.this, "提交失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("uid", sharePrefrenceUtil.getUid());
                map.put("province", myProvince[0]);
                map.put("city", sharePrefrenceUtil.getCity());
                map.put("area", myProvince[2]);
                map.put("address", area);
                map.put("files", filevalue);
                map.put("describe", describe);
                map.put("name", tvName.getText().toString());
                map.put("phone", tvPhone.getText().toString());
                map.put("idCard", tvCard.getText().toString());
                return map;
            }
        };
        SingleRequestQueue.getRequestQueue(this).add(stringRequest2);


    }

    // 个人资料
    public class PopupWindows2 extends PopupWindow {
        /**
         * Shows the personal-details sheet, prefilled from the stored name, phone and id card,
         * each left empty when the stored value is null. The sure button runs the final checks and
         * starts the upload chain.
         */
        public PopupWindows2(Context mContext, View parent) {

            View view = View
                    .inflate(mContext, R.layout.item_send_popupwindows, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view
                    .findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.push_bottom_in_2));
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            setBackgroundDrawable(new ColorDrawable(0x00000000));
            setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            update();
            TextView tvcancle = (TextView) view.findViewById(R.id.tv_cancle);
            TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
            tvName = (EditText) view.findViewById(R.id.tv_user_name);
            tvPhone = (EditText) view.findViewById(R.id.tv_user_phone);
            tvCard = (EditText) view.findViewById(R.id.tv_user_idcard);

            if (sharePrefrenceUtil.getPhone() != null) {
                tvPhone.setText(sharePrefrenceUtil.getPhone());
            } else {
                tvPhone.setText("");
            }
            if (sharePrefrenceUtil.getIdCard() != null) {
                tvCard.setText(sharePrefrenceUtil.getIdCard());
            } else {
                tvCard.setText("");
            }
            if (sharePrefrenceUtil.getName() != null) {
                tvName.setText(sharePrefrenceUtil.getName());
            } else {
                tvName.setText("");
            }


            tvcancle.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    dismiss();

                }
            });
            tvSure.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // Checks run in this order: at least one photo, then all three fields
                    // non-empty, then an 11-character phone, then the id-card pattern. The first
                    // check that fails shows its toast and nothing is uploaded.
                    if (myFiles != null && myFiles.size() != 0) {

                        if (!TextUtils.isEmpty(tvName.getText().toString()) && !TextUtils.isEmpty(tvPhone.getText().toString()) && !TextUtils.isEmpty(tvCard.getText().toString())) {
                            if (tvPhone.getText().toString().length() != 11) {
                                Toast.makeText(UploadPhotosActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                            } else {

                                // Accepts exactly 15 or 18 characters, where all but the last are
                                // digits and the last may be a digit or a letter, for example 17
                                // digits followed by X.
                                Pattern idNumPattern = Pattern.compile("(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])");
                                Matcher idNumMatcher = idNumPattern.matcher(tvCard.getText().toString().trim());
                                if (!idNumMatcher.matches()) {
                                    Toast.makeText(getApplicationContext(), "身份证输入有误", Toast.LENGTH_SHORT).show();

                                } else {
                                    // Resetting the run state keeps a repeated submit from
                                    // appending to the previous run's joined values; the chain
                                    // always starts at file 0.
                                    fileIndex = 0;
                                    builder.setLength(0);
                                    PostParams fileParams = new PostParams();
                                    fileParams.put("multipartRequest", myFiles.get(fileIndex));
                                    fileParams.put("city", sharePrefrenceUtil.getCity());
                                    uploadPhoto(fileParams);
                                }
                            }
                        } else {
                            Toast.makeText(UploadPhotosActivity.this, "请输入正确的内容", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(UploadPhotosActivity.this, "请先选择图片", Toast.LENGTH_SHORT).show();
                    }


                }
            });
        }

    }

    /**
     * Shows the selected photos plus a trailing add tile, so getCount is the number of photos plus
     * one. It reads mybitmaps directly, so any change to that list must be followed by
     * notifyDataSetChanged.
     */
    public class GridAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private int selectedPosition = -1;
        private boolean shape;

        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }

        public GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return (mybitmaps.size() + 1);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Inflates and tags a new row only when no recycled view is offered; a recycled view
            // reuses the ViewHolder stored in its tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_upload_photo,
                        parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView
                        .findViewById(R.id.item_grida_image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Log.e("vv", position + "==" + mybitmaps.size());
            // The position equal to the photo count is the add tile, which shows the add-picture
            // icon; every lower position shows its bitmap.
            if (position == mybitmaps.size()) {
                holder.image.setImageBitmap(BitmapFactory.decodeResource(
                        getResources(), R.drawable.icon_addpic_unfocused));
            } else {
                holder.image.setImageBitmap(mybitmaps.get(position));
            }

            return convertView;
        }

        public class ViewHolder {
            public ImageView image;
        }
    }

    /**
     * Confirmation dialog for leaving with unsaved text: tv_true finishes the activity and
     * tv_false only closes the dialog.
     */
    public class ExitDialog implements View.OnClickListener {
        View v;
        private Activity context;
        private Dialog mDialog;
        Toast toast;
        private TextView tvTure, tvFlase;

        public ExitDialog(Activity context) {
            this.context = context;
            v = (LinearLayout) LayoutInflater.from(context).inflate(
                    R.layout.exit_dialog, null);
            tvTure = (TextView) v.findViewById(R.id.tv_true);
            tvFlase = (TextView) v.findViewById(R.id.tv_false);
            mDialog = new AlertDialog.Builder(context).create();
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCanceledOnTouchOutside(true);
            tvTure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            tvFlase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExitDialog.this.dismiss();
                }
            });

        }

        public void dismiss() {
            mDialog.dismiss();
        }

        @SuppressLint("NewApi")
        public void show() {
            // The custom view is set after show() because AlertDialog installs its own layout when
            // it is first shown, which would replace a view set earlier.
            mDialog.show();
            mDialog.getWindow().setContentView(v);
            WindowManager windowManager = context.getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            android.view.WindowManager.LayoutParams lp = mDialog.getWindow()
                    .getAttributes();
            // Makes the dialog 130 pixels narrower than the display; on a 1080-pixel-wide screen
            // it is 950 wide.
            lp.width = display.getWidth() - 130;
            mDialog.getWindow().setAttributes(lp);

        }

        @Override
        public void onClick(View v) {
            dismiss();

        }

    }

    /**
     * EventBus calls this on the main thread for each posted ProvinceEvent. It replaces the
     * location text, including text that startLocation set.
     */
    public void onEventMainThread(ProvinceEvent event) {
        String msg = event.getMyProvince();
        tvProvince.setText(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches the user's profile and stores name, phone and id card, the values PopupWindows2
     * prefills from. An empty id card is stored as "未认证" instead.
     */
    public void getUserData() {
        PostParams params = new PostParams();
        params.put("uid", sharePrefrenceUtil.getUid());
        params.put("city", sharePrefrenceUtil.getCity());
        HttpNetUtils.GetPerson(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject obj) {
                Log.e("ccc", obj.toString());
                RgRespModel entity = GsonTools.getVo(obj.toString(),
                        RgRespModel.class);
                sharePrefrenceUtil.setName(entity.data.u_real_name);
                sharePrefrenceUtil.setPhone(entity.data.u_telphone);
                if (entity.data.u_idcard.equals("")) {
                    sharePrefrenceUtil.setIdCard("未认证");
                } else {
                    sharePrefrenceUtil.setIdCard(entity.data.u_idcard);
                }

            }

            @Override
            public void doFailed() {

            }
        });
    }


    /**
     * Requests the location asynchronously. When the result has a city, it stores and shows
     * "province/city/district", the form the submit check looks for. Otherwise it stores "定位失败"
     * and asks the user to choose the location manually.
     */
    private void startLocation() {
        MainApplication application = (MainApplication) getApplication();
        BDLocationListener myListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation != null && !TextUtils.isEmpty(bdLocation.getCity())) {
                    sharePrefrenceUtil.setMyProvice(bdLocation.getProvince() + "/" + bdLocation.getCity() + "/" + bdLocation.getDistrict());
                    double latitude = bdLocation.getLatitude();
                    double longitude = bdLocation.getLongitude();
                    String x = Double.toString(longitude);
                    String y = Double.toString(latitude);
                    Log.e("ccc", x);
                    Log.e("ccc", y);
                    tvProvince.setText(sharePrefrenceUtil.getMyProvice());
                } else {
                    sharePrefrenceUtil.setMyProvice("定位失败");
                    tvProvince.setText("定位失败，请手动选择");
                }

            }
        };
        application.getAsyncLocation(myListener);
    }

    class TextWatcher implements android.text.TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows how many of 500 characters remain, for example 380 after 120 characters are
            // typed; the view is looked up again on every edit.
            tv_shenyu = (TextView) findViewById(R.id.tv_shenyu);
            int num = s.length();
            num = 500 - num;
            tv_shenyu.setText(num + "");

        }
    }
}
