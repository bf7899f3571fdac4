/*
 * Describes one student case as text fields: name, school, subject, improvement, grade and share.
 * Getters, setters and toString come from Lombok, while equality and hashing defer to the base
 * model, so none of the text fields take part in equality.
 */
package com.zentaro.app.helpers.objs;

import com.fendalix.base.db.LojaModel;

import lombok.Data;
import lombok.ToString;

@Data
@ToString(callSuper = true)
public class StudentCase extends LojaModel {
    String name;
    String school;
    String subject;
    String improve;
    String grade;
    String share;

    @Override
    public boolean canEqual(Object other) {
        return other instanceof StudentCase;
    }

    // Equality is decided by the base model only
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StudentCase)) {
            return false;
        }
        StudentCase other = (StudentCase) o;
        return other.canEqual(this) && super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode() + 59;
    }
}
