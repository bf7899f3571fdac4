/*
 * Assigns the portrait, name, content and time views of a DynamicCommentAdapter row holder from
 * their ids, after the LojaViewHolder injector has bound its own fields. reset clears the same
 * four fields after the base reset.
 */
package com.zentaro.app.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentaro.app.R;
import com.fendalix.base.views.adapters.LojaViewHolder$$ViewInjector;

public class DynamicCommentAdapter$ViewHolder$$ViewInjector<T extends DynamicCommentAdapter.ViewHolder> extends LojaViewHolder$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Lookups run in field order, and the first id missing from the row stops injection with an
    // error that names that field.
    view = finder.findRequiredView(source, R.id.portrait_view, "field 'portraitView'");
    target.portraitView = finder.castView(view, R.id.portrait_view, "field 'portraitView'");
    view = finder.findRequiredView(source, R.id.name_view, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name_view, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.content_view, "field 'contentView'");
    view = finder.findRequiredView(source, R.id.time_view, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.time_view, "field 'timeView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    // reset mirrors inject, so any field added to inject needs a matching null here.
    target.portraitView = null;
    target.nameView = null;
    target.contentView = null;
    target.timeView = null;
  }
}
