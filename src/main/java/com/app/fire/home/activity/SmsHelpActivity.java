/*
 * Screen that prepares a distress SMS for the user's saved contacts. doBusiness starts an
 * asynchronous location fix and loads from the server the user's own number, the contact list and
 * the message template; the contacts fill the ListView and sendNums. The location callback stores
 * addrss, lat and lng and rewrites the shown text with the saved message and the address. The send
 * button checks the SEND_SMS permission, asking first if needed, reports the location through
 * upData, and opens the messaging app addressed to all contacts; the other send button addresses
 * only the user's own number. A MoBanEvent, and every onRestart, reloads the server data.
 */
package com.app.fire.home.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.fire.BaseActivityLWithoutStatus;
import com.app.fire.MainActivity;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.adapter.ContactsAdapter;
import com.app.fire.home.model.MoBanEvent;
import com.app.fire.home.model.PostBDtelEntity;
import com.app.fire.home.model.SmsDataEntity;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.home.widget.LoadingDialog;
import com.app.fire.wxapi.MyActivityManager;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 短信求救
 */
public class SmsHelpActivity extends BaseActivityLWithoutStatus {

    private ContactsAdapter adapter;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvEdit;
    @Bind(R.id.tv_smscontent)
    TextView tvSmsContent;
    @Bind(R.id.iv_send)
    ImageView ivSend;
    @Bind(R.id.list_contacts)
    ListView listContacts;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    private SharePrefrenceUtil sharePrefrenceUtil;

