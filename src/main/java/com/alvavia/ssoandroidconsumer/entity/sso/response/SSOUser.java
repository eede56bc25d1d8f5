package com.alvavia.ssoandroidconsumer.entity.sso.response;

import com.google.gson.GsonBuilder;

/**
 * Description of a SSO user
 */
public class SSOUser {
    /**
     * unique id
     */
    public String id;
    /**
     * first name (if available)
     */
    public String firstName;
    /**
     * last name (if available)
     */
    public String lastName;
    /**
     * user name
     */
    public String username;
    /**
     * email address (if available)
     */
    public String email;
    /**
     * the used provider
     */
    public SSOProvider provider;
    /**
     * profile img url
     */
    public String profileImg;

    /**
     * Joins first and last name, using whichever of them are set.
     */
    public String getFormatName() {
        StringBuilder name = new StringBuilder();
        // A blank first name yields just the last name, or "" if both are missing. For example,
        // "Ann" and "Lee" give "Ann Lee".
        if (firstName == null || firstName.isEmpty()) {
            if (lastName != null && !lastName.isEmpty()) {
                name.append(lastName);
            }
        } else {
            name.append(firstName);
            if (lastName != null && !lastName.isEmpty()) {
                name.append(" ").append(lastName);
            }
        }
        return name.toString();
    }

    @Override
    public String toString() {
        return new GsonBuilder().create().toJson(this);
    }
}
