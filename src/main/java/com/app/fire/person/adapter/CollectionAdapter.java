/*
 * Backs a list of collected items with a delete mode. Each row shows the item's title, source,
 * formatted time and a thumbnail loaded by Universal Image Loader. Tapping the row body opens
 * DetailActivity for that item. While delete mode is on, each row shows a selection area whose
 * taps add the item to or remove it from deleteList. openOrCloseDelete and allDelete reset or fill
 * that list and rebind every row, and getDeleteList hands the live list to the caller.
 */
package com.app.fire.person.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.fire.R;
import com.app.fire.home.activity.DetailActivity;
import com.app.fire.person.model.BaseDataModel;
import com.app.fire.person.user.User;
import com.app.fire.person.utils.TimeUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * My Collection ListViewAdapter
 */
public class CollectionAdapter extends BaseAdapter {

    private List<BaseDataModel> mList;
    private Context mContext;
    private GridViewAdapter mGridViewAdapter;
    /**
     * Base address for thumbnails; getView builds each image URL from it.
     */
    private String path;
    private ImageLoader imageLoader;
    private User mUser = User.getInstance();
    /**
     * When true, getView shows each row's selection area; set only through openOrCloseDelete.
     */
    private boolean openDelete = false;
    private boolean allDelete = false;
    private boolean select = false;
    /**
     * Models currently selected for deletion; membership checks use BaseDataModel.equals.
     */
    private List<BaseDataModel> deleteList;
    /**
     * Select-all icon last passed to allDelete; deselecting any row resets it to the unselected
     * image.
     */
    private ImageView delCb;

    public CollectionAdapter(Context context, List list, String path) {
        this.mList = list;
        this.mContext = context;
        this.path = path;//图片
        deleteList = new ArrayList<>();
        if (imageLoader == null) {
            imageLoader = ImageLoader.getInstance();
        }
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_listview_collection, null);
            mViewHolder = new ViewHolder();
            mViewHolder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_delete);
            mViewHolder.checkBox = (ImageView) convertView.findViewById(R.id.checkbox);
            mViewHolder.nameTv = (TextView) convertView.findViewById(R.id.tv_name);
            mViewHolder.name2Tv = (TextView) convertView.findViewById(R.id.tv_name2);
            mViewHolder.fromTv = (TextView) convertView.findViewById(R.id.tv_from);
            mViewHolder.timeTv = (TextView) convertView.findViewById(R.id.tv_time);
            mViewHolder.logoImg = (ImageView) convertView.findViewById(R.id.img_logo);
            mViewHolder.linearLayout = (LinearLayout) convertView.findViewById(R.id.ll_all);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Final so the selection listener below removes or adds exactly the model bound in this
        // pass.
        final BaseDataModel model = mList.get(position);
        // Final copy of the holder for use inside the anonymous click listener.
        final ViewHolder holder = mViewHolder;
        mViewHolder.nameTv.setText(model.title);
        // Cleared on every bind so a recycled row never keeps text from an earlier item.
        mViewHolder.name2Tv.setText("");
        mViewHolder.fromTv.setText(model.collectFrom);
        // showTime must hold a numeric timestamp string; Long.parseLong throws
        // NumberFormatException otherwise.
        mViewHolder.timeTv.setText(TimeUtils.getTimeByFormatYMDHM(mContext, Long.parseLong(model.showTime)));
        if (openDelete) {
            mViewHolder.relativeLayout.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.relativeLayout.setVisibility(View.GONE);
        }

        // Each bind resets the icon and tag from whether the item is in deleteList. The click listener reads this
        // Boolean tag to decide whether a tap selects or deselects the row.
        if (deleteList.contains(model)) {
            mViewHolder.checkBox.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.dot_blue));
            mViewHolder.checkBox.setTag(true);
        } else {
            mViewHolder.checkBox.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.dot_quan));
            mViewHolder.checkBox.setTag(false);
        }
        // No request is made when thumb is empty; with path "P" and thumb "t1" the loaded address
        // is "P/img/t1.htm". The fallback image covers empty URIs and failed loads, and results
        // are cached in memory and on disk.
        if (imageLoader.isInited() && !TextUtils.isEmpty(model.thumb)) {
            imageLoader.displayImage(path + "/img/" + model.thumb + ".htm", mViewHolder.logoImg,
                    new DisplayImageOptions.Builder()
                            .showImageForEmptyUri(mContext.getResources().getDrawable(R.mipmap.moren))
                            .showImageOnFail(mContext.getResources().getDrawable(R.mipmap.moren))
                            .cacheInMemory(true)
                            .cacheOnDisk(true)
                            .considerExifParams(true)
                            .bitmapConfig(Bitmap.Config.ARGB_8888)
                            .build());
        }

        mViewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag set during binding says whether this row is selected, so the tap toggles
                // it and keeps the icon, tag and deleteList in step.
                if ((boolean) holder.checkBox.getTag()) {//取消删除
                    holder.checkBox.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.dot_quan));
                    deleteList.remove(model);
                    holder.checkBox.setTag(false);
                    // Any single deselection means not everything is selected, so the select-all
                    // icon is switched off too.
                    delCb.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.dot_quan));
                } else {//添加删除项
                    holder.checkBox.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.dot_blue));
                    deleteList.add(model);
                    holder.checkBox.setTag(true);
                }
            }
        });
        mViewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the model up again by the captured position when tapped; the bundle
                // carries its title and its id under the key "aid".
                BaseDataModel model = mList.get(position);
                Intent intent = new Intent(mContext, DetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", model.title);
                bundle.putString("aid", model.id);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * 设置编辑状态
     */
    public void openOrCloseDelete(boolean isOpen) {
        openDelete = isOpen;
        // A new list rather than clear(), so a list previously returned by getDeleteList keeps its
        // old contents.
        deleteList = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * 设置全部删除
     */
    public void allDelete(boolean ad, ImageView iv) {
        allDelete = ad;
        delCb = iv;
        if (allDelete) {
            // Clears the current deleteList, then adds every item to it.
            deleteList.clear();
            for (int i = 0; i < mList.size(); i++) {
                deleteList.add(mList.get(i));
            }
        } else {
            // Turning select-all off also swaps in a fresh empty list instead of clearing the old
            // one.
            deleteList = new ArrayList<>();
        }
        // Rebinding makes every visible row re-read deleteList and redraw its icon.
        notifyDataSetChanged();
    }

    public List getDeleteList() {
        // Returns the live list, so later taps in this adapter show up in it until a reset
        // replaces it.
        return deleteList;
    }

    class ViewHolder {
        TextView nameTv, name2Tv, fromTv, timeTv;
        ImageView logoImg, checkBox;
        RelativeLayout relativeLayout;
        LinearLayout linearLayout;
    }
}
