// Stand-in for OkGo 3.x com.lzy.okgo.cookie.store.DBCookieStore (not served here): persistent cookies per host,
// kept in SharedPreferences instead of a database.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class DBCookieStore {
    private final SharedPreferences prefs;

    public DBCookieStore(Context context) {
        prefs = context.getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE);
    }

    /** Replaces cookies of the same name, domain and path; expired ones are dropped. */
    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookies) {
        Map<String, Cookie> byKey = new LinkedHashMap<>();
        for (Cookie c : stored(url)) {
            byKey.put(c.name() + '|' + c.domain() + '|' + c.path(), c);
        }
        for (Cookie c : cookies) {
            byKey.put(c.name() + '|' + c.domain() + '|' + c.path(), c);
        }
        StringBuilder sb = new StringBuilder();
        long now = System.currentTimeMillis();
        for (Cookie c : byKey.values()) {
            if (c.expiresAt() > now) {
                sb.append(c).append('\n');
            }
        }
        prefs.edit().putString(url.host(), sb.toString()).apply();
    }

    /** The unexpired cookies stored for the url's host that match the url. */
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie c : stored(url)) {
            if (c.expiresAt() > now && c.matches(url)) {
                result.add(c);
            }
        }
        return result;
    }

    private List<Cookie> stored(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (String line : prefs.getString(url.host(), "").split("\n")) {
            Cookie c = line.isEmpty() ? null : Cookie.parse(url, line);
            if (c != null) {
                result.add(c);
            }
        }
        return result;
    }
}
