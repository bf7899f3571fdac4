/*
 * Binds the group row's name TextView and indicator ImageView into GroupViewHolder and clears both
 * on reset; the base injector runs first so the holder's inherited fields are handled too.
 */
package com.zentaro.app.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentaro.app.R;
import com.fendalix.base.views.adapters.LojaViewHolder$$ViewInjector;

public class ContactExpandableAdapter$GroupViewHolder$$ViewInjector<T extends ContactExpandableAdapter.GroupViewHolder> extends LojaViewHolder$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.name_view, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name_view, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    // The indicator must be an ImageView; castView fails on any other view type at this id.
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.nameView = null;
    target.indicator = null;
  }
}
