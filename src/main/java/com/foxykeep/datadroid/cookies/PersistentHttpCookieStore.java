/*
 * Keeps HTTP cookies across process restarts by storing them as one JSON array in a private
 * SharedPreferences file, behind the java.net.CookieStore interface. One process-wide instance
 * loads the saved array once when built, skipping expired entries, then keeps Entry records of
 * host URI, cookie and absolute expiry in memory. The public methods are synchronized on that
 * instance, so mEntries is only touched under its lock. add, removeAll, a remove that finds its
 * cookie, and a get or getCookies that purges expired entries each rewrite the whole saved array
 * through save.
 */
package com.foxykeep.datadroid.cookies;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.foxykeep.datadroid.helpers.SharedPreferenceHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Cookie store kept in SharedPreferences, so the sign-in cookies outlive the process. One instance
 * per process; every change is written back at once.
 */
public class PersistentHttpCookieStore implements CookieStore {

    private static final String LOG_TAG = PersistentHttpCookieStore.class.getSimpleName();

    /**
     * The whole cookie list lives under this one key as a single JSON string, so each save
     * replaces all earlier data.
     */
    private static final String PREFS_NAME = "datadroid_cookies";
    private static final String PREF_COOKIES = "cookies";

    /**
     * Field names of each saved JSON object; save writes them and load reads the same names back.
     */
    private static final String KEY_URI = "uri";
    private static final String KEY_NAME = "name";
    private static final String KEY_VALUE = "value";
    private static final String KEY_DOMAIN = "domain";
    private static final String KEY_PATH = "path";
    private static final String KEY_VERSION = "version";
    private static final String KEY_SECURE = "secure";
    private static final String KEY_EXPIRY = "expiry";

    /**
     * Created lazily by getInstance and then shared by every caller in the process.
     */
    private static PersistentHttpCookieStore sInstance;

    private final SharedPreferences mPrefs;
    /**
     * Insertion-ordered entries; add drops any equal cookie first, so a name, domain and path
     * combination is stored once.
     */
    private final List<Entry> mEntries = new ArrayList<Entry>();

    public static synchronized PersistentHttpCookieStore getInstance(Context context) {
        if (sInstance == null) {
            // The application context is kept, so the static instance never holds on to an
            // Activity.
            sInstance = new PersistentHttpCookieStore(context.getApplicationContext());
        }
        return sInstance;
    }

    private PersistentHttpCookieStore(Context context) {
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        load();
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        if (cookie == null) {
            throw new NullPointerException("cookie is null");
        }
        // Any stored cookie equal by name, domain and path is dropped first, so adding it again
        // replaces the old value instead of duplicating it.
        removeEntry(cookie);
        // Max-Age 0 only deletes the cookie.
        if (cookie.getMaxAge() != 0) {
            // The key is reduced to the host, and expiry becomes absolute: Max-Age 3600 at now
            // 1,000,000 ms gives expiry 4,600,000.
            mEntries.add(new Entry(hostUri(uri), cookie, expiryOf(cookie.getMaxAge())));
        }
        // Saves even when nothing changed, such as a Max-Age 0 cookie that was never stored.
        save();
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        if (uri == null) {
            throw new NullPointerException("uri is null");
        }
        // Expired cookies are purged, and saved, before matching, so they are never returned.
        removeExpired();
        String host = uri.getHost();
        List<HttpCookie> cookies = new ArrayList<HttpCookie>();
        for (Entry entry : mEntries) {
            String domain = entry.cookie.getDomain();
            // Only the host decides the match; the cookie's path and secure flag are not compared.
            boolean matches;
            if (domain != null) {
                // A cookie with a Domain attribute matches any host that domainMatches accepts; a
                // URI without a host matches nothing.
                matches = host != null && HttpCookie.domainMatches(domain, host);
            } else {
                // A cookie without a domain matches only the exact host it was stored under, with
                // case ignored and scheme, port and path not compared.
                matches = entry.uri != null && host != null
                        && host.equalsIgnoreCase(entry.uri.getHost());
            }
            if (matches) {
                cookies.add(entry.cookie);
            }
        }
        return cookies;
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        removeExpired();
        List<HttpCookie> cookies = new ArrayList<HttpCookie>();
        for (Entry entry : mEntries) {
            cookies.add(entry.cookie);
        }
        return cookies;
    }

    @Override
    public synchronized List<URI> getURIs() {
        // Unlike get, this does not purge expired entries; null URIs are skipped and duplicates
        // are listed once.
        List<URI> uris = new ArrayList<URI>();
        for (Entry entry : mEntries) {
            if (entry.uri != null && !uris.contains(entry.uri)) {
                uris.add(entry.uri);
            }
        }
        return uris;
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        if (cookie == null) {
            throw new NullPointerException("cookie is null");
        }
        // The uri argument is not used; the cookie is found by equality alone, and storage is
        // rewritten only if one was removed.
        boolean removed = removeEntry(cookie);
        if (removed) {
            save();
        }
        return removed;
    }

