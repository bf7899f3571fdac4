/*
 * Binds the sign-up screen's ten text views and two click handlers onto a LessonSignUpActivity,
 * and clears those view fields again on reset. inject first lets the LojaActivity injector bind
 * its own views, then looks up each view by id in source and casts it to the field's type. reset
 * runs the base reset and then nulls the same ten fields.
 */
package com.zentaro.app.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;
import com.fendalix.base.views.LojaActivity$$ViewInjector;

public class LessonSignUpActivity$$ViewInjector<T extends LessonSignUpActivity> extends LojaActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout, and
    // the quoted text names the field or method in that failure. A layout change that drops any of
    // these ids therefore breaks inject at once.
    view = finder.findRequiredView(source, R.id.lesson_title_view, "field 'lessonTitle'");
    // castView casts to the field's declared type, TextView here, and uses the same description if
    // the cast fails.
    target.lessonTitle = finder.castView(view, R.id.lesson_title_view, "field 'lessonTitle'");
    view = finder.findRequiredView(source, R.id.total_student_count_view, "field 'totalStudentCount'");
    target.totalStudentCount = finder.castView(view, R.id.total_student_count_view, "field 'totalStudentCount'");
    view = finder.findRequiredView(source, R.id.lesson_content_view, "field 'lessonContent'");
    target.lessonContent = finder.castView(view, R.id.lesson_content_view, "field 'lessonContent'");
    view = finder.findRequiredView(source, R.id.lesson_time_view, "field 'lessonTime'");
    target.lessonTime = finder.castView(view, R.id.lesson_time_view, "field 'lessonTime'");
    view = finder.findRequiredView(source, R.id.lesson_address_view, "field 'lessonAddress'");
    target.lessonAddress = finder.castView(view, R.id.lesson_address_view, "field 'lessonAddress'");
    view = finder.findRequiredView(source, R.id.remain_student_count_view, "field 'remainStudentCount'");
    target.remainStudentCount = finder.castView(view, R.id.remain_student_count_view, "field 'remainStudentCount'");
    view = finder.findRequiredView(source, R.id.available_lesson_hours_view, "field 'availableLessonHours'");
    target.availableLessonHours = finder.castView(view, R.id.available_lesson_hours_view, "field 'availableLessonHours'");
    view = finder.findRequiredView(source, R.id.total_lesson_hours_view, "field 'totalLessonHours'");
    target.totalLessonHours = finder.castView(view, R.id.total_lesson_hours_view, "field 'totalLessonHours'");
    view = finder.findRequiredView(source, R.id.unit_price_view, "field 'unitPrice'");
    target.unitPrice = finder.castView(view, R.id.unit_price_view, "field 'unitPrice'");
    view = finder.findRequiredView(source, R.id.total_price_view, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.total_price_view, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.next_button, "method 'onClickNextButton'");
    // DebouncingOnClickListener ignores a second click that comes before the main thread
    // re-enables clicks, which keeps a quick double tap from calling onClickNextButton twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickNextButton();
        }
      });
    // The lesson time block is bound only for its click; no field keeps a reference to it.
    view = finder.findRequiredView(source, R.id.lesson_time_block, "method 'onClickBlockLessonTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickBlockLessonTime();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    // Only the ten view fields are nulled here, so the activity stops holding those views after
    // reset.
    target.lessonTitle = null;
    target.totalStudentCount = null;
    target.lessonContent = null;
    target.lessonTime = null;
    target.lessonAddress = null;
    target.remainStudentCount = null;
    target.availableLessonHours = null;
    target.totalLessonHours = null;
    target.unitPrice = null;
    target.totalPrice = null;
  }
}
