/*
 * Connects the TeachingExperienceAdapter row holder to its single contentView text field by id
 * after the parent injector has run, and reset clears that field after the parent reset.
 */
package com.zentaro.app.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentaro.app.R;
import com.fendalix.base.views.adapters.LojaViewHolder$$ViewInjector;

public class TeachingExperienceAdapter$ViewHolder$$ViewInjector<T extends TeachingExperienceAdapter.ViewHolder> extends LojaViewHolder$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.content_view, "field 'contentView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.contentView = null;
  }
}
