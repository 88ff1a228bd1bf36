/*
 * Shows the entry screen for the 隐患 type, following the same flow as XunFragment but with its own
 * request and type label. initView fetches the user's role and area via HttpNetUtils.GET_YING. The
 * role message chooses between the fixed area grid and the single-area row. onClick turns the
 * tapped view into an area string, and getList opens XunAreaActivity with that area and the type
 * 隐患.
 */
package com.app.fire.known.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.fire.BaseFragment;
import com.app.fire.R;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.activity.XunAreaActivity;
import com.app.fire.known.model.XunGenAreasModel;

import org.json.JSONObject;

/**
 * @Description:    隐患
 */

public class YinFragment  extends BaseFragment implements View.OnClickListener {
    /**
     * These fields are filled by YinFragment$$ViewBinder.bind and nulled by unbind. Code touching
     * them has to run while the binding is in place.
     */
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.linear)
    LinearLayout linear;
    @Bind(R.id.ry)
    RelativeLayout ry;
    @Bind(R.id.tv_area)
    TextView tv_area;
    private SharePrefrenceUtil sharePrefrenceUtil;


    @Override
    protected void initView() {
        // The helper has to exist before getxun, which needs the stored uid for the request.
        sharePrefrenceUtil = new SharePrefrenceUtil(getActivity());
        getxun();
    }


    @Override
    protected int getContentViewLayoutID() {
        // The layout is shared with XunFragment, so both screens have identical ids. That lets
        // both generated binders look up the same views.
        return R.layout.fragment_xun;
    }


    public void getxun() {
        final PostParams params = new PostParams();
        params.put("city", "taiyuan");
        params.put("uid", sharePrefrenceUtil.getUid());
        // Differs from XunFragment only in the endpoint called. The response is parsed into the
        // same XunGenAreasModel.
        HttpNetUtils.GET_YING(getActivity(), params, new RespListener(getActivity()) {
            @Override
            public void doFailed() {

            }

            @Override
            public void getResp(JSONObject obj) {
                XunGenAreasModel xunGenAreasModel = GsonTools.getVo(obj.toString(), XunGenAreasModel.class);
                // Only code 200 changes the layout, and only when the message is 领导 (grid) or 大队
                // (single area row with the returned area). Code 300 shows a toast, and every
                // other code does nothing.
                if (xunGenAreasModel.getCode() == 200) {
                    if (xunGenAreasModel.getData().getMsg().equals("领导")) {
                        linear.setVisibility(View.VISIBLE);
                        ry.setVisibility(View.GONE);
                    } else if (xunGenAreasModel.getData().getMsg().equals("大队")) {
                        linear.setVisibility(View.GONE);
                        ry.setVisibility(View.VISIBLE);
                        tv_area.setText(xunGenAreasModel.getData().getArea());
                    }
                } else if (xunGenAreasModel.getCode() == 300) {
                    ToastUtil.toast(getActivity(), "没有权限");
                }
            }
        });
    }


    public void getList(String area) {
        Intent intent = new Intent();
        intent.putExtra("areas", area);
        // This type value is what separates this screen's requests from XunFragment's 巡检 in the
        // shared XunAreaActivity.
        intent.putExtra("type", "隐患");
        Log.e("type", "1");
        intent.setClass(getActivity(), XunAreaActivity.class);
        startActivity(intent);

    }


    @Override
    @OnClick({R.id.tv_xi, R.id.tv_wan, R.id.tv_jian, R.id.tv_jin, R.id.tv_yin, R.id.tv_xiao, R.id.tv_lou, R.id.tv_qing, R.id.tv_yang, R.id.tv_gu, R.id.tv_gao, R.id.tv_jing, R.id.tv_ming, R.id.tv_cheng,R.id.tv_area})
    public void onClick(View v) {
        switch (v.getId()) {
            // Example: tapping tv_jian calls getList("尖草坪区"), and XunAreaActivity then receives
            // areas=尖草坪区 and type=隐患.
            case R.id.tv_wan:
                getList("万柏林区");
                break;
            case R.id.tv_jian:
                getList("尖草坪区");
                break;
            case R.id.tv_jin:
                getList("晋源区");
                break;
            case R.id.tv_yin:
                getList("迎泽区");
                break;
            case R.id.tv_xiao:
                getList("小店区");
                break;
            case R.id.tv_lou:
                getList("娄烦县");
                break;
            case R.id.tv_qing:
                getList("清徐县");
                break;
            case R.id.tv_yang:
                getList("阳曲县");
                break;
            case R.id.tv_gu:
                getList("古交");
                break;
            case R.id.tv_gao:
                getList("高新区");
                break;
            case R.id.tv_jing:
                getList("经济区");
                break;
            case R.id.tv_ming:
                getList("民营");
                break;
            case R.id.tv_cheng:
                getList("城北");
                break;
            case R.id.tv_xi:
                getList("西山");
                break;
            // The area sent is the text tv_area shows at the moment of the click, normally the one
            // set by a 大队 response.
            case R.id.tv_area:
                getList(tv_area.getText().toString());
                break;
        }
    }
}
