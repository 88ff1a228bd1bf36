/*
 * Shows a no-title dialog for one organisation. The constructor fills the code text, keeps the
 * wushui argument as the organisation id and requests that organisation's vehicles at once. The
 * response fills a ListView through the inner HistoryAdapter, whose row views ButterKnife binds
 * through ViewHolder. show() attaches the inflated view v as the window content and narrows the
 * window.
 */
package com.app.fire.known.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.fire.R;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.model.OrgCarsNumberModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 消防情况点击出警中  详情
 */

public class AllOrgDialog implements View.OnClickListener {


    private String oid;
    private TextView tv1;
    private TextView tv2;
    private ListView listView;
    private HistoryAdapter adapter;
    /**
     * Rebuilt on each successful response; it holds copies of each vehicle's number and type.
     */
    private List<OrgCarsNumberModel.DataBean.AllcarBean> lists;

    private double lng;
    private double lat;
    private double mlng;
    private double mlat;

    private Dialog mDialog;
    View v;
    private SharePrefrenceUtil sharePrefrenceUtil;
    private Activity context;


    public AllOrgDialog(final Activity context, String lng, String lat, String code, String wushui, String address, String ture,String yali) {
        this.context = context;
        v = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.dialog_all_org, null);
        mDialog = new AlertDialog.Builder(context).create();
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sharePrefrenceUtil = new SharePrefrenceUtil(context);
        mDialog.setCanceledOnTouchOutside(true);
        tv1 = (TextView) v.findViewById(R.id.tv1);
        tv2 = (TextView) v.findViewById(R.id.tv2);
        listView = (ListView) v.findViewById(R.id.list);
        tv1.setText(code);
        // The wushui argument becomes the oid sent with the vehicle request in getcar().
        oid = wushui;
        Log.e("caroid", oid);
        //消防车辆
        getcar();

    }

    /**
     * Sends city and oid to the organisation lookup. On a response the JSON is mapped to
     * OrgCarsNumberModel, and if it has a data object, each vehicle's number and type is copied
     * into a new list shown by a new HistoryAdapter.
     */
    public void getcar() {
        PostParams params = new PostParams();
        params.put("city", "taiyuan");
        params.put("oid", oid);

        HttpNetUtils.GET_ALL_ORG_ByID(context, params, new RespListener(context) {

            @Override
            public void getResp(JSONObject obj) {
                OrgCarsNumberModel model = GsonTools.getVo(obj.toString(), OrgCarsNumberModel.class);
                // A missing model or data object is skipped before toString() is called.
                if (model != null && model.getData() != null && !TextUtils.isEmpty(model.getData().toString())) {
                    // tv2 changes to the dispatched text only when at least one vehicle is
                    // present; an empty list leaves tv2 as the layout set it.
                    if (model.getData().getAllcar().size() != 0) {
                        tv2.setText("已出警");
                    }
                    // A new list per response means a repeated call replaces the shown rows rather
                    // than adding to them.
                    lists = new ArrayList<>();
                    for (int i = 0; i < model.getData().getAllcar().size(); i++) {
                        OrgCarsNumberModel.DataBean.AllcarBean bean = new OrgCarsNumberModel.DataBean.AllcarBean();
                        bean.setNumber(model.getData().getAllcar().get(i).getNumber());
                        bean.setType(model.getData().getAllcar().get(i).getType());
                        lists.add(bean);

                        adapter = new HistoryAdapter(context, lists);
                        listView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }

                }

            }

            // Failures are ignored, so the list stays empty and tv2 is unchanged.
            @Override
            public void doFailed() {

            }
        });
    }


    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * Content and width are set after show(), on the window the dialog already has. Width is the
     * display width minus 130 pixels, e.g. 1080 gives 950; height is left as it was.
     */
    @SuppressWarnings("deprecation")
    public void show() {
        mDialog.show();
        mDialog.getWindow().setContentView(v);
        WindowManager windowManager = context.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = display.getWidth() - 130;
        mDialog.getWindow().setAttributes(lp);

    }

    /**
     * Closes the dialog when this object is used as a click listener.
     */
    @Override
    public void onClick(View v) {
        dismiss();

    }

    /**
     * Lists vehicles with the type in tv1 and a count label in tv2; a null list counts as zero
     * rows.
     */
    public class HistoryAdapter extends BaseAdapter {

        private List<OrgCarsNumberModel.DataBean.AllcarBean> entities;
        private Context mContext;

        public HistoryAdapter(Context mContext, List<OrgCarsNumberModel.DataBean.AllcarBean> entities) {
            this.mContext = mContext;
            this.entities = entities;
        }

        @Override
        public int getCount() {
            return null == entities ? 0 : entities.size();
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
            // A row is inflated only when no recycled view is passed in, and its ViewHolder is
            // kept in the view's tag, so a reused convertView skips both inflation and view
            // lookup.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_allorg, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            OrgCarsNumberModel.DataBean.AllcarBean entity = entities.get(position);

            holder.tv1.setText(entity.getType());
            // The count follows the label text, e.g. number 3 shows the label and then 3.
            holder.tv2.setText("出警车辆 :" + entity.getNumber());
            return convertView;

        }

        /**
         * The fields are filled by ButterKnife.bind in the constructor, through the matching
         * ViewBinder class.
         */
        class ViewHolder {
            @Bind(R.id.tv1)
            TextView tv1;
            @Bind(R.id.tv2)
            TextView tv2;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }
    }
}
