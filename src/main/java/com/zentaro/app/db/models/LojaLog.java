/*
 * Stored log entry that pairs a LojaLogType with a message, where message is marked uniqueCombo;
 * equality ignores both fields.
 */
package com.zentaro.app.db.models;

import com.j256.ormlite.field.DatabaseField;
import com.zentaro.app.db.daos.LojaLogDao;
import com.zentaro.app.db.types.LojaLogType;
import com.fendalix.base.db.LojaModel;
import com.fendalix.base.inject.annotations.LojaDataSaver;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@LojaDataSaver(cls = LojaLogDao.class)
@NoArgsConstructor
@Data
@EqualsAndHashCode(callSuper = true, exclude = {"message", "type"})
@ToString(callSuper = true)
public class LojaLog extends LojaModel {
    @DatabaseField(uniqueCombo = true)
    String message;

    @DatabaseField
    LojaLogType type;

    public LojaLog(LojaLogType type, String message) {
        this.type = type;
        this.message = message;
    }

    // Joins type and message with one space; a null type prints as "null", for example "null
    // text".
    public String getInfo() {
        return type + " " + message;
    }

    public interface Column {
        String LOJA_LOG_TYPE = "type";
    }
}
