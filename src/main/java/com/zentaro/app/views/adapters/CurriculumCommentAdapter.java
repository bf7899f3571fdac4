/*
 * Binds paged CurriculumComment items into curriculum_comment_item rows. bindView writes the
 * lesson date and type, the parent score, the poster's portrait and name, and the comment text.
 * The portrait is loaded through the inherited imageLoader only when the comment carries a
 * contact.
 */
package com.zentaro.app.views.adapters;

import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.zentaro.app.R;
import com.zentaro.app.db.models.Contact;
import com.zentaro.app.helpers.objs.CurriculumComment;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.utils.date.LojaDateUtils;
import com.fendalix.base.views.adapters.LojaPaginationAdapter;
import com.fendalix.base.views.adapters.LojaViewHolder;

@LojaContent(id = R.layout.curriculum_comment_item)
public class CurriculumCommentAdapter extends LojaPaginationAdapter<CurriculumComment, CurriculumCommentAdapter.ViewHolder> {
    @Override
    protected void bindView(@NonNull CurriculumComment item, @NonNull ViewHolder holder) {
        //  课程时间 课程类型
        holder.timeTypeView.setText(
                LojaDateUtils.format(item.getCurriculumTime(), LojaDateUtils.YYYY_MM_DD_DOT_FORMAT)
                        + " " + item.getCurriculumType().getName() + "课程");

        //  家长评分
        holder.scoreView.setText(String.format("家长评分%.1f", item.getScore()));

        Contact contact = item.getContact();
        // Portrait and name come from the contact only when one is present. Otherwise the portrait
        // is cleared.
        if (contact != null) {
            // displayImage is given the contact's default image type along with its picture.
            imageLoader.displayImage(contact.getPicture(), holder.portraitView, contact.getDefaultImageType());
            holder.nameView.setText(contact.getName());
        } else {
            holder.portraitView.setImageDrawable(null);
            // The name is set in both branches, so a holder never keeps a name from an earlier
            // item. Without a contact it shows the fallback label followed by the comment id, so
            // id 12 gives 无联系方式12.
            holder.nameView.setText("无联系方式" + item.getId());
        }
        holder.contentView.setText(item.getContent());
    }

    public static class ViewHolder extends LojaViewHolder {
        @InjectView(R.id.time_type_view)
        TextView timeTypeView;
        @InjectView(R.id.score_view)
        TextView scoreView;
        @InjectView(R.id.portrait_view)
        ImageView portraitView;
        @InjectView(R.id.name_view)
        TextView nameView;
        @InjectView(R.id.content_view)
        TextView contentView;
    }
}
