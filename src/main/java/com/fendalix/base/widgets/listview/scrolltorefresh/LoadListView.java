/*
 * Android ListView that asks its listener for more data when the user scrolls to either end, with
 * a LoadListViewHeader row above and below the items. Each row's State decides whether a load may
 * start: only SUCCESS or FAILED lets one start, the load switches the row to LOADING, and the
 * caller reports the outcome through setHeaderState or setFooterState. Mode, set by setMode, picks
 * the active ends. It must be set before the state setters or startLoad run, because switching on
 * a null mode throws NullPointerException. A FAILED row becomes a tap-to-retry button.
 */
package com.fendalix.base.widgets.listview.scrolltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 自动加载更多
 */
public class LoadListView extends ListView implements AbsListView.OnScrollListener {
    private LoadListViewHeader header;
    private LoadListViewHeader footer;
    private OnLoadListener onLoadListener;
    private Mode mode;

    public LoadListView(Context context) {
        super(context);
        init();
    }

    public LoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Runs from every constructor, so both rows are added before a caller can attach an adapter;
     * each row starts in SUCCESS.
     */
    private void init() {
        Context context = getContext();
        header = new LoadListViewHeader(context);
        header.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored unless the last load from this end failed, so a visible LOADING
                // or COMPLETE row does nothing when tapped.
                if (header.getState() == State.FAILED) {
                    loadFromTop();
                }
            }
        });
        footer = new LoadListViewHeader(context);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (footer.getState() == State.FAILED) {
                    loadFromBottom();
                }
            }
        });
        addHeaderView(header);
        addFooterView(footer);
        setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // getCount includes the header and footer rows. Example: with 12 rows, first visible 0
        // loads from the top, while first visible 5 with 7 visible gives 5 + 7 = 12 >= 12 and
        // loads from the bottom. onScroll fires on every scroll step, and the state check in the
        // load methods stops repeats while a row is LOADING.
        if (getCount() >= 10) {
            if (firstVisibleItem <= 0) {
                loadFromTop();
            } else if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                loadFromBottom();
            }
        }
    }

    /**
     * LOADING, COMPLETE and DISABLE ignore the request. The state becomes LOADING before the
     * listener is called, so a state the listener sets synchronously stays.
     */
    private synchronized void loadFromBottom() {
        switch (footer.getState()) {
            case SUCCESS:
            case FAILED:
                if (onLoadListener != null) {
                    footer.setState(State.LOADING);
                    onLoadListener.onLoadFromBottom();
                }
                break;
        }
    }

    /**
     * Same as loadFromBottom, but for the header row and onLoadFromTop.
     */
    private synchronized void loadFromTop() {
        switch (header.getState()) {
            case SUCCESS:
            case FAILED:
                if (onLoadListener != null) {
                    header.setState(State.LOADING);
                    onLoadListener.onLoadFromTop();
                }
                break;
        }
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        reset(mode);
    }

    /**
     * Ignored unless mode is TOP or BOTH, so a BOTTOM or NONE list keeps its header DISABLE;
     * setFooterState likewise acts only for BOTH or BOTTOM.
     */
    public void setHeaderState(State state) {
        switch (mode) {
            case TOP:
            case BOTH:
                header.setState(state);
                break;
        }
    }

    public void setFooterState(State state) {
        switch (mode) {
            case BOTH:
            case BOTTOM:
                footer.setState(state);
                break;
        }
    }

    /**
     * An active end starts in SUCCESS, hidden but ready to load. An inactive end is DISABLE, also
     * hidden, which makes the matching load method refuse to start.
     */
    private void reset(Mode mode) {
        switch (mode) {
            case TOP:
                header.setState(State.SUCCESS);
                footer.setState(State.DISABLE);
                break;
            case BOTH:
                header.setState(State.SUCCESS);
                footer.setState(State.SUCCESS);
                break;
            case BOTTOM:
                header.setState(State.DISABLE);
                footer.setState(State.SUCCESS);
                break;
            case NONE:
                header.setState(State.DISABLE);
                footer.setState(State.DISABLE);
                break;
        }
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public int getHeaderHeight() {
        return header.getHeight();
    }

    /**
     * Loads as if the list had been scrolled to its single active end; BOTH and NONE start
     * nothing, and the request is dropped unless that row is SUCCESS or FAILED.
     */
    public void startLoad(){
        switch (mode){
            case TOP:
                loadFromTop();
                break;
            case BOTTOM:
                loadFromBottom();
                break;
        }
    }

    public interface OnLoadListener {
        void onLoadFromBottom();

        void onLoadFromTop();
    }

    public enum Mode {
        TOP, BOTTOM, BOTH, NONE
    }
}
