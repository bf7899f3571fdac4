/*
 * Wires the confirm button of CancelLessonTipDialog to onClickConfirm. No fields are bound, so
 * reset has nothing to clear.
 */
package com.zentaro.app.views.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;

public class CancelLessonTipDialog$$ViewInjector<T extends com.zentaro.app.views.dialogs.CancelLessonTipDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names only a method because the dialog keeps no field for this button. A
    // layout without confirm_button still fails here.
    view = finder.findRequiredView(source, R.id.confirm_button, "method 'onClickConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickConfirm();
        }
      });
  }

  @Override public void reset(T target) {
  }
}
