/*
 * Lets the user set up a one-to-one lesson sign-up by choosing hours and a grade, shows the
 * resulting prices, and submits the order. The OneToOneLesson passed in as the extra is the shared
 * state. The number picker writes its hours and a GradePriceSelectedEvent writes its grade, and
 * each change calls updateView to redraw from the lesson. Next sends a SignUpParam built from that
 * lesson through an async task and opens SignUpConfirmActivity with the returned order. A later
 * PayEvent closes this screen.
 */
package com.zentaro.app.views.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.db.daos.GradeDao;
import com.zentaro.app.db.models.Grade;
import com.zentaro.app.events.GradePriceSelectedEvent;
import com.zentaro.app.events.PayEvent;
import com.zentaro.app.helpers.OrderHelper;
import com.zentaro.app.helpers.objs.EduOrder;
import com.zentaro.app.helpers.objs.GradePrice;
import com.zentaro.app.helpers.objs.OneToOneLesson;
import com.zentaro.app.views.widgets.NumberPicker;
import com.zentaro.app.views.windows.GradesPricePopWindow;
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

@LojaContent(id = R.layout.one_to_one_sign_up_activity, title = R.string.lesson_sign_up_title)
public class OneToOneSignUpActivity extends LojaActivity {

  @InjectView(R.id.select_grade_block)
  LinearLayout selectGradeBlock;
  @InjectView(R.id.shadow_view)
  View shadowView;
  @InjectView(R.id.number_picker)
  NumberPicker numberPicker;
  @InjectView(R.id.total_lesson_hours_view)
  TextView totalLessonHours;
  @InjectView(R.id.unit_price_view)
  TextView unitPrice;
  @InjectView(R.id.total_price_view)
  TextView totalPrice;
  @InjectView(R.id.grade_view)
  TextView gradeView;
  /**
   * initView dereferences this at once, so the screen depends on the launcher supplying the extra.
   */
  @InjectExtra("extra")
  OneToOneLesson oneToOneLesson;
  @Inject
  GradesPricePopWindow gradesPricePopWindow;
  @InjectAsync(isShowCover = true)
  LojaAsync<EduOrder> postSignUpAsync;
  @Inject
  GradeDao gradeDao;
  @Inject
  OrderHelper orderHelper;

  @Override
  protected void initView() {
    // The range and start value both come from the lesson, so the picker opens at the lesson's
    // default hours.
    numberPicker.setRange(oneToOneLesson.getMinHours(), oneToOneLesson.getMaxHours());
    numberPicker.setInitNumber(oneToOneLesson.getDefaultHours());
    numberPicker.setOnNumberChangedListener(new NumberPicker.OnNumberChangedListener() {
      @Override
      public void onChange(int number) {
        // The lesson is changed in place before updateView, so the prices shown and the order
        // submitted later both use the new hour count.
        oneToOneLesson.setDefaultHours(number);
        updateView();
      }
    });
    gradesPricePopWindow.setData(oneToOneLesson.getGradePrices());
    // The shadow is shown in onClickGrade and hidden here, so it is cleared however the popup
    // closes.
    gradesPricePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        shadowView.setVisibility(View.GONE);
      }
    });
    updateView();
  }

  private void updateView() {
    // The grade shown is reloaded from GradeDao by the id of the lesson's default grade. If no row
    // matches, gradeView keeps its previous text.
    Grade grade = gradeDao.queryForId(oneToOneLesson.getDefaultGrade().getId());
    if (grade != null) gradeView.setText(grade.getName());
    totalLessonHours.setText(oneToOneLesson.getDefaultHours() + "小时");
    // Unit and total prices are read from the lesson on every call, not computed here, so they
    // track whatever hours and grade it now holds.
    unitPrice.setText(StringUtils.getFormatPriceYuan(oneToOneLesson.getDefaultUnitPrice()) + "/小时");
    totalPrice.setText(StringUtils.getFormatPriceYuan(oneToOneLesson.getTotalPrice()));
  }

  @OnClick(R.id.select_grade_block)
  void onClickGrade() {
    shadowView.setVisibility(View.VISIBLE);
    // Anchors the popup below gradeView, shifted one pixel left.
    gradesPricePopWindow.showAsDropDown(gradeView, -1, 0);
  }

  @OnClick(R.id.next_button)
  void onClickNextButton() {
    postSignUpAsync.execute(new LojaTask<EduOrder>() {
      @Override
      protected EduOrder onExecute() throws Exception {
        // Sends the lesson in its current, edited state.
        return orderHelper.signUp(new SignUpParam(oneToOneLesson));
      }

      @Override
      protected void onSuccess(EduOrder eduOrder) throws Exception {
        // The confirmation screen opens only on success and receives the created order. This
        // screen stays open until a PayEvent arrives.
        lojaContext.nextView(SignUpConfirmActivity.class, eduOrder);
      }
    });
  }

  @OnEvent
  void onEvent(@Observes(EventThread.UI) GradePriceSelectedEvent event) {
    GradePrice gradePrice = event.getGradePrice();
    Grade grade = gradePrice.getGrade();
    // Only the grade of the selected GradePrice is stored. updateView then re-reads the name and
    // prices from the lesson.
    oneToOneLesson.setDefaultGrade(grade);
    updateView();
  }

  @OnEvent
  void onEvent(@Observes(EventThread.UI) PayEvent event) {
    // Closes the sign-up screen once a payment event arrives.
    finish();
  }
}
