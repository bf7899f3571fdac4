/*
 * Gathers app-wide services behind one injected singleton. Events go to the shared
 * LojaEventManager. Toasts and posted Runnables run through a Handler bound to the main looper.
 * Screen size is read from the default display, and fragments are built with their argument
 * bundled under the key "extra". Screens should call onDestroy with their context so their
 * observers leave the global bus, and strings, toasts and fragments are all made with the injected
 * Application.
 */
package com.fendalix.base;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.fendalix.base.event.LojaEventManager;
import com.fendalix.base.utils.log.L;

import java.io.Serializable;

/**
 * App-wide facade: the global event bus, toasts, screen size, the main thread and fragments.
 */
@Singleton
public class App {
    /**
     * Field-injected after the constructor runs, so it is still null inside the constructor; fire
     * and onDestroy need injection to be finished.
     */
    @Inject
    LojaEventManager eventManager;

    private final Application application;
    private final ConnectivityManager connectivityManager;
    private final WindowManager windowManager;
    /**
     * Bound to the main looper when App is created, so post and postDelayed run work on the UI
     * thread whatever thread calls them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Inject
    public App(Application application, ConnectivityManager connectivityManager, WindowManager windowManager) {
        this.application = application;
        this.connectivityManager = connectivityManager;
        this.windowManager = windowManager;
    }

    public void fire(Object event) {
        eventManager.fire(event);
    }

    /**
     * Toasts go through the main thread, so any thread may call this.
     */
    public void showToast(final String text) {
        post(new Runnable() {
            @Override
            public void run() {
                // The Application context is used, so the toast does not depend on any activity
                // still being alive.
                Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showDebug(String text) {
        L.v(text);
        // The message is always logged; the toast appears only while the debug-toast switch in
        // Configs is on.
        if (Configs.IS_SHOW_DEBUG_TOAST) showToast(text);
    }

    public void showError(String text) {
        L.se(text);
        showToast(text);
    }

    public int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    private DisplayMetrics getDisplayMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        // A fresh DisplayMetrics is filled on each call, so the sizes are those of the display at
        // call time rather than cached ones.
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public String getString(int resId) {
        return application.getString(resId);
    }

    /**
     * The argument is read back by @InjectFragmentExtra("extra").
     */
    public <F extends Fragment> F getFragment(Class<F> cls, Serializable extra) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("extra", extra);
        // Fragment.instantiate builds the class through its no-argument constructor and attaches
        // the bundle as its arguments; the unchecked cast holds because the name comes from cls
        // itself.
        return (F) Fragment.instantiate(application, cls.getName(), arguments);
    }

    /**
     * The bus is global, so the observers of a destroyed context must leave it.
     */
    public void onDestroy(Context context) {
        eventManager.unregisterObservers(context);
    }

    public boolean isNetworkConnected() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as not connected, the same as a network that
        // exists but is not yet connected.
        return info != null && info.isConnected();
    }

    public void exit() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }
}
