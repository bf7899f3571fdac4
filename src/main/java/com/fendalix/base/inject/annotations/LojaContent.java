/*
 * Runtime type-level settings: a required int id, an int title defaulting to 0, and the flags
 * hasBack and hasLojaHeader, both defaulting to true.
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
public @interface LojaContent {
    int id();
    int title() default 0;
    boolean hasBack() default true;
    boolean hasLojaHeader() default true;
}
