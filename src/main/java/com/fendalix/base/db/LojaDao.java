/*
 * Generic ORMLite DAO for a LojaModel subclass that also saves whole object graphs. The
 * constructor reads the model class from the subclass's type argument, takes its LojaDataSaver
 * flags, and scans the declared fields once into unique-combo, foreign, foreign-collection and
 * LojaForeignId groups. onSave then works in a fixed order: resolve foreign ids, match an existing
 * row by unique combo, save foreign objects, write the row, then save child collections linked to
 * this row. The query and delete wrappers log SQLExceptions and return null, false, 0 or -1
 * instead of throwing.
 */
package com.fendalix.base.db;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.inject.Inject;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.ObjectCache;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.zentaro.app.db.types.Status;
import com.fendalix.base.App;
import com.fendalix.base.Configs;
import com.fendalix.base.event.events.OnLowMemoryEvent;
import com.fendalix.base.inject.LojaGuice;
import com.fendalix.base.inject.annotations.LojaDataSaver;
import com.fendalix.base.inject.annotations.LojaForeignId;
import com.fendalix.base.inject.annotations.OnEvent;
import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.utils.log.L;
import com.fendalix.base.utils.reflect.ReflectionUtils;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

import roboguice.event.Observes;

public abstract class LojaDao<T extends LojaModel> extends DataSaver<T> {
    /**
     * Appended to a foreign field name to get its column name, as ORMLite does by default; for
     * example, field teacher maps to column teacher_id.
     */
    public static final String FOREIGN_ID_SUFFIX = "_id";

    /**
     * Returned by the write wrappers when the statement failed, which keeps a failure apart from 0
     * rows affected.
     */
    private static final int ROWS_INVALID = -1;

    protected Dao<T, Long> dao;
    protected Class<T> modelClass;

    @Inject
    protected App app;

    @Inject
    Context context;

    private List<Field> uniqueComboFields = new ArrayList<>();
    private List<Field> foreignCollectionFields = new ArrayList<>();
    private List<Field> foreignFields = new ArrayList<>();
    /**
     * Foreign fields mapped to false are not cascaded by onSave; foreign fields absent from the
     * map are cascaded.
     */
    private Map<Field, Boolean> shouldSaveForeignMap = new HashMap<>();
    //    <Field fieldId, Field foreignObject>
    private List<ForeignId> foreignIds = new ArrayList<>();
    /**
     * When set, every saved instance is forced to id 1, so the table keeps a single row.
     */
    private boolean isUniqueData = false;
    private boolean shouldSaveData = true;

    public LojaDao(DatabaseHelper databaseHelper) {
        try {
            // Resolves T from the subclass's declared type argument, so a subclass must extend
            // LojaDao with a concrete model type.
            this.modelClass = ReflectionUtils.getOnlyGenericType(getClass());

            LojaDataSaver lojaDataSaver = modelClass.getAnnotation(LojaDataSaver.class);
            // The model class must carry LojaDataSaver; otherwise this lookup fails and everything
            // after it, including dao, stays unset.
            isUniqueData = lojaDataSaver.unique();
            shouldSaveData = lojaDataSaver.shouldSave();
            this.dao = databaseHelper.getDao(modelClass);

            // Only fields declared on the model class itself are scanned; inherited fields are
            // not.
            Field[] fields = modelClass.getDeclaredFields();
            if (CheckUtils.notEmpty(fields)) {
                for (Field field : fields) {
                    DatabaseField databaseField = field.getAnnotation(DatabaseField.class);
                    if (databaseField != null) {
                        if (databaseField.uniqueCombo()) {
                            uniqueComboFields.add(field);
                        }
                        if (databaseField.foreign()) {
                            foreignFields.add(field);
                        }
                    }
                    ForeignCollectionField foreignCollectionField = field.getAnnotation(ForeignCollectionField.class);
                    if (foreignCollectionField != null) {
                        foreignCollectionFields.add(field);
                    }
                    LojaForeignId lojaForeignId = field.getAnnotation(LojaForeignId.class);
                    if (lojaForeignId != null) {
                        ForeignId foreignId = new ForeignId(field,
                                modelClass.getDeclaredField(lojaForeignId.foreignName()), lojaForeignId.dao());
                        foreignIds.add(foreignId);
                        // The object field behind a LojaForeignId is filled from the database in
                        // onSave, so it is never cascaded.
                        shouldSaveForeignMap.put(foreignId.getForeignField(), false);
                    }
                    LojaDataSaver lojaDS = field.getAnnotation(LojaDataSaver.class);
                    if (lojaDS != null && !lojaDS.shouldSave()) {
                        shouldSaveForeignMap.put(field, false);
                    }
                }
            }
        } catch (Exception e) {
            L.se(e);
        }
    }

