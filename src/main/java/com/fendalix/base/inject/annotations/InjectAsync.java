/*
 * Field marker handled by the async type listener, which copies both flags onto the injected task
 * object before setting the field.
 */
package com.fendalix.base.inject.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectAsync {
    boolean isShowCover() default false;
    boolean isIgnoreError() default false;
}
