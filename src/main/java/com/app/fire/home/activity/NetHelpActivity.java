/*
 * Shows an editable help message and shares it to several social platforms, reporting the user's
 * position to the server on each share. doBusiness and each onRestart fetch the message template
 * into tvSmsContent. The location callback rewrites the same view with a saved or default message
 * plus the address, so whichever response lands last decides the text. onClick builds the share
 * text from tvSmsContent and addrss, calls upData, and hands the text to ShareAction, where
 * umShareListener reports the outcome. The edit screen's result replaces the text through
 * onActivityResult.
 */
package com.app.fire.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.fire.BaseActivityL;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.model.PostBDtelEntity;
import com.app.fire.home.model.SmsDataEntity;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.home.widget.LoadingDialog;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.json.JSONObject;

public class NetHelpActivity extends BaseActivityL{

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;

    @Bind(R.id.tv_netcontent1)
    TextView tvSmsContent;

    private LoadingDialog loadingDialog;
    private String sendContent;
    /**
     * shareContent is the text with the address, used by the Sina and WeChat targets.
     * shareContent1 is the bare text, used as the title for QQ and Qzone.
     */
    private String shareContent;
    private String shareContent1;
    private SharePrefrenceUtil sharePrefrenceUtil;

    private boolean isSinLangShare = false;
    private boolean isWeiXinShare = false;
    private boolean isQQShare = false;
    /**
     * Template id from the last server response, passed to the edit screen. It is null until that
     * response arrives.
     */
    private String tid;
    /**
     * Icon image attached as media to every share.
     */
    private UMImage image;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_net_help;
    }

    @Override
    protected void doBusiness() {
        application = ((MainApplication) getApplication());
        value = application.getName();
        getDataFromServer();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetches again whenever the activity comes back to the foreground. The response then
        // replaces tvSmsContent, including text set by onActivityResult or by the location
        // callback.
        getDataFromServer();
    }

    private MainApplication application;
    private String value;


    @Override
    public void initView() {
        startLocation();
        loadingDialog = new LoadingDialog(this, true);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("网络求救");
        tvRight.setText("编辑");
        tvRight.setVisibility(View.VISIBLE);
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        sharePrefrenceUtil.setIsToken("1");


        // The icon is decoded once here and wrapped in a UMImage, which each ShareAction reuses.
        Bitmap bitmap = BitmapFactory.decodeResource(
                getResources(), R.drawable.tubiao);
        image=new UMImage(this,bitmap);

    }


    @OnClick({R.id.iv_back, R.id.tv_weixin, R.id.tv_xinlang, R.id.tv_qq, R.id.tv_qqq, R.id.tv_weixin1, R.id.tv_right})
    public void onClick(View v) {
        // Both texts are rebuilt on each click so that edits and the latest address are picked up.
        // Until the first location fix, addrss is null and no address is appended. An address that
        // the text already ends with is not appended again.
        String smsText = tvSmsContent.getText().toString().trim();
        // After a location fix the text already ends with the address, so endsWith is true and
        // shareContent equals the text. Once a server template replaces the text, the address is
        // missing and gets appended.
        shareContent = TextUtils.isEmpty(addrss) || smsText.endsWith(addrss) ? smsText : smsText + "我的具体位置是："+addrss;
        shareContent1 = tvSmsContent.getText().toString().trim();
        // Every share branch calls upData first, so the position is posted even if the user later
        // cancels the share.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Request code 1 links this launch to the matching case in onActivityResult. tid
                // tells the edit screen which template it is editing.
                Intent intent = new Intent(this,NetEditActivity.class);
                intent.putExtra("tid",tid);
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_send:
                sendContent = tvSmsContent.getText().toString().trim();
                share(SHARE_MEDIA.SINA, shareContent);
                isSinLangShare = true;
                break;

            case R.id.tv_xinlang://新浪微博
                upData();
                new ShareAction(NetHelpActivity.this).setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(umShareListener)
                        .withText(shareContent)
                        .withMedia(image)
                        .share();

                break;
            case R.id.tv_weixin1://朋友圈
                upData();
                new ShareAction(NetHelpActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener)
                        .withTitle(shareContent)
                        .withText(shareContent)
                        .withMedia(image)
                        .share();
                break;
            case R.id.tv_qq://qq空间
                upData();
                // QQ and Qzone use the bare text as the title and only the address phrase as the
                // body. The body is an empty string before the first fix.
                new ShareAction(NetHelpActivity.this).setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(umShareListener)
                        .withText(TextUtils.isEmpty(addrss) ? "" : "我的具体位置："+addrss)
                        .withTitle(shareContent1)
                        .withMedia(image)
                        .share();
                break;
            case R.id.tv_qqq://qq
                upData();
                new ShareAction(NetHelpActivity.this).setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(umShareListener)
                        .withText(TextUtils.isEmpty(addrss) ? "" : "我的具体位置："+addrss)
                        .withTitle(shareContent1)
                        .withMedia(image)
                        .share();
                break;
            case R.id.tv_weixin://微信
                upData();
                new ShareAction(NetHelpActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener)
                        .withTitle(shareContent)
                        .withText(shareContent)
                        .withMedia(image)
                        .share();
                break;
            default:
                break;
        }
    }


    /**
     * Shows a toast naming the platform for success, error or cancel. WEIXIN_FAVORITE gets a saved
     * message instead of a shared one.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

            if(platform.name().equals("WEIXIN_FAVORITE")){
                Toast.makeText(NetHelpActivity.this,platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(NetHelpActivity.this,platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(NetHelpActivity.this,platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(NetHelpActivity.this,platform + " 分享取消", Toast.LENGTH_SHORT).show();
        }
    };



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data)   ;
        // Forwarded to UMShareAPI so the sharing library can finish share flows that return to
        // this activity.
        UMShareAPI.get(NetHelpActivity.this).onActivityResult(requestCode, resultCode, data);
        Log.e("result","onActivityResult");
        // Only an OK result for request 1 replaces the help text, so a cancelled edit leaves it as
        // it was.
        if(resultCode == Activity.RESULT_OK){

            switch (requestCode){
                case 1:
                    String content = data.getStringExtra("content");
                    tvSmsContent.setText(content);
                    break;

            }

        }

    }

    /**
     * Posts uid, type Inter and city. On success it shows the template text and keeps its tid, and
     * both success and failure dismiss the loading dialog.
     */
    public void getDataFromServer() {
        PostParams params = new PostParams();
        params.put("uid", sharePrefrenceUtil.getUid());
        params.put("type", "Inter");
        params.put("city", sharePrefrenceUtil.getCity());

        HttpNetUtils.GetSmsData(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject obj) {

                SmsDataEntity smsDataEntity= GsonTools.getVo(obj.toString(),SmsDataEntity.class);

                tvSmsContent.setText(smsDataEntity.getData().getTemplet().getContent());

                // Only the first template seen is saved as the initial content. Later fetches find
                // the preference non-empty and leave it alone.
                if (TextUtils.isEmpty( sharePrefrenceUtil.getIsSmsFirstContent())){
                    sharePrefrenceUtil.setIsSmsFirstContent(smsDataEntity.getData().getTemplet().getContent());

                }

                tid=smsDataEntity.getData().getTemplet().getTid();

                loadingDialog.dismiss();
            }

            @Override
            public void doFailed() {
                loadingDialog.dismiss();
                ToastUtil.toast(NetHelpActivity.this, "服务器异常");
            }
        });

    }

    /**
     * Same ShareAction chain as the Sina branch of onClick, but without upData. In this file it is
     * called only from the iv_send case.
     */
    public   void  share(SHARE_MEDIA sharePlatform, String content){

        new ShareAction(this).setPlatform(sharePlatform)
                .setCallback(umShareListener)
                .withText(content)
                .withMedia(image)
                .share();
    }


    /**
     * Posts the position with type 4. A code 200 reply is only logged, other codes are ignored,
     * and a failed request shows a toast. The share does not wait for this request.
     */
    private  void upData(){
        PostParams params = new PostParams();
        params.put("uid", sharePrefrenceUtil.getUid());
        // lat and lng are 0.0 until the first fix.
        params.put("lat", Double.toString(lat));
        params.put("lng", Double.toString(lng));
        params.put("city", sharePrefrenceUtil.getCity());
        params.put("type", "4");
        HttpNetUtils.GetPostBDtel(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject obj) {
                if (obj != null) {
                    PostBDtelEntity postBDtel = GsonTools.getVo(obj.toString(), PostBDtelEntity.class);

                    if (postBDtel.getCode() == 200) {

                        Log.d("postBDtel", "网络求救 上传成功");

                    }
                }
            }

            @Override
            public void doFailed() {
                ToastUtil.toast(NetHelpActivity.this, "上传信息失败");
            }
        });



    }


    /**
     * Set by the location callback and read by upData.
     */
    double lng;
    double lat;
    private String addrss;
    /**
     * Requests one asynchronous location from the application. The fix fills addrss, lng and lat
     * and rewrites the help text.
     */
    private void startLocation() {
        final MainApplication application = (MainApplication) getApplication();
        BDLocationListener listener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // A null fix leaves addrss, lat, lng and the text unchanged.
                if (bdLocation == null) {
                    return;
                }

                if (bdLocation != null
                        && !TextUtils.isEmpty(bdLocation.getCity())) {

                    // The address is written to preferences and read back, so addrss holds
                    // whatever the preference returns.
                    sharePrefrenceUtil.setAddStr(bdLocation.getAddrStr());
                    addrss = sharePrefrenceUtil.getAddStr();
                    lat = bdLocation.getLatitude();
                    lng = bdLocation.getLongitude();

                }else{
                    sharePrefrenceUtil.setAddStr(bdLocation.getAddrStr());
                    addrss = sharePrefrenceUtil.getAddStr();
                    lat = bdLocation.getLatitude();
                    lng = bdLocation.getLongitude();

                }

                // A saved custom message takes precedence over the default text. Either way the
                // whole view text is replaced and the address appended.
                if (!TextUtils.isEmpty( sharePrefrenceUtil.getSosContent())){
                    tvSmsContent.setText(sharePrefrenceUtil.getSosContent()+" 我的具体位置是:"+addrss);

                }else{
                    tvSmsContent.setText("我现在遭遇紧急情况，急需救援，请帮我报警，我的具体位置是:"+addrss);

                }


            }
        };

        application.getAsyncLocation(listener);
    }

}
