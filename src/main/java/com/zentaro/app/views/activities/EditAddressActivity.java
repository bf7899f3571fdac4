/*
 * Edits the address: the header gets a complete button, the input is prefilled from the intent
 * extra, and a tap on that button checks that the input is not empty. The text is then saved
 * through the account helper as a background task, and the screen closes when that succeeds.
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

@LojaContent(id = R.layout.edit_address_activity, title = R.string.edit_address_title)
public class EditAddressActivity extends LojaActivity {
    @Inject
    AccountHelper accountHelper;

    @InjectView(R.id.address_view)
    ClearableEditText addressView;

    @InjectAsync(isShowCover = true)
    LojaAsync<Void> postSaveAddressAsync;

    /**
     * The value passed in by the caller; when it is null or empty, the input is left as the layout
     * sets it.
     */
    @InjectExtra("extra")
    String address;

    @Inject
    Validator validator;

    @Override
    protected void initView() {
        // This header button is the save action; its block's taps land in onClickHeaderFeature.
        lojaContainer.setButtonFeature(R.string.complete);
        if(CheckUtils.notEmpty(address)){
            addressView.setText(address);
        }
        // Registered after prefilling, so verify() checks whatever the field holds when the button
        // is tapped.
        validator.add(addressView, TextType.ORIGINAL, new NoEmptyVerification("请输入您的家庭住址~"));
    }

    @OnClick(R.id.loja_header_feature_block)
    void onClickHeaderFeature(){
        // An empty address stops here, before any task is started.
        if (!validator.verify()) return;
        postSaveAddressAsync.execute(new LojaTask<Void>() {

            @Override
            protected Void onExecute() throws Exception {
                accountHelper.saveAddress(validator.getText(addressView));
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
