/*
 * Wraps the in-memory store of a fresh CookieManager and mirrors each add, remove and removeAll
 * into the "cookies" preferences. The constructor replays the saved entries into that store and
 * drops those already expired; reads then go to the in-memory store only. Entries are keyed by
 * name, domain and path, so adding a cookie with the same three overwrites its saved entry.
 */
package com.fendalix.base.net;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;
import java.util.Map;

/**
 * A CookieStore that keeps its cookies in SharedPreferences, so a login survives a restart.
 * Each cookie is one entry: uri, name, value, domain, path, expiry time and secure flag, one per line.
 */
public class PersistentCookieStore implements CookieStore {
    private static final String PREFERENCES_NAME = "cookies";

    private final CookieStore store = new CookieManager().getCookieStore();
    private final SharedPreferences preferences;

    public PersistentCookieStore(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            // The limit -1 keeps trailing empty fields, so an entry with empty domain and path
            // still splits into all its parts.
            String[] parts = String.valueOf(entry.getValue()).split("\n", -1);
            long expiry = Long.parseLong(parts[5]);
            // An expiry of -1 marks a session cookie that stays until removed; e.g. an expiry of
            // 1000 read when now is 2000 is deleted from the preferences and skipped.
            if (expiry >= 0 && expiry <= now) {
                preferences.edit().remove(entry.getKey()).apply();
                continue;
            }
            HttpCookie cookie = new HttpCookie(parts[1], parts[2]);
            cookie.setDomain(parts[3].isEmpty() ? null : parts[3]);
            cookie.setPath(parts[4].isEmpty() ? null : parts[4]);
            cookie.setSecure(parts.length > 6 && Boolean.parseBoolean(parts[6]));
            // Remaining lifetime is rebuilt from the absolute time: an expiry 90000 ms ahead gives
            // a max age of 90 seconds.
            cookie.setMaxAge(expiry < 0 ? -1 : (expiry - now) / 1000);
            store.add(parts[0].isEmpty() ? null : URI.create(parts[0]), cookie);
        }
    }

    private static String getKey(HttpCookie cookie) {
        return cookie.getName() + ";" + cookie.getDomain() + ";" + cookie.getPath();
    }

    @Override
    public void add(URI uri, HttpCookie cookie) {
        store.add(uri, cookie);
        // Max age in seconds becomes an absolute time in milliseconds, so the lifetime counts from
        // when the cookie was added; max age -1 stays -1.
        long expiry = cookie.getMaxAge() < 0 ? -1 : System.currentTimeMillis() + cookie.getMaxAge() * 1000;
        preferences.edit().putString(getKey(cookie), (uri == null ? "" : uri.toString()) + "\n" + cookie.getName()
                + "\n" + cookie.getValue() + "\n" + (cookie.getDomain() == null ? "" : cookie.getDomain())
                + "\n" + (cookie.getPath() == null ? "" : cookie.getPath()) + "\n" + expiry
                + "\n" + cookie.getSecure()).apply();
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        return store.get(uri);
    }

    @Override
    public List<HttpCookie> getCookies() {
        return store.getCookies();
    }

    @Override
    public List<URI> getURIs() {
        return store.getURIs();
    }

    @Override
    public boolean remove(URI uri, HttpCookie cookie) {
        // The saved entry is removed whether or not the in-memory store held the cookie.
        preferences.edit().remove(getKey(cookie)).apply();
        return store.remove(uri, cookie);
    }

    @Override
    public boolean removeAll() {
        preferences.edit().clear().apply();
        return store.removeAll();
    }
}
