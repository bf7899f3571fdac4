/*
 * Lists the filters for a city in a full-width pop window. getData loads the filters for the
 * current user's city. A CitySelectedEvent loads them for the event's city, and a FixedDataEvent
 * reloads them for the user's city. Each successful load is saved in startFilters and shown.
 * showAsDropDown puts the list back to that saved result before every showing. Taps mark a filter
 * in the adapter but do not close the window.
 */
package com.zentaro.app.views.windows;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnItemClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.db.models.City;
import com.zentaro.app.db.models.Filter;
import com.zentaro.app.events.CitySelectedEvent;
import com.zentaro.app.events.FixedDataEvent;
import com.zentaro.app.helpers.EducationHelper;
import com.zentaro.app.views.adapters.FilterAdapter;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.inject.annotations.OnEvent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.views.LojaPopWindow;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import roboguice.event.EventThread;
import roboguice.event.Observes;
import roboguice.inject.InjectResource;

@LojaContent(id = R.layout.filter_pop_window)
public class FilterPopWindow extends LojaPopWindow {

    @InjectView(R.id.filter_list_view)
    ListView listView;

    @InjectAsync
    LojaAsync<List<Filter>> getFiltersAsync;


    @Inject
    EducationHelper educationHelper;

    @Inject FilterAdapter filterAdapter;

    @Inject Resources resources;

    @InjectResource(R.drawable.pop_window_bg_no_space)
    Drawable backgroundDrawable;

    /**
     * Holds the last list returned by a successful getFilters and is null before the first one.
     * showAsDropDown rebuilds the adapter from it.
     */
    List<Filter> startFilters;

    @Inject
    public FilterPopWindow(Context context) {
        super(context);
    }


    @Override
    protected void initView() {
        setWidth(app.getScreenWidth());
        setBackgroundDrawable(backgroundDrawable);
    }


    @Override
    protected void getData() {
        // The user's city goes to getFilters, whose parameter is marked NotNull, so the user and
        // the city are expected to be present.
        getFilters(educationHelper.getUser().getCity());
    }

    /**
     * The city is captured in the task. A load started here uses this city even if a later event
     * picks another one.
     */
    private void getFilters(@NotNull final City city) {
        getFiltersAsync.execute(new LojaTask<List<Filter>>() {
                    @Override
                    protected List<Filter> onExecute() throws Exception {
                        return educationHelper.getFilters(city);
                    }

                    @Override
                    protected void onSuccess(List<Filter> filters) throws Exception {
                        // The loaded list is saved before it is shown, so the next showAsDropDown
                        // can restore it.
                        startFilters = filters;
                        filterAdapter.setItems(startFilters);
                        listView.setAdapter(filterAdapter);
                    }
                }
        );
    }

    @OnItemClick(R.id.filter_list_view)
    void onFilterItemClick(int position) {
        // There is no dismiss here, unlike the other list windows, so the window stays open and
        // the user can tap again.
        filterAdapter.select(position);
    }

    @OnEvent
    void onEvent(@Observes(EventThread.UI) FixedDataEvent e) {
        // The fixed data changed, so the filters are reloaded for the user's stored city.
        getData();
    }
    @OnEvent
    void onEvent(@Observes(EventThread.UI) CitySelectedEvent e) {
        // This uses the event's city, not the user's. startFilters then holds that city's filters
        // until another load replaces it.
        getFilters(e.getCity());
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Reset the list to the last loaded filters before showing
        if (CheckUtils.notEmpty(startFilters)) {
            // When CheckUtils.notEmpty rejects startFilters, this is skipped and the adapter keeps
            // its current items.
            filterAdapter.setItems(startFilters);
            listView.setAdapter(filterAdapter);
        }
        // The base class shows the window only after the adapter has been reset.
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
