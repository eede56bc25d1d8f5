// Stands in for PersistentCookieJar's cache.CookieCache (com.franmontiel:PersistentCookieJar,
// JitPack-only).
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

/** The cookies in memory; adding a cookie replaces one with the same name, domain and path. */
public interface CookieCache extends Iterable<Cookie> {
	void addAll(Collection<Cookie> cookies);

	void clear();
}
