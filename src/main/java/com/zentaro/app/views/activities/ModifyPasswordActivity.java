/*
 * Screen for changing the account password: the user types the current password, the new one and
 * the new one again, and the confirm button sends the change in a background task. initView
 * registers every field with the injected validator, so the validator knows the rules before any
 * click. onClickConfirmButton starts the task only when the validator reports success. The task
 * reads the old and new password through validator.getText, the same path the checks use, rather
 * than from the EditText directly.
 */
package com.zentaro.app.views.activities;

import android.widget.EditText;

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
import com.fendalix.base.utils.text.Verification;
import com.fendalix.base.views.LojaActivity;

@LojaContent(id = R.layout.modify_password_activity, title = R.string.modify_password_title)
public class ModifyPasswordActivity extends LojaActivity {
    @InjectView(R.id.old_password_view) EditText oldPasswordView;
    @InjectView(R.id.new_password_view) EditText newPasswordView;
    @InjectView(R.id.new_password_confirm_view) EditText newPasswordConfirmView;

    @Inject AccountHelper accountHelper;
    @Inject Validator validator;

    @Override
    protected void initView() {
        // Each field is rejected when empty. The confirmation field also has a custom check that
        // compares it with the new password as the validator reads it, so both sides go through
        // the same text handling.
        validator.add(oldPasswordView, TextType.NO_SPACE, new NoEmptyVerification("请输入当前密码~"))
                .add(newPasswordView, TextType.NO_SPACE, new NoEmptyVerification("请输入新密码~"))
                .add(newPasswordConfirmView, TextType.NO_SPACE, new NoEmptyVerification("请确认密码~"),
                        new Verification("确认密码和新密码不一致~") {
                            @Override
                            public boolean verify(String text) {
                                // The isEmpty guard matters: without it, an empty new password and
                                // an empty confirmation would compare equal and pass this check.
                                return !CheckUtils.isEmpty(text) && text.equals(validator.getText(newPasswordView));
                            }
                        });
    }

    @OnClick(R.id.confirm_button) void onClickConfirmButton() {
        if (validator.verify())
            postModifyPasswordAsync.execute(new LojaTask<Void>() {
                @Override protected Void onExecute() throws Exception {
                    // Runs as the task body; it returns null only to satisfy the Void result type.
                    accountHelper.modifyPassword(
                            validator.getText(oldPasswordView),
                            validator.getText(newPasswordView));
                    return null;
                }
            });
    }

    /**
     * Executed only from onClickConfirmButton; its Void type matches the task's null result.
     */
    @InjectAsync(isShowCover = true) LojaAsync<Void> postModifyPasswordAsync;
}
