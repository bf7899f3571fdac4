/*
 * Guice calls hear per injectable type. It scans the type and its superclasses for
 * @InjectWebService fields and registers one WebServiceMembersInjector per field, each holding the
 * Application. At injection time the injector asks LojaRestAdapter for the adapter of that
 * Application and creates a service of the field's declared type, which is written into the field.
 */
package com.fendalix.base.inject.listeners;

import android.app.Application;

import com.google.inject.Guice;
import com.google.inject.HierarchyTraversalFilter;
import com.google.inject.MembersInjector;
import com.google.inject.TypeLiteral;
import com.google.inject.spi.TypeEncounter;
import com.google.inject.spi.TypeListener;
import com.fendalix.base.inject.annotations.InjectWebService;
import com.fendalix.base.net.LojaRestAdapter;

import java.lang.reflect.Field;
import java.util.Set;

/**
 * Fills each @InjectWebService field with a Retrofit service from LojaRestAdapter.
 */
public class LojaWebServiceListener implements TypeListener {
    private HierarchyTraversalFilter filter;
    private Application application;

    public LojaWebServiceListener(Application application) {
        this.application = application;
    }

    @Override
    public <I> void hear(TypeLiteral<I> injectableType, TypeEncounter<I> encounter) {
        // Created on the first type and reset for each later one.
        if (filter == null)
            filter = Guice.createHierarchyTraversalFilter();
        else
            filter.reset();

        String annotationName = InjectWebService.class.getName();
        Class<?> clazz = injectableType.getRawType();
        while (filter.isWorthScanningForFields(annotationName, clazz)) {
            Set<Field> fields = filter.getAllFields(annotationName, clazz);
            for (Field field : fields) {
                if (field.isAnnotationPresent(InjectWebService.class)) {
                    encounter.register(new WebServiceMembersInjector<I>(field, application));
                }
            }
            clazz = clazz.getSuperclass();
        }
    }

    protected static class WebServiceMembersInjector<T> implements MembersInjector<T> {
        private final Field field;
        private final Application application;

        public WebServiceMembersInjector(Field field, Application application) {
            this.field = field;
            this.application = application;
        }

        @Override
        public void injectMembers(T instance) {
            try {
                field.setAccessible(true);
                // The field's declared type is the interface handed to create, so it must be a
                // Retrofit service interface; create runs once for every injected instance.
                field.set(instance, LojaRestAdapter.getInstance(application).create(field.getType()));
            } catch (IllegalAccessException e) {
                // A reflection failure becomes an unchecked exception, so injection of the
                // instance fails instead of leaving the field null.
                throw new RuntimeException(e);
            }
        }
    }
}
