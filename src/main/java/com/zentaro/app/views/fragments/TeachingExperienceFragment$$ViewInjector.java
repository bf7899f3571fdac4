/*
 * Binds the teaching experience fragment's introduction text view and list view from the layout
 * after the parent injector runs, and nulls both on reset so the fragment keeps no view
 * references.
 */
package com.zentaro.app.views.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.zentaro.app.R;

public class TeachingExperienceFragment$$ViewInjector<T extends com.zentaro.app.views.fragments.TeachingExperienceFragment> extends com.fendalix.base.views.LojaFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.introduction_view, "field 'introductionView'");
    target.introductionView = finder.castView(view, R.id.introduction_view, "field 'introductionView'");
    // Both views are required: findRequiredView throws if either id is missing from the layout,
    // and the quoted text names the field in the error.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.introductionView = null;
    target.listView = null;
  }
}
