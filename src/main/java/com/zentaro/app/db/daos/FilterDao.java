/*
 * Singleton DAO for Filter rows; getAreaFilter reads the row stored under the fixed id 2.
 */
package com.zentaro.app.db.daos;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.zentaro.app.db.models.Filter;
import com.fendalix.base.db.DatabaseHelper;
import com.fendalix.base.db.LojaDao;

@Singleton
public class FilterDao extends LojaDao<Filter> {
    @Inject
    public FilterDao(DatabaseHelper helper) {
        super(helper);
    }


    public Filter getAreaFilter() {
        return queryForId(2l);
    }
}
