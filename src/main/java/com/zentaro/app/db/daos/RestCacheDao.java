/*
 * Keeps the ETag, Last-Modified and Cache-Control values of responses, keyed by request string.
 * When a request's text contains /account/, the current user's id is appended to form the key, so
 * each user has a separate entry. getETag, getLastModify and setShouldSaveData all use that key.
 */
package com.zentaro.app.db.daos;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.zentaro.app.db.models.RestCache;
import com.fendalix.base.db.DatabaseHelper;
import com.fendalix.base.db.LojaDao;
import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.utils.log.L;
import com.squareup.okhttp.internal.http.HttpDate;

import java.util.Date;

@Singleton
public class RestCacheDao extends LojaDao<RestCache> {
    @Inject UserDao userDao;
    @Inject
    public RestCacheDao(DatabaseHelper helper) {
        super(helper);
    }

    /**
     * For example, "/account/info" with user id 7 becomes "/account/infouserId=7"; other requests
     * are returned unchanged.
     */
    private String getAccountRequest(String request) {
        if (request.contains("/account/")) {
            request += "userId=" + userDao.getUser().getId();
        }
        return request;
    }

    public String getETag(String request) {
        RestCache restCache = queryForUniqueEq("request", getAccountRequest(request));
        return restCache != null ? restCache.getETag() : null;
    }

    public String getLastModify(String request) {
        RestCache restCache = queryForUniqueEq("request", getAccountRequest(request));
        return restCache != null ? restCache.getLastModified() : null;
    }

    /**
     * Does nothing for an empty request. Last-Modified is parsed as an HTTP date and stored as
     * epoch milliseconds in text, or as an empty string when it cannot be parsed, so getLastModify
     * returns milliseconds. Any exception is logged and swallowed.
     */
    public void setShouldSaveData(String request, String lastModified, String eTag, String cacheControl) {
        try {
            if (!CheckUtils.isEmpty(request)) {
                if (CheckUtils.notEmpty(lastModified)) {
                    Date date = HttpDate.parse(lastModified);
                    if (date != null) {
                        lastModified = "" + date.getTime();
                    } else {
                        lastModified = "";
                    }
                }
                request = getAccountRequest(request);
                save(new RestCache(request, lastModified, eTag, cacheControl));
            }
        } catch (Exception e) {
            L.se(e);
        }
    }

    public RestCache getRestCache(String request) {
        return queryForUniqueEq("request", request);
    }
}
