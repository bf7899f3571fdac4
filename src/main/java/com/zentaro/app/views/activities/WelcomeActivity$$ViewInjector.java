/*
 * Binds WelcomeActivity's image and load-failure views and wires two debounced click handlers: the
 * load-failure view calls onClickLoadFailedView and the test button calls onClickTest. reset calls
 * the base reset and nulls the two fields.
 */
package com.zentaro.app.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;
import com.fendalix.base.views.LojaActivity$$ViewInjector;

public class WelcomeActivity$$ViewInjector<T extends com.zentaro.app.views.activities.WelcomeActivity>
  extends LojaActivity$$ViewInjector<T>
{
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    super.inject(finder, target, source);
    
    View view = (View)finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = ((ImageView)finder.castView(view, R.id.image_view, "field 'imageView'"));
    view = (View)finder.findRequiredView(source, R.id.load_failed_view, "field 'loadFailedView' and method 'onClickLoadFailedView'");
    target.loadFailedView = ((TextView)finder.castView(view, R.id.load_failed_view, "field 'loadFailedView'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p1)
      {
        target.onClickLoadFailedView();
      }
    });
    // The test button has no field, so only its listener is attached and reset has nothing to
    // clear for it; the lookup still throws if the layout lacks test_button.
    view = (View)finder.findRequiredView(source, R.id.test_button, "method 'onClickTest'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p1)
      {
        target.onClickTest();
      }
    });
  }
  
  public void reset(T target)
  {
    super.reset(target);
    target.imageView = null;
    target.loadFailedView = null;
  }
}
