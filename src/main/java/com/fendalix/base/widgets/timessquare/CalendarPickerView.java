package com.fendalix.base.widgets.timessquare;

import android.content.Context;
import android.util.AttributeSet;

/**
 * times-square's month calendar with a MonthView bar on top whose buttons ask for the previous or
 * next month; the listener then calls init again with the new month's range.
 */
public class CalendarPickerView extends com.squareup.timessquare.CalendarPickerView {
    private final MonthView monthView;

    public CalendarPickerView(Context context) {
        this(context, null);
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        monthView = new MonthView(context);
        addHeaderView(monthView, null, false);
    }

    /**
     * As tall as its month, as MeasuredHeightListView, for the scroll views it sits in.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    public void setOnMonthChangeListener(MonthView.OnMonthChangeListener listener) {
        monthView.setOnMonthChangeListener(listener);
    }
}
