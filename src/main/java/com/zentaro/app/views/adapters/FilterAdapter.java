/*
 * Shows Filter items by name and lets select walk down a filter tree inside the same list. A
 * filter with children replaces the list with those children. A filter without children fires a
 * FilterSelectedEvent through app.
 */
package com.zentaro.app.views.adapters;

import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.InjectView;

import com.zentaro.app.R;
import com.zentaro.app.db.models.Filter;
import com.zentaro.app.events.FilterSelectedEvent;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.views.adapters.LojaBaseAdapter;
import com.fendalix.base.views.adapters.LojaViewHolder;

@LojaContent(id = R.layout.filter_item)
public class FilterAdapter extends LojaBaseAdapter<Filter, FilterAdapter.ViewHolder> {

    @Override
    protected void bindView(@NonNull Filter item, @NonNull ViewHolder holder) {
        holder.filterName.setText(item.getName());
    }

    public void select(int position) {
        Filter filter = getItem(position);
        if (filter != null) {
            // CheckUtils.isEmpty chooses between the two branches, so a filter with an empty child
            // list is handled as a leaf and fires the event.
            if (CheckUtils.isEmpty(filter.getChildFilters())) {
                app.fire(new FilterSelectedEvent(filter));
            } else {
                setItems(filter.getChildFilters());
            }
        }
        // The refresh runs in every case, even when the position gives no item or a leaf was
        // chosen and the list is unchanged.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends LojaViewHolder {
        @InjectView(R.id.filter_name_view) TextView filterName;
    }
}
