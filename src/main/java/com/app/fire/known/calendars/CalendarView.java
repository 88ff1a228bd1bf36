/*
 * Lays out a month's day cells in rows of seven. setAdapter and setData both call bindViews, which
 * does nothing until both have been given, so they may come in either order. bindViews offers the
 * child at each index to the adapter for reuse, so rebinding keeps views in place. onMeasure sizes
 * every cell to a seventh of the width and to the tallest cell's height, and onLayout places cell
 * i by row and column.
 */
package com.app.fire.known.calendars;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The grid of one month: the day cells in rows of seven, each made by the CaledarAdapter. A tap
 * selects the cell and goes to the OnItemClickListener.
 */
public class CalendarView extends ViewGroup {

    private static final int COLUMNS = 7;

    private List<CalendarBean> data;
    private CaledarAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private int itemWidth;
    private int itemHeight;

    public interface OnItemClickListener {
        void onItemClick(View view, int postion, CalendarBean bean);
    }

    public CalendarView(Context context) {
        super(context);
    }

    public void setAdapter(CaledarAdapter adapter) {
        this.adapter = adapter;
        bindViews();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<CalendarBean> data) {
        this.data = data;
        bindViews();
    }

    /**
     * Marks the cell at position as selected and every other cell as not selected.
     */
    public void setSelectPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    private void bindViews() {
        if (adapter == null || data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            // The view that sat at this index from the last bind is handed back to the adapter to
            // reuse.
            View convertView = i < getChildCount() ? getChildAt(i) : null;
            View view = adapter.getView(convertView, this, data.get(i));
            // When the adapter returns a different view, it replaces the child at index i, so
            // children stay in step with data indexes.
            if (view != convertView) {
                if (convertView != null) {
                    removeViewAt(i);
                }
                addView(view, i);
            }
            // The listener is set on every bind, because a reused view would otherwise keep the
            // position of its old cell.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectPosition(position);
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position, data.get(position));
                    }
                }
            });
        }
        // Drops the leftover cells when the new data is shorter than the last.
        if (getChildCount() > data.size()) {
            removeViews(data.size(), getChildCount() - data.size());
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division: with a width of 720 each cell is 102 px, which leaves 6 px unused at
        // the right.
        itemWidth = width / COLUMNS;
        itemHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // A fixed height from the cell's layout params is kept; otherwise the cell takes its
            // natural height.
            int heightSpec = lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY), heightSpec);
            itemHeight = Math.max(itemHeight, child.getMeasuredHeight());
        }
        // Rounds up, so 42 cells give 6 rows and 43 cells give 7.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        setMeasuredDimension(width, itemHeight * rows);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int left = (i % COLUMNS) * itemWidth;
            // Cell 9 goes to row 1, column 2.
            int top = (i / COLUMNS) * itemHeight;
            getChildAt(i).layout(left, top, left + itemWidth, top + itemHeight);
        }
    }
}
