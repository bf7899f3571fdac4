/*
 * Holds a teacher's profile for display: name, picture, pricing text, teaching figures, ads and
 * contacts. Lombok supplies the accessors and toString, and equality defers to the base model.
 * Three helpers turn fields into display values.
 */
package com.zentaro.app.helpers.objs;

import com.zentaro.app.db.models.Contact;
import com.zentaro.app.db.types.GenderType;
import com.fendalix.base.db.LojaModel;
import com.fendalix.base.utils.image.LojaImageLoader;

import java.util.Collection;

import lombok.Data;
import lombok.ToString;

@Data
@ToString(callSuper = true)
public class Teacher extends LojaModel {
    String picture;
    String name;
    boolean hasGroupLesson;
    String priceInfo;
    String subject;
    long teachHours;
    float score;
    String rank;
    int teachAge;
    int studentCount;

    int accumulateStudentCount;
    GenderType genderType;
    Collection<Ad> ads;

    int fansCount;
    int concernCount;
    Collection<Contact> contacts;

    @Override
    public boolean canEqual(Object other) {
        return other instanceof Teacher;
    }

    // Equality is decided by the base model only
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Teacher)) {
            return false;
        }
        Teacher other = (Teacher) o;
        return other.canEqual(this) && super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode() + 59;
    }

    public String getTeachAgeString() {
        // Wraps teachAge in fixed Chinese text; teachAge 5 yields 教龄5年.
        return "教龄" + teachAge + "年";
    }

    public String getStudentCountString() {
        // Works the same way for studentCount; 30 yields 学生30人.
        return "学生" + studentCount + "人";
    }

    public LojaImageLoader.Type getDefaultImageType() {
        // Any genderType other than FEMALE, null included, selects the male placeholder portrait.
        return genderType == GenderType.FEMALE ?
                LojaImageLoader.Type.PORTRAIT_TEACHER_FEMALE :
                LojaImageLoader.Type.PORTRAIT_TEACHER_MALE;
    }
}
