/*
 * Connects the PoiAdapter row holder to its views. After the parent injector has run, inject looks
 * up the title, address and selection-indicator views by id in the row and casts each one into the
 * matching holder field. reset first runs the parent reset and then sets the same three fields
 * back to null.
 */
package com.zentaro.app.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentaro.app.R;
import com.fendalix.base.views.adapters.LojaViewHolder$$ViewInjector;

public class PoiAdapter$ViewHolder$$ViewInjector<T extends PoiAdapter.ViewHolder> extends LojaViewHolder$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description when the row has no view with this
    // id, so the row layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.address_view, "field 'addressView'");
    target.addressView = finder.castView(view, R.id.address_view, "field 'addressView'");
    view = finder.findRequiredView(source, R.id.select_indicator, "field 'selectIndicator'");
    target.selectIndicator = finder.castView(view, R.id.select_indicator, "field 'selectIndicator'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.titleView = null;
    target.addressView = null;
    target.selectIndicator = null;
  }
}
