/*
 * Hooks the success screen's confirm button to onClickConfirm through a debouncing listener, after
 * the superclass binds its own members; since no field is bound here, reset only defers to the
 * superclass.
 */
package com.zentaro.app.views.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;
import com.fendalix.base.views.LojaActivity$$ViewInjector;

public class PaySuccessActivity$$ViewInjector<T extends com.zentaro.app.views.activities.PaySuccessActivity> extends LojaActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.confirm_button, "method 'onClickConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @Override public void reset(T target) {
    super.reset(target);

  }
}
