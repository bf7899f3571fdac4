/*
 * Stores chat messages of the current user's conversations and answers paging, latest-message and
 * unread queries. Each write path goes through getToSaveEduMessage, which copies an AVIMMessage
 * into a new EduMessage with fields for text, image or location. Outgoing messages take two steps:
 * send stores a placeholder in the sending state, and sendSuccess later reuses its id. The fresh
 * flag marks unread messages: save sets it, getFreshMessageCount counts it and read clears it.
 */
package com.zentaro.app.db.daos;

import android.graphics.Point;
import android.support.annotation.NonNull;

import com.avos.avoscloud.AVGeoPoint;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMLocationMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.zentaro.app.db.models.EduConversation;
import com.zentaro.app.db.models.EduMessage;
import com.zentaro.app.db.types.MessageType;
import com.zentaro.app.events.ConversationFreshEvent;
import com.zentaro.app.events.EduMessageEvent;
import com.fendalix.base.db.DatabaseHelper;
import com.fendalix.base.db.LojaUserDao;
import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.utils.ImageUtils;
import com.fendalix.base.utils.date.LojaDateUtils;
import com.fendalix.base.utils.log.L;

import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@Singleton
public class EduMessageDao extends LojaUserDao<EduMessage> {
    /**
     * Orders messages by send timestamp, oldest first; for example, timestamps 30, 10 and 20 sort
     * as 10, 20, 30.
     */
    private Comparator<EduMessage> EDU_MESSAGE_COMPARATOR = new Comparator<EduMessage>() {
        @Override
        public int compare(EduMessage lhs, EduMessage rhs) {
            long lhsTimestamp = lhs.getSendTimestamp();
            long rhsTimestamp = rhs.getSendTimestamp();
            return lhsTimestamp < rhsTimestamp ? -1 : (lhsTimestamp == rhsTimestamp ? 0 : 1);
        }
    };

    @Inject
    public EduMessageDao(DatabaseHelper helper) {
        super(helper);
    }

    /**
     * Stores a received message. isFresh sets the unread flag, and isFireEvent decides whether
     * EduMessageEvent is fired after the save.
     */
    @NonNull
    public EduMessage save(AVIMMessage avimMessage, @NonNull EduConversation eduConversation, boolean isFireEvent, boolean isFresh) {
        EduMessage eduMessage = getToSaveEduMessage(avimMessage, eduConversation);
        eduMessage.setFresh(isFresh);
        save(eduMessage);
        if (isFireEvent) {
            app.fire(new EduMessageEvent(eduMessage));
        }
        return eduMessage;
    }

    @NonNull
    public EduMessage send(AVIMMessage avimMessage, @NonNull EduConversation eduConversation, boolean isFireEvent) {
        EduMessage eduMessage = getToSaveEduMessage(avimMessage, eduConversation);
        eduMessage.setMessageId("custom" + System.currentTimeMillis());
        eduMessage.setMessageStatus(AVIMMessage.AVIMMessageStatus.AVIMMessageStatusSending);
        eduMessage.setSendTimestamp(LojaDateUtils.getNow());
        eduMessage.setFrom(getUser().getIdString());
        save(eduMessage);
        if (isFireEvent) {
            app.fire(new EduMessageEvent(eduMessage));
        }
        return eduMessage;
    }

    /**
     * Rebuilds the entity from the confirmed AVIMMessage and gives it the placeholder's database
     * id, so the save refers to that same row, now with status Sent.
     */
    public void sendSuccess(EduMessage eduMessage, AVIMMessage avimMessage, EduConversation eduConversation, boolean isFireEvent) {
        EduMessage sendSuccessMessage = getToSaveEduMessage(avimMessage, eduConversation);
        sendSuccessMessage.setId(eduMessage.getId());
        sendSuccessMessage.setMessageStatus(AVIMMessage.AVIMMessageStatus.AVIMMessageStatusSent);
        save(sendSuccessMessage);
        if (isFireEvent) {
            app.fire(new EduMessageEvent(sendSuccessMessage));
        }
    }

