/*
 * Singleton DAO for UserConfig rows, built by injection from the DatabaseHelper; its query and
 * save behaviour comes from LojaUserDao.
 */
package com.zentaro.app.db.daos;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.zentaro.app.db.models.UserConfig;
import com.fendalix.base.db.DatabaseHelper;
import com.fendalix.base.db.LojaUserDao;

@Singleton
public class UserConfigDao extends LojaUserDao<UserConfig>{
    @Inject
    public UserConfigDao(DatabaseHelper helper) {
        super(helper);
    }
}
