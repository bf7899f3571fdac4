/*
 * Lets the user edit a school name and save it. initView fills the field from the "extra" intent
 * value and registers a non-empty rule. A tap on the header feature button runs that check and, if
 * it passes, saves the field's text through AccountHelper on a background task. The screen closes
 * when the save succeeds, so initView must run before any click for the check to have a rule.
 */
package com.zentaro.app.views.activities;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.helpers.AccountHelper;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.utils.text.NoEmptyVerification;
import com.fendalix.base.utils.text.TextType;
import com.fendalix.base.utils.text.Validator;
import com.fendalix.base.views.LojaActivity;
import com.fendalix.base.widgets.ClearableEditText;

import roboguice.inject.InjectExtra;

@LojaContent(id = R.layout.edit_school_activity, title = R.string.edit_school_title)
public class EditSchoolActivity extends LojaActivity {
    @InjectView(R.id.school_view) ClearableEditText schoolView;

    @Inject AccountHelper accountHelper;
    @Inject Validator validator;
    @InjectAsync(isShowCover = true) LojaAsync<Void> postSaveSchoolAsync;
    /**
     * The school comes from the launching intent's "extra" value and is only copied into the field
     * when CheckUtils.notEmpty accepts it, so an empty value leaves the field as the layout
     * defines it.
     */
    @InjectExtra("extra") String school;

    @Override
    protected void initView() {
        // Labels the header feature button, which is the button the view injector wires to
        // onClickHeaderFeature.
        lojaContainer.setButtonFeature(R.string.complete);
        if (CheckUtils.notEmpty(school)) schoolView.setText(school);

        validator.add(schoolView, TextType.ORIGINAL, new NoEmptyVerification("请输入您所在的学校"));
    }

    @OnClick(R.id.loja_header_feature_block)
    void onClickHeaderFeature() {
        // When verification fails nothing is sent, so a blank school never reaches saveSchool.
        if (validator.verify()) {
            postSaveSchoolAsync.execute(new LojaTask<Void>() {
                @Override
                protected Void onExecute() throws Exception {
                    // Runs on the async worker, off the UI thread; the text is read through the
                    // same validator that just checked it.
                    accountHelper.saveSchool(validator.getText(schoolView));
                    return null;
                }

                @Override
                protected void onSuccess(Void aVoid) throws Exception {
                    // onSuccess follows a completed onExecute, so the screen only closes once
                    // saveSchool has returned without throwing.
                    EditSchoolActivity.this.finish();
                }
            });
        }
    }
}
