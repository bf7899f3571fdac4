/*
 * Resets a forgotten password in two steps. The verify-code button checks only the phone number,
 * asks VerifyCodeHelper for a FORGOT_PASSWORD code and, once that request succeeds, starts a
 * countdown on the button. The post button checks phone, code and new password together and sends
 * them through AccountHelper. Each request runs on its own async task, and a successful reset
 * shows a toast and closes the screen.
 */
package com.zentaro.app.views.activities;

import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.helpers.AccountHelper;
import com.zentaro.app.helpers.VerifyCodeHelper;
import com.zentaro.app.webservices.params.VerifyCodeType;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.utils.text.NoEmptyVerification;
import com.fendalix.base.utils.text.PhoneVerification;
import com.fendalix.base.utils.text.TextType;
import com.fendalix.base.utils.text.Validator;
import com.fendalix.base.views.LojaActivity;
import com.fendalix.base.widgets.ClearableEditText;

@LojaContent(id = R.layout.forgot_password_activity, title = R.string.forgot_password_title)
public class ForgotPasswordActivity extends LojaActivity {
    @InjectView(R.id.phone_view) ClearableEditText phoneView;
    @InjectView(R.id.verify_code_view) ClearableEditText verifyCodeView;
    @InjectView(R.id.verify_code_button) TextView verifyCodeButton;
    @InjectView(R.id.password_view) ClearableEditText passwordView;
    @InjectView(R.id.post_button) TextView postButton;

    @Inject AccountHelper accountHelper;
    @Inject VerifyCodeHelper verifyCodeHelper;
    /**
     * verifyCodeValidator is only read in onClickVerifyCodeButton and postValidator only in
     * onClickPostButton, so each getText call goes to the validator that checked that field.
     */
    @Inject Validator verifyCodeValidator;
    @Inject Validator postValidator;
    @InjectAsync(isShowCover = true) LojaAsync<Void> postGenerateVerifyCodeAsync;
    @InjectAsync(isShowCover = true) LojaAsync<Void> postForgotPasswordAsync;

    @Override
    protected void initView() {
        // The button is registered with the helper before any click, so startCountDown in
        // onSuccess has a view to count down on.
        verifyCodeHelper.addCountDownView(verifyCodeButton);
        // Requesting a code only needs the phone number; submitting checks all fields
        verifyCodeValidator.add(phoneView, TextType.NO_SPACE,
                new NoEmptyVerification("请输入您的手机号~"),
                new PhoneVerification("请输入正确的手机号"));

        // The phone rules repeat those of verifyCodeValidator because this validator is checked on
        // its own at submit time, so a number accepted when the code was requested is checked
        // again.
        postValidator
                .add(phoneView, TextType.NO_SPACE,
                        new NoEmptyVerification("请输入您的手机号~"),
                        new PhoneVerification("请输入正确的手机号~"))
                .add(verifyCodeView, TextType.NO_SPACE,
                        new NoEmptyVerification("请输入您的验证码~"))
                .add(passwordView, TextType.NO_SPACE,
                        new NoEmptyVerification("请输入您的密码~"));

    }

    @OnClick(R.id.verify_code_button)
    void onClickVerifyCodeButton() {
        // A blank or malformed phone number stops here, and no code is requested.
        if (verifyCodeValidator.verify()) {
            postGenerateVerifyCodeAsync.execute(new LojaTask<Void>() {
                @Override
                protected Void onExecute() throws Exception {
                    // The code request uses the phone text read through verifyCodeValidator and is
                    // tagged with VerifyCodeType.FORGOT_PASSWORD; it runs off the UI thread.
                    verifyCodeHelper.generateVerifyCode(verifyCodeValidator.getText(phoneView), VerifyCodeType.FORGOT_PASSWORD);
                    return null;
                }

                @Override
                protected void onSuccess(Void aVoid) throws Exception {
                    // The countdown starts only after the code request has completed, so a failed
                    // request does not start it.
                    verifyCodeHelper.startCountDown();
                }
            });
        }
    }

    @OnClick(R.id.post_button)
    void onClickPostButton() {
        // All three fields must pass here. No state links this step to the code request, so
        // submitting does not depend on the code button having been tapped.
        if (postValidator.verify()) {
            postForgotPasswordAsync.execute(new LojaTask<Void>() {
                @Override
                protected Void onExecute() throws Exception {
                    // The arguments go in the order phone, code, new password; all three are
                    // strings, so swapping them would still compile.
                    accountHelper.forgotPassword(postValidator.getText(phoneView), postValidator.getText(verifyCodeView), postValidator.getText(passwordView));
                    return null;
                }

                @Override
                protected void onSuccess(Void aVoid) throws Exception {
                    // Runs only after forgotPassword has returned without throwing, so a failed
                    // reset keeps the screen open with its input.
                    app.showToast("密码重置成功~");
                    finish();
                }
            });
        }
    }
}
