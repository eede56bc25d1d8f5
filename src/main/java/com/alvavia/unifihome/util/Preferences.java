/*
 * Reads and writes the app's settings in one private SharedPreferences file opened when the
 * injected singleton is built. Each group of settings has its own keys; the per-router values
 * append the MAC string to a key prefix. Every write goes through apply(), so it shows at once in
 * this object's reads while reaching disk in the background. The string sets are copied before
 * they change, and shouldShowWhatsNew marks itself shown when read.
 */
package com.alvavia.unifihome.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.alvavia.ssoandroidconsumer.ubnt.UbntLoginResult;
import com.alvavia.unifihome.network.pojo.PojoCredentials;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * The app's own settings in one SharedPreferences file: the cloud sign-in tokens, the last used
 * router, the privacy consent, the router password hashes and the per-router dashboard state.
 * (The Teleport settings live apart, in teleport.preferences.Preferences.)
 */
@Singleton
public class Preferences {

    /**
     * File name of the SharedPreferences file; changing it would start from empty settings.
     */
    private static final String NAME = "unifiHome.preferences";

    private static final String KEY_UBNT_ACCESS_TOKEN = "KEY_UBNT_ACCESS_TOKEN";
    private static final String KEY_UBNT_REFRESH_TOKEN = "KEY_UBNT_REFRESH_TOKEN";
    private static final String KEY_LAST_MAC = "KEY_LAST_MAC";
    private static final String KEY_LAST_NAME = "KEY_LAST_NAME";
    private static final String KEY_LAST_PLATFORM = "KEY_LAST_PLATFORM";
    private static final String KEY_REMOTE_PATCHED_DEVICES = "KEY_REMOTE_PATCHED_DEVICES";
    private static final String KEY_PRIVACY_ACCEPTED = "KEY_PRIVACY_ACCEPTED";
    /**
     * The key prefixes are joined with the MAC as given, so the same router under a differently
     * written MAC, e.g. upper case, gets a separate entry, and a null MAC gives a key ending in
     * "null".
     */
    private static final String KEY_CREDENTIALS_HASH_PREFIX = "KEY_CREDENTIALS_HASH_";
    private static final String KEY_GENERATED_ANALYTICS_PREFIX = "KEY_GENERATED_ANALYTICS_";
    private static final String KEY_ICON_DATABASE_LAST_UPDATED = "KEY_ICON_DATABASE_LAST_UPDATED";
    private static final String KEY_WHATS_NEW_SHOWN = "KEY_WHATS_NEW_SHOWN";
    private static final String KEY_SEEN_FW_REVISION_PREFIX = "KEY_SEEN_FW_REVISION_";
    private static final String KEY_DISMISSED_DASHBOARD_MESSAGES = "KEY_DISMISSED_DASHBOARD_MESSAGES";
    private static final String KEY_ALIEN_UPDATE_SUGGESTED_PREFIX = "KEY_ALIEN_UPDATE_SUGGESTED_";

    /**
     * Shared by every method; all writes go to this single file.
     */
    private final SharedPreferences prefs;

