/*
 * Success screen after a phone change; the login button only finishes it and starts no other
 * screen itself.
 */
package com.zentaro.app.views.activities;

import butterknife.OnClick;

import com.zentaro.app.R;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.LojaActivity;

@LojaContent(id = R.layout.modify_phone_success_activity, title = R.string.modify_phone_success_title)
public class ModifyPhoneSuccessActivity extends LojaActivity {
    @OnClick(R.id.login_button) void onClickLogin() {
        finish();
    }
}
