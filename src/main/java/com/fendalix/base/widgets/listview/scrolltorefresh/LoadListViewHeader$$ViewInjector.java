/*
 * Binds the progress_view child of an inflated LoadListViewHeader to its progressView field;
 * findRequiredView fails if the layout lacks that id, and reset clears the field again.
 */
package com.fendalix.base.widgets.listview.scrolltorefresh;

import android.view.View;

import butterknife.ButterKnife;

import com.zentaro.app.R;

public class LoadListViewHeader$$ViewInjector<T extends LoadListViewHeader> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progress_view, "field 'progressView'");
  }

  @Override public void reset(T target) {
    target.progressView = null;
  }
}
