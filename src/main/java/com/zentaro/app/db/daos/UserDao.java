/*
 * Tracks which stored User is the current one, using the "active" column as the persisted marker
 * and caching the result in currentUser. getUser reads the active row once and falls back to the
 * guest user with id 1. setUser clears active on every row before it marks and saves the new user,
 * so when the update succeeds only that user stays active.
 */
package com.zentaro.app.db.daos;

import android.support.annotation.NonNull;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.zentaro.app.db.models.City;
import com.zentaro.app.db.models.User;
import com.fendalix.base.db.DatabaseHelper;
import com.fendalix.base.db.LojaDao;
import com.fendalix.base.utils.log.L;

import java.sql.SQLException;

@Singleton
public class UserDao extends LojaDao<User> {
    /**
     * Filled lazily by getUser and replaced by setUser; all callers share it because the DAO is a
     * singleton.
     */
    private User currentUser;

    @Inject
    public UserDao(DatabaseHelper helper) {
        super(helper);
    }

    @NonNull
    public User getUser() {
        if (currentUser == null) {
            User storedCurrentUser = queryForUniqueEq("active", true);
            if (storedCurrentUser != null) {
                currentUser = storedCurrentUser;
            } else {
                currentUser = getGuestUser();
            }
        }
        return currentUser;
    }

    /**
     * If the update or save throws, the error is only logged, and the user still becomes
     * currentUser in memory.
     */
    public User setUser(@NonNull User user) {
        try {
            UpdateBuilder<User, Long> updateBuilder = updateBuilder();
            updateBuilder.updateColumnValue("active", false);
            updateBuilder.update();
            user.setActive(true);
            save(user);

        } catch (SQLException ex) {
            L.se(ex);
        }
        currentUser = user;
        return user;
    }

    /**
     * Loads the row with id 1; on first use it creates and saves a guest with the default location
     * city.
     */
    @NonNull
    public User getGuestUser() {
        User guestUser = queryForId(1L);
        if (guestUser == null) {
            guestUser = new User();
            guestUser.setNickName("游客");
            guestUser.setId(1L);
            guestUser.setCity(City.getLocationDefault());
            save(guestUser);
        }
        return guestUser;
    }
}
