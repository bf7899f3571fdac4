/*
 * Stored contact that belongs to one User and optionally to one EduConversation, unique per
 * combination of memberId, user and conversation. The display accessors fill gaps: getName falls
 * back to phone and then to memberId, and getType falls back to UNKNOWN, which getDefaultImageType
 * maps to a placeholder portrait. Equality leaves out name, picture, type and phone, and toString
 * leaves out the two linked objects.
 */
package com.zentaro.app.db.models;

import android.support.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.zentaro.app.db.daos.ContactDao;
import com.zentaro.app.db.types.ContactType;
import com.fendalix.base.db.LojaModel;
import com.fendalix.base.inject.annotations.LojaDataSaver;
import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.utils.image.LojaImageLoader;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@LojaDataSaver(cls = ContactDao.class)
@Data
@EqualsAndHashCode(callSuper = true, exclude = {"name", "picture", "type", "phone"})
@NoArgsConstructor
@ToString(callSuper = true, exclude = {"user", "eduConversation"})
public class Contact extends LojaModel {
    @DatabaseField(uniqueCombo = true)
    String memberId;
    @DatabaseField
    String name;
    @DatabaseField
    String picture;
    @DatabaseField
    ContactType type;
    @DatabaseField
    String phone;
    // ORMLite refreshes this link on load and creates the row if it is missing when the contact is
    // saved; for LojaDataSaver it is marked shouldSave = false.
    @DatabaseField(foreign = true, foreignAutoRefresh = true, foreignAutoCreate = true, canBeNull = false, uniqueCombo = true)
    @LojaDataSaver(shouldSave = false)
    private User user;
    @DatabaseField(foreign = true, foreignAutoRefresh = true, foreignAutoCreate = true, uniqueCombo = true)
    @LojaDataSaver(shouldSave = false)
    private EduConversation eduConversation;

    public Contact(String memberId, String name, String picture, ContactType type) {
        this.memberId = memberId;
        this.name = name;
        this.picture = picture;
        this.type = type;
    }

    public String getName() {
        // Example: with name and phone both empty and memberId "42" the result is "id42"; with an
        // empty name and a phone set, the phone is returned.
        return CheckUtils.notEmpty(name) ? name : (CheckUtils.notEmpty(phone) ? phone : "id" + memberId);

    }

    @NonNull
    public ContactType getType() {
        // Never returns null, so the switch in getDefaultImageType always receives a value.
        return (type != null) ? type : ContactType.UNKNOWN;
    }

    public LojaImageLoader.Type getDefaultImageType() {
        LojaImageLoader.Type type;
        // Teachers get the teacher portrait, counselors and organizations get the organization
        // portrait, and every other case gets the student portrait.
        switch (getType()) {
            case STUDENT:
                type = LojaImageLoader.Type.PORTRAIT_STUDENT_MALE;
                break;
            case TEACHER:
                type = LojaImageLoader.Type.PORTRAIT_TEACHER_MALE;
                break;
            case COUNSELOR:
                type = LojaImageLoader.Type.PORTRAIT_ORGANIZATION_MALE;
                break;
            case ORGANIZATION:
                type = LojaImageLoader.Type.PORTRAIT_ORGANIZATION_MALE;
                break;
            case UNKNOWN:
                type = LojaImageLoader.Type.PORTRAIT_STUDENT_MALE;
                break;
            default:
                type = LojaImageLoader.Type.PORTRAIT_STUDENT_MALE;
                break;
        }
        return type;
    }

    public interface Column {
        String MEMBER_ID = "memberId";
        String NAME = "name";
        String PICTURE = "picture";
        String TYPE = "type";
        String PHONE = "phone";
    }
}
