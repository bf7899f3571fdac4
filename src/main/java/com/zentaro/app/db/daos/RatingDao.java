/*
 * Injectable singleton DAO for Rating rows that adds nothing to the inherited LojaDao operations.
 */
package com.zentaro.app.db.daos;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.zentaro.app.db.models.Rating;
import com.fendalix.base.db.DatabaseHelper;
import com.fendalix.base.db.LojaDao;

@Singleton
public class RatingDao extends LojaDao<Rating> {
    @Inject
    public RatingDao(DatabaseHelper helper) {
        super(helper);
    }
}
