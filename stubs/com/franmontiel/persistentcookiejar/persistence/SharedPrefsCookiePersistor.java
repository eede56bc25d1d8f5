// Stands in for PersistentCookieJar's persistence.SharedPrefsCookiePersistor
// (com.franmontiel:PersistentCookieJar, JitPack-only): cookies in the SharedPreferences file
// "CookiePersistence", one entry per cookie holding its Set-Cookie form.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SharedPrefsCookiePersistor implements CookiePersistor {
	private final SharedPreferences sharedPreferences;

	public SharedPrefsCookiePersistor(Context context) {
		this(context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE));
	}

	SharedPrefsCookiePersistor(SharedPreferences sharedPreferences) {
		this.sharedPreferences = sharedPreferences;
	}

	private static String key(Cookie cookie) {
		return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
	}

	/** The url the cookie was set for, to parse its Set-Cookie form back. */
	private static HttpUrl origin(String key) {
		return HttpUrl.parse(key.substring(0, key.lastIndexOf('|')));
	}

	@Override
	public List<Cookie> loadAll() {
		List<Cookie> cookies = new ArrayList<>();
		for (Map.Entry<String, ?> entry : sharedPreferences.getAll().entrySet()) {
			HttpUrl url = entry.getKey().contains("|") ? origin(entry.getKey()) : null;
			Cookie cookie = url != null && entry.getValue() instanceof String
					? Cookie.parse(url, (String) entry.getValue()) : null;
			if (cookie != null) {
				cookies.add(cookie);
			}
		}
		return cookies;
	}

	@Override
	public void saveAll(Collection<Cookie> cookies) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		for (Cookie cookie : cookies) {
			// The library stores a serialized cookie object under this key; this stub stores
			// cookie.toString(), so loadAll has to rebuild each cookie with Cookie.parse against
			// the url held in the key.
			editor.putString(key(cookie), cookie.toString());
		}
		editor.apply();
	}

	@Override
	public void removeAll(Collection<Cookie> cookies) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		for (Cookie cookie : cookies) {
			editor.remove(key(cookie));
		}
		editor.apply();
	}

	@Override
	public void clear() {
		sharedPreferences.edit().clear().apply();
	}
}
