/*
 * Binds ChooseLocationActivity's map, POI list and loading view fields and routes header clicks to
 * its send handler, after the base activity's bindings.
 */
package com.zentaro.app.views.activities;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.zentaro.app.R;
import com.fendalix.base.views.LojaActivity$$ViewInjector;
import com.fendalix.base.widgets.LoadingView;

public class ChooseLocationActivity$$ViewInjector<T extends com.zentaro.app.views.activities.ChooseLocationActivity> extends LojaActivity$$ViewInjector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // super.inject runs first so the inherited bindings exist before this class adds its own.
        super.inject(finder, target, source);

        View view;
        // Each required lookup throws with its quoted description if the id is missing from the
        // layout, so a missing view stops binding before any later field is set.
        view = finder.findRequiredView(source, R.id.map_view, "field 'mapView'");
        target.mapView = (MapView) finder.castView(view, R.id.map_view, "field 'mapView'");
        view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
        target.listView = (ListView) finder.castView(view, R.id.list_view, "field 'listView'");
        view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
        target.loadingView = (LoadingView) finder.castView(view, R.id.loading_view, "field 'loadingView'");
        view = finder.findRequiredView(source, R.id.loja_header_feature_block, "method 'onClickHeaderFeature'");
        // Debounced, so a tap that follows another almost at once is dropped rather than calling
        // the send handler twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClickHeaderFeature();
                    }
                });
    }

    @Override public void reset(T target) {
        super.reset(target);

        // Fields are nulled after the base reset; the header click listener is left attached to
        // its view.
        target.mapView = null;
        target.listView = null;
        target.loadingView = null;
    }
}
