/*
 * Binds GradeDialog's list view and forwards each item click to onGradeItemClick with the clicked
 * position. reset nulls the list field.
 */
package com.zentaro.app.views.dialogs;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.zentaro.app.R;

public class GradeDialog$$ViewInjector<T extends com.zentaro.app.views.dialogs.GradeDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView' and method 'onGradeItemClick'");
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
          // position to a Grade through its adapter.
          target.onGradeItemClick(p2);
        }
      });
  }

  @Override public void reset(T target) {
    target.listView = null;
  }
}
