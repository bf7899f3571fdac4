/*
 * Connects the SubjectAdapter row holder to its single subjectName text view by id after the
 * parent injector has run, and reset clears that field after the parent reset.
 */
package com.zentaro.app.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentaro.app.R;
import com.fendalix.base.views.adapters.LojaViewHolder$$ViewInjector;

public class SubjectAdapter$ViewHolder$$ViewInjector<T extends SubjectAdapter.ViewHolder> extends LojaViewHolder$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.subject_name_view, "field 'subjectName'");
    target.subjectName = finder.castView(view, R.id.subject_name_view, "field 'subjectName'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.subjectName = null;
  }
}
