/*
 * Saver for Contacts results: for each non-null contact it updates the stored rows whose memberId
 * matches, rewriting name, picture, type and phone through one reused ORMLite update builder.
 */
package com.zentaro.app.webservices.results;

import android.support.annotation.NonNull;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.zentaro.app.db.daos.ContactDao;
import com.zentaro.app.db.models.Contact;
import com.fendalix.base.db.DataSaver;
import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.utils.log.L;

import java.sql.SQLException;
import java.util.List;

/**
 * 联系人集合保存
 */
@Singleton
public class ContactsSaver extends DataSaver<Contacts> {

    @Inject ContactDao contactDao;

    @Override protected void onSave(@NonNull Contacts data, List parents) {
        try {
            List<Contact> contacts = data.getContacts();
            // Nothing is written unless CheckUtils.notEmpty accepts the list.
            if (CheckUtils.notEmpty(contacts)) {
                UpdateBuilder<Contact, Long> builder = contactDao.updateBuilder();
                for (Contact item : contacts) {
                    if (item != null) {
                        // Reset clears the previous item's column values and where clause, so each
                        // update targets only this contact's memberId.
                        builder.reset();

                        builder.updateColumnValue("name", item.getName());
                        builder.updateColumnValue("picture", item.getPicture());
                        builder.updateColumnValue("type", item.getType());
                        builder.updateColumnValue("phone", item.getPhone());

                        // Every row with this memberId is updated; a contact with no matching row
                        // changes nothing, since no insert is made.
                        builder.where().eq("memberId", item.getMemberId());

                        builder.update();
                    }
                }
            }
        } catch (SQLException e) {
            // The SQLException is caught and passed to L.se, so a failed update does not reach the
            // caller.
            L.se(e);
        }
    }
}
