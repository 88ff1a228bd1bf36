/*
 * Lists legal documents for the city stored in SharePrefrenceUtil, with a search box as the list's
 * header. initView loads every title with an empty keyword; a search posts the typed keyword to
 * the same GetFLWS request. The keyword of the request decides the adapter: empty shows
 * FLWSAdapter, anything else shows FlswsSearchAdapter, both given IMG_ROOT and the list. A reply
 * whose code is not 200, or a network failure, shows a toast and leaves the current list as it
 * was.
 */
package com.app.fire.known.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.fire.BaseActivity;
import com.app.fire.R;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.activity.recyclerview.IRecyclerView;
import com.app.fire.known.adapter.FLWSAdapter;
import com.app.fire.known.adapter.FlswsSearchAdapter;
import com.app.fire.known.model.FLWSModel;

import org.json.JSONObject;

/**
 * Legal documents of the user's city: all titles (FLWSAdapter), or, after a search in the header,
 * the matching documents with content and date (FlswsSearchAdapter). A row opens FlwsLoadActivity.
 */
public class FalvwenshuActivity extends BaseActivity {
    /**
     * Image base URL handed to both adapters.
     */
    private static final String IMG_ROOT = "https://images.example/img/";
    private IRecyclerView iRecyclerView;
    private EditText editText;
    private SharePrefrenceUtil sharePrefrenceUtil;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_falvfagui;
    }

    @Override
    protected void initView() {
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        ((TextView) findViewById(R.id.center_titile)).setText("法律文书");
        findViewById(R.id.back).setOnClickListener(this);
        iRecyclerView = (IRecyclerView) findViewById(R.id.iRecyclerView);
        iRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against the header container without attaching, then added once through
        // addHeaderView.
        View header = LayoutInflater.from(this).inflate(R.layout.header_flws_search, iRecyclerView.getHeaderContainer(), false);
        editText = (EditText) header.findViewById(R.id.editText);
        header.findViewById(R.id.sousuo).setOnClickListener(this);
        iRecyclerView.addHeaderView(header);
        // An empty keyword asks for all documents and selects the title-only adapter.
        getFlws("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sousuo:
                // Trimmed, so a keyword of only spaces counts as empty and is refused.
                String keyword = editText.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtil.toast(this, "请输入搜索内容");
                } else {
                    getFlws(keyword);
                }
                break;
        }
    }

    /**
     * keyword is final because the reply callback reads it to pick the adapter.
     */
    private void getFlws(final String keyword) {
        PostParams params = new PostParams();
        params.put("city", sharePrefrenceUtil.getCity());
        params.put("keyword", keyword);
        HttpNetUtils.GetFLWS(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject obj) {
                FLWSModel model = GsonTools.getVo(obj.toString(), FLWSModel.class);
                // A failed reply returns before any adapter is set, so the previous rows stay.
                if (model.getCode() != 200) {
                    ToastUtil.toast(FalvwenshuActivity.this, "获取数据失败");
                    return;
                }
                if (TextUtils.isEmpty(keyword)) {
                    iRecyclerView.setIAdapter(new FLWSAdapter(FalvwenshuActivity.this, model.getData().getFlwsList(), IMG_ROOT, iRecyclerView));
                } else {
                    // An empty result still sets a new adapter below, so earlier rows are cleared
                    // after the toast.
                    if (model.getData().getFlwsList().isEmpty()) {
                        ToastUtil.toast(FalvwenshuActivity.this, "没有相关文书");
                    }
                    iRecyclerView.setIAdapter(new FlswsSearchAdapter(FalvwenshuActivity.this, model.getData().getFlwsList(), IMG_ROOT, iRecyclerView));
                }
            }

            @Override
            public void doFailed() {
                ToastUtil.toast(FalvwenshuActivity.this, "获取数据失败");
            }
        });
    }
}
