/*
 * Stored cancel-order reason whose only persisted field is name, while selected is an in-memory
 * flag; equality ignores both, so two reasons compare by the inherited LojaModel fields alone.
 */
package com.zentaro.app.db.models;

import com.j256.ormlite.field.DatabaseField;
import com.zentaro.app.db.daos.CancelOrderReasonDao;
import com.fendalix.base.db.LojaModel;
import com.fendalix.base.inject.annotations.LojaDataSaver;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@LojaDataSaver(cls = CancelOrderReasonDao.class)
@Data
@EqualsAndHashCode(callSuper = true, exclude = {"name", "selected"})
@ToString(callSuper = true)
public class CancelOrderReason extends LojaModel {
    @DatabaseField
    String name;
    private boolean selected = false;
}
