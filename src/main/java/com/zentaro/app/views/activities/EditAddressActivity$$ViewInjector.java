/*
 * Binds the address input to its field and routes taps on the header feature block to
 * onClickHeaderFeature, after the base-class bindings run; reset nulls the field again.
 */
package com.zentaro.app.views.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;

public class EditAddressActivity$$ViewInjector<T extends com.zentaro.app.views.activities.EditAddressActivity> extends com.fendalix.base.views.LojaActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.address_view, "field 'addressView'");
    target.addressView = finder.castView(view, R.id.address_view, "field 'addressView'");
    // The header block serves only as a click target, so it is looked up but never stored on the
    // activity.
    view = finder.findRequiredView(source, R.id.loja_header_feature_block, "method 'onClickHeaderFeature'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Reached through the debouncing listener, which drops rapid repeat taps.
          target.onClickHeaderFeature();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);
    target.addressView = null;
  }
}
