/*
 * Stores a subject with a saved name and an unsaved selected flag. Equality uses only the
 * inherited state, so two subjects with different names can still be equal.
 */
package com.zentaro.app.db.models;

import com.j256.ormlite.field.DatabaseField;
import com.zentaro.app.db.daos.SubjectDao;
import com.fendalix.base.db.LojaModel;
import com.fendalix.base.inject.annotations.LojaDataSaver;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@EqualsAndHashCode(callSuper = true, exclude = {"name", "selected"})
@NoArgsConstructor
@LojaDataSaver(cls = SubjectDao.class)
public class Subject extends LojaModel {
    @Override
    public String toString() {
        return "Subject(super=" + super.toString() + ", name=" + this.getName() + ", selected=" + this.isSelected() + ")";
    }

    @DatabaseField
    String name;
    // This is not a database column, so it is false on every object ORMLite builds through the
    // no-argument constructor.
    private boolean selected;

    public Subject(String name) {
        super();
        this.name = name;
    }
}
