/*
 * Stores settings as key/value rows in the Config table and reads them back as typed values. Each
 * value is written as its String.valueOf text together with a Type, and getValue parses the text
 * back according to that stored Type. The Setting overloads only supply the key, type and default
 * taken from a Setting.
 */
package com.zentaro.app.db.daos;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.zentaro.app.db.models.Config;
import com.fendalix.base.Setting;
import com.fendalix.base.db.DatabaseHelper;
import com.fendalix.base.db.LojaDao;
import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.utils.Type;
import com.fendalix.base.utils.log.L;

/**
 * @description 配置表操作
 */
@Singleton
public class ConfigDao extends LojaDao<Config> {

    @Inject
    public ConfigDao(DatabaseHelper helper) {
        super(helper);
    }

    public void save(Setting setting, Object value) {
        save(setting.getType(), setting.getKey(), value);
    }

    public void save(Type type, String key, Object value) {
        // A null value is stored as the text "null", because String.valueOf turns a null object
        // into that string.
        Config config = new Config(type, key, String.valueOf(value));
        save(config);
    }

    public <T> T getValue(Setting setting) {
        return getValue(setting.getKey(), (T) setting.getDefaultValue());
    }

    public <T> T getValue(Setting setting, T defaultValue) {
        return getValue(setting.getKey(), defaultValue);
    }

    /**
     * Returns defaultValue when no row has the key, when the stored text is empty, or when parsing
     * throws NumberFormatException, which is logged. For example, a row of type INTEGER with text
     * "42" yields Integer 42, while "4x" falls back to the default. The cast is unchecked, so
     * asking for a type other than the stored Type fails with ClassCastException where the caller
     * uses the result.
     */
    public <T> T getValue(String key, T defaultValue) {
        try {
            Config config = queryForUniqueEq("key", key);
            if (config != null) {
                T value = defaultValue;
                String sValue = config.getValue();
                if (!CheckUtils.isEmpty(sValue)) {
                    switch (config.getType()) {
                        case BOOLEAN:
                            value = (T) Boolean.valueOf(sValue);
                            break;
                        case INTEGER:
                            value = (T) Integer.valueOf(sValue);
                            break;
                        case LONG:
                            value = (T) Long.valueOf(sValue);
                            break;
                        case FLOAT:
                            value = (T) Float.valueOf(sValue);
                            break;
                        case DOUBLE:
                            value = (T) Double.valueOf(sValue);
                            break;
                        case BYTE:
                            value = (T) Byte.valueOf(sValue);
                            break;
                        case SHORT:
                            value = (T) Short.valueOf(sValue);
                            break;
                        case STRING:
                            value = (T) sValue;
                            break;
                    }
                    return value;
                }
            }
        } catch (NumberFormatException nfe) {
            L.se(nfe);
        }
        return defaultValue;
    }
}
