/*
 * Confirmation and payment screen for an order passed in as an intent extra. It shows hours, unit
 * price, total, coupon deduction and the amount due, and it can reload the order by
 * pull-to-refresh. The pay button runs the payment through PayHelper, and the result status picks
 * one of four outcomes. Success and in-progress open screens that replace this one, cancel shows a
 * toast, and failure opens a screen that leaves this one open. Two observed events can also
 * restart payment or open the failure screen.
 */
package com.zentaro.app.views.activities;

import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.db.types.OrderStatus;
import com.zentaro.app.events.PayEvent;
import com.zentaro.app.events.PayFailedEvent;
import com.zentaro.app.events.RePayEvent;
import com.zentaro.app.helpers.OrderHelper;
import com.zentaro.app.helpers.objs.EduOrder;
import com.zentaro.app.helpers.pay.PayCode;
import com.zentaro.app.helpers.pay.PayHelper;
import com.zentaro.app.helpers.pay.PayResult;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.inject.annotations.OnEvent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.utils.StringUtils;
import com.fendalix.base.views.LojaActivity;
import com.fendalix.base.widgets.pulltorefresh.PullToRefreshBase;
import com.fendalix.base.widgets.pulltorefresh.PullToRefreshScrollView;

import org.jetbrains.annotations.NotNull;

import roboguice.event.EventThread;
import roboguice.event.Observes;
import roboguice.inject.InjectExtra;

@LojaContent(id = R.layout.sign_up_confirm_acitivty, title = R.string.sign_up_confirm_title)
public class SignUpConfirmActivity extends LojaActivity {

    /**
     * The order shown and paid for, read from the extra named "extra" and replaced whenever a
     * refresh succeeds.
     */
    @InjectExtra("extra")
    EduOrder order;
    @InjectView(R.id.total_lesson_hours_view)
    TextView totalLessonHours;
    @InjectView(R.id.unit_price_view)
    TextView unitPrice;
    @InjectView(R.id.total_price_view)
    TextView totalPrice;
    @InjectView(R.id.coupon_amount_view)
    TextView couponAmount;
    @InjectView(R.id.pay_amount_view)
    TextView payAmount;
    @InjectView(R.id.coupon_block)
    RelativeLayout couponBlock;
    @InjectView(R.id.pay_button)
    TextView payButton;
    @InjectView(R.id.pull_to_refresh_view)
    PullToRefreshScrollView pullToRefreshView;

    @Inject
    PayHelper payHelper;
    @Inject
    OrderHelper orderHelper;

    @InjectAsync(isShowCover = true)
    LojaAsync<PayResult> payAsync;
    @InjectAsync
    LojaAsync<EduOrder> getOrderAsync;

    @Override
    protected void initView() {
        updateView();
    }

    /**
     * Rebuilds all five texts from the current order; amounts go through getFormatPriceYuan, and
     * the coupon amount gets a leading minus sign. The refresh listener is set again on every
     * call, replacing the previous identical listener.
     */
    private void updateView() {
        totalLessonHours.setText(order.getHours() + "小时");
        unitPrice.setText(StringUtils.getFormatPriceYuan(order.getUnitPrice()) + "/小时");
        totalPrice.setText(StringUtils.getFormatPriceYuan(order.getTotalPrice()));
        couponAmount.setText("-" + StringUtils.getFormatPriceYuan(order.getRebateAmount()));
        payAmount.setText(StringUtils.getFormatPriceYuan(order.getPayAmount()));

        pullToRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                getOrder();
            }
        });
    }

    private void getOrder() {
        getOrderAsync.execute(new LojaTask<EduOrder>() {
            @Override
            protected EduOrder onExecute() throws Exception {
                return orderHelper.getEduOrder(order.getId());
            }

            @Override
            protected void onSuccess(EduOrder order) throws Exception {
                // The callback parameter shadows the field, so the outer instance is named
                // explicitly to store the reloaded order before updateView redraws from it.
                SignUpConfirmActivity.this.order = order;
                updateView();
            }

            @Override
            protected void onFinally(Exception e, EduOrder order) throws Exception {
                // Stops the refresh indicator on both success and failure, so a failed reload does
                // not leave it running.
                pullToRefreshView.onRefreshComplete();
            }
        });
    }

    @OnClick(R.id.pay_button)
    void onClickPayButton() {
        payAsync.execute(new LojaTask<PayResult>() {

            @Override
            protected PayResult onExecute() throws Exception {
                // Charges order.getPayAmount(), the same value shown in the payAmount view, not
                // totalPrice.
                return payHelper.pay(order.getNumber(), order.getName(), order.getDetails(), order.getPayAmount());
            }

            @Override
            protected void onSuccess(@NotNull PayResult payResult) throws Exception {
                disposeByResult(payResult);
            }

            @Override
            protected void onFailure(Exception e) throws Exception {
                // An exception from the pay call is handled like an unrecognised status and opens
                // the failure screen.
                onPayFailed();
            }
        });
    }

    /**
     * Each known PayCode is compared as code.equals(status), so a null status matches nothing and
     * falls through to onPayFailed. For example, a status equal to PayCode.DOING's code fires
     * PayEvent(PAYING), opens PayingActivity with the order and finishes this screen.
     */
    private void disposeByResult(@NotNull PayResult payResult) {
        String resultStatus = payResult.getResultStatus();
        if (PayCode.SUCCESS.getCode().equals(resultStatus)) {
            onPaySuccess();
        } else if (PayCode.DOING.getCode().equals(resultStatus)) {
            onPaying();
        } else if (PayCode.CANCELED.getCode().equals(resultStatus)) {
            app.showToast("支付取消");
        } else {
            onPayFailed();
        }
    }

    private void onPaying() {
        app.fire(new PayEvent(OrderStatus.PAYING));
        lojaContext.nextView(PayingActivity.class, order);
        finish();
    }

    /**
     * Unlike the success and paying paths, this does not finish, so returning from
     * PayFailedActivity lands back here with the order intact.
     */
    private void onPayFailed() {
        lojaContext.nextView(PayFailedActivity.class);
    }

    private void onPaySuccess() {
        // Success is reported as PayEvent(OrderStatus.DOING); then PaySuccessActivity receives the
        // order and this screen closes.
        app.fire(new PayEvent(OrderStatus.DOING));
        lojaContext.nextView(PaySuccessActivity.class, order);
        finish();
    }

    @OnEvent
    void onEvent(@Observes(EventThread.UI) RePayEvent event) {
        onClickPayButton();
    }

    @OnEvent
    void onEvent(@Observes(EventThread.UI) PayFailedEvent event) {
        onPayFailed();
    }
}
