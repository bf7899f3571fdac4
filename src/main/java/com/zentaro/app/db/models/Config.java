package com.zentaro.app.db.models;

import com.j256.ormlite.field.DatabaseField;
import com.zentaro.app.db.daos.ConfigDao;
import com.fendalix.base.db.LojaModel;
import com.fendalix.base.inject.annotations.LojaDataSaver;
import com.fendalix.base.utils.Type;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * One setting: its key, the type its text value is parsed back to, and the text. key is the
 * only uniqueCombo field, so saving a key again updates its row.
 */
@Data
@EqualsAndHashCode(callSuper = true, of = {})
@ToString(callSuper = true)
@NoArgsConstructor
@LojaDataSaver(cls = ConfigDao.class)
public class Config extends LojaModel {
    @DatabaseField
    Type type;

    @DatabaseField(uniqueCombo = true)
    String key;

    @DatabaseField
    String value;

    public Config(Type type, String key, String value) {
        this.type = type;
        this.key = key;
        this.value = value;
    }
}
