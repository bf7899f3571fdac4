/*
 * Wires a ModifyPhoneActivity to its layout. Six views are looked up and cast to the activity's
 * declared field types. The grade and subject labels get both a field binding and a click handler,
 * while the post button gets only a click handler. The base LojaActivity bindings run first, and
 * reset nulls the six fields.
 */
package com.zentaro.app.views.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;

public class ModifyPhoneActivity$$ViewInjector<T extends com.zentaro.app.views.activities.ModifyPhoneActivity> extends com.fendalix.base.views.LojaActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.old_phone_view, "field 'oldPhoneView'");
    target.oldPhoneView = finder.castView(view, R.id.old_phone_view, "field 'oldPhoneView'");
    view = finder.findRequiredView(source, R.id.teacher_name_view, "field 'teacherNameView'");
    target.teacherNameView = finder.castView(view, R.id.teacher_name_view, "field 'teacherNameView'");
    // This view is both a field and a click target, so its description names both; a missing id
    // fails for both at once.
    view = finder.findRequiredView(source, R.id.grade_view, "field 'gradeView' and method 'onClickGrade'");
    target.gradeView = finder.castView(view, R.id.grade_view, "field 'gradeView'");
    // Debounced, so a quick double tap on the grade label opens its drop-down once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickGrade();
      }
    });
    view = finder.findRequiredView(source, R.id.subject_view, "field 'subjectView' and method 'onClickSubject'");
    target.subjectView = finder.castView(view, R.id.subject_view, "field 'subjectView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickSubject();
      }
    });
    view = finder.findRequiredView(source, R.id.pay_amount_view, "field 'payAmountView'");
    target.payAmountView = finder.castView(view, R.id.pay_amount_view, "field 'payAmountView'");
    view = finder.findRequiredView(source, R.id.phone_view, "field 'phoneView'");
    target.phoneView = finder.castView(view, R.id.phone_view, "field 'phoneView'");
    // Debounced clicks keep a fast double tap from submitting the phone change twice.
    view = finder.findRequiredView(source, R.id.post_button, "method 'onClickPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickPost();
      }
    });
  }

  @Override public void reset(T target) {
    super.reset(target);

    // Only fields are cleared; the click listeners remain attached to the views.
    target.oldPhoneView = null;
    target.teacherNameView = null;
    target.gradeView = null;
    target.subjectView = null;
    target.payAmountView = null;
    target.phoneView = null;
  }
}
