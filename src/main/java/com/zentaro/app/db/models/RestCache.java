/*
 * Caches REST response metadata for each request key, and only the request field and the inherited
 * state count toward equality and hashing.
 */
package com.zentaro.app.db.models;

import com.j256.ormlite.field.DatabaseField;
import com.zentaro.app.db.daos.RestCacheDao;
import com.fendalix.base.db.LojaModel;
import com.fendalix.base.inject.annotations.LojaDataSaver;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true, exclude = {"lastModified", "cacheControl", "eTag"})
@ToString(callSuper = true)
@NoArgsConstructor
@LojaDataSaver(cls = RestCacheDao.class)
public class RestCache extends LojaModel {
    public interface Column {
        /**
         * Matches the field name request, which ORMLite uses as the column name by default, so
         * queries can filter on it through this constant.
         */
        String REQUEST = "request";
    }

    @DatabaseField(uniqueCombo = true)
    String request;
    @DatabaseField
    String eTag;
    @DatabaseField
    String lastModified;
    @DatabaseField
    String cacheControl;

    // The parameters run request, lastModified, eTag, cacheControl, which differs from the field
    // order, so callers must pass lastModified before eTag.
    public RestCache(String request, String lastModified, String eTag, String cacheControl) {
        super();
        this.lastModified = lastModified;
        this.request = request;
        this.eTag = eTag;
        this.cacheControl = cacheControl;
    }
}
