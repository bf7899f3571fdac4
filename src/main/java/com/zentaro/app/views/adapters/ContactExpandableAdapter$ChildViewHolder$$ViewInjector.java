/*
 * Binds the portrait CircleImageView and the name TextView of a contact child row into
 * ChildViewHolder, and nulls both on reset after the parent injector has done its own work.
 */
package com.zentaro.app.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentaro.app.R;
import com.fendalix.base.views.adapters.LojaViewHolder$$ViewInjector;
import com.fendalix.base.widgets.imageview.CircleImageView;

public class ContactExpandableAdapter$ChildViewHolder$$ViewInjector<T extends ContactExpandableAdapter.ChildViewHolder> extends LojaViewHolder$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Both lookups are required; a child layout missing either id fails here with the quoted field
    // text, before any row is bound.
    view = finder.findRequiredView(source, R.id.portrait_view, "field 'portraitView'");
    target.portraitView = finder.castView(view, R.id.portrait_view, "field 'portraitView'");
    view = finder.findRequiredView(source, R.id.name_view, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name_view, "field 'nameView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.portraitView = null;
    target.nameView = null;
  }
}
