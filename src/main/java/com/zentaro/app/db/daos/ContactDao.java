/*
 * Singleton DAO for Contact rows scoped to the current user, with a lookup of the contact that
 * stands for a teacher in a one-to-one conversation.
 */
package com.zentaro.app.db.daos;

import android.support.annotation.NonNull;

import com.google.inject.Singleton;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.zentaro.app.db.models.Contact;
import com.zentaro.app.db.models.EduConversation;
import com.zentaro.app.db.types.ConversationType;
import com.zentaro.app.helpers.objs.Teacher;
import com.fendalix.base.db.DatabaseHelper;
import com.fendalix.base.db.LojaUserDao;
import com.fendalix.base.utils.log.L;

import java.sql.SQLException;

import javax.inject.Inject;

/**
 * @description 联系人表相关操作
 */
@Singleton
public class ContactDao extends LojaUserDao<Contact> {
    /**
     * Injected by field after construction, since EduConversationDao injects this DAO in turn; the
     * field is still null inside the constructor.
     */
    @Inject
    EduConversationDao conversationDao;

    @Inject
    public ContactDao(DatabaseHelper helper) {
        super(helper);
    }

    /**
     * Joins contacts to conversations of type ONE_ONE and keeps the row whose memberId equals the
     * teacher id as text and whose user_id is the current user's. Returns that first row, or null
     * when there is none or a SQLException is logged.
     */
    public Contact getContact(@NonNull Teacher teacher) {
        Contact contact = null;
        try {
            QueryBuilder<EduConversation, Long> conversationQueryBuilder = conversationDao.queryBuilder();
            Where<EduConversation, Long> conversationWhere = conversationQueryBuilder.where();
            conversationWhere.eq("type", ConversationType.ONE_ONE);

            contact = queryBuilder()
                    .join(conversationQueryBuilder)
                    .where()
                    .eq("memberId", "" + teacher.getId())
                    .and()
                    .eq("user_id", getUser().getId())
                    .queryForFirst();
        } catch (SQLException e) {
            L.se(e);
        }
        return contact;
    }
}
