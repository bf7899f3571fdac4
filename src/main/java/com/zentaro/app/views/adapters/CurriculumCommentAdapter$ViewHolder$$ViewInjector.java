/*
 * Finds the five views of a CurriculumCommentAdapter row holder by id and assigns each to its
 * field, after the LojaViewHolder injector has run. On reset it nulls the same five fields after
 * the base reset.
 */
package com.zentaro.app.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentaro.app.R;
import com.fendalix.base.views.adapters.LojaViewHolder$$ViewInjector;

public class CurriculumCommentAdapter$ViewHolder$$ViewInjector<T extends CurriculumCommentAdapter.ViewHolder> extends LojaViewHolder$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.time_type_view, "field 'timeTypeView'");
    target.timeTypeView = finder.castView(view, R.id.time_type_view, "field 'timeTypeView'");
    view = finder.findRequiredView(source, R.id.score_view, "field 'scoreView'");
    target.scoreView = finder.castView(view, R.id.score_view, "field 'scoreView'");
    // portraitView is declared as ImageView, so castView must yield an ImageView here, while the
    // other four fields are TextViews; a view of another type under this id fails at this step.
    view = finder.findRequiredView(source, R.id.portrait_view, "field 'portraitView'");
    target.portraitView = finder.castView(view, R.id.portrait_view, "field 'portraitView'");
    view = finder.findRequiredView(source, R.id.name_view, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name_view, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.content_view, "field 'contentView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    // Nulling the fields makes the holder drop its references to the row's views once reset is
    // called.
    target.timeTypeView = null;
    target.scoreView = null;
    target.portraitView = null;
    target.nameView = null;
    target.contentView = null;
  }
}
