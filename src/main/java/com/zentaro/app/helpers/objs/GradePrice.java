/*
 * Pairs a Grade with a price and a selection flag; equality comes only from the superclass.
 */
package com.zentaro.app.helpers.objs;

import com.zentaro.app.db.models.Grade;
import com.fendalix.base.db.LojaModel;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data@EqualsAndHashCode(callSuper = true, of = {})
@ToString(callSuper = true)
public class GradePrice extends LojaModel {
    Grade grade;
    long price;
    // Starts false.
    private boolean selected = false;
}
