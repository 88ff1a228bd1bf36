/*
 * Shows one water source's details, read only from the launching Intent. initView copies thirteen
 * string extras into the matching text views and sets the fixed title. doBusiness does nothing,
 * and nothing is fetched or changed afterwards.
 */
package com.app.fire.known.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.app.fire.BaseActivityL;
import com.app.fire.R;

public class WaterActivity extends BaseActivityL {
    @Bind(R.id.back)    ImageView back;
    @Bind(R.id.center_titile)   TextView center_titile;
    @Bind(R.id.tv_code)  TextView tv_code;//水源代码
    @Bind(R.id.tv_upordown)TextView tv_upordown;//水池/水井
    @Bind(R.id.tv_position)TextView tv_position;//位置
    @Bind(R.id.tv_gwxs)TextView tv_gwxs;//供水规模
    @Bind(R.id.tv_gwzj)TextView tv_gwzj;//供水直径
    @Bind(R.id.tv_gwyl)TextView tv_gwyl;//供水压力
    @Bind(R.id.tv_gsdw)TextView tv_gsdw;//归属单位
    @Bind(R.id.tv_fzr)TextView tv_fzr;//负责人
    @Bind(R.id.tv_tel)TextView  tv_tel;//联系电话
    @Bind(R.id.tv_azrq)TextView tv_azrq;//安装日期
    @Bind(R.id.tv_bgrq)TextView tv_bgrq;//保固期
    @Bind(R.id.tv_zxrq)TextView tv_zxrq;//最新检测日期
    @Bind(R.id.tv_mark)TextView tv_mark;//备注
    @Override
    protected int setLayoutResID() {
        return R.layout.acitivity_water;
    }

    @Override
    public void initView() {
        // getStringExtra returns null for an absent key, and TextView.setText(null) shows empty
        // text, so a caller may leave out any key.
        Intent in=getIntent();
        tv_code.setText(in.getStringExtra("code"));//水源代码
        tv_upordown.setText(in.getStringExtra("upordown"));//水池/水井
         tv_position.setText(in.getStringExtra("position"));//位置
        tv_gwxs.setText(in.getStringExtra("gwxs"));//供水规模
        // The diameter view reads the key "gwzx", not "gwzj", so callers must put that value under
        // "gwzx".
        tv_gwzj.setText(in.getStringExtra("gwzx"));//供水直径
        tv_gwyl.setText(in.getStringExtra("gwyl"));//供水压力
        tv_gsdw.setText(in.getStringExtra("gsdw"));//归属单位
        tv_fzr.setText(in.getStringExtra("fzr"));//负责人
        tv_tel.setText(in.getStringExtra("tel"));//联系电话
        tv_azrq.setText(in.getStringExtra("azrq"));//安装日期
       tv_bgrq.setText(in.getStringExtra("bgrq"));//保固期
        tv_zxrq.setText(in.getStringExtra("zxrq"));//最新检测日期
        tv_mark.setText(in.getStringExtra("mark"));//备注
        center_titile.setText("水源信息查询");

    }

    @Override
    protected void doBusiness() {

    }
    /**
     * Closes the screen when given the back view; any other id is ignored.
     */
    public void onClick(View view){
        switch(view.getId()){
            case R.id.back:
                finish();
                break;
        }

    }
}
