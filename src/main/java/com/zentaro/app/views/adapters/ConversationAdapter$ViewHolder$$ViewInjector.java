/*
 * Wires a conversation row into ConversationAdapter.ViewHolder: the portrait, badge, nick name,
 * time and message views are looked up, cast and stored, and clicks on the item block are
 * forwarded to the holder's onClickItem. reset clears the five view fields after the
 * LojaUltimateViewHolder parent injector.
 */
package com.zentaro.app.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;
import com.fendalix.base.views.adapters.LojaUltimateViewHolder$$ViewInjector;
import com.fendalix.base.widgets.imageview.CircleImageView;

public class ConversationAdapter$ViewHolder$$ViewInjector<T extends ConversationAdapter.ViewHolder> extends LojaUltimateViewHolder$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.portrait_view, "field 'portraitView'");
    target.portraitView = finder.castView(view, R.id.portrait_view, "field 'portraitView'");
    view = finder.findRequiredView(source, R.id.badge_view, "field 'badgeView'");
    target.badgeView = finder.castView(view, R.id.badge_view, "field 'badgeView'");
    view = finder.findRequiredView(source, R.id.nick_name_view, "field 'nickNameView'");
    target.nickNameView = finder.castView(view, R.id.nick_name_view, "field 'nickNameView'");
    view = finder.findRequiredView(source, R.id.time_view, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.time_view, "field 'timeView'");
    view = finder.findRequiredView(source, R.id.message_view, "field 'messageView'");
    target.messageView = finder.castView(view, R.id.message_view, "field 'messageView'");
    // item_block is looked up only for the click handler, so it gets no field and reset has
    // nothing to clear for it; the listener stays on the view.
    view = finder.findRequiredView(source, R.id.item_block, "method 'onClickItem'");
    // The debouncing listener passes a click to doClick and ignores further clicks until it
    // re-enables itself, so a quick double tap reaches onClickItem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.portraitView = null;
    target.badgeView = null;
    target.nickNameView = null;
    target.timeView = null;
    target.messageView = null;
  }
}
