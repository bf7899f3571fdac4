/*
 * Holds one text tag as a Lombok data model. canEqual, equals and hashCode hand equality to the
 * base model, so two tags are not equal just because their content matches.
 */
package com.zentaro.app.helpers.objs;

import com.fendalix.base.db.LojaModel;

import lombok.Data;
import lombok.ToString;

@Data
@ToString(callSuper = true)
public class TeacherTag extends LojaModel {
    String content;

    @Override
    public boolean canEqual(Object other) {
        return other instanceof TeacherTag;
    }

    // Equality is decided by the base model only
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TeacherTag)) {
            return false;
        }
        TeacherTag other = (TeacherTag) o;
        return other.canEqual(this) && super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode() + 59;
    }
}
