/*
 * Fills rows of the curriculum_arrangement_item layout from Curriculum items. bindView writes
 * three strings taken from the item into the holder's text views, and the companion ViewHolder
 * injector sets those fields.
 */
package com.zentaro.app.views.adapters;

import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.InjectView;

import com.zentaro.app.R;
import com.zentaro.app.helpers.objs.Curriculum;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.utils.date.LojaDateUtils;
import com.fendalix.base.views.adapters.LojaBaseAdapter;
import com.fendalix.base.views.adapters.LojaViewHolder;

@LojaContent(id = R.layout.curriculum_arrangement_item)
public class CurriculumArrangementAdapter extends LojaBaseAdapter<Curriculum, CurriculumArrangementAdapter.ViewHolder> {

    @Override
    protected void bindView(@NonNull Curriculum item, @NonNull ViewHolder holder) {
        // The begin time is formatted with the base library's MM_DD_CN_FORMAT pattern.
        holder.dateView.setText(LojaDateUtils.format(item.getBeginTime(), LojaDateUtils.MM_DD_CN_FORMAT));
        // Hours and hour range share one view, joined by a single space.
        holder.dateRangeView.setText(item.getHoursString() + " " + item.getHourRangeString());
        holder.statusView.setText(item.getStatusString());

    }

    public static class ViewHolder extends LojaViewHolder {
        @InjectView(R.id.date_view) TextView dateView;
        @InjectView(R.id.date_range_view) TextView dateRangeView;
        @InjectView(R.id.status_view) TextView statusView;
    }
}
