/*
 * Takes the dot count from the pager's adapter and redraws whenever a page is selected.
 * setViewPager has to come first, since measuring, drawing and the auto-scroll runnable all read
 * the pager. Auto-scroll is a runnable that reposts itself on the view's message queue:
 * startAutoScroll sets a flag and schedules it, detaching removes it, and attaching again restarts
 * it while the flag stays set. A user drag pushes the next automatic turn back by a full delay.
 */
package com.fendalix.base.widgets.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.fendalix.base.views.adapters.LojaAdapter;

/**
 * One dot per item of a ViewPager, the current one filled. With a looping LojaAdapter the dots
 * count its real items, not its pages. startAutoScroll turns the pager one page every few seconds.
 */
public class CirclePageIndicator extends View {
    private static final long AUTO_SCROLL_DELAY = 4000;
    private final Paint pageFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private boolean autoScroll;

    private final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Counts pages, not real items, so on a looping LojaAdapter it steps through pages;
            // (current + 1) % count wraps from the last page to the first, e.g. page 4 of 5 goes
            // to 0.
            int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            }
            // Reposts itself every time, even with one page or none, so it keeps running until
            // removeCallbacks is called.
            postDelayed(this, AUTO_SCROLL_DELAY);
        }
    };

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3dp in pixels, e.g. 6px at density 2; it sets both the dot size and the spacing.
        radius = 3 * getResources().getDisplayMetrics().density;
        pageFillPaint.setColor(0x88FFFFFF);
        fillPaint.setColor(0xFFFFFFFF);
    }

    public void setViewPager(ViewPager view) {
        viewPager = view;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A page the user drags to stays its full time before the next automatic turn.
                if (autoScroll && state == ViewPager.SCROLL_STATE_DRAGGING) {
                    removeCallbacks(autoScrollRunnable);
                    postDelayed(autoScrollRunnable, AUTO_SCROLL_DELAY);
                }
            }
        });
        // The item count, and with it the measured width, now comes from this pager.
        requestLayout();
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
        invalidate();
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first keeps a repeated call from queuing a second runnable, which would turn
        // pages twice as often.
        removeCallbacks(autoScrollRunnable);
        postDelayed(autoScrollRunnable, AUTO_SCROLL_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops posting while off screen; autoScroll stays true, so onAttachedToWindow starts it
        // again.
        removeCallbacks(autoScrollRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            startAutoScroll();
        }
    }

    private int getItemCount() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter instanceof LojaAdapter) {
            return ((LojaAdapter) adapter).getItemsSize();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot takes 4 radii, e.g. 5 items at radius 6 need 120px plus padding; the height is
        // one diameter plus 1, so 13px plus padding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + getItemCount() * 4 * radius);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemCount();
        if (count == 0) {
            return;
        }
        // The modulo maps a looping pager's page to its real item, e.g. page 7 with 3 items lights
        // dot 1.
        int current = viewPager.getCurrentItem() % count;
        // Dots are 4 radii apart, centred in the view.
        float left = (getWidth() - count * 4 * radius) / 2 + 2 * radius;
        float cy = getHeight() / 2f;
        // The first centre sits 2 radii past the start of the centred row: width 200, 5 dots and
        // radius 6 give left 52 and centres 52, 76, 100, 124 and 148.
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * 4 * radius, cy, radius, i == current ? fillPaint : pageFillPaint);
        }
    }
}
