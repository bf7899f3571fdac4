/*
 * Binds NumberPicker's number text view and attaches debounced listeners to its increase and
 * decrease buttons, which call the picker's handlers. reset clears only numberView, because the
 * buttons are not kept in fields.
 */
package com.zentaro.app.views.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;

public class NumberPicker$$ViewInjector<T extends NumberPicker> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.number_picker_number_view, "field 'numberView'");
    target.numberView = finder.castView(view, R.id.number_picker_number_view, "field 'numberView'");
    // The buttons are looked up only to attach listeners, but a missing id still fails in
    // findRequiredView.
    view = finder.findRequiredView(source, R.id.number_picker_increase_button, "method 'onClickIncreaseButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickIncreaseButton();
      }
    });
    view = finder.findRequiredView(source, R.id.number_picker_decrease_button, "method 'onClickDecreaseButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickDecreaseButton();
      }
    });
  }

  @Override public void reset(T target) {
    target.numberView = null;
  }
}
