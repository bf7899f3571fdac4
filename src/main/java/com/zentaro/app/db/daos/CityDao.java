/*
 * Singleton DAO for City rows that adds a lookup of one city by a loosely matched name.
 */
package com.zentaro.app.db.daos;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.zentaro.app.db.models.City;
import com.fendalix.base.db.DatabaseHelper;
import com.fendalix.base.db.LojaDao;
import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.utils.StringUtils;
import com.fendalix.base.utils.log.L;

import java.sql.SQLException;
import java.util.List;

@Singleton
public class CityDao extends LojaDao<City> {
    @Inject
    public CityDao(DatabaseHelper helper) {
        super(helper);
    }

    /**
     * Simplifies the name, matches it as a substring with LIKE %name%, and returns the first row
     * found. With no match, or after a SQLException that is only logged, it returns null.
     */
    public City getCityByName(String name) {
        City city = null;
        try {
            List<City> cities = queryBuilder()
                    .limit(1l)
                    .where()
                    .like("name", "%" + StringUtils.getSimplifyCityName(name) + "%")
                    .query();

            if (CheckUtils.notEmpty(cities)) {
                city = cities.iterator().next();
            }
        } catch (SQLException e) {
            L.se(e);
        }
        return city;
    }
}
