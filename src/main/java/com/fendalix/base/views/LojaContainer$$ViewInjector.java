/*
 * Binds the views of a LojaContainer and wires its debug buttons. inject looks up each header,
 * feature, progress and debug view under the source by id and stores it in the matching target
 * field. It also attaches a debounced click listener to each of the four debug buttons that is
 * present. Every lookup is optional, so a missing layout leaves the field null and skips its
 * listener.
 */
package com.fendalix.base.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;

public class LojaContainer$$ViewInjector<T extends LojaContainer> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findOptionalView returns null when the id is absent, for instance when the header layout was
    // not inflated because the annotation asks for no header; the field then stays null.
    view = finder.findOptionalView(source, R.id.loja_header_view, null);
    target.headerView = view;
    view = finder.findOptionalView(source, R.id.loja_header_back_view, null);
    target.backView = view;
    view = finder.findOptionalView(source, R.id.loja_header_title_view, null);
    // castView converts the found view to the field's TextView type; a null view simply sets the
    // field to null.
    target.titleView = finder.castView(view, R.id.loja_header_title_view, "field 'titleView'");
    view = finder.findOptionalView(source, R.id.loja_header_feature_block, null);
    target.blockFeatureView = view;
    view = finder.findOptionalView(source, R.id.loja_header_feature_button, null);
    target.featureButton = finder.castView(view, R.id.loja_header_feature_button, "field 'featureButton'");
    view = finder.findOptionalView(source, R.id.loja_header_feature_image_button, null);
    target.featureImageView = finder.castView(view, R.id.loja_header_feature_image_button, "field 'featureImageView'");
    view = finder.findOptionalView(source, R.id.loja_header_progress, null);
    target.progressBar = finder.castView(view, R.id.loja_header_progress, "field 'progressBar'");
    view = finder.findOptionalView(source, R.id.block_debug, null);
    target.blockDebugView = view;
    view = finder.findOptionalView(source, R.id.debug_info_view, null);
    target.debugInfoView = finder.castView(view, R.id.debug_info_view, "field 'debugInfoView'");
    // The listener is attached only if the button exists, which is the case only when the debug
    // block layout was inflated into the source.
    view = finder.findOptionalView(source, R.id.debug_increase_height_button, null);
    if (view != null) {
      ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClickDebugIncreaseHeightButton();
          }
        });
    }
    view = finder.findOptionalView(source, R.id.debug_decrease_height_button, null);
    if (view != null) {
      ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClickDebugDecreaseHeightButton();
          }
        });
    }
    view = finder.findOptionalView(source, R.id.debug_clear_button, null);
    if (view != null) {
      ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClickDebugClearButton();
          }
        });
    }
    view = finder.findOptionalView(source, R.id.debug_details_button, null);
    if (view != null) {
      ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            // Unlike the other handlers, this one passes the clicked view on, since the target
            // uses its context to open the log screen.
            target.onClickDebugDetailsButton(p0);
          }
        });
    }
  }

  /**
   * Only fields are cleared here; the button listeners set in inject stay on their views and still
   * refer to the target.
   */
  @Override public void reset(T target) {
    target.headerView = null;
    target.backView = null;
    target.titleView = null;
    target.blockFeatureView = null;
    target.featureButton = null;
    target.featureImageView = null;
    target.progressBar = null;
    target.blockDebugView = null;
    target.debugInfoView = null;
  }
}
