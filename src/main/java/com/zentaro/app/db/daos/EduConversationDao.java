/*
 * Keeps local EduConversation rows, scoped to the current user, in step with instant-messaging
 * conversations. save turns an AVIMConversation into an entity with one Contact per member,
 * reusing details from a stored contact of the same member. getEduConversation finds the
 * one-to-one conversation between the current user and another contact, and rebuilds its contact
 * list when that list holds a contact of UNKNOWN type. ContactDao and this DAO inject each other
 * through fields.
 */
package com.zentaro.app.db.daos;

import android.support.annotation.NonNull;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.zentaro.app.db.models.Contact;
import com.zentaro.app.db.models.EduConversation;
import com.zentaro.app.db.types.ContactType;
import com.zentaro.app.db.types.ConversationType;
import com.zentaro.app.events.ConversationsUpdateEvent;
import com.fendalix.base.db.DatabaseHelper;
import com.fendalix.base.db.LojaUserDao;
import com.fendalix.base.utils.CheckUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Singleton
public class EduConversationDao extends LojaUserDao<EduConversation> {
    @Inject
    ContactDao contactDao;

    @Inject
    public EduConversationDao(DatabaseHelper helper) {
        super(helper);
    }

    /**
     * When an existing row (id above 0) is saved with an empty conversationId, the stored
     * conversationId is copied over first, so a partial update does not blank it.
     */
    @Override
    protected EduConversation beforeSave(@NonNull EduConversation data) {
        if (data.getId() > 0) {
            EduConversation dData = queryForId(data.getId());
            if (dData != null && CheckUtils.isEmpty(data.getConversationId())) {
                data.setConversationId(dData.getConversationId());
            }
        }
        return super.beforeSave(data);
    }

    /**
     * Conversations whose type attribute maps to UNKNOWN are not saved, and neither are those with
     * no members. Each member becomes a new Contact; if a stored contact already has that
     * memberId, the first one found supplies name, picture, type and phone.
     */
    public void save(AVIMConversation avimConversation) {
        EduConversation eduConversation = new EduConversation();
        ConversationType type = ConversationType.getType((Integer) avimConversation.getAttribute("type"));
        if (type != ConversationType.UNKNOWN) {
            eduConversation.setType(type);
            eduConversation.setConversationId(avimConversation.getConversationId());
            List<String> members = avimConversation.getMembers();
            if (CheckUtils.notEmpty(members)) {
                Collection<Contact> contacts = new ArrayList<>();
                for (String member : members) {
                    Contact contact = new Contact();
                    contact.setMemberId(member);

                    Contact oldContact = contactDao.queryForFirstEq("memberId", member);
                    if (oldContact != null) {
                        contact.setName(oldContact.getName());
                        contact.setPicture(oldContact.getPicture());
                        contact.setType(oldContact.getType());
                        contact.setPhone(oldContact.getPhone());
                    }

                    contacts.add(contact);
                }

                eduConversation.setContacts(contacts);
                save(eduConversation);
            }
        }
    }

    /**
     * Scans every contact with the other side's memberId and returns the first linked ONE_ONE
     * conversation whose members include both that memberId and the current user's. If any of its
     * contacts has type UNKNOWN, the contacts are replaced by the current user's contact and the
     * given one, the conversation is saved, and ConversationsUpdateEvent is fired. Returns null
     * for a null argument or when nothing matches.
     */
    public EduConversation getEduConversation(Contact otherSideContact) {
        if (otherSideContact != null) {
            List<Contact> otherSideContacts = contactDao.queryForEq("memberId", otherSideContact.getMemberId());
            Contact myContact = getUser().getContact();
            for (Contact contact : otherSideContacts) {
                EduConversation conversation = contact.getEduConversation();
                if (conversation != null) {
                    List<String> members = conversation.getMembers();
                    if (CheckUtils.notEmpty(members) && members.contains(otherSideContact.getMemberId()) &&
                            members.contains(myContact.getMemberId()) && conversation.getType() == ConversationType.ONE_ONE) {
                        boolean reset = false;
                        Collection<Contact> oldContacts = conversation.getContacts();
                        for (Contact aContact : oldContacts) {
                            if (aContact.getType() == ContactType.UNKNOWN) {
                                reset = true;
                                break;
                            }
                        }
                        if (reset) {
                            Collection<Contact> contacts = new ArrayList<>();
                            contacts.add(myContact);
                            contacts.add(otherSideContact);
                            conversation.setContacts(contacts);
                            save(conversation);
                            app.fire(new ConversationsUpdateEvent());
                        }
                        return conversation;
                    }
                }
            }
            return null;
        }
        return null;
    }
}
