/*
 * Holds a one-to-one lesson offer with its prices per grade and its range of hours, and works out
 * prices from them. getDefaultGrade finds and caches the default grade. getDefaultUnitPrice looks
 * up that grade's price through getUnitPrice, and getTotalPrice multiplies the price by
 * defaultHours. Long.MIN_VALUE means no price was found, and callers must check for it before
 * using a result.
 */
package com.zentaro.app.helpers.objs;

import com.zentaro.app.db.models.Grade;
import com.fendalix.base.db.LojaModel;
import com.fendalix.base.utils.CheckUtils;

import java.util.Collection;

import lombok.Data;
import lombok.ToString;

@Data
@ToString(callSuper = true)
public class OneToOneLesson extends LojaModel {
    String title;
    Collection<GradePrice> gradePrices;
    long defaultGradeId;
    Grade defaultGrade;
    int minHours;
    int maxHours;
    int defaultHours;

    @Override
    public boolean canEqual(Object other) {
        return other instanceof OneToOneLesson;
    }

    // Equality is decided by the base model only
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OneToOneLesson)) {
            return false;
        }
        OneToOneLesson other = (OneToOneLesson) o;
        return other.canEqual(this) && super.equals(o);
    }

    @Override
    public int hashCode() {
        // Adding 59 to the base hash keeps equal objects' hashes equal, since equals also defers
        // to the base model.
        return super.hashCode() + 59;
    }

    public long getUnitPrice(Grade grade) {
        if (CheckUtils.notEmpty(gradePrices)) {
            for (GradePrice gradePrice : gradePrices) {
                // Grade.equals decides the match; if several entries share a grade, the first one
                // wins.
                if (gradePrice.getGrade().equals(grade)) {
                    return gradePrice.getPrice();
                }
            }
        }
        return Long.MIN_VALUE;
    }

    public long getDefaultUnitPrice() {
        return getUnitPrice(getDefaultGrade());
    }

    public long getTotalPrice() {
        long unitPrice = getDefaultUnitPrice();
        if (unitPrice == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        // Example: a unit price of 200 with defaultHours 3 gives 600.
        return unitPrice * defaultHours;
    }

    public Grade getDefaultGrade() {
        if (defaultGrade != null) {
            return defaultGrade;
        }

        if (CheckUtils.notEmpty(gradePrices)) {
            // Falls back to the first entry's grade when no entry's id equals defaultGradeId. The
            // result is cached in defaultGrade, so once it is set, later changes to defaultGradeId
            // or gradePrices are not reflected.
            defaultGrade = gradePrices.iterator().next().getGrade();

            for (GradePrice gradePrice : gradePrices) {
                if (gradePrice.getGrade().getId() == defaultGradeId) {
                    defaultGrade = gradePrice.getGrade();
                    break;
                }
            }
        }

        return defaultGrade;
    }
}
