package com.fendalix.base.event;

/**
 * Callback that receives one event object of type T per onEvent call.
 */
public interface EventListener<T> {
    void onEvent(T t);
}
