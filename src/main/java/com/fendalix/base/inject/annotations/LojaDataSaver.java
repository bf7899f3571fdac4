/*
 * Runtime marker for types or fields with three settings: shouldSave defaults to true, unique to
 * false, and cls to LojaDao.class when none is given.
 */
package com.fendalix.base.inject.annotations;

import com.fendalix.base.db.LojaDao;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据库
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface LojaDataSaver {
    boolean shouldSave() default true;
    boolean unique() default false;
    Class cls() default LojaDao.class;
}
