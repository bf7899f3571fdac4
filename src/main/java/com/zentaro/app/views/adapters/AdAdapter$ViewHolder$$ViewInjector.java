/*
 * Binds the ad image view of an inflated row into an AdAdapter.ViewHolder and nulls it on reset,
 * after the parent injector handles the base holder fields.
 */
package com.zentaro.app.views.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zentaro.app.R;
import com.fendalix.base.views.adapters.LojaViewHolder$$ViewInjector;

public class AdAdapter$ViewHolder$$ViewInjector<T extends AdAdapter.ViewHolder> extends LojaViewHolder$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Fails, naming the quoted field, if the row layout lacks this id.
    view = finder.findRequiredView(source, R.id.ad_image_view, "field 'adImage'");
    target.adImage = finder.castView(view, R.id.ad_image_view, "field 'adImage'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.adImage = null;
  }
}
