/*
 * Shows EduOrder items in order_item rows of an ultimate adapter, filling the title, portrait,
 * name, content, status and formatted pay amount. The title and portrait depend on whether the
 * order has a contact. A click anywhere on the item block opens the order details screen with the
 * EduOrder read from that view's tag.
 */
package com.zentaro.app.views.adapters;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.db.models.Contact;
import com.zentaro.app.helpers.objs.EduOrder;
import com.zentaro.app.views.activities.OrderDetailsActivity;
import com.fendalix.base.LojaContext;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.utils.StringUtils;
import com.fendalix.base.utils.date.LojaDateUtils;
import com.fendalix.base.views.adapters.LojaUltimateAdapter;
import com.fendalix.base.views.adapters.LojaUltimateViewHolder;
import com.fendalix.base.widgets.imageview.CircleImageView;

@LojaContent(id = R.layout.order_item)
public class OrderAdapter extends LojaUltimateAdapter<EduOrder, OrderAdapter.ViewHolder> {

    @Override
    protected void bindView(@NonNull EduOrder item, @NonNull ViewHolder holder) {
        Contact contact = item.getContact();
        // With a contact, the title is the curriculum type name, "订单" and the creation time, and
        // the portrait is loaded. Without one, order 42 shows "无联系方式42" and the portrait is
        // cleared.
        if (contact != null) {
            holder.titleView.setText(item.getCurriculumType().getName()+"订单"+LojaDateUtils.format(item.getCreateTime(),
                    LojaDateUtils.YYYY_MM_DD_HH_MM_FORMAT));
            // The contact's default image type is passed to the image loader along with its
            // picture.
            imageLoader.displayImage(contact.getPicture(), holder.portraitView, contact.getDefaultImageType());
        } else {
            holder.titleView.setText("无联系方式"+item.getId());
            // The drawable is cleared explicitly so a recycled row does not keep the previous
            // contact's portrait.
            holder.portraitView.setImageDrawable(null);
        }
        // These fields are set after both branches, so every bind overwrites them whether or not
        // there is a contact.
        holder.nameView.setText(item.getName());
        holder.contentView.setText(item.getContent());
        holder.statusView.setText(item.getOrderStatus().getName());
        // The pay amount uses getFormatPrice, not the yuan formatter used by the lesson adapters.
        holder.priceView.setText(StringUtils.getFormatPrice(item.getPayAmount()));
    }

    public static class ViewHolder extends LojaUltimateViewHolder {

        @InjectView(R.id.title_view)
        TextView titleView;
        @InjectView(R.id.portrait_view)
        CircleImageView portraitView;
        @InjectView(R.id.name_view)
        TextView nameView;
        @InjectView(R.id.content_view)
        TextView contentView;
        @InjectView(R.id.status_view)
        TextView statusView;
        @InjectView(R.id.price_view)
        TextView priceView;
        @InjectView(R.id.right_block)
        LinearLayout rightBlock;

        @Inject
        LojaContext lojaContext;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @OnClick(R.id.item_block)
        void onClickItem(View view) {
            // The order is read from the item block's tag under item_data_tag and passed unchanged
            // to the details screen.
            EduOrder order = (EduOrder) view.getTag(R.id.item_data_tag);
            lojaContext.nextView(OrderDetailsActivity.class, order);
        }
    }
}
