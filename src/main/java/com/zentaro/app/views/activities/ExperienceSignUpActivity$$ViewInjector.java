/*
 * Binds the hours and price text views and the next button of ExperienceSignUpActivity on top of
 * the base class bindings. Clicks on the next button reach onClickNextButton through a debouncing
 * listener. reset nulls the four views so the activity no longer holds them.
 */
package com.zentaro.app.views.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;

public class ExperienceSignUpActivity$$ViewInjector<T extends com.zentaro.app.views.activities.ExperienceSignUpActivity> extends com.fendalix.base.views.LojaActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Each lookup is required, so a missing id in the layout fails injection with the field
    // description shown here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.lesson_hours_view, "field 'lessonHours'");
    target.lessonHours = finder.castView(view, R.id.lesson_hours_view, "field 'lessonHours'");
    view = finder.findRequiredView(source, R.id.total_lesson_hours_view, "field 'totalLessonHours'");
    target.totalLessonHours = finder.castView(view, R.id.total_lesson_hours_view, "field 'totalLessonHours'");
    view = finder.findRequiredView(source, R.id.unit_price_view, "field 'unitPrice'");
    target.unitPrice = finder.castView(view, R.id.unit_price_view, "field 'unitPrice'");
    // The field named price is bound to total_price_view, so it shows the lesson's total rather
    // than the unit price.
    view = finder.findRequiredView(source, R.id.total_price_view, "field 'price'");
    target.price = finder.castView(view, R.id.total_price_view, "field 'price'");
    // The next button is looked up only to attach its listener; no field keeps it, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.next_button, "method 'onClickNextButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickNextButton();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.lessonHours = null;
    target.totalLessonHours = null;
    target.unitPrice = null;
    target.price = null;
  }
}
