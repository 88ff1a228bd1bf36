package com.app.fire.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.app.fire.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The photos of one snap, one image URL per grid cell.
 */
public class GridViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;

    public GridViewAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_upload_photo, parent, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.item_grida_image);
        Glide.with(mContext).load(mList.get(position)).centerCrop().placeholder(R.mipmap.moren).into(imageView);
        return convertView;
    }
}
