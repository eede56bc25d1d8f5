package com.alvavia.ssoandroidconsumer.entity.sso.response;

/**
 * Answer to an offer string.
 */
public class SSOAnswerResponse {
    /**
     * Stored unchanged from the constructor argument.
     */
    public final String answer;

    public SSOAnswerResponse(String answer) {
        this.answer = answer;
    }
}
