/*
 * Binds the optional view R.id.item_block inside a LojaViewHolder to that holder's
 * onItemClick(View), using ButterKnife's DebouncingOnClickListener.
 */
package com.fendalix.base.views.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;

public class LojaViewHolder$$ViewInjector<T extends LojaViewHolder> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // If the layout has no R.id.item_block, this is null and the holder gets no click handling.
    View view = (View) finder.findOptionalView(source, R.id.item_block, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onItemClick(p0);
        }
      });
    }
  }

  /**
   * Only a listener is set in inject, and no fields, so reset has no work.
   */
  @Override
  public void reset(T target) {
  }

}
