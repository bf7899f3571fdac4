/*
 * Shows a full-width pop window that lists cities and records the one the user taps. getData sends
 * a task to the async runner. The task fetches cities from locationHelper and, on success, fills
 * the city adapter and attaches it to the list. Calling update runs that load again. A tap marks
 * the position in the adapter and then dismisses the window.
 */
package com.zentaro.app.views.windows;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnItemClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.db.models.City;
import com.zentaro.app.helpers.LocationHelper;
import com.zentaro.app.views.adapters.CityAdapter;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.views.LojaPopWindow;

import java.util.List;

import roboguice.inject.InjectResource;

@LojaContent(id = R.layout.city_pop_window)
public class CityPopWindow extends LojaPopWindow {


    @InjectView(R.id.city_list_view)
    ListView listView;

    @InjectResource(R.drawable.pop_window_bg_no_space) Drawable backgroundDrawable;

    @Inject LocationHelper locationHelper;


    @InjectAsync
    LojaAsync<List<City>> getCitiesAsync;

    @Inject
    CityAdapter cityAdapter;


    @Inject
    public CityPopWindow(Context context) {
        super(context);
    }


    @Override
    protected void initView() {
        // Width follows the screen width reported by the base class's app field, not a fixed
        // dimension.
        setWidth(app.getScreenWidth());
        setBackgroundDrawable(backgroundDrawable);
    }

    @Override
    public void update() {
        getData();
    }

    @Override
    protected void getData() {
        getCitiesAsync.execute(new LojaTask<List<City>>() {
                    @Override
                    protected List<City> onExecute() throws Exception {
                        return locationHelper.getCities();
                    }

                    @Override
                    protected void onSuccess(List<City> cities) throws Exception {
                        // setItems replaces the adapter's contents; attaching the adapter
                        // afterwards makes the list show the new set.
                        cityAdapter.setItems(cities);
                        listView.setAdapter(cityAdapter);
                    }
                }
        );
    }

    @OnItemClick(R.id.city_list_view)
    void onCityItemClick(int position) {
        // The choice is kept in the adapter before the window closes.
        cityAdapter.select(position);
        dismiss();
    }


}
