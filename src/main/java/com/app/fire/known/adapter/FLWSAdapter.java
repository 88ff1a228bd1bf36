/*
 * Binds FLWSModel.DataEntity.FlwsList entries to title-only rows. A row tap starts
 * FlwsLoadActivity with that entry's fid, fileId and title. The list is kept by reference from the
 * constructor, so the caller changes its contents and then notifies this adapter. Each ViewHolder
 * attaches its own clickListener, which asks the IRecyclerView for the tapped row's adapter
 * position and maps it back to an index in entities.
 */
package com.app.fire.known.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.fire.R;
import com.app.fire.known.activity.FlwsLoadActivity;
import com.app.fire.known.activity.recyclerview.IRecyclerView;
import com.app.fire.known.activity.recyclerview.IViewHolder;
import com.app.fire.known.activity.recyclerview.OnItemClickListener;
import com.app.fire.known.model.FLWSModel;
import com.app.fire.known.model.XFSchoolModel;

import java.util.List;

public class FLWSAdapter extends RecyclerView.Adapter<IViewHolder> {

    private List<FLWSModel.DataEntity.FlwsList> entities;
    private Context mContext;
    private IRecyclerView iRecyclerView;
    private OnItemClickListener<XFSchoolModel.ArticleListBean> mOnItemClickListener;
    private String data;
    private String imgRoot;

    /**
     * entities is stored as the same list object, not a copy. iRecyclerView is needed by the click
     * handler to turn a tapped view into a position.
     */
    public FLWSAdapter(Context mContext, List<FLWSModel.DataEntity.FlwsList> entities, String imgRoot, IRecyclerView iRecyclerView) {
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

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_gv_flws, null, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        // Here position is the adapter's own index into entities, with no offset, unlike in the
        // click handler.
        FLWSModel.DataEntity.FlwsList entity = entities.get(position);

        viewHolder.tvTitle.setText(entity.getTitle());

    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public class ViewHolder extends IViewHolder {

        TextView tvTitle;
        RelativeLayout layout;
        ImageView iv;

        public ViewHolder(View itemView) {
            super(itemView);

            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            layout = (RelativeLayout) itemView.findViewById(R.id.relative);
            // clickListener is declared below but is already set here, because Java runs field
            // initializers right after super() and before the rest of the constructor body.
            layout.setOnClickListener(clickListener);
        }

        View.OnClickListener clickListener = new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Positions reported by iRecyclerView run 2 ahead of the entities index. For
                // example, a tap reported as 3 reads entities[1] for all three extras.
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
