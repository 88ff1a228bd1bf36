/*
 * Opens Umeng's share board for a page named by the "title" and "url" extras, with the app's
 * launcher icon as the image. The board offers Weibo, WeChat, WeChat Moments, QQ and Qzone. Every
 * outcome (success, error or cancel) closes the screen, with a toast for success and error only.
 * onActivityResult forwards results to UMShareAPI, which finishes shares that return through
 * another app.
 */
package com.app.fire.known.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import com.app.fire.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Shares the page given by the "title" and "url" extras: opens the share board
 * (Weibo, WeChat, Moments, QQ, Qzone) and closes when the share ends.
 */
public class ShareActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        // The launcher icon is decoded as a bitmap and used as the shared image; its title and
        // description are both the page title.
        UMImage image = new UMImage(this, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        image.setTitle(title);
        // The title also fills the share text below, so the page is described only by its title.
        image.setDescription(title);
        new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(umShareListener)
                .withTitle(title)
                .withText(title)
                .withTargetUrl(url)
                .withMedia(image)
                .open();
    }

    /**
     * A field initialiser runs before onCreate, so the listener exists when setCallback reads it.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(ShareActivity.this, " 分享成功", Toast.LENGTH_SHORT).show();
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ShareActivity.this, " 分享失败", Toast.LENGTH_SHORT).show();
            finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancelling closes the screen without a toast.
            finish();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this call UMShareAPI does not receive results from share platforms that report
        // back through onActivityResult.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
