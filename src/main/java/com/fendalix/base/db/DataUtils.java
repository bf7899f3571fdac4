/*
 * Finds the saver for an object and hands the data to it. The class of the object, or of the first
 * element of a collection, is read for its LojaDataSaver annotation, whose cls() is resolved
 * through LojaGuice and called with saveRaw. The two-argument save is a top-level save that
 * respects shouldSave. The four-argument save is the recursive form that LojaDao uses for foreign
 * fields and child collections, and it carries the parents chain. getIdsString joins model ids
 * with a separator.
 */
package com.fendalix.base.db;

import android.content.Context;

import com.fendalix.base.inject.LojaGuice;
import com.fendalix.base.inject.annotations.LojaDataSaver;
import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.utils.log.L;
import com.fendalix.base.utils.reflect.ReflectionUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class DataUtils {

    public static LojaDataSaver getLojaDataSaver(Object obj) {
        LojaDataSaver lojaDataSaver = null;
        if (obj != null) {
            Object tag = obj;
            // Only the first element's class is inspected, so a whole collection is routed by its
            // first element; an empty collection yields null.
            if (obj instanceof Collection) {
                Collection cs = (Collection) obj;
                if (CheckUtils.notEmpty(cs)) {
                    tag = cs.iterator().next();
                } else {
                    return null;
                }
            }
            if (tag != null) {
                lojaDataSaver = tag.getClass().getAnnotation(LojaDataSaver.class);
            }
        }
        return lojaDataSaver;
    }

    public static void save(Object obj, Context context) {
        if (obj != null) {
            LojaDataSaver lojaDataSaver = getLojaDataSaver(obj);
            // shouldSave is checked only in this overload; the four-argument save below skips the
            // check.
            if (lojaDataSaver != null && lojaDataSaver.shouldSave()) {
                DataSaver dataSaver = (DataSaver) LojaGuice.getInstance(lojaDataSaver.cls(), context);
                if (dataSaver != null) {
                    // Null parents make saveRaw treat the data as plain items, so onSaveRaw is
                    // never reached from here.
                    dataSaver.saveRaw(obj, null);
                } else {
                    L.se("Can't resolve dataSaver. Please check LojaDataSaver of " + ReflectionUtils.getOnlyGenericType(obj.getClass()));
                }
            }
        }
    }

    public static void save(Object obj, LojaModel foreignModel, List parents, Context context) {
        // Skip data that is already being saved further up the chain
        if ((parents == null || !parents.contains(obj)) && obj != null
                && !(obj instanceof Collection && CheckUtils.notEmpty(parents) && !Collections.disjoint((Collection<?>) obj, parents))) {
            LojaDataSaver lojaDataSaver = getLojaDataSaver(obj);
            if (lojaDataSaver != null) {
                DataSaver dataSaver = (DataSaver) LojaGuice.getInstance(lojaDataSaver.cls(), context);
                if (dataSaver != null) {
                    // With a non-null foreignModel and a non-empty parents list, the saver's
                    // onSaveRaw runs; otherwise this is a plain save.
                    dataSaver.saveRaw(obj, foreignModel, parents);
                } else {
                    L.se("Can't resolve LojaDao. Please check LojaDao of " + ReflectionUtils.getOnlyGenericType(obj.getClass()));
                }
            }
        }
    }

    /**
     * Example: if getIdString returns "3", "7" and "9" and the separator is ",", the result is
     * "3,7,9"; a null or empty list gives an empty string.
     */
    public static String getIdsString(String separator, List<? extends LojaModel> list) {
        String str = "";
        if (CheckUtils.notEmpty(list)) {
            boolean isFirst = true;
            for (LojaModel model : list) {
                if (isFirst) isFirst = false;
                else {
                    str += separator;
                }
                str += model.getIdString();
            }
        }
        return str;
    }

}
