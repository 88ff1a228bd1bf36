/*
 * Runs an SOS alarm screen. One button turns on or off a looping alarm sound, vibration, an upload
 * of the user's position and a flashing camera torch. A background FlightThread posts OPEN_LIGHT
 * and CLOSE_LIGHT messages in turn to mHandler while isStart is true, sleeping `time` ms between
 * posts. The seek bar sets `time`, so higher progress makes the torch flash faster. isStart and
 * time are volatile because the thread reads them while the UI thread changes them.
 */
package com.app.fire.home.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.fire.BaseActivityLWithoutStatus;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.model.PostBDtelEntity;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import java.io.IOException;

import org.json.JSONObject;

public class SosHelpActivity extends BaseActivityLWithoutStatus {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private MediaPlayer mMediaPlayer;
    @Bind(R.id.tv_message)
    TextView tvMsg;
    @Bind(R.id.time_seek)
    SeekBar timeSeek;
    /**
     * True while the alarm is on; turnOrOff reads it to pick which branch to run.
     */
    private boolean isopen = false;
    private Vibrator vibrator = null;
    private Camera camera;
    private Camera.Parameters parameters;
    /**
     * Gates both the thread's posting and the handler's OPEN_LIGHT step, so clearing it stops the
     * torch from being lit again.
     */
    private volatile boolean isStart = false;
    private SharePrefrenceUtil sharePrefrenceUtil;
    private MainApplication application;
    double lat;
    double lng;

