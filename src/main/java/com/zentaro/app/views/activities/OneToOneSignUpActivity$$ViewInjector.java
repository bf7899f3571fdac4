/*
 * Binds OneToOneSignUpActivity. It sets six typed fields for the grade selector, hour picker,
 * grade label and price labels, plus one plain View for the shadow overlay. It also attaches click
 * listeners to the grade block and the next button. A view missing from the layout makes inject
 * throw before any later binding runs. reset nulls the seven fields after the superclass reset,
 * and the listeners stay attached.
 */
package com.zentaro.app.views.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.zentaro.app.R;

public class OneToOneSignUpActivity$$ViewInjector<T extends com.zentaro.app.views.activities.OneToOneSignUpActivity>
    extends com.fendalix.base.views.LojaActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // select_grade_block is both stored and clickable, so a single lookup serves both. Its
    // description names the field and the method for the failure message.
    view = finder.findRequiredView(source, R.id.select_grade_block, "field 'selectGradeBlock' and method 'onClickGrade'");
    // The listener below is attached to this same view, the one just found.
    target.selectGradeBlock = finder.castView(view, R.id.select_grade_block, "field 'selectGradeBlock'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickGrade();
        }
      });
    view = finder.findRequiredView(source, R.id.number_picker, "field 'numberPicker'");
    target.numberPicker = finder.castView(view, R.id.number_picker, "field 'numberPicker'");
    view = finder.findRequiredView(source, R.id.total_lesson_hours_view, "field 'totalLessonHours'");
    target.totalLessonHours = finder.castView(view, R.id.total_lesson_hours_view, "field 'totalLessonHours'");
    view = finder.findRequiredView(source, R.id.unit_price_view, "field 'unitPrice'");
    target.unitPrice = finder.castView(view, R.id.unit_price_view, "field 'unitPrice'");
    view = finder.findRequiredView(source, R.id.total_price_view, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.total_price_view, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.grade_view, "field 'gradeView'");
    target.gradeView = finder.castView(view, R.id.grade_view, "field 'gradeView'");
    view = finder.findRequiredView(source, R.id.shadow_view, "field 'shadowView'");
    // shadowView is declared as a plain View, so the found view is assigned without castView.
    target.shadowView = view;
    // next_button is not kept in a field; only its listener, which calls onClickNextButton, is
    // attached.
    view = finder.findRequiredView(source, R.id.next_button, "method 'onClickNextButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickNextButton();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.selectGradeBlock = null;
    target.numberPicker = null;
    target.totalLessonHours = null;
    target.unitPrice = null;
    target.totalPrice = null;
    target.gradeView = null;
    target.shadowView = null;
  }
}
