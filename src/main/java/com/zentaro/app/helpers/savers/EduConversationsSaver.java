/*
 * Saves the conversation list from an EduConversations response through the conversation DAO.
 */
package com.zentaro.app.helpers.savers;

import android.support.annotation.NonNull;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.zentaro.app.db.daos.EduConversationDao;
import com.zentaro.app.webservices.results.EduConversations;
import com.fendalix.base.db.DataSaver;

import java.util.List;

/**
 * 会话保存
 */

@Singleton
public class EduConversationsSaver extends DataSaver<EduConversations> {

    @Inject
    EduConversationDao eduConversationDao;

    @Override
    protected void onSave(@NonNull EduConversations eduConversations, List parents) {
        // Only the list inside the response is handed to the DAO; the wrapper object itself is not
        // stored.
        eduConversationDao.save(eduConversations.getEduConversations());
    }

}
