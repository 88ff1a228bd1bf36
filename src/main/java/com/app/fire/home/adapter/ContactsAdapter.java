/*
 * Rows use the platform's two-line list item, with text1 for the contact's name and text2 for the
 * phone. A recycled row is reused as it is, and only its two texts are replaced.
 */
package com.app.fire.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.fire.home.model.SmsDataEntity;
import com.app.fire.known.adapter.MBaseAdapter;

import java.util.List;

/**
 * The emergency contacts an SMS call for help goes to: name over phone.
 */
public class ContactsAdapter extends MBaseAdapter<SmsDataEntity.DataEntity.ContactsEntity> {

    public ContactsAdapter(Context mContext, List<SmsDataEntity.DataEntity.ContactsEntity> entities) {
        super(mContext, entities);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when there is no row to recycle; attachToRoot is false because the
            // ListView adds the row itself.
            convertView = layoutInflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        // datas comes from MBaseAdapter and is indexed by list position.
        SmsDataEntity.DataEntity.ContactsEntity entity = datas.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(entity.getName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(entity.getPhone());
        return convertView;
    }
}
