/*
 * Binds GenderDialog's list view and forwards each item click to onGenderItemClick with the
 * clicked position. reset nulls the list field.
 */
package com.zentaro.app.views.dialogs;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.zentaro.app.R;

public class GenderDialog$$ViewInjector<T extends com.zentaro.app.views.dialogs.GenderDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView' and method 'onGenderItemClick'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the position p2 is passed on; the row id p3 is ignored, and the dialog maps the
          // position to a gender through its adapter.
          target.onGenderItemClick(p2);
        }
      });
  }

  @Override public void reset(T target) {
    target.listView = null;
  }
}
