/*
 * Binds CancelOrderDialog's reason edit text, reason picker, cancel button and confirm button to
 * its fields. Clicks on the last three are routed to onClickReason, onClickCancel and
 * onClickConfirm. reset nulls all four fields.
 */
package com.zentaro.app.views.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;

public class CancelOrderDialog$$ViewInjector<T extends com.zentaro.app.views.dialogs.CancelOrderDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // reasonEditView gets no listener; the dialog reads its text only when confirm is pressed.
    view = finder.findRequiredView(source, R.id.reason_edit_view, "field 'reasonEditView'");
    target.reasonEditView = finder.castView(view, R.id.reason_edit_view, "field 'reasonEditView'");
    // Each clickable view gets its own debouncing listener, so rapid repeat taps on one button are
    // suppressed.
    view = finder.findRequiredView(source, R.id.reason_view, "field 'reasonView' and method 'onClickReason'");
    target.reasonView = finder.castView(view, R.id.reason_view, "field 'reasonView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickReason();
        }
      });
    view = finder.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onClickCancel'");
    target.cancelButton = finder.castView(view, R.id.cancel_button, "field 'cancelButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickCancel();
        }
      });
    // Debouncing here keeps one quick double tap on confirm from starting the cancel request
    // twice.
    view = finder.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'onClickConfirm'");
    target.confirmButton = finder.castView(view, R.id.confirm_button, "field 'confirmButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickConfirm();
        }
      });
  }

  /**
   * Leaves the dialog with no references to its views after it is torn down.
   */
  @Override public void reset(T target) {
    target.reasonEditView = null;
    target.reasonView = null;
    target.cancelButton = null;
    target.confirmButton = null;
  }
}
