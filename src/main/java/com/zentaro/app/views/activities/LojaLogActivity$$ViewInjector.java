/*
 * Binds the tab strip and view pager of LojaLogActivity, casting tab_strip to
 * PagerSlidingTabStripPeng and view_pager to ViewPager, after the base LojaActivity bindings.
 * reset runs the base reset and then nulls both fields. If either id is absent from the layout,
 * inject fails with the quoted field description.
 */
package com.zentaro.app.views.activities;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.zentaro.app.R;
import com.fendalix.base.views.LojaActivity$$ViewInjector;
import com.fendalix.base.widgets.PagerSlidingTabStripPeng;

public class LojaLogActivity$$ViewInjector<T extends LojaLogActivity> extends LojaActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tab_strip, "field 'tabStrip'");
    target.tabStrip = finder.castView(view, R.id.tab_strip, "field 'tabStrip'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.tabStrip = null;
    target.viewPager = null;
  }
}
