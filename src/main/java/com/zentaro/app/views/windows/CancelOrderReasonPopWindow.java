/*
 * Shows a list of cancel-order reasons in a pop window and records the reason the user taps.
 * getData hands a task to the injected async runner. The task's onExecute asks orderHelper for the
 * reasons, and its onSuccess loads them into the injected adapter and attaches that adapter to the
 * list. A tap marks that position in the adapter and closes the window, so the chosen reason is
 * held by the adapter, not by this class. The list, background and helpers are all injected, and
 * onSuccess and the click handler dereference listView and the adapter directly.
 */
package com.zentaro.app.views.windows;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnItemClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.db.models.CancelOrderReason;
import com.zentaro.app.helpers.OrderHelper;
import com.zentaro.app.views.adapters.CancelOrderReasonAdapter;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.utils.ResourceUtils;
import com.fendalix.base.views.LojaPopWindow;

import java.util.List;

import roboguice.inject.InjectResource;

@LojaContent(id = R.layout.cancel_order_reason_window)
public class CancelOrderReasonPopWindow extends LojaPopWindow {

    /**
     * Used only to read the width dimension in initView.
     */
    @Inject
    Context context;

    @InjectView(R.id.list_view)
    ListView listView;

    @InjectResource(R.drawable.cancel_order_reason_bg) Drawable backgroundDrawable;

    @InjectAsync
    LojaAsync<List<CancelOrderReason>> getCancelOrderReasonsAsync;

    @Inject
    CancelOrderReasonAdapter cancelOrderReasonAdapter;
    @Inject
    OrderHelper orderHelper;

    @Inject
    public CancelOrderReasonPopWindow(Context context) {
        super(context);
    }


    @Override
    protected void initView() {
        // Width comes from a dimension resource. Height is not set here, so it stays whatever the
        // base class gives.
        setWidth(ResourceUtils.getDimen(context, R.dimen.cancel_order_reason_width));
        setBackgroundDrawable(backgroundDrawable);
    }

    @Override
    protected void getData() {
        getCancelOrderReasonsAsync.execute(new LojaTask<List<CancelOrderReason>>() {
                    @Override
                    protected List<CancelOrderReason> onExecute() throws Exception {
                        return orderHelper.getCancelOrderReasons();
                    }

                    @Override
                    protected void onSuccess(List<CancelOrderReason> cancelOrderReasons) throws Exception {
                        // Each successful load replaces the adapter's items and attaches the
                        // adapter again. A repeated load therefore shows only the newest list and
                        // does not append to the old one.
                        cancelOrderReasonAdapter.setItems(cancelOrderReasons);
                        listView.setAdapter(cancelOrderReasonAdapter);
                    }
                }
        );
    }

    /**
     * The view injector registers this for the list's item clicks and passes in only the row
     * position.
     */
    @OnItemClick(R.id.list_view)
    void onReasonItemClick(int position) {
        // The selection is stored before dismiss, so it is already in the adapter when the window
        // closes.
        cancelOrderReasonAdapter.select(position);
        dismiss();
    }


}
