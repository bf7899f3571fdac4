/*
 * Names, through value, the fragment extra to inject into a field, parameter or method; optional
 * defaults to false. The module registers its listener only when this is used.
 */
package com.fendalix.base.inject.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
public @interface InjectFragmentExtra {
    String value();
    boolean optional() default false;
}
