/*
 * Binds the student case fragment's list view from the layout after the parent injector runs, and
 * nulls it on reset so the fragment keeps no view reference.
 */
package com.zentaro.app.views.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.zentaro.app.R;

public class StudentCaseListFragment$$ViewInjector<T extends com.zentaro.app.views.fragments.StudentCaseListFragment> extends com.fendalix.base.views.LojaFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // If the layout has no list_view, findRequiredView throws, and the quoted text names the field
    // in the error.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.listView = null;
  }
}
