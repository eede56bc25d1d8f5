// Stands in for PersistentCookieJar's cache.SetCookieCache (com.franmontiel:PersistentCookieJar,
// JitPack-only).
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

public class SetCookieCache implements CookieCache {
	/** Keyed by what identifies a cookie: name, domain, path, secure and host-only. */
	private final Map<String, Cookie> cookies = new LinkedHashMap<>();

	public SetCookieCache() {
	}

	static String key(Cookie cookie) {
		return cookie.name() + '|' + cookie.domain() + '|' + cookie.path() + '|' + cookie.secure() + '|'
				+ cookie.hostOnly();
	}

	@Override
	public void addAll(Collection<Cookie> newCookies) {
		for (Cookie cookie : newCookies) {
			cookies.put(key(cookie), cookie);
		}
	}

	@Override
	public void clear() {
		cookies.clear();
	}

	@Override
	public Iterator<Cookie> iterator() {
		return cookies.values().iterator();
	}
}
