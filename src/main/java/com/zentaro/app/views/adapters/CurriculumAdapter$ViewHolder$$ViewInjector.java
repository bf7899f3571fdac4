/*
 * Binds a curriculum row into CurriculumAdapter.ViewHolder: type, portrait, name, content and time
 * views plus the comment button are looked up as required views, cast and stored. The comment
 * button also gets a click listener that calls the holder's onClickComment, and reset nulls all
 * six fields after the parent injector.
 */
package com.zentaro.app.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;
import com.fendalix.base.views.adapters.LojaViewHolder$$ViewInjector;
import com.fendalix.base.widgets.imageview.CircleImageView;

public class CurriculumAdapter$ViewHolder$$ViewInjector<T extends CurriculumAdapter.ViewHolder> extends LojaViewHolder$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.type_view, "field 'typeView'");
    target.typeView = finder.castView(view, R.id.type_view, "field 'typeView'");
    view = finder.findRequiredView(source, R.id.portrait_view, "field 'portraitView'");
    target.portraitView = finder.castView(view, R.id.portrait_view, "field 'portraitView'");
    view = finder.findRequiredView(source, R.id.name_view, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name_view, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.content_view, "field 'contentView'");
    view = finder.findRequiredView(source, R.id.time_view, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.time_view, "field 'timeView'");
    // One lookup serves both the field and the click handler, so the description names both; a
    // missing comment_button fails the whole injection.
    view = finder.findRequiredView(source, R.id.comment_button, "field 'commentButton' and method 'onClickComment'");
    target.commentButton = finder.castView(view, R.id.comment_button, "field 'commentButton'");
    // Debounced, so a burst of taps reaches onClickComment once; reset leaves this listener in
    // place.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickComment(p0);
      }
    });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.typeView = null;
    target.portraitView = null;
    target.nameView = null;
    target.contentView = null;
    target.timeView = null;
    target.commentButton = null;
  }
}
