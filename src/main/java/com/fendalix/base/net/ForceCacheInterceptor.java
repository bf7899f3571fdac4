/*
 * Interceptor that retries a 304 against the cache only and a 504 with forced revalidation. It
 * then records in NetUtils' per-thread flag whether the final response came purely from cache.
 */
package com.fendalix.base.net;

import android.app.Application;

import com.fendalix.base.utils.log.L;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 从服务器返回notModified(304)时, 强制使用缓存
 */
public class ForceCacheInterceptor implements Interceptor {
    private final Application application;

    public ForceCacheInterceptor(Application application) {
        this.application = application;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Response response = chain.proceed(originalRequest);
        if (response.code() == HttpResult.NOT_MODIFIED.getCode()) {
            L.v("-----------------------------------response code is notModified(403), try to request from only cache.");
            Request request = originalRequest.newBuilder()
                    .addHeader("Cache-Control", "public, only-if-cached, max-stale=2592000000").build();
            // The first response's body is closed before the retry so it is not leaked.
            response.body().close();
            response = chain.proceed(request);
        } else if (response.code() == HttpResult.GATE_WAY_TIMEOUT.getCode()) {
            L.v("------------------------------------response code is GATE_WAY_TIMEOUT(504), try to request from only server.");
            // max-age=0 forbids serving a cached copy without revalidating with the server.
            Request request = originalRequest.newBuilder().addHeader("Cache-Control", "max-age=0").build();
            response.body().close();
            response = chain.proceed(request);
        }

        // Cache-only means a cached response with no network response; a conditional hit that went
        // to the network sets false. LojaGsonConverter reads this flag to skip saving cached data.
        if (response.cacheResponse() != null && response.networkResponse() == null) {
            NetUtils.setIsFromCache(true);
            L.v("-------------------------------------from cache " + originalRequest.toString());
        } else {
            NetUtils.setIsFromCache(false);
        }
        return response;
    }
}
