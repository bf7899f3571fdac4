/*
 * Singleton DAO for LojaLog rows: it stores log entries while announcing them as events, and reads
 * them back newest first in pages, optionally filtered by type.
 */
package com.zentaro.app.db.daos;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.j256.ormlite.stmt.QueryBuilder;
import com.zentaro.app.db.models.LojaLog;
import com.zentaro.app.db.types.LojaLogType;
import com.zentaro.app.events.LojaLogEvent;
import com.fendalix.base.db.DatabaseHelper;
import com.fendalix.base.db.LojaDao;
import com.fendalix.base.utils.log.L;

import java.sql.SQLException;
import java.util.List;

@Singleton
public class LojaLogDao extends LojaDao<LojaLog> {
    @Inject
    public LojaLogDao(DatabaseHelper helper) {
        super(helper);
    }

    /**
     * Listeners receive LojaLogEvent before the entry is saved.
     */
    public void saveAndFire(LojaLog lojaLog) {
        app.fire(new LojaLogEvent(lojaLog));
        save(lojaLog);
    }

    /**
     * Uses offset count times page, so with count 20, page 0 gives rows 1 to 20 and page 2 gives
     * rows 41 to 60. ALL applies no filter, while REST, ERROR and INFO filter by type. Returns
     * null for any other type or after a logged SQLException.
     */
    public List<LojaLog> getLogs(LojaLogType logType, int page, int count) {
        try {
            QueryBuilder<LojaLog, Long> builder = queryBuilder()
                    .orderBy("createTime",false)
                    .limit((long) count)
                    .offset((long) (count * page));
            switch (logType) {
                case ALL:
                    return builder.query();
                case REST:
                case ERROR:
                case INFO:
                    return builder.where().eq("type", logType).query();
            }
        } catch (SQLException e) {
            L.se(e);
        }
        return null;
    }
}
