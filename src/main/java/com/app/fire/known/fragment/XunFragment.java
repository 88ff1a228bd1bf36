/*
 * Shows the entry screen for the 巡检 type and sends a chosen area on to XunAreaActivity. initView
 * sends the fixed city and the stored user id through HttpNetUtils.GET_XUN. The response code and
 * role message then decide which view is visible: the grid of fixed areas (linear) or the
 * single-area row (ry), whose text comes from the response. Clicks wired by the generated
 * ViewBinder arrive in onClick, which maps the view id to an area string and calls getList.
 * getList starts XunAreaActivity with that area.
 */
package com.app.fire.known.fragment;

import android.content.Intent;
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
import com.app.fire.known.model.XgByRegionModel;
import com.app.fire.known.model.XunGenAreasModel;

import java.util.List;

import org.json.JSONObject;

/**
 * @Description:    巡检
 */
public class XunFragment extends BaseFragment  {
    /**
     * These four fields are injected by XunFragment$$ViewBinder.bind and set back to null by its
     * unbind, so they are only usable between those two calls.
     */
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.linear)
    LinearLayout linear;
    @Bind(R.id.ry)
    RelativeLayout ry;
    @Bind(R.id.tv_area)
    TextView tv_area;
    private List<XgByRegionModel.DataBean.CopListBean> lists;
    private String areas;
    private SharePrefrenceUtil sharePrefrenceUtil;


    @Override
    protected void initView() {
        // The helper must be created before getxun runs, because getxun reads the uid from it.
        sharePrefrenceUtil = new SharePrefrenceUtil(getActivity());
        getxun();

    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_xun;
    }


    public void getxun(){
        final PostParams params=new PostParams();
        // The city value never changes here; only the uid differs from user to user.
        params.put("city","taiyuan");
        params.put("uid",sharePrefrenceUtil.getUid());
        HttpNetUtils.GET_XUN(getActivity(),params,new RespListener(getActivity()){
            @Override
            public void doFailed() {
                
            }

            @Override
            public void getResp(JSONObject obj) {
  // Gson maps the raw JSON into XunGenAreasModel. A code other than 200 or 300 falls through and
  // changes nothing on screen.
  XunGenAreasModel xunGenAreasModel=GsonTools.getVo(obj.toString(),XunGenAreasModel.class);
                if (xunGenAreasModel.getCode() == 200) {
                    // With code 200, the data message picks the layout. 领导 shows the full area
                    // grid. 大队 shows only the single-area row, filled with the returned area. Any
                    // other message leaves both views as the layout set them.
                    if (xunGenAreasModel.getData().getMsg().equals("领导")){
                        linear.setVisibility(View.VISIBLE);
                        ry.setVisibility(View.GONE);
                    }
                    else if (xunGenAreasModel.getData().getMsg().equals("大队")){
                        linear.setVisibility(View.GONE);
                        ry.setVisibility(View.VISIBLE);
                        tv_area.setText(xunGenAreasModel.getData().getArea());
                    }
                }
                else if (xunGenAreasModel.getCode() == 300) {
                    ToastUtil.toast(getActivity(),"没有权限");
                }
            }
        });
    }



  /**
   * Builds an explicit intent for XunAreaActivity carrying the area under areas and the fixed type
   * 巡检. YinFragment opens the same activity but sends 隐患 as the type.
   */
  public void getList(String area) {
        Intent intent=new Intent();
        intent.putExtra("areas",area);
        intent.putExtra("type","巡检");
        intent.setClass(getActivity(),XunAreaActivity.class);
        startActivity(intent);
    }


    /**
     * One handler serves all fifteen ids, and each id has its own case. An id added to the list
     * without a matching case would be ignored.
     */
    @OnClick({R.id.tv_xi, R.id.tv_wan, R.id.tv_jian, R.id.tv_jin, R.id.tv_yin, R.id.tv_xiao, R.id.tv_lou, R.id.tv_qing, R.id.tv_yang, R.id.tv_gu, R.id.tv_gao, R.id.tv_jing, R.id.tv_ming, R.id.tv_cheng,R.id.tv_area})
    public void onClick(View v) {
        switch (v.getId()) {
            // Example: tapping tv_wan calls getList("万柏林区"), so XunAreaActivity receives
            // areas=万柏林区 and type=巡检.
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
            // tv_area sends whatever text it currently shows. That is the area from the last 大队
            // response, or the layout's own text if no such response has arrived.
            case R.id.tv_area:
                getList(tv_area.getText().toString());
                break;
        }
    }

}
