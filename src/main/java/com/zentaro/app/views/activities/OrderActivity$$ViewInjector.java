/*
 * Binds OrderActivity's two tab title labels, the tab strip and the view pager by id after the
 * superclass binding, and clears the same four fields in reset. No click listeners are attached.
 * All four lookups are required, so the layout must contain each id or inject throws with a
 * message naming the field.
 */
package com.zentaro.app.views.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.zentaro.app.R;

public class OrderActivity$$ViewInjector<T extends com.zentaro.app.views.activities.OrderActivity>
    extends com.fendalix.base.views.LojaActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Each castView converts to the field's declared type, for example TextView for the title
    // labels and ViewPager for the pager.
    view = finder.findRequiredView(source, R.id.wait_for_pay_title_view, "field 'waitForPayTitleView'");
    target.waitForPayTitleView = finder.castView(view, R.id.wait_for_pay_title_view, "field 'waitForPayTitleView'");
    view = finder.findRequiredView(source, R.id.doing_title_view, "field 'doingTitleView'");
    target.doingTitleView = finder.castView(view, R.id.doing_title_view, "field 'doingTitleView'");
    view = finder.findRequiredView(source, R.id.tab_strip, "field 'tabStrip'");
    target.tabStrip = finder.castView(view, R.id.tab_strip, "field 'tabStrip'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.waitForPayTitleView = null;
    target.doingTitleView = null;
    target.tabStrip = null;
    target.viewPager = null;
  }
}
