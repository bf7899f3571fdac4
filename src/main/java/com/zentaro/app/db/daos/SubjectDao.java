/*
 * Singleton, injected DAO for Subject rows whose only addition to the inherited LojaDao behaviour
 * is an unsaved placeholder subject.
 */
package com.zentaro.app.db.daos;

import android.support.annotation.NonNull;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.zentaro.app.db.models.Subject;
import com.fendalix.base.db.DatabaseHelper;
import com.fendalix.base.db.LojaDao;

@Singleton
public class SubjectDao extends LojaDao<Subject> {
    @Inject
    public SubjectDao(DatabaseHelper helper) {
        super(helper);
    }

    /**
     * Builds a fresh, unsaved Subject with id 0 on each call; Grade.getNoLimitDefault uses the
     * same id and name for its placeholder.
     */
    @NonNull
    public Subject getDefault() {
        Subject subject = new Subject();
        subject.setId(0L);
        subject.setName("不限");
        return subject;
    }
}
