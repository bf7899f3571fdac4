/*
 * Pairs a text content with a float score as a Lombok data model. canEqual, equals and hashCode
 * are overridden so that only the base model decides equality, and the type check in canEqual
 * keeps equals symmetric.
 */
package com.zentaro.app.helpers.objs;

import com.fendalix.base.db.LojaModel;

import lombok.Data;
import lombok.ToString;

@Data
@ToString(callSuper = true)
public class ScoreItem extends LojaModel {
    String content;
    float score;

    @Override
    public boolean canEqual(Object other) {
        return other instanceof ScoreItem;
    }

    // Equality is decided by the base model only
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ScoreItem)) {
            return false;
        }
        ScoreItem other = (ScoreItem) o;
        return other.canEqual(this) && super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode() + 59;
    }
}
