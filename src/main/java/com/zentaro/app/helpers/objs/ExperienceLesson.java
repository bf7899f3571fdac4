/*
 * Stored model for a lesson of some hours at a unit price, linked to a TeacherDetail, and able to
 * compute its total price.
 */
package com.zentaro.app.helpers.objs;

import com.j256.ormlite.field.DatabaseField;
import com.fendalix.base.db.LojaModel;
import com.fendalix.base.inject.annotations.LojaDataSaver;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Equality and hash come only from the LojaModel superclass, not from this class's own fields.
 */
@Data@EqualsAndHashCode(callSuper = true, of = {})
@ToString(callSuper = true)
public class ExperienceLesson extends LojaModel {

    @DatabaseField
    long unitPrice;
    @DatabaseField
    int hours;

    @DatabaseField(foreign = true)
    @LojaDataSaver(shouldSave = false)
    private TeacherDetail teacherDetail;

    // Hours widen to long before multiplying; for example, 3 hours at 150 gives 450.
    public long getTotalPrice(){
        return hours*unitPrice;
    }
}
