/*
 * Result of creating a group: the created group plus a nullable success flag, with a chainable
 * setter and a JSON toString.
 */
package com.alvavia.ssoandroidconsumer.entity.sso.response;

import com.google.gson.GsonBuilder;

/**
 * Result of a  group creation request
 */
public class GroupCreationResponse {
    public SSOGroup group;
    public Boolean success;

    /**
     * Boxes the flag and returns this, so a call such as new
     * GroupCreationResponse().success(false) yields an object ready to use.
     */
    public GroupCreationResponse success(boolean success) {
        this.success = success;
        return this;
    }

    @Override
    public String toString() {
        return new GsonBuilder().create().toJson(this);
    }
}
