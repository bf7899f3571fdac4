/*
 * Failure screen: retrying fires a RePayEvent through app and closes, while cancelling only
 * closes.
 */
package com.zentaro.app.views.activities;

import butterknife.OnClick;

import com.zentaro.app.R;
import com.zentaro.app.events.RePayEvent;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.LojaActivity;

@LojaContent(id = R.layout.pay_failed_activity, title = R.string.pay_failed_title)
public class PayFailedActivity extends LojaActivity {

    /**
     * Fires before finishing, so observers of RePayEvent are told even though this screen closes
     * at once.
     */
    @OnClick(R.id.pay_button)
    void onClickPay() {
        app.fire(new RePayEvent());
        finish();
    }

    @OnClick(R.id.cancel_button)
    void onClickCancel() {
        finish();
    }

}
