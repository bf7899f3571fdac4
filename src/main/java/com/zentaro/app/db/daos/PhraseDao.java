/*
 * Singleton DAO for Phrase rows; getDefault builds a new unsaved Phrase with id 0 and the name 不限
 * on each call.
 */
package com.zentaro.app.db.daos;

import android.support.annotation.NonNull;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.zentaro.app.db.models.Phrase;
import com.fendalix.base.db.DatabaseHelper;
import com.fendalix.base.db.LojaDao;

@Singleton
public class PhraseDao extends LojaDao<Phrase> {
    @Inject
    public PhraseDao(DatabaseHelper helper) {
        super(helper);
    }

    @NonNull
    public Phrase getDefault() {
        Phrase phrase = new Phrase();
        phrase.setId(0l);
        phrase.setName("不限");
        return phrase;
    }
}
