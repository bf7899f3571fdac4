package com.fendalix.base;

import retrofit.RestAdapter;

/**
 * Build and debug switches and the server address. Start-up code overwrites REST_END_POINT,
 * ENABLE_LOJA_LOG and ENABLE_DEBUG_MODE from the stored Settings.
 */
public class Configs {
    /**
     * When true the helpers answer with TestHelper data instead of calling the server.
     */
    public static boolean IS_USE_TEST_DATA = false;
    public static boolean IS_SHOW_DEBUG_TOAST = false;
    public static boolean ENABLE_DB_LOG = false;
    /**
     * Stores every REST log line as a LojaLog (Setting.ENABLE_REST_LOG).
     */
    public static boolean ENABLE_LOJA_LOG = false;
    public static boolean ENABLE_DEBUG_MODE = false;
    public static boolean ENABLE_IMAGELOADER_LOG = false;

    public static String REST_END_POINT = (String) Setting.REST_END_POINT.getDefaultValue();
    public static RestAdapter.LogLevel RETROFIT_LOG_LEVEL = RestAdapter.LogLevel.FULL;
    public static long RESPONSES_CACHE_MAX_SIZE = 10 * 1024 * 1024;
}
