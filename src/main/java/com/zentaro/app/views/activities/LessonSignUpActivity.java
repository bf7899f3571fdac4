/*
 * Shows one lesson's details and pricing before sign-up and starts the sign-up order. The Lesson
 * arrives as the "extra" intent value, and initView copies its fields into the bound text views.
 * The next button runs orderHelper.signUp through postSignUpAsync and then moves on to
 * SignUpConfirmActivity with the returned EduOrder. The time block opens LessonTimeListActivity
 * with the same lesson, and a PayEvent closes the screen.
 */
package com.zentaro.app.views.activities;

import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.events.PayEvent;
import com.zentaro.app.helpers.OrderHelper;
import com.zentaro.app.helpers.objs.EduOrder;
import com.zentaro.app.helpers.objs.Lesson;
import com.zentaro.app.webservices.params.SignUpParam;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.inject.annotations.OnEvent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.utils.StringUtils;
import com.fendalix.base.views.LojaActivity;

import roboguice.event.EventThread;
import roboguice.event.Observes;
import roboguice.inject.InjectExtra;

@LojaContent(id = R.layout.lesson_sign_up_activity, title = R.string.lesson_sign_up_title)
public class LessonSignUpActivity extends LojaActivity {

  /**
   * Read from the launching Intent under the key "extra"; initView and both click handlers
   * dereference it without a null check.
   */
  @InjectExtra("extra")
  Lesson lesson;

  @Inject
  OrderHelper orderHelper;

  @InjectView(R.id.lesson_title_view)
  TextView lessonTitle;
  @InjectView(R.id.total_student_count_view)
  TextView totalStudentCount;
  @InjectView(R.id.lesson_content_view)
  TextView lessonContent;
  @InjectView(R.id.lesson_time_view)
  TextView lessonTime;
  @InjectView(R.id.lesson_address_view)
  TextView lessonAddress;
  @InjectView(R.id.remain_student_count_view)
  TextView remainStudentCount;
  @InjectView(R.id.available_lesson_hours_view)
  TextView availableLessonHours;
  @InjectView(R.id.total_lesson_hours_view)
  TextView totalLessonHours;
  @InjectView(R.id.unit_price_view)
  TextView unitPrice;
  @InjectView(R.id.total_price_view)
  TextView totalPrice;

  @InjectAsync(isShowCover = true)
  LojaAsync<EduOrder> postSignUpAsync;

  @Override
  protected void initView() {
    lessonTitle.setText(lesson.getTitle());
    // Counts get a fixed unit suffix appended, so a total of 20 shows as "20" followed by that
    // suffix.
    totalStudentCount.setText(lesson.getTotalStudentCount() + "人");
    lessonContent.setText(lesson.getContent());
    lessonTime.setText(lesson.getFirstLessonDateRangeString());
    lessonAddress.setText(lesson.getAddress());

    remainStudentCount.setText(lesson.getRemainStudentCount() + "人");
    availableLessonHours.setText(lesson.getAvailableHours() + "小时");
    totalLessonHours.setText(lesson.getTotalHoursString());
    // Both prices go through StringUtils.getFormatPriceYuan; the unit price also gets a per-hour
    // suffix, while the total price is shown bare.
    unitPrice.setText(StringUtils.getFormatPriceYuan(lesson.getUnitPrice()) + "/小时");
    totalPrice.setText(StringUtils.getFormatPriceYuan(lesson.getTotalPrice()));
  }

  @OnEvent
  void onEvent(@Observes(EventThread.UI) PayEvent event) {
    // The event is delivered on the UI thread, so finish() runs there whenever a PayEvent is
    // posted while this activity observes events.
    finish();
  }

  @OnClick(R.id.next_button)
  void onClickNextButton() {
    postSignUpAsync.execute(new LojaTask<EduOrder>() {

      @Override
      protected EduOrder onExecute() throws Exception {
        // A new SignUpParam is built from the current lesson on every click.
        return orderHelper.signUp(new SignUpParam(lesson));
      }

      @Override
      protected void onSuccess(EduOrder result) throws Exception {
        // The EduOrder returned by onExecute is passed on to nextView for the confirm screen.
        lojaContext.nextView(SignUpConfirmActivity.class, result);
      }
    });
  }

  @OnClick(R.id.lesson_time_block)
  void onClickBlockLessonTime() {
    lojaContext.nextView(LessonTimeListActivity.class, lesson);
  }

}
