/*
 * Fire sport screen: it requests the user's step record for the stored uid and city through
 * RequestManage. From the reply it fills the name, the plan, current and reward step counts, a
 * completion percentage and a styled step total. PK results appear in a collapsible list. The
 * Handler given to personRecord stores the reply in model, which both MAdapter and the pk_layout
 * click read, so the list stays empty until a reply arrives. Two header rows open the ranking
 * screen and the step calendar screen.
 */
package com.app.fire.known.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.fire.BaseActivity;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.known.model.PersonRecordModel;
import com.app.fire.known.request.RequestManage;
import com.app.fire.known.utils.CalenderRemindUtil;
import com.app.fire.known.widget.MListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SportActivity extends BaseActivity {
    private MListView listView;
    private SharePrefrenceUtil sharePrefrenceUtil;
    private String value;
    private MainApplication application;
    private List<PersonRecordModel.PkListBean> datas=new ArrayList<PersonRecordModel.PkListBean>();
    /**
     * Latest reply; it is null until a reply is handled, and the adapter reads its rows straight
     * from it.
     */
    PersonRecordModel model;
    private MAdapter mAdapter;
    private TextView nameTV;
    private TextView percentTV;
    private TextView recordTV;
    private LinearLayout paihang_tv,calendar_tv;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sport;
    }

    @Override
    protected void initView() {
        application=(MainApplication)getApplication();
        value=application.getName();
        sharePrefrenceUtil=new SharePrefrenceUtil(this);
        TextView title = (TextView) findViewById(R.id.center_titile);
        title.setText("消防运动");
        listView=(MListView)findViewById(R.id.listView);
        nameTV=(TextView) findViewByIdT(R.id.name_tv);
        percentTV=(TextView) findViewByIdT(R.id.percent);
        recordTV=(TextView) findViewByIdT(R.id.record_tv);
        paihang_tv=(LinearLayout) findViewById(R.id.paihang_tv);
        calendar_tv=(LinearLayout) findViewById(R.id.calendar_tv);
        paihang_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(SportActivity.this,PaihangbangActivity.class);
                startActivity(intent);
            }
        });
        calendar_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(SportActivity.this,JibuCalendarActivity.class);
                startActivity(intent);
            }
        });
        // The request starts only after every view field is assigned, because the reply handler
        // writes into them.
        initData();
    }
    private void initData() {
        Map<String,String> map=new HashMap<>();
        map.put("uid",sharePrefrenceUtil.getUid());
        map.put("city",sharePrefrenceUtil.getCity());
        // Handler() binds to the looper of the thread calling initData, so handleMessage runs on
        // that thread when it touches the views.
        RequestManage.getInstance(getApplicationContext()).personRecord(map, new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // Only what == 0 with a PersonRecordModel payload updates the screen; any other
                // message is passed on unchanged.
                if (msg.what==0){
                    if (msg.obj!=null&&msg.obj instanceof PersonRecordModel){
                        model=(PersonRecordModel)msg.obj;
                        // A new adapter is attached for each reply so the list reads the freshly
                        // stored model.
                        mAdapter=new MAdapter();
                        listView.setAdapter(mAdapter);
                        String realStr=model.getStep().getReal();
                        String planStr=model.getStep().getPlan();
                        String rewardStr=model.getStep().getReward();
                        nameTV.setText(model.getUserName());
                        ((TextView)findViewById(R.id.plan_tv)).setText(planStr+"步");
                        ((TextView)findViewById(R.id.current_tv)).setText(realStr+"步");
                        ((TextView)findViewById(R.id.reward_tv)).setText(rewardStr+"步");
                        // The text is "0%" when plan is empty; otherwise it is real/plan*100
                        // truncated to int. For example, real 4500 with plan 6000 gives 75.0 and
                        // "75%". Non-numeric text makes Double.valueOf throw
                        // NumberFormatException.
                        String percentString="0%";
                        if (!TextUtils.isEmpty(planStr)){
                            Double pDouble=Double.valueOf(realStr)/Double.valueOf(planStr)*100;
                            int p=(int)(Double.valueOf(realStr)/Double.valueOf(planStr)*100);
                            // Above 100 the text is set when the exact value is at least the
                            // truncated one, which truncation of a positive result gives. For
                            // example, real 13070 with plan 10000 gives 130.7 and shows "130%".
                            if (p>100){
                                if (pDouble>p){
                                    percentString=p+"%";
                                }else if (pDouble==p){
                                    percentString=p+"%";
                                }
                            }else {
                                percentString=p+"%";
                            }

                        }
                        ((TextView)findViewById(R.id.percent_tv)).setText(percentString);
                        percentTV.setText(percentString);
                        String spanStr=realStr+"步";
                        SpannableString ss = new SpannableString(spanStr);
                        // Both spans cover only the last character, the appended 步 unit, making it
                        // 12dp and grey while the digits keep the view's own style.
                        ss.setSpan(new AbsoluteSizeSpan(12,true), spanStr.length()-1, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#A2A2A0")),spanStr.length()-1, spanStr.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        recordTV.setText(ss);
                    }
                }
                super.handleMessage(msg);
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.pk_layout:
                // The toggle works on visibility: a hidden list is shown with the icon60 arrow,
                // and a shown list is hidden with the icon61 arrow.
                if (listView.getVisibility()==View.GONE){
                    // With no reply or no PK entries, the toast explains the empty list, but the
                    // list is still expanded.
                    if (model==null||model.getPkList()==null||model.getPkList().size()==0){
                        Toast.makeText(this,"暂无PK记录",Toast.LENGTH_SHORT).show();
                    }
                    listView.setVisibility(View.VISIBLE);
                    ((ImageView)findViewById(R.id.arrow_img)).setImageResource(R.drawable.icon60);
                }else {
                    listView.setVisibility(View.GONE);
                    ((ImageView)findViewById(R.id.arrow_img)).setImageResource(R.drawable.icon61);
                }
                break;

        }
    }

    /**
     * It reads rows straight from model.getPkList(), so positions must stay below getCount. That
     * count is 0 until a reply with a list arrives.
     */
    private class MAdapter extends  BaseAdapter{

        @Override
        public int getCount() {
            return (model==null||model.getPkList()==null)?0:model.getPkList().size();
        }

        @Override
        public PersonRecordModel.PkListBean getItem(int position) {
            return model.getPkList().get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are not used; every row reports 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are recycled through the ViewHolder tag, so findViewById runs once per inflated
            // row.
            if (convertView==null){
                convertView= LayoutInflater.from(SportActivity.this).inflate(R.layout.listview_item_pkrecord,null,false);
                viewHolder=new ViewHolder();
                viewHolder.imageView=(ImageView)convertView.findViewById(R.id.result_img);
                viewHolder.nameTV=(TextView)convertView.findViewById(R.id.name_tv);
                viewHolder.timeTV=(TextView)convertView.findViewById(R.id.time_tv);
                convertView.setTag(viewHolder);
            }else {
                viewHolder=(ViewHolder)convertView.getTag();
            }
            // Result types -1 and 0 both show icon62 and 1 shows icon63. Any other value leaves
            // whatever image a recycled row last had.
            if (getItem(position).getResultType()==-1){
                viewHolder.imageView.setImageResource(R.drawable.icon62);
            }else if (getItem(position).getResultType()==0){
                viewHolder.imageView.setImageResource(R.drawable.icon62);
            }else if (getItem(position).getResultType()==1){
                viewHolder.imageView.setImageResource(R.drawable.icon63);
            }
            // The date comes from the record's step creation time, not from the PK entry, so every
            // row shows the same date.
            viewHolder.timeTV.setText(CalenderRemindUtil.timeStamp(model.getStep().getCreated(),"yyyy年MM月dd日"));
            viewHolder.nameTV.setText(getItem(position).getU_real_name());
            return convertView;
        }
        class ViewHolder{
            public ImageView imageView;
            public TextView nameTV;
            public TextView timeTV;
        }
    }
}
