/*
 * Success screen holding the paid order: confirming flags it for a reload, opens
 * OrderDetailsActivity with it, and finishes so back navigation skips this screen.
 */
package com.zentaro.app.views.activities;

import butterknife.OnClick;

import com.zentaro.app.R;
import com.zentaro.app.helpers.objs.EduOrder;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.LojaActivity;

import roboguice.inject.InjectExtra;

@LojaContent(id = R.layout.pay_success_activity, title = R.string.pay_success_title)
public class PaySuccessActivity extends LojaActivity {

    @InjectExtra("extra")
    EduOrder order;

    @OnClick(R.id.confirm_button)
    void onClickConfirm() {
        order.setNeedUpdate(true);
        lojaContext.nextView(OrderDetailsActivity.class, order);
        finish();
    }

}
