package com.alvavia.unifihome.data;

import com.alvavia.unifihome.network.pojo.PojoCredentials;
import com.alvavia.unifihome.util.Preferences;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Singleton so the in-memory password map lives as long as the component and is lost on process
 * death.
 */
@Singleton
public class PasswordManager {

    private final Preferences preferences;
    private final Map<String, String> passwords = new HashMap<>();

    @Inject
    public PasswordManager(Preferences preferences) {
        this.preferences = preferences;
    }

    public PojoCredentials getCredentials(String mac) {
        final PojoCredentials credentials;

        // A cached entry always wins over preferences, even if it holds null or empty, which then
        // yields null instead of falling back.
        if (passwords.containsKey(mac)) {
            // Password was not saved to preferences, return the cached one
            final String password = passwords.get(mac);
            if (password != null && !password.isEmpty()) {
                // Credentials from memory carry the plain password and a null second field.
                credentials = new PojoCredentials(passwords.get(mac), null);
            } else {
                credentials = null;
            }
        } else {
            // Password should be in preferences
            credentials = preferences.getCredentialsForMac(mac);
        }

        return credentials;
    }

    /**
     * Stores the password in memory only.
     *
     * @param mac  mac address of device
     * @param password  password
     */
    public void putPassword(String mac, String password) {
        Timber.d("putCredentials " + mac);
        passwords.put(mac, password);
    }

    /**
     * Stores the password hash in preferences and drops the in-memory password.
     *
     * @param mac  mac address of device
     * @param passwordHash password hash
     */
    public void putHash(String mac, String passwordHash) {
        Timber.d("putCredentials " + mac);
        preferences.putCredentialsHashForMac(mac, passwordHash);
        // Removing after the hash is stored makes later lookups read preferences.
        passwords.remove(mac);
    }
}
