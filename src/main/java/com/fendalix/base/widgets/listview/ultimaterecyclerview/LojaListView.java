/*
 * Pull-to-refresh RecyclerView with load-more paging, built on CustomUltimateRecyclerview and a
 * LojaUltimateAdapter. Every trigger goes through load, which asks the OnLoadListener for data:
 * pull-down refresh, reaching the end, a tap on a failed load-more footer, or a tap on a failed
 * EmptyView. The caller answers with addPage or onFailure, then onRefreshComplete to retract the
 * refresh header. setAdapter must come before a listener can trigger loads, because load and the
 * refresh handler read the adapter.
 */
package com.fendalix.base.widgets.listview.ultimaterecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;

import com.zentaro.app.R;
import com.fendalix.base.views.adapters.LojaUltimateAdapter;
import com.fendalix.base.widgets.ProgressView;
import com.marshalchen.ultimaterecyclerview.CustomUltimateRecyclerview;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

import java.util.List;

/**
 * listview
 */
public class LojaListView extends CustomUltimateRecyclerview {
    View customLoadmoreView;
    ProgressView loadmoreProgressView;
    EmptyView emptyView;
    OnLoadListener listener;
    LojaUltimateAdapter adapter;
    StoreHouseHeader storeHouseHeader;
    LinearLayoutManager linearLayoutManager;

    public LojaListView(Context context) {
        super(context);
        init();
    }

    public LojaListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LojaListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Inflated without a parent; initAdapter hands it to the adapter as the load-more row, and
        // its ProgressView shows that row's state.
        customLoadmoreView = inflate(getContext(), R.layout.custom_bottom_progressbar, null);
        loadmoreProgressView = (ProgressView) customLoadmoreView.findViewById(R.id.progress_view);
        customLoadmoreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a failed row retries, and it shows LOADING first so repeated taps fail this
                // check.
                if (loadmoreProgressView.getState() == ProgressView.State.FAILED) {
                    loadmoreProgressView.setState(ProgressView.State.LOADING);
                    load();
                }
            }
        });
        setHasFixedSize(false);
        linearLayoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(linearLayoutManager);
        setCustomSwipeToRefresh();
        refreshingString();
        enableLoadmore();
        setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                load();
            }
        });
        // mEmptyView comes from the superclass; the retry hook is wired only when it is this
        // package's EmptyView, and otherwise emptyView stays null, which every later use checks.
        if (mEmptyView instanceof EmptyView) {
            emptyView = (EmptyView) mEmptyView;
            emptyView.setOnLoadListener(new EmptyView.OnLoadListener() {
                @Override
                public void onLoad() {
                    load();
                }
            });
        }
    }

    private void refreshingString() {
        storeHouseHeader = new StoreHouseHeader(getContext());
        storeHouseHeader.setTextColor(getResources().getColor(R.color.store_house_header_text_color));
        storeHouseHeader.setBackgroundResource(R.color.white);
        storeHouseHeader.initWithString("KUAI LE LAO SHI");
        mPtrFrameLayout.setHeaderView(storeHouseHeader);
        mPtrFrameLayout.addPtrUIHandler(storeHouseHeader);
        mPtrFrameLayout.setBackgroundResource(R.color.white);
        // Starts a refresh as soon as the view is built, so onRefreshBegin may run before a
        // listener is set, in which case its null check makes it do nothing.
        mPtrFrameLayout.autoRefresh(true);
        mPtrFrameLayout.setKeepHeaderWhenRefresh(true);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // Allows the pull only when the content cannot scroll further up, so a pull in
                // mid-list scrolls instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                if (listener != null) {
                    // The adapter is reset and the load-more footer re-enabled before load runs,
                    // so the refresh restarts paging from the adapter's reset state.
                    adapter.reset();
                    reenableLoadmore(customLoadmoreView);
                    load();
                }
            }
        });
    }

    public void setAdapter(LojaUltimateAdapter adapter) {
        this.adapter = adapter;
        super.setAdapter(adapter);
        initAdapter();
    }

    private void initAdapter() {
        adapter.setCustomLoadMoreView(customLoadmoreView);
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.listener = listener;
    }

    public void addPage(List items) {
        // Footer shows LOADING while the adapter reports more pages and COMPLETE at the end.
        // Example: an empty first page with no more gives a COMPLETE footer and a SUCCESS_EMPTY
        // placeholder.
        boolean hasMore = adapter.addPage(items);
        if (hasMore) {
            loadmoreProgressView.setState(ProgressView.State.LOADING);
        } else {
            loadmoreProgressView.setState(ProgressView.State.COMPLETE);
        }
        if (adapter.isEmpty() && emptyView != null) {
            emptyView.setState(EmptyView.State.SUCCESS_EMPTY);
        }
    }

    public void onFailure() {
        // A next page above zero sends the error to the load-more footer, where a tap retries;
        // otherwise it goes to the EmptyView, whose tap retries instead.
        if (adapter.getNextPage() > 0) {
            loadmoreProgressView.setState(ProgressView.State.FAILED);
        } else if (emptyView != null) {
            emptyView.setState(EmptyView.State.FAILED);
        }
    }

    public void onRefreshComplete() {
        mPtrFrameLayout.refreshComplete();
    }

    public void performRefresh() {
        mPtrFrameLayout.autoRefresh();
    }

    private void load() {
        // The spinner placeholder is shown only while the adapter holds no items, so later pages
        // load without covering the list.
        if (adapter.isEmpty() && emptyView != null) {
            emptyView.setState(EmptyView.State.LOADING);
        }
        if (listener != null) {
            listener.onLoad();
        }
    }

    public interface OnLoadListener {
        void onLoad();
    }
}
