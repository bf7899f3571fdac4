/*
 * Looks up the three text views of a CurriculumArrangementAdapter row holder by id and assigns
 * them to its fields, then clears them again on reset. In both steps the LojaViewHolder injector
 * runs first.
 */
package com.zentaro.app.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentaro.app.R;
import com.fendalix.base.views.adapters.LojaViewHolder$$ViewInjector;

public class CurriculumArrangementAdapter$ViewHolder$$ViewInjector<T extends CurriculumArrangementAdapter.ViewHolder> extends LojaViewHolder$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the row,
    // so the row layout must hold all three ids.
    view = finder.findRequiredView(source, R.id.date_view, "field 'dateView'");
    target.dateView = finder.castView(view, R.id.date_view, "field 'dateView'");
    view = finder.findRequiredView(source, R.id.date_range_view, "field 'dateRangeView'");
    target.dateRangeView = finder.castView(view, R.id.date_range_view, "field 'dateRangeView'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'statusView'");
    target.statusView = finder.castView(view, R.id.status_view, "field 'statusView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.dateView = null;
    target.dateRangeView = null;
    target.statusView = null;
  }
}
