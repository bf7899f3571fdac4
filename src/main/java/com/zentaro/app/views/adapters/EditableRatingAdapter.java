/*
 * Lists Rating items, each with a rating bar, and writes any change on the bar back into its item.
 * bindView stores the item and the holder as tags on the bar. The single shared listener reads
 * both tags to update the item's score and the score text.
 */
package com.zentaro.app.views.adapters;

import android.support.annotation.NonNull;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.zentaro.app.R;
import com.zentaro.app.db.models.Rating;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.adapters.LojaBaseAdapter;
import com.fendalix.base.views.adapters.LojaViewHolder;

@LojaContent(id = R.layout.editable_rating_item)
public class EditableRatingAdapter extends LojaBaseAdapter<Rating, EditableRatingAdapter.ViewHolder> {
    /**
     * One listener serves every row and finds its row only through the two tags set in bindView,
     * so those tags must be in place before the listener is attached.
     */
    RatingBar.OnRatingBarChangeListener listener = new RatingBar.OnRatingBarChangeListener() {
        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            ViewHolder holder = (ViewHolder) ratingBar.getTag(R.id.view_holder_tag);
            Rating item = (Rating) ratingBar.getTag(R.id.item_data_tag);
            // The float rating is truncated, so 3.5 stars store a score of 3 and show 3分.
            int score = (int) rating;
            item.setScore(score);
            holder.scoreView.setText(score + "分");
        }
    };

    @Override
    protected void bindView(@NonNull Rating item, @NonNull ViewHolder holder) {
        holder.contentView.setText(item.getName());
        // The listener is detached before the tags and setRating change, because setRating calls
        // the listener. Without this, loading a stored score would write back into the item
        // through the old tags. The listener is reattached as the last step.
        holder.ratingBar.setOnRatingBarChangeListener(null);
        holder.ratingBar.setTag(R.id.item_data_tag, item);
        holder.ratingBar.setTag(R.id.view_holder_tag, holder);
        holder.ratingBar.setRating(item.getScore());
        holder.scoreView.setText(item.getScore() + "分");
        holder.ratingBar.setOnRatingBarChangeListener(listener);
    }


    public static class ViewHolder extends LojaViewHolder {
        @InjectView(R.id.content_view)
        TextView contentView;
        @InjectView(R.id.rating_bar)
        RatingBar ratingBar;
        @InjectView(R.id.score_view)
        TextView scoreView;
    }
}
