/*
 * Connects an OrderDetailsActivity to the views of its layout and to its click handlers. inject
 * first lets the superclass bind its own members. It then looks up each view by id, casts it to
 * the field's type and stores it on the target. The contact, call, cancel, pay and refund buttons
 * also get a listener that calls the matching handler on the target. reset clears every field
 * bound here after the superclass has reset its part.
 */
package com.zentaro.app.views.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;
import com.fendalix.base.views.LojaActivity$$ViewInjector;
import com.fendalix.base.widgets.LoadingView;
import com.fendalix.base.widgets.MeasuredHeightListView;
import com.fendalix.base.widgets.imageview.CircleImageView;

/**
 * The bound on T lets this injector serve OrderDetailsActivity or a subclass, and extending the
 * base injector keeps the base activity's bindings in the chain.
 */
public class OrderDetailsActivity$$ViewInjector<T extends com.zentaro.app.views.activities.OrderDetailsActivity> extends LojaActivity$$ViewInjector<T> {
  /**
   * target is final because the anonymous click listeners below capture it and call its handlers
   * later.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Runs before any field here is assigned, so the base activity's views are bound first.
    super.inject(finder, target, source);

    // One local is reused for every lookup, and each listener is set on the view just found before
    // the variable moves on.
    View view;
    // findRequiredView throws, citing the description string, when the id is absent instead of
    // returning null. castView throws the same way on a type mismatch, so a layout whose
    // loading_view were a plain TextView would stop injection here rather than leave a wrong-typed
    // field.
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.status_block, "field 'statusBlock'");
    target.statusBlock = finder.castView(view, R.id.status_block, "field 'statusBlock'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'statusView'");
    target.statusView = finder.castView(view, R.id.status_view, "field 'statusView'");
    view = finder.findRequiredView(source, R.id.pay_amount_view, "field 'payAmountView'");
    target.payAmountView = finder.castView(view, R.id.pay_amount_view, "field 'payAmountView'");
    view = finder.findRequiredView(source, R.id.address_view, "field 'addressView'");
    target.addressView = finder.castView(view, R.id.address_view, "field 'addressView'");
    view = finder.findRequiredView(source, R.id.address_block, "field 'addressBlock'");
    target.addressBlock = finder.castView(view, R.id.address_block, "field 'addressBlock'");
    view = finder.findRequiredView(source, R.id.curriculum_type_view, "field 'curriculumTypeView'");
    target.curriculumTypeView = finder.castView(view, R.id.curriculum_type_view, "field 'curriculumTypeView'");
    view = finder.findRequiredView(source, R.id.portrait_view, "field 'portraitView'");
    target.portraitView = finder.castView(view, R.id.portrait_view, "field 'portraitView'");
    view = finder.findRequiredView(source, R.id.name_view, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name_view, "field 'nameView'");
    // For buttons the description names both the field and the handler, so an error covers both
    // uses of the id; the listener goes on the same View object that was cast into the field.
    view = finder.findRequiredView(source, R.id.contact_button, "field 'contactButton' and method 'onClickContact'");
    target.contactButton = finder.castView(view, R.id.contact_button, "field 'contactButton'");
    // The debouncing listener ignores further clicks on any debounced view until a re-enable step
    // posted by the first click runs, so a quick double tap calls onClickContact once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickContact();
      }
    });
    view = finder.findRequiredView(source, R.id.call_button, "field 'callButton' and method 'onClickCall'");
    target.callButton = finder.castView(view, R.id.call_button, "field 'callButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCall();
      }
    });
    view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.content_view, "field 'contentView'");
    view = finder.findRequiredView(source, R.id.unit_price_view, "field 'unitPriceView'");
    target.unitPriceView = finder.castView(view, R.id.unit_price_view, "field 'unitPriceView'");
    view = finder.findRequiredView(source, R.id.hours_view, "field 'hoursView'");
    target.hoursView = finder.castView(view, R.id.hours_view, "field 'hoursView'");
    view = finder.findRequiredView(source, R.id.total_price_view, "field 'totalPriceView'");
    target.totalPriceView = finder.castView(view, R.id.total_price_view, "field 'totalPriceView'");
    view = finder.findRequiredView(source, R.id.pay_amount2_view, "field 'payAmount2View'");
    target.payAmount2View = finder.castView(view, R.id.pay_amount2_view, "field 'payAmount2View'");
    view = finder.findRequiredView(source, R.id.curriculum_list_view, "field 'curriculumListView'");
    target.curriculumListView = finder.castView(view, R.id.curriculum_list_view, "field 'curriculumListView'");
    view = finder.findRequiredView(source, R.id.curriculum_block, "field 'curriculumBlock'");
    target.curriculumBlock = finder.castView(view, R.id.curriculum_block, "field 'curriculumBlock'");
    view = finder.findRequiredView(source, R.id.order_number_view, "field 'orderNumberView'");
    target.orderNumberView = finder.castView(view, R.id.order_number_view, "field 'orderNumberView'");
    view = finder.findRequiredView(source, R.id.create_time_view, "field 'createTimeView'");
    target.createTimeView = finder.castView(view, R.id.create_time_view, "field 'createTimeView'");
    // Cancel, pay and refund follow the same pattern; which of them is visible is set later by the
    // activity's updateView from the order status.
    view = finder.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onClickCancel'");
    target.cancelButton = finder.castView(view, R.id.cancel_button, "field 'cancelButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.pay_button, "field 'payButton' and method 'onClickPay'");
    target.payButton = finder.castView(view, R.id.pay_button, "field 'payButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPay();
      }
    });
    view = finder.findRequiredView(source, R.id.wait_for_pay_bottom_block, "field 'waitForPayBottomBlock'");
    target.waitForPayBottomBlock = finder.castView(view, R.id.wait_for_pay_bottom_block, "field 'waitForPayBottomBlock'");
    view = finder.findRequiredView(source, R.id.refund_button, "field 'refundButton' and method 'onClickRefund'");
    target.refundButton = finder.castView(view, R.id.refund_button, "field 'refundButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRefund();
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_block, "field 'bottomBlock'");
    target.bottomBlock = finder.castView(view, R.id.bottom_block, "field 'bottomBlock'");
  }

  /**
   * super.reset runs first, mirroring inject; only the target's references are cleared, and the
   * listeners stay on the views.
   */
  @Override public void reset(T target) {
    super.reset(target);

    // Every field bound in inject is cleared here in the same order, so a new binding there needs
    // a matching line here.
    target.loadingView = null;
    target.statusBlock = null;
    target.statusView = null;
    target.payAmountView = null;
    target.addressView = null;
    target.addressBlock = null;
    target.curriculumTypeView = null;
    target.portraitView = null;
    target.nameView = null;
    target.contactButton = null;
    target.callButton = null;
    target.contentView = null;
    target.unitPriceView = null;
    target.hoursView = null;
    target.totalPriceView = null;
    target.payAmount2View = null;
    target.curriculumListView = null;
    target.curriculumBlock = null;
    target.orderNumberView = null;
    target.createTimeView = null;
    target.cancelButton = null;
    target.payButton = null;
    target.waitForPayBottomBlock = null;
    target.refundButton = null;
    target.bottomBlock = null;
  }
}
