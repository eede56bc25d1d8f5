/*
 * Holds the fields of one second-factor method behind read-only getters. The fields are
 * package-private and have no setters, so nothing outside this package can change them through the
 * class.
 */
package com.alvavia.ssoandroidconsumer.ubnt.mfa;

/**
 * One second-factor method of the user, as the login's 499 answer lists it. type is one of
 * push, sms, email, totp or backup_code.
 */
public class MfaAuthenticator {
    String id;
    String type;
    String name;
    String phone;
    String email;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    /**
     * What to show for this method: the phone for sms, the email for email, else its name. Never
     * null, since the result is written into a Parcel that rejects null.
     */
    public String getNameByType() {
        // For example, an sms method with no phone gives "" rather than its name, and a totp
        // method gives its name.
        String result;
        if ("sms".equals(type)) {
            result = phone;
        } else if ("email".equals(type)) {
            result = email;
        } else {
            result = name;
        }
        return result != null ? result : "";
    }
}
