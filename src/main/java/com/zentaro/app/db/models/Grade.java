/*
 * Stored grade with a name, a subName and a link to the Phrase whose grades collection includes
 * it; selected exists in memory only. Equality skips all four of these, leaving only the inherited
 * LojaModel fields to compare.
 */
package com.zentaro.app.db.models;

import android.support.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.zentaro.app.db.daos.GradeDao;
import com.fendalix.base.db.LojaModel;
import com.fendalix.base.inject.annotations.LojaDataSaver;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@LojaDataSaver(cls = GradeDao.class)
@Data
@EqualsAndHashCode(callSuper = true, exclude = {"name", "subName", "phrase", "selected"})
@NoArgsConstructor
@ToString(callSuper = true, exclude = "phrase")
public class Grade extends LojaModel {
    @DatabaseField
    String name;

    @DatabaseField
    String subName;

    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    @LojaDataSaver(shouldSave = false)
    private Phrase phrase;

    private boolean selected;

    public Grade(String name) {
        this.name = name;
    }

    // Unsaved placeholder with id 0, carrying the same name that SubjectDao.getDefault uses.
    @NonNull
    public static Grade getNoLimitDefault() {
        Grade grade = new Grade();
        grade.setId(0L);
        grade.setName("不限");
        return grade;
    }
}
