/*
 * Binds the register screen's views to a RegisterActivity. inject looks up each required view by
 * id in source and casts it into the matching field. It also hooks debounced click listeners that
 * call the activity's verify-code and register handlers. reset clears the same fields after the
 * base injector's own reset. inject must run before the activity touches these fields, and the
 * field names and types here have to match the activity's declarations.
 */
package com.zentaro.app.views.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;
import com.fendalix.base.views.LojaActivity$$ViewInjector;
import com.fendalix.base.widgets.ClearableEditText;

public class RegisterActivity$$ViewInjector<T extends RegisterActivity> extends LojaActivity$$ViewInjector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs the base injector first, so fields on the LojaActivity side are bound before this
    // subclass binds its own.
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so a renamed id shows up at injection rather than as a null field later.
    view = finder.findRequiredView(source, R.id.phone_view, "field 'phoneView'");
    target.phoneView = (ClearableEditText) finder.castView(view, R.id.phone_view, "field 'phoneView'");
    view = finder.findRequiredView(source, R.id.verify_code_view, "field 'verifyCodeView'");
    target.verifyCodeView = (ClearableEditText) finder.castView(view, R.id.verify_code_view, "field 'verifyCodeView'");
    view = finder.findRequiredView(source, R.id.verify_code_button, "field 'verifyCodeButton' and method 'onClickVerifyCodeButton'");
    target.verifyCodeButton = (TextView) finder.castView(view, R.id.verify_code_button, "field 'verifyCodeButton'");
    // The debouncing listener drops a rapid second tap, so one press does not reach
    // onClickVerifyCodeButton twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClickVerifyCodeButton();
        }
      });
    view = finder.findRequiredView(source, R.id.password_view, "field 'passwordView'");
    target.passwordView = (ClearableEditText) finder.castView(view, R.id.password_view, "field 'passwordView'");
    view = finder.findRequiredView(source, R.id.protocol_check_box, "field 'protocalCheckBox'");
    target.protocalCheckBox = (CheckBox) finder.castView(view, R.id.protocol_check_box, "field 'protocalCheckBox'");
    view = finder.findRequiredView(source, R.id.block_protocol_check, "field 'blockProtocalCheck'");
    target.blockProtocalCheck = (LinearLayout) finder.castView(view, R.id.block_protocol_check, "field 'blockProtocalCheck'");
    view = finder.findRequiredView(source, R.id.protocol_button, "field 'protocalButton'");
    target.protocalButton = (TextView) finder.castView(view, R.id.protocol_button, "field 'protocalButton'");
    // register_button only gets a click listener and has no field, so reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.register_button, "method 'onClickRegisterButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClickRegisterButton();
        }
      });
  }

  @Override
  public void reset(T target) {
    super.reset(target);

    target.phoneView = null;
    target.verifyCodeView = null;
    target.verifyCodeButton = null;
    target.passwordView = null;
    target.protocalCheckBox = null;
    target.blockProtocalCheck = null;
    target.protocalButton = null;
  }
}
