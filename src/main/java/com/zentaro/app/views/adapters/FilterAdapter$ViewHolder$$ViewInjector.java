/*
 * Binds the filter name text view of a FilterAdapter row holder after the LojaViewHolder injector
 * has run, and clears that field after the base reset.
 */
package com.zentaro.app.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentaro.app.R;
import com.fendalix.base.views.adapters.LojaViewHolder$$ViewInjector;

public class FilterAdapter$ViewHolder$$ViewInjector<T extends FilterAdapter.ViewHolder> extends LojaViewHolder$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.filter_name_view, "field 'filterName'");
    // The id filter_name_view fills the field filterName, and the quoted text names the field in
    // any error.
    target.filterName = finder.castView(view, R.id.filter_name_view, "field 'filterName'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.filterName = null;
  }
}
