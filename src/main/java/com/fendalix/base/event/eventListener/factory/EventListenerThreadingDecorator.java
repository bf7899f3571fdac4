package com.fendalix.base.event.eventListener.factory;

import android.os.AsyncTask;
import android.os.Handler;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.fendalix.base.event.EventListener;

import java.util.concurrent.Executor;

import roboguice.event.EventThread;

/**
 * Wraps a listener so it runs on the thread its @Observes asks for: UI posts to the main
 * Handler, BACKGROUND runs on AsyncTask's thread pool, CURRENT runs in the firing thread.
 */
public class EventListenerThreadingDecorator {
    @Inject
    protected Provider<Handler> handlerProvider;

    public <T> EventListener<T> decorate(EventThread thread, EventListener<T> listener) {
        switch (thread) {
            case UI:
                final Handler handler = handlerProvider.get();
                return new ThreadedEventListener<>(listener, new Executor() {
                    @Override
                    public void execute(Runnable runnable) {
                        handler.post(runnable);
                    }
                });
            case BACKGROUND:
                return new ThreadedEventListener<>(listener, AsyncTask.THREAD_POOL_EXECUTOR);
            default:
                return listener;
        }
    }

    /**
     * Equal when the wrapped listeners are equal, so a repeated registration stays single.
     */
    public static class ThreadedEventListener<T> implements EventListener<T> {
        private final EventListener<T> listener;
        private final Executor executor;

        ThreadedEventListener(EventListener<T> listener, Executor executor) {
            this.listener = listener;
            this.executor = executor;
        }

        public EventListener<T> getListener() {
            return listener;
        }

        @Override
        public void onEvent(final T t) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.onEvent(t);
                }
            });
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ThreadedEventListener && listener.equals(((ThreadedEventListener<?>) o).listener);
        }

        @Override
        public int hashCode() {
            return listener.hashCode();
        }
    }
}
