/*
 * Per-thread flag, defaulting to false, that the cache interceptor sets and the JSON converter
 * reads to tell whether a response came only from cache.
 */
package com.fendalix.base.net;

/**
 * 请求成功时，是否从缓存取的
 */
public class NetUtils {
    private static ThreadLocal<Boolean> isFromCache = new ThreadLocal<Boolean>() {
        @Override
        protected Boolean initialValue() {
            return false;
        }
    };

    public static boolean isFromCache() {
        return isFromCache.get();
    }

    public static void setIsFromCache(boolean isFromCache) {
        NetUtils.isFromCache.set(isFromCache);
    }
}
