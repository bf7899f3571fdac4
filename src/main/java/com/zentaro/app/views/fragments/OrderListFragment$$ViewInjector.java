/*
 * Binds the order list fragment's list view from the layout after the parent injector has bound
 * its own views, and nulls it again on reset.
 */
package com.zentaro.app.views.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.zentaro.app.R;

public class OrderListFragment$$ViewInjector<T extends com.zentaro.app.views.fragments.OrderListFragment> extends com.fendalix.base.views.LojaFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView throws if the layout has no list_view; the quoted text only names the field
    // in that error message.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.listView = null;
  }
}
