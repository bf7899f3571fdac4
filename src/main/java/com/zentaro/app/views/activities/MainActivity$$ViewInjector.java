/*
 * Binds tabhost into MainActivity.tabhost as a FragmentTabHost after the base LojaActivity
 * bindings, and nulls it on reset. A layout without R.id.tabhost makes inject fail.
 */
package com.zentaro.app.views.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.zentaro.app.R;
import com.fendalix.base.views.LojaActivity$$ViewInjector;
import com.fendalix.base.widgets.FragmentTabHost;

public class MainActivity$$ViewInjector<T extends MainActivity> extends LojaActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tabhost, "field 'tabhost'");
    target.tabhost = finder.castView(view, R.id.tabhost, "field 'tabhost'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.tabhost = null;
  }
}
