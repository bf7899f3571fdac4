/*
 * Binds EditSchoolActivity's school field and its header feature button after the base class has
 * bound the shared views; reset clears that field again after the base reset.
 */
package com.zentaro.app.views.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;

public class EditSchoolActivity$$ViewInjector<T extends com.zentaro.app.views.activities.EditSchoolActivity> extends com.fendalix.base.views.LojaActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // This lookup is required, so a layout without school_view fails injection with the quoted
    // field description instead of leaving schoolView null.
    view = finder.findRequiredView(source, R.id.school_view, "field 'schoolView'");
    target.schoolView = finder.castView(view, R.id.school_view, "field 'schoolView'");
    view = finder.findRequiredView(source, R.id.loja_header_feature_block, "method 'onClickHeaderFeature'");
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not start
    // two save requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickHeaderFeature();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.schoolView = null;
  }
}
