package com.app.fire.known.activity.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * View holder for adapters shown in an IRecyclerView (which also uses it for its own header and
 * footer rows).
 */
public class IViewHolder extends RecyclerView.ViewHolder {

    public IViewHolder(View itemView) {
        super(itemView);
    }
}
