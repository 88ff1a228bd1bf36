/*
 * Lets the user choose a photo source from a bottom popup and then starts the matching system
 * activity for a result. showChoosePopupWindows inflates three buttons. Camera checks the CAMERA
 * permission and storage state, then starts a capture intent aimed at a new time-named file under
 * PHOTO_DIR. Gallery starts a pick intent. Cancel only dismisses. Results come back to the host
 * activity's onActivityResult under the two private request codes. Static helpers also measure a
 * file's size in megabytes and read a url field from a JSON response.
 */
package com.app.fire.person.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.fire.R;

import java.io.File;

public class SystemCameraUtils {

    /**
     * Evaluated once, at class load, from the external storage root; doTakePhoto creates the
     * directory when needed.
     */
    public static final File PHOTO_DIR = new File(
            Environment.getExternalStorageDirectory() + "/ZBooking/Photo");

    /**
     * Static, so it holds the name from the latest doTakePhoto call across all instances, and each
     * capture overwrites it.
     */
    public static String mFileName;

    /**
     * Request codes given to startActivityForResult, which the result handler must compare
     * against: one for gallery picks, one for camera captures.
     */
    private static final int PHOTO_PICKED_WITH_DATA = 3021;
    private static final int CAMERA_WITH_DATA = 3023;

    /**
     * Target file of the current capture, assigned only in doTakePhoto.
     */
    private File mCurrentPhotoFile;

    private Activity mActivity;

    private Button camerabButton, photoButton, cancelBtn;
    private View mView, grayView;

    /**
     * Assigned in showChoosePopupWindows after getCameraView returns. The button listeners read it
     * only when clicked, by which time it is set.
     */
    private PopupWindow window;

    private Bitmap mBitmap;
    public SystemCameraUtils(Activity activity) {
        this.mActivity = activity;

    }

    /**
     * The dismiss listener uses grayView, which is assigned just after the listener is registered
     * but before the window is shown. The listener casts grayView's parent, so grayView must still
     * be attached when the popup closes.
     */
    public PopupWindow showChoosePopupWindows(){
        mView = getCameraView();
        window = new PopupWindow(mView);
        window.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touching outside dismisses the popup, which also fires the listener that removes
        // grayView.
        window.setOutsideTouchable(true);
        window.setAnimationStyle(R.style.popwin_anim_style);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ((ViewGroup) grayView.getParent()).removeView(grayView);
            }
        });
        grayView = ViewUtils.getGrayView2(mActivity, window);
        grayView.setVisibility(View.VISIBLE);
        // Shown at the bottom edge of the activity window, anchored to its decor view.
        window.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        return window;
    }


    private View getCameraView() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_camera_choice, null);
        camerabButton = (Button) view.findViewById(R.id.btn_camera);
        photoButton = (Button) view.findViewById(R.id.btn_photo);
        cancelBtn = (Button) view.findViewById(R.id.btn_cancel);

        camerabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes first, so a permission dialog or the camera appears without it
                // on screen.
                window.dismiss();
                String status = Environment.getExternalStorageState();
                // If permission is missing, this click only sends the request with code 122, and
                // the answer goes to the activity's permission callback. The user has to tap again
                // after granting.
                if(checkPermission(Manifest.permission.CAMERA, 122)){
                    // Only MEDIA_MOUNTED, meaning readable and writable storage, leads to the
                    // capture. Any other state shows a toast instead.
                    if (status.equals(Environment.MEDIA_MOUNTED)) {
                        doTakePhoto();
                    } else {
                        Toast.makeText(mActivity, "没有SD卡", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        photoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPickPhotoFromGallery();
                window.dismiss();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        return view;
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it fires a runtime
     * request with requetCode and returns false at once, without waiting for the user's answer.
     */
    protected boolean checkPermission(String permission, int requetCode) { // 请求动态权限
        boolean checkFlag = true;
        if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity, new String[]{permission}, requetCode);
            checkFlag = false;
        }
        return checkFlag;
    }

    // 直接调用照相机
    public void doTakePhoto() {
        try {
            if (!PHOTO_DIR.exists()) {
                PHOTO_DIR.mkdirs();// 创建照片的存储目录
            }
            // The name comes from the current time in milliseconds, so it is unique unless two
            // captures fall in the same millisecond.
            mFileName = System.currentTimeMillis() + ".jpg";

            mCurrentPhotoFile = new File(PHOTO_DIR, mFileName);// 给新照的照片文件命名
            final Intent intent = ImageUtils.getTakePickIntent(mCurrentPhotoFile);

            mActivity.startActivityForResult(intent, CAMERA_WITH_DATA);

        } catch (final ActivityNotFoundException e) {
            Toast.makeText(mActivity, "photoPickerNotFoundText", Toast.LENGTH_LONG).show();
        }
    }

    // 文件的大小是否大于5m
    public boolean getFileSize5M(String filePath) {


        File file = new File(filePath);

        // True only above 5 MB; exactly 5.0 gives false. A missing file has length 0, so it also
        // gives false.
        if (getFileSizeM(file) > 5) {
            return true;
        }

        return false;
    }

    public static final String parseImageUrl(String respStr){
        // Reads the top-level "url" key. getString returns null when the key is absent, and
        // returns the text form of a non-string value.
        JSONObject jsonObject = JSON.parseObject(respStr);
        String url = jsonObject.getString("url");
        return url;
    }

    /***
     * 获取文件大小，但返回的单位为M
     *
     * @param f 文件
     * @return M
     */
    public static float getFileSizeM(File f){

        // File.length returns 0 for a missing file or one that cannot be read.
        long size = f.length();

        // Divides bytes by 1024 twice, so 5,242,880 bytes gives exactly 5.0 and 1,048,576 bytes
        // gives 1.0.
        float fileS = (float) size / 1024.f / 1024.f;

        return fileS;
    }

    // 从相册中选择图片
    protected void doPickPhotoFromGallery() {
        // If no activity can handle the pick intent, the exception is caught and nothing is shown
        // to the user.
        try {
            final Intent intent = ImageUtils.getPhotoPickIntent();
            mActivity.startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
        } catch (final ActivityNotFoundException e) {

        }
    }
}
