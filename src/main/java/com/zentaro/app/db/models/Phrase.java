/*
 * Stored phrase with a name and an eagerly loaded collection of the Grades whose phrase field
 * points to it; selected is not a stored field. Equality ignores name, grades and selected.
 */
package com.zentaro.app.db.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.zentaro.app.db.daos.PhraseDao;
import com.fendalix.base.db.LojaModel;
import com.fendalix.base.inject.annotations.LojaDataSaver;

import java.util.Collection;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@LojaDataSaver(cls = PhraseDao.class)
@Data
@EqualsAndHashCode(callSuper = true, exclude = {"name", "grades", "selected"})
@NoArgsConstructor
@ToString(callSuper = true)
public class Phrase extends LojaModel {
    @DatabaseField
    String name;

    @ForeignCollectionField(eager = true)
    Collection<Grade> grades;
    boolean selected;

    // Keeps the given collection as it is and does not set each grade's phrase link.
    public Phrase(String name, Collection<Grade> grades) {
        this.name = name;
        this.grades = grades;
    }
}
