/*
 * Shows a paged list of orders of the type passed in as the fragment extra. The first load and
 * every load-more request from the list both go through getOrderData. That method runs a task
 * through the injected async runner, which asks the helper for the adapter's next page and hands
 * the result back to the list. The adapter decides which page is asked for, so the list and the
 * fetch must share the adapter set in initView. Order update events arrive on the UI thread and
 * pass the changed order to the adapter's replace.
 */
package com.zentaro.app.views.fragments;

import butterknife.InjectView;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.events.OrderUpdateEvent;
import com.zentaro.app.helpers.OrderHelper;
import com.zentaro.app.helpers.objs.EduOrder;
import com.zentaro.app.views.adapters.OrderAdapter;
import com.zentaro.app.webservices.params.OrderType;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.InjectFragmentExtra;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.inject.annotations.OnEvent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.views.LojaFragment;
import com.fendalix.base.widgets.listview.ultimaterecyclerview.LojaListView;

import java.util.List;

import roboguice.event.EventThread;
import roboguice.event.Observes;

@LojaContent(id = R.layout.order_list_fragment, hasLojaHeader = false)
public class OrderListFragment extends LojaFragment {
    @Inject
    OrderAdapter orderAdapter;

    @Inject
    OrderHelper orderHelper;

    @InjectFragmentExtra("extra")
    OrderType orderType;

    @InjectView(R.id.list_view)
    LojaListView listView;

    @Override
    protected void initView() {
        // Load-more requests reuse the same fetch as the first load, so all paging goes through
        // getOrderData.
        listView.setOnLoadListener(new LojaListView.OnLoadListener() {
            @Override
            public void onLoad() {
                getOrderData();
            }
        });
        listView.setAdapter(orderAdapter);
    }

    @Override
    protected void getData() {
        getOrderData();
    }

    @InjectAsync
    LojaAsync<List<EduOrder>> getOrdersAsync;

    private void getOrderData() {
        // Every fetch runs on the injected getOrdersAsync runner, so each callback below belongs
        // to one request.
        getOrdersAsync.execute(new LojaTask<List<EduOrder>>() {
            @Override
            protected List<EduOrder> onExecute() throws Exception {
                // The adapter supplies both the page index and the page size, so which slice is
                // fetched depends on what the adapter already holds.
                return orderHelper.getEduOrders(orderType, orderAdapter.getNextPage(), orderAdapter.getPageSize());
            }

            @Override
            protected void onSuccess(List<EduOrder> eduOrders) throws Exception {
                // The list is bound to orderAdapter, so the fetched page ends up in the same
                // adapter that picks the next page.
                listView.addPage(eduOrders);
            }

            @Override
            protected void onFailure(Exception exception) throws Exception {
                listView.onFailure();
            }

            @Override
            protected void onFinally(Exception exception, List<EduOrder> eduOrders) throws Exception {
                // onFinally receives both the exception and the result, so the list's refresh
                // state is ended whether the fetch succeeded or failed.
                listView.onRefreshComplete();
            }
        });
    }

    @OnEvent
    void onEvent(@Observes(EventThread.UI) final OrderUpdateEvent event) {
        // Runs on the UI thread, because the adapter feeds a visible list.
        orderAdapter.replace(event.getOrder());
    }
}
