/*
 * Binds paged DynamicComment items into comment_item rows. The portrait and name come from the
 * optional contact, followed by the content and the last update time. Unlike the curriculum
 * comment adapter, the image load here passes no default image type.
 */
package com.zentaro.app.views.adapters;

import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.zentaro.app.R;
import com.zentaro.app.db.models.Contact;
import com.zentaro.app.helpers.objs.DynamicComment;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.utils.date.LojaDateUtils;
import com.fendalix.base.views.adapters.LojaPaginationAdapter;
import com.fendalix.base.views.adapters.LojaViewHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;

@LojaContent(id = R.layout.comment_item)
public class DynamicCommentAdapter extends LojaPaginationAdapter<DynamicComment, DynamicCommentAdapter.ViewHolder> {
    @Override
    protected void bindView(@NonNull DynamicComment item, @NonNull ViewHolder holder) {
        Contact contact = item.getContact();
        // The portrait is loaded only when a contact exists. Otherwise the portrait is cleared and
        // the name shows the fallback label with the comment id, so id 7 gives "无联系方式7".
        if (contact != null) {
            imageLoader.displayImage(contact.getPicture(), holder.portraitView);
            holder.nameView.setText(contact.getName());
        } else {
            holder.portraitView.setImageDrawable(null);
            holder.nameView.setText("无联系方式" + item.getId());
        }
        holder.contentView.setText(item.getContent());
        // A new SimpleDateFormat with pattern MM.dd HH:mm in the China locale is built on every
        // bind. An update at 21:05 on 7 March shows as 03.07 21:05, because HH is the 24-hour
        // field.
        holder.timeView.setText(LojaDateUtils.format(item.getUpdateTime(), new SimpleDateFormat("MM.dd HH:mm", Locale.CHINA)));
    }


    public static class ViewHolder extends LojaViewHolder {
        @InjectView(R.id.portrait_view)
        ImageView portraitView;
        @InjectView(R.id.name_view)
        TextView nameView;
        @InjectView(R.id.content_view)
        TextView contentView;
        @InjectView(R.id.time_view)
        TextView timeView;
    }
}
