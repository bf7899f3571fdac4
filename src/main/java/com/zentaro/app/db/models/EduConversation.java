/*
 * Stored conversation owned by a User, with its member Contacts loaded eagerly through each
 * contact's eduConversation field; equality uses conversationId only. lastMessage and freshCount
 * exist in memory only. getMembers and getOneOtherContact both read contacts, and
 * getOneOtherContact also needs user to be set, because it skips the contact whose memberId equals
 * the user's id string.
 */
package com.zentaro.app.db.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.zentaro.app.db.daos.EduConversationDao;
import com.zentaro.app.db.types.ConversationType;
import com.fendalix.base.db.LojaModel;
import com.fendalix.base.inject.annotations.LojaDataSaver;
import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.utils.log.L;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@LojaDataSaver(cls = EduConversationDao.class)
@Data
@EqualsAndHashCode(callSuper = true, of = "conversationId")
@NoArgsConstructor
@ToString(callSuper = true, exclude = "user")
public class EduConversation extends LojaModel {
    @DatabaseField(canBeNull = false, foreign = true, foreignAutoRefresh = true, foreignAutoCreate = true)
    @LojaDataSaver(shouldSave = false)
    private User user;

    @DatabaseField
    ConversationType type;

    @DatabaseField
    String picture;

    @DatabaseField
    String name;

    @DatabaseField(uniqueCombo = true)
    String conversationId;

    @ForeignCollectionField(eager = true)
    Collection<Contact> contacts;

    private EduMessage lastMessage;

    private long freshCount = 0;

    /**
     * Builds an unsaved one-to-one conversation that holds both contacts in a plain list; user and
     * conversationId stay unset.
     */
    public EduConversation(Contact me, Contact other) {
        contacts = new ArrayList<>();
        contacts.add(me);
        contacts.add(other);
        this.type = ConversationType.ONE_ONE;
    }

    public List<String> getMembers() {
        List<String> memberIds = new ArrayList<>();
        // Fewer than two contacts is logged and returns null, not an empty list.
        if (CheckUtils.isEmpty(contacts) || contacts.size() <= 1) {
            L.se("contacts is too less memberId " + getId());
            return null;
        }
        for (Contact contact : contacts) {
            memberIds.add(contact.getMemberId());
        }
        return memberIds;
    }

    public Contact getOneOtherContact() {
        if (CheckUtils.notEmpty(contacts)) {
            for (Contact contact : contacts) {
                // Returns the first contact that is not the owning user, or null when no contacts
                // exist or every contact matches the user.
                if (contact.getMemberId().equals(user.getIdString())) {
                    continue;
                }
                return contact;
            }
        }
        return null;
    }

    public interface Column {
        String CONVERSATION_TYPE = "type";
        String PICTURE = "picture";
        String NAME = "name";
        String CONVERSATION_ID = "conversationId";
    }
}
