/*
 * Binds the three password inputs of a ModifyPasswordActivity to its fields, and sends
 * confirm-button taps to onClickConfirmButton. The base LojaActivity bindings run first; reset
 * clears the same fields.
 */
package com.zentaro.app.views.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;

public class ModifyPasswordActivity$$ViewInjector<T extends com.zentaro.app.views.activities.ModifyPasswordActivity> extends com.fendalix.base.views.LojaActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id.
    // castView then casts the view to the field's declared type, EditText.
    view = finder.findRequiredView(source, R.id.old_password_view, "field 'oldPasswordView'");
    target.oldPasswordView = finder.castView(view, R.id.old_password_view, "field 'oldPasswordView'");
    view = finder.findRequiredView(source, R.id.new_password_view, "field 'newPasswordView'");
    target.newPasswordView = finder.castView(view, R.id.new_password_view, "field 'newPasswordView'");
    view = finder.findRequiredView(source, R.id.new_password_confirm_view, "field 'newPasswordConfirmView'");
    target.newPasswordConfirmView = finder.castView(view, R.id.new_password_confirm_view, "field 'newPasswordConfirmView'");
    view = finder.findRequiredView(source, R.id.confirm_button, "method 'onClickConfirmButton'");
    // A debouncing listener drops repeat clicks that arrive in quick succession, so one fast
    // double tap cannot start the password request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickConfirmButton();
      }
    });
  }

  @Override public void reset(T target) {
    super.reset(target);

    // The button has no field, so only these three references need clearing; its listener stays on
    // the view itself.
    target.oldPasswordView = null;
    target.newPasswordView = null;
    target.newPasswordConfirmView = null;
  }
}