    @Override
    protected final void onSave(@NonNull T t, List parents) {
        try {
            if (shouldSaveData) {
                if (isUniqueData) {
                    // A fixed id of 1 makes createOrUpdate overwrite the single row instead of
                    // adding another.
                    t.setId(1L);
                }
                // beforeSave may return a different instance, and every step below uses that one.
                t = beforeSave(t);
                if (parents == null) {
                    parents = new ArrayList();
                }
                // Adding this object before touching foreign fields lets DataUtils.save skip
                // anything already in the chain. This stops cycles, such as a child whose foreign
                // field points back at this parent.
                parents.add(t);
                if (CheckUtils.notEmpty(foreignIds)) {
                    for (ForeignId foreignId : foreignIds) {
                        LojaDao lojaDao = (LojaDao) LojaGuice.getInstance(foreignId.getDao(), context);
                        // Example: if the id field holds 42, row 42 is loaded through the
                        // referenced DAO and stored in the foreign object field; an id of 0 or
                        // less only logs a warning.
                        long id = (Long) ReflectionUtils.getFieldVal(t, foreignId.getIdField());
                        if (id > 0L) {
                            LojaModel model = lojaDao.queryForId(id);
                            if (model == null) {
                                L.se("can't find correspond data from db for id " + id + " of class "
                                        + foreignId.getDao().getSimpleName() + " when save " + modelClass.getSimpleName());
                            } else {
                                ReflectionUtils.setFieldVal(t, foreignId.getForeignField(), model);
                            }
                        } else {
                            L.w("foreign id is" + id + " of class " + foreignId.getDao().getSimpleName()
                                    + " when save " + modelClass.getSimpleName());
                        }
                    }
                }
                if (CheckUtils.notEmpty(uniqueComboFields)) {
                    Map<String, Object> uniqueFieldValueArgs = new HashMap<>();
                    for (Field field : uniqueComboFields) {
                        String columnName = field.getName();
                        Object obj = ReflectionUtils.getFieldVal(t, field);
                        if (foreignFields.contains(field)) {
                            // Foreign fields are matched on their id column; for example, field
                            // course holding an object with id 5 becomes the condition course_id =
                            // 5.
                            columnName = columnName + FOREIGN_ID_SUFFIX;
                            obj = ((LojaModel) obj).getId();
                        }
                        uniqueFieldValueArgs.put(columnName, obj);
                    }
                    // A match copies the stored id onto t, so createOrUpdate updates that row
                    // instead of inserting a duplicate.
                    T existT = queryForUniqueFieldValuesArgs(uniqueFieldValueArgs);
                    if (existT != null) {
                        t.setId(existT.getId());
                    }
                }
                if (CheckUtils.notEmpty(foreignFields)) {
                    for (Field field : foreignFields) {
                        Boolean shouldSaveForeign = shouldSaveForeignMap.get(field);
                        // Foreign objects are saved before this row, so their ids exist when this
                        // row's foreign column is written.
                        if (shouldSaveForeign == null || shouldSaveForeign.booleanValue()) {
                            Object obj = ReflectionUtils.getFieldVal(t, field);
                            // A null foreignModel makes the nested save a plain save, and parents
                            // is still carried for the cycle check.
                            DataUtils.save(obj, null, parents, context);
                        }
                    }
                }
                // createOrUpdate returns null when the write failed.
                T savedT = createOrUpdate(t);

                // Child collections are saved only after this row is written, because each child
                // needs this row's id in its foreign column; a failed write skips them and
                // onSaved.
                if (savedT != null && CheckUtils.notEmpty(foreignCollectionFields)) {
                    for (Field field : foreignCollectionFields) {
                        Object obj = ReflectionUtils.getFieldVal(t, field);
                        // Passing t as the foreignModel makes the child's DAO replace all rows
                        // linked to t with the contents of this collection.
                        DataUtils.save(obj, t, parents, context);
                    }
                }

                if (savedT != null) {
                    onSaved(savedT);
                }

                // Removing t restores the chain for the caller, so siblings saved later are not
                // mistaken for ancestors.
                parents.remove(t);
            }
        } catch (Exception e) {
            L.se(e);
        }
    }

