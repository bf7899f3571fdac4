/*
 * Keeps one configuration row per user, with the user reference indexed and part of a unique
 * combination. Unlike the other models here, that reference takes part in equals and hashCode.
 */
package com.zentaro.app.db.models;

import com.j256.ormlite.field.DatabaseField;
import com.zentaro.app.db.daos.UserConfigDao;
import com.fendalix.base.db.LojaModel;
import com.fendalix.base.inject.annotations.LojaDataSaver;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@LojaDataSaver(cls = UserConfigDao.class)
public class UserConfig extends LojaModel {
    @DatabaseField(index = true, uniqueCombo = true, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    @LojaDataSaver(shouldSave = false)
    User user;
}
