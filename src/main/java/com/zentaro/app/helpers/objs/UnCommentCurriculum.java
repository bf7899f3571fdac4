/*
 * Pairs a curriculum with a contact as a Lombok data model. Neither field takes part in equality:
 * equals checks identity, then checks the type through instanceof and canEqual, then hands over to
 * the base model. hashCode adds a constant to the base hash so it stays consistent with equals.
 */
package com.zentaro.app.helpers.objs;

import com.zentaro.app.db.models.Contact;
import com.fendalix.base.db.LojaModel;

import lombok.Data;
import lombok.ToString;

@Data
@ToString(callSuper = true)
public class UnCommentCurriculum extends LojaModel {
    Contact contact;
    Curriculum curriculum;

    @Override
    public boolean canEqual(Object other) {
        return other instanceof UnCommentCurriculum;
    }

    // Equality is decided by the base model only
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UnCommentCurriculum)) {
            return false;
        }
        UnCommentCurriculum other = (UnCommentCurriculum) o;
        return other.canEqual(this) && super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode() + 59;
    }
}
