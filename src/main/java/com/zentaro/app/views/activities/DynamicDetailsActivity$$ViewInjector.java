/*
 * Binds the detail screen's views to the activity's fields after the base-class bindings, and
 * wires two click handlers through debouncing listeners. Each field is looked up by resource id in
 * source and cast to its declared type. The description string names the field or method in the
 * error raised when a view is missing. reset nulls the same fields so the activity no longer holds
 * these views once unbound.
 */
package com.zentaro.app.views.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;

public class DynamicDetailsActivity$$ViewInjector<T extends com.zentaro.app.views.activities.DynamicDetailsActivity> extends com.fendalix.base.views.LojaActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the fields declared by the base activity are bound before this subclass's own
    // views.
    super.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.portrait_view, "field 'portraitView'");
    target.portraitView = finder.castView(view, R.id.portrait_view, "field 'portraitView'");
    view = finder.findRequiredView(source, R.id.name_view, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name_view, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.subject_view, "field 'subjectView'");
    target.subjectView = finder.castView(view, R.id.subject_view, "field 'subjectView'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.content_view, "field 'contentView'");
    view = finder.findRequiredView(source, R.id.comment_title_view, "field 'commentTitleView'");
    target.commentTitleView = finder.castView(view, R.id.comment_title_view, "field 'commentTitleView'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh_scroll_view, "field 'pullToRefreshScrollView'");
    target.pullToRefreshScrollView = finder.castView(view, R.id.pull_to_refresh_scroll_view, "field 'pullToRefreshScrollView'");
    // One lookup serves both the field and the click handler, so the description names both in
    // case the view is absent.
    view = finder.findRequiredView(source, R.id.support_count_view, "field 'supportCountView' and method 'onClickSupport'");
    target.supportCountView = finder.castView(view, R.id.support_count_view, "field 'supportCountView'");
    // The debouncing listener drops taps that arrive in quick succession, so a double tap normally
    // calls onClickSupport once rather than twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickSupport();
        }
      });
    view = finder.findRequiredView(source, R.id.comment_input_view, "field 'commentEditView'");
    target.commentEditView = finder.castView(view, R.id.comment_input_view, "field 'commentEditView'");
    // Same pattern as the support view: the send button is stored and also routes its taps to
    // onClickSendButton.
    view = finder.findRequiredView(source, R.id.send_button, "field 'sendButton' and method 'onClickSendButton'");
    target.sendButton = finder.castView(view, R.id.send_button, "field 'sendButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickSendButton();
        }
      });
  }

  @Override public void reset(T target) {
    // The superclass clears the base fields; only this screen's ten fields are nulled here.
    super.reset(target);
    target.portraitView = null;
    target.nameView = null;
    target.subjectView = null;
    target.contentView = null;
    target.commentTitleView = null;
    target.listView = null;
    target.pullToRefreshScrollView = null;
    target.supportCountView = null;
    target.commentEditView = null;
    target.sendButton = null;
  }
}
