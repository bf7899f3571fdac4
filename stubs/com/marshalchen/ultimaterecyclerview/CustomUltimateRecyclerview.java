/*
 * Builds the list in code (a PtrFrameLayout holding the RecyclerView, plus an optional empty
 * view). It asks for more rows only under a LinearLayoutManager or a subclass of it such as
 * GridLayoutManager. The library's view also finds the last visible row under a
 * StaggeredGridLayoutManager; here any other layout manager never triggers load-more.
 */
package com.marshalchen.ultimaterecyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zentaro.app.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Stands in for UltimateRecyclerView's CustomUltimateRecyclerview: a RecyclerView inside ultra-ptr's
 * PtrFrameLayout (pull to refresh once setCustomSwipeToRefresh is called), an empty view shown while the
 * adapter has no rows (the layout named by the XML attribute app:recyclerviewEmptyView), and load-more:
 * with a LinearLayoutManager, the listener is asked for more when the last row comes into sight, once
 * until the adapter's data change.
 */
public class CustomUltimateRecyclerview extends FrameLayout {
    public RecyclerView mRecyclerView;
    public PtrFrameLayout mPtrFrameLayout;
    protected View mEmptyView;

    private UltimateViewAdapter mAdapter;
    private UltimateRecyclerView.OnLoadMoreListener onLoadMoreListener;
    private boolean isLoadMoreEnabled;
    private boolean isLoadMoreAsked;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            isLoadMoreAsked = false;
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };

    public CustomUltimateRecyclerview(Context context) {
        this(context, null);
    }

    public CustomUltimateRecyclerview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomUltimateRecyclerview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
        mPtrFrameLayout = new PtrFrameLayout(context) {
            {
                mContent = mRecyclerView;
                addView(mRecyclerView);
            }
        };
        mPtrFrameLayout.setEnabled(false);
        addView(mPtrFrameLayout);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UltimateRecyclerview);
        int emptyLayout = a.getResourceId(R.styleable.UltimateRecyclerview_recyclerviewEmptyView, 0);
        a.recycle();
        if (emptyLayout != 0) {
            mEmptyView = LayoutInflater.from(context).inflate(emptyLayout, this, false);
            mEmptyView.setVisibility(GONE);
            addView(mEmptyView);
        }
    }

    /**
     * Turns pull to refresh on, with the library's settings.
     */
    public void setCustomSwipeToRefresh() {
        mPtrFrameLayout.setResistance(1.7f);
        mPtrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrameLayout.setDurationToClose(200);
        mPtrFrameLayout.setDurationToCloseHeader(1000);
        mPtrFrameLayout.setPullToRefresh(false);
        mPtrFrameLayout.setKeepHeaderWhenRefresh(true);
        mPtrFrameLayout.setEnabled(true);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        mRecyclerView.setHasFixedSize(hasFixedSize);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(UltimateViewAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(observer);
        }
        mAdapter = adapter;
        adapter.loadMoreEnabled = isLoadMoreEnabled;
        adapter.registerAdapterDataObserver(observer);
        mRecyclerView.setAdapter(adapter);
        updateEmptyView();
    }

    public void setOnLoadMoreListener(UltimateRecyclerView.OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void enableLoadmore() {
        isLoadMoreEnabled = true;
        if (mAdapter != null) {
            mAdapter.setLoadMoreEnabled(true);
        }
    }

    public void disableLoadmore() {
        isLoadMoreEnabled = false;
        if (mAdapter != null) {
            mAdapter.setLoadMoreEnabled(false);
        }
    }

    /**
     * Load-more on again, with this view as its row.
     */
    public void reenableLoadmore(View customLoadMoreView) {
        if (mAdapter != null) {
            mAdapter.setCustomLoadMoreView(customLoadMoreView);
        }
        enableLoadmore();
    }

    private void updateEmptyView() {
        if (mEmptyView != null && mAdapter != null) {
            mEmptyView.setVisibility(mAdapter.getAdapterItemCount() == 0 ? VISIBLE : GONE);
        }
    }

    private void checkLoadMore() {
        if (isLoadMoreEnabled && !isLoadMoreAsked && onLoadMoreListener != null && mAdapter != null
                && mAdapter.getAdapterItemCount() > 0 && mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            int last = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
            if (last >= mAdapter.getItemCount() - 1) {
                isLoadMoreAsked = true;
                onLoadMoreListener.loadMore(mAdapter.getItemCount(), last);
            }
        }
    }
}
