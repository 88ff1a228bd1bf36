/*
 * Law and regulation list screen: initView reads the "catid" extra, and getfalv POSTs it with
 * Volley. The reply's items are copied into a new list and shown through CopListAdapter, and
 * tapping a row opens TYFLWebActivity with that item's detailid. A non-zero errcode and a network
 * failure each show a toast. The request queue is created on first use and stopped in onDestroy.
 */
package com.app.fire.known.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.app.fire.BaseActivityL;
import com.app.fire.R;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.known.model.ApiCatListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TYApiCatListActivity extends BaseActivityL {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.center_titile)
    TextView center_titile;

    private List<ApiCatListModel.DataBean> lists;
    private CopListAdapter adapter;
    private RequestQueue requestQueue;
    @Bind(R.id.list)
    ListView list;


    @Override
    protected int setLayoutResID() {
        return R.layout.activity_tyflfg;
    }

    @Override
    protected void doBusiness() {

    }

    @Override
    public void initView() {
        center_titile.setText("法律法规");
        Intent intent=getIntent();
        // getStringExtra gives null when the caller sent no catid, and that null goes into the
        // parameter map.
        String catid=intent.getStringExtra("catid");
        getfalv(catid);

    }

    public void getfalv(final String catid){
        StringRequest stringRequest2 = new StringRequest(Request.Method.POST, "https://www.fireapp.example/system/api/apicatlist.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {

                        ApiCatListModel entity=GsonTools.getVo(s,ApiCatListModel.class);
                        // errcode 0 is the only success case; each successful reply replaces the
                        // list rather than appending to it.
                        if (entity.getErrcode()==0){
                            lists=new ArrayList<>();
                            for (int i=0;i<entity.getData().size();i++)
                            {
                                // Only detailid, name, pubtime and summary are copied from each
                                // item into a fresh DataBean.
                                ApiCatListModel.DataBean mm=new ApiCatListModel.DataBean();
                                mm.setDetailid(entity.getData().get(i).getDetailid());
                                mm.setName(entity.getData().get(i).getName());
                                mm.setPubtime(entity.getData().get(i).getPubtime());
                                mm.setSummary(entity.getData().get(i).getSummary());
                                lists.add(mm);
                                adapter=new CopListAdapter(TYApiCatListActivity.this,lists);
                                list.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        }else {
                            ToastUtil.toast(TYApiCatListActivity.this, "亲，获取失败");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtil.toast(TYApiCatListActivity.this, "获取失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("catid",catid);
                return map;
            }
        };
        // One queue is reused across calls. Because it is created lazily, onDestroy checks it for
        // null.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(stringRequest2);
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue before super.onDestroy halts its dispatch for this screen.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Only the back id is handled; any other view id is ignored.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
        }
    }



    /**
     * It is an inner class so rows can start activities from the enclosing screen. It keeps a
     * reference to the list it was given.
     */
    public class CopListAdapter extends BaseAdapter {

        private Context mContext;
        private List<ApiCatListModel.DataBean> entities;

        public CopListAdapter(Context mContext, List<ApiCatListModel.DataBean> entities) {
            this.mContext = mContext;
            this.entities = entities;
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return entities == null ? 0 : entities.size();
        }

        @Override
        public Object getItem(int position) {
            // getView reads entities directly and never calls this, which always returns null.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Recycled rows reuse their ButterKnife-bound holder from the tag, so binding runs
            // once per inflated row.
            if (null == convertView) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ty_catlist, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // entity is final so the click listener below captures this row's item. The listener
            // is replaced on every call, so a recycled row never opens its previous item.
            final ApiCatListModel.DataBean entity = entities.get(position);

            holder.tv_1.setText(entity.getName());
            holder.tv_2.setText("摘要 :" + entity.getSummary());
            holder.tv_3.setText("发文时间 :" + entity.getPubtime());
            holder.ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("detailid", entity.getDetailid());
                    intent.setClass(TYApiCatListActivity.this, TYFLWebActivity.class);
                    startActivity(intent);
                }
            });
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.ly)
            LinearLayout ly;
            @Bind(R.id.tv_1)
            TextView tv_1;
            @Bind(R.id.tv_2)
            TextView tv_2;
            @Bind(R.id.tv_3)
            TextView tv_3;

            /**
             * ButterKnife.bind fills the four fields through the matching ViewBinder, so they are
             * set before getView uses them.
             */
            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }


    }
}
