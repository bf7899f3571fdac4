/*
 * Lists Grade items and tracks a chosen one. select clears the flag on every item, sets it on the
 * chosen item, fires a GradeSelectedEvent and refreshes the list. bindView turns each item's flag
 * into the selected state of the name view.
 */
package com.zentaro.app.views.adapters;

import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.InjectView;

import com.zentaro.app.R;
import com.zentaro.app.db.models.Grade;
import com.zentaro.app.events.GradeSelectedEvent;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.adapters.LojaBaseAdapter;
import com.fendalix.base.views.adapters.LojaViewHolder;

@LojaContent(id = R.layout.grade_item)
public class GradeAdapter extends LojaBaseAdapter<Grade, GradeAdapter.ViewHolder> {
    @Override
    protected void bindView(@NonNull Grade item, @NonNull ViewHolder holder) {
        holder.gradeName.setText(item.getName());
        // The flag is applied on every bind, so a refreshed row always matches its item's state.
        holder.gradeName.setSelected(item.isSelected());
    }

    public void select(int position) {
        // Clearing first leaves only one grade flagged after the call. A position whose item is
        // null leaves no grade selected, though the list is still refreshed.
        clearSelected();

        Grade grade = getItem(position);
        if (grade != null) {
            grade.setSelected(true);
            app.fire(new GradeSelectedEvent(grade));
        }
        notifyDataSetChanged();
    }

    private void clearSelected() {
        // The flags live on the items themselves, so the selection is kept in the data rather than
        // in the views.
        for (Grade grade : getItems()) {
            grade.setSelected(false);
        }
    }

    public static class ViewHolder extends LojaViewHolder {
        @InjectView(R.id.grade_name_view) TextView gradeName;
    }
}
