/*
 * Edits the phone number: the header gets a complete button, the input is prefilled from the
 * intent extra, and a tap on that button checks that the input is not empty. The text is then
 * saved through the account helper as a background task, and the screen closes when that succeeds.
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

@LojaContent(id = R.layout.edit_phone_activity, title = R.string.edit_phone_title)
public class EditPhoneActivity extends LojaActivity{
    @Inject
    AccountHelper accountHelper;

    @InjectView(R.id.phone_view)
    ClearableEditText phoneView;

    @InjectAsync(isShowCover = true)
    LojaAsync<Void> postSavePhoneAsync;

    /**
     * The value passed in by the caller; when it is null or empty, the input is left as the layout
     * sets it.
     */
    @InjectExtra("extra")
    String phone;

    @Inject
    Validator validator;

    @Override
    protected void initView() {
        // This header button is the save action; its block's taps land in onClickHeaderFeature.
        lojaContainer.setButtonFeature(R.string.complete);
        if(CheckUtils.notEmpty(phone)){
            phoneView.setText(phone);
        }
        // Only emptiness is checked here; no format rule is registered for the number.
        validator.add(phoneView, TextType.ORIGINAL, new NoEmptyVerification("请输入您的电话号码"));
    }

    @OnClick(R.id.loja_header_feature_block)
    void onClickHeaderFeature(){
        // An empty input stops here, before any task is started.
        if (!validator.verify()) return;
        postSavePhoneAsync.execute(new LojaTask<Void>() {
            @Override
            protected Void onExecute() throws Exception {
                accountHelper.savePhone(validator.getText(phoneView));
                return null;
            }

            @Override
            protected void onSuccess(Void aVoid) throws Exception {
                // finish() is called only from onSuccess, so the screen stays open unless the save
                // completes.
                finish();
            }
        });
    }
}
