/*
 * Shows a one-page team ranking. initView requests the first 15 rows of type 1 for the stored user
 * and city. A reply that is a List replaces datas and installs a new FanghuoAdapter, which reads
 * datas on each bind. Rows show a name, the getSteps value and either one of six rank icons or a
 * number. Any other reply leaves the current list in place, and the loading indicator closes
 * either way.
 */
package com.app.fire.known.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.fire.BaseFragment;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.known.model.PaihangModel;
import com.app.fire.known.request.RequestManage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支队
 */
public class TeamDayFragment extends BaseFragment implements View.OnClickListener{

    private RecyclerView recyclerView;
    private FanghuoAdapter adapter;
    private MainApplication application;
    private String cityName;
    private List<PaihangModel> datas = new ArrayList<>();
    private SharePrefrenceUtil sharePrefrenceUtil;

    @Override
    protected void initView() {
        cityName = ((MainApplication)getActivity().getApplication()).getName();
        sharePrefrenceUtil = new SharePrefrenceUtil(getActivity());
        recyclerView = (RecyclerView)findViewGroupById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        initData(1);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_team_day;
    }

    /**
     * Fetches page 1 with 15 rows for the given type and a blank date. The handler runs on the
     * calling thread's looper and updates views, so call this from the main thread.
     */
    public void initData(final int type) {

        showLoading();
        Map<String,String> map = new HashMap<>();
        map.put("uid",sharePrefrenceUtil.getUid());
        map.put("pageSize","15");
        map.put("pageNumber","1");
        map.put("date","");
        map.put("type",type+"");
        map.put("city",sharePrefrenceUtil.getCity());
        RequestManage.getInstance(context.getApplicationContext()).teamPaiming(map, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                dismissLoading();
                if (msg.what == 0 && msg.obj != null) {
                    if (msg.obj instanceof List) {
                        // Only the outer List type is checked. Elements are cast to PaihangModel
                        // when bound, so a reply holding other types fails in onBindViewHolder.
                        datas = (List<PaihangModel>) msg.obj;
                        adapter = new FanghuoAdapter();
                        recyclerView.setAdapter(adapter);
                    }

                }
                super.handleMessage(msg);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.textview:
                break;
        }
    }

    protected class FanghuoAdapter extends RecyclerView.Adapter<FanghuoAdapter.MViewHolder>{

        /**
         * Icons for positions 0 to 5; position 0 uses icon65 and position 5 uses num6.
         */
        private int[] drawables = {R.drawable.icon65,R.drawable.icon66,R.drawable.icon67,R.drawable.num4,R.drawable.num5,R.drawable.num6};

        @Override
        public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.recycleview_item_team_day, parent, false);
            final MViewHolder viewHolder = new MViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(MViewHolder holder, final int position) {
            holder.nameTV.setText(datas.get(position).getO_name());
            holder.bushuTV.setText(datas.get(position).getSteps());
            // Positions 0 to 5 show their icon; from 6 on, the text is position + 1, so position 6
            // reads 7. Each branch sets both views' visibility because holders are reused across
            // rows.
            if(position < drawables.length){
                holder.imageView.setImageResource(drawables[position]);
                holder.leftTV.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.VISIBLE);
            }else{
                holder.imageView.setVisibility(View.GONE);
                holder.leftTV.setVisibility(View.VISIBLE);
                holder.leftTV.setText((position+1)+"");
            }
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        public class MViewHolder extends RecyclerView.ViewHolder {
            TextView nameTV,bushuTV,leftTV;
            ImageView imageView;

            public MViewHolder(View itemView) {
                super(itemView);
                nameTV = (TextView)itemView.findViewById(R.id.name_tv);
                bushuTV = (TextView)itemView.findViewById(R.id.bushu_tv);
                leftTV = (TextView)itemView.findViewById(R.id.left_tv);
                imageView = (ImageView)itemView.findViewById(R.id.left_icon);
            }
        }


    }
}
