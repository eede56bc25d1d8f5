// Stands in for PersistentCookieJar's ClearableCookieJar (com.franmontiel:PersistentCookieJar,
// JitPack-only).
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar {
	/** Forgets the session cookies; persistent ones stay. */
	void clearSession();

	/** Forgets every cookie, stored ones included. */
	void clear();
}
