/*
 * Binds the IM fragment's tab strip, title, pager, loading view and login view after the parent
 * injector runs, and nulls all five in reset.
 */
package com.zentaro.app.views.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.zentaro.app.R;
import com.fendalix.base.views.LojaFragment$$ViewInjector;

public class ImFragment$$ViewInjector<T extends ImFragment> extends LojaFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Each findRequiredView call fails with the quoted field description if its id is missing, so
    // the layout must hold all five views.
    view = finder.findRequiredView(source, R.id.tab_strip, "field 'tabStrip'");
    target.tabStrip = finder.castView(view, R.id.tab_strip, "field 'tabStrip'");
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
    // The login view is bound last; the fragment uses it to switch between the title and the tabs.
    view = finder.findRequiredView(source, R.id.login_view, "field 'loginView'");
    target.loginView = finder.castView(view, R.id.login_view, "field 'loginView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.tabStrip = null;
    target.titleView = null;
    target.viewPager = null;
    target.loadingView = null;
    target.loginView = null;
  }
}
