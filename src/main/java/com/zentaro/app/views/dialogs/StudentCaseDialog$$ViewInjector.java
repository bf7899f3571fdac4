/*
 * Binds StudentCaseDialog's close image and five text views to its fields, and routes clicks on
 * the close image to onClickCancel. reset nulls all six fields. Each lookup is required, so a
 * layout missing any of these ids makes injection fail, with the quoted field name in the error.
 */
package com.zentaro.app.views.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;

public class StudentCaseDialog$$ViewInjector<T extends com.zentaro.app.views.dialogs.StudentCaseDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Only cancel_button gets a listener; the five text views are for display only and are filled
    // by the dialog's updateView.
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
    // The text views are bound after the close button, but the order does not matter: each lookup
    // depends only on its own id.
    view = finder.findRequiredView(source, R.id.name_view, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name_view, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.grade_view, "field 'gradeView'");
    target.gradeView = finder.castView(view, R.id.grade_view, "field 'gradeView'");
    view = finder.findRequiredView(source, R.id.school_view, "field 'schoolView'");
    target.schoolView = finder.castView(view, R.id.school_view, "field 'schoolView'");
    view = finder.findRequiredView(source, R.id.subject_view, "field 'subjectView'");
    target.subjectView = finder.castView(view, R.id.subject_view, "field 'subjectView'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.content_view, "field 'contentView'");
  }

  @Override public void reset(T target) {
    target.cancelButton = null;
    target.nameView = null;
    target.gradeView = null;
    target.schoolView = null;
    target.subjectView = null;
    target.contentView = null;
  }
}
