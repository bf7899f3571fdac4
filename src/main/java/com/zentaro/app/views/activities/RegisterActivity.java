/*
 * Registration screen where the user enters a phone number, requests a verification code, types
 * the code and a password, ticks the protocol box and submits. Two validators split the checks:
 * one covers just the phone for the code request, and the other covers all three inputs for
 * submission. Both network calls run through injected async runners and read their inputs back
 * through the validator that checked them. The code button also serves as the countdown display
 * once a code has been sent.
 */
package com.zentaro.app.views.activities;

import android.widget.CheckBox;
import android.widget.LinearLayout;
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

@LojaContent(id = R.layout.register_activity, title = R.string.register_title)
public class RegisterActivity extends LojaActivity {

    @InjectView(R.id.phone_view)
    ClearableEditText phoneView;
    @InjectView(R.id.verify_code_view)
    ClearableEditText verifyCodeView;
    @InjectView(R.id.verify_code_button)
    TextView verifyCodeButton;
    @InjectView(R.id.password_view)
    ClearableEditText passwordView;
    @InjectView(R.id.protocol_check_box)
    CheckBox protocalCheckBox;
    @InjectView(R.id.block_protocol_check)
    LinearLayout blockProtocalCheck;
    @InjectView(R.id.protocol_button)
    TextView protocalButton;

    /**
     * Checks phone, verify code and password before registration; its rules are added in initView.
     */
    @Inject
    Validator registerValidator;
    /**
     * Checks only the phone number, so a code can be requested before the other fields are filled.
     */
    @Inject
    Validator verifyCodeValidator;
    @Inject
    VerifyCodeHelper verifyCodeHelper;
    @Inject
    AccountHelper accountHelper;

    @InjectAsync(isShowCover = true)
    LojaAsync<Void> postRegisterAsync;
    @InjectAsync(isShowCover = true)
    LojaAsync<Void> postGenerateVerifyCodeAsync;


    @Override
    protected void initView() {
        // Hands the code button to the helper so that startCountDown can later drive it; the view
        // must already be bound.
        verifyCodeHelper.addCountDownView(verifyCodeButton);

        registerValidator
                .add(phoneView, TextType.NO_SPACE,
                        new NoEmptyVerification("请输入您的手机号~"),
                        new PhoneVerification("请输入正确的手机号~"))
                .add(verifyCodeView, TextType.NO_SPACE, new NoEmptyVerification("请输入您的验证码~"))
                .add(passwordView, TextType.NO_SPACE, new NoEmptyVerification("请输入您的密码~"));

        // The phone rules are repeated here instead of reusing registerValidator, because that one
        // would also reject the still-empty code and password fields when the user has only typed
        // a phone number.
        verifyCodeValidator.add(phoneView, TextType.NO_SPACE,
                new NoEmptyVerification("请输入您的手机号~"),
                new PhoneVerification("请输入正确的手机号~"));
    }

    @OnClick(R.id.verify_code_button)
    void onClickVerifyCodeButton() {
        if (verifyCodeValidator.verify()) {
            postGenerateVerifyCodeAsync.execute(new LojaTask<Void>() {
                @Override
                protected Void onExecute() throws Exception {
                    verifyCodeHelper.generateVerifyCode(
                            verifyCodeValidator.getText(phoneView),
                            VerifyCodeType.REGISTER);
                    return null;
                }

                @Override
                protected void onSuccess(Void aVoid) throws Exception {
                    // The countdown starts only after the request succeeds, so a failed request
                    // does not lock the button into a countdown.
                    verifyCodeHelper.startCountDown();
                }
            });
        }
    }

    @OnClick(R.id.register_button)
    void onClickRegisterButton() {
        if (registerValidator.verify()) {
            // The checkbox is tested only after field validation passes, so field errors are
            // reported first. An unticked box shows a toast and returns without sending anything.
            if (!protocalCheckBox.isChecked()) {
                app.showToast("请先阅读并同意注册协议~");
                return;
            }
            postRegisterAsync.execute(new LojaTask<Void>() {
                @Override
                protected Void onExecute() throws Exception {
                    // This task defines no onSuccess, so the screen takes no further step of its
                    // own after the call returns.
                    accountHelper.register(
                            registerValidator.getText(phoneView),
                            registerValidator.getText(verifyCodeView),
                            registerValidator.getText(passwordView));
                    return null;
                }
            });
        }
    }
}
