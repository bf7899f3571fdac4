/*
 * Binds the single text view of a GenderAdapter row holder, setting field text from id text_view
 * after the LojaViewHolder injector, and nulls it after the base reset.
 */
package com.zentaro.app.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentaro.app.R;
import com.fendalix.base.views.adapters.LojaViewHolder$$ViewInjector;

public class GenderAdapter$ViewHolder$$ViewInjector<T extends GenderAdapter.ViewHolder> extends LojaViewHolder$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.text_view, "field 'text'");
    target.text = finder.castView(view, R.id.text_view, "field 'text'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.text = null;
  }
}
