/*
 * Shows the hours and prices of an experience lesson passed in as the "extra" intent value. When
 * the user taps next, it creates an order for that lesson through OrderHelper on a background task
 * and moves on to SignUpConfirmActivity with the returned order. The activity does not finish at
 * that point; it stays open until a PayEvent is observed on the UI thread and then closes itself.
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
import com.zentaro.app.helpers.objs.ExperienceLesson;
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

@LojaContent(id = R.layout.experience_sign_up_activity, title = R.string.lesson_sign_up_title)
public class ExperienceSignUpActivity extends LojaActivity {
    @InjectView(R.id.lesson_hours_view) TextView lessonHours;
    @InjectView(R.id.total_lesson_hours_view) TextView totalLessonHours;
    @InjectView(R.id.unit_price_view) TextView unitPrice;
    @InjectView(R.id.total_price_view) TextView price;

    @Inject OrderHelper orderHelper;
    @InjectAsync(isShowCover = true) LojaAsync<EduOrder> postSignUpAsync;
    /**
     * The lesson must be in the launching intent; initView dereferences it at once, so a null
     * value fails there.
     */
    @InjectExtra("extra") ExperienceLesson experienceLesson;

    @Override
    protected void initView() {
        // The same hour count fills both the hours and total hours views. For example, a lesson of
        // 2 hours shows 2 followed by the hour unit in both.
        lessonHours.setText(experienceLesson.getHours() + "小时");
        totalLessonHours.setText(experienceLesson.getHours() + "小时");
        // Unit and total prices are taken from the lesson as given and only formatted by
        // StringUtils; nothing is multiplied here, so the total shown is whatever getTotalPrice
        // returns.
        unitPrice.setText(StringUtils.getFormatPriceYuan(experienceLesson.getUnitPrice()) + "/小时");
        price.setText(StringUtils.getFormatPriceYuan(experienceLesson.getTotalPrice()));
    }

    @OnClick(R.id.next_button)
    void onClickNextButton() {
        postSignUpAsync.execute(new LojaTask<EduOrder>() {
            @Override
            protected EduOrder onExecute() throws Exception {
                // The sign-up request is built from the whole lesson object and runs off the UI
                // thread; the EduOrder it returns is handed to onSuccess.
                return orderHelper.signUp(new SignUpParam(experienceLesson));
            }

            @Override
            protected void onSuccess(EduOrder eduOrder) throws Exception {
                // The created order is passed to the confirmation screen as its argument, and this
                // activity is left open underneath.
                ExperienceSignUpActivity.this.lojaContext.nextView(SignUpConfirmActivity.class, eduOrder);
            }
        });
    }

    // Close this screen once the order has been paid
    @OnEvent
    void onEvent(@Observes(EventThread.UI) PayEvent event) {
        // The handler does not inspect the event, so every PayEvent this screen observes closes
        // it.
        finish();
    }
}
