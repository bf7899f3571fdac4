/*
 * Pull-to-refresh RecyclerView that shows a whole result at once, with an EmptyView placeholder
 * and no load-more paging. Refresh and a tap on a failed EmptyView both go through load, which
 * asks the OnLoadListener for data. The caller replies with setItems or onFailure, then calls
 * onRefreshComplete. setAdapter must come before any load, since load and the refresh handler read
 * the adapter.
 */
package com.fendalix.base.widgets.listview.ultimaterecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;

import com.zentaro.app.R;
import com.fendalix.base.views.adapters.LojaUltimateAdapter;
import com.marshalchen.ultimaterecyclerview.CustomUltimateRecyclerview;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

import java.util.List;

/**
 * 只有空信息提示, 没有加载更多等功能的listview
 */
public class LojaSimpleListView extends CustomUltimateRecyclerview {

    EmptyView emptyView;
    OnLoadListener listener;
    LojaUltimateAdapter adapter;
    StoreHouseHeader storeHouseHeader;
    LinearLayoutManager linearLayoutManager;

    public LojaSimpleListView(Context context) {
        super(context);
        init();
    }

    public LojaSimpleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LojaSimpleListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setHasFixedSize(false);
        linearLayoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(linearLayoutManager);
        setCustomSwipeToRefresh();
        refreshingString();
        // Retry is wired only when the superclass's mEmptyView is an EmptyView; otherwise
        // emptyView stays null and every placeholder update is skipped.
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
        // Requests a refresh right after construction; if no listener is set when the handler
        // runs, it does nothing.
        mPtrFrameLayout.autoRefresh(true);
        mPtrFrameLayout.setKeepHeaderWhenRefresh(true);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // The pull is allowed only when the content is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                if (listener != null) {
                    // The adapter is reset before load, so the placeholder check in load sees the
                    // item count after the reset.
                    adapter.reset();
                    load();
                }
            }
        });
    }

    public void setAdapter(LojaUltimateAdapter adapter) {
        this.adapter = adapter;
        super.setAdapter(adapter);
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.listener = listener;
    }

    public void setItems(List items) {
        // The whole result goes to the adapter in one call, and an empty result turns the
        // placeholder into its empty message.
        adapter.setItems(items);
        if (adapter.isEmpty() && emptyView != null) {
            emptyView.setState(EmptyView.State.SUCCESS_EMPTY);
        }
    }

    public void onFailure() {
        // The failure is shown only while getNextPage is zero or below; otherwise nothing changes
        // and the existing items stay on screen.
        if (adapter.getNextPage() <= 0 && emptyView != null) {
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
        // Shows the spinner placeholder only when there are no items for it to cover.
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
