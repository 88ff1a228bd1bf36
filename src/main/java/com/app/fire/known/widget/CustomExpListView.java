package com.app.fire.known.widget;

import android.content.Context;
import android.widget.ExpandableListView;

/**
 * ExpandableListView that measures all its rows, so it can sit as a child row inside another
 * expandable list.
 */
public class CustomExpListView extends ExpandableListView {

    public CustomExpListView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
