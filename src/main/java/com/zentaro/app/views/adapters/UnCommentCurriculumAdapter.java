/*
 * Shows a paged list of UnCommentCurriculum items, one row per item with a comment button.
 * bindView fills a ViewHolder from the item's Curriculum and its optional Contact, then stores the
 * item on the button's tag. The holder's click handler reads that tag back and passes the item's
 * Curriculum to CommentCurriculumActivity through the injected LojaContext.
 */
package com.zentaro.app.views.adapters;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.db.models.Contact;
import com.zentaro.app.helpers.objs.Curriculum;
import com.zentaro.app.helpers.objs.UnCommentCurriculum;
import com.zentaro.app.views.activities.CommentCurriculumActivity;
import com.fendalix.base.LojaContext;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.adapters.LojaPaginationAdapter;
import com.fendalix.base.views.adapters.LojaViewHolder;

@LojaContent(id = R.layout.un_comment_curriculum_item)
public class UnCommentCurriculumAdapter extends LojaPaginationAdapter<UnCommentCurriculum, UnCommentCurriculumAdapter.ViewHolder> {


    /**
     * The view fields are set by the matching view injector. lojaContext must be present before
     * the first click, because onClickComment calls it.
     */
    public static class ViewHolder extends LojaViewHolder {
        @InjectView(R.id.type_view)
        TextView typeView;
        @InjectView(R.id.portrait_view)
        ImageView portraitView;
        @InjectView(R.id.name_view)
        TextView nameView;
        @InjectView(R.id.title_view)
        TextView titleView;
        @InjectView(R.id.number_view)
        TextView numberView;
        @InjectView(R.id.time_view)
        TextView timeView;
        @InjectView(R.id.comment_button)
        TextView commentButton;
        @Inject
        LojaContext lojaContext;

        /**
         * Reads the item from the button's tag, so the click acts on the item bound last, not on
         * the one the row first showed. The comment screen reads the item's Curriculum.
         */
        @OnClick(R.id.comment_button)
        void onClickComment(View view) {
            UnCommentCurriculum unCommentCurriculum = (UnCommentCurriculum) view.getTag(R.id.item_data_tag);
            lojaContext.nextView(CommentCurriculumActivity.class, unCommentCurriculum.getCurriculum());
        }

    }

    /**
     * The item must carry a Curriculum whose type is non-null, because getType().getName() is
     * called without a check. Every field is written on every bind, because a reused row would
     * otherwise keep the text of its previous item.
     */
    @Override
    protected void bindView(@NonNull UnCommentCurriculum unCommentCurriculum, @NonNull ViewHolder viewHolder) {
        Curriculum curriculum = unCommentCurriculum.getCurriculum();
        viewHolder.typeView.setText(curriculum.getType().getName());

        Contact contact = unCommentCurriculum.getContact();
        // Without a contact, the portrait is cleared and the name shows a fixed label
        // followed by the item id.
        if (contact != null) {
            // The image loader is inherited from the base adapter; the contact's default image
            // type is passed along with the picture.
            imageLoader.displayImage(contact.getPicture(), viewHolder.portraitView, contact.getDefaultImageType());
            viewHolder.nameView.setText(contact.getName());
        }
        else {
            // Clearing the portrait matters for reused rows: without it, a row that showed a
            // contact before would keep that contact's picture.
            viewHolder.portraitView.setImageDrawable(null);
            viewHolder.nameView.setText("无联系方式" + unCommentCurriculum.getId());
        }

        viewHolder.titleView.setText(curriculum.getContent());
        // Example: a curriculum number of 12 shows as the fixed prefix, a space, then 12.
        viewHolder.numberView.setText("课程编号 " + curriculum.getNumber());
        viewHolder.timeView.setText(curriculum.getDateRangeString());

        // The tag is set last, so a click always reads the item bound most recently to this row.
        viewHolder.commentButton.setTag(R.id.item_data_tag, unCommentCurriculum);
    }
}
