/*
 * Shows one EduOrder passed in the "extra" intent extra and lets the user act on it. initView
 * attaches the curriculum adapter and renders the passed order at once. getData then either
 * reloads the order through orderHelper when it is flagged as needing an update, or just ends the
 * loading state. updateView maps the order's fields and status onto texts and visibilities, and it
 * reruns after a reload and on each OrderUpdateEvent. The buttons open a chat, dial the contact,
 * show the cancel or refund dialog, or open the payment confirmation screen.
 */
package com.zentaro.app.views.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.db.models.Contact;
import com.zentaro.app.db.types.OrderStatus;
import com.zentaro.app.events.OrderUpdateEvent;
import com.zentaro.app.helpers.OrderHelper;
import com.zentaro.app.helpers.objs.Curriculum;
import com.zentaro.app.helpers.objs.EduOrder;
import com.zentaro.app.views.adapters.CurriculumArrangementAdapter;
import com.zentaro.app.views.dialogs.CancelLessonTipDialog;
import com.zentaro.app.views.dialogs.CancelOrderDialog;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.inject.annotations.OnEvent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.utils.StringUtils;
import com.fendalix.base.utils.WidgetUtils;
import com.fendalix.base.utils.date.LojaDateUtils;
import com.fendalix.base.views.LojaActivity;
import com.fendalix.base.widgets.LoadingView;
import com.fendalix.base.widgets.MeasuredHeightListView;
import com.fendalix.base.widgets.imageview.CircleImageView;

import java.util.Collection;

import roboguice.event.EventThread;
import roboguice.event.Observes;
import roboguice.inject.InjectExtra;

@LojaContent(id = R.layout.order_details_activity, title = R.string.order_details_title)
public class OrderDetailsActivity extends LojaActivity {

	@Inject
    OrderHelper orderHelper;

    /**
     * Runs the reload task from getData; its callbacks move loadingView to loading, then success
     * or failed-with-retry.
     */
    @InjectAsync
    LojaAsync<EduOrder> getOrderAsync;

    @InjectView(R.id.loading_view)
    LoadingView loadingView;
    @InjectView(R.id.status_block)
    RelativeLayout statusBlock;
    @InjectView(R.id.status_view)
    TextView statusView;
    @InjectView(R.id.pay_amount_view)
    TextView payAmountView;
    @InjectView(R.id.address_view)
    TextView addressView;
    @InjectView(R.id.address_block)
    LinearLayout addressBlock;
    @InjectView(R.id.curriculum_type_view)
    TextView curriculumTypeView;
    @InjectView(R.id.portrait_view)
    CircleImageView portraitView;
    @InjectView(R.id.name_view)
    TextView nameView;
    @InjectView(R.id.contact_button)
    TextView contactButton;
    @InjectView(R.id.call_button)
    TextView callButton;
    @InjectView(R.id.content_view)
    TextView contentView;
    @InjectView(R.id.unit_price_view)
    TextView unitPriceView;
    @InjectView(R.id.hours_view)
    TextView hoursView;
    @InjectView(R.id.total_price_view)
    TextView totalPriceView;
    @InjectView(R.id.pay_amount2_view)
    TextView payAmount2View;
    @InjectView(R.id.curriculum_list_view)
    MeasuredHeightListView curriculumListView;
    @InjectView(R.id.curriculum_block)
    LinearLayout curriculumBlock;
    @InjectView(R.id.order_number_view)
    TextView orderNumberView;
    @InjectView(R.id.create_time_view)
    TextView createTimeView;
    @InjectView(R.id.cancel_button)
    TextView cancelButton;
    @InjectView(R.id.pay_button)
    TextView payButton;
    @InjectView(R.id.wait_for_pay_bottom_block)
    LinearLayout waitForPayBottomBlock;
    @InjectView(R.id.refund_button)
    TextView refundButton;
    @InjectView(R.id.bottom_block)
    FrameLayout bottomBlock;

    /**
     * Starts as the caller's order and is replaced as a whole by the reloaded order and by each
     * OrderUpdateEvent; every handler reads the current value.
     */
    @InjectExtra("extra")
    EduOrder order;

    @Inject
    CancelOrderDialog cancelOrderDialog;
    @Inject
    CurriculumArrangementAdapter curriculumArrangementAdapter;

    @Inject
    CancelLessonTipDialog cancelLessonTipDialog;

    @Override
    protected void initView() {
        // The adapter is attached before the first updateView, so the setItems call there fills a
        // list already wired to its view.
        curriculumListView.setAdapter(curriculumArrangementAdapter);
        // Renders the passed order right away, so the screen has content while a reload is pending
        // or if it fails.
        updateView();
    }

