/*
 * Binds and clears the single messageView field of RestLogBaseAdapter.ViewHolder, in each case
 * after the base LojaViewHolder injector has handled inherited fields.
 */
package com.zentaro.app.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentaro.app.R;
import com.fendalix.base.views.adapters.LojaViewHolder$$ViewInjector;

public class RestLogBaseAdapter$ViewHolder$$ViewInjector<T extends RestLogBaseAdapter.ViewHolder>
    extends LojaViewHolder$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // A missing message_view, or one that is not a TextView, makes these calls fail with an error
    // naming field 'messageView'.
    view = (View) finder.findRequiredView(source, R.id.message_view, "field 'messageView'");
    target.messageView = (TextView) finder.castView(view, R.id.message_view, "field 'messageView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.messageView = null;
  }
}
