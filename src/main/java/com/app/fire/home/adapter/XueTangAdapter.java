/*
 * Rows use item_xuetang and cache their three views in a ViewHolder stored as the row's tag, so a
 * recycled row skips the view lookups. The image address is imgRoot followed by the entity's
 * thumb, loaded through Glide.
 */
package com.app.fire.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.fire.R;
import com.app.fire.home.model.OwnArticleEntity;
import com.app.fire.known.adapter.MBaseAdapter;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The home page's school (学堂) articles: thumbnail (imgRoot + thumb), title and text. The list is
 * held by reference, so rows the caller appends show after notifyDataSetChanged.
 */
public class XueTangAdapter extends MBaseAdapter<OwnArticleEntity> {

    /**
     * Joined to thumb by plain concatenation, so it must end with any separator that thumb lacks;
     * for example, root "img/" and thumb "a.jpg" give "img/a.jpg".
     */
    private String imgRoot;

    public XueTangAdapter(Context mContext, List<OwnArticleEntity> entities, String imgRoot) {
        super(mContext, entities);
        this.imgRoot = imgRoot;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_xuetang, parent, false);
            holder = new ViewHolder();
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            // A recycled row carries the holder set when it was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        OwnArticleEntity entity = datas.get(position);
        holder.tvTitle.setText(entity.getArticleTitle());
        holder.tvContent.setText(entity.getContent());
        // Glide cancels the previous request on a reused ImageView and shows moren1_1 until the
        // new image arrives, so a recycled row does not keep its old picture.
        Glide.with(context).load(imgRoot + entity.getThumb()).centerCrop()
                .placeholder(R.drawable.moren1_1).crossFade().into(holder.iv);
        return convertView;
    }

    private class ViewHolder {
        ImageView iv;
        TextView tvTitle, tvContent;
    }
}
