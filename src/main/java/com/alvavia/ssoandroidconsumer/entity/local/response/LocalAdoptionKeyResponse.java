package com.alvavia.ssoandroidconsumer.entity.local.response;

/**
 * Placeholder class without any fields.
 */
public class LocalAdoptionKeyResponse {
}
