/*
 * Sends static logging calls to a single LnInterface held in a static field, so any class can log
 * without an instance. Guice static injection can replace that field, and each method passes its
 * arguments on unchanged.
 */
package com.fendalix.base.utils.log;

import com.google.inject.Inject;

/**
 * Static logging front; LojaModule injects the implementation, a plain one serves until then.
 */
public final class L {
    /**
     * Until static injection runs, this default logs under its fixed fallback tag.
     */
    @Inject
    protected static LnInterface lnImpl = new LnImpl(null);

    private L() {
    }

    public static void v(Object msg, Object... args) {
        lnImpl.v(msg, args);
    }

    public static void d(Throwable t) {
        lnImpl.d(t);
    }

    public static void i(Throwable t) {
        lnImpl.i(t);
    }

    public static void i(Object msg, Object... args) {
        lnImpl.i(msg, args);
    }

    public static void w(Throwable t) {
        lnImpl.w(t);
    }

    public static void w(Object msg, Object... args) {
        lnImpl.w(msg, args);
    }

    public static void e(Throwable t) {
        lnImpl.e(t);
    }

    /**
     * A null message with no args makes LnImpl print only the serious prefix, then the trace.
     */
    public static void se(Throwable t) {
        lnImpl.se(t, null);
    }

    /**
     * The null throwable means no stack trace is appended.
     */
    public static void se(Object msg, Object... args) {
        lnImpl.se(null, msg, args);
    }

    public static void se(Throwable t, Object msg, Object... args) {
        lnImpl.se(t, msg, args);
    }
}