    @Override
    public synchronized boolean removeAll() {
        // Storage is rewritten even when already empty; the result tells whether anything was
        // stored.
        boolean hadCookies = !mEntries.isEmpty();
        mEntries.clear();
        save();
        return hadCookies;
    }

    /** HttpCookie.equals compares name, domain and path. */
    private boolean removeEntry(HttpCookie cookie) {
        // Stops at the first match, which is enough because add keeps one entry per equal cookie.
        for (Iterator<Entry> it = mEntries.iterator(); it.hasNext();) {
            if (it.next().cookie.equals(cookie)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    private void removeExpired() {
        boolean removed = false;
        long now = System.currentTimeMillis();
        for (Iterator<Entry> it = mEntries.iterator(); it.hasNext();) {
            Entry entry = it.next();
            // A -1 expiry marks a session cookie, which is never purged here and is saved and
            // reloaded like any other.
            if (entry.expiry != -1 && entry.expiry <= now) {
                it.remove();
                removed = true;
            }
        }
        if (removed) {
            save();
        }
    }

    /** Absolute expiry in millis, or -1 for a session cookie. */
    private static long expiryOf(long maxAgeSeconds) {
        // 60 seconds gives now plus 60,000 ms; any negative age gives -1. add never passes 0 here.
        return maxAgeSeconds < 0 ? -1 : System.currentTimeMillis() + maxAgeSeconds * 1000;
    }

    /** Cookies are kept against their host, as the in-memory store does. */
    private static URI hostUri(URI uri) {
        // A null or hostless URI, or one that cannot be rebuilt, is kept unchanged.
        if (uri == null || uri.getHost() == null) {
            return uri;
        }
        try {
            // Keeps only the host: port, path, query and the original scheme are dropped, so http
            // and https requests to one host share the key.
            return new URI("http", uri.getHost(), null, null);
        } catch (URISyntaxException e) {
            return uri;
        }
    }

    private void save() {
        JSONArray array = new JSONArray();
        try {
            for (Entry entry : mEntries) {
                HttpCookie cookie = entry.cookie;
                JSONObject json = new JSONObject();
                if (entry.uri != null) {
                    json.put(KEY_URI, entry.uri.toString());
                }
                json.put(KEY_NAME, cookie.getName());
                json.put(KEY_VALUE, cookie.getValue());
                // JSONObject.put removes the key when the value is null, so a missing domain or
                // path is simply absent, which load checks with has.
                json.put(KEY_DOMAIN, cookie.getDomain());
                json.put(KEY_PATH, cookie.getPath());
                json.put(KEY_VERSION, cookie.getVersion());
                json.put(KEY_SECURE, cookie.getSecure());
                json.put(KEY_EXPIRY, entry.expiry);
                array.put(json);
            }
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Cannot save cookies", e);
            return;
        }
        SharedPreferenceHelper.apply(mPrefs.edit().putString(PREF_COOKIES, array.toString()));
    }

    private void load() {
        String saved = mPrefs.getString(PREF_COOKIES, null);
        // Nothing saved yet leaves the store empty.
        if (saved == null) {
            return;
        }
        long now = System.currentTimeMillis();
        try {
            JSONArray array = new JSONArray(saved);
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                long expiry = json.getLong(KEY_EXPIRY);
                // Entries that expired while the process was gone are skipped.
                if (expiry != -1 && expiry <= now) {
                    continue;
                }
                // The name is required and a missing value becomes empty; an invalid name throws
                // IllegalArgumentException, caught below.
                HttpCookie cookie = new HttpCookie(json.getString(KEY_NAME),
                        json.optString(KEY_VALUE, ""));
                cookie.setDomain(json.has(KEY_DOMAIN) ? json.getString(KEY_DOMAIN) : null);
                cookie.setPath(json.has(KEY_PATH) ? json.getString(KEY_PATH) : null);
                cookie.setVersion(json.getInt(KEY_VERSION));
                cookie.setSecure(json.getBoolean(KEY_SECURE));
                // The cookie counts its age from now, so give it what is left.
                cookie.setMaxAge(expiry == -1 ? -1 : (expiry - now) / 1000);
                URI uri = json.has(KEY_URI) ? new URI(json.getString(KEY_URI)) : null;
                // The entry keeps the stored absolute expiry, so the whole-second Max-Age does not
                // shift it: expiry 4,600,500 loaded at 1,000,000 gives Max-Age 3600 but still
                // expires at 4,600,500.
                mEntries.add(new Entry(uri, cookie, expiry));
            }
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Cannot read saved cookies", e);
        } catch (URISyntaxException e) {
            Log.e(LOG_TAG, "Cannot read saved cookies", e);
        } catch (IllegalArgumentException e) {
            Log.e(LOG_TAG, "Cannot read saved cookies", e);
        }
    }

    /**
     * Immutable record; uri may be null and an expiry of -1 marks a session cookie.
     */
    private static final class Entry {
        final URI uri;
        final HttpCookie cookie;
        final long expiry;

        Entry(URI uri, HttpCookie cookie, long expiry) {
            this.uri = uri;
            this.cookie = cookie;
            this.expiry = expiry;
        }
    }
}
