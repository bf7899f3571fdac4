/*
 * Binds the coupon screen's single list view onto the activity after the base injector runs. reset
 * nulls that same field.
 */
package com.zentaro.app.views.activities;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zentaro.app.R;
import com.fendalix.base.views.LojaActivity$$ViewInjector;

public class CouponListActivity$$ViewInjector<T extends CouponListActivity> extends LojaActivity$$ViewInjector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override
  public void reset(T target) {
    super.reset(target);

    // The only field set in inject, so the only one cleared here.
    target.listView = null;
  }
}
