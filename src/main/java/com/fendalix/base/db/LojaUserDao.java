/*
 * Abstract DAO for models that belong to a user, built on LojaDao. The constructor finds the
 * model's "user" field by reflection; beforeSave writes the current user into it before the
 * parent's save hook. The query helpers add a "user_id" equal to the current user's id, and the
 * save-field helpers add the current User under "user". The current user is read from the injected
 * UserDao on every call; as a field injection, it is not available inside the constructor.
 */
package com.fendalix.base.db;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.inject.Inject;
import com.zentaro.app.db.daos.UserDao;
import com.zentaro.app.db.models.User;
import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.utils.log.L;
import com.fendalix.base.utils.reflect.ReflectionUtils;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class LojaUserDao<T extends LojaModel> extends LojaDao<T> {

    @Inject
    UserDao userDao;
    Field userField;

    public LojaUserDao(DatabaseHelper databaseHelper) {
        super(databaseHelper);
        try {
            // If the model has no "user" field, an error is logged and userField stays null.
            userField = modelClass.getDeclaredField(LojaModel.Column.USER_FIELD_NAME);
        } catch (NoSuchFieldException e) {
            L.se("Did u declare User in " + modelClass.getSimpleName());
        }
    }

    @Override
    protected T beforeSave(@NonNull T data) {
        ReflectionUtils.setFieldVal(data, userField, getUser());
        return super.beforeSave(data);
    }

    public User getUser() {
        return userDao.getUser();
    }

    /**
     * 使用当前用户获取当前所有记录
     */
    public List<T> userQueryForAll() {
        // All rows whose "user_id" column matches the current user's id.
        return queryForEq(LojaModel.Column.USER, userDao.getUser().getId());
    }

    public List<T> userQueryForEq(String fieldName, Object value) {
        // A new map is built, so the caller's values are not touched; a fieldName of "user_id"
        // would be overwritten by the current user's id.
        Map<String, Object> fieldValues = new HashMap<>();
        fieldValues.put(fieldName, value);
        fieldValues.put(LojaModel.Column.USER, userDao.getUser().getId());
        return queryForFieldValuesArgs(fieldValues);
    }

    /**
     * 获取首条
     */
    public
    @Nullable
    T userQueryForFirstEq(String fieldName, Object value) {
        T t = null;
        try {
            // Both conditions are ANDed with a limit of 1; a SQLException is logged and null is
            // returned, the same as when nothing matches.
            List<T> list = dao.queryBuilder().limit(1L).where()
                    .eq(fieldName, value).and().eq(LojaModel.Column.USER, userDao.getUser().getId()).query();
            if (CheckUtils.notEmpty(list)) t = list.get(0);
        } catch (SQLException e) {
            L.se(e);
        }
        return t;
    }


    /**
     * 想要返回一个结果时使用，如果有很多结果，取第一条
     */
    public
    @Nullable
    T userQueryForUniqueEq(String fieldName, Object value) {
        T t = null;
        try {
            // A limit of 2 is enough to detect a duplicate without loading every match; with two
            // rows an error is logged and the first is still returned.
            List<T> list = dao.queryBuilder().limit(2L).where()
                    .eq(fieldName, value).and().eq(LojaModel.Column.USER, userDao.getUser().getId()).query();
            if (CheckUtils.notEmpty(list)) {
                if (list.size() > 1) L.se("Got more than one data, something is wrong!\n", fieldName, value);
                t = list.get(0);
            }
        } catch (SQLException e) {
            L.se(e);
        }
        return t;
    }

    public
    @Nullable
    List<T> userQueryForFieldValuesArgs(Map<String, Object> fieldValues) {

        try {
            // Writes the user condition into the caller's map, mutating it. Null is returned only
            // on SQLException, while no match gives the DAO's result.
            fieldValues.put(LojaModel.Column.USER, userDao.getUser().getId());
            return dao.queryForFieldValuesArgs(fieldValues);
        } catch (SQLException e) {
            L.se(e);
        }
        return null;
    }

    public
    @Nullable
    T userQueryForFirstFieldValuesArgs(Map<String, Object> fieldValues) {
        try {
            fieldValues.put(LojaModel.Column.USER, userDao.getUser().getId());
            // No limit is applied, so every matching row is loaded just to return the first.
            List<T> list = dao.queryForFieldValuesArgs(fieldValues);
            if (CheckUtils.notEmpty(list)) return list.get(0);
        } catch (SQLException e) {
            L.se(e);
        }
        return null;
    }

    public
    @Nullable
    T userQueryForUniqueFieldValuesArgs(Map<String, Object> fieldValues) {
        try {
            fieldValues.put(LojaModel.Column.USER, userDao.getUser().getId());
            // All matches are loaded; more than one is logged as an error and the first is
            // returned.
            List<T> list = dao.queryForFieldValuesArgs(fieldValues);
            if (CheckUtils.notEmpty(list)) {
                if (list.size() > 1) L.se("Got more than one data, something is wrong!\n", fieldValues);
                return list.get(0);
            }
        } catch (SQLException e) {
            L.se(e);
        }
        return null;
    }

    public void userSaveField(String name, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(name, value);
        userSaveFields(map);
    }

    /**
     * 默认有users条件，不用每次都调用这个条件
     */
    public void userSaveFields(Map<String, Object> fieldValues) {
        // When notEmpty rejects the map, nothing is saved and no user is added.
        if (CheckUtils.notEmpty(fieldValues)) {
            // The User object goes under the field name "user", not the "user_id" column name the
            // queries use.
            fieldValues.put(LojaModel.Column.USER_FIELD_NAME, userDao.getUser());
            onSaveFields(fieldValues);
        }
    }
}
