/*
 * Looks up the required text view of a cancel-reason row, casts it to TextView and stores it in
 * the holder; reset drops that reference after the parent clears its own fields.
 */
package com.zentaro.app.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentaro.app.R;
import com.fendalix.base.views.adapters.LojaViewHolder$$ViewInjector;

public class CancelOrderReasonAdapter$ViewHolder$$ViewInjector<T extends CancelOrderReasonAdapter.ViewHolder> extends LojaViewHolder$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.text_view, "field 'textView'");
    // castView fails if the view found is not a TextView.
    target.textView = finder.castView(view, R.id.text_view, "field 'textView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.textView = null;
  }
}
