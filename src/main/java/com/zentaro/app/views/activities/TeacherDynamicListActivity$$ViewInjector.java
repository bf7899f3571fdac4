/*
 * Binds TeacherDynamicListActivity's pull-to-refresh list to the list_view id after the base
 * fields. reset clears it again.
 */
package com.zentaro.app.views.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.zentaro.app.R;
import com.fendalix.base.views.LojaActivity$$ViewInjector;
import com.fendalix.base.widgets.pulltorefresh.PullToRefreshListView;

public class TeacherDynamicListActivity$$ViewInjector<T extends com.zentaro.app.views.activities.TeacherDynamicListActivity> extends LojaActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    // Injection fails if list_view is missing or is not a PullToRefreshListView.
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.listView = null;
  }
}
