/*
 * Binds the contact list fragment's single list view after the parent injector binds its inherited
 * views, and clears it again in reset.
 */
package com.zentaro.app.views.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.zentaro.app.R;
import com.fendalix.base.views.LojaFragment$$ViewInjector;

public class ContactListFragment$$ViewInjector<T extends ContactListFragment> extends LojaFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description if the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.listView = null;
  }
}
