/*
 * Maps one stored chat message to a database row. The fields of text, image and location messages
 * sit side by side, and messageType tells which ones apply. getHint turns a row into a
 * conversation-list line, and getAvimMessage turns it back into an AVIMMessage of the IM library
 * so it can be sent again.
 */
package com.zentaro.app.db.models;

import com.avos.avoscloud.AVGeoPoint;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMLocationMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.j256.ormlite.field.DatabaseField;
import com.zentaro.app.db.daos.EduMessageDao;
import com.zentaro.app.db.types.MessageType;
import com.fendalix.base.db.LojaModel;
import com.fendalix.base.inject.annotations.LojaDataSaver;
import com.fendalix.base.utils.log.L;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * A chat message of the current user. Equality is by database id, so a placeholder and its sent
 * version (same id) are equal. messageId and user form the unique combination.
 */
@Data
@EqualsAndHashCode(callSuper = true, of = {})
@ToString(callSuper = true, exclude = {"user", "conversation"})
@LojaDataSaver(cls = EduMessageDao.class)
public class EduMessage extends LojaModel {
    // The owning user must be set before the row is saved, and it is loaded back with the message
    // on each query.
    @DatabaseField(foreign = true, foreignAutoRefresh = true, canBeNull = false, uniqueCombo = true)
    @LojaDataSaver(shouldSave = false)
    User user;

    // ORMLite also creates the conversation row when the message is created with a conversation
    // that has no id yet, and loads the conversation back on each query.
    @DatabaseField(foreign = true, foreignAutoRefresh = true, foreignAutoCreate = true)
    EduConversation conversation;

    // Unique only together with user, so one messageId may appear once for each user.
    @DatabaseField(uniqueCombo = true)
    String messageId;
    @DatabaseField
    long sendTimestamp;
    @DatabaseField
    long receiptTimestamp;
    @DatabaseField
    AVIMMessage.AVIMMessageStatus messageStatus;
    @DatabaseField
    AVIMMessage.AVIMMessageIOType ioType;
    @DatabaseField
    String from;
    @DatabaseField
    String content;
    @DatabaseField
    MessageType messageType;
    @DatabaseField
    String text;
    @DatabaseField
    String picture;
    @DatabaseField
    String thumbnail;
    @DatabaseField
    int thumbWidth;
    @DatabaseField
    int thumbHeight;
    @DatabaseField
    double latitude;
    @DatabaseField
    double longitude;

    // Display state only: whether the list shows a time line above this message.
    boolean shouldShowTime;

    /**
     * The preview line of the conversation list.
     */
    public String getHint() {
        // A switch on a null enum would throw, so rows without a type give an empty line instead.
        if (messageType == null) {
            return "";
        }
        switch (messageType) {
            case TEXT:
                return text;
            case IMAGE:
                return "[图片]";
            case LOCATION:
                return "[位置]";
            default:
                return "";
        }
    }

    /**
     * Rebuilds the message to send again from the stored fields; null when it can't be rebuilt.
     */
    public AVIMMessage getAvimMessage() {
        // Only TEXT, IMAGE and LOCATION can be rebuilt; a missing type or any other type gives
        // null.
        if (messageType == null) {
            return null;
        }
        switch (messageType) {
            case TEXT:
                AVIMTextMessage textMessage = new AVIMTextMessage();
                textMessage.setText(text);
                return textMessage;
            case IMAGE:
                try {
                    // Built from the file at picture. If it can't be read, the IOException is
                    // logged and null is returned, so callers must handle null.
                    AVIMImageMessage imageMessage = new AVIMImageMessage(picture);
                    Map<String, Object> attrs = new HashMap<>();
                    // localPath keeps the file path in the message attributes alongside the image.
                    attrs.put("localPath", picture);
                    imageMessage.setAttrs(attrs);
                    return imageMessage;
                } catch (IOException e) {
                    L.se(e);
                    return null;
                }
            case LOCATION:
                AVIMLocationMessage locationMessage = new AVIMLocationMessage();
                Map<String, Object> map = new HashMap<>();
                // For locations, picture holds the map snapshot; it is sent as the mapSnapshot
                // attribute together with the coordinates and text.
                map.put("mapSnapshot", picture);
                locationMessage.setAttrs(map);
                locationMessage.setLocation(new AVGeoPoint(latitude, longitude));
                locationMessage.setText(text);
                return locationMessage;
            default:
                return null;
        }
    }
}
