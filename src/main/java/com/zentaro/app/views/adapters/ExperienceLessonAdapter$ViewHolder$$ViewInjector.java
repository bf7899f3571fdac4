/*
 * Binds the unit price text and the sign-up button of an ExperienceLessonAdapter row holder, after
 * the LojaViewHolder injector, and routes button clicks to the holder's onClickSignUp. reset nulls
 * both fields.
 */
package com.zentaro.app.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;
import com.fendalix.base.views.adapters.LojaViewHolder$$ViewInjector;

public class ExperienceLessonAdapter$ViewHolder$$ViewInjector<T extends ExperienceLessonAdapter.ViewHolder> extends LojaViewHolder$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.unit_price_view, "field 'unitPriceView'");
    target.unitPriceView = finder.castView(view, R.id.unit_price_view, "field 'unitPriceView'");
    view = finder.findRequiredView(source, R.id.sign_up_button, "field 'signUpButton' and method 'onClickSignUp'");
    // signUpButton is a plain View field, so it is assigned without castView.
    target.signUpButton = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives too soon after one it
    // has just passed on, so a double tap calls onClickSignUp once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickSignUp(p0);
      }
    });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.unitPriceView = null;
    target.signUpButton = null;
  }
}
