/*
 * Adapter that shows each FvfaguiModel's regName in a single text row. setList clears the list and
 * calls append, which adds the items and then picks either a range insert or a full refresh. Rows
 * get no click handling in this class. FalvfaguiActivity uses its own member adapter of the same
 * name instead.
 */
package com.app.fire.known.activity.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.fire.R;
import com.app.fire.known.model.FvfaguiModel;

import java.util.ArrayList;
import java.util.List;

public class FalvfaguiAdapter extends RecyclerView.Adapter<IViewHolder> {

    private List<FvfaguiModel> mImages;
    private OnItemClickListener<FvfaguiModel> mOnItemClickListener;

    {
        mImages = new ArrayList<>();
    }


    public void setOnItemClickListener(OnItemClickListener<FvfaguiModel> listener) {
        this.mOnItemClickListener = listener;
    }

    public void setList(List<FvfaguiModel> images) {
        mImages.clear();
        append(images);
    }

    /**
     * images must not be null, because its size is read before anything is added.
     */
    public void append(List<FvfaguiModel> images) {
        int positionStart = mImages.size(); // 插入的起始位置

        int itemCount = images.size();

        mImages.addAll(images);

        // Example: 10 held and 5 new gives notifyItemRangeInserted(10, 5). With 0 held, or 0 new,
        // the whole list is refreshed.
        if (positionStart > 0 && itemCount > 0) {
            notifyItemRangeInserted(positionStart, itemCount);
        } else {
            notifyDataSetChanged();
        }

    }

    public void clear() {
        mImages.clear();
        notifyDataSetChanged();
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_item_falvfagui, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(IViewHolder iholder, int position) {

        ViewHolder holder = (ViewHolder) iholder;
        holder.titleTV.setText(mImages.get(position).getRegName());
    }

    @Override
    public int getItemCount() {
        return mImages.size();
    }

    /**
     * The class is static, so it cannot reach an enclosing adapter, and it attaches no click
     * listener to layout.
     */
    static class ViewHolder extends IViewHolder {
        TextView titleTV,  dateTV, descpTV;
        View layout;
        public ViewHolder(View itemView) {
            super(itemView);
            titleTV = (TextView) itemView.findViewById(R.id.textview);
            layout = itemView.findViewById(R.id.root_layout);
        }
    }
}
