/*
 * Binds the five views of ForgotPasswordActivity after the base class bindings. It attaches
 * debounced click listeners to the verify-code and post buttons, which call the activity's
 * matching handlers. reset nulls all five fields after the base reset.
 */
package com.zentaro.app.views.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;

public class ForgotPasswordActivity$$ViewInjector<T extends com.zentaro.app.views.activities.ForgotPasswordActivity> extends com.fendalix.base.views.LojaActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.phone_view, "field 'phoneView'");
    target.phoneView = finder.castView(view, R.id.phone_view, "field 'phoneView'");
    view = finder.findRequiredView(source, R.id.verify_code_view, "field 'verifyCodeView'");
    target.verifyCodeView = finder.castView(view, R.id.verify_code_view, "field 'verifyCodeView'");
    // This button is both kept as a field and given a listener, so one required lookup serves
    // both, and the description names the field and the method for the failure message.
    view = finder.findRequiredView(source, R.id.verify_code_button, "field 'verifyCodeButton' and method 'onClickVerifyCodeButton'");
    // The activity needs this field to hand the button to VerifyCodeHelper for its countdown.
    target.verifyCodeButton = finder.castView(view, R.id.verify_code_button, "field 'verifyCodeButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickVerifyCodeButton();
        }
      });
    // The anonymous listener above captures target, not view, so reusing the view variable here
    // does not change what that listener calls.
    view = finder.findRequiredView(source, R.id.password_view, "field 'passwordView'");
    target.passwordView = finder.castView(view, R.id.password_view, "field 'passwordView'");
    // The post button follows the same pattern: kept as a field and routed to onClickPostButton
    // through a debouncing listener.
    view = finder.findRequiredView(source, R.id.post_button, "field 'postButton' and method 'onClickPostButton'");
    target.postButton = finder.castView(view, R.id.post_button, "field 'postButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickPostButton();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.phoneView = null;
    target.verifyCodeView = null;
    target.verifyCodeButton = null;
    target.passwordView = null;
    target.postButton = null;
  }
}
