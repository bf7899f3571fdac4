package com.fendalix.base.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * Tabs for a ViewPager. The strip holds one XML child, a layout whose children are the tabs: tab i
 * shows page i. Tapping a tab turns to its page; the tab of the current page is selected (for
 * selector backgrounds and text colours) and scrolled into sight, and the sliding block drawable,
 * if any, follows the pager behind the tabs.
 */
public class PagerSlidingTabStripPeng extends HorizontalScrollView {
    private ViewPager.OnPageChangeListener delegatePageListener;
    private Drawable slidingBlockDrawable;
    private int currentPosition;
    private float currentPositionOffset;

    public PagerSlidingTabStripPeng(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStripPeng(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Tabs with layout_weight share the strip's width when they are narrower than it.
        setFillViewport(true);
    }

    private int getTabCount() {
        return getChildCount() == 0 ? 0 : ((ViewGroup) getChildAt(0)).getChildCount();
    }

    private View getTab(int position) {
        return position < getTabCount() ? ((ViewGroup) getChildAt(0)).getChildAt(position) : null;
    }

    public void setViewPager(final ViewPager pager) {
        for (int i = 0; i < getTabCount(); i++) {
            final int position = i;
            getTab(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentPositionOffset = positionOffset;
                invalidate();
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                if (delegatePageListener != null) {
                    delegatePageListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrollStateChanged(state);
                }
            }
        });
        currentPosition = pager.getCurrentItem();
        selectTab(currentPosition);
    }

    private void selectTab(int position) {
        for (int i = 0; i < getTabCount(); i++) {
            getTab(i).setSelected(i == position);
        }
        View tab = getTab(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegatePageListener = listener;
    }

    /**
     * null draws no block.
     */
    public void setSlidingBlockDrawable(Drawable drawable) {
        slidingBlockDrawable = drawable;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        View tab = getTab(currentPosition);
        if (slidingBlockDrawable != null && tab != null) {
            // Tab bounds are relative to the tab layout, which sits at the top left of the content.
            float left = tab.getLeft();
            float right = tab.getRight();
            View next = getTab(currentPosition + 1);
            if (next != null) {
                left += currentPositionOffset * (next.getLeft() - left);
                right += currentPositionOffset * (next.getRight() - right);
            }
            slidingBlockDrawable.setBounds((int) left, 0, (int) right, getHeight());
            slidingBlockDrawable.draw(canvas);
        }
        super.dispatchDraw(canvas);
    }
}
