package com.fendalix.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Reports the soft keyboard opening and closing, seen as this layout shrinking or growing by more
 * than a quarter of its height (the window must resize for the keyboard).
 */
public class DetectKeyboardFrameLayout extends FrameLayout {
    private OnShowChangedListener onShowChangedListener;

    public DetectKeyboardFrameLayout(Context context) {
        super(context);
    }

    public DetectKeyboardFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnShowChangedListener(OnShowChangedListener onShowChangedListener) {
        this.onShowChangedListener = onShowChangedListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldh > 0 && onShowChangedListener != null && Math.abs(h - oldh) > Math.max(h, oldh) / 4) {
            onShowChangedListener.onSoftKeyboard(h < oldh);
        }
    }

    public interface OnShowChangedListener {
        void onSoftKeyboard(boolean isShowing);
    }
}
