/*
 * Binds list_view into LessonTimeListActivity.list after the base LojaActivity bindings, and nulls
 * that field on reset. A layout without list_view makes inject fail with the "field 'list'"
 * description.
 */
package com.zentaro.app.views.activities;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zentaro.app.R;
import com.fendalix.base.views.LojaActivity$$ViewInjector;

public class LessonTimeListActivity$$ViewInjector<T extends LessonTimeListActivity> extends LojaActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list'");
    target.list = finder.castView(view, R.id.list_view, "field 'list'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.list = null;
  }
}
