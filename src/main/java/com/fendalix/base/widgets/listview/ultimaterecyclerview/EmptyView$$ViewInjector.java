/*
 * Wires an inflated EmptyView: it binds the progress bar, failure icon and hint text fields by id
 * and sends taps on the empty_view id to onClickEmptyView. Each lookup is required, so a layout
 * missing any of these ids fails at injection. reset nulls only the three view fields.
 */
package com.fendalix.base.widgets.listview.ultimaterecyclerview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;

public class EmptyView$$ViewInjector<T extends EmptyView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.load_failed_symbol_view, "field 'loadFailedSymbolView'");
    target.loadFailedSymbolView = finder.castView(view, R.id.load_failed_symbol_view, "field 'loadFailedSymbolView'");
    view = finder.findRequiredView(source, R.id.hint_view, "field 'hintView'");
    target.hintView = finder.castView(view, R.id.hint_view, "field 'hintView'");
    view = finder.findRequiredView(source, R.id.empty_view, "method 'onClickEmptyView'");
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a burst of taps
    // reaches onClickEmptyView once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickEmptyView();
        }
      });
  }

  @Override public void reset(T target) {
    target.progressBar = null;
    target.loadFailedSymbolView = null;
    target.hintView = null;
  }
}
