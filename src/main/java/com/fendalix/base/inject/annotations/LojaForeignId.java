/*
 * Field annotation kept at runtime; foreignName and dao must both be given, since neither has a
 * default.
 */
package com.fendalix.base.inject.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface LojaForeignId {
    String foreignName();
    Class dao();
}
