/*
 * Body for saveConversation, built from an EduConversation. It carries the conversation's id,
 * type, picture, name and member ids, with an accessor for each.
 */
package com.zentaro.app.webservices.params;

import android.support.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.zentaro.app.db.models.EduConversation;
import com.zentaro.app.db.types.ConversationType;

import java.util.ArrayList;
import java.util.Collection;

import lombok.ToString;

@ToString
public class ConversationParam {

    @DatabaseField
    ConversationType type;
    // 图像
    String picture;
    // 名字
    String name;
    String conversationId;
    /**
     * The empty list is only a default: the constructor replaces it with whatever collection
     * getMembers returns, including null.
     */
    Collection<String> memberIds = new ArrayList<>();

    public ConversationType getType() {
        return type;
    }

    public void setType(ConversationType type) {
        this.type = type;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public ConversationParam(@NonNull EduConversation eduConversation) {
        this.conversationId = eduConversation.getConversationId();
        // A missing picture or name becomes an empty string, so these two are never null;
        // conversationId and type are taken as they come.
        this.picture = eduConversation.getPicture() == null ? "" : eduConversation.getPicture();
        this.name = eduConversation.getName() == null ? "" : eduConversation.getName();
        this.type = eduConversation.getType();
        this.memberIds = eduConversation.getMembers();
    }

    public Collection<String> getMemberIds() {
        return this.memberIds;
    }

    public void setMemberIds(Collection<String> memberIds) {
        this.memberIds = memberIds;
    }
}
