/*
 * Shows a month calendar as swipeable pages, with one CalendarView grid per month. setAdapter
 * stores the cell adapter, installs MonthPagerAdapter and jumps to the middle page, which is the
 * current month. Pages are built on demand in instantiateItem: the page's offset from CURRENT
 * gives its month, monthDays fills 42 cells, and on the current page today's cell is selected. A
 * cell tap is passed on to the listener held in onItemClickListener, read at tap time, so
 * setOnItemClickListener may come before or after setAdapter.
 */
package com.app.fire.known.calendars;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Pages of month grids (CalendarView), one month per page, opening on the current month with
 * today selected. Swiping moves a month back or forward.
 */
public class CalendarDateView extends ViewPager {

    /**
     * 1200 pages is 100 years, so CURRENT = 600 leaves 50 years on each side of the current month.
     */
    private static final int MONTHS = 1200;
    private static final int CURRENT = MONTHS / 2;

    private CaledarAdapter caledarAdapter;
    private CalendarView.OnItemClickListener onItemClickListener;

    public CalendarDateView(Context context) {
        super(context);
    }

    public CalendarDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(CaledarAdapter adapter) {
        caledarAdapter = adapter;
        super.setAdapter(new MonthPagerAdapter());
        // Must follow super.setAdapter so the page exists; false jumps without a scroll animation.
        setCurrentItem(CURRENT, false);
    }

    public void setOnItemClickListener(CalendarView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * ViewPager does not wrap its content, so a height that is not fixed is taken from the
     * tallest month page.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only pages already instantiated (usually the current page and its neighbours) are
        // children here, so the tallest of those sets the height.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Six weeks from the Sunday on or before the 1st of the month, so every page has the same
     * height. Days of the months around it get mothFlag -1 or 1.
     */
    private static List<CalendarBean> monthDays(int year, int moth) {
        Calendar c = Calendar.getInstance();
        // Clearing drops the time-of-day fields, so only the date set next counts.
        c.clear();
        c.set(year, moth - 1, 1);
        // Steps back to the Sunday: if the 1st is a Wednesday, DAY_OF_WEEK is 4 and SUNDAY is 1,
        // so it adds -3; if the 1st is a Sunday, it adds 0.
        c.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - c.get(Calendar.DAY_OF_WEEK));
        List<CalendarBean> days = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            CalendarBean bean = new CalendarBean(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                    c.get(Calendar.DAY_OF_MONTH));
            // The sign of the month difference. When month 1 of year Y is shown, a December cell
            // of Y-1 gives (-1)*12 + 12 - 1 = -1.
            bean.mothFlag = Integer.signum((bean.year - year) * 12 + bean.moth - moth);
            days.add(bean);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private class MonthPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return MONTHS;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Calendar today = Calendar.getInstance();
            Calendar month = Calendar.getInstance();
            month.clear();
            // Starting from day 1 keeps the month arithmetic below from clamping a late day such
            // as the 31st into a shorter month.
            month.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1);
            // Page 601 gives the month after the current one, and page 599 the month before.
            month.add(Calendar.MONTH, position - CURRENT);

            CalendarView view = new CalendarView(getContext());
            view.setAdapter(caledarAdapter);
            view.setOnItemClickListener(new CalendarView.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int postion, CalendarBean bean) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, postion, bean);
                    }
                }
            });
            List<CalendarBean> days = monthDays(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
            view.setData(days);
            // Only the current month's page selects a cell; mothFlag 0 keeps a same-numbered day
            // of a neighbouring month from matching.
            if (position == CURRENT) {
                for (int i = 0; i < days.size(); i++) {
                    if (days.get(i).mothFlag == 0 && days.get(i).day == today.get(Calendar.DAY_OF_MONTH)) {
                        view.setSelectPosition(i);
                    }
                }
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
