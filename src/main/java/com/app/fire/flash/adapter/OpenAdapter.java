/*
 * Shows the same news-entry rows as InfomationAdapter, with the same item_information layout,
 * binding logic and click handling. Rows are bound from entities by position. A tap looks up the
 * clicked view's position through the IRecyclerView, subtracts two, and launches DetailActivity
 * with that entry's aid and title plus collectFrom "3". The list passed to the constructor is kept
 * as is, so the caller's changes to it are what getItemCount and the lookups see.
 */
package com.app.fire.flash.adapter;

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
import com.app.fire.flash.model.InfoEntity;
import com.app.fire.home.activity.DetailActivity;
import com.app.fire.known.activity.recyclerview.IRecyclerView;
import com.app.fire.known.activity.recyclerview.IViewHolder;
import com.app.fire.known.activity.recyclerview.OnItemClickListener;
import com.app.fire.known.model.XFSchoolModel;
import com.bumptech.glide.Glide;

import java.util.List;

public class OpenAdapter extends RecyclerView.Adapter<IViewHolder> {

    private Context mContext;
    private List<InfoEntity.DataEntity.NewsListEntity> entities;
    private IRecyclerView iRecyclerView;
    private String imgRoot;

    public OpenAdapter(Context mContext, List<InfoEntity.DataEntity.NewsListEntity> entities, String imgRoot, IRecyclerView iRecyclerView) {
        this.mContext = mContext;
        this.entities = entities;
        this.iRecyclerView = iRecyclerView;
        this.imgRoot = imgRoot;
    }

    private OnItemClickListener<XFSchoolModel.ArticleListBean> mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener<XFSchoolModel.ArticleListBean> listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_information, null, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Binding indexes the list directly, whereas the click handler below subtracts two, so the
        // two use different position bases.
        InfoEntity.DataEntity.NewsListEntity entity = entities.get(position);
        viewHolder.tvTitle.setText(entity.getArticleTitle());
        viewHolder.tvClickNum.setText(entity.getHit() + "");
        viewHolder.tvName.setText(entity.getAuthor());
        viewHolder.tvTime.setText(entity.getPublishTime());
        // Null and empty thumbs both hide the image; otherwise it is made visible again, since a
        // recycled row may still carry GONE from its last bind.
        if (!TextUtils.isEmpty(entity.getThumb())) {
            viewHolder.iv.setVisibility(View.VISIBLE);
            // Loads imgRoot followed by the thumb path, cropped to fill, with moren1_1 as
            // placeholder and a cross-fade once it is ready.
            Glide.with(mContext)
                    .load(imgRoot + entity.getThumb())
                    .centerCrop()
                    .placeholder(R.drawable.moren1_1)
                    .crossFade()
                    .into(viewHolder.iv);
        } else {
            viewHolder.iv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    //自定义ViewHolder类
    public class ViewHolder extends IViewHolder {

        TextView tvTitle;
        TextView tvClickNum;
        TextView tvTime;
        TextView tvName;
        ImageView iv;
        RelativeLayout layout;

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 适配器位置包含两个头部视图，需减去
                int position = iRecyclerView.getChildAdapterPosition(v);
                // Writes the list size and the clicked position at error level under the tag yy on
                // every tap.
                Log.e("yy",entities.size()+"==="+position);
                Intent intent = new Intent(mContext, DetailActivity.class);
                // Adapter position 3, for example, becomes entities.get(1).
                intent.putExtra("aid",entities.get(position-2).getAid());
                intent.putExtra("title",entities.get(position-2).getArticleTitle());
                intent.putExtra("collectFrom","3");
                mContext.startActivity(intent);
            }
        };

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvClickNum = (TextView) itemView.findViewById(R.id.tv_click_num);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            layout = (RelativeLayout) itemView.findViewById(R.id.relative);
            // One listener instance per holder, created with the holder, serves every item that
            // holder later shows; it resolves the item at click time rather than capturing it at
            // bind time.
            layout.setOnClickListener(clickListener);
        }
    }
}
