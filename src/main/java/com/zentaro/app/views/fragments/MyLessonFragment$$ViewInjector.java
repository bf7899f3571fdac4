/*
 * Binds the lesson-calendar fragment's view fields to views found by resource id, and clears them
 * again. inject runs the base injector first. Then, for each field, it looks the view up as
 * required and casts it to the field's type before assigning it. reset undoes this by setting the
 * same fields back to null after the base reset. The two methods must stay in step with the
 * fragment's annotated fields: a field added to one but not the other is either never bound or
 * keeps a stale view.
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

public class MyLessonFragment$$ViewInjector<T extends MyLessonFragment> extends LojaFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    // Binds the fields declared on the base fragment first, with the same finder and source,
    // before this class assigns its own.
    super.inject(finder, target, source);
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source, and the
    // quoted text names the field in that failure. castView then checks the view against the
    // field's declared type, so a layout whose calendar_picker_view is some other widget fails
    // here rather than at first use.
    view = (View) finder.findRequiredView(source, R.id.calendar_picker_view, "field 'calendarPickerView'");
    target.calendarPickerView = (CalendarPickerView) finder.castView(view, R.id.calendar_picker_view, "field 'calendarPickerView'");
    view = (View) finder.findRequiredView(source, R.id.no_curriculum_view, "field 'noCurriculumView'");
    target.noCurriculumView = (TextView) finder.castView(view, R.id.no_curriculum_view, "field 'noCurriculumView'");
    view = (View) finder.findRequiredView(source, R.id.morning_curriculum_view, "field 'morningCurriculumView'");
    target.morningCurriculumView = (TextView) finder.castView(view, R.id.morning_curriculum_view, "field 'morningCurriculumView'");
    view = (View) finder.findRequiredView(source, R.id.morning_curriculum_block, "field 'morningCurriculumBlock'");
    target.morningCurriculumBlock = (LinearLayout) finder.castView(view, R.id.morning_curriculum_block, "field 'morningCurriculumBlock'");
    view = (View) finder.findRequiredView(source, R.id.afternoon_curriculum_view, "field 'afternoonCurriculumView'");
    target.afternoonCurriculumView = (TextView) finder.castView(view, R.id.afternoon_curriculum_view, "field 'afternoonCurriculumView'");
    view = (View) finder.findRequiredView(source, R.id.afternoon_curriculum_block, "field 'afternoonCurriculumBlock'");
    target.afternoonCurriculumBlock = (LinearLayout) finder.castView(view, R.id.afternoon_curriculum_block, "field 'afternoonCurriculumBlock'");
    view = (View) finder.findRequiredView(source, R.id.night_curriculum_view, "field 'nightCurriculumView'");
    target.nightCurriculumView = (TextView) finder.castView(view, R.id.night_curriculum_view, "field 'nightCurriculumView'");
    view = (View) finder.findRequiredView(source, R.id.night_curriculum_block, "field 'nightCurriculumBlock'");
    target.nightCurriculumBlock = (LinearLayout) finder.castView(view, R.id.night_curriculum_block, "field 'nightCurriculumBlock'");
    view = (View) finder.findRequiredView(source, R.id.un_comment_lesson_list_view, "field 'unCommentLessonListView'");
    target.unCommentLessonListView = (MeasuredHeightListView) finder.castView(view, R.id.un_comment_lesson_list_view, "field 'unCommentLessonListView'");
    view = (View) finder.findRequiredView(source, R.id.comment_block, "field 'commentBlock'");
    target.commentBlock = (LinearLayout) finder.castView(view, R.id.comment_block, "field 'commentBlock'");
    view = (View) finder.findRequiredView(source, R.id.login_view, "field 'loginView'");
    target.loginView = (LoginView) finder.castView(view, R.id.login_view, "field 'loginView'");
  }

  /**
   * Drops every view reference that inject assigned, so the fragment keeps no views from a layout
   * it no longer shows. inject must run again before these fields are used.
   */
  @Override public void reset(T target) {
    super.reset(target);
    target.calendarPickerView = null;
    target.noCurriculumView = null;
    target.morningCurriculumView = null;
    target.morningCurriculumBlock = null;
    target.afternoonCurriculumView = null;
    target.afternoonCurriculumBlock = null;
    target.nightCurriculumView = null;
    target.nightCurriculumBlock = null;
    target.unCommentLessonListView = null;
    target.commentBlock = null;
    target.loginView = null;
  }
}