    @Inject
    public Preferences(Context context) {
        prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    // region cloud sign-in tokens

    /**
     * Stores the access and refresh token; null clears both.
     */
    public void setUbntTokens(UbntLoginResult.Tokens tokens) {
        SharedPreferences.Editor editor = prefs.edit();
        // Both tokens are written or removed in one edit, so they always change together.
        if (tokens == null) {
            editor.remove(KEY_UBNT_ACCESS_TOKEN).remove(KEY_UBNT_REFRESH_TOKEN);
        } else {
            editor.putString(KEY_UBNT_ACCESS_TOKEN, tokens.accessToken)
                    .putString(KEY_UBNT_REFRESH_TOKEN, tokens.refreshToken);
        }
        editor.apply();
    }

    public String getUbntAccessToken() {
        return prefs.getString(KEY_UBNT_ACCESS_TOKEN, null);
    }

    public String getUbntRefreshToken() {
        return prefs.getString(KEY_UBNT_REFRESH_TOKEN, null);
    }

    /**
     * True while a stored access token has not expired. The expiry is the "exp" claim (seconds)
     * of the token; a token that carries none, or cannot be read, counts as expired, so it is
     * refreshed.
     */
    public boolean isUbntTokenValid() {
        String token = getUbntAccessToken();
        if (token == null) {
            return false;
        }
        // The token is read as three dot-separated parts with the claims in the middle; "abc" or
        // "abc." gives fewer than two parts, since split drops trailing empty strings.
        String[] parts = token.split("\\.");
        if (parts.length < 2) {
            return false;
        }
        try {
            // The middle part is base64url without padding, as in a JWT.
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            long expiresAt = new JSONObject(new String(payload, StandardCharsets.UTF_8)).optLong("exp", 0L);
            // exp is in seconds and the clock in milliseconds, hence the factor 1000; a missing
            // exp gives 0, which is always in the past.
            return expiresAt * 1000L > System.currentTimeMillis();
        } catch (Exception e) {
            Timber.w(e, "Unreadable access token");
            return false;
        }
    }

    // endregion

    // region last used router

    public String getLastMac() {
        return prefs.getString(KEY_LAST_MAC, null);
    }

    /**
     * Only the MAC is written; name and platform are stored by their own calls.
     */
    public void putLastMac(String mac) {
        prefs.edit().putString(KEY_LAST_MAC, mac).apply();
    }

    public String getLastName() {
        return prefs.getString(KEY_LAST_NAME, null);
    }

    public void putLastName(String name) {
        prefs.edit().putString(KEY_LAST_NAME, name).apply();
    }

    public String getLastPlatform() {
        return prefs.getString(KEY_LAST_PLATFORM, null);
    }

    public void putLastPlatform(String platform) {
        prefs.edit().putString(KEY_LAST_PLATFORM, platform).apply();
    }

    /**
     * Forgets the last router: its MAC, name and platform.
     */
    public void clearLastMacAndName() {
        // Removes all three values in one edit.
        prefs.edit().remove(KEY_LAST_MAC).remove(KEY_LAST_NAME).remove(KEY_LAST_PLATFORM).apply();
    }

    // endregion

    // region devices patched remotely

    public ArrayList<String> getRemotePatchedDevices() {
        // A mutable copy, so callers cannot alter the set stored in SharedPreferences.
        return new ArrayList<>(prefs.getStringSet(KEY_REMOTE_PATCHED_DEVICES, new HashSet<>()));
    }

    public void addMacToRemotePatchedDevices(String mac) {
        // The set returned by getStringSet must not be modified, so a copy is changed and written
        // back; adding a MAC already present leaves the set as it was.
        Set<String> devices = new HashSet<>(prefs.getStringSet(KEY_REMOTE_PATCHED_DEVICES, new HashSet<>()));
        devices.add(mac);
        prefs.edit().putStringSet(KEY_REMOTE_PATCHED_DEVICES, devices).apply();
    }

    // endregion

    // region privacy consent

    public boolean getPrivacyAccepted() {
        return prefs.getBoolean(KEY_PRIVACY_ACCEPTED, false);
    }

    public void setPrivacyAccepted() {
        prefs.edit().putBoolean(KEY_PRIVACY_ACCEPTED, true).apply();
    }

    public void removePrivacyAccepted() {
        prefs.edit().remove(KEY_PRIVACY_ACCEPTED).apply();
    }

    // endregion

    // region router credentials

    /**
     * The stored password hash of the router, or null when none was stored.
     */
    public PojoCredentials getCredentialsForMac(String mac) {
        String hash = prefs.getString(KEY_CREDENTIALS_HASH_PREFIX + mac, null);
        // Only the hash is stored; the returned credentials carry it with null as the first
        // argument.
        return hash != null ? new PojoCredentials(null, hash) : null;
    }

    public void putCredentialsHashForMac(String mac, String passwordHash) {
        prefs.edit().putString(KEY_CREDENTIALS_HASH_PREFIX + mac, passwordHash).apply();
    }

    // endregion

    // region analytics id per router

    public String getGeneratedAnalyticsByMac(String mac) {
        return prefs.getString(KEY_GENERATED_ANALYTICS_PREFIX + mac, null);
    }

    public void saveGeneratedAnalytics(String mac, String analytics) {
        prefs.edit().putString(KEY_GENERATED_ANALYTICS_PREFIX + mac, analytics).apply();
    }

    // endregion

    // region icon database

    /**
     * Time stamp of the icon database in use, 0 before the first download.
     */
    public long getIconDatabaseLastUpdated() {
        // 0 is the default, so a database stamped 0 looks the same as none at all.
        return prefs.getLong(KEY_ICON_DATABASE_LAST_UPDATED, 0L);
    }

    public void setIconDatabaseLastUpdated(long timestamp) {
        prefs.edit().putLong(KEY_ICON_DATABASE_LAST_UPDATED, timestamp).apply();
    }

    // endregion

    // region dashboard

    /**
     * True the first time only: the what's-new pages are shown once.
     */
    public boolean shouldShowWhatsNew() {
        // Reading has a side effect: the flag is set on the first call, so a second call returns
        // false even if the pages were never shown.
        boolean shown = prefs.getBoolean(KEY_WHATS_NEW_SHOWN, false);
        if (!shown) {
            prefs.edit().putBoolean(KEY_WHATS_NEW_SHOWN, true).apply();
        }
        return !shown;
    }

    public String getSeenFirmwareUpdateRevision(String mac) {
        return prefs.getString(KEY_SEEN_FW_REVISION_PREFIX + mac, null);
    }

    public void setSeenFirmwareUpdateRevision(String mac, String revision) {
        prefs.edit().putString(KEY_SEEN_FW_REVISION_PREFIX + mac, revision).apply();
    }

    public Set<String> getDismissedDashboardMessages() {
        // A copy, so addDismissedDashboardMessage can change it safely before writing it back.
        return new HashSet<>(prefs.getStringSet(KEY_DISMISSED_DASHBOARD_MESSAGES, new HashSet<>()));
    }

    public void addDismissedDashboardMessage(String tag) {
        Set<String> tags = getDismissedDashboardMessages();
        // Adding a tag that is already there leaves the set unchanged.
        tags.add(tag);
        prefs.edit().putStringSet(KEY_DISMISSED_DASHBOARD_MESSAGES, tags).apply();
    }

    /**
     * The firmware update of a router of the other family is suggested once per router.
     */
    public boolean shouldSuggestAlienUpdate(String mac) {
        // True until alienUpdateSuggested has been called for the same MAC string.
        return !prefs.getBoolean(KEY_ALIEN_UPDATE_SUGGESTED_PREFIX + mac, false);
    }

    public void alienUpdateSuggested(String mac) {
        prefs.edit().putBoolean(KEY_ALIEN_UPDATE_SUGGESTED_PREFIX + mac, true).apply();
    }

    // endregion
}
