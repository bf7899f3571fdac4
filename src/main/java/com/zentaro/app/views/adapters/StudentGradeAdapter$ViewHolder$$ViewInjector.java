/*
 * Connects the StudentGradeAdapter row holder to its single gradeName text view by id after the
 * parent injector has run, and reset clears that field after the parent reset.
 */
package com.zentaro.app.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentaro.app.R;
import com.fendalix.base.views.adapters.LojaViewHolder$$ViewInjector;

public class StudentGradeAdapter$ViewHolder$$ViewInjector<T extends StudentGradeAdapter.ViewHolder> extends LojaViewHolder$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.grade_name_view, "field 'gradeName'");
    target.gradeName = finder.castView(view, R.id.grade_name_view, "field 'gradeName'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.gradeName = null;
  }
}
