/*
 * Guice calls hear once per injectable type. It walks the class and its superclasses and, for each
 * method with an @Observes parameter, registers an ObserverInjector with the encounter. After each
 * instance of the type is injected, that injector wraps the method in an ObserverMethodListener.
 * It passes that listener through the threading decorator for the EventThread the annotation names
 * and registers the result in the event manager under the parameter's type. The event manager
 * comes from a Provider and is fetched only at injection time.
 */
package com.fendalix.base.event;

import com.google.inject.Guice;
import com.google.inject.HierarchyTraversalFilter;
import com.google.inject.Provider;
import com.google.inject.TypeLiteral;
import com.google.inject.spi.InjectionListener;
import com.google.inject.spi.TypeEncounter;
import com.google.inject.spi.TypeListener;
import com.fendalix.base.event.eventListener.ObserverMethodListener;
import com.fendalix.base.event.eventListener.factory.EventListenerThreadingDecorator;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import roboguice.event.EventThread;
import roboguice.event.Observes;

/**
 * After injection, registers each method with an @Observes parameter in the global
 * LojaEventManager, on the thread the annotation names.
 */
public class LojaObservesTypeListener implements TypeListener {
    protected Provider<LojaEventManager> eventManagerProvider;
    protected EventListenerThreadingDecorator observerThreadingDecorator;
    private HierarchyTraversalFilter filter;

    public LojaObservesTypeListener(Provider<LojaEventManager> eventManagerProvider,
                                    EventListenerThreadingDecorator observerThreadingDecorator) {
        this.eventManagerProvider = eventManagerProvider;
        this.observerThreadingDecorator = observerThreadingDecorator;
    }

    @Override
    public <I> void hear(TypeLiteral<I> injectableType, TypeEncounter<I> encounter) {
        // The traversal filter is made once and then reset for each new type, so it does not carry
        // state from the previous type's scan.
        if (filter == null)
            filter = Guice.createHierarchyTraversalFilter();
        else
            filter.reset();

        String annotationName = Observes.class.getName();
        Class<?> clazz = injectableType.getRawType();
        // Each pass handles one class and then moves to its superclass, so observer methods
        // declared in base classes are registered as well.
        while (filter.isWorthScanningForMethods(annotationName, clazz)) {
            for (Method method : filter.getAllMethods(annotationName, clazz)) {
                Annotation[][] parameterAnnotations = method.getParameterAnnotations();
                for (int i = 0; i < parameterAnnotations.length; i++) {
                    for (Annotation annotation : parameterAnnotations[i]) {
                        if (annotation instanceof Observes) {
                            // An observer method must take the event and nothing else; a method
                            // with two parameters, one of them annotated, fails when the type is
                            // heard rather than when an event arrives.
                            if (parameterAnnotations.length > 1)
                                throw new RuntimeException("@Observes must annotate the only parameter of " + method);
                            encounter.register(new ObserverInjector<I>(method,
                                    method.getParameterTypes()[i], ((Observes) annotation).value()));
                        }
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
    }

    protected class ObserverInjector<I> implements InjectionListener<I> {
        private final Method method;
        private final Class<?> event;
        private final EventThread thread;

        ObserverInjector(Method method, Class<?> event, EventThread thread) {
            this.method = method;
            this.event = event;
            this.thread = thread;
        }

        @Override
        public void afterInjection(I instance) {
            // The key is the declared parameter type, and fire looks up the event's exact class,
            // so an observer of a supertype gets no events of its subclasses.
            eventManagerProvider.get().registerObserver(event,
                    observerThreadingDecorator.decorate(thread, new ObserverMethodListener<Object>(instance, method)));
        }
    }
}
