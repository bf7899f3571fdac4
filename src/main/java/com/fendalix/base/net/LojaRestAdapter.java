/*
 * Lazily builds one process-wide Retrofit RestAdapter on an OkHttp client and hands out service
 * proxies from it. The client gets 60-second timeouts, an on-disk response cache, the
 * authentication and cache interceptors in that order, and a persistent cookie store. Each request
 * carries device and JSON content-type headers. The Gson converter and an error handler that fires
 * AutoLoginFailedEvent complete the chain, and Retrofit log lines go to the database when enabled.
 */
package com.fendalix.base.net;

import android.app.Application;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zentaro.app.db.daos.LojaLogDao;
import com.zentaro.app.db.models.LojaLog;
import com.zentaro.app.db.types.LojaLogType;
import com.fendalix.base.App;
import com.fendalix.base.Configs;
import com.fendalix.base.event.events.AutoLoginFailedEvent;
import com.fendalix.base.exceptions.RepeatAutoLoginException;
import com.fendalix.base.inject.LojaGuice;
import com.fendalix.base.utils.log.L;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;

import java.io.File;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;

/**
 * 统一配置retrofit
 */
public class LojaRestAdapter {
    /**
     * Both static and volatile for double-checked locking; every wrapper instance shares the one
     * adapter built first.
     */
    private static volatile LojaRestAdapter lojaRestAdapter;
    private static volatile RestAdapter restAdapter;
    private Application application;

    private LojaRestAdapter(Application application) {
        this.application = application;
    }

    /**
     * The Application from the first call is kept; later arguments are ignored once the instance
     * exists.
     */
    public static LojaRestAdapter getInstance(Application application) {
        if (lojaRestAdapter == null) {
            synchronized (LojaRestAdapter.class) {
                if (lojaRestAdapter == null) {
                    lojaRestAdapter = new LojaRestAdapter(application);
                }
            }
        }
        return lojaRestAdapter;
    }

    private RestAdapter getRestAdapter() {
        if (restAdapter == null) {
            // Locks on RestAdapter.class, a different monitor from getInstance; the inner null
            // check stops two threads from building two adapters.
            synchronized (RestAdapter.class) {
                if (restAdapter == null) {
                    OkHttpClient okHttpClient = new OkHttpClient();
                    //配置 okHttpClient
                    okHttpClient.setConnectTimeout(60, TimeUnit.SECONDS);
                    okHttpClient.setReadTimeout(60, TimeUnit.SECONDS);
                    okHttpClient.setWriteTimeout(60, TimeUnit.SECONDS);
                    try {
                        // Cache setup failures are only logged, so the client is still built, just
                        // without a response cache.
                        File cacheDir = new File(application.getCacheDir(), "okhttp");
                        Cache cache = new Cache(cacheDir, Configs.RESPONSES_CACHE_MAX_SIZE);
                        okHttpClient.setCache(cache);
                    } catch (Exception e) {
                        L.se("Can't create okhttp cache");
                    }

                    // Application interceptors run in insertion order, so authentication sees the
                    // response after the cache interceptor's retries.
                    okHttpClient.interceptors().add(new AuthenticationInterceptor(application));
                    okHttpClient.interceptors().add(new ForceCacheInterceptor(application));

                    // ACCEPT_ALL stores every cookie the server sets, using PersistentCookieStore
                    // as the store.
                    okHttpClient.setCookieHandler(new CookieManager(
                            new PersistentCookieStore(application), CookiePolicy.ACCEPT_ALL));

                    //配置 requestInterceptor
                    RequestInterceptor requestInterceptor = new RequestInterceptor() {
                        @Override
                        public void intercept(RequestFacade request) {
                            request.addHeader(NetConstants.DEVICE_TYPE, "android");
                            request.addHeader(NetConstants.CONTENT_TYPE, NetConstants.CONTENT_JSON);
                        }
                    };

                    //配置json转换类
                    Gson gson = new GsonBuilder()
                            .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                            .setDateFormat("yyyy-MM-dd HH:mm:ss")
                            .create();

                    //配置errorHandler
                    ErrorHandler errorHandler = new ErrorHandler() {
                        @Override
                        public Throwable handleError(RetrofitError cause) {
                            //处理未登录
                            Throwable throwable = cause.getCause();
                            // The authentication interceptor's RepeatAutoLoginException arrives as
                            // the cause of the RetrofitError; the event is fired and the original
                            // error is still returned.
                            if (throwable instanceof RepeatAutoLoginException) {
                                App app = LojaGuice.getInstance(App.class, application);
                                app.fire(new AutoLoginFailedEvent());
                            }


                            return cause;
                        }
                    };

                    RestAdapter.Log log = new RestAdapter.Log() {
                        @Override
                        public void log(String message) {
                            // A LojaLogDao is fetched from the injector for each log line and
                            // saves it as a REST entry.
                            LojaLogDao lojaLogDao = LojaGuice.getInstance(LojaLogDao.class, application);
                            lojaLogDao.saveAndFire(new LojaLog(LojaLogType.REST, message));
                        }
                    };


                    // Using LojaGsonConverter means every converted response passes through the
                    // envelope check and the save step.
                    RestAdapter.Builder builder = new RestAdapter.Builder()
                            .setEndpoint(Configs.REST_END_POINT)
                            .setClient(new OkClient(okHttpClient))
                            .setRequestInterceptor(requestInterceptor)
                            .setConverter(new LojaGsonConverter(gson, application))
                            .setErrorHandler(errorHandler)
                            .setLogLevel(Configs.RETROFIT_LOG_LEVEL);

                    // Without this custom log, Retrofit keeps its default logger at the configured
                    // level.
                    if (Configs.ENABLE_LOJA_LOG) {
                        builder.setLog(log);
                    }

                    restAdapter = builder.build();
                }
            }
        }

        return restAdapter;
    }

    /**
     * The first call builds the adapter; later calls reuse it.
     */
    public <T> T create(Class<T> service) {
        return getRestAdapter().create(service);
    }
}
