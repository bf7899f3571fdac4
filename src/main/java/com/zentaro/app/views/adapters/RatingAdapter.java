/*
 * Shows score items in the rating_item row. Each row gets the item's text, a rating bar set from
 * the score, and the same score written out with one decimal place.
 */
package com.zentaro.app.views.adapters;

import android.support.annotation.NonNull;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.zentaro.app.R;
import com.zentaro.app.helpers.objs.ScoreItem;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.adapters.LojaBaseAdapter;
import com.fendalix.base.views.adapters.LojaViewHolder;

@LojaContent(id = R.layout.rating_item)
public class RatingAdapter extends LojaBaseAdapter<ScoreItem, RatingAdapter.ViewHolder> {


    @Override
    protected void bindView(@NonNull ScoreItem item, @NonNull ViewHolder holder) {

        holder.contentView.setText(item.getContent());
        holder.ratingBar.setRating(item.getScore());
        // %.1f rounds the score to one decimal before the fixed suffix. For example, a score of
        // 3.76 shows as 3.8 followed by the suffix.
        holder.scoreView.setText(String.format("%.1f分", item.getScore()));
    }

    public static class ViewHolder extends LojaViewHolder{

        @InjectView(R.id.content_view) TextView contentView;
        @InjectView(R.id.rating_bar) RatingBar ratingBar;
        @InjectView(R.id.score_view) TextView scoreView;

    }
}
