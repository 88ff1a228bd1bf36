package com.app.fire.known.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.List;

/**
 * Base adapter over a list of items; subclasses write getView() with the inflater given here.
 */
public abstract class MBaseAdapter<T> extends BaseAdapter implements ListAdapter {

    protected Context context;
    protected List<T> datas;
    protected LayoutInflater layoutInflater;

    public MBaseAdapter(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