    private LoadingDialog loadingDialog;
    /**
     * Request code that onRequestPermissionsResult matches in order to resume sending once
     * SEND_SMS is granted.
     */
    private int MY_PERMISSIONS_REQUEST_SEND_SMS = 1;
    private String sendContent;
    private MainApplication application;
    private String value;
    /**
     * The user's own number from the latest reply; the bt_send_m button addresses its SMS here.
     */
    private String tel;
    /**
     * Both are 0.0 until a location callback arrives, and upData posts whatever values they hold.
     */
    double lat;
    double lng;
    /**
     * Address from the last location callback, appended to a message that does not already show it.
     * It stays null until the first callback arrives.
     */
    private String addrss;
    /**
     * tid and tid1 take the same template id from each reply; tid is passed to SmsEditActivity and
     * AA.
     */
    private String tid;
    private String tid1;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_sms_help;
    }

    /**
     * Replaced wholesale by every server reply, along with the adapter built on it.
     */
    private List<SmsDataEntity.DataEntity.ContactsEntity> contactsEntities = new ArrayList<>();
    /**
     * Contact numbers joined by ';' into one smsto: URI, refilled from each server reply.
     */
    private List<String> sendNums = new ArrayList<String>();

    @Override
    public void initView() {
        // Registration is required for onEventMainThread to receive MoBanEvent, and onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        tvEdit.setText("编辑");
        ivBack.setVisibility(View.VISIBLE);
        tvEdit.setVisibility(View.VISIBLE);
        tvTitle.setText("短信求救");
        MyActivityManager mam = MyActivityManager.getInstance();
        mam.pushOneActivity(this);
    }

    @Override
    protected void doBusiness() {
        // Starts the async fix that fills addrss, lat and lng and the shown message.
        startLocation();//获取短信内容，地理位置
        // Created here; the server request and the location callback read the uid, city and stored
        // texts through it.
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        sharePrefrenceUtil.setIsToken("1");
        application = (MainApplication) getApplication();
        // The city from the application, posted by upData. getDataFromServer sends the stored city
        // instead.
        value = application.getName();
        loadingDialog = new LoadingDialog(this, true);
        // Closed by both getResp and doFailed, so it does not stay open after a failed request.
        loadingDialog.show();
        getDataFromServer();
    }

    public void getDataFromServer() {
        PostParams params = new PostParams();
        Log.e("ppp", sharePrefrenceUtil.getUid());
        params.put("uid", sharePrefrenceUtil.getUid());
        params.put("type", "message");
        params.put("city", sharePrefrenceUtil.getCity());
        HttpNetUtils.GetSmsData(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject obj) {
                Log.e("uu", obj.toString());
                SmsDataEntity smsDataEntity = GsonTools.getVo(obj.toString(), SmsDataEntity.class);
                tel = smsDataEntity.getData().getUserTelephone();
                contactsEntities = smsDataEntity.getData().getContacts();
                // Cleared first so that reloads from onRestart or an event do not add the same
                // numbers again; two contacts loaded twice still give two numbers.
                sendNums.clear();
                for (int i = 0; i < contactsEntities.size(); i++) {
                    sendNums.add(contactsEntities.get(i).getPhone());
                }
                adapter = new ContactsAdapter(SmsHelpActivity.this, contactsEntities);
                listContacts.setAdapter(adapter);
                // Only the first template ever received is stored; later replies leave an existing
                // value unchanged.
                if (TextUtils.isEmpty(sharePrefrenceUtil.getIsSmsFirstContent())) {
                    sharePrefrenceUtil.setIsSmsFirstContent(smsDataEntity.getData().getTemplet().getContent());
                }
                tid = smsDataEntity.getData().getTemplet().getTid();
                tid1 = smsDataEntity.getData().getTemplet().getTid();
                loadingDialog.dismiss();
            }

            @Override
            public void doFailed() {
                loadingDialog.dismiss();
                ToastUtil.toast(SmsHelpActivity.this, "服务器异常");
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.tv_right, R.id.iv_send, R.id.tv_addlianxi, R.id.bt_send_m})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                // Opens MainActivity; this activity is not finished here.
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            //编辑
            case R.id.tv_right:
                // Editing and adding contacts both need a uid; with an empty uid only a
                // not-logged-in toast is shown.
                if (TextUtils.isEmpty(sharePrefrenceUtil.getUid())) {
                    ToastUtil.toast(this, "亲，你还未登陆");
                } else {
                    intent = new Intent(this, SmsEditActivity.class);
                    intent.putExtra("tid", tid);
                    startActivity(intent);
                }
                break;
            //发送短信
            case R.id.iv_send:
                // The message is the shown text, followed by the located address when it is known
                // and not already shown.
                sendContent = buildSendContent();
                // sendContent is built before the check, so the text sent after a permission grant
                // is the one taken at the tap.
                if (ContextCompat.checkSelfPermission(SmsHelpActivity.this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SmsHelpActivity.this, new String[]{Manifest.permission.SEND_SMS}, MY_PERMISSIONS_REQUEST_SEND_SMS);
                } else {
                    sendSms();
                }


                break;
            //自定义发送短信
            case R.id.bt_send_m:
                sendContent = buildSendContent();
                // bt_send_m needs no permission check, since the messaging app sends the message
                // itself.
                Uri smsToUri = Uri.parse("smsto:" + tel);
                Intent intent1 = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
                intent1.putExtra("sms_body", sendContent);
                startActivity(intent1);
                break;
            case R.id.tv_addlianxi:
                if (TextUtils.isEmpty(sharePrefrenceUtil.getUid())) {
                    ToastUtil.toast(this, "亲，你还未登陆");
                } else {
                    intent = new Intent(this, AA.class);
                    intent.putExtra("tid", tid);
                    startActivity(intent);

                }
                break;
        }
    }

    /**
     * Example: shown "help" with addrss "X" gives "helpX". After the location callback has put
     * addrss into the text, contains() finds it and the text is returned unchanged.
     */
    private String buildSendContent() {
        String shown = tvSmsContent.getText().toString().trim();
        return (addrss == null || shown.contains(addrss)) ? shown : shown + addrss;
    }

    //群发短信
    public void sendSms() {
        // The location report is asynchronous, and the SMS intent opens without waiting for it.
        upData();
        String toNumbers = "";
        // Numbers A and B give "A;B;" with a trailing separator; an empty sendNums leaves the
        // recipient list empty.
        for (String num : sendNums) {
            toNumbers = toNumbers + num + ";";
        }

        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + toNumbers));
        sendIntent.putExtra("sms_body", sendContent);
        startActivity(sendIntent);


    }

    /**
     * Posts uid, lat, lng, the application city and type "2". Code 200 is only logged, while a
     * failure shows a toast and sending continues.
     */
    private void upData() {
        PostParams params = new PostParams();
        params.put("uid", sharePrefrenceUtil.getUid());
        params.put("lat", Double.toString(lat));
        params.put("lng", Double.toString(lng));
        params.put("city", value);
        params.put("type", "2");

        HttpNetUtils.GetPostBDtel(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject obj) {
                if (obj != null) {
                   PostBDtelEntity postBDtel = GsonTools.getVo(obj.toString(), PostBDtelEntity.class);
                    if (postBDtel.getCode() == 200) {
                        Log.d("postBDtel", "发送短信 上传成功");
                    }
                }
            }
            @Override
            public void doFailed() {
                ToastUtil.toast(SmsHelpActivity.this, "上传信息失败");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == MY_PERMISSIONS_REQUEST_SEND_SMS) {
            // grantResults can be empty when the permission request is interrupted, so the length
            // is checked before reading index 0.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                sendSms();
            } else {
                ToastUtil.toast(this, "没开通权限");
            }
        } else {
            //其他相应权限的操作
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * EventBus calls this on the main thread, so the TextView can be set directly; the server data
     * is then reloaded.
     */
    public void onEventMainThread(MoBanEvent event) {
        String msg = event.getMyProvince();
        tvSmsContent.setText(msg);
        getDataFromServer();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads contacts and template each time the activity returns from the stopped state.
        getDataFromServer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //定位
    private void startLocation() {
        MainApplication application = (MainApplication) getApplication();
        BDLocationListener bdLocationListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // A fix with a city and a non-null fix without one both store addrss, lat and lng
                // the same way. A null location returns before any field is touched.
                if (bdLocation != null && !TextUtils.isEmpty(bdLocation.getCity())) {

                    sharePrefrenceUtil.setAddStr(bdLocation.getAddrStr());
                    addrss = sharePrefrenceUtil.getAddStr();
                    lat = bdLocation.getLatitude();
                    lng = bdLocation.getLongitude();
                    Log.e("dd", String.valueOf(lat));
                    Log.e("dd", String.valueOf(lng));
                } else {
                    if (bdLocation == null) {
                        return;
                    }
                    addrss = bdLocation.getAddrStr();
                    sharePrefrenceUtil.setAddStr(bdLocation.getAddrStr());
                    addrss = sharePrefrenceUtil.getAddStr();
                    lat = bdLocation.getLatitude();
                    lng = bdLocation.getLongitude();
                }
                // The shown text is only replaced when a saved SMS content exists. The new text
                // contains addrss, so buildSendContent will not add it a second time.
                if (!TextUtils.isEmpty(sharePrefrenceUtil.getSmsContent())) {
                    tvSmsContent.setText(sharePrefrenceUtil.getSmsContent() + "  我的位置:" + addrss);
                }
            }
        };
        // The listener is handed over here, and the fields are only filled when onReceiveLocation
        // is called later.
        application.getAsyncLocation(bdLocationListener);
    }

}
