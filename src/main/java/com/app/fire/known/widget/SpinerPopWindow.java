/*
 * Wraps a plain ListView in a focusable, outside-touchable PopupWindow sized to its content, and
 * acts as the list's own click listener. setAdatper must be called before any row can be clicked,
 * since onItemClick writes the selection to mAdapter; the item listener is optional.
 */
package com.app.fire.known.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.app.fire.known.adapter.SpinerAdapter;

/**
 * Dropdown shown under a tab: a list of SpinerAdapter rows. Picking a row marks it selected, closes
 * the window and tells the item listener its position.
 */
public class SpinerPopWindow extends PopupWindow implements AdapterView.OnItemClickListener {

    private ListView mListView;
    private SpinerAdapter mAdapter;
    private SpinerAdapter.IOnItemSelectListener mItemSelectListener;

    public SpinerPopWindow(Context context) {
        super(context);
        mListView = new ListView(context);
        mListView.setOnItemClickListener(this);
        setContentView(mListView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Together with setOutsideTouchable, a non-null background lets a touch outside the window
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void setItemListener(SpinerAdapter.IOnItemSelectListener listener) {
        mItemSelectListener = listener;
    }

    public void setAdatper(SpinerAdapter adapter) {
        mAdapter = adapter;
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // The adapter is updated before the window closes and before the listener runs, so the
        // listener already sees the new selection.
        mAdapter.setSelectItem(pos);
        dismiss();
        if (mItemSelectListener != null) {
            mItemSelectListener.onItemClick(pos);
        }
    }
}
