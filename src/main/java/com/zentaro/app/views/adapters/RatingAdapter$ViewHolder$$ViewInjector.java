/*
 * Connects the RatingAdapter row holder to its views. After the parent injector has run, inject
 * finds the content text, rating bar and score text by id and casts them into the holder's fields.
 * reset runs the parent reset and then clears those three fields.
 */
package com.zentaro.app.views.adapters;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentaro.app.R;
import com.fendalix.base.views.adapters.LojaViewHolder$$ViewInjector;

public class RatingAdapter$ViewHolder$$ViewInjector<T extends RatingAdapter.ViewHolder> extends LojaViewHolder$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.content_view, "field 'contentView'");
    view = finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'");
    // castView converts the view to the type of the ratingBar field, so the rating_bar id must
    // belong to a RatingBar in the row.
    target.ratingBar = finder.castView(view, R.id.rating_bar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.score_view, "field 'scoreView'");
    target.scoreView = finder.castView(view, R.id.score_view, "field 'scoreView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.contentView = null;
    target.ratingBar = null;
    target.scoreView = null;
  }
}
