/*
 * Routes taps on the login button of a ModifyPhoneSuccessActivity to onClickLogin through a
 * debounced listener, after the base bindings run. reset only calls the base reset, because this
 * class binds no fields.
 */
package com.zentaro.app.views.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;

public class ModifyPhoneSuccessActivity$$ViewInjector<T extends com.zentaro.app.views.activities.ModifyPhoneSuccessActivity> extends com.fendalix.base.views.LojaActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.login_button, "method 'onClickLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickLogin();
      }
    });
  }

  @Override public void reset(T target) {
    super.reset(target);

  }
}
