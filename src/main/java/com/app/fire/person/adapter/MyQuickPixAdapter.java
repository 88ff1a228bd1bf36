/*
 * Binds a list of BaseDataModel records to rows that show a description, a location line, an
 * address and a creation time, each with a nested GridView of the record's files. setmList swaps
 * in a new list and redraws. Rows are recycled through a ViewHolder kept in the view tag.
 */
package com.app.fire.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.app.fire.R;
import com.app.fire.person.model.BaseDataModel;
import com.app.fire.person.utils.TimeUtils;

import java.util.List;

/**
 * Quick Pix Adapter
 */
public class MyQuickPixAdapter extends BaseAdapter {

    private List<BaseDataModel> mList;
    private Context mContext;
    /**
     * Holds only the adapter created for the most recently bound row.
     */
    private GridViewAdapter mGridViewAdapter;

    public MyQuickPixAdapter(Context context, List list) {
        this.mList = list;
        this.mContext = context;
    }

    public void setmList(List list){
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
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
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_listview_quick_pix, null);
            mViewHolder = new ViewHolder();
            mViewHolder.gridView = (GridView) convertView.findViewById(R.id.gridView);
            mViewHolder.titleTv = (TextView) convertView.findViewById(R.id.tv_title);
            mViewHolder.cityTv = (TextView) convertView.findViewById(R.id.tv_city);
            mViewHolder.addreTv = (TextView) convertView.findViewById(R.id.tv_address);
            mViewHolder.timeTv = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        BaseDataModel model = mList.get(position);
        mViewHolder.titleTv.setText(model.describe);
        // Joined with no separator, so "A", "B" and "C" display as "ABC"; a null part appears as
        // the text "null".
        mViewHolder.cityTv.setText(model.province + model.city + model.area);
        mViewHolder.addreTv.setText(model.address);
        // created must be a numeric timestamp string, or Long.parseLong throws.
        mViewHolder.timeTv.setText(TimeUtils.getTimeByFormatYMDHM(mContext, Long.parseLong(model.created)));
        // A new grid adapter is built on every bind, so a recycled row always shows the current
        // record's fileList.
        mGridViewAdapter = new GridViewAdapter(mContext, model.fileList);
        mViewHolder.gridView.setAdapter(mGridViewAdapter);
        return convertView;
    }


    class ViewHolder {
        TextView titleTv, cityTv, addreTv, timeTv;
        GridView gridView;
    }
}