    @Override
    protected void getData() {
        // Only a flagged order is refetched; PayingActivity and PaySuccessActivity set this flag
        // before opening this screen.
        if (order.isNeedUpdate()) {
            getOrderAsync.execute(new LojaTask<EduOrder>() {
                @Override
                protected void onPreExecute() {
                    loadingView.showLoading();
                }

                @Override
                protected EduOrder onExecute() throws Exception {
                    // Fetches by the id of the current order; the result replaces the whole
                    // object, not single fields.
                    return orderHelper.getEduOrder(order.getId());
                }

                @Override
                protected void onSuccess(final EduOrder eduOrder) throws Exception {
                    // The field is swapped before updateView because updateView reads only the
                    // field.
                    order = eduOrder;
                    updateView();
                    loadingView.loadSuccess();
                }

                @Override
                protected void onFailure(Exception e) throws Exception {
                    // Retry calls getData again; a failed load leaves order unchanged, so its
                    // update flag still holds and the fetch repeats.
                    loadingView.loadFailed(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            getData();
                        }
                    });
                }
            });
        } else {
            // With no reload needed, the render from initView stands and only the loading state is
            // closed.
            loadingView.loadSuccess();
        }
    }

    private void updateView() {
        statusView.setText(order.getOrderStatus().getName());
        // Both paid-amount views get the same label and amount, so a format change must be made on
        // both lines.
        payAmountView.setText("实付金额：" + StringUtils.getFormatPrice(order.getPayAmount()));
        payAmount2View.setText("实付金额：" + StringUtils.getFormatPrice(order.getPayAmount()));
        String address = order.getAddress();
        // When notEmpty rejects the address, the whole block is hidden rather than left blank.
        if (CheckUtils.notEmpty(address)) {
            addressBlock.setVisibility(View.VISIBLE);
            addressView.setText(address);
        } else {
            addressBlock.setVisibility(View.GONE);
        }
        curriculumTypeView.setText(order.getCurriculumType().getName());
        Contact contact = order.getContact();
        // Without a contact only the name falls back to a hint text; the portrait is not set in
        // that branch.
        if (contact != null) {
            imageLoader.displayImage(contact.getPicture(), portraitView, contact.getDefaultImageType());
            nameView.setText(contact.getName());
        } else {
            nameView.setText(R.string.no_contact_hint);
        }
        contentView.setText(order.getContent());
        unitPriceView.setText(StringUtils.getFormatPrice(order.getUnitPrice()));
        // The hour count gets a unit suffix, so 2 becomes "2小时".
        hoursView.setText(order.getHours() + "小时");
        totalPriceView.setText(StringUtils.getFormatPrice(order.getTotalPrice()));
        Collection<Curriculum> curriculums = order.getCurriculums();
        // An empty curriculum collection hides its block; the adapter's items are not replaced in
        // that case.
        if (CheckUtils.notEmpty(curriculums)) {
            curriculumBlock.setVisibility(View.VISIBLE);
            curriculumArrangementAdapter.setItems(order.getCurriculums());
        } else {
            curriculumBlock.setVisibility(View.GONE);
        }
        // Order number and creation time each get a fixed label prefix; the time is formatted down
        // to hours and minutes.
        orderNumberView.setText("订单编号：" + order.getNumber());
        createTimeView.setText("拍下时间：" + LojaDateUtils.format(order.getCreateTime(), LojaDateUtils.YYYY_MM_DD_HH_MM_FORMAT));
        // PAYING, CANCELED and DONE hide the bottom bar; WAIT_FOR_PAY and PAY_FAILED show the
        // cancel-and-pay block without refund; DOING shows only refund. A status not listed keeps
        // the previous visibilities.
        switch (order.getOrderStatus()) {
            case PAYING:
            case CANCELED:
            case DONE:
                bottomBlock.setVisibility(View.GONE);
                break;
            case WAIT_FOR_PAY:
            case PAY_FAILED:
                bottomBlock.setVisibility(View.VISIBLE);
                waitForPayBottomBlock.setVisibility(View.VISIBLE);
                refundButton.setVisibility(View.GONE);
                break;
            case DOING:
                bottomBlock.setVisibility(View.VISIBLE);
                waitForPayBottomBlock.setVisibility(View.GONE);
                refundButton.setVisibility(View.VISIBLE);
                break;
        }
        // A canceled order disables the status block and any other status enables it, so a later
        // event with a new status undoes the disable.
        if (order.getOrderStatus() == OrderStatus.CANCELED) {
            WidgetUtils.setEnable(statusBlock, false);
        } else {
            WidgetUtils.setEnable(statusBlock, true);
        }
    }

    @OnClick(R.id.contact_button)
    void onClickContact() {
        // Both contact handlers check for a missing contact and show the same hint as a toast
        // instead of navigating.
        Contact contact = order.getContact();
        if (contact != null) {
            lojaContext.nextView(ImActivity.class, "extra_contact", order.getContact());
        }
        else{
            app.showToast(R.string.no_contact_hint);
        }
    }

    @OnClick(R.id.call_button)
    void onClickCall() {
        Contact contact = order.getContact();
        if (contact != null) {
            lojaContext.dialPhone(order.getContact().getPhone());
        }
        else{
            app.showToast(R.string.no_contact_hint);
        }
    }

    @OnClick(R.id.cancel_button)
    void onClickCancel() {
        // Passes the current order, so after an event-driven update the dialog gets the latest
        // one.
        cancelOrderDialog.show(order);
    }

    @OnClick(R.id.pay_button)
    void onClickPay() {
        // Passes the order object itself to SignUpConfirmActivity, while the contact handler uses
        // a named extra key.
        lojaContext.nextView(SignUpConfirmActivity.class, order);
    }

    @OnClick(R.id.refund_button)
    void onClickRefund() {
        // Shows the tip dialog; no order is passed to it.
        cancelLessonTipDialog.show();
    }

    /**
     * Observed on the UI thread, so updateView can touch views directly; the event's order
     * replaces the field and the whole screen is redrawn from it.
     */
    @OnEvent
    void onEvent(@Observes(EventThread.UI) OrderUpdateEvent event) {
        this.order = event.getOrder();
        updateView();
    }
}
