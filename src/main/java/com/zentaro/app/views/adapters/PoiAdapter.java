/*
 * Lists points of interest in the poi_item row and keeps one of them marked as selected. A row
 * click reaches select(EduPoi) through the holder. select clears the flag on every item, marks the
 * clicked item, announces it with a PoiSelectedEvent and refreshes the list, and bindView then
 * redraws each indicator from the flag.
 */
package com.zentaro.app.views.adapters;

import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.zentaro.app.R;
import com.zentaro.app.events.PoiSelectedEvent;
import com.zentaro.app.helpers.objs.EduPoi;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.adapters.LojaBaseAdapter;
import com.fendalix.base.views.adapters.LojaViewHolder;

@LojaContent(id = R.layout.poi_item)
public class PoiAdapter extends LojaBaseAdapter<EduPoi, PoiAdapter.ViewHolder> {


    @Override
    protected void bindView(@NonNull EduPoi item, @NonNull ViewHolder holder) {
        holder.titleView.setText(item.getName());
        holder.addressView.setText(item.getAddress());
        // The indicator only reflects the item flag, so the highlight moves only when
        // notifyDataSetChanged rebinds the rows after select.
        holder.selectIndicator.setSelected(item.isSelected());
    }

    public void select(int position) {
        select(getItem(position));
    }

    /**
     * With a null poi the list is still cleared and refreshed, so nothing stays selected and no
     * event is fired.
     */
    private void select(EduPoi poi) {
        // Clearing before marking means a second tap on the same row leaves it as the only
        // selected item and fires the event again.
        clearSelected();
        if (poi != null) {
            poi.setSelected(true);
            app.fire(new PoiSelectedEvent(poi));
        }
        notifyDataSetChanged();
    }

    private void clearSelected() {
        for (EduPoi poi : getItems()) {
            poi.setSelected(false);
        }
    }

    public static class ViewHolder extends LojaViewHolder<EduPoi, PoiAdapter> {

        @InjectView(R.id.title_view) TextView titleView;
        @InjectView(R.id.address_view) TextView addressView;
        @InjectView(R.id.select_indicator) ImageView selectIndicator;

        @Override
        protected void onItemClick(EduPoi item, PoiAdapter adapter) {
            // The holder can call the adapter's private select because it is nested inside
            // PoiAdapter.
            adapter.select(item);
        }
    }
}
