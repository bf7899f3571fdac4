/*
 * Stacks a hint row, the subclass's scrolling view and a second hint row, with negative padding
 * that pushes both hint rows out of sight. Interception claims a gesture once the finger passes
 * the touch slop while the inner view can't scroll further that way. onTouchEvent then scrolls
 * this layout to reveal the matching row. A release past hintHeight sets refreshing, pins the row
 * open and notifies the listeners. While refreshing, no touch is claimed until onRefreshComplete.
 */
package com.fendalix.base.widgets.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentaro.app.R;

/**
 * Wraps a scrolling view T. Pulled down at its top (or up at its end, by mode) past the hint row's
 * height and released, it calls the listener and shows "loading" until onRefreshComplete.
 * XML children go into the scrolling view.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    private final T refreshableView;
    private final TextView headerView;
    private final TextView footerView;
    /**
     * The 56dp row height in pixels, which is also the pull distance a refresh needs.
     */
    private final int hintHeight;
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    /**
     * The y position of the last ACTION_DOWN. Pull distance counts from here, including the slop
     * already travelled.
     */
    private float downY;
    // 1 pulling down from the start, -1 pulling up from the end, 0 not pulling
    private int pullDirection;
    /**
     * True from a successful release until onRefreshComplete, and blocks all pull handling
     * meanwhile.
     */
    private boolean refreshing;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // At density 2.0 this is 112px.
        hintHeight = (int) (56 * getResources().getDisplayMetrics().density);
        headerView = createHintView(context);
        // This call runs inside the superclass constructor chain, so the subclass's own field
        // initialisers have not run yet when createRefreshableView executes.
        refreshableView = createRefreshableView(context, attrs);
        footerView = createHintView(context);
        // The hint rows sit just outside the visible area; scrolling this layout reveals them.
        setPadding(0, -hintHeight, 0, -hintHeight);
        // super.addView skips the override below, which would put these rows inside the scrolling
        // view.
        super.addView(headerView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, hintHeight));
        // Weight 1 gives the view exactly the visible height. For a layout 800 tall with 112px
        // rows, the padded content area is 1024, the rows take 224 and the view gets 800.
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        super.addView(footerView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, hintHeight));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    private TextView createHintView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    /**
     * ViewGroup's other addView overloads end here, so inflated and added children go into the
     * inner view. This requires T to be a ViewGroup, or the cast throws.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        ((ViewGroup) refreshableView).addView(child, index, params);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /**
     * Both listener kinds can be set at once, and each refresh calls both.
     */
    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
    }

    /**
     * Hides the hint row again after a refresh.
     */
    public void onRefreshComplete() {
        refreshing = false;
        pullDirection = 0;
        // A scroll of 0 puts the hint rows back behind the negative padding.
        scrollTo(0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // During a refresh nothing is claimed, so the inner view keeps scrolling normally.
        if (refreshing) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // Each gesture starts with no pull direction decided.
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                // When canScrollVertically(-1) is false the inner view is at its top.
                // PULL_FROM_END rules out this downward pull.
                if (dy > touchSlop && mode != Mode.PULL_FROM_END && !refreshableView.canScrollVertically(-1)) {
                    pullDirection = 1;
                } else if (dy < -touchSlop && mode != Mode.PULL_FROM_START && !refreshableView.canScrollVertically(1)) {
                    // An upward pull counts only at the inner view's end and outside
                    // PULL_FROM_START.
                    pullDirection = -1;
                }
                break;
        }
        // Once a direction is set, returning true takes the rest of the gesture from the child.
        return pullDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing || pullDirection == 0) {
            return false;
        }
        // Half the finger's travel, and only in the pull's own direction.
        int pulled = (int) Math.max(0, pullDirection * (event.getY() - downY) / 2);
        TextView hintView = pullDirection > 0 ? headerView : footerView;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Travel is capped at twice hintHeight. With 112px rows, a 300px finger move gives
                // pulled 150 and scroll -150, and 600 gives 300, capped to -224. A negative scroll
                // reveals the header and a positive one the footer.
                scrollTo(0, -pullDirection * Math.min(pulled, 2 * hintHeight));
                // The text switches at the same threshold the release uses.
                hintView.setText(pulled >= hintHeight ? R.string.pull_to_refresh_release : R.string.pull_to_refresh_pull);
                break;
            case MotionEvent.ACTION_UP:
                if (pulled >= hintHeight) {
                    refreshing = true;
                    hintView.setText(R.string.loading);
                    // Snaps to exactly one row height so the loading text stays in full view.
                    scrollTo(0, -pullDirection * hintHeight);
                    // State is set before notifying, so a listener that calls onRefreshComplete at
                    // once is not overwritten.
                    notifyRefresh(pullDirection > 0);
                } else {
                    // A short pull scrolls back without a refresh.
                    onRefreshComplete();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture never refreshes.
                onRefreshComplete();
                break;
        }
        return true;
    }

    /**
     * The single listener is called for either direction, and the two-method listener is called by
     * direction. Either may be null.
     */
    private void notifyRefresh(boolean fromStart) {
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
        if (onRefreshListener2 != null) {
            if (fromStart) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    /**
     * BOTH allows either pull, and each of the other modes blocks the opposite direction.
     */
    public enum Mode {
        PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }
}
