/*
 * Lists subjects in the subject_item row, with each row's name view showing the item's selected
 * state. select(position) clears every subject's flag, marks the subject at that position,
 * announces it with a SubjectSelectedEvent and refreshes the list so the rows are redrawn.
 */
package com.zentaro.app.views.adapters;

import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.InjectView;

import com.zentaro.app.R;
import com.zentaro.app.db.models.Subject;
import com.zentaro.app.events.SubjectSelectedEvent;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.adapters.LojaBaseAdapter;
import com.fendalix.base.views.adapters.LojaViewHolder;

@LojaContent(id = R.layout.subject_item)
public class SubjectAdapter extends LojaBaseAdapter<Subject, SubjectAdapter.ViewHolder> {

    @Override
    protected void bindView(@NonNull Subject item, @NonNull ViewHolder holder) {
        holder.subjectName.setText(item.getName());
        holder.subjectName.setSelected(item.isSelected());
    }

    /**
     * Clearing comes first, so selecting position 2 while position 0 is selected leaves only
     * position 2 flagged.
     */
    public void select(int position) {
        clearSelected();
        Subject subject = getItem(position);
        if (subject != null) {
            subject.setSelected(true);
            // The event is fired only when a subject was found. A null item just clears the
            // selection and refreshes the list.
            app.fire(new SubjectSelectedEvent(subject));
        }
        notifyDataSetChanged();
    }

    private void clearSelected() {
        for (Subject subject : getItems()) {
            subject.setSelected(false);
        }
    }


    public static class ViewHolder extends LojaViewHolder {

        @InjectView(R.id.subject_name_view) TextView subjectName;

    }
}
