/*
 * Binds the forum fragment's five views after the parent injector runs, attaches a click handler
 * to the grade view, and nulls every bound field in reset.
 */
package com.zentaro.app.views.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;
import com.fendalix.base.views.LojaFragment$$ViewInjector;

public class ForumFragment$$ViewInjector<T extends ForumFragment> extends LojaFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // The description names both the field and the click method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.grade_view, "field 'gradeView' and method 'onClickGrade'");
    target.gradeView = finder.castView(view, R.id.grade_view, "field 'gradeView'");
    // Wraps onClickGrade in ButterKnife's debouncing listener so rapid repeat taps do not each
    // open the popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickGrade();
      }
    });
    view = finder.findRequiredView(source, R.id.week_view, "field 'weekView'");
    target.weekView = finder.castView(view, R.id.week_view, "field 'weekView'");
    view = finder.findRequiredView(source, R.id.login_view, "field 'loginView'");
    target.loginView = finder.castView(view, R.id.login_view, "field 'loginView'");
    view = finder.findRequiredView(source, R.id.my_concern_teacher_list_view, "field 'myConcernTeacherListView'");
    target.myConcernTeacherListView = finder.castView(view, R.id.my_concern_teacher_list_view, "field 'myConcernTeacherListView'");
    // The layout id rating_list_view feeds the field recommendTeacherListView; id and field name
    // differ here.
    view = finder.findRequiredView(source, R.id.rating_list_view, "field 'recommendTeacherListView'");
    target.recommendTeacherListView = finder.castView(view, R.id.rating_list_view, "field 'recommendTeacherListView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.gradeView = null;
    target.weekView = null;
    target.loginView = null;
    target.myConcernTeacherListView = null;
    target.recommendTeacherListView = null;
  }
}
