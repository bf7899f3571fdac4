/*
 * Binds the eight view fields of TeacherIntroductionActivity2 to views in its layout, and clears
 * them again on reset. inject lets the base injector bind inherited fields first. It then looks up
 * each field as a required view by id and casts it to the field's declared type. reset calls the
 * base reset and then nulls the same eight fields. The quoted field names only label the error
 * raised when a view is missing or has the wrong type.
 */
package com.zentaro.app.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentaro.app.R;
import com.fendalix.base.views.LojaActivity$$ViewInjector;
import com.fendalix.base.widgets.MeasuredHeightListView;

public class TeacherIntroductionActivity2$$ViewInjector<T extends TeacherIntroductionActivity2>
    extends LojaActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    // The super call runs first so that fields inherited from LojaActivity are bound before this
    // class's own fields.
    super.inject(finder, target, source);

    // One scratch variable is reused for every lookup, and the cast on the following line consumes
    // each result.
    View view;
    view = (View) finder.findRequiredView(source, R.id.portrait_view, "field 'portraitView'");
    target.portraitView = (ImageView) finder.castView(view, R.id.portrait_view, "field 'portraitView'");
    view = (View) finder.findRequiredView(source, R.id.name_view, "field 'nameView'");
    target.nameView = (TextView) finder.castView(view, R.id.name_view, "field 'nameView'");
    view = (View) finder.findRequiredView(source, R.id.gender_view, "field 'genderView'");
    target.genderView = (TextView) finder.castView(view, R.id.gender_view, "field 'genderView'");
    view = (View) finder.findRequiredView(source, R.id.subject_view, "field 'subjectView'");
    target.subjectView = (TextView) finder.castView(view, R.id.subject_view, "field 'subjectView'");
    view = (View) finder.findRequiredView(source, R.id.accumulate_hours_view, "field 'accumulateHoursView'");
    target.accumulateHoursView = (TextView) finder.castView(view, R.id.accumulate_hours_view, "field 'accumulateHoursView'");
    view = (View) finder.findRequiredView(source, R.id.accumulate_students_count_view, "field 'accumulateStudentsCountView'");
    target.accumulateStudentsCountView = (TextView) finder.castView(view, R.id.accumulate_students_count_view, "field 'accumulateStudentsCountView'");
    view = (View) finder.findRequiredView(source, R.id.introduction_view, "field 'introductionView'");
    target.introductionView = (TextView) finder.castView(view, R.id.introduction_view, "field 'introductionView'");
    // The list view is cast to MeasuredHeightListView, so list_view in the layout must be that
    // widget or castView fails with the 'listView' message.
    view = (View) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (MeasuredHeightListView) finder.castView(view, R.id.list_view, "field 'listView'");
  }

  /**
   * Nulling the fields releases the target's references to the view hierarchy, and any later use
   * of them before another inject will fail.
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
