/*
 * Each ProvinceListEntity is shown as the platform's single-line list item with only its name; the
 * id is not displayed. Recycled rows keep their view, and only the text is reset.
 */
package com.app.fire.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.fire.home.model.ProvinceEntity;
import com.app.fire.known.adapter.MBaseAdapter;

import java.util.List;

/**
 * One province name per row.
 */
public class ProvinceAdapter extends MBaseAdapter<ProvinceEntity.ProvinceListEntity> {

    public ProvinceAdapter(Context mContext, List<ProvinceEntity.ProvinceListEntity> entities) {
        super(mContext, entities);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when the ListView offers no recycled row.
            convertView = layoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(datas.get(position).getName());
        return convertView;
    }
}
