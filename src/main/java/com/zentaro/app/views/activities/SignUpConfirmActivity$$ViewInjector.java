/*
 * Binds the sign-up confirmation screen. inject finds each required view by id in source and casts
 * it into the activity's price, coupon, pay-button and pull-to-refresh fields. It gives the pay
 * button a debounced listener that calls onClickPayButton. reset runs the base reset, then nulls
 * every field set here.
 */
package com.zentaro.app.views.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;
import com.fendalix.base.views.LojaActivity$$ViewInjector;
import com.fendalix.base.widgets.pulltorefresh.PullToRefreshScrollView;

public class SignUpConfirmActivity$$ViewInjector<T extends SignUpConfirmActivity> extends LojaActivity$$ViewInjector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The base injector binds first, so the LojaActivity part of the target is ready before this
    // screen's fields.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.total_lesson_hours_view, "field 'totalLessonHours'");
    target.totalLessonHours = (TextView) finder.castView(view, R.id.total_lesson_hours_view, "field 'totalLessonHours'");
    view = finder.findRequiredView(source, R.id.unit_price_view, "field 'unitPrice'");
    target.unitPrice = (TextView) finder.castView(view, R.id.unit_price_view, "field 'unitPrice'");
    view = finder.findRequiredView(source, R.id.total_price_view, "field 'totalPrice'");
    target.totalPrice = (TextView) finder.castView(view, R.id.total_price_view, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.coupon_amount_view, "field 'couponAmount'");
    target.couponAmount = (TextView) finder.castView(view, R.id.coupon_amount_view, "field 'couponAmount'");
    view = finder.findRequiredView(source, R.id.pay_amount_view, "field 'payAmount'");
    target.payAmount = (TextView) finder.castView(view, R.id.pay_amount_view, "field 'payAmount'");
    view = finder.findRequiredView(source, R.id.coupon_block, "field 'couponBlock'");
    target.couponBlock = (RelativeLayout) finder.castView(view, R.id.coupon_block, "field 'couponBlock'");
    // The debounced listener keeps a quick double tap from reaching onClickPayButton twice in a
    // row.
    view = finder.findRequiredView(source, R.id.pay_button, "field 'payButton' and method 'onClickPayButton'");
    target.payButton = (TextView) finder.castView(view, R.id.pay_button, "field 'payButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClickPayButton();
        }
      });
    // Cast to PullToRefreshScrollView, which the activity needs for its refresh listener and
    // onRefreshComplete. A different widget type at this id fails in castView.
    view = finder.findRequiredView(source, R.id.pull_to_refresh_view, "field 'pullToRefreshView'");
    target.pullToRefreshView = (PullToRefreshScrollView) finder.castView(view, R.id.pull_to_refresh_view, "field 'pullToRefreshView'");
  }

  @Override
  public void reset(T target) {
    super.reset(target);

    // Clears all eight fields bound in inject; the pay button's listener stays attached to its
    // view.
    target.totalLessonHours = null;
    target.unitPrice = null;
    target.totalPrice = null;
    target.couponAmount = null;
    target.payAmount = null;
    target.couponBlock = null;
    target.payButton = null;
    target.pullToRefreshView = null;
  }
}