    protected void onSaved(@NonNull T t) {
    }

    /**
     * Subclass hook that can adjust or replace the object before it is saved; its return value is
     * what gets stored.
     */
    protected T beforeSave(@NonNull T t) {
        return t;
    }

    @Override
    protected final void onSaveRaw(@NonNull Object data, @NonNull LojaModel foreignModel, @NotNull List parents) {
        try {
            // This method is reached only through a nested save, where a non-empty parents list
            // means a parent row is being saved.
            if (parents.size() > 0) {
                for (Field field : foreignFields) {
                    // Picks the first foreign field whose declared type is exactly the foreign
                    // model's runtime class; a subclass instance does not match, and if no field
                    // matches nothing is saved.
                    if (field.getType() == foreignModel.getClass()) {
                        // Replace the rows currently linked to the foreign model
                        List<T> foreignRawList = queryForEq(field.getName() + FOREIGN_ID_SUFFIX, foreignModel.getId());
                        // Because the old rows are deleted first, children removed from the
                        // in-memory collection also leave the table; the remaining children are
                        // then written back through save.
                        delete(foreignRawList);
                        if (data instanceof Collection) {
                            Collection<T> cs = (Collection) data;
                            for (T t : cs) {
                                // Each child gets its back-reference set before save, so its
                                // foreign id column points at the parent.
                                ReflectionUtils.setFieldVal(t, field, foreignModel);
                                save(t, parents);
                            }
                        } else {
                            ReflectionUtils.setFieldVal(data, field, foreignModel);
                            save((T) data, parents);
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            L.se(e);
        }
    }

    @Override
    protected final void onSaveFields(Map<String, Object> fieldValueMap) {
        try {
            T t = null;
            // Without unique-combo fields no existing row can be looked up, so a fresh instance is
            // created below.
            if (CheckUtils.notEmpty(uniqueComboFields)) {
                Map<String, Object> uniqueFieldValueArgs = new HashMap<>();
                for (Field field : uniqueComboFields) {
                    String columnName = field.getName();
                    Object obj = fieldValueMap.get(columnName);
                    // Every unique-combo field must appear in the map under its Java field name; a
                    // missing or null value aborts the whole call.
                    if (obj == null) {
                        L.se("Save fields failed.\nPlease input all uniqueCombo databaseFields when saveFields.");
                        return;
                    }
                    if (foreignFields.contains(field)) {
                        columnName = columnName + FOREIGN_ID_SUFFIX;
                        if (obj instanceof LojaModel) {
                            obj = ((LojaModel) obj).getId();
                        } else {
                            L.se("Save fields failed.\nCan't save foreign field which is not extends LojaModel.");
                            return;
                        }
                    }
                    uniqueFieldValueArgs.put(columnName, obj);
                }
                t = queryForUniqueFieldValuesArgs(uniqueFieldValueArgs);
            }
            // Example: with a unique combo of user and day, the map {user: u, day: 3, score: 9}
            // loads the row matching u's id and day 3, sets score to 9 and saves it.
            if (t == null) {
                t = (T) ReflectionUtils.newInstance(modelClass);
            }
            if (t == null) {
                L.se("Something is wrong with data: creating or get exist data");
            } else {
                // Only fields declared on the model class itself are set; keys that name inherited
                // fields are ignored.
                Field[] fields = modelClass.getDeclaredFields();
                if (CheckUtils.notEmpty(fields)) {
                    for (Field field : fields) {
                        String columnName = field.getName();
                        if (fieldValueMap.containsKey(columnName)) {
                            ReflectionUtils.setFieldVal(t, field, fieldValueMap.get(columnName));
                        }
                    }
                }
                // save runs the full onSave path again, including foreign id resolution and the
                // cascades.
                save(t);
            }
        } catch (Exception e) {
            L.se(e);
        }
    }

    @OnEvent
    void onEvent(@Observes OnLowMemoryEvent ev) {
        clearObjectCache();
    }

    private T createOrUpdate(@NonNull T t) {
        try {
            if (Configs.ENABLE_DB_LOG) {
                L.v("on CreateOrUpdate: " + t.toString());
            }
            // ORMLite inserts when the id is unset or absent from the table and updates otherwise.
            dao.createOrUpdate(t);
        } catch (SQLException e) {
            L.se(e);
            t = null;
        }
        return t;
    }

    public T queryForId(Long id) {
        T obj = null;
        try {
            obj = dao.queryForId(id);
        } catch (SQLException e) {
            L.se(e);
        }
        return obj;
    }

    public List<T> queryForAll() {
        List<T> list = null;
        try {
            list = dao.queryForAll();
        } catch (SQLException e) {
            L.se(e);
        }
        return list;
    }

    /**
     * Requires a status column on the model table; rows whose status differs from the NORMAL code
     * are left out.
     */
    public List<T> queryForAllNormal() {
        List<T> list = null;
        try {
            list = queryForEq("status", Status.NORMAL.getCode());
        } catch (Exception e) {
            L.se(e);
        }
        return list;
    }

    /**
     * fieldName is a column name, so a foreign field needs the _id suffix here.
     */
    public List<T> queryForEq(String fieldName, Object value) {
        List<T> list = null;
        try {
            list = dao.queryForEq(fieldName, value);
        } catch (SQLException e) {
            L.se(e);
        }
        return list;
    }

    public List<T> queryForEqNormal(String fieldName, Object value) {
        List<T> list = null;
        try {
            Map<String, Object> fieldValues = new HashMap<>();
            fieldValues.put(fieldName, value);
            fieldValues.put("status", Status.NORMAL.getCode());
            list = queryForFieldValuesArgs(fieldValues);
        } catch (Exception e) {
            L.se(e);
        }
        return list;
    }

    public T queryForFirstEq(String fieldName, Object value) {
        T t = null;
        try {
            List<T> ts = dao.queryBuilder().limit(1L).where().eq(fieldName, value).query();
            if (CheckUtils.notEmpty(ts)) {
                t = ts.get(0);
            }
        } catch (SQLException e) {
            L.se(e);
        }
        return t;
    }

    /**
     * Fetches at most two rows, which is enough to detect a duplicate; when there is a duplicate
     * it is logged and the first row is still returned.
     */
    public T queryForUniqueEq(String fieldName, Object value) {
        T t = null;
        try {
            List<T> ts = dao.queryBuilder().limit(2l).where().eq(fieldName, value).query();
            if (CheckUtils.notEmpty(ts)) {
                if (ts.size() > 1) {
                    L.se("Got more than one data, something is wrong!\n", fieldName, value);
                }
                t = ts.get(0);
            }
        } catch (SQLException e) {
            L.se(e);
        }
        return t;
    }

    public List<T> queryForFieldValuesArgs(Map<String, Object> fieldValueMap) {
        List<T> list = null;
        try {
            list = dao.queryForFieldValuesArgs(fieldValueMap);
        } catch (SQLException e) {
            L.se(e);
        }
        return list;
    }

    public T queryForFirstFieldValuesArgs(Map<String, Object> fieldValueMap) {
        try {
            List<T> list = dao.queryForFieldValuesArgs(fieldValueMap);
            if (CheckUtils.notEmpty(list)) {
                return list.get(0);
            }
        } catch (SQLException e) {
            L.se(e);
        }
        return null;
    }

    /**
     * onSave and onSaveFields use this to find the existing row for a unique combo; extra matches
     * are logged, and the first one is returned.
     */
    public T queryForUniqueFieldValuesArgs(Map<String, Object> fieldValueMap) {
        try {
            List<T> list = dao.queryForFieldValuesArgs(fieldValueMap);
            if (CheckUtils.notEmpty(list)) {
                if (list.size() > 1) {
                    L.se("Got more than one data, something is wrong!\n", fieldValueMap);
                }
                return list.get(0);
            }
        } catch (SQLException e) {
            L.se(e);
        }
        return null;
    }

    /**
     * Valid only for unique data, whose single row always has id 1.
     */
    public T queryForUnique() {
        if (isUniqueData) {
            return queryForId(1L);
        } else {
            L.se("u should use this method is your data is not unique");
        }
        return null;
    }

    public int executeRaw(String statement, String... arguments) {
        int rows = ROWS_INVALID;
        try {
            if (Configs.ENABLE_DB_LOG) {
                L.v("executeRaw sql: " + statement + " args:" + Arrays.toString(arguments));
            }
            rows = dao.executeRaw(statement, arguments);
        } catch (SQLException e) {
            L.se(e);
        }
        return rows;
    }

    public int executeRawNoArgs(String statement) {
        int rows = ROWS_INVALID;
        try {
            if (Configs.ENABLE_DB_LOG) {
                L.v("executeRaw sql: " + statement);
            }
            rows = dao.executeRawNoArgs(statement);
        } catch (SQLException e) {
            L.se(e);
        }
        return rows;
    }

    public boolean idExists(Long id) {
        boolean rst = false;
        try {
            rst = dao.idExists(id);
        } catch (SQLException e) {
            L.se(e);
        }
        return rst;
    }

    /**
     * Returns the number of rows deleted, 0 for null input, and -1 if the statement failed.
     */
    public int delete(T data) {
        int rst = 0;
        try {
            if (data != null) {
                if (Configs.ENABLE_DB_LOG) {
                    L.v("delete item" + data + " of " + modelClass.getSimpleName());
                }
                rst = dao.delete(data);
            }
        } catch (SQLException e) {
            L.se(e);
            rst = ROWS_INVALID;
        }
        return rst;
    }

    public int deleteById(Long id) {
        int rst = 0;
        try {
            if (Configs.ENABLE_DB_LOG) {
                L.v("delete by id " + id + " of " + modelClass.getSimpleName());
            }
            rst = dao.deleteById(id);
        } catch (SQLException e) {
            L.se(e);
            rst = ROWS_INVALID;
        }
        return rst;
    }

    public int delete(Collection<T> datas) {
        int rst = 0;
        try {
            if (!CheckUtils.isEmpty(datas)) {
                if (Configs.ENABLE_DB_LOG) {
                    L.v("delete collection " + datas + " of " + modelClass.getSimpleName());
                }
                rst = dao.delete(datas);
            }
        } catch (SQLException e) {
            L.se(e);
            rst = ROWS_INVALID;
        }
        return rst;
    }

    public int deleteIds(Collection<Long> ids) {
        int rst = 0;
        try {
            if (Configs.ENABLE_DB_LOG) {
                L.v("delete ids " + ids + " of " + modelClass.getSimpleName());
            }
            rst = dao.deleteIds(ids);
        } catch (SQLException e) {
            L.se(e);
            rst = ROWS_INVALID;
        }
        return rst;
    }

    /**
     * Runs the callable in ORMLite batch mode; any exception, including one thrown by the
     * callable, is logged and null is returned.
     */
    public <CT> CT callBatchTasks(Callable<CT> callable) {
        CT ct = null;
        try {
            ct = dao.callBatchTasks(callable);
        } catch (Exception e) {
            L.se(e);
        }
        return ct;
    }

    public void setObjectCache(ObjectCache objectCache) {
        try {
            dao.setObjectCache(objectCache);
        } catch (SQLException e) {
            L.se(e);
        }
    }

    public void clearObjectCache() {
        dao.clearObjectCache();
    }

    public void refresh(T data) {
        try {
            dao.refresh(data);
        } catch (SQLException e) {
            L.se(e);
        }
    }

    @Deprecated
    public Dao<T, Long> getDao() {
        return dao;
    }

    /**
     * Queries run on the returned builder throw SQLException to the caller rather than being
     * logged here.
     */
    public QueryBuilder<T, Long> queryBuilder() {
        return dao.queryBuilder();
    }

    public UpdateBuilder<T, Long> updateBuilder() {
        return dao.updateBuilder();
    }

    /**
     * A delete statement with no where clause removes every row of the model table.
     */
    public void deleteAll() {
        try {
            dao.deleteBuilder().delete();
        } catch (SQLException e) {
            L.se(e);
        }
    }

}
