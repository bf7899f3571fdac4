/*
 * List adapter over curriculum entries. bindView fills the type, contact, content and time views
 * and shows the comment button only for entries that allow comments, storing the entry in the
 * button's tag. A click on that button reads the tag back in the holder and asks the injected
 * LojaContext to open CommentCurriculumActivity with that entry.
 */
package com.zentaro.app.views.adapters;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.db.models.Contact;
import com.zentaro.app.helpers.objs.Curriculum;
import com.zentaro.app.views.activities.CommentCurriculumActivity;
import com.fendalix.base.LojaContext;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.adapters.LojaBaseAdapter;
import com.fendalix.base.views.adapters.LojaViewHolder;
import com.fendalix.base.widgets.imageview.CircleImageView;

@LojaContent(id = R.layout.curriculum_item)
public class CurriculumAdapter extends LojaBaseAdapter<Curriculum, CurriculumAdapter.ViewHolder> {
    @Override
    protected void bindView(@NonNull Curriculum item, @NonNull ViewHolder holder) {
        holder.typeView.setText(item.getType().getName());

        Contact contact = item.getContact();
        if (contact != null) {
            imageLoader.displayImage(contact.getPicture(), holder.portraitView, contact.getDefaultImageType());
            holder.nameView.setText(contact.getName());
        } else {
            // Without a contact, the name shows a fixed prefix plus the item id, and the portrait
            // is cleared.
            holder.portraitView.setImageDrawable(null);
            holder.nameView.setText("无联系方式" + item.getId());
        }

        holder.contentView.setText(item.getContent());
        holder.timeView.setText(item.getDateRangeString());

        if (item.canComment()) {
            holder.commentButton.setVisibility(View.VISIBLE);
            // The tag is set on each bind where the button is shown, so onClickComment reads the
            // entry of the row currently displayed rather than an earlier one.
            holder.commentButton.setTag(R.id.item_data_tag, item);
        } else {
            // GONE removes the button from the layout; its old tag is left as is, but a hidden
            // button cannot be clicked.
            holder.commentButton.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder extends LojaViewHolder {
        @InjectView(R.id.type_view)
        TextView typeView;
        @InjectView(R.id.portrait_view)
        CircleImageView portraitView;
        @InjectView(R.id.name_view)
        TextView nameView;
        @InjectView(R.id.content_view)
        TextView contentView;
        @InjectView(R.id.time_view)
        TextView timeView;
        @InjectView(R.id.comment_button)
        TextView commentButton;
        @Inject
        LojaContext lojaContext;

        @OnClick(R.id.comment_button)
        void onClickComment(View view) {
            // The cast relies on bindView having stored a Curriculum under item_data_tag; a button
            // never tagged yields null here.
            Curriculum curriculum = (Curriculum) view.getTag(R.id.item_data_tag);
            lojaContext.nextView(CommentCurriculumActivity.class, curriculum);
        }
    }
}
