/*
 * Mobile office menu screen that shows the back button and title and opens a different screen for
 * each button. Clicks reach onClick through the binder, and onClick switches on the view id. The
 * three duty buttons all open ZhibanByNameActivity and differ only in the type extra they pass.
 */
package com.app.fire.known.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.fire.BaseActivityL;
import com.app.fire.R;

public class YidongBanGongAcitivity extends BaseActivityL {

    /**
     * Filled by the ButterKnife binder. initView dereferences both fields, so binding must have
     * run before it.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Override
    protected int setLayoutResID() {
        return R.layout.acitivity_yidongbangong;
    }

    /**
     * Left empty, so this screen loads no data of its own.
     */
    @Override
    protected void doBusiness() {

    }

    @Override
    public void initView() {
        ivBack.setVisibility(View.VISIBLE);
        tv_title.setText("移动办公");
    }

    /**
     * This id list must match the ids wired in the binder. An id handled in the switch but not
     * bound never reaches onClick.
     */
    @OnClick({R.id.iv_back,R.id.bt_qingjia,R.id.bt_shenbi,R.id.tv_paifa,R.id.tv_daiban,R.id.tv_dadui,R.id.tv_zhongdui,R.id.tv_zhidui})
    public void onClick(View view) {
        switch (view.getId()) {
            case  R.id.iv_back:
                finish();
                break;
            case R.id.bt_qingjia:
                startActivity(new Intent(YidongBanGongAcitivity.this,QingjiaHistoryAcitivity.class));
                break;
            case R.id.bt_shenbi:
                startActivity(new Intent(YidongBanGongAcitivity.this,ShenpiHistoryAcitivity.class));
                break;
            case R.id.tv_paifa:
                startActivity(new Intent(YidongBanGongAcitivity.this,DoDistributedAcitivity.class));
                break;
            case R.id.tv_daiban:
                startActivity(new Intent(YidongBanGongAcitivity.this,DistributedListAcitivity.class));
                break;
            // The type extra carries the duty level that ZhibanByNameActivity receives. The same
            // pattern repeats for the other two levels.
            case R.id.tv_dadui:
                Intent intent1 = new Intent();
                intent1.putExtra("type","大队");
                intent1.setClass(YidongBanGongAcitivity.this,ZhibanByNameActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_zhongdui:
                Intent intent2 = new Intent();
                intent2.putExtra("type","中队");
                intent2.setClass(YidongBanGongAcitivity.this,ZhibanByNameActivity.class);
                startActivity(intent2);
                break;
            case R.id.tv_zhidui:
                Intent intent = new Intent();
                intent.putExtra("type","支队");
                intent.setClass(YidongBanGongAcitivity.this,ZhibanByNameActivity.class);
                startActivity(intent);
                break;
        }
    }
}
