/*
 * Holds the second-factor details parsed from a login reply: the registered authenticators and an
 * MfaUser naming the default one. The lookups scan authenticators in list order and stop at the
 * first match, comparing each id with the user's default id or each type with a requested type.
 * getName then picks a display string from the default authenticator by its type. Lookups using
 * the default id need both authenticators and user set.
 */
package com.alvavia.ssoandroidconsumer.ubnt.mfa;

import java.util.List;

public class MfaInfo {
    String required;
    List<MfaAuthenticator> authenticators;
    String publicKeyCredentialRequestOptions;
    MfaUser user;

    public String getRequired() {
        return required;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public List<MfaAuthenticator> getAuthenticators() {
        return authenticators;
    }

    public void setAuthenticators(List<MfaAuthenticator> authenticators) {
        this.authenticators = authenticators;
    }

    public String getPublicKeyCredentialRequestOptions() {
        return publicKeyCredentialRequestOptions;
    }

    public void setPublicKeyCredentialRequestOptions(String publicKeyCredentialRequestOptions) {
        this.publicKeyCredentialRequestOptions = publicKeyCredentialRequestOptions;
    }

    public MfaUser getUser() {
        return user;
    }

    public void setUser(MfaUser user) {
        this.user = user;
    }

    /**
     * Returns the type of the first authenticator whose id equals the user's default id, or null
     * when none matches.
     */
    public String getCurrentMfa() {
        String defaultAuth = null;
        for (MfaAuthenticator authenticator : authenticators) {
            if(authenticator.getId().equals(user.getDefaultMfa())) {
                defaultAuth = authenticator.getType();
                break;
            }
        }

        return defaultAuth;
    }

    public boolean hasBackupCodes(){
        return user.getHaveBackupCodes();
    }
    /**
     * Same scan as getCurrentMfa but returns the matching id, which equals the user's default id
     * whenever a match exists.
     */
    public String getCurrentMfaId() {
        String defaultAuth = null;
        for (MfaAuthenticator authenticator : authenticators) {
            if(authenticator.getId().equals(user.getDefaultMfa())) {
                defaultAuth = authenticator.getId();
                break;
            }
        }

        return defaultAuth;
    }

    /**
     * Null types are skipped and a null requested type matches nothing; with authenticators [sms
     * "a", sms "b"] and type "sms" the result is "a".
     */
    public String getCurrentMfaIdForType(String type) {
        String idForType = null;
        for (MfaAuthenticator authenticator : authenticators) {
            if(authenticator.getType() != null && authenticator.getType().equals(type)) {
                idForType = authenticator.getId();
                break;
            }
        }

        return idForType;
    }

    public MfaAuthenticator getCurrentAuthenticator() {
        MfaAuthenticator defaultAuth = null;
        for (MfaAuthenticator authenticator : authenticators) {
            if(authenticator.getId().equals(user.getDefaultMfa())) {
                defaultAuth = authenticator;
                break;
            }
        }

        return defaultAuth;
    }

    /**
     * Runs the default-id scan twice, for the type and for the object; both stop at the same first
     * match, so they describe one authenticator.
     */
    public String getName() {
        String type = getCurrentMfa();
        String name = null;

        MfaAuthenticator current = getCurrentAuthenticator();

        // Returns null when there is no matching default authenticator type. Example: type "sms"
        // returns the phone, "email" returns the email, and anything else returns the
        // authenticator's name.
        if (type == null || current == null) {
            return null;
        }
        switch(type) {
            case "sms":
                name = current.getPhone();
                break;
            case "email":
                name = current.getEmail();
                break;
            default:
                name = current.getName();
                break;
        }

        return name;
    }
}
