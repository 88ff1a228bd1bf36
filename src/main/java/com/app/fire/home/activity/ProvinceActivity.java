/*
 * Lets the user pick a province and then moves on to the city screen. doBusiness shows the loading
 * dialog and requests the province data. The response handler saves the province list, city map
 * and area map in preferences, parses the list into entities and shows it through ProvinceAdapter.
 * Tapping a row opens CityActivity with that province's id, saves its name and closes this screen.
 * initView has to run before doBusiness, which uses the dialog and preferences initView creates.
 */
package com.app.fire.home.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.fire.BaseActivityL;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.adapter.ProvinceAdapter;
import com.app.fire.home.model.ProvinceEntity;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.home.widget.LoadingDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProvinceActivity extends BaseActivityL {

    @Bind(R.id.tv_back)
    TextView tvLeft;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_myProvince)
    TextView tvProvice;

    @Bind(R.id.list)
    ListView listView;
    private ProvinceAdapter adapter;
    /**
     * Null until the response arrives. The item listener indexes it by row position, and the
     * adapter is built on the same list.
     */
    private List<ProvinceEntity.ProvinceListEntity> entities;

    private LoadingDialog loadingDialog;
    private SharePrefrenceUtil sharePrefrenceUtil;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_province;
    }

    @Override
    protected void doBusiness() {
        application = ((MainApplication) getApplication());
        value = application.getName();

        loadingDialog.show();
        getProvince();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // skip receives the target activity and the tapped province's id. The province
                // name is saved as the user's choice before the screen closes.
                skip(CityActivity.class, entities.get(position).getId());
                sharePrefrenceUtil.setMyProvice(entities.get(position).getName());
                view.setBackgroundResource(R.color.white_small);
                finish();
            }
        });
    }

    private MainApplication application;
    private String value;


    @Override
    public void initView() {
        tvLeft.setVisibility(View.VISIBLE);
        tvRight.setText("");
        tvRight.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.GONE);
        loadingDialog = new LoadingDialog(this, true);
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        // Shows the province saved by an earlier pick.
        tvProvice.setText(sharePrefrenceUtil.getMyProvice());

    }


    @OnClick({R.id.tv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    public void getProvince() {
        PostParams params = new PostParams();
        // Only the city preference is sent with the request.
        params.put("city", sharePrefrenceUtil.getCity());

        HttpNetUtils.GetProvince(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject obj) {
                String aa = null;
                String bb = null;
                String cc = null;

                try {
                    // Wraps the province array back into an object under a provinceList key so
                    // GsonTools can parse it as ProvinceEntity. For example, an array [a,b]
                    // becomes {"provinceList":[a,b]}.
                    aa = "{" + "\"provinceList\"" + ":" + obj.getJSONObject("data").getJSONArray("provinceList").toString() + "}";
                    bb = obj.getJSONObject("data").getJSONObject("cityMap").toString();
                    cc = obj.getJSONObject("data").getJSONObject("areaMap").toString();


                } catch (JSONException e) {
                    // A missing data, provinceList, cityMap or areaMap key stops processing before
                    // anything is saved. The preferences keep their earlier values and the list
                    // shows nothing.
                    e.printStackTrace();
                    loadingDialog.dismiss();
                    return;
                }
                // The three JSON texts are saved as strings in preferences.
                sharePrefrenceUtil.setProvice(aa);
                sharePrefrenceUtil.setCityMap(bb);
                sharePrefrenceUtil.setAreaMap(cc);

                ProvinceEntity provinceEntity = GsonTools.getVo(aa, ProvinceEntity.class);
                entities = provinceEntity.getProvinceList();

                adapter = new ProvinceAdapter(ProvinceActivity.this, entities);
                listView.setAdapter(adapter);

                loadingDialog.dismiss();
            }

            @Override
            public void doFailed() {
                // A failed request only dismisses the dialog, so the list stays empty.
                loadingDialog.dismiss();
            }
        });

    }





}
