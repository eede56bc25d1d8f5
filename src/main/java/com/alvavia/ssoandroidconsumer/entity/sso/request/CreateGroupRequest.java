package com.alvavia.ssoandroidconsumer.entity.sso.request;

/**
 * Requesting the creation of a group with a specific name
 */
public class CreateGroupRequest {
    public final String name;
    public final String uniqueName;

    /**
     * The display name and the unique name are always set to the same value.
     */
    public CreateGroupRequest(String name) {
        this.name = name;
        this.uniqueName = name;
    }
}
