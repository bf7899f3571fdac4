/*
 * Reads stored LojaLog records through the injected DAO, either all of them or one page filtered
 * by log type.
 */
package com.zentaro.app.helpers;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.zentaro.app.db.daos.LojaLogDao;
import com.zentaro.app.db.models.LojaLog;
import com.zentaro.app.db.types.LojaLogType;
import com.fendalix.base.db.LojaHelper;

import java.util.List;

@Singleton
public class DebugHelper extends LojaHelper {

    @Inject
    LojaLogDao lojaLogDao;

    public List<LojaLog> getRestLogs() {
        // Returns every record, regardless of type.
        return lojaLogDao.queryForAll();
    }

    public List<LojaLog> getLojaLogs(LojaLogType lojaLogType, int pageNum, int pageSize) {
        return lojaLogDao.getLogs(lojaLogType, pageNum, pageSize);
    }
}
