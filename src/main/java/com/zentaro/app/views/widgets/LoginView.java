/*
 * A two-page switcher that shows either a phone-and-code login form or the logged-in content.
 * Construction runs in a fixed order: dependency injection, layout inflation, view binding, and
 * then validator setup. update picks the page from the login state in lojaContext and tells the
 * listener which one was requested. The button handlers validate the form first and then run the
 * network call as a LojaTask through an injected LojaAsync.
 */
package com.zentaro.app.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.helpers.AccountHelper;
import com.zentaro.app.helpers.TestSettingsHelper;
import com.zentaro.app.helpers.VerifyCodeHelper;
import com.zentaro.app.views.activities.ModifyPhoneActivity;
import com.zentaro.app.webservices.params.VerifyCodeType;
import com.fendalix.base.LojaContext;
import com.fendalix.base.inject.LojaGuice;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.utils.text.NoEmptyVerification;
import com.fendalix.base.utils.text.PhoneVerification;
import com.fendalix.base.utils.text.TextType;
import com.fendalix.base.utils.text.Validator;

public class LoginView extends ViewSwitcher {
  /**
   * These are the switcher's child indexes. show assumes showNext moves from one of these pages to
   * the other, which holds while the switcher has exactly these two children.
   */
  private static final int VIEW_LOGIN = 0;
  private static final int VIEW_CONTENT = 1;

  @InjectView(R.id.phone_view) EditText phoneView;
  @InjectView(R.id.verify_code_view) EditText verifyCodeView;
  @InjectView(R.id.verify_code_button) TextView verifyCodeButton;
  @InjectView(R.id.login_button) TextView loginButton;
  @InjectView(R.id.modify_phone_button) TextView modifyPhoneButton;
  @InjectView(R.id.protocol_button) TextView protocolButton;

  @Inject VerifyCodeHelper verifyCodeHelper;
  /**
   * Both Validator fields get their rules in initView. Requesting a code checks only the phone
   * field, while logging in checks the phone and the code.
   */
  @Inject Validator loginValidator;
  @Inject Validator verifyCodeValidator;
  @Inject AccountHelper accountHelper;
  @Inject TestSettingsHelper testSettingsHelper;
  @Inject LojaContext lojaContext;
  @InjectAsync(isShowCover = true) LojaAsync<Void> loginAsync;
  @InjectAsync(isShowCover = true) LojaAsync<Void> postGenerateVerifyCodeAsync;

  private OnShowChangedListener onShowChangedListener;

  public LoginView(Context context) {
    super(context);
    init();
  }

  public LoginView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  /**
   * Injection must come first, because initView uses the helpers and validators.
   * ButterKnife.inject must follow inflate, so that the ids exist inside this view.
   */
  private void init() {
    LojaGuice.inject(this, getContext());
    inflate(getContext(), R.layout.login_view, this);
    ButterKnife.inject(this, this);
    initView();
  }

  private void initView() {
    // The code button is registered with the helper, and startCountDown in onClickVerifyCodeButton
    // later acts on it.
    verifyCodeHelper.addCountDownView(verifyCodeButton);
    // Checks on a field run in the listed order: empty first, then phone format. add returns the
    // validator, so the chained call puts the code field into the same loginValidator.
    loginValidator.add(phoneView, TextType.NO_SPACE, new NoEmptyVerification("请输入您的手机号~"),
            new PhoneVerification("请输入正确的手机号~"))
            .add(verifyCodeView, TextType.NO_SPACE, new NoEmptyVerification("请输入您的验证码"));

    verifyCodeValidator.add(phoneView, TextType.NO_SPACE, new NoEmptyVerification("请输入您的手机号~"),
            new PhoneVerification("请输入正确的手机号~"));
  }

  public void update() {
    // A logged-in user sees VIEW_CONTENT, and anyone else sees VIEW_LOGIN.
    if (lojaContext.isLogined())
      show(VIEW_CONTENT);
    else
      show(VIEW_LOGIN);
  }

  /**
   * The listener is told on every call, even when the page does not change. Example: child 0 is
   * shown and show(1) runs showNext and returns true; a second show(1) returns false.
   */
  private boolean show(int view) {
    if (onShowChangedListener != null) {
      onShowChangedListener.onShowContent(view == VIEW_LOGIN);
    }
    if (getDisplayedChild() != view) {
      showNext();
      return true;
    } else
      return false;
  }

  public void setOnShowChangedListener(OnShowChangedListener onShowChangedListener) {
    this.onShowChangedListener = onShowChangedListener;
  }

  @OnClick(R.id.verify_code_button)
  void onClickVerifyCodeButton() {
    // Only the phone is checked here. The countdown starts in onSuccess, so it never starts if
    // generateVerifyCode throws.
    if (verifyCodeValidator.verify()) {
      postGenerateVerifyCodeAsync.execute(new LojaTask<Void>(){
        @Override
        protected Void onExecute() throws Exception {
          verifyCodeHelper.generateVerifyCode(verifyCodeValidator.getText(phoneView), VerifyCodeType.LOGIN);
          return null;
        }

        @Override
        protected void onSuccess(Void result) throws Exception {
          verifyCodeHelper.startCountDown();
        }
      });
    }
  }

  @OnClick(R.id.login_button)
  void onClickLogin() {
    // Both fields must pass before the request runs. On success the code field is emptied so a
    // used code is not left in the form.
    if (loginValidator.verify()) {
      loginAsync.execute(new LojaTask<Void>(){
        @Override
        protected Void onExecute() throws Exception {
          accountHelper.loginByVerifyCode(loginValidator.getText(phoneView), loginValidator.getText(verifyCodeView));
          return null;
        }

        @Override
        protected void onSuccess(Void result) throws Exception {
          verifyCodeView.setText("");
        }
      });
    }
  }

  @OnClick(R.id.modify_phone_button)
  void onClickModifyPhone() {
    // Opens ModifyPhoneActivity through lojaContext.
    lojaContext.nextView(ModifyPhoneActivity.class);
  }

  @OnClick(R.id.protocol_button)
  void onClickProtocolButton() {
    lojaContext.nextView(LojaContext.Page.PROTOCOL);
  }

  @OnClick(R.id.test_button)
  void onClickTestButton() {
    // Every test-button click is forwarded to testSettingsHelper.hit.
    testSettingsHelper.hit();
  }

  /**
   * showLogin is true when show was asked for VIEW_LOGIN.
   */
  public interface OnShowChangedListener {
    void onShowContent(boolean showLogin);
  }
}
