/*
 * Stores the filter carried by an AreaFilter response in the local filter table.
 */
package com.zentaro.app.helpers.savers;

import android.support.annotation.NonNull;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.zentaro.app.db.daos.FilterDao;
import com.zentaro.app.webservices.results.AreaFilter;
import com.fendalix.base.db.DataSaver;

import java.util.List;

/**
 * 筛选保存
 */

@Singleton
public class AreaFilterSaver extends DataSaver<AreaFilter> {

    @Inject
    FilterDao filterDao;

    @Override
    protected void onSave(@NonNull AreaFilter areaFilter, List parents) {
        // The row with id 2 is deleted before the save, so a saved filter that carries that id is
        // not removed afterwards.
        filterDao.deleteById(2L);
        filterDao.save(areaFilter.getFilter());
    }

}
