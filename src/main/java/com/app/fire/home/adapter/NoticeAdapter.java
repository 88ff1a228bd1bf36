/*
 * Binds a list of notice entries into item_notice rows of a RecyclerView and opens NoticeActivity
 * when a row is tapped. onBindViewHolder fills each row's title and content, plus a yyyy-MM-dd
 * date formatted from the entry's created value. It loads a thumbnail through Glide only when the
 * entry has one. Each ViewHolder puts a click listener on its RelativeLayout, which asks the
 * IRecyclerView for the row's position, maps it back to an entities index and passes that entry's
 * fields to NoticeActivity as Intent extras.
 */
package com.app.fire.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.fire.R;
import com.app.fire.home.activity.NoticeActivity;
import com.app.fire.home.model.NoticeEntity;
import com.app.fire.home.utils.TimeUtil;
import com.app.fire.known.activity.recyclerview.IRecyclerView;
import com.app.fire.known.activity.recyclerview.IViewHolder;
import com.app.fire.known.activity.recyclerview.OnItemClickListener;
import com.app.fire.known.model.XFSchoolModel;
import com.bumptech.glide.Glide;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<IViewHolder> {
    private Context mContext;
    private List<NoticeEntity.DataEntity.NoticeList> entities;
    private IRecyclerView iRecyclerView;
    private OnItemClickListener<XFSchoolModel.ArticleListBean> mOnItemClickListener;
    /**
     * Prefix joined to each entry's thumb value to build the URL that Glide loads.
     */
    private String imgRoot;
    /**
     * Date string of the most recently bound row, overwritten on every bind.
     */
    private String data;
    public NoticeAdapter(Context mContext,List<NoticeEntity.DataEntity.NoticeList> entities,String imgRoot,IRecyclerView iRecyclerView){
        this.mContext=mContext;
        this.entities=entities;
        this.iRecyclerView=iRecyclerView;
        this.imgRoot=imgRoot;
    }

    public void setOnItemClickListener(OnItemClickListener<XFSchoolModel.ArticleListBean> listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(mContext).inflate(R.layout.item_notice,null,false);
        ViewHolder holder=new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {
        ViewHolder viewHolder= (ViewHolder) holder;

        NoticeEntity.DataEntity.NoticeList  entity=entities.get(position);

        viewHolder.tvTitle.setText(entity.getTitle());
        viewHolder.tvContent.setText(entity.getContent());
        viewHolder.tvTime.setText(TimeUtil.long2String(entity.getCreated(), "yyyy-MM-dd"));
        data=TimeUtil.long2String(entity.getCreated(), "yyyy-MM-dd");
        Log.e("data",data);
        // A null or empty thumb hides the ImageView with GONE so the row collapses. Recycled
        // holders keep the visibility of their last bind, so each branch sets it explicitly.
        if(!TextUtils.isEmpty(entity.getThumb())){
            viewHolder.iv.setVisibility(View.VISIBLE);
            //直接调用 glide 方法加载图片后 ，设置给imageview
            Glide.with(mContext).load(imgRoot+entity.getThumb()).centerCrop().
                    placeholder(R.drawable.moren1_1).crossFade().into(viewHolder.iv);

        }else {
            viewHolder.iv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public class ViewHolder extends  IViewHolder {
        TextView tvTitle,tvClickNum,tvTime,tvName,tvContent;
        ImageView iv;
        RelativeLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle= (TextView) itemView.findViewById(R.id.tv_title);
            tvClickNum= (TextView) itemView.findViewById(R.id.tv_click_num);
            tvTime= (TextView) itemView.findViewById(R.id.tv_time);
            tvName= (TextView) itemView.findViewById(R.id.tv_name);
            tvContent= (TextView) itemView.findViewById(R.id.tv_notice_content);

            iv= (ImageView) itemView.findViewById(R.id.iv);
            layout= (RelativeLayout) itemView.findViewById(R.id.relative);
            layout.setOnClickListener(clickListener);
        }

        View.OnClickListener clickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the IRecyclerView, not from this adapter, and is two
                // higher than the matching index in entities.
                int position=iRecyclerView.getChildAdapterPosition(v);
                Log.e("yy",entities.size()+"==="+position);
                Intent intent=new Intent(mContext, NoticeActivity.class);
                // position-2 turns the IRecyclerView position into an entities index: a tap
                // reported at position 2 reads entities.get(0), and a tap at position 5 reads
                // entities.get(3).
                intent.putExtra("aid",entities.get(position-2).getAid());
                intent.putExtra("noticeTitle",entities.get(position-2).getTitle());
                intent.putExtra("noticeContent",entities.get(position-2).getContent());
                // The date is formatted again from created with the same yyyy-MM-dd pattern as the
                // row's time text, so the detail screen shows the same date as the list.
                intent.putExtra("time",TimeUtil.long2String(entities.get(position-2).getCreated(

                ), "yyyy-MM-dd"));
                Log.e("data",data);
                mContext.startActivity(intent);

            }
        };
    }
}