    private String city;
    public static final int OPEN_LIGHT = 16;
    public static final int CLOSE_LIGHT = 32;
    private FlightThread flightThread;
    /**
     * Counter whose parity picks the next message. It is not reset when the alarm stops, so a
     * later start may begin with a close step.
     */
    int i = 0;
    /**
     * Flash interval in ms. The default of 200 is the same value the seek bar gives for progress
     * 40 to 59.
     */
    private volatile int time = 200;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_sos_help;
    }

    @Override
    public void initView() {

        application = ((MainApplication) getApplication());
        city = application.getName();
        sharePrefrenceUtil = new SharePrefrenceUtil(this);

        startLocation();
        // Camera.open can throw when no camera is free. Then camera and parameters stay null until
        // a switch-on opens it again; while null, openLight's catch logs the failure on every step.
        try {
            camera = Camera.open();
            parameters = camera.getParameters();
        } catch (Exception e) {
        }
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("SOS求救");
    }

    @Override
    protected void doBusiness() {
        flightThread = new FlightThread();
        flightThread.start();
        timeSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is mapped in bands of 20. For example, progress 65 fails the <20, <40
                // and <60 tests and passes <80, so time becomes 100 and the torch toggles every
                // 100 ms.
                if (progress < 20) {
                    time = 400;
                } else if (progress < 40) {
                    time = 300;
                } else if (progress < 60) {
                    time = 200;
                } else if (progress < 80) {
                    time = 100;
                } else {
                    time = 50;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    @OnClick({R.id.iv_back, R.id.iv_open})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_open:
                // Without the camera permission, the press only asks for it. Request code 12 is
                // matched in onRequestPermissionsResult, which then calls turnOrOff.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 12);
                } else {
                    turnOrOff();
                }

                break;
        }
    }

    public void turnOrOff() {
        if (isopen) {
            tvMsg.setText("打开");
            // isStart is cleared before closeLight so that an OPEN_LIGHT message already queued is
            // skipped by the handler and cannot relight the torch after it is turned off.
            isStart = false;
            closeLight();
            isopen = false;

            // mMediaPlayer is the player created by startAlarm in the on branch.
            mMediaPlayer.stop();
            //stop vibrator
            vibrator.cancel();

            ImageView imageView = (ImageView) findViewById(R.id.iv_open);
            imageView.setImageResource(R.drawable.crile01);


        } else {
            tvMsg.setText("关闭");
            // The camera may be null here, either because onPause released it or because the first
            // open failed, so the on branch tries to open it again.
            if (camera == null) {
                try {
                    camera = Camera.open();
                    parameters = camera.getParameters();
                } catch (Exception e) {
                }
            }
            // Setting isStart makes FlightThread begin posting flash messages on its next loop
            // pass.
            isStart = true;
            isopen = true;
            startAlarm();
            upData();
            //start a vibration pattern repeating from index 3, then replace it with a single 6s vibration
            vibrator.vibrate(new long[]{1000, 50, 50, 100, 50}, 3);
            vibrator.vibrate(6000);

            ImageView imageView = (ImageView) findViewById(R.id.iv_open);
            imageView.setImageResource(R.drawable.close);

        }

    }

    /**
     * Posts the SOS record with type "3". lat and lng hold 0.0 until the location callback has
     * run, so a press before the first fix sends zeros.
     */
    private void upData() {

        PostParams params = new PostParams();
        params.put("uid", sharePrefrenceUtil.getUid());
        params.put("lat", Double.toString(lat));
        params.put("lng", Double.toString(lng));
        params.put("city", city);
        params.put("type", "3");
        params.put("city", sharePrefrenceUtil.getCity());

        HttpNetUtils.GetPostBDtel(SosHelpActivity.this, params, new RespListener(SosHelpActivity.this) {


                    @Override
                    public void getResp(JSONObject object) {

                        if (object != null) {
                            final PostBDtelEntity postBDtelEntity = GsonTools.getVo(object.toString(), PostBDtelEntity.class);
                            // Only a code of 200 is logged; any other code is passed over without
                            // notice.
                            if (postBDtelEntity.getCode() == 200) {
                                Log.d("postBDtel","sos求救 上传成功");
                            }
                        }
                    }

                    @Override
                    public void doFailed() {
                        ToastUtil.toast(SosHelpActivity.this, "上传信息失败");
                    }

                }
        );


    }

    /**
     * Asks the application for a location. The callback fills the lat and lng fields that upData
     * reads.
     */
    private void startLocation() {
        MainApplication application = (MainApplication) getApplication();
        BDLocationListener locationListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation != null && !TextUtils.isEmpty(bdLocation.getCity())) {
                    lat = bdLocation.getLatitude();
                    lng = bdLocation.getLongitude();

                } else if (bdLocation != null) {
                    lat = bdLocation.getLatitude();
                    lng = bdLocation.getLongitude();

                }
            }

        };
        application.getAsyncLocation(locationListener);

    }

    private void startAlarm() {
        // A new player is created each time the alarm turns on. turnOrOff stops it, and onPause
        // releases it.
        mMediaPlayer = new MediaPlayer();
        AssetManager assetManager = getApplicationContext().getAssets();
        AssetFileDescriptor afd;
        try {
            afd = assetManager.openFd("huozaijingbaosheng.mp3");

            // The asset is read through its file descriptor with an offset and a length, because
            // it may sit inside a larger packed file. The descriptor is closed once the data
            // source is set.
            mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                    afd.getLength());
            afd.close();
            // The sound plays on the ring stream, so the ringer volume controls it, and it loops
            // until it is stopped.
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
            mMediaPlayer.setLooping(true);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    private void openLight() {
        try {
            // The torch stays lit only while the preview is running, so the flash mode is set
            // first and then the preview is started.
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
            camera.startPreview();
        } catch (Exception e) {
            Log.i("打开闪光灯失败：", "" + e.toString());
        }
    }

    private void closeLight() {
        try {
            // When onPause has released the camera, it is null and this step does nothing.
            if(camera!=null){

                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
                camera.stopPreview();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull
    String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant result replays the press that asked for the permission, so the user does not
        // have to tap again.
        if (requestCode == 12) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                turnOrOff();
            } else {
                ToastUtil.toast(SosHelpActivity.this, "未开通权限");
            }
        }
    }

    /**
     * Switches an alarm that is on off (its player is released below, so a later off press could
     * not stop it), then releases the camera. Setting camera to null makes later close steps skip it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isopen) turnOrOff();

        try {
            closeLight();
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        } catch (Exception e) {
        }

        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The camera is released here if it is still held. onPause normally releases it first and
        // sets it to null.
        try {
            if (camera != null) {
                camera.release();
            }
        } catch (Exception e) {
        }
        vibrator.cancel();
        // The interrupt ends the flash thread. If the thread is sleeping, the InterruptedException
        // makes it return; otherwise its isInterrupted check ends the loop.
        flightThread.interrupt();
        super.onDestroy();
    }

    /**
     * The handler is built with the activity on the main thread, so the torch calls it makes run
     * there and not on FlightThread.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case OPEN_LIGHT:
                    if (isStart) openLight();
                    break;
                case CLOSE_LIGHT:
                    closeLight();
                    break;

            }
        }

        ;
    };

    class FlightThread extends Thread {

        @Override
        public void run() {

            while (!isInterrupted()) {
                if (isStart) {
                    // For example, with i at 0 the check is true and the torch opens; with i at 1
                    // it closes. The torch is therefore lit for one interval and dark for the
                    // next.
                    if (i++ % 2 == 0) {
                        mHandler.obtainMessage(OPEN_LIGHT).sendToTarget();
                    } else {
                        mHandler.obtainMessage(CLOSE_LIGHT).sendToTarget();
                    }
                    try {
                        Thread.sleep(time);
                    } catch (InterruptedException e) {
                        // interrupted when the activity is destroyed
                        return;
                    }
                }
            }
        }
    }
}
