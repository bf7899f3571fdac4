/*
 * A LinearLayout forced to a height of width times mRatio. The ratio starts at 1, giving a square,
 * and the parent's height constraint is discarded.
 */
package com.fendalix.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class FixedRatioLinearLayout extends LinearLayout {
    /**
     * Ratio of height to width that onMeasure applies.
     */
    private double mRatio = 1.f;

    public FixedRatioLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public FixedRatioLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedRatioLinearLayout(Context context) {
        this(context, null);
    }

    private void init(AttributeSet attrs) {

    }

    public void setRatio(float ratio) {
        mRatio = ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For a width of 300 and a ratio of 1.5, children are measured in an exact 300 by 450 box.
        // A fractional height such as 450.9 truncates to 450.
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec((int) (widthSize * mRatio), View.MeasureSpec.EXACTLY));
    }
}
