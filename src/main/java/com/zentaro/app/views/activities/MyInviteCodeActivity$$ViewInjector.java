/*
 * Binds MyInviteCodeActivity after the superclass binding runs. It stores the invite_code_view
 * text view on the activity and makes share_button call onClickShareButton, with rapid repeat taps
 * dropped. The share button is never kept in a field, so reset clears only inviteCodeView.
 */
package com.zentaro.app.views.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.zentaro.app.R;

public class MyInviteCodeActivity$$ViewInjector<T extends com.zentaro.app.views.activities.MyInviteCodeActivity>
    extends com.fendalix.base.views.LojaActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.invite_code_view, "field 'inviteCodeView'");
    target.inviteCodeView = finder.castView(view, R.id.invite_code_view, "field 'inviteCodeView'");
    view = finder.findRequiredView(source, R.id.share_button, "method 'onClickShareButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickShareButton();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.inviteCodeView = null;
  }
}
