/*
 * Binds the price, title and hint TextViews and the coupon container view of a coupon row into
 * CouponAdapter.ViewHolder, and nulls all four on reset after the parent injector.
 */
package com.zentaro.app.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentaro.app.R;
import com.fendalix.base.views.adapters.LojaViewHolder$$ViewInjector;

public class CouponAdapter$ViewHolder$$ViewInjector<T extends CouponAdapter.ViewHolder> extends LojaViewHolder$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.price_view, "field 'priceView'");
    target.priceView = finder.castView(view, R.id.price_view, "field 'priceView'");
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.hint_view, "field 'hintView'");
    target.hintView = finder.castView(view, R.id.hint_view, "field 'hintView'");
    view = finder.findRequiredView(source, R.id.coupon_view, "field 'couponView'");
    // couponView is a plain View, so the found view is stored without a castView type check and
    // any view type at this id is accepted.
    target.couponView = view;
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.priceView = null;
    target.titleView = null;
    target.hintView = null;
    target.couponView = null;
  }
}
