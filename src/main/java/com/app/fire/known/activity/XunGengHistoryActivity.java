/*
 * Fetches the current user's patrol records and lists them, one row per record, each opening a
 * detail screen. doBusiness sets up the title and preference helper, then getlist posts the user
 * id to the list endpoint. The response callback copies each record into a fresh bean list and
 * hands it to HistoryAdapter. Tapping a row packs that record's fields into Intent extras for
 * XunGengDetailsActivity.
 */
package com.app.fire.known.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.fire.BaseActivityL;
import com.app.fire.R;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.TimeUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.model.XunGenHistoryModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 巡更信息
 */
public class XunGengHistoryActivity extends BaseActivityL {
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tv_title;
    /**
     * Created in doBusiness; getlist reads the uid from it, so getlist must not run before
     * doBusiness.
     */
    private SharePrefrenceUtil sharePrefrenceUtil;
    /**
     * Replaced with a new list on every successful response rather than appended to, so a repeated
     * getlist shows only the latest records.
     */
    private List<XunGenHistoryModel.DataBean.CheckCoAndPartListBean> listBeen;
    private HistoryAdapter adapter;

    @Override
    protected int setLayoutResID() {
        return R.layout.acitivity_work_list;
    }

    @Override
    protected void doBusiness() {
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        ivBack.setVisibility(View.VISIBLE);
        tv_title.setText("巡检上传信息");
        getlist();
    }

    /**
     * The request runs through HttpNetUtils.XUNGENG_LIST, and the result lands in getResp or
     * doFailed on the RespListener.
     */
    public void getlist() {
        PostParams params = new PostParams();
        params.put("uid", sharePrefrenceUtil.getUid());
        // The city parameter is a fixed string, so every request asks for the same city whatever
        // the user's location.
        params.put("city", "taiyuan");
        HttpNetUtils.XUNGENG_LIST(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject msg) {
                // A null response is ignored, leaving the list as it was.
                if (msg != null) {
                    XunGenHistoryModel xunGenHistoryModel = GsonTools.getVo(msg.toString(), XunGenHistoryModel.class);
                    listBeen=new ArrayList<>();
                    // Records are shown only when the response code is 200; any other code leaves
                    // the ListView unchanged. If the record list is empty, the loop body never
                    // runs and no adapter is set.
                    if (xunGenHistoryModel.getCode() == 200) {
                        for (int i = 0; i < xunGenHistoryModel.getData().getCheckCoAndPartList().size(); i++) {
                            // Copies six fields from each parsed record into a new bean; only
                            // these six are available to the row and the detail screen.
                            XunGenHistoryModel.DataBean.CheckCoAndPartListBean bean=new XunGenHistoryModel.DataBean.CheckCoAndPartListBean();
                            bean.setCname(xunGenHistoryModel.getData().getCheckCoAndPartList().get(i).getCname());
                            bean.setCplace(xunGenHistoryModel.getData().getCheckCoAndPartList().get(i).getCplace());
                            bean.setCreated(xunGenHistoryModel.getData().getCheckCoAndPartList().get(i).getCreated());
                            bean.setDescribe(xunGenHistoryModel.getData().getCheckCoAndPartList().get(i).getDescribe());
                            bean.setPname(xunGenHistoryModel.getData().getCheckCoAndPartList().get(i).getPname());
                            bean.setPplace(xunGenHistoryModel.getData().getCheckCoAndPartList().get(i).getPplace());
                            listBeen.add(bean);
                            // A new adapter over the growing list is set after each added record.
                            // When the loop ends, the ListView shows every record in response
                            // order.
                            adapter = new HistoryAdapter(XunGengHistoryActivity.this, listBeen);
                            list.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            // On failure nothing is shown or retried; the list keeps its previous content.
            @Override
            public void doFailed() {
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Inner rather than static, so the row click handler can call the enclosing activity's
     * startActivity.
     */
    public class HistoryAdapter extends BaseAdapter {
        private Context mContext;
        private List<XunGenHistoryModel.DataBean.CheckCoAndPartListBean> entities;

        public HistoryAdapter(Context context, List<XunGenHistoryModel.DataBean.CheckCoAndPartListBean> entities) {
            this.mContext = context;
            this.entities = entities;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows, so getView is never asked for a position.
            return entities == null ? 0 : entities.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are inflated only when the ListView has no recycled view to offer. Otherwise
            // the ViewHolder stored in the view's tag is reused, so findViewById runs once per row
            // view.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_waterlist, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Final so the click listener below captures this position's record, not whatever the
            // recycled row shows later.
            final XunGenHistoryModel.DataBean.CheckCoAndPartListBean entity = entities.get(position);
            // created is a long timestamp shown as a date only, e.g. yyyy-MM-dd like 2020-03-05,
            // with the time of day dropped.
            holder.tv_xinshi.setText(TimeUtil.long2String(entity.getCreated(),"yyyy-MM-dd"));
            holder.tv_danwei.setText(entity.getCname());
            holder.tv_people.setText(entity.getDescribe());
            // The row layout has a phone field this list does not use, so it is hidden on every
            // bind.
            holder.tv_tel.setVisibility(View.GONE);
            // The listener is replaced on every bind, so a recycled row always opens the record it
            // currently displays.
            holder.ry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("cplace", entity.getCplace());
                    intent.putExtra("pplace", entity.getPplace());
                    intent.putExtra("describe", entity.getDescribe());
                    // The same date formatting as the row is applied, so the detail screen shows
                    // exactly the date seen in the list. pname is not passed.
                    intent.putExtra("created", TimeUtil.long2String(entity.getCreated(),"yyyy-MM-dd"));
                    intent.putExtra("cname", entity.getCname());
                    intent.setClass(mContext, XunGengDetailsActivity.class);
                    startActivity(intent);
                }
            });
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_danwei)
            TextView tv_danwei;
            @Bind(R.id.tv_xinshi)
            TextView tv_xinshi;
            @Bind(R.id.tv_people)
            TextView tv_people;
            @Bind(R.id.tv_tel)
            TextView tv_tel;
            @Bind(R.id.ry)
            RelativeLayout ry;

            public ViewHolder(View view) {
                // Fills the five fields above through the ViewHolder's ViewBinder; any missing id
                // throws here during getView.
                ButterKnife.bind(this, view);
            }
        }
    }
}
