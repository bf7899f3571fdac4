/*
 * Binds FeedbackActivity's feedback field and routes header feature button clicks to
 * onClickHeaderFeature after the base bindings are in place. reset clears only the field this
 * class set.
 */
package com.zentaro.app.views.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;

public class FeedbackActivity$$ViewInjector<T extends com.zentaro.app.views.activities.FeedbackActivity> extends com.fendalix.base.views.LojaActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // This lookup is required, so the layout must contain feedback_view or injection fails naming
    // the feedbackView field.
    view = finder.findRequiredView(source, R.id.feedback_view, "field 'feedbackView'");
    target.feedbackView = finder.castView(view, R.id.feedback_view, "field 'feedbackView'");
    // Clicks pass through a debouncing listener, so rapid repeat taps do not post the same
    // feedback twice.
    view = finder.findRequiredView(source, R.id.loja_header_feature_block, "method 'onClickHeaderFeature'");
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

    target.feedbackView = null;
  }
}
