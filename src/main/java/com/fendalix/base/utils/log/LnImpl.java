/*
 * Turns each call into one Android log line at the matching priority and adds the throwable's
 * stack trace after a newline when one is given.
 */
package com.fendalix.base.utils.log;

import android.app.Application;
import android.util.Log;

import com.google.inject.Inject;

/**
 * Writes to the Android log under the package name. A message with arguments is a
 * String.format pattern.
 */
public class LnImpl implements LnInterface {
    protected final String tag;

    @Inject
    public LnImpl(Application application) {
        // A null application gives the fixed fallback tag, which is how L builds its default
        // instance before injection.
        tag = application == null ? "Loja" : application.getPackageName();
    }

    protected void println(int priority, Throwable t, Object msg, Object... args) {
        // A null msg gives empty text. String.format runs only when args are present, so a message
        // containing % and passed without args is printed as it is and does not throw.
        String message = msg == null ? "" : args.length > 0 ? String.format(msg.toString(), args) : msg.toString();
        // With an empty message the line starts with the newline and then the trace.
        if (t != null) message += '\n' + Log.getStackTraceString(t);
        Log.println(priority, tag, message);
    }

    @Override
    public void v(Object msg, Object... args) {
        println(Log.VERBOSE, null, msg, args);
    }

    @Override
    public void d(Throwable t) {
        println(Log.DEBUG, t, null);
    }

    @Override
    public void i(Throwable t) {
        println(Log.INFO, t, null);
    }

    @Override
    public void i(Object msg, Object... args) {
        println(Log.INFO, null, msg, args);
    }

    @Override
    public void w(Throwable t) {
        println(Log.WARN, t, null);
    }

    @Override
    public void w(Object msg, Object... args) {
        println(Log.WARN, null, msg, args);
    }

    @Override
    public void e(Throwable t) {
        println(Log.ERROR, t, null);
    }

    @Override
    public void se(Throwable t, Object msg, Object... args) {
        // The prefix makes msg non-null, so the marker always prints. The args still fill the
        // pattern because the prefix itself holds no % sign.
        println(Log.ERROR, t, "[SERIOUS] " + (msg == null ? "" : msg), args);
    }
}
