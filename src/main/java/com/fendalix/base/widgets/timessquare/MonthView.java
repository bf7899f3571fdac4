/*
 * Builds a horizontal row of two tappable text buttons, previous on the left and next on the
 * right. Each tap goes to the single OnMonthChangeListener the owner sets, and with none set a tap
 * does nothing.
 */
package com.fendalix.base.widgets.timessquare;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentaro.app.R;

/**
 * Bar over the month of a CalendarPickerView with previous-month and next-month buttons.
 */
public class MonthView extends LinearLayout {
    private OnMonthChangeListener onMonthChangeListener;

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addButton(R.string.month_view_previous, Gravity.LEFT | Gravity.CENTER_VERTICAL, false);
        addButton(R.string.month_view_next, Gravity.RIGHT | Gravity.CENTER_VERTICAL, true);
    }

    /**
     * next is fixed when the button is created and captured by its click handler, so each button
     * always calls the same one of onPrevious or onNext.
     */
    private void addButton(int textResId, int gravity, final boolean next) {
        TextView button = new TextView(getContext());
        button.setText(textResId);
        button.setGravity(gravity);
        // 12dp turned into pixels, e.g. 36px at density 3, on all four sides, which enlarges the
        // touch area.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMonthChangeListener != null) {
                    if (next) {
                        onMonthChangeListener.onNext();
                    } else {
                        onMonthChangeListener.onPrevious();
                    }
                }
            }
        });
        // Width 0 with weight 1 gives each of the two buttons half the row; the gravity then
        // pushes each label to the outer edge of its half.
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setOnMonthChangeListener(OnMonthChangeListener onMonthChangeListener) {
        this.onMonthChangeListener = onMonthChangeListener;
    }

    public interface OnMonthChangeListener {
        void onPrevious();

        void onNext();
    }
}
