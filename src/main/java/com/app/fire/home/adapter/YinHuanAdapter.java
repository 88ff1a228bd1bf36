/*
 * Each ExposureListEntity's article title is shown in the platform's single-line list item, and no
 * image is loaded. Recycled rows are reused, and only their text changes.
 */
package com.app.fire.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.fire.home.model.HomeDataEntity;
import com.app.fire.known.adapter.MBaseAdapter;

import java.util.List;

/**
 * The home page's hazard exposures, one title per row (no image root comes with them).
 */
public class YinHuanAdapter extends MBaseAdapter<HomeDataEntity.DataEntity.ExposureListEntity> {

    public YinHuanAdapter(Context mContext, List<HomeDataEntity.DataEntity.ExposureListEntity> entities) {
        super(mContext, entities);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no row can be recycled.
            convertView = layoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(datas.get(position).getArticleTitle());
        return convertView;
    }
}
