/*
 * Lists grades in the grade_item row and keeps at most one of them selected through
 * select(position). The row's text view shows both the grade name and the item's selected state.
 * Every change made by select is shown by refreshing the whole list.
 */
package com.zentaro.app.views.adapters;

import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.InjectView;

import com.zentaro.app.R;
import com.zentaro.app.db.models.Grade;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.adapters.LojaBaseAdapter;
import com.fendalix.base.views.adapters.LojaViewHolder;

@LojaContent(id = R.layout.grade_item)
public class StudentGradeAdapter extends LojaBaseAdapter<Grade, StudentGradeAdapter.ViewHolder> {

    @Override
    protected void bindView(@NonNull Grade item, @NonNull ViewHolder holder) {
        holder.gradeName.setText(item.getName());
        // setSelected on the TextView turns the item flag into the view's selected state, which
        // the row's styling can react to.
        holder.gradeName.setSelected(item.isSelected());
    }

    /**
     * Clears every flag and then marks the grade at this position. If getItem returns null,
     * nothing ends up selected, but the list is still refreshed. Unlike the subject and
     * point-of-interest adapters, this one fires no event.
     */
    public void select(int position) {
        clearSelected();
        Grade grade = getItem(position);
        if (grade != null) {
            grade.setSelected(true);
        }
        notifyDataSetChanged();
    }

    private void clearSelected() {
        for (Grade grade : getItems()) {
            grade.setSelected(false);
        }
    }

    public static class ViewHolder extends LojaViewHolder {

        @InjectView(R.id.grade_name_view) TextView gradeName;

    }
}
