package com.zentaro.app.views.adapters;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.db.daos.EduMessageDao;
import com.zentaro.app.db.models.Contact;
import com.zentaro.app.db.models.EduConversation;
import com.zentaro.app.db.models.EduMessage;
import com.zentaro.app.views.activities.ImActivity;
import com.fendalix.base.LojaContext;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.utils.date.LojaDateUtils;
import com.fendalix.base.utils.log.L;
import com.fendalix.base.views.adapters.LojaUltimateAdapter;
import com.fendalix.base.views.adapters.LojaUltimateViewHolder;
import com.fendalix.base.widgets.imageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Locale;

@LojaContent(id = R.layout.conversation_item)
public class ConversationAdapter extends LojaUltimateAdapter<EduConversation, ConversationAdapter.ViewHolder> {
    @Override
    protected void bindView(@NonNull EduConversation item, @NonNull ViewHolder holder) {
        // When no other contact exists, the item is logged and the method returns at once. Nothing
        // in the row is rebound.
        Contact contact = item.getOneOtherContact();
        if (contact == null) {
            L.se("Error " + item);
            return;
        }
        imageLoader.displayImage(contact.getPicture(), holder.portraitView, contact.getDefaultImageType());
        holder.nickNameView.setText(contact.getName());
        EduMessage message = item.getLastMessage();
        // Message and time are hidden together without a last message and shown again otherwise,
        // because holders are reused between rows.
        if (message == null) {
            holder.messageView.setVisibility(View.GONE);
            holder.timeView.setVisibility(View.GONE);
        } else {
            holder.messageView.setVisibility(View.VISIBLE);
            holder.timeView.setVisibility(View.VISIBLE);
            holder.messageView.setText(message.getHint());
            // The pattern gives a two-digit month and day and 24-hour time with fixed separator
            // characters. A new formatter is built on each bind.
            holder.timeView.setText(LojaDateUtils.format(message.getSendTimestamp(), new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA)));
        }
        long unreadCount = item.getFreshCount();
        // The badge shows only for a positive count. Zero or less hides it.
        if (unreadCount > 0) {
            holder.badgeView.setVisibility(View.VISIBLE);
            holder.badgeView.setText(unreadCount + "");
        } else {
            holder.badgeView.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder extends LojaUltimateViewHolder {
        @InjectView(R.id.portrait_view)
        CircleImageView portraitView;
        @InjectView(R.id.badge_view)
        TextView badgeView;
        @InjectView(R.id.nick_name_view)
        TextView nickNameView;
        @InjectView(R.id.time_view)
        TextView timeView;
        @InjectView(R.id.message_view)
        TextView messageView;
        @Inject
        LojaContext lojaContext;
        @Inject
        EduMessageDao eduMessageDao;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The conversation is read from the clicked view's item_data_tag. It is marked read after
         * the next screen is requested.
         */
        @OnClick(R.id.item_block)
        void onClickItem(View view) {
            EduConversation conversation = (EduConversation) view.getTag(R.id.item_data_tag);
            lojaContext.nextView(ImActivity.class, "extra_conversation", conversation);
            eduMessageDao.read(conversation);
        }
    }
}
