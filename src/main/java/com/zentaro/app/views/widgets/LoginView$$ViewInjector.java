/*
 * Binds a LoginView's six view fields and five click handlers to the widgets in its layout, and
 * clears those fields again. inject looks up each id in source through the finder and casts the
 * view into the matching target field. For the four buttons and the test button it also attaches a
 * listener that calls the target's handler method. reset nulls only the fields and leaves the
 * listeners attached to the views.
 */
package com.zentaro.app.views.widgets;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;

public class LoginView$$ViewInjector<T extends LoginView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source. The description string names the
    // field or method, so the error points at the binding that broke.
    view = finder.findRequiredView(source, R.id.phone_view, "field 'phoneView'");
    target.phoneView = finder.castView(view, R.id.phone_view, "field 'phoneView'");
    view = finder.findRequiredView(source, R.id.verify_code_view, "field 'verifyCodeView'");
    target.verifyCodeView = finder.castView(view, R.id.verify_code_view, "field 'verifyCodeView'");
    view = finder.findRequiredView(source, R.id.verify_code_button, "field 'verifyCodeButton' and method 'onClickVerifyCodeButton'");
    target.verifyCodeButton = finder.castView(view, R.id.verify_code_button, "field 'verifyCodeButton'");
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickVerifyCodeButton();
      }
    });
    view = finder.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onClickLogin'");
    target.loginButton = finder.castView(view, R.id.login_button, "field 'loginButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.modify_phone_button, "field 'modifyPhoneButton' and method 'onClickModifyPhone'");
    target.modifyPhoneButton = finder.castView(view, R.id.modify_phone_button, "field 'modifyPhoneButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickModifyPhone();
      }
    });
    view = finder.findRequiredView(source, R.id.protocol_button, "field 'protocolButton' and method 'onClickProtocolButton'");
    target.protocolButton = finder.castView(view, R.id.protocol_button, "field 'protocolButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickProtocolButton();
      }
    });
    // test_button has no field, only a click method, so it only gets a listener and reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.test_button, "method 'onClickTestButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickTestButton();
      }
    });
  }

  /**
   * Only fields are cleared here. Handlers still fire if the views receive clicks after reset.
   */
  @Override public void reset(T target) {
    target.phoneView = null;
    target.verifyCodeView = null;
    target.verifyCodeButton = null;
    target.loginButton = null;
    target.modifyPhoneButton = null;
    target.protocolButton = null;
  }
}
