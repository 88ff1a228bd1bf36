/*
 * Binds FLWSModel.DataEntity.FlwsList entries to rows showing title, content, creation date and an
 * optional thumbnail. A row tap starts FlwsLoadActivity with the entry's fid, fileId and title.
 * The list is kept by reference from the constructor, so the caller changes it and then notifies
 * this adapter. imgRoot is prefixed to each thumb path before Glide loads it, and iRecyclerView
 * turns a tapped view back into an adapter position.
 */
package com.app.fire.known.adapter;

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
import com.app.fire.home.utils.TimeUtil;
import com.app.fire.known.activity.FlwsLoadActivity;
import com.app.fire.known.activity.recyclerview.IRecyclerView;
import com.app.fire.known.activity.recyclerview.IViewHolder;
import com.app.fire.known.activity.recyclerview.OnItemClickListener;
import com.app.fire.known.model.FLWSModel;
import com.app.fire.known.model.XFSchoolModel;
import com.bumptech.glide.Glide;

import java.util.List;

public class FlswsSearchAdapter extends RecyclerView.Adapter<IViewHolder> {

    private List<FLWSModel.DataEntity.FlwsList> entities;
    private Context mContext;
    private IRecyclerView iRecyclerView;
    private OnItemClickListener<XFSchoolModel.ArticleListBean> mOnItemClickListener;
    private String data;
    private String imgRoot;

    /**
     * entities is held as the caller's list object, not a copy.
     */
    public FlswsSearchAdapter(Context mContext, List<FLWSModel.DataEntity.FlwsList> entities, String imgRoot, IRecyclerView iRecyclerView) {
        this.mContext = mContext;
        this.entities = entities;
        this.iRecyclerView = iRecyclerView;
        this.imgRoot = imgRoot;
    }

    public void setOnItemClickListener(OnItemClickListener<XFSchoolModel.ArticleListBean> listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_flws_search, null, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        FLWSModel.DataEntity.FlwsList entity = entities.get(position);

        viewHolder.tvTitle.setText(entity.getTitle());
        viewHolder.tvContent.setText(entity.getContent());
        // The creation time is formatted as yyyy-MM-dd. data keeps only the date of the most
        // recently bound row, so it changes on every bind, including while scrolling.
        viewHolder.tvTime.setText(TimeUtil.long2String(entity.getCreated(), "yyyy-MM-dd"));
        data = TimeUtil.long2String(entity.getCreated(), "yyyy-MM-dd");

       // TextUtils.isEmpty is true for both null and "", so either one hides the image. Both
       // branches set visibility because holders are recycled: a row without a thumb would
       // otherwise keep the image view state of the row bound before it.
       if (!TextUtils.isEmpty(entity.getThumb())) {
            viewHolder.iv.setVisibility(View.VISIBLE);
            // The path is imgRoot and thumb joined by plain concatenation, with no separator
            // added. The image is center-cropped, shows moren1_1 until loaded, then cross-fades
            // in.
            Glide.with(mContext)
                    .load(imgRoot+entity.getThumb())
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

    public class ViewHolder extends IViewHolder {

        TextView tvTitle, tvClickNum, tvTime, tvName, tvContent;
        RelativeLayout layout;
        ImageView iv;

        public ViewHolder(View itemView) {
            super(itemView);

            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvClickNum = (TextView) itemView.findViewById(R.id.tv_click_num);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvContent = (TextView) itemView.findViewById(R.id.tv_notice_content);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            layout = (RelativeLayout) itemView.findViewById(R.id.relative);
            // clickListener is non-null here even though it is declared later, because field
            // initializers run after super() and before this constructor's remaining statements.
            layout.setOnClickListener(clickListener);
        }

        View.OnClickListener clickListener = new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Reported positions are 2 ahead of the entities index. For example, position 2
                // reads entities[0] for fid, fileId and title.
                int position = iRecyclerView.getChildAdapterPosition(v);
                Log.e("yy", entities.size()+"===" + position);
                Intent intent = new Intent(mContext, FlwsLoadActivity.class);
                intent.putExtra("fid",entities.get(position - 2).getFid());
                intent.putExtra("fileId",entities.get(position - 2).getFileId());
                intent.putExtra("title",entities.get(position - 2).getTitle());
                mContext.startActivity(intent);
            }

        };
    }
}
