/*
 * Binds the header back view of a LojaFragment: when that view is present, a debounced click calls
 * onClickHeaderBack. No fields are stored, so reset has nothing to clear.
 */
package com.fendalix.base.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;

public class LojaFragment$$ViewInjector<T extends LojaFragment> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.loja_header_back_view, null);
    if (view != null) {
      ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClickHeaderBack();
          }
        });
    }
  }

  @Override public void reset(T target) {
  }
}
