/*
 * Binds the second lesson-calendar fragment's five view fields to views found by resource id, and
 * clears them again. inject runs the base binding first, then looks up each view as required and
 * casts it to the field's type. reset nulls the same five fields after the base reset, so the two
 * lists must change together.
 */
package com.zentaro.app.views.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentaro.app.R;
import com.zentaro.app.views.widgets.LoginView;
import com.fendalix.base.views.LojaFragment$$ViewInjector;
import com.fendalix.base.widgets.MeasuredHeightListView;
import com.fendalix.base.widgets.timessquare.CalendarPickerView;

public class MyLessonFragment2$$ViewInjector<T extends MyLessonFragment2> extends LojaFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);
    View view;
    view = (View) finder.findRequiredView(source, R.id.calendar_picker_view, "field 'calendarPickerView'");
    target.calendarPickerView = (CalendarPickerView) finder.castView(view, R.id.calendar_picker_view, "field 'calendarPickerView'");
    view = (View) finder.findRequiredView(source, R.id.no_curriculum_view, "field 'noCurriculumView'");
    target.noCurriculumView = (TextView) finder.castView(view, R.id.no_curriculum_view, "field 'noCurriculumView'");
    view = (View) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    // Looked up as a required view, so a layout without list_view fails during injection rather
    // than leaving listView null for initView's setAdapter call.
    target.listView = (MeasuredHeightListView) finder.castView(view, R.id.list_view, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.curriculum_block, "field 'curriculumBlock'");
    target.curriculumBlock = (LinearLayout) finder.castView(view, R.id.curriculum_block, "field 'curriculumBlock'");
    view = (View) finder.findRequiredView(source, R.id.login_view, "field 'loginView'");
    target.loginView = (LoginView) finder.castView(view, R.id.login_view, "field 'loginView'");
  }

  /**
   * Clears the view references so none outlive the layout they came from; inject must run again
   * before use.
   */
  @Override public void reset(T target) {
    super.reset(target);
    target.calendarPickerView = null;
    target.noCurriculumView = null;
    target.listView = null;
    target.curriculumBlock = null;
    target.loginView = null;
  }
}
