/*
 * Shows each LessonDateRange as one line of text in a lesson_time_item row, filling the holder's
 * dateRange view from the item's own range string.
 */
package com.zentaro.app.views.adapters;

import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.InjectView;

import com.zentaro.app.R;
import com.zentaro.app.helpers.objs.LessonDateRange;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.adapters.LojaBaseAdapter;
import com.fendalix.base.views.adapters.LojaViewHolder;

@LojaContent(id = R.layout.lesson_time_item)
public class LessonTimeAdapter extends LojaBaseAdapter<LessonDateRange, LessonTimeAdapter.ViewHolder> {
    @Override
    protected void bindView(@NonNull LessonDateRange item, @NonNull ViewHolder holder) {
        // No formatting happens here: whatever getDateRangeString returns is shown as is, and the
        // row has no click handling.
        holder.dateRange.setText(item.getDateRangeString());
    }

    public static class ViewHolder extends LojaViewHolder {

        @InjectView(R.id.date_range_view)
        TextView dateRange;
    }
}
