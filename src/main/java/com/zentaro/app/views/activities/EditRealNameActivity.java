/*
 * Edits the real name: the header gets a complete button, the input is prefilled from the intent
 * extra, and a tap on that button runs two checks on the text. The text is then saved through the
 * account helper as a background task, and the screen closes when that succeeds.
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
import com.fendalix.base.utils.text.RealNameVerification;
import com.fendalix.base.utils.text.TextType;
import com.fendalix.base.utils.text.Validator;
import com.fendalix.base.views.LojaActivity;
import com.fendalix.base.widgets.ClearableEditText;

import roboguice.inject.InjectExtra;

@LojaContent(id = R.layout.edit_real_name_activity, title = R.string.edit_real_name_title)
public class EditRealNameActivity extends LojaActivity{
    @Inject
    AccountHelper accountHelper;

    @InjectView(R.id.real_name_view)
    ClearableEditText realNameView;

    @InjectAsync(isShowCover = true)
    LojaAsync<Void> postSaveNameAsync;

    /**
     * The value passed in by the caller; when it is null or empty, the input is left as the layout
     * sets it.
     */
    @InjectExtra("extra")
    String realName;

    @Inject
    Validator validator;

    @Override
    protected void initView() {
        // This header button is the save action; its block's taps land in onClickHeaderFeature.
        lojaContainer.setButtonFeature(R.string.complete);
        if(CheckUtils.notEmpty(realName)){
            realNameView.setText(realName);
        }
        // Unlike the address and phone screens, this one registers TextType.NO_SPACE and two
        // verifications: first the non-empty check, then the real-name check, each with its own
        // message.
        validator.add(realNameView, TextType.NO_SPACE, new NoEmptyVerification("请输入您的姓名"), new RealNameVerification("请输入您的真实姓名"));
    }

    @OnClick(R.id.loja_header_feature_block)
    void onClickHeaderFeature(){
        // Text that fails either verification stops here, before any task is started.
        if (!validator.verify()) return;
        postSaveNameAsync.execute(new LojaTask<Void>() {

            @Override
            protected Void onExecute() throws Exception {
                // The saved text comes from validator.getText, the same validator that checked it.
                accountHelper.saveRealName(validator.getText(realNameView));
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
