/*
 * Binds MBaseAdapter's list of image URLs to grid cells, loading each one with Glide into a
 * recycled item layout.
 */
package com.app.fire.person.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.fire.R;
import com.app.fire.known.adapter.MBaseAdapter;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The photos of one snap, one image URL per grid cell.
 */
public class GridViewAdapter extends MBaseAdapter<String> {

    public GridViewAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_upload_photo, parent, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.item_grida_image);
        // Glide is called on every bind, recycled view or not, so a reused cell is given the new
        // position's URL and shows the placeholder until it loads.
        Glide.with(context).load(datas.get(position)).centerCrop().placeholder(R.mipmap.moren).into(imageView);
        return convertView;
    }
}
