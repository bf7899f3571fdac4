/*
 * Adapts one method of one object into an EventListener. onEvent calls that method reflectively
 * with the event, but only while AppUtils.isInLifeCycle(instance) is true. Identity comes from the
 * instance plus a descriptor of method name and signature, so the same method on the same instance
 * gives equal listeners with equal hashes.
 */
package com.fendalix.base.event.eventListener;

import com.fendalix.base.AppUtils;
import com.fendalix.base.event.EventListener;
import roboguice.event.eventListener.javaassist.RuntimeSupport;
import com.fendalix.base.utils.log.L;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ObserverMethodListener<T> implements EventListener<T> {
    protected Object instance;
    protected Method method;
    protected String descriptor;

    public ObserverMethodListener(Object instance, Method method) {
        this.instance = instance;
        this.method = method;

        // Name plus signature descriptor, so overloads of one name stay distinct listeners.
        descriptor = method.getName() + ":" + RuntimeSupport.makeDescriptor(method);
        // Allows invoking observer methods that are not public.
        method.setAccessible(true);
    }

    @Override
    public void onEvent(T t) {
        try {
            if (AppUtils.isInLifeCycle(instance)) method.invoke(instance, t);
        } catch (InvocationTargetException e) {
            // An exception thrown by the observer is logged and not rethrown; an access failure is
            // wrapped in RuntimeException.
            L.e(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public Object getInstance() {
        return instance;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ObserverMethodListener<?> that = (ObserverMethodListener<?>) o;

        if (descriptor != null ? !descriptor.equals(that.descriptor) : that.descriptor != null) return false;
        return !(instance != null ? !instance.equals(that.instance) : that.instance != null);

    }

    @Override
    public int hashCode() {
        int result = descriptor != null ? descriptor.hashCode() : 0;
        result = 31 * result + (instance != null ? instance.hashCode() : 0);
        return result;
    }
}
