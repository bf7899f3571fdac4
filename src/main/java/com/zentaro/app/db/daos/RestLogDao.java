/*
 * Data-access object for RestLog rows, bound as a single Guice-injected instance that passes its
 * DatabaseHelper to the LojaDao base.
 */
package com.zentaro.app.db.daos;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.zentaro.app.db.models.RestLog;
import com.fendalix.base.db.DatabaseHelper;
import com.fendalix.base.db.LojaDao;

@Singleton
public class RestLogDao extends LojaDao<RestLog> {

  @Inject
  public RestLogDao(DatabaseHelper databaseHelper) {
    super(databaseHelper);
  }

}
