/*
 * List adapter that renders each RestLog as one rest_log_item row whose only content is the log
 * message.
 */
package com.zentaro.app.views.adapters;

import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.InjectView;

import com.zentaro.app.R;
import com.zentaro.app.db.models.RestLog;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.adapters.LojaBaseAdapter;
import com.fendalix.base.views.adapters.LojaViewHolder;

import org.jetbrains.annotations.NotNull;

@LojaContent(id = R.layout.rest_log_item)
public class RestLogBaseAdapter extends LojaBaseAdapter<RestLog, RestLogBaseAdapter.ViewHolder> {

  /**
   * Called for each item with a holder whose messageView is already bound, and it shows the
   * message field unformatted.
   */
  @Override protected void bindView(@NotNull RestLog item, @NonNull ViewHolder holder) {
    holder.messageView.setText(item.getMessage());
  }

  /**
   * Holds the row's one view, which the generated injector fills.
   */
  public static class ViewHolder extends LojaViewHolder {

    @InjectView(R.id.message_view) TextView messageView;
  }
}
