/*
 * Binds login_view into LoginActivity.loginView, cast to LoginView, after the base LojaActivity
 * bindings, and sets the field back to null on reset.
 */
package com.zentaro.app.views.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.zentaro.app.R;
import com.zentaro.app.views.widgets.LoginView;
import com.fendalix.base.views.LojaActivity$$ViewInjector;

public class LoginActivity$$ViewInjector<T extends LoginActivity> extends LojaActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.login_view, "field 'loginView'");
    target.loginView = finder.castView(view, R.id.login_view, "field 'loginView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.loginView = null;
  }
}
