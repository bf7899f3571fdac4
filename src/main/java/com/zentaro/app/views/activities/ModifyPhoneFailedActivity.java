/*
 * Failure screen shown after a rejected phone change; its confirm button just finishes it, going
 * back to the screen beneath.
 */
package com.zentaro.app.views.activities;

import butterknife.OnClick;

import com.zentaro.app.R;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.LojaActivity;

@LojaContent(id = R.layout.modify_phone_failed_activity, title = R.string.modify_phone_failed_title)
public class ModifyPhoneFailedActivity extends LojaActivity {
    @OnClick(R.id.confirm_button) void onClickConfirm() {
        finish();
    }
}
