package com.app.fire.known.calendars;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the view of one day cell. convertView is the cell's view from the last bind, or null the
 * first time.
 */
public interface CaledarAdapter {
    View getView(View convertView, ViewGroup parentView, CalendarBean bean);
}
