/*
 * Lists LojaLog records in loja_log_item rows and writes each record's info text into the message
 * view. The holder receives its item view through a constructor that passes it to the parent
 * holder.
 */
package com.zentaro.app.views.adapters;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.zentaro.app.R;
import com.zentaro.app.db.models.LojaLog;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.adapters.LojaUltimateAdapter;
import com.fendalix.base.views.adapters.LojaUltimateViewHolder;

import org.jetbrains.annotations.NotNull;

@LojaContent(id = R.layout.loja_log_item)
public class LojaLogAdapter extends LojaUltimateAdapter<LojaLog, LojaLogAdapter.ViewHolder> {

    @Override
    protected void bindView(@NotNull LojaLog item, @NonNull ViewHolder holder) {
        // Rows are display-only, since no tag is set and no click is bound.
        holder.messageView.setText(item.getInfo());
    }

    public static class ViewHolder extends LojaUltimateViewHolder {

        @InjectView(R.id.message_view)
        TextView messageView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
