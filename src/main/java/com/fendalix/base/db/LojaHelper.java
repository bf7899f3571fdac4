/*
 * Exposes the injected App, UserDao, ConfigDao and TestHelper, and reads current-user facts (the
 * user, its id as number or string, non-guest status) from UserDao.getUser() afresh on every call.
 */
package com.fendalix.base.db;

import android.support.annotation.NonNull;

import com.google.inject.Inject;
import com.zentaro.app.db.daos.ConfigDao;
import com.zentaro.app.db.daos.UserDao;
import com.zentaro.app.db.models.User;
import com.zentaro.app.helpers.TestHelper;
import com.fendalix.base.App;

public class LojaHelper {

    public String TAG = LojaHelper.class.getSimpleName();

    @Inject
    protected App app;
    @Inject
    protected UserDao userDao;
    @Inject
    protected ConfigDao configDao;
    @Inject
    protected TestHelper testHelper;

    public LojaHelper() {
        // Replaces the initializer's value with the runtime subclass name, so a subclass logs
        // under its own name.
        this.TAG = getClass().getSimpleName();
    }

    @NonNull
    public User getUser() {
        return userDao.getUser();
    }

    public long getUserId() {
        return userDao.getUser().getId();
    }

    public String getUserIdString() {
        return userDao.getUser().getIdString();
    }

    /**
     * A user counts as logged in exactly when it is not a guest.
     */
    public boolean isLogined() {
        return !getUser().isGuest();
    }
}
