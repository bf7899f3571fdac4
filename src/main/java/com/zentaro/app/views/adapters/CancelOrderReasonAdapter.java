/*
 * List adapter over cancel-order reasons where select leaves one reason flagged: it clears every
 * flag, marks the reason at the position, announces it with a CancelOrderReasonSelectedEvent and
 * redraws, and bindView shows the flag as the text view's selected state.
 */
package com.zentaro.app.views.adapters;

import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.InjectView;

import com.zentaro.app.R;
import com.zentaro.app.db.models.CancelOrderReason;
import com.zentaro.app.events.CancelOrderReasonSelectedEvent;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.adapters.LojaBaseAdapter;
import com.fendalix.base.views.adapters.LojaViewHolder;

@LojaContent(id = R.layout.cancel_order_reason_item)
public class CancelOrderReasonAdapter extends LojaBaseAdapter<CancelOrderReason, CancelOrderReasonAdapter.ViewHolder> {
    @Override
    protected void bindView(@NonNull CancelOrderReason item, @NonNull ViewHolder holder) {
        holder.textView.setText(item.getName());
        holder.textView.setSelected(item.isSelected());
    }

    /**
     * Example: with reasons A, B, C and B flagged, select(2) unflags B, flags C, fires the event
     * for C and refreshes; if getItem returns null the list ends with none flagged and still
     * redraws.
     */
    public void select(int position) {
        clearSelected();
        CancelOrderReason reason = getItem(position);
        if (reason != null) {
            reason.setSelected(true);
            app.fire(new CancelOrderReasonSelectedEvent(reason));
        }
        notifyDataSetChanged();
    }

    private void clearSelected() {
        for (CancelOrderReason reason : getItems()) {
            reason.setSelected(false);
        }
    }

    public static class ViewHolder extends LojaViewHolder {
        @InjectView(R.id.text_view)
        TextView textView;
    }
}
