/*
 * Injectable singleton DAO for CancelOrderReason rows, built on the DatabaseHelper; it adds
 * nothing to the inherited LojaDao operations.
 */
package com.zentaro.app.db.daos;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.zentaro.app.db.models.CancelOrderReason;
import com.fendalix.base.db.DatabaseHelper;
import com.fendalix.base.db.LojaDao;

@Singleton
public class CancelOrderReasonDao extends LojaDao<CancelOrderReason> {
    @Inject
    public CancelOrderReasonDao(DatabaseHelper helper) {
        super(helper);
    }
}
