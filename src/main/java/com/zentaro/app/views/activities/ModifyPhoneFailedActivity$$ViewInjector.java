/*
 * Connects the confirm button of a ModifyPhoneFailedActivity to onClickConfirm through a debounced
 * click listener, after the base LojaActivity bindings. No fields are bound here, so reset only
 * calls the base reset.
 */
package com.zentaro.app.views.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;

public class ModifyPhoneFailedActivity$$ViewInjector<T extends com.zentaro.app.views.activities.ModifyPhoneFailedActivity> extends com.fendalix.base.views.LojaActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.confirm_button, "method 'onClickConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickConfirm();
      }
    });
  }

  @Override public void reset(T target) {
    super.reset(target);

  }
}
