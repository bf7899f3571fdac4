/*
 * Checks through a ConfigDao taken from the app's RoboGuice injector under Robolectric. A value of
 * each Type must read back after save, and saving an existing key must keep a single row.
 * Unparseable text must fall back to the caller's default. Every Setting must start at its default
 * and then read back a sample of its own Type.
 */
package com.zentaro.app.db;

import static org.junit.Assert.assertEquals;

import com.zentaro.app.db.daos.ConfigDao;
import com.fendalix.base.Setting;
import com.fendalix.base.utils.Type;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.EnumMap;
import java.util.Map;

import roboguice.RoboGuice;

@RunWith(RobolectricTestRunner.class)
public class ConfigDaoTest {

    @Test
    public void eachTypeAndSettingIsSavedAndReadBack() {
        ConfigDao configDao = RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(ConfigDao.class);
        Map<Type, Object> samples = new EnumMap<>(Type.class);
        samples.put(Type.BOOLEAN, true);
        samples.put(Type.INTEGER, 42);
        samples.put(Type.LONG, 1L << 40);
        samples.put(Type.FLOAT, 1.5f);
        samples.put(Type.DOUBLE, 30.25);
        samples.put(Type.BYTE, (byte) 7);
        samples.put(Type.SHORT, (short) 300);
        samples.put(Type.STRING, "http://127.0.0.1:18080");
        // EnumMap iterates in Type declaration order, and keys are built as "key" plus the Type
        // name, so the INTEGER entry lands under "keyINTEGER", which the overwrite check below
        // reuses.
        for (Map.Entry<Type, Object> sample : samples.entrySet()) {
            configDao.save(sample.getKey(), "key" + sample.getKey(), sample.getValue());
            // A null default means a missing or unreadable row fails the equality instead of
            // matching by chance.
            assertEquals(sample.getValue(), configDao.getValue("key" + sample.getKey(), null));
        }
        // Saving a key again replaces its value in the same row.
        configDao.save(Type.INTEGER, "keyINTEGER", 43);
        assertEquals(43, (int) configDao.getValue("keyINTEGER", 0));
        // Counting rows whose "key" column equals "keyINTEGER" proves the second save updated the
        // row rather than inserting another.
        assertEquals(1, configDao.queryForEq("key", "keyINTEGER").size());
        // Text that does not parse as its type, and absent keys, give the default.
        configDao.save(Type.INTEGER, "bad", "x");
        assertEquals(5, (int) configDao.getValue("bad", 5));

        for (Setting setting : Setting.values()) {
            // The default is read before anything is saved for the setting; swapping these steps
            // would compare against the sample instead.
            assertEquals(setting.getDefaultValue(), configDao.getValue(setting));
            // This relies on samples holding an entry for each Type a Setting uses; a missing Type
            // would pass null to save.
            Object value = samples.get(setting.getType());
            configDao.save(setting, value);
            // The setting's name is the failure message, so a failing case names its Setting.
            assertEquals(setting.name(), value, configDao.getValue(setting));
        }
    }
}
