/*
 * Binds eight views of the teacher introduction layout onto TeacherIntroductionActivity's fields
 * after the parent injector's bindings, and reset clears them again after the parent reset. Each
 * id is looked up in source as required and cast to the field's declared type; no click handlers
 * are attached.
 */
package com.zentaro.app.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentaro.app.R;
import com.fendalix.base.views.LojaActivity$$ViewInjector;
import com.fendalix.base.widgets.MeasuredHeightListView;

public class TeacherIntroductionActivity$$ViewInjector<T extends com.zentaro.app.views.activities.TeacherIntroductionActivity> extends LojaActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);
    View view;
    // A missing id makes findRequiredView fail with a message built from the description string,
    // so the layout must contain all eight ids.
    view = finder.findRequiredView(source, R.id.portrait_view, "field 'portraitView'");
    target.portraitView = finder.castView(view, R.id.portrait_view, "field 'portraitView'");
    view = finder.findRequiredView(source, R.id.name_view, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name_view, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.gender_view, "field 'genderView'");
    target.genderView = finder.castView(view, R.id.gender_view, "field 'genderView'");
    view = finder.findRequiredView(source, R.id.subject_view, "field 'subjectView'");
    target.subjectView = finder.castView(view, R.id.subject_view, "field 'subjectView'");
    view = finder.findRequiredView(source, R.id.accumulate_hours_view, "field 'accumulateHoursView'");
    target.accumulateHoursView = finder.castView(view, R.id.accumulate_hours_view, "field 'accumulateHoursView'");
    view = finder.findRequiredView(source, R.id.accumulate_students_count_view, "field 'accumulateStudentsCountView'");
    target.accumulateStudentsCountView = finder.castView(view, R.id.accumulate_students_count_view, "field 'accumulateStudentsCountView'");
    view = finder.findRequiredView(source, R.id.introduction_view, "field 'introductionView'");
    target.introductionView = finder.castView(view, R.id.introduction_view, "field 'introductionView'");
    // list_view is cast to MeasuredHeightListView, so the view at that id in the layout must be of
    // that type or the cast fails.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }
  /**
   * Nulls only the fields bound here, in the same order; the parent reset handles its own fields.
   */
  @Override public void reset(T target) {
    super.reset(target);
    target.portraitView = null;
    target.nameView = null;
    target.genderView = null;
    target.subjectView = null;
    target.accumulateHoursView = null;
    target.accumulateStudentsCountView = null;
    target.introductionView = null;
    target.listView = null;
  }
}
