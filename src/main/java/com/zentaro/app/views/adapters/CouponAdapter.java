/*
 * List adapter over coupons that enables a row's container and its three text views only when the
 * coupon's status equals the NORMAL status code, disables them otherwise, and then fills price,
 * title and hint.
 */
package com.zentaro.app.views.adapters;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.zentaro.app.R;
import com.zentaro.app.db.types.Status;
import com.zentaro.app.helpers.objs.Coupon;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.utils.StringUtils;
import com.fendalix.base.views.adapters.LojaBaseAdapter;
import com.fendalix.base.views.adapters.LojaViewHolder;

@LojaContent(id = R.layout.coupon_item)
public class CouponAdapter extends LojaBaseAdapter<Coupon, CouponAdapter.ViewHolder> {
    @Override
    protected void bindView(@NonNull Coupon item, @NonNull ViewHolder holder) {
        // The comparison is on the numeric code: a coupon whose status code differs from that of
        // Status.NORMAL gets all four views disabled.
        if (item.getStatus() == Status.NORMAL.getCode()) {
            holder.couponView.setEnabled(true);
            holder.priceView.setEnabled(true);
            holder.titleView.setEnabled(true);
            holder.hintView.setEnabled(true);
        } else {
            holder.couponView.setEnabled(false);
            holder.priceView.setEnabled(false);
            holder.titleView.setEnabled(false);
            holder.hintView.setEnabled(false);
        }
        // Texts are set after both branches, so a disabled coupon still shows its formatted price,
        // title and hint.
        holder.priceView.setText(StringUtils.getFormatPrice(item.getPrice()));
        holder.titleView.setText(item.getTitle());
        holder.hintView.setText(item.getHint());
    }

    public static class ViewHolder extends LojaViewHolder {
        @InjectView(R.id.price_view)
        TextView priceView;
        @InjectView(R.id.title_view)
        TextView titleView;
        @InjectView(R.id.hint_view)
        TextView hintView;
        @InjectView(R.id.coupon_view)
        View couponView;
    }
}
