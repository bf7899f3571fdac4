/*
 * Form for requesting a phone-number change. The user gives the old number, the teacher name,
 * grade, subject, lesson fee and new number, and the post button submits them in the background.
 * Grade and subject are not typed in; they are picked from drop-down windows that report the
 * choice through GradeSelectedEvent and SubjectSelectedEvent. The event handlers store the choice
 * in the grade and subject fields and update the labels, and the validation rules for those two
 * read the stored objects, not the label text. On success the success screen opens and this one
 * finishes; on failure the failed screen opens and this form stays open underneath.
 */
package com.zentaro.app.views.activities;

import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.db.models.Grade;
import com.zentaro.app.db.models.Subject;
import com.zentaro.app.events.GradeSelectedEvent;
import com.zentaro.app.events.SubjectSelectedEvent;
import com.zentaro.app.helpers.AccountHelper;
import com.zentaro.app.views.windows.GradesPopWindow;
import com.zentaro.app.views.windows.SubjectsPopWindow;
import com.fendalix.base.LojaContext;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.inject.annotations.OnEvent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.utils.Utils;
import com.fendalix.base.utils.text.NoEmptyVerification;
import com.fendalix.base.utils.text.PhoneVerification;
import com.fendalix.base.utils.text.RealNameVerification;
import com.fendalix.base.utils.text.TextType;
import com.fendalix.base.utils.text.Validator;
import com.fendalix.base.utils.text.ValidatorType;
import com.fendalix.base.utils.text.Verification;
import com.fendalix.base.views.LojaActivity;
import com.fendalix.base.widgets.ClearableEditText;

import roboguice.event.EventThread;
import roboguice.event.Observes;

@LojaContent(id = R.layout.modify_phone_activity, title = R.string.modify_phone_title)
public class ModifyPhoneActivity extends LojaActivity {
    @InjectView(R.id.old_phone_view) ClearableEditText oldPhoneView;
    @InjectView(R.id.teacher_name_view) ClearableEditText teacherNameView;
    @InjectView(R.id.grade_view) TextView gradeView;
    @InjectView(R.id.subject_view) TextView subjectView;
    @InjectView(R.id.pay_amount_view) ClearableEditText payAmountView;
    @InjectView(R.id.phone_view) ClearableEditText phoneView;

    @Inject AccountHelper accountHelper;
    @Inject Validator validator;
    @Inject GradesPopWindow gradesPopWindow;
    @Inject SubjectsPopWindow subjectsPopWindow;
    @Inject LojaContext lojaContext;

    /**
     * Null until the first selection event. An id of 0 counts as no choice, both for the label and
     * for validation.
     */
    Grade grade;
    Subject subject;

    /**
     * Configures both pop windows with setIsNeedNoLimit(false) before either can be shown. Even
     * so, the checks below still reject any pick whose id is 0.
     */
    @Override protected void initData() {
        gradesPopWindow.setIsNeedNoLimit(false);
        subjectsPopWindow.setIsNeedNoLimit(false);
    }

    @Override
    protected void initView() {
        validator.add(oldPhoneView, TextType.NO_SPACE, new NoEmptyVerification("请输入您的原手机号~"), new PhoneVerification("请输入正确的原手机号~"))
                .add(teacherNameView, TextType.NO_SPACE, new NoEmptyVerification("请输入您的授课老师~"), new RealNameVerification("请输入正确的姓名"))
                .add(ValidatorType.RAW, gradeView, new Verification("请选择您的授课年级") {
                    // The label text is ignored. With grade null, or picked with id 0, the label
                    // shows its placeholder and this check fails.
                    @Override public boolean verify(String text) { return grade != null && grade.getId() != 0; }
                })
                .add(ValidatorType.RAW, subjectView, new Verification("请选择您的授课科目") {
                    @Override public boolean verify(String text) { return subject != null && subject.getId() != 0; }
                })
                .add(payAmountView, TextType.NO_SPACE, new NoEmptyVerification("请输入您的课时费"))
                .add(phoneView, TextType.NO_SPACE, new NoEmptyVerification("请输入您的新手机号~"), new PhoneVerification("请输入正确的新手机号~"));
    }

    /**
     * grade.getId() and subject.getId() in the task are reached only after verify passed, and that
     * requires both objects to be non-null with nonzero ids.
     */
    @OnClick(R.id.post_button) void onClickPost() {
        if (validator.verify())
            postModifyPhoneAsync.execute(new LojaTask<Void>() {
                @Override protected Void onExecute() throws Exception {
                    // The fee text is turned into a long by Utils.getLong before it is sent along
                    // with the other values.
                    return accountHelper.modifyPhone(
                            validator.getText(oldPhoneView),
                            validator.getText(teacherNameView),
                            grade.getId(),
                            subject.getId(),
                            Utils.getLong(validator.getText(payAmountView)),
                            validator.getText(phoneView));
                }

                @Override protected void onSuccess(Void aVoid) throws Exception {
                    // Opens the success screen, then finishes this form so that Back does not
                    // return to it.
                    lojaContext.nextView(ModifyPhoneSuccessActivity.class);
                    finish();
                }

                @Override protected void onFailure(Exception e) throws Exception {
                    // finish() is not called here, so closing the failed screen brings the user
                    // back to this form to try again.
                    lojaContext.nextView(ModifyPhoneFailedActivity.class);
                }
            });
    }

    @OnEvent
    void onEvent(@Observes(EventThread.UI) SubjectSelectedEvent event) {
        // The object is stored even when its id is 0; the subject check then rejects it at submit
        // time.
        subject = event.getSubject();
        // An id of 0 restores the placeholder label instead of showing a name.
        if (subject.getId() == 0)
            subjectView.setText("科目");
        else
            subjectView.setText(subject.getName());
    }

    @OnClick(R.id.grade_view) void onClickGrade() {
        // Anchors the grade window under its label. The chosen grade comes back through the
        // GradeSelectedEvent handler, not as a return value.
        gradesPopWindow.showAsDropDown(gradeView);
    }

    @OnEvent
    void onEvent(@Observes(EventThread.UI) GradeSelectedEvent event) {
        // Mirrors the subject handler: the grade is stored first, then the label shows either the
        // placeholder for id 0 or the grade's name.
        grade = event.getGrade();
        if (grade.getId() == 0)
            gradeView.setText("年级");
        else
            gradeView.setText(grade.getName());
    }

    @OnClick(R.id.subject_view) void onClickSubject() {
        subjectsPopWindow.showAsDropDown(subjectView);
    }

    /**
     * Executed only from onClickPost; Void matches the value that modifyPhone returns.
     */
    @InjectAsync(isShowCover = true) LojaAsync<Void> postModifyPhoneAsync;
}
