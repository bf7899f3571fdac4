package com.fendalix.base.utils.log;

/**
 * The logging calls L hands on; se is a serious error.
 */
public interface LnInterface {
    void v(Object msg, Object... args);

    void d(Throwable t);

    void i(Throwable t);

    void i(Object msg, Object... args);

    void w(Throwable t);

    void w(Object msg, Object... args);

    void e(Throwable t);

    void se(Throwable t, Object msg, Object... args);
}
