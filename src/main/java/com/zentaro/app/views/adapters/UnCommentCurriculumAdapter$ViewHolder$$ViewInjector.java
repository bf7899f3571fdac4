/*
 * Binds the views of one UnCommentCurriculumAdapter row to its ViewHolder fields and wires the
 * comment button to the holder's onClickComment. inject runs the parent injector first and then
 * looks up each view by id inside source. reset clears the same fields after the parent reset, so
 * a released holder keeps no references to the row's views.
 */
package com.zentaro.app.views.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;
import com.fendalix.base.views.adapters.LojaViewHolder$$ViewInjector;

public class UnCommentCurriculumAdapter$ViewHolder$$ViewInjector<T extends com.zentaro.app.views.adapters.UnCommentCurriculumAdapter.ViewHolder> extends LojaViewHolder$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);
    View view;
    // Each lookup is required: if the layout lacks the id, findRequiredView fails here and the
    // quoted text names the field in its error. castView then casts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.type_view, "field 'typeView'");
    target.typeView = finder.castView(view, R.id.type_view, "field 'typeView'");
    view = finder.findRequiredView(source, R.id.portrait_view, "field 'portraitView'");
    target.portraitView = finder.castView(view, R.id.portrait_view, "field 'portraitView'");
    view = finder.findRequiredView(source, R.id.name_view, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name_view, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.number_view, "field 'numberView'");
    target.numberView = finder.castView(view, R.id.number_view, "field 'numberView'");
    view = finder.findRequiredView(source, R.id.time_view, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.time_view, "field 'timeView'");
    // The same found view is both stored and given the listener. DebouncingOnClickListener
    // suppresses rapid repeat clicks, so one quick double tap does not open the comment screen
    // twice.
    view = finder.findRequiredView(source, R.id.comment_button, "field 'commentButton' and method 'onClickComment'");
    target.commentButton = finder.castView(view, R.id.comment_button, "field 'commentButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // p0 is the button itself; onClickComment reads the row's item from this button's tag.
          target.onClickComment(p0);
        }
      });
  }

  /**
   * Calls the parent reset first, then clears the same fields that inject set.
   */
  @Override public void reset(T target) {
    super.reset(target);
    target.typeView = null;
    target.portraitView = null;
    target.nameView = null;
    target.titleView = null;
    target.numberView = null;
    target.timeView = null;
    target.commentButton = null;
  }
}
