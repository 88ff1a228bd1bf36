/*
 * Shows a list of car types, each with its count. doBusiness sets the title and calls
 * getZbbyzdType, which sends a request carrying only the city parameter. On code 200 it copies
 * each entry's type and num into listBeen and shows them through HistoryAdapter. The back icon
 * closes the screen. A failed request or any other code leaves the list empty with no message.
 */
package com.app.fire.known.activity;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.fire.BaseActivityL;
import com.app.fire.R;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.ArbitrarilyListView.FileBean;
import com.app.fire.known.ArbitrarilyListView.TreeListViewAdapter;
import com.app.fire.known.model.GetCarFeModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GetCarFeActicity extends BaseActivityL {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.center_titile)
    TextView center_titile;
    @Bind(R.id.id_tree)
    ListView mTree;
    private List<FileBean> mDatas2 = new ArrayList<>();
    private TreeListViewAdapter mAdapter;
    private HistoryAdapter adapter;
    /**
     * Holds only type and num for each entry, copied from the response.
     */
    private List<GetCarFeModel.DataBean.CarTypeNumListBean> listBeen;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_car_fe;
    }

    @Override
    protected void doBusiness() {
        center_titile.setText("未出警车辆");
        getZbbyzdType();
    }

    public void getZbbyzdType() {
        PostParams params = new PostParams();
        params.put("city", "taiyuan");
        HttpNetUtils.GET_CARFE(GetCarFeActicity.this, params, new RespListener(GetCarFeActicity.this) {
            @Override
            public void getResp(JSONObject obj) {
                if (obj != null) {
                    GetCarFeModel entity = GsonTools.getVo(obj.toString(), GetCarFeModel.class);
                    // Codes other than 200 are ignored without a message.
                    if (entity.getCode() == 200) {
                        listBeen = new ArrayList<>();
                        // With an empty list the body never runs, so no adapter is attached and
                        // the list stays blank.
                        for (int i = 0; i < entity.getData().getCarTypeNumList().size(); i++) {
                            GetCarFeModel.DataBean.CarTypeNumListBean car = new GetCarFeModel.DataBean.CarTypeNumListBean();
                            car.setType(entity.getData().getCarTypeNumList().get(i).getType());
                            car.setNum(entity.getData().getCarTypeNumList().get(i).getNum());
                            listBeen.add(car);
                            adapter = new HistoryAdapter(GetCarFeActicity.this, listBeen);
                            mTree.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            // A failed request leaves the screen as it is and shows nothing.
            @Override
            public void doFailed() {

            }
        });
    }

    /**
     * Only the back icon is bound, so the switch has a single case.
     */
    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    public class HistoryAdapter extends BaseAdapter {
        private List<GetCarFeModel.DataBean.CarTypeNumListBean> entities;
        private Context mContext;

        /**
         * Keeps the caller's list by reference and reads it by row index.
         */
        public HistoryAdapter(Context mContext, List<GetCarFeModel.DataBean.CarTypeNumListBean> entities) {
            super();
            this.mContext = mContext;
            this.entities = entities;
        }

        @Override
        public int getCount() {
            return entities == null ? 0 : entities.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Taken from the new row or from a recycled row's tag before the labels are filled.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_carfen, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final GetCarFeModel.DataBean.CarTypeNumListBean entitiy = entities.get(position);
            Log.e("type",entitiy.getType()+"");
            holder.tv_name.setText(entitiy.getType());
            // For num 3 the label reads 共3辆车; num is placed into the text as is.
            holder.tv_carwei.setText("共" + entitiy.getNum() + "辆车");
            return convertView;
        }

        /**
         * Holds the two labels of one row, bound once when the row is first inflated.
         */
        class ViewHolder {
            @Bind(R.id.tv_name)
            TextView tv_name;
            @Bind(R.id.tv_carwei)
            TextView tv_carwei;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);

            }
        }
    }
}
