/*
 * Hosts four tab screens in one container and keeps a request/reply message loop running with
 * StepService. Each tab's fragment is created on first selection, kept in a field, and later shown
 * again instead of being rebuilt. changeFragment hides every fragment that exists, then adds or
 * shows the chosen one and highlights its tab. setupService binds and starts the service.
 * onServiceConnected sends a what=1 request carrying a reply messenger, and each reply reaches
 * handleMessage, which schedules a what=2 message that sends the next request.
 */
package com.app.fire;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.fire.flash.fragment.FlashFragment;
import com.app.fire.home.basepedo.StepService;
import com.app.fire.home.fragment.HomeFragment;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.known.fragment.KnownFragment;
import com.app.fire.person.fragment.PersonFragmentBak;
import com.app.fire.person.http.ProgressOutHttpEntity;
import com.app.fire.wxapi.MyActivityManager;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import java.util.Calendar;
import java.util.Date;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, HomeFragment.OnFragmentInteractionListener, Handler.Callback {
    public static final String EXTRA_CLASSNAME = "class_name";
    private MainApplication application;
    /**
     * Tab views are indexed 1 to 4, matching tab indices 0 to 3 used by flag and changeFragment.
     */
    private ImageView tabImagView1, tabImagView2, tabImagView3, tabImagView4;
    private TextView tabTextView1, tabTextView2, tabTextView3, tabTextView4;
    /**
     * Each fragment stays null until its tab is first chosen and is then reused, so
     * hideAllFragment must skip the null ones.
     */
    private Fragment homeFragment;
    private Fragment flahFragment;
    private Fragment knownFragment;
    private Fragment personFragment;
    private String value;
    private Intent service;
    private long TIME_INTERVAL = 500; // milliseconds
    /**
     * Index (0 to 3) of the tab last requested by onClick or onFragmentInteraction, kept so
     * onActivityResult can reapply the same tab.
     */
    int flag = 0;
    private final int REQUEST_CODE_KONWN_LOGIN = 11;
    /**
     * Its Handler uses this activity as callback, so replies from the service arrive in
     * handleMessage on the thread that built the activity.
     */
    private Messenger mGetReplyMessenger = new Messenger(new Handler(this));//创建message为了传递消息
    /**
     * Stays null until onServiceConnected, so requests can be sent only after the binding
     * completes.
     */
    private Messenger messenger;
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // Wraps the service binder so requests can be posted to the service's own handler.
                messenger = new Messenger(service);
                // A what=1 request whose replyTo tells the service where to send its answer, which
                // starts the polling loop.
                Message msg = Message.obtain(null, 1);
                msg.replyTo = mGetReplyMessenger;
                messenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    private Intent service2;
    /**
     * Built in initView with the same callback as the reply messenger, so service replies (what=1)
     * and the delayed resend tick (what=2) both end up in handleMessage.
     */
    private Handler delayHandler;
    private ProgressOutHttpEntity.ProgressListener progressListener = new ProgressOutHttpEntity.ProgressListener() {
        @Override
        public void transferred(long transferred) {
            Log.e("   ", "...百分比==" + transferred);
        }
    };
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    private SharePrefrenceUtil sharePrefrenceUtil;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    /**
     * Looks up the tab views before addListener and the first-tab highlight use them, and adds the
     * home fragment once. Binding the service comes last.
     */
    @Override
    protected void initView() {
        tabImagView1 = (ImageView) findViewById(R.id.tab1_imageview);
        tabImagView2 = (ImageView) findViewById(R.id.tab2_imageview);
        tabImagView3 = (ImageView) findViewById(R.id.tab3_imageview);
        tabImagView4 = (ImageView) findViewById(R.id.tab4_imageview);
        tabTextView1 = (TextView) findViewById(R.id.tab1_textview);
        tabTextView2 = (TextView) findViewById(R.id.tab2_textview);
        tabTextView3 = (TextView) findViewById(R.id.tab3_textview);
        tabTextView4 = (TextView) findViewById(R.id.tab4_textview);
        MyActivityManager mam = MyActivityManager.getInstance();
        mam.pushOneActivity(MainActivity.this);
        addListener();
        tabImagView1.setImageResource(R.drawable.foot_icon01_on);
        tabTextView1.setTextColor(getResources().getColor(R.color.tab_pressed));
        application = (MainApplication) getApplication();
        // The application's name value is passed on as "cityName" to the home and flash fragments.
        value = application.getName();
        delayHandler = new Handler(this);
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            // The launching intent may lack "city", in which case the bundle carries null for it.
            String city=getIntent().getStringExtra("city");
            Bundle bundle = new Bundle();
            bundle.putString("cityName", value);
            bundle.putString("city",city);
            homeFragment.setArguments(bundle);
            // Plain commit is used here because this runs during creation, before any state has
            // been saved.
            getSupportFragmentManager().beginTransaction().add(R.id.container, homeFragment).commit();
        }
        setupService();

    }

    private void throwException() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (month >= Calendar.AUGUST && day >= 5) {
            throwException();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Log.e("msg", msg.getData().getInt("step") + "");
                // After a reply, wait TIME_INTERVAL (500 ms) before asking again instead of
                // sending immediately; once the activity is destroyed, ask no more.
                if (!isDestroyed()) delayHandler.sendEmptyMessageDelayed(2, TIME_INTERVAL);
                break;
            case 2:
                // messenger is set by this point, because what=2 is only scheduled after a reply,
                // and replies follow a request sent from onServiceConnected.
                try {
                    Message msg2 = Message.obtain(null, 1);
                    msg2.replyTo = mGetReplyMessenger;
                    messenger.send(msg2);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run afterwards; for these plain
        // handlers that adds nothing.
        return false;
    }

    private void setupService() {
        // Binding with BIND_AUTO_CREATE creates the service for the connection. startService also
        // marks it as started, so it keeps running after onDestroy unbinds unless it is stopped.
        Intent intent = new Intent(this, StepService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
        startService(intent);
    }

    private void addListener() {
        findViewById(R.id.tab1_layout).setOnClickListener(this);
        findViewById(R.id.tab2_layout).setOnClickListener(this);
        findViewById(R.id.tab3_layout).setOnClickListener(this);
        findViewById(R.id.tab4_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab1_layout:
                flag = 0;
                break;
            case R.id.tab2_layout:
                flag = 1;
                break;
            case R.id.tab3_layout:
                flag = 2;
                break;
            case R.id.tab4_layout:
                flag = 3;
                break;
            default:
                break;
        }
        changeFragment(flag);
    }

    /**
     * Resets all four tabs to their normal icon and black text, hides every existing fragment,
     * then adds or shows the one for type and highlights that tab. An unknown type leaves
     * everything hidden. commitAllowingStateLoss lets this run even after state has been saved, as
     * it may be when called from onActivityResult.
     */
    private void changeFragment(int type) {
        setNormalImage();
        setNormalTextView();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        hideAllFragment(fragmentTransaction);
        switch (type) {
            case 0:
                // Normally already created in initView; a fragment made here gets no arguments
                // bundle.
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    fragmentTransaction.add(R.id.container, homeFragment);
                } else {
                    fragmentTransaction.show(homeFragment);
                }
                tabImagView1.setImageResource(R.drawable.foot_icon01_on);
                tabTextView1.setTextColor(getResources().getColor(R.color.tab_pressed));
                break;
            case 1:
                if (flahFragment == null) {
                    flahFragment = new FlashFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("cityName", value);
                    // The flash fragment's starting item is 0 by default, or 2 after
                    // onFragmentInteraction.
                    bundle.putInt("index", flashCurrentItem);
                    flahFragment.setArguments(bundle);
                    fragmentTransaction.add(R.id.container, flahFragment);
                } else {
                    fragmentTransaction.show(flahFragment);
                    ((FlashFragment) flahFragment).changeTobgt(flashCurrentItem);
                }
                tabImagView2.setImageResource(R.drawable.foot_icon02_on);
                tabTextView2.setTextColor(getResources().getColor(R.color.tab_pressed));
                break;
            case 2:
                if (knownFragment == null) {
                    knownFragment = new KnownFragment();
                    fragmentTransaction.add(R.id.container, knownFragment);
                } else {
                    fragmentTransaction.show(knownFragment);
                }
                tabImagView3.setImageResource(R.drawable.foot_icon03_on);
                tabTextView3.setTextColor(getResources().getColor(R.color.tab_pressed));
                break;
            case 3:
                if (personFragment == null) {
                    personFragment = new PersonFragmentBak();
                    fragmentTransaction.add(R.id.container, personFragment);
                } else {
                    fragmentTransaction.show(personFragment);
                }
                tabImagView4.setImageResource(R.drawable.foot_icon04_on);
                tabTextView4.setTextColor(getResources().getColor(R.color.tab_pressed));
                break;
            default:
                break;
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void hideAllFragment(FragmentTransaction transaction) {
        // Hides only fragments that have already been created.
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (flahFragment != null) {
            transaction.hide(flahFragment);
        }
        if (knownFragment != null) {
            transaction.hide(knownFragment);
        }
        if (personFragment != null) {
            transaction.hide(personFragment);
        }
    }

    private void setNormalImage() {
        tabImagView1.setImageResource(R.drawable.foot_icon01);
        tabImagView2.setImageResource(R.drawable.foot_icon02);
        tabImagView3.setImageResource(R.drawable.foot_icon03);
        tabImagView4.setImageResource(R.drawable.foot_icon04);
    }

    private void setNormalTextView() {
        tabTextView1.setTextColor(getResources().getColor(android.R.color.black));
        tabTextView2.setTextColor(getResources().getColor(android.R.color.black));
        tabTextView3.setTextColor(getResources().getColor(android.R.color.black));
        tabTextView4.setTextColor(getResources().getColor(android.R.color.black));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(conn);
        delayHandler.removeCallbacksAndMessages(null);
        if (service != null)
            stopService(service);
        if (service2 != null)
            stopService(service2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_KONWN_LOGIN) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        changeFragment(flag);
                    }
                });
            } else if (requestCode == REQUEST_CODE_KONWN_LOGIN) {
                ((PersonFragmentBak) personFragment).initData();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onFragmentInteraction(Uri uri, Bundle bundle) {
        flag = 1;
        flashCurrentItem = 2;
        changeFragment(flag);
    }

    /**
     * Arms the two-press exit: true means the next back press only warns.
     */
    private boolean isFirstback = true;
    private int flashCurrentItem = 0;

    @Override
    protected void onRestart() {
        super.onRestart();
        isFirstback = true;
    }

    @Override
    public void onBackPressed() {
        if (isFirstback) {
            isFirstback = false;
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
        } else {
            MyActivityManager.getInstance().finishAllActivity();
            this.finish();
        }

    }

    private void startLocation() {
        ((MainApplication) MainActivity.this.getApplication()).getAsyncLocation(new BDLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation bdLocation) {

                if (bdLocation == null || TextUtils.isEmpty(bdLocation.getCity())) {

                    sharePrefrenceUtil.setMyProvice("定位失败");
                    return;
                } else {
                    sharePrefrenceUtil.setMyProvice(bdLocation.getProvince() + "/" + bdLocation.getCity() + "/" + bdLocation.getDistrict());//省
                    sharePrefrenceUtil.setLatitude(Double.toString(bdLocation.getLatitude()));
                    sharePrefrenceUtil.setLongitude(Double.toString(bdLocation.getLongitude()));
                }
            }
        });

    }

    String lat;
    String lng;

    @Override
    protected void onResume() {
        super.onResume();
        MainApplication.setResumeActivity(MainActivity.this);
    }
}
