/*
 * Stored city with a name column and an in-memory selected flag, plus factories for two unsaved
 * placeholder cities; equality ignores name and selected.
 */
package com.zentaro.app.db.models;

import com.j256.ormlite.field.DatabaseField;
import com.zentaro.app.db.daos.CityDao;
import com.fendalix.base.db.LojaModel;
import com.fendalix.base.inject.annotations.LojaDataSaver;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@LojaDataSaver(cls = CityDao.class)
@Data
@EqualsAndHashCode(callSuper = true, exclude = {"name", "selected"})
@ToString(callSuper = true)
public class City extends LojaModel {
    @DatabaseField
    String name;

    private boolean selected = false;

    // Fresh unsaved city with id 330100, which UserDao.getGuestUser gives to a new guest.
    public static City getLocationDefault() {
        City city = new City();
        city.setName("杭州");
        city.setId(330100L);
        return city;
    }

    // Id 0 placeholder, the same id used by the no-limit Grade and Subject defaults.
    public static City getNoLimitDefault() {
        City city = new City();
        city.setName("全国");
        city.setId(0L);
        return city;
    }

    // Column names that match the field names, for use in queries.
    public interface Column {
        String NAME = "name";
    }
}
