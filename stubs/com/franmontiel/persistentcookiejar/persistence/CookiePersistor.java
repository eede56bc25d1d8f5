// Stands in for PersistentCookieJar's persistence.CookiePersistor (com.franmontiel:PersistentCookieJar,
// JitPack-only).
package com.franmontiel.persistentcookiejar.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/** Where persistent cookies are stored between runs. */
public interface CookiePersistor {
	List<Cookie> loadAll();

	void saveAll(Collection<Cookie> cookies);

	void removeAll(Collection<Cookie> cookies);

	void clear();
}
