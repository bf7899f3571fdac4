package com.fendalix.base.utils.reflect;

import com.fendalix.base.utils.log.L;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads the type arguments a subclass gives its generic superclass, and makes instances and
 * reaches fields whatever their visibility.
 */
public class ReflectionUtils {

    /**
     * The type arguments of the nearest parameterized superclass of cls.
     */
    private static Type[] getGenericTypes(Class<?> cls) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) return ((ParameterizedType) type).getActualTypeArguments();
        }
        throw new IllegalArgumentException(cls + " has no generic superclass");
    }

    /**
     * The first type argument, e.g. Config for ConfigDao extends LojaDao&lt;Config&gt;.
     */
    public static <T> Class<T> getOnlyGenericType(Class<?> cls) {
        return (Class<T>) getGenericTypes(cls)[0];
    }

    /**
     * The first type argument that is a subclass of bound.
     */
    public static Class<?> getOneGenericType(Class<?> cls, Class<?> bound) {
        for (Type type : getGenericTypes(cls)) {
            if (type instanceof Class && bound.isAssignableFrom((Class<?>) type)) return (Class<?>) type;
        }
        throw new IllegalArgumentException(cls + " has no type argument of " + bound);
    }

    public static Object newGenericTypeInstance(Class<?> cls, Class<?> bound) {
        return newInstance(getOneGenericType(cls, bound));
    }

    /**
     * index counts the type arguments from 0.
     */
    public static Object newGenericTypeInstance(Class<?> cls, int index) {
        return newInstance((Class<?>) getGenericTypes(cls)[index]);
    }

    public static Object newInstance(Class<?> cls) {
        return newInstance(cls, new Class<?>[0], new Object[0]);
    }

    /**
     * Null when the class can't be made; the cause is logged.
     */
    public static Object newInstance(Class<?> cls, Class<?>[] parameterTypes, Object[] args) {
        try {
            Constructor<?> constructor = cls.getDeclaredConstructor(parameterTypes);
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (Exception e) {
            L.se(e, "Can't instantiate " + cls);
            return null;
        }
    }

    public static Object getFieldVal(Object obj, Field field) {
        try {
            field.setAccessible(true);
            return field.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setFieldVal(Object obj, Field field, Object value) {
        try {
            field.setAccessible(true);
            field.set(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
