/*
 * List adapter over City rows where select makes the chosen city the only flagged one, stores it
 * through the injected AccountHelper, then refreshes so bindView shows the flag as the name view's
 * selected state.
 */
package com.zentaro.app.views.adapters;

import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.db.models.City;
import com.zentaro.app.helpers.AccountHelper;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.adapters.LojaBaseAdapter;
import com.fendalix.base.views.adapters.LojaViewHolder;

@LojaContent(id = R.layout.city_item)
public class CityAdapter extends LojaBaseAdapter<City, CityAdapter.ViewHolder> {
    /**
     * Injected through Guice; select calls it, so it must be set before any selection.
     */
    @Inject
    AccountHelper accountHelper;

    @Override
    protected void bindView(@NonNull City item, @NonNull ViewHolder holder) {
        holder.cityNameView.setText(item.getName());
        holder.cityNameView.setSelected(item.isSelected());
    }

    public void select(int position) {
        clearSelected();
        City city = getItem(position);
        // A null item leaves every city unflagged and the account city unchanged, though the list
        // still redraws.
        if (city != null) {
            city.setSelected(true);
            accountHelper.setCity(city);
        }
        notifyDataSetChanged();
    }

    private void clearSelected() {
        for (City city : getItems()) {
            city.setSelected(false);
        }
    }

    public static class ViewHolder extends LojaViewHolder {
        @InjectView(R.id.city_name_view)
        TextView cityNameView;
    }
}
