/*
 * Shows the account's coupons in a list. initView attaches the injected adapter to the list view.
 * getData fetches the coupons through the account helper in a background task and hands them to
 * that same adapter, which fills the list.
 */
package com.zentaro.app.views.activities;

import android.widget.ListView;

import butterknife.InjectView;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.helpers.AccountEducationHelper;
import com.zentaro.app.helpers.objs.Coupon;
import com.zentaro.app.views.adapters.CouponAdapter;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.views.LojaActivity;

import java.util.List;

@LojaContent(id = R.layout.coupon_list_activity, title = R.string.coupon_list_title)
public class CouponListActivity extends LojaActivity {


  @Inject
  AccountEducationHelper accountEducationHelper;

  @Inject
  CouponAdapter couponAdapter;

  @InjectView(R.id.list_view)
  ListView listView;

  @InjectAsync
  LojaAsync<List<Coupon>> getCouponsAsync;


  @Override
  protected void initView() {
    // Attached empty; getData's success handler supplies its items.
    listView.setAdapter(couponAdapter);
  }

  @Override
  protected void getData() {
    getCouponsAsync.execute(new LojaTask<List<Coupon>>() {

      @Override
      protected List<Coupon> onExecute() throws Exception {
        // Runs off the UI thread; a thrown exception skips onSuccess.
        return accountEducationHelper.getCoupons();
      }

      @Override
      protected void onSuccess(List<Coupon> coupons) throws Exception {
        // Sets the adapter's whole item list to the fetched coupons.
        couponAdapter.setItems(coupons);
      }
    });
  }
}
