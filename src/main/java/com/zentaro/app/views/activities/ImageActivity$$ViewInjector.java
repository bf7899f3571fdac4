/*
 * Binds the image screen's single view: inject looks up the image view by id after the parent
 * binder runs and stores it on the target, and reset clears it after the parent's fields are
 * cleared.
 */
package com.zentaro.app.views.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.zentaro.app.R;

public class ImageActivity$$ViewInjector<T extends com.zentaro.app.views.activities.ImageActivity> extends com.fendalix.base.views.LojaActivity$$ViewInjector<T> {

            @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

          View view;
                view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
            
      }

      @Override public void reset(T target) {
        super.reset(target);

        target.imageView = null;
            
  }
}
