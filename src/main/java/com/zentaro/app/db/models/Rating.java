/*
 * Stores a rating in which only name is an ORMLite column, while score is an unsaved field that
 * defaults to 5. Equality ignores both fields and uses only the inherited state.
 */
package com.zentaro.app.db.models;

import com.j256.ormlite.field.DatabaseField;
import com.zentaro.app.db.daos.RatingDao;
import com.fendalix.base.db.LojaModel;
import com.fendalix.base.inject.annotations.LojaDataSaver;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true, exclude = {"name", "score"})
@ToString(callSuper = true)
@LojaDataSaver(cls = RatingDao.class)
public class Rating extends LojaModel {
    @DatabaseField
    String name;
    private int score = 5;
}
