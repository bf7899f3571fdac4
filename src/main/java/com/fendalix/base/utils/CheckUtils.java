/*
 * Static checks in which null counts as empty, so callers need no separate null test; each
 * notEmpty is the negation of the matching isEmpty.
 */
package com.fendalix.base.utils;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Null and empty checks, and a list index check.
 */
public class CheckUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean notEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean notEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean notEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    public static boolean notEmpty(Object[] array) {
        return !isEmpty(array);
    }

    public static boolean isPositionValid(List<?> list, int position) {
        // Valid positions run from 0 to size-1, e.g. size 3 accepts 0, 1 and 2 but not 3 or -1; a
        // null or empty list accepts none.
        return list != null && position >= 0 && position < list.size();
    }
}
