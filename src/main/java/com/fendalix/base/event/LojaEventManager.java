package com.fendalix.base.event;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.app.Fragment;
import android.widget.PopupWindow;

import com.google.inject.Singleton;
import com.fendalix.base.event.eventListener.ObserverMethodListener;
import com.fendalix.base.event.eventListener.factory.EventListenerThreadingDecorator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app-wide event bus, keyed by the exact class of the event. Any thread may register or fire.
 */
@Singleton
public class LojaEventManager {
    protected final Map<Class<?>, Set<EventListener<?>>> registrations = new HashMap<>();
    // The activity each fragment observer was registered under, for when the fragment is detached.
    private final Map<EventListener<?>, Object> owners = new HashMap<>();

    public synchronized <T> void registerObserver(Class<T> event, EventListener<?> listener) {
        Set<EventListener<?>> listeners = registrations.get(event);
        if (listeners == null) {
            listeners = new LinkedHashSet<>();
            registrations.put(event, listeners);
        }
        listeners.add(listener);
        EventListener<?> target = unwrap(listener);
        if (target instanceof ObserverMethodListener) {
            Object instance = ((ObserverMethodListener<?>) target).getInstance();
            if (instance instanceof Fragment && ((Fragment) instance).getActivity() != null)
                owners.put(listener, getOwner(instance));
        }
    }

    /**
     * Drops every observer method whose instance is the context or a fragment, dialog or popup
     * window shown in it.
     */
    public synchronized void unregisterObservers(Context context) {
        for (Set<EventListener<?>> listeners : registrations.values()) {
            Iterator<EventListener<?>> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                EventListener<?> registered = iterator.next();
                EventListener<?> listener = unwrap(registered);
                if (listener instanceof ObserverMethodListener) {
                    Object owner = getOwner(((ObserverMethodListener<?>) listener).getInstance());
                    if (owner == null) owner = owners.get(registered);
                    if (owner == context) iterator.remove();
                }
            }
        }
        owners.values().removeAll(Collections.singleton(context));
    }

    /** The listener a threading decorator runs, or the listener itself. */
    private static EventListener<?> unwrap(EventListener<?> listener) {
        return listener instanceof EventListenerThreadingDecorator.ThreadedEventListener
                ? ((EventListenerThreadingDecorator.ThreadedEventListener<?>) listener).getListener() : listener;
    }

    private static Object getOwner(Object instance) {
        Object owner = instance;
        if (instance instanceof Fragment) owner = ((Fragment) instance).getActivity();
        else if (instance instanceof Dialog) owner = ((Dialog) instance).getContext();
        else if (instance instanceof PopupWindow && ((PopupWindow) instance).getContentView() != null)
            owner = ((PopupWindow) instance).getContentView().getContext();
        // A dialog's context wraps the activity it was made with.
        while (owner instanceof ContextWrapper && !(owner instanceof Activity))
            owner = ((ContextWrapper) owner).getBaseContext();
        return owner;
    }

    /**
     * Listeners run outside the lock, so they may register, unregister or fire in turn.
     */
    public void fire(Object event) {
        List<EventListener<?>> listeners;
        synchronized (this) {
            Set<EventListener<?>> registered = registrations.get(event.getClass());
            if (registered == null) return;
            listeners = new ArrayList<>(registered);
        }
        for (EventListener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
