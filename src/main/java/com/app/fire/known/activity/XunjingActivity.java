/*
 * This screen lets a user report a location with an address, a province path, a description and up
 * to several photos, then submit it with name, phone and ID number. Location is requested at
 * start. Its callback, or a ProvinceEvent arriving through EventBus, fills the province text as
 * slash-separated parts. Photos come from the camera, a multi-image selector or a crop step. Each
 * photo lands in mybitmaps for the grid and in myFiles for upload, and the two lists must stay
 * index-aligned. Submitting validates the form, opens an identity popup, uploads the files one at
 * a time through the shared builder and fileIndex, then posts the form with the joined file
 * values.
 */
package com.app.fire.known.activity;

import android.Manifest;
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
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
import com.app.fire.home.activity.ProvinceActivity;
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
import com.app.fire.known.utils.JFileKit;
import com.app.fire.person.model.RgRespModel;
import com.app.fire.person.utils.ImageUtils;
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

public class XunjingActivity extends BaseActivityL {
    private GridAdapter adapter;
    /**
     * TAKE_PICTURE and PHOTO_GALLY results are both sent to startPhotoZoom. The crop then reports
     * back under CUT_PIC with the bitmap inline.
     */
    private static final int TAKE_PICTURE = 0;
    private static final int CUT_PIC = 1;
    /**
     * This code serves both as the camera permission request code and as the camera activity
     * request code. The two uses arrive in different callbacks, onRequestPermissionsResult and
     * onActivityResult.
     */
    private static final int CAMERA_REQUEST = 11;
    private static final int REQUEST_IMAGE = 2;
    private static final int PHOTO_GALLY = 4097;
    @Bind(R.id.tv_back)
    TextView tvLeft;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.gridview)
    GridView gridView;
    /**
     * The two lists are parallel, so index i in both is the same photo. The grid shows mybitmaps,
     * the upload reads myFiles, and every add, remove or clear touches both.
     */
    private List<Bitmap> mybitmaps = new ArrayList<>();
    private List<File> myFiles = new ArrayList<>();
    @Bind(R.id.tv_province)
    TextView tvProvince;
    @Bind(R.id.et_area)
    EditText etArea;
    @Bind(R.id.et_describe)
    EditText etDescribe;
    @Bind(R.id.parent)
    LinearLayout layoutParent;
    /**
     * This array is set from Utils.splitString on the province text, but only after that text is
     * checked to contain a slash. postSaveWgCheck reads elements 0 and 2.
     */
    private String[] myProvince;
    private String area;
    private String province;
    private String describe;
    /**
     * These three fields are assigned when PopupWindows2 is constructed and stay null until then.
     * postSaveWgCheck and postKuaiPai read their text.
     */
    EditText tvName;
    EditText tvPhone;
    EditText tvCard;
    private Dialog myDialog;
    private String path = "";
    private File file;
    @Bind(R.id.relative_province)
    RelativeLayout layoutProvince;
    private SharePrefrenceUtil sharePrefrenceUtil;
    /**
     * This holds the grid position of the tapped photo so that the delete dialog callback, which
     * runs later, knows which index to remove.
     */
    private int MID;
    private File targetFile;
    private Uri cameraUri;
    /**
     * These are filled only by the location callback. If no fix has arrived, they are still null
     * when the form is posted.
     */
    private String lng;
    private String lat;
    private String addrss;
    private String cprid;
    private String city;
    private String pathStr;
    private MainApplication application;
    private TextView tv_shenyu;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_xunjing;
    }

    @Override
    protected void doBusiness() {
        application = (MainApplication) getApplication();
        city = application.getName();
        // The cprid extra is passed through unchanged as the cprid parameter of the submission.
        cprid = getIntent().getStringExtra("cprid");
        // Registration is needed for onEventMainThread to receive ProvinceEvent. onDestroy removes
        // it.
        EventBus.getDefault().register(this);
        adapter = new GridAdapter(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getCount is the photo count plus one, so the last cell is the add button. With
                // two photos, positions 0 and 1 open the delete dialog and position 2 opens the
                // picker popup.
                if (position == mybitmaps.size()) {
                    new PopupWindows(XunjingActivity.this, gridView);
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
     * This shows the entries of R.array.arrcontent and matches the tapped entry by its text, not
     * its index. Entries whose text matches neither branch do nothing.
     */
    private void ShowDelteDialog() {
        AlertDialog.Builder dialogDelete = new AlertDialog.Builder(this);
        dialogDelete.setItems(R.array.arrcontent, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                String[] PK = getResources().getStringArray(R.array.arrcontent);
                if (PK[which].equals("删除")) {
                    // The same index is removed from both lists so that later grid positions and
                    // upload indices still refer to the same photo.
                    mybitmaps.remove(MID);
                    myFiles.remove(MID);
                    adapter.notifyDataSetChanged();
                    dialog.dismiss();
                } else if (PK[which].equals("删除全部")) {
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
        // The watcher keeps the remaining-character counter updated as the description changes.
        etDescribe.addTextChangedListener(new TextWatcher());
        // The location request is asynchronous. The province and address fields are filled later
        // in the listener, possibly after the user has typed.
        startLocation();

    }


    @OnClick({R.id.tv_back, R.id.tv_right, R.id.relative_province, R.id.relative_street, R.id.parent})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                // Leaving is immediate only when both the address and the description are empty.
                // Otherwise ExitDialog asks for confirmation.
                String txt = etDescribe.getText().toString();
                String txt1 = etArea.getText().toString();
                if (txt1.length() == 0 && txt.length() == 0) {
                    finish();
                } else {
                    new ExitDialog(this).show();
                }
                break;
            case R.id.tv_right:
                // The trimmed values are kept in fields. describe is read again by postKuaiPai,
                // while postSaveWgCheck re-reads the edit texts untrimmed.
                area = etArea.getText().toString().trim();
                province = tvProvince.getText().toString().trim();
                describe = etDescribe.getText().toString().trim();
                if (TextUtils.isEmpty(area) || TextUtils.isEmpty(province) || TextUtils.isEmpty(describe)) {
                    ToastUtil.toast(XunjingActivity.this, "填写信息不能为空");
                } else {
                    // A slash is required because postSaveWgCheck indexes the split parts. The
                    // failure text set in startLocation has no slash, so after a failed fix
                    // submission is refused until a province is chosen manually. The break leaves
                    // the switch without opening the popup.
                    if (tvProvince.getText().toString().contains("/")) {
                        myProvince = Utils.splitString(tvProvince.getText().toString());
                    } else {
                        ToastUtil.toast(this, "地理位置不正确");
                        break;
                    }
                    // Submission does not start here. The upload begins only from the confirm
                    // button in PopupWindows2.
                    new PopupWindows2(XunjingActivity.this, layoutParent);
                }
                break;

            case R.id.relative_province:
                // The chosen value does not come back through onActivityResult. tvProvince is
                // updated when a ProvinceEvent reaches onEventMainThread.
                skip(ProvinceActivity.class);
                break;
            case R.id.parent:
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(this.INPUT_METHOD_SERVICE);
                // Tapping the background layout hides the soft keyboard by using the window token
                // of the tapped view.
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
        // Only successful results are handled. A cancelled camera, crop or selector leaves both
        // lists as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TAKE_PICTURE:// 当选择拍照时调用
                    startPhotoZoom(Uri.fromFile(targetFile));
                    break;
                case CUT_PIC:
                    if (data != null) {
                        // The crop intent asked for return-data, so the cropped 150 by 150 bitmap
                        // arrives in the data extra rather than as a file.
                        Bitmap photo = data.getExtras().get("data") != null
                                ? (Bitmap) data.getExtras().get("data") : null;
                        if (photo != null) {
                            mybitmaps.add(photo);
                            // Utils.saveBitmap writes the bitmap out and returns the file. Adding
                            // it right after the bitmap keeps the two lists aligned.
                            myFiles.add(Utils.saveBitmap(photo));
                        }
                        for (int i = 0; i < myFiles.size(); i++) {
                            Log.e("hh", myFiles.get(i).exists() + "===");
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case REQUEST_IMAGE:
                    // The selector returns its whole selection, including the paths passed in as
                    // default_list. The lists are therefore cleared and rebuilt, not appended to,
                    // which also drops earlier camera or cropped photos. Each photo is scaled down
                    // to about 65 dp.
                    mSelectPath = data.getStringArrayListExtra("select_result");
                    if (mSelectPath != null && mSelectPath.size() > 0) {
                        mybitmaps.clear();
                        myFiles.clear();
                        for (String imgPath : mSelectPath) {
                            Bitmap photo = BitmapUtil.getSmallBitmap(imgPath,
                                    DisplayUtil.dip2px(XunjingActivity.this, 65),
                                    DisplayUtil.dip2px(XunjingActivity.this, 65));
                            mybitmaps.add(photo);
                            myFiles.add(Utils.saveBitmap(photo));
                            adapter.notifyDataSetChanged();
                        }
                        adapter.notifyDataSetChanged();
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case PHOTO_GALLY:
                    // A gallery pick is resolved to a file path and cropped, then arrives again
                    // under CUT_PIC.
                    Uri uri = data.getData();
                    String selectedImagePath = ImageUtils.getPath(this, uri);
                    startPhotoZoom(Uri.fromFile(new File(selectedImagePath)));
                    break;
                case CAMERA_REQUEST:
                    // The camera wrote its full image to cameraUri, set in photo(). Its path is
                    // added to mSelectPath so that it appears pre-selected the next time the
                    // selector opens. The thumbnail is scaled to about 173 by 110 dp.
                    String pathT = UriUtil.getImageAbsolutePath(this, cameraUri);
                    mSelectPath.add(pathT);
                    LogUtil.e("打印处理后拍照返回的path", pathT);
                    Bitmap photo = BitmapUtil.getSmallBitmap(pathT,
                            DisplayUtil.dip2px(XunjingActivity.this, 173),
                            DisplayUtil.dip2px(XunjingActivity.this, 110));
                    mybitmaps.add(photo);
                    myFiles.add(Utils.saveBitmap(photo));
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    public class GridAdapter extends BaseAdapter {
        private int selectedPosition = -1;
        private LayoutInflater inflater;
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
            return mybitmaps.size() + 1;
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

        /**
         * Recycled rows reuse the ViewHolder stored in their tag. The position equal to the photo
         * count gets the add icon instead of a photo.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_upload_photo, parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Log.e("vv", position + "==" + mybitmaps.size());
            if (position == mybitmaps.size()) {
                holder.image.setImageBitmap(BitmapFactory.decodeResource(getResources(),
                        R.drawable.icon_addpic_unfocused));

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
     * This is a full-screen popup with camera, album and cancel buttons, shown at the bottom of
     * parent as soon as it is constructed. Callers only need to create it.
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

            setWidth(LayoutParams.MATCH_PARENT);
            setHeight(LayoutParams.MATCH_PARENT);
            // A non-null background is set so that touches outside the popup and the back key can
            // dismiss it.
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            update();

            Button bt1 = (Button) view
                    .findViewById(R.id.item_popupwindows_camera);
            Button bt2 = (Button) view
                    .findViewById(R.id.item_popupwindows_Photo);
            Button bt3 = (Button) view
                    .findViewById(R.id.item_popupwindows_cancel);
            bt1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without camera permission, the request is made and
                    // onRequestPermissionsResult calls photo() once it is granted. The popup is
                    // dismissed on both paths.
                    if (ContextCompat.checkSelfPermission(XunjingActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(XunjingActivity.this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
                    } else {
                        photo();
                    }
                    dismiss();
                }
            });
            bt2.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (ContextCompat.checkSelfPermission(XunjingActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Code 12 is matched in onRequestPermissionsResult, which calls
                        // choosePhoto() once read permission is granted.
                        ActivityCompat.requestPermissions(XunjingActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 12);
                    } else {
                        choosePhoto();
                    }
                    dismiss();
                }
            });
            bt3.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

    }

    /**
     * This callback finishes the flow started in PopupWindows. It checks only the first grant
     * result, and a denial shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_REQUEST) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                photo();
            } else {
                ToastUtil.toast(this, "请开通权限");
            }
        } else if (requestCode == 12) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhoto();
            } else {
                ToastUtil.toast(this, "请开通权限");
            }
        }
    }

    /**
     * A new .jpg file is created through JFileKit, and the camera is told to write its full-size
     * image there. The URI is kept in cameraUri for the CAMERA_REQUEST result.
     */
    public void photo() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraUri = Uri.fromFile(JFileKit.productFilePath(getResources().getString(R.string.app_name), ".jpg"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    /**
     * The crop intent requests a square 1:1 crop scaled to 150 by 150 pixels, returned inline. The
     * result arrives under CUT_PIC.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image*//*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是剪切图片的宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CUT_PIC);
    }

    /**
     * This list holds the paths from the last selector result plus any camera shots. It is passed
     * back as default_list so that earlier choices stay selected.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();

    /**
     * The selector opens without its own camera cell, allows at most 5 images, and uses mode 1.
     * Its result comes back under REQUEST_IMAGE.
     */
    private void choosePhoto() {
        int maxNum = 5;
        int selectedMode = 1;
        Intent intent = new Intent(this,
                MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", false);
        intent.putExtra("max_select_count", maxNum);
        intent.putExtra("select_count_mode", selectedMode);
        if (mSelectPath != null && mSelectPath.size() > 0) {
            intent.putExtra("default_list", mSelectPath);
        }
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    /**
     * This is shared state for the sequential upload. builder collects the returned file values
     * and fileIndex is the file in flight. Both are reset in PopupWindows2 before each submission.
     */
    StringBuilder builder = new StringBuilder();
    int fileIndex = 0;

    /**
     * Each call uploads myFiles at fileIndex. On code 200 it appends the returned value. If that
     * was not the last file, it adds a comma, advances the index, swaps the next file into the
     * same params and calls itself. With three files whose values are a, b and c, postSaveWgCheck
     * receives a,b,c. A non-200 code or a failure stops the chain with a toast.
     */
    private void uploadPhoto(final PostParams fileParams) {
        HttpNetUtils.PostPhotos(XunjingActivity.this, fileParams, new RespListener(XunjingActivity.this) {
            @Override
            public void getResp(JSONObject obj) {
                UploadPhotosEntity entity = GsonTools.getVo(obj.toString(), UploadPhotosEntity.class);
                if (entity.getCode() == 200) {
                    String fileValue = entity.getValue();
                    builder.append(fileValue);
                    if (fileIndex != (myFiles.size() - 1)) {
                        builder.append(",");
                        fileIndex += 1;
                        // The same PostParams object is reused, with the next file put under the
                        // same key.
                        fileParams.put("multipartRequest", myFiles.get(fileIndex));
                        fileParams.put("city", sharePrefrenceUtil.getCity());
                        uploadPhoto(fileParams);
                    } else {
                        postSaveWgCheck(builder.toString());
                    }
                } else {
                    ToastUtil.toast(XunjingActivity.this, "图片上传失败");
                }
            }

            @Override
            public void doFailed() {
                ToastUtil.toast(XunjingActivity.this, "图片上传失败");
            }
        });
    }

    /**
     * This identity popup is prefilled with name, phone and ID from shared preferences. Its
     * confirm button runs the checks and starts uploadPhoto.
     */
    public class PopupWindows2 extends PopupWindow {

        public PopupWindows2(Context mContext, View parent) {
            View view = View
                    .inflate(mContext, R.layout.item_send_popupwindows, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view
                    .findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.push_bottom_in_2));

            setWidth(LayoutParams.MATCH_PARENT);
            setHeight(LayoutParams.MATCH_PARENT);
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            setBackgroundDrawable(new ColorDrawable(0x00000000));
            setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            update();

            TextView tvcancle = (TextView) view.findViewById(R.id.tv_cancle);
            TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
            tvName = (EditText) view.findViewById(R.id.tv_user_name);
            tvPhone = (EditText) view.findViewById(R.id.tv_user_phone);
            tvCard = (EditText) view.findViewById(R.id.tv_user_idcard);
            tvName.setText(sharePrefrenceUtil.getName());
            tvPhone.setText(sharePrefrenceUtil.getPhone());
            tvCard.setText(sharePrefrenceUtil.getIdCard());
            tvcancle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            tvSure.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The checks run in this order: at least one photo, all three fields
                    // non-empty, a phone of exactly 11 characters, then the ID pattern.
                    if (myFiles == null || myFiles.size() == 0) {
                        Toast.makeText(XunjingActivity.this, "请先选择图片", Toast.LENGTH_SHORT).show();
                    } else if (!TextUtils.isEmpty(tvName.getText().toString()) && !TextUtils.isEmpty(tvPhone.getText().toString()) && !TextUtils.isEmpty(tvCard.getText().toString())) {
                        if (tvPhone.getText().toString().length() != 11) {
                            Toast.makeText(XunjingActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                        } else {
                            // The ID must be 15 or 18 characters: 14 or 17 digits followed by one
                            // letter or digit. For example, 17 digits followed by X matches.
                            Pattern idNumPattern = Pattern.compile("(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])");
                            Matcher idNumMatcher = idNumPattern.matcher(tvCard.getText().toString().trim());
                            if (!idNumMatcher.matches()) {
                                Toast.makeText(getApplicationContext(), "身份证输入有误", Toast.LENGTH_SHORT).show();
                            } else {
                                // Resetting here makes a retry after a failed upload start again
                                // from the first file with an empty value list.
                                builder.setLength(0);
                                fileIndex = 0;
                                PostParams fileParams = new PostParams();
                                fileParams.put("multipartRequest", myFiles.get(fileIndex));
                                fileParams.put("city", sharePrefrenceUtil.getCity());
                                uploadPhoto(fileParams);
                            }
                        }
                    } else {
                        Toast.makeText(XunjingActivity.this, "请输入正确的内容", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }

    }

    /**
     * This builds the final form from preferences, location fields, the current edit texts and the
     * identity fields. For province text A/B/C it sends A as province and C as area. Success or
     * failure is reported only by toast, and the screen stays open.
     */
    public void postSaveWgCheck(String filevalue) {
        PostParams params = new PostParams();
        params.put("uid", sharePrefrenceUtil.getUid());
        params.put("city", sharePrefrenceUtil.getCity());
        params.put("province", myProvince[0]);
        params.put("area", myProvince[2]);
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("address", etArea.getText().toString());
        params.put("describe", etDescribe.getText().toString());
        params.put("name", tvName.getText().toString());
        params.put("phone", tvPhone.getText().toString());
        params.put("idCard", tvCard.getText().toString());
        params.put("files", filevalue);
        params.put("cprid", cprid);
        Log.e("put", sharePrefrenceUtil.getUid() + "..."
                + myProvince[0] + "..."
                + myProvince[1] + ".."
                + myProvince[2] + "..."
                + describe + "..."
                + lng + "..."
                + lat + "..."
                + addrss + "..."
                + cprid);

        HttpNetUtils.POST_SAVE_WGCHECK(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject obj) {
                // A null response body is ignored silently.
                if (obj != null) {
                    KuaiPaiEntity entity = GsonTools.getVo(obj.toString(), KuaiPaiEntity.class);
                    if (entity.getCode() == 200) {
                        ToastUtil.toast(XunjingActivity.this, "提交成功");
                    } else {
                        ToastUtil.toast(XunjingActivity.this, "提交失败");
                    }
                }
            }

            @Override
            public void doFailed() {
                ToastUtil.toast(XunjingActivity.this, "亲，提交失败");
            }
        });
    }

    /**
     * This is a Volley-based submission with a smaller parameter set. It calls finish() after any
     * server response, whatever its code.
     */
    public void postKuaiPai(final String filevalue) {
        StringRequest stringRequest2 = new StringRequest(Request.Method.POST,
                "https://api.example/api/myNew/saveWgCheck.htm",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(final String s) {
                        KuaiPaiEntity entity = GsonTools.getVo(s, KuaiPaiEntity.class);
                        if (entity.getCode() == 200) {
                            ToastUtil.toast(XunjingActivity.this, "提交成功");
                        } else {
                            ToastUtil.toast(XunjingActivity.this, "提交失败");
                        }

                        finish();

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtil.toast(XunjingActivity.this, "提交失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("uid", sharePrefrenceUtil.getUid());
                map.put("province", myProvince[0]);
                map.put("city", sharePrefrenceUtil.getCity());
                map.put("area", myProvince[2]);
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

    /**
     * EventBus delivers ProvinceEvent here on the main thread. The new text replaces the located
     * province and must contain a slash to pass the submit check.
     */
    public void onEventMainThread(ProvinceEvent event) {
        String msg = event.getMyProvince();
        tvProvince.setText(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in doBusiness, so EventBus stops delivering
        // events to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);

    }

    /**
     * This fetches the user profile and stores name, phone and ID number in preferences, which
     * PopupWindows2 reads for prefill. An empty ID number is stored as a placeholder text instead.
     */
    public void getUserData() {
        PostParams params = new PostParams();
        params.put("uid", sharePrefrenceUtil.getUid());
        params.put("city", sharePrefrenceUtil.getCity());
        HttpNetUtils.GetPerson(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject obj) {
                RgRespModel entity = GsonTools.getVo(obj.toString(), RgRespModel.class);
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
     * This is the confirmation dialog shown when leaving with unsaved text. The confirm view
     * finishes the activity and the other view only dismisses the dialog.
     */
    public class ExitDialog implements View.OnClickListener {
        private Activity context;
        private Dialog mDialog;
        private TextView tvTure;
        private TextView tvFlase;
        Toast toast;
        View v;

        public ExitDialog(Activity context) {
            this.context = context;
            v = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.exit_dialog, null);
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
                    dismiss();
                }
            });
        }

        public void dismiss() {
            mDialog.dismiss();
        }

        @Override
        public void onClick(View v) {
            dismiss();
        }

        /**
         * The content view is set after show() because the dialog window is set up by show. The
         * width is the display width minus 130 pixels, so a 1080-pixel display gives 950.
         */
        public void show() {
            mDialog.show();
            mDialog.getWindow().setContentView(v);
            WindowManager windowManager = context.getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            lp.width = (int) (display.getWidth() - 130);
            mDialog.getWindow().setAttributes(lp);
        }
    }

    class TextWatcher implements android.text.TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * The counter shows 500 minus the current length. For example, 120 characters show 380.
         */
        @Override
        public void afterTextChanged(Editable s) {
            tv_shenyu = (TextView) findViewById(R.id.tv_shenyu);
            int num = s.length();
            num = 500 - num;
            tv_shenyu.setText("" + num);
        }
    }

    /**
     * This asks the application for an asynchronous location. On a fix with a city, it saves
     * province/city/district to preferences and shows it, stores the coordinates and fills the
     * address if one is present. Otherwise it saves and shows failure text without a slash.
     */
    private void startLocation() {
        MainApplication application = (MainApplication) getApplication();
        BDLocationListener listener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation != null && !TextUtils.isEmpty(bdLocation.getCity())) {

                    //获取省和区
                    sharePrefrenceUtil.setMyProvice(bdLocation.getProvince() + "/" + bdLocation.getCity() + "/" + bdLocation.getDistrict());
                    double latitude = bdLocation.getLatitude();
                    double longtitude = bdLocation.getLongitude();
                    lng = Double.toString(longtitude);
                    lat = Double.toString(latitude);
                    addrss = bdLocation.getAddrStr();
                    tvProvince.setText(sharePrefrenceUtil.getMyProvice());
                    if (addrss != null) {
                        etArea.setText(addrss);
                    }
                } else {
                    sharePrefrenceUtil.setMyProvice("定位失败");
                    tvProvince.setText("定位失败，请手动选择");
                }
            }
        };
        application.getAsyncLocation(listener);
    }

}
