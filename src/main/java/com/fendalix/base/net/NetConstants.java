/*
 * Header names and values, HTTP method names and a path segment shared by the networking code;
 * interface fields are implicitly public static final.
 */
package com.fendalix.base.net;

public interface NetConstants {
    String DEVICE_TYPE = "DeviceType";
    String CONTENT_TYPE = "Content-Type";
    String CONTENT_JSON = "application/json;charset=UTF-8";
    String IF_NONE_MATCH = "If-None-Match";
    String ETAG = "Etag";
    String IF_MODIFIED_SINCE = "If-Modified-Since";
    String LAST_MODIFIED = "Last-Modified";
    String CACHE_CONTROL = "Cache-Control";

    String GET = "GET";
    String POST = "POST";

    public static final String ACCOUNT = "/account/";
}
