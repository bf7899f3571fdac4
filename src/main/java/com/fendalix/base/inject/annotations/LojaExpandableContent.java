/*
 * Type-level runtime annotation carrying two required int ids, groupId and childId, with no
 * defaults, so every use must set both.
 */
package com.fendalix.base.inject.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface LojaExpandableContent {
    int groupId();
    int childId();
}
