/*
 * Carries the user's default second-factor id and backup-code flag, read from the default_mfa and
 * have_backup_codes JSON keys.
 */
package com.alvavia.ssoandroidconsumer.ubnt.mfa;

import com.google.gson.annotations.SerializedName;

public class MfaUser {
    @SerializedName("default_mfa")
    String defaultMfa;

    @SerializedName("have_backup_codes")
    boolean haveBackupCodes;

    public String getDefaultMfa() {
        return defaultMfa;
    }

    public boolean getHaveBackupCodes() {
        return haveBackupCodes;
    }
}
