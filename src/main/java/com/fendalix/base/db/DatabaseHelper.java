/*
 * Singleton ORMLite open helper that opens the app's SQLite file with a table config from a raw
 * resource. It creates one table per class listed in DatabaseConfigUtil.MODELS. On any version
 * change it drops and recreates those same tables, so stored rows are discarded on upgrade.
 */
package com.fendalix.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.zentaro.app.R;
import com.zentaro.app.db.DatabaseConfigUtil;
import com.fendalix.base.utils.log.L;

import java.sql.SQLException;

@Singleton
public class DatabaseHelper  extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME =   "kuailelaoshi.student" + ".db";

    /**
     * Raising this number triggers onUpgrade, which empties every model table.
     */
    private static final int DATABASE_VERSION = 2;

    @Inject
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION, R.raw.ormlite_config);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> model : DatabaseConfigUtil.MODELS) {
                TableUtils.createTable(connectionSource, model);
            }
        } catch (SQLException e) {
            L.se(e, "Unable to create database");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            for (Class<?> model : DatabaseConfigUtil.MODELS) {
                // The true argument tells ORMLite to ignore errors, such as a table that does not
                // exist yet, so one missing table does not abort the drop loop.
                TableUtils.dropTable(connectionSource, model, true);
            }
            onCreate(database, connectionSource);
        } catch (Exception e) {
            L.se(e, "Unable to upgrade database from version " + oldVersion + " to new "
                    + newVersion);
        }
    }
}
