/*
 * Feeds tree rows to a ListView. The list in elements is what is shown, and elementsData is the
 * pool that children are drawn from. Both lists are shared by reference, so a click listener can
 * edit elements in place and then call notifyDataSetChanged. getView reuses row views through a
 * ViewHolder and redraws each one fully, because a reused view may last have shown the other kind
 * of row.
 */
package com.app.fire.known.treeview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.fire.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Shows the rows in elements (at first the top level). elementsData holds every lower row; the
 * click listener copies a row's children from it into elements when the row is opened.
 * Departments show an arrow (icon60 open, icon61 closed), people their avatar, name and phone.
 */
public class TreeViewAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<Element> elements;
    private ArrayList<Element> elementsData;
    private LayoutInflater inflater;

    public TreeViewAdapter(Context context, ArrayList<Element> elements, ArrayList<Element> elementsData,
                           LayoutInflater inflater) {
        this.context = context;
        // Stored by reference, not copied, so changes made through getElements show up in getCount
        // and getView.
        this.elements = elements;
        this.elementsData = elementsData;
        this.inflater = inflater;
    }

    public ArrayList<Element> getElements() {
        return elements;
    }

    public ArrayList<Element> getElementsData() {
        return elementsData;
    }

    @Override
    public int getCount() {
        return elements.size();
    }

    @Override
    public Element getItem(int position) {
        return elements.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id shifts when rows are inserted or removed above it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.id_treenode_icon);
            holder.label = (TextView) convertView.findViewById(R.id.id_treenode_label);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Element element = elements.get(position);
        // Each level is indented 30 px further.
        convertView.setPadding(element.getLevel() * 30, 3, 3, 3);
        // Clears any Glide load still bound to a reused icon, so a late avatar cannot overwrite
        // the arrow of a department row drawn into the same view.
        Glide.clear(holder.icon);
        if (element.isHasChildren()) {
            holder.icon.setImageResource(element.isExpanded() ? R.drawable.icon60 : R.drawable.icon61);
            holder.label.setText(element.getContentText());
        } else {
            Glide.with(context).load(element.getHeadimg()).placeholder(R.drawable.moren2_1).into(holder.icon);
            // A person with text "A" and phone "123" shows "A  123", with two spaces; an empty or
            // null phone shows just "A".
            holder.label.setText(TextUtils.isEmpty(element.getPhone()) ? element.getContentText()
                    : element.getContentText() + "  " + element.getPhone());
        }
        return convertView;
    }

    private class ViewHolder {
        ImageView icon;
        TextView label;
    }
}
