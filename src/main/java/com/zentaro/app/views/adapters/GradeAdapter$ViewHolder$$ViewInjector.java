/*
 * Binds the grade name text view of a GradeAdapter row holder, setting field gradeName from id
 * grade_name_view after the LojaViewHolder injector, and nulls it after the base reset.
 */
package com.zentaro.app.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentaro.app.R;
import com.fendalix.base.views.adapters.LojaViewHolder$$ViewInjector;

public class GradeAdapter$ViewHolder$$ViewInjector<T extends GradeAdapter.ViewHolder> extends LojaViewHolder$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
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
