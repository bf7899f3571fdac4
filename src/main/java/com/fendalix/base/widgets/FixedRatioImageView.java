/*
 * Measures itself as a square whose side is the width the parent offers.
 */
package com.fendalix.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * ImageView whose height follows its width, like FixedRatioFrameLayout.
 */
public class FixedRatioImageView extends ImageView {
    private static final double RATIO = 1.0;

    public FixedRatioImageView(Context context) {
        super(context);
    }

    public FixedRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored, so with RATIO 1.0 a 300px width gives 300 by 300 even under
        // an exact height.
        setMeasuredDimension(widthSize, (int) (widthSize * RATIO));
    }
}
