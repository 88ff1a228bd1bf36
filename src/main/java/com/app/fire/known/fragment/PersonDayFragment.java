/*
 * Shows a one-page ranking of people. On start it requests the first 15 rows of type 1 for the
 * stored user and city, then shows the signed-in user's name, the user's own rank and the list.
 * Each successful reply replaces the shared datas list and installs a fresh FanghuoAdapter, which
 * reads datas directly instead of keeping its own copy. The sid from that reply is kept in a field
 * and later sent by pk, so a challenge made before any reply sends the field's initial value.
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
import android.widget.Toast;

import com.app.fire.BaseFragment;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.known.model.PersonPaihangModel;
import com.app.fire.known.request.RequestManage;
import com.app.fire.person.user.User;
import com.app.fire.person.utils.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人
 */
public class PersonDayFragment extends BaseFragment implements View.OnClickListener{

    private RecyclerView recyclerView;
    private FanghuoAdapter adapter;
    private String cityName;
    private List<PersonPaihangModel.PageBean.ListBean> datas = new ArrayList<>();
    private TextView nameTV,paimingTV;
    private SharePrefrenceUtil sharePrefrenceUtil;
    /**
     * Replaced on each successful ranking reply and read by pk when a challenge is sent.
     */
    private String sid = "";

    @Override
    protected void initView() {
        cityName = ((MainApplication)getActivity().getApplication()).getName();
        sharePrefrenceUtil = new SharePrefrenceUtil(getActivity());
        nameTV = (TextView) findViewById(R.id.name_tv);
        paimingTV = (TextView) findViewById(R.id.paiming_tv);
        recyclerView = (RecyclerView)findViewGroupById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        initData(1);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_person_day;
    }

    /**
     * Fetches page 1 with 15 rows for the given type, with a blank date. The loading indicator is
     * dismissed first thing in the reply handler, so it closes whatever the reply holds; a reply
     * that is not a PersonPaihangModel leaves the current list unchanged.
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
        // The handler runs on the looper of the thread that calls initData and it updates views,
        // so initData must be called from the main thread.
        RequestManage.getInstance(context.getApplicationContext()).personPaiming(map, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                dismissLoading();
                if (msg.what == 0 && msg.obj != null) {
                    if (msg.obj instanceof PersonPaihangModel) {
                        PersonPaihangModel model = (PersonPaihangModel)msg.obj;
                        sid = model.getSid();
                        // The name comes from the User stored under "user_info", not from the
                        // reply; if none is stored the name view is cleared.
                        User mUser = (User)SharePreferenceUtils.getObject(MainApplication.getInstance(), "user_info");
                        nameTV.setText(mUser != null ? mUser.u_real_name : "");
                        // Shows the caller's own position from getMysort; for example, a mysort of
                        // 12 gives "第 12 名".
                        paimingTV.setText("第 "+model.getMysort()+" 名");
                        // The adapter reads this field on every bind, so replacing it and then
                        // setting a new adapter is what redraws the list.
                        datas = model.getPage().getList();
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
         * Icons for the first six positions, indexed by adapter position: position 0 uses icon65
         * and position 5 uses num6.
         */
        private int[] drawables = {R.drawable.icon65,R.drawable.icon66,R.drawable.icon67,R.drawable.num4,R.drawable.num5,R.drawable.num6};

        @Override
        public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.recycleview_item_person_day, parent, false);
            final MViewHolder viewHolder = new MViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(MViewHolder holder, final int position) {
            holder.nameTV.setText(datas.get(position).getU_real_name());
            holder.bushuTV.setText(datas.get(position).getReal());
            // Positions 0 to 5 show their icon; for example, position 2 shows icon67. Both views'
            // visibility is set in each branch because holders are reused across rows. From
            // position 6 on, the number shown is position + 1, so position 6 reads 7.
            if(position < drawables.length){
                holder.leftTV.setVisibility(View.GONE);
                holder.imageView.setImageResource(drawables[position]);
                holder.imageView.setVisibility(View.VISIBLE);
            }else{
                // ranks beyond the icon set are shown as plain numbers
                holder.imageView.setVisibility(View.GONE);
                holder.leftTV.setVisibility(View.VISIBLE);
                holder.leftTV.setText((position+1)+"");
            }

            // A new listener is attached on every bind, so a reused holder challenges the row it
            // now shows rather than its previous one.
            holder.pkView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    pk(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        public class MViewHolder extends RecyclerView.ViewHolder {
            TextView nameTV,bushuTV,leftTV;
            ImageView imageView;
            View pkView;

            public MViewHolder(View itemView) {
                super(itemView);
                nameTV = (TextView)itemView.findViewById(R.id.name_tv);
                bushuTV = (TextView)itemView.findViewById(R.id.bushu_tv);
                leftTV = (TextView)itemView.findViewById(R.id.left_tv);
                imageView = (ImageView)itemView.findViewById(R.id.left_icon);
                pkView = itemView.findViewById(R.id.pk_layout);
            }
        }

        /**
         * Challenges the chosen row by sending the user's own sid and that row's sid. A String
         * payload, the success or the failure text, is shown as a toast.
         */
        private void pk(final int position){
            Map<String,String> map = new HashMap<>();
            map.put("uid",sharePrefrenceUtil.getUid());
            map.put("sid",sid);
            map.put("pksid",datas.get(position).getSid());
            map.put("city",sharePrefrenceUtil.getCity());
            RequestManage.getInstance(context.getApplicationContext()).pk(map, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // Unlike the ranking reply, msg.what is not checked here. Any String payload
                    // is toasted, and any other payload is ignored with no feedback.
                    if (msg.obj != null) {
                        if (msg.obj instanceof String) {

                            Toast.makeText(context,msg.obj.toString(),Toast.LENGTH_SHORT).show();
                        }

                    }
                    super.handleMessage(msg);
                }
            });
        }


    }
}
