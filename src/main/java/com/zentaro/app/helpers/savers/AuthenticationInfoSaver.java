/*
 * Writes a newly received access token into the locally stored user record.
 */
package com.zentaro.app.helpers.savers;

import android.support.annotation.NonNull;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.zentaro.app.db.daos.UserDao;
import com.zentaro.app.db.models.User;
import com.zentaro.app.webservices.results.AuthenticationInfo;
import com.fendalix.base.db.DataSaver;

import java.util.List;

/**
 * 登录信息保存（保存accessToken）
 */

@Singleton
public class AuthenticationInfoSaver extends DataSaver<AuthenticationInfo> {

    @Inject
    UserDao userDao;

    @Override
    protected void onSave(@NonNull AuthenticationInfo authenticationInfo, List parents) {
        // A stored user must already exist, because getUser's result is used directly. The same
        // object is saved back, so its other fields stay as they were.
        User user = userDao.getUser();
        user.setAccessToken(authenticationInfo.getAccessToken());
        userDao.save(user);
    }

}
