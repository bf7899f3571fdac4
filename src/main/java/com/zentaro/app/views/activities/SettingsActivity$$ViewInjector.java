/*
 * Binds the settings screen. inject finds each required view by id and stores the four that the
 * activity keeps as fields. It also attaches debounced click listeners that route taps on the
 * protocol, about-us, feedback, logout, check-update and test items to their handler methods.
 * reset runs the base reset and then nulls the four fields; the listeners set in inject stay on
 * the views.
 */
package com.zentaro.app.views.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;
import com.fendalix.base.views.LojaActivity$$ViewInjector;

public class SettingsActivity$$ViewInjector<T extends SettingsActivity> extends LojaActivity$$ViewInjector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Base bindings go first, so anything LojaActivity declares is set before these fields.
    super.inject(finder, target, source);

    View view;
    // A missing id makes findRequiredView fail with this description, which names both the field
    // and the method that needed the view.
    view = finder.findRequiredView(source, R.id.protocol_block, "field 'protocolBlock' and method 'onClickProtocol'");
    target.protocolBlock = (RelativeLayout) finder.castView(view, R.id.protocol_block, "field 'protocolBlock'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClickProtocol();
        }
      });
    view = finder.findRequiredView(source, R.id.about_us_block, "field 'aboutUsBlock' and method 'onClickAboutUs'");
    target.aboutUsBlock = (RelativeLayout) finder.castView(view, R.id.about_us_block, "field 'aboutUsBlock'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClickAboutUs();
        }
      });
    view = finder.findRequiredView(source, R.id.feedback_block, "field 'feedbackBlock' and method 'onClickFeedback'");
    target.feedbackBlock = (RelativeLayout) finder.castView(view, R.id.feedback_block, "field 'feedbackBlock'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClickFeedback();
        }
      });
    view = finder.findRequiredView(source, R.id.version_view, "field 'versionView'");
    target.versionView = (TextView) finder.castView(view, R.id.version_view, "field 'versionView'");
    // logout_button, check_update_block and test_button are looked up only to attach listeners, so
    // they have no field and no entry in reset.
    view = finder.findRequiredView(source, R.id.logout_button, "method 'onClickLogout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClickLogout();
        }
      });
    view = finder.findRequiredView(source, R.id.check_update_block, "method 'onClickCheckUpdate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClickCheckUpdate();
        }
      });
    view = finder.findRequiredView(source, R.id.test_button, "method 'onClickTest'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClickTest();
        }
      });
  }

  @Override
  public void reset(T target) {
    super.reset(target);

    // Only fields are cleared; reset does not detach the click listeners installed in inject.
    target.protocolBlock = null;
    target.aboutUsBlock = null;
    target.feedbackBlock = null;
    target.versionView = null;
  }
}
