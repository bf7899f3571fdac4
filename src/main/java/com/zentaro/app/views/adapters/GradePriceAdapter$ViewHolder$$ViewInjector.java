/*
 * Binds the grade item's name view into the holder after the base injector has run, and clears
 * that reference on reset; if the layout lacks the id, findRequiredView fails and reports the
 * quoted field description.
 */
package com.zentaro.app.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentaro.app.R;
import com.fendalix.base.views.adapters.LojaViewHolder$$ViewInjector;

public class GradePriceAdapter$ViewHolder$$ViewInjector<T extends GradePriceAdapter.ViewHolder> extends LojaViewHolder$$ViewInjector<T> {

  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.grade_name_view, "field 'gradeName'");
    target.gradeName = finder.castView(view, R.id.grade_name_view, "field 'gradeName'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.gradeName = null;
  }
}