    @NotNull
    private EduMessage getToSaveEduMessage(AVIMMessage avimMessage, @NonNull EduConversation eduConversation) {
        EduMessage eduMessage = new EduMessage();
        eduMessage.setConversation(eduConversation);
        eduMessage.setContent(avimMessage.getContent());
        eduMessage.setFrom(avimMessage.getFrom());
        eduMessage.setIoType(avimMessage.getMessageIOType());
        eduMessage.setMessageId(avimMessage.getMessageId());
        eduMessage.setMessageStatus(avimMessage.getMessageStatus());
        eduMessage.setReceiptTimestamp(avimMessage.getReceiptTimestamp());
        eduMessage.setSendTimestamp(avimMessage.getTimestamp());
        if (avimMessage instanceof AVIMTextMessage) {
            AVIMTextMessage avimTextMessage = (AVIMTextMessage) avimMessage;
            eduMessage.setMessageType(MessageType.TEXT);
            eduMessage.setText(avimTextMessage.getText());
        } else if (avimMessage instanceof AVIMImageMessage) {
            AVIMImageMessage avimImageMessage = (AVIMImageMessage) avimMessage;
            eduMessage.setMessageType(MessageType.IMAGE);
            String imageUrl = avimImageMessage.getFileUrl();

            // With no remote URL, the path comes from the localPath attribute, or else from the
            // AVFile url. The size is measured from that file, and the path serves as both picture
            // and thumbnail.
            if (CheckUtils.isEmpty(imageUrl)) {
                String localPath = (String) avimImageMessage.getAttrs().get("localPath");
                if (CheckUtils.isEmpty(localPath)) {
                    localPath = avimImageMessage.getAVFile().getUrl();
                }
                Point original = ImageUtils.getImageSize(localPath);
                Point thumbnailSize = ImageUtils.getFitThumbnailSize(original.x, original.y);
                eduMessage.setThumbWidth(thumbnailSize.x);
                eduMessage.setThumbHeight(thumbnailSize.y);

                eduMessage.setPicture(localPath);
                eduMessage.setThumbnail(localPath);
            } else {
                // With a remote URL, the thumbnail size is fitted from the message's width and
                // height. The service is asked for a thumbnail URL of that size, and the full
                // image URL is used when none comes back.
                eduMessage.setPicture(imageUrl);
                Point thumbnailSize = ImageUtils.getFitThumbnailSize(avimImageMessage.getWidth(), avimImageMessage.getHeight());
                eduMessage.setThumbWidth(thumbnailSize.x);
                eduMessage.setThumbHeight(thumbnailSize.y);
                String thumbnailUrl = avimImageMessage.getAVFile().getThumbnailUrl(false, thumbnailSize.x, thumbnailSize.y);
                if (CheckUtils.notEmpty(thumbnailUrl)) {
                    eduMessage.setThumbnail(thumbnailUrl);
                } else {
                    eduMessage.setThumbnail(imageUrl);
                }
            }
        } else if (avimMessage instanceof AVIMLocationMessage) {
            // Coordinates are set only when the message has a location; the picture comes from the
            // mapSnapshot attribute.
            AVIMLocationMessage avimLocationMessage = (AVIMLocationMessage) avimMessage;
            eduMessage.setMessageType(MessageType.LOCATION);
            AVGeoPoint geoPoint = avimLocationMessage.getLocation();
            if (geoPoint != null) {
                eduMessage.setLatitude(geoPoint.getLatitude());
                eduMessage.setLongitude(geoPoint.getLongitude());
            }
            eduMessage.setText(avimLocationMessage.getText());
            String mapSnapshot = (String) avimLocationMessage.getAttrs().get("mapSnapshot");
            eduMessage.setPicture(mapSnapshot);
        }
        return eduMessage;
    }

    /**
     * Pages backwards ten messages at a time. With oldestMessage null the bound is Long.MAX_VALUE,
     * so the ten newest come back. With timestamps 1 to 25, the first call returns 16 to 25, and a
     * call with the message at 16 returns 6 to 15, each page sorted oldest first. Returns null
     * after a logged SQLException.
     */
    public List<EduMessage> getEduMessages(EduConversation conversation, EduMessage oldestMessage) {
        List<EduMessage> eduMessages = null;
        long sendTimestamp = Long.MAX_VALUE;
        if (oldestMessage != null) {
            sendTimestamp = oldestMessage.getSendTimestamp();
        }
        try {
            eduMessages = queryBuilder().orderBy("sendTimestamp", false).limit(10l).where()
                    .eq("conversation_id", conversation.getId())
                    .and()
                    .lt("sendTimestamp", sendTimestamp)
                    .and()
                    .eq("user_id", getUser().getId())
                    .query();
            if (CheckUtils.notEmpty(eduMessages)) {
                Collections.sort(eduMessages, EDU_MESSAGE_COMPARATOR);
            }
        } catch (SQLException e) {
            L.se(e);
        }
        return eduMessages;
    }

    /**
     * Returns the current user's newest message in the conversation, or null when there is none or
     * a SQLException is logged.
     */
    public EduMessage getLatestMessage(EduConversation conversation) {
        EduMessage eduMessage = null;
        try {
            eduMessage = queryBuilder().orderBy("sendTimestamp", false).where()
                    .eq("conversation_id", conversation.getId())
                    .and()
                    .eq("user_id", getUser().getId())
                    .queryForFirst();
        } catch (SQLException e) {
            L.se(e);
        }
        return eduMessage;
    }

    /**
     * Counts fresh messages in the conversation; returns 0 when there are none or after a logged
     * SQLException.
     */
    public long getFreshMessageCount(EduConversation conversation) {
        long count = 0l;
        try {
            count = queryBuilder().where()
                    .eq("conversation_id", conversation.getId())
                    .and()
                    .eq("fresh", true)
                    .countOf();
        } catch (SQLException e) {
            L.se(e);
        }
        return count;
    }

    /**
     * Clears the fresh flag on every message of the conversation and then fires
     * ConversationFreshEvent with 0. If the update throws, the error is logged and no event is
     * fired.
     */
    public void read(EduConversation conversation) {
        try {
            UpdateBuilder<EduMessage, Long> updateBuilder = updateBuilder();
            updateBuilder.updateColumnValue("fresh", false);
            updateBuilder.where().eq("conversation_id", conversation.getId());
            updateBuilder.update();

            app.fire(new ConversationFreshEvent(conversation, 0));
        } catch (SQLException e) {
            L.se(e);
        }
    }
}
