/*
 * Guice type listener that walks each encountered type and its superclasses for @InjectAsync
 * fields and registers one members injector per field. Each injector later pulls a LojaAsyncFull
 * from the application's base injector. It copies the annotation's showCover and ignoreError flags
 * onto it, hands it the owning instance and writes it into the field. The traversal filter is
 * created on the first call and reset on later ones, so hear shares it across encounters.
 */
package com.fendalix.base.inject.listeners;

import android.app.Application;

import com.google.inject.Guice;
import com.google.inject.HierarchyTraversalFilter;
import com.google.inject.Injector;
import com.google.inject.MembersInjector;
import com.google.inject.TypeLiteral;
import com.google.inject.spi.TypeEncounter;
import com.google.inject.spi.TypeListener;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.task.LojaAsyncFull;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Set;

import roboguice.RoboGuice;

public class LojaAsyncListener implements TypeListener {
    private HierarchyTraversalFilter filter;
    private Application application;

    public LojaAsyncListener(Application application) {
        this.application = application;
    }

    @Override
    public <I> void hear(TypeLiteral<I> injectableType, TypeEncounter<I> encounter) {

        // Reused rather than recreated; reset clears whatever it tracked for the previous type
        // before this scan starts.
        if (filter == null)
            filter = Guice.createHierarchyTraversalFilter();
        else
            filter.reset();

        // scan superclasses for @InjectAsync
        Class<?> clazz = injectableType.getRawType();
        // Each pass scans one class, then moves to its superclass; the filter's verdict decides
        // when the climb stops.
        while (isWorthScanning(clazz)) {

            Set<Field> fs = filter.getAllFields(InjectAsync.class.getName(), clazz);
            if (fs != null) {

                for (Field field : fs) {

                    // The filter is queried by annotation name, and this explicit check keeps only
                    // fields that really carry InjectAsync.
                    if (field.isAnnotationPresent(InjectAsync.class)) {

                        // Static fields are rejected because the value is set per instance and the
                        // task is given that instance.
                        if (Modifier.isStatic(field.getModifiers()))
                            throw new UnsupportedOperationException("Async may not be statically injected");

                        encounter.register(new AsyncMembersInjector(field, application, field.getAnnotation(InjectAsync.class)));
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
    }

    private boolean isWorthScanning(Class<?> clazz) {
        return filter.isWorthScanningForFields(InjectAsync.class.getName(), clazz);
    }

    /**
     * Per-field injector holding the field and annotation captured in hear; Guice runs it for each
     * new instance of the type.
     */
    protected static class AsyncMembersInjector<T> implements MembersInjector<T> {

        private final Field field;
        private final InjectAsync annotation;
        private Application application;

        public AsyncMembersInjector(Field field, Application application, InjectAsync annotation) {
            this.field = field;
            this.application = application;
            this.annotation = annotation;
        }

        @Override
        public void injectMembers(T instance) {
            LojaAsyncFull value = null;
            try {
                // The task comes from the application-level base injector, so its bindings resolve
                // there rather than in the injector that built the instance.
                Injector injector = RoboGuice.getOrCreateBaseApplicationInjector(application);
                // The field's declared type must be LojaAsyncFull or a subtype, or this cast
                // throws ClassCastException, which is not caught here.
                value = (LojaAsyncFull) injector.getInstance(field.getType());
                if (value == null)
                    throw new NullPointerException(String.format("Can't inject null value into %s.%s ", field.getDeclaringClass(), field.getName()));
                value.setShowCover(annotation.isShowCover());
                value.setIgnoreError(annotation.isIgnoreError());
                value.setInstance(instance);
                // Needed for private fields; without it set throws IllegalAccessException, which
                // is rethrown as a RuntimeException.
                field.setAccessible(true);
                field.set(instance, value);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (IllegalArgumentException e) {
                // Replaces the reflective mismatch error with one naming the value's class, the
                // field type and the field name; value is still null if getInstance itself threw.
                throw new IllegalArgumentException(String.format("Can't assign %s value %s to %s field %s",
                        value != null ? value.getClass() : "(null)", value, field.getType(), field.getName()));
            }
        }
    }
}
