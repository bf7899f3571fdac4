/*
 * Stores a user profile whose getters fill in defaults, so a missing city becomes
 * City.getLocationDefault() and a missing gender becomes UNSET. Every declared field is excluded
 * from equals and hashCode, which leaves equality to the inherited state alone. City and grade are
 * foreign records that are created and refreshed along with the user. The cityId and gradeId
 * fields are tied to those records through LojaForeignId.
 */
package com.zentaro.app.db.models;

import android.support.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.zentaro.app.db.daos.CityDao;
import com.zentaro.app.db.daos.GradeDao;
import com.zentaro.app.db.daos.UserDao;
import com.zentaro.app.db.types.ContactType;
import com.zentaro.app.db.types.GenderType;
import com.fendalix.base.db.LojaModel;
import com.fendalix.base.inject.annotations.LojaDataSaver;
import com.fendalix.base.inject.annotations.LojaForeignId;
import com.fendalix.base.utils.image.LojaImageLoader;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true, exclude = {"phone", "nickName", "realName", "city", "cityId", "accessToken",
        "picture", "address", "genderType", "school", "grade", "gradeId", "inviteCode", "active"})
@LojaDataSaver(cls = UserDao.class)
public class User extends LojaModel {
    public interface Column {
        /**
         * Equals the field name active, which is the default ORMLite column name, so queries can
         * filter by it.
         */
        String ACTIVE = "active";
    }

    @DatabaseField
    String phone;
    @DatabaseField
    @Deprecated
    String nickName;
    @DatabaseField
    String realName;
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    @LojaDataSaver(shouldSave = false)
    private City city;
    // This is not an ORMLite column, and it is linked to the city field through the foreignName
    // attribute.
    @LojaForeignId(dao = CityDao.class, foreignName = "city")
    long cityId;
    @DatabaseField
    String accessToken;
    @DatabaseField
    String picture;
    @DatabaseField
    String address;
    @DatabaseField
    GenderType genderType;
    @DatabaseField
    String school;
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    @LojaDataSaver(shouldSave = false)
    private Grade grade;
    @LojaForeignId(dao = GradeDao.class, foreignName = "grade")
    long gradeId;
    @DatabaseField
    String inviteCode;
    @DatabaseField
    private boolean active;

    @Override
    public String toString() {
        // Reads city and grade through their getters, so a user with a null city prints the
        // location default instead of null.
        return "User(super=" + super.toString() + ", phone=" + getPhone() + ", nickName=" + getNickName()
                + ", realName=" + getRealName() + ", cityId=" + getCityId() + ", accessToken=" + getAccessToken()
                + ", picture=" + getPicture() + ", address=" + getAddress() + ", genderType=" + getGenderType()
                + ", school=" + getSchool() + ", gradeId=" + getGradeId() + ", inviteCode=" + getInviteCode()
                + ", city=" + getCity() + ", grade=" + getGrade() + ", active=" + isActive() + ")";
    }

    // Only the record whose id is exactly 1 counts as the guest account.
    public boolean isGuest() {
        return this.getId() == 1;
    }

    @NonNull
    public Contact getContact() {
        // The contact type is always STUDENT, with the id taken from getIdString and the display
        // name from realName.
        return new Contact(getIdString(), getRealName(), getPicture(), ContactType.STUDENT);
    }

    @NonNull
    public City getCity() {
        return city == null ? City.getLocationDefault() : city;
    }

    @NonNull
    public GenderType getGenderType() {
        return genderType == null ? GenderType.UNSET : genderType;
    }

    public LojaImageLoader.Type getDefaultImageType() {
        // Reads the raw field rather than getGenderType, so any value other than FEMALE, null
        // included, selects the male portrait.
        return genderType == GenderType.FEMALE ? LojaImageLoader.Type.PORTRAIT_STUDENT_FEMALE : LojaImageLoader.Type.PORTRAIT_STUDENT_MALE;
    }
}
