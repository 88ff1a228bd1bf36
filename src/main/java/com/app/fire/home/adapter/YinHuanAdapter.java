package com.app.fire.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.fire.home.model.HomeDataEntity;

import java.util.List;

/**
 * The home page's hazard exposures, one title per row (no image root comes with them).
 */
public class YinHuanAdapter extends BaseAdapter {

    private Context mContext;
    private List<HomeDataEntity.DataEntity.ExposureListEntity> entities;

    public YinHuanAdapter(Context mContext, List<HomeDataEntity.DataEntity.ExposureListEntity> entities) {
        this.mContext = mContext;
        this.entities = entities;
    }

    @Override
    public int getCount() {
        return entities == null ? 0 : entities.size();
    }

    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(entities.get(position).getArticleTitle());
        return convertView;
    }
}
