/*
 * Installs itself as the default handler for uncaught exceptions; on a crash it logs the
 * throwable, gets App through LojaGuice with the stored Application and calls exit().
 */
package com.fendalix.base.exceptions;

import android.app.Application;

import com.google.inject.Singleton;
import com.fendalix.base.App;
import com.fendalix.base.inject.LojaGuice;
import com.fendalix.base.utils.log.L;

@Singleton
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static Application application;

    /**
     * Must run before any crash, because uncaughtException reads the static application set here.
     */
    public static void init(Application application) {
        CrashHandler.application = application;
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        L.se(ex, "crash");
        App app = LojaGuice.getInstance(App.class, application);

        app.exit();
    }
}
