package com.app.fire.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.fire.home.model.SmsDataEntity;

import java.util.List;

/**
 * The emergency contacts an SMS call for help goes to: name over phone.
 */
public class ContactsAdapter extends BaseAdapter {

    private Context mContext;
    private List<SmsDataEntity.DataEntity.ContactsEntity> entities;

    public ContactsAdapter(Context mContext, List<SmsDataEntity.DataEntity.ContactsEntity> entities) {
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
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        SmsDataEntity.DataEntity.ContactsEntity entity = entities.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(entity.getName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(entity.getPhone());
        return convertView;
    }
}
