/*
 * Replaces the locally cached reference data (cities, phrases, subjects, filters, ratings and
 * order-cancel reasons) with the contents of a FixedData response, then records that fixed data is
 * present. Each table is cleared before its new rows are saved. The notify URL is handed to the
 * injected OrderNotifyUrlSaver, and the config flag is written last.
 */
package com.zentaro.app.helpers.savers;

import android.support.annotation.NonNull;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.zentaro.app.db.daos.CancelOrderReasonDao;
import com.zentaro.app.db.daos.CityDao;
import com.zentaro.app.db.daos.ConfigDao;
import com.zentaro.app.db.daos.FilterDao;
import com.zentaro.app.db.daos.PhraseDao;
import com.zentaro.app.db.daos.RatingDao;
import com.zentaro.app.db.daos.SubjectDao;
import com.zentaro.app.webservices.results.FixedData;
import com.fendalix.base.Setting;
import com.fendalix.base.db.DataSaver;

import java.util.List;

/**
 * 静态数据保存
 */

@Singleton
public class FixedDataSaver extends DataSaver<FixedData> {

    @Inject
    ConfigDao configDao;
    @Inject
    CityDao cityDao;
    @Inject
    PhraseDao phraseDao;
    @Inject
    SubjectDao subjectDao;
    @Inject
    FilterDao filterDao;
    @Inject
    RatingDao ratingDao;
    @Inject
    CancelOrderReasonDao cancelOrderReasonDao;
    @Inject
    OrderNotifyUrlSaver orderNotifyUrlSaver;

    @Override
    protected void onSave(@NonNull FixedData fixedData, List parents) {
        // Clearing before saving means rows dropped from the server's list do not linger. The
        // filterDao.deleteAll call below also removes the filter that AreaFilterSaver stores.
        cityDao.deleteAll();
        cityDao.save(fixedData.getCities());
        phraseDao.deleteAll();
        phraseDao.save(fixedData.getPhrases());
        subjectDao.deleteAll();
        subjectDao.save(fixedData.getSubjects());
        filterDao.deleteAll();
        filterDao.save(fixedData.getFilters());
        ratingDao.deleteAll();
        ratingDao.save(fixedData.getRatings());
        cancelOrderReasonDao.deleteAll();
        cancelOrderReasonDao.save(fixedData.getReasons());
        orderNotifyUrlSaver.save(fixedData.getOrderNotifyUrl());
        // Written only after every table and the URL are saved, so if an earlier step throws, the
        // flag keeps its previous value.
        configDao.save(Setting.IS_NO_FIXED_DATA, false);
    }

}
