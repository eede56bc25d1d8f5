package com.alvavia.ssoandroidconsumer.entity.sso.request;

/**
 * Basic structure to request a change in devices of a specific group
 */
public class ModifyGroupRequest {
    /**
     * Only the array reference is kept, so later changes to the caller's array show up here.
     */
    private final String[] devices;

    public ModifyGroupRequest(String[] devices) {
        this.devices = devices;
    }
}
