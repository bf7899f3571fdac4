/*
 * Binds the required city name TextView of a city row into CityAdapter.ViewHolder and clears it on
 * reset, running the parent injector first in both directions.
 */
package com.zentaro.app.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentaro.app.R;
import com.fendalix.base.views.adapters.LojaViewHolder$$ViewInjector;

public class CityAdapter$ViewHolder$$ViewInjector<T extends CityAdapter.ViewHolder> extends LojaViewHolder$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.city_name_view, "field 'cityNameView'");
        target.cityNameView = finder.castView(view, R.id.city_name_view, "field 'cityNameView'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        // After reset the holder no longer refers to the row's name view.
        target.cityNameView = null;
    }
}
