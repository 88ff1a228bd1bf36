package com.app.fire.known.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.fire.R;

import java.util.List;

/**
 * Rows of a dropdown list (SpinerPopWindow). The selected row is drawn in the pressed-tab colour.
 */
public class SpinerAdapter extends BaseAdapter {

    /**
     * Told the list position of the row picked in the dropdown.
     */
    public interface IOnItemSelectListener {
        void onItemClick(int pos);
    }

    private Context mContext;
    private List<String> mObjects;
    private int mSelectItem = 0;

    public SpinerAdapter(Context context, List<String> mObjects) {
        this.mContext = context;
        this.mObjects = mObjects;
    }

    public void refreshData(List<String> objects, int selIndex) {
        mObjects = objects;
        setSelectItem(selIndex);
    }

    public void setSelectItem(int selIndex) {
        mSelectItem = selIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public Object getItem(int pos) {
        return mObjects.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
        textView.setText(mObjects.get(pos));
        textView.setTextColor(mContext.getResources().getColor(
                pos == mSelectItem ? R.color.tab_pressed : android.R.color.black));
        return convertView;
    }
}
