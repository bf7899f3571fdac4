/*
 * Guice calls hear for each injectable type. It walks the type and its superclasses and registers
 * a FragmentExtraMembersInjector for each field carrying @InjectFragmentExtra. When an instance is
 * injected, the injector reads the fragment's arguments bundle under the annotation's key and
 * writes the value into the field by reflection. This pairs with App.getFragment, which stores its
 * value under "extra".
 */
package com.fendalix.base.inject.listeners;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.inject.Guice;
import com.google.inject.HierarchyTraversalFilter;
import com.google.inject.MembersInjector;
import com.google.inject.Provider;
import com.google.inject.TypeLiteral;
import com.google.inject.spi.TypeEncounter;
import com.google.inject.spi.TypeListener;
import com.fendalix.base.inject.annotations.InjectFragmentExtra;

import java.lang.reflect.Field;
import java.util.Set;

/**
 * Fills each @InjectFragmentExtra field of a Fragment from its arguments; a missing value is an
 * error unless the field is optional.
 */
public class LojaFragmentExtrasListener implements TypeListener {
    private HierarchyTraversalFilter filter;

    /**
     * The values come from the fragment's own arguments, so the context is not needed.
     */
    public LojaFragmentExtrasListener(Provider<Context> contextProvider) {
    }

    @Override
    public <I> void hear(TypeLiteral<I> injectableType, TypeEncounter<I> encounter) {
        // Created once, then reset before each type so the scan starts fresh.
        if (filter == null)
            filter = Guice.createHierarchyTraversalFilter();
        else
            filter.reset();

        String annotationName = InjectFragmentExtra.class.getName();
        Class<?> clazz = injectableType.getRawType();
        while (filter.isWorthScanningForFields(annotationName, clazz)) {
            Set<Field> fields = filter.getAllFields(annotationName, clazz);
            for (Field field : fields) {
                if (field.isAnnotationPresent(InjectFragmentExtra.class)) {
                    encounter.register(new FragmentExtraMembersInjector<I>(field, field.getAnnotation(InjectFragmentExtra.class)));
                }
            }
            clazz = clazz.getSuperclass();
        }
    }

    protected static class FragmentExtraMembersInjector<T> implements MembersInjector<T> {
        private final Field field;
        private final InjectFragmentExtra annotation;

        public FragmentExtraMembersInjector(Field field, InjectFragmentExtra annotation) {
            this.field = field;
            this.annotation = annotation;
        }

        @Override
        public void injectMembers(T instance) {
            // Casts the instance to a support Fragment, so every type with such a field must be
            // one; any other class throws ClassCastException here.
            Bundle arguments = ((Fragment) instance).getArguments();
            // A missing bundle and a missing key are treated alike, and a key stored with a null
            // value also counts as missing.
            Object value = arguments == null ? null : arguments.get(annotation.value());
            if (value == null) {
                // An optional field keeps whatever value it already had, such as its initializer.
                if (annotation.optional()) return;
                throw new IllegalStateException(String.format("Can't find the fragment argument '%s' for %s.%s",
                        annotation.value(), field.getDeclaringClass(), field.getName()));
            }
            try {
                // Needed so private fields can be written.
                field.setAccessible(true);
                // No conversion happens: the stored value must be assignable to the field's type,
                // or set throws IllegalArgumentException.
                field.set(instance, value);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
