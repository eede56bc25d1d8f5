package com.alvavia.ssoandroidconsumer.entity.sso.response;

/**
 * Result of an access-to-ML request
 */
public class MlRequestClientAccessResponse {
    public Boolean success;
    public String client_id;
    public String error;

    /**
     * Maps the error string to its type, UNKNOWN if no type matches.
     */
    public ERROR_TYPE getErrorType() {
        // The match ignores case, so "expired" maps to EXPIRED. A null error matches nothing and
        // gives UNKNOWN.
        for(ERROR_TYPE errorType : ERROR_TYPE.values()) {
            if (errorType.name().equalsIgnoreCase(error)) {
                return errorType;
            }
        }
        return ERROR_TYPE.UNKNOWN;
    }

    public enum ERROR_TYPE {
        MISSING_CODE,
        EXPIRED,
        WRONG_CODE,
        NO_NTP,
        BAD_HINT,
        CONSUMED,
        CLIENT_ID_FAILED,
        TOO_MANY_CLIENTS,
        /**
         * UNKNOWN is the fallback. A server value of "unknown" also maps to it.
         */
        UNKNOWN
    }
}
