/*
 * Wires the pay-failed screen's two buttons to their handlers. After the superclass, inject finds
 * the pay and cancel views by id and sets a debouncing listener on each that calls onClickPay or
 * onClickCancel. No fields are stored, so reset only delegates to the superclass.
 */
package com.zentaro.app.views.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;
import com.fendalix.base.views.LojaActivity$$ViewInjector;

public class PayFailedActivity$$ViewInjector<T extends com.zentaro.app.views.activities.PayFailedActivity> extends LojaActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.pay_button, "method 'onClickPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPay();
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_button, "method 'onClickCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override public void reset(T target) {
    super.reset(target);

  }
}
