/*
 * Persists values of type T through one path: every save and saveRaw overload reduces single
 * items, collections and untyped data to save(T, List), which drops nulls and hands each item to
 * the subclass hook onSave. The parents list passes unchanged through every overload, so a
 * subclass can see which objects are already being saved. saveRaw with a foreign model goes to
 * onSaveRaw only when both a model and a non-empty parents list are given. saveField and
 * saveFields both end in onSaveFields.
 */
package com.fendalix.base.db;

import android.support.annotation.NonNull;

import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.utils.log.L;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DataSaver<T> {

    /**
     * Subclass hook that receives only non-null items; parents may be null when the caller started
     * without a chain.
     */
    protected abstract void onSave(@NonNull T t, List parents);

    protected void onSaveRaw(@NonNull Object data, @NonNull LojaModel foreignModel, @NonNull List parents) {

    }

    protected void onSaveFields(Map<String, Object> fieldValueMap) {

    }


    /**
     * An exception from onSave is logged here and not rethrown, so one failing item in a
     * collection does not stop the rest.
     */
    public final void save(T t, List parents) {
        try {
            if (canSave(t)) {
                onSave(t, parents);
            }
        } catch (Exception e) {
            L.se(e);
        }
    }

    public final void save(T t) {
        save(t, null);
    }
    public final void save(Collection<T> objs) {
        save(objs, null);
    }

    public final void save(Collection<T> objs, List parents) {
        if (CheckUtils.notEmpty(objs)) {
            for (T obj : objs) {
                save(obj, parents);
            }
        }
    }

    public final void saveRaw(Object data, List parents) {
        if (data instanceof Collection) {
            Collection cs = (Collection) data;
            if (CheckUtils.notEmpty(cs)) {
                for (Object obj : cs) {
                    save((T) obj, parents);
                }
            }
        } else {
            save((T) data, parents);
        }
    }

    public final void saveRaw(Object data, LojaModel foreignModel, List parents) {
        if (data == null) {
            L.se("data is null is null when saveRaw");
        } else if (foreignModel == null || CheckUtils.isEmpty(parents)) {
            // Without a foreign model or a parent chain there is nothing to link to, so the data
            // is saved as plain items.
            saveRaw(data, parents);
        } else {
            onSaveRaw(data, foreignModel, parents);
        }
    }

    public void saveField(String fieldName, Object fieldVal) {
        Map<String, Object> map = new HashMap<>();
        map.put(fieldName, fieldVal);
        saveFields(map);
    }

    public void saveFields(Map<String, Object> fieldValueMap) {
        onSaveFields(fieldValueMap);
    }

    private boolean canSave(T obj) {
        boolean can = true;
        try {
            if (obj == null) {
                can = false;
                L.w("How can u try to save a null data! " + getClass());
            }
        } catch (Exception e) {
            L.w(e);
        }
        return can;
    }
}
