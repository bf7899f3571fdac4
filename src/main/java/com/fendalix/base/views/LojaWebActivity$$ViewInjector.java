/*
 * Binds a LojaWebActivity. After the parent injector applies the LojaActivity bindings, it looks
 * up the web view and the header title view, both of them required, so a layout without either
 * fails during inject. reset clears the parent's fields first and then these two.
 */
package com.fendalix.base.views;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.zentaro.app.R;

public class LojaWebActivity$$ViewInjector<T extends LojaWebActivity> extends LojaActivity$$ViewInjector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    super.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.loja_header_title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.loja_header_title_view, "field 'titleView'");
  }

  @Override public void reset(T target) {
    super.reset(target);
    target.webView = null;
    target.titleView = null;
  }
}
