/*
 * Payment-in-progress screen: confirming flags the order so OrderDetailsActivity reloads it in
 * getData. Unlike the success screen it does not finish, so it stays on the back stack.
 */
package com.zentaro.app.views.activities;

import butterknife.OnClick;

import com.zentaro.app.R;
import com.zentaro.app.helpers.objs.EduOrder;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.LojaActivity;

import roboguice.inject.InjectExtra;

@LojaContent(id = R.layout.paying_activity, title = R.string.paying_title)
public class PayingActivity extends LojaActivity {

    @InjectExtra("extra")
    EduOrder order;

    @OnClick(R.id.confirm_button)
    void onClickConfirm() {
        order.setNeedUpdate(true);
        lojaContext.nextView(OrderDetailsActivity.class, order);
    }

}
