/*
 * Response to an all-groups request. It holds a nullable success flag and the group array, and
 * offers a null-safe success check and a case-insensitive lookup by name.
 */
package com.alvavia.ssoandroidconsumer.entity.sso.response;

import com.google.gson.GsonBuilder;

/**
 * Response to an 'all groups' request
 */
public class SSOGroupsResponse {

    public Boolean success;
    public SSOGroup[] groups;

    public boolean wasSuccess() {
        // A missing flag counts as failure: null gives false.
        return this.success != null ? this.success : false;
    }

    public SSOGroup getGroupByName(String groupName) {
        if (this.groups != null) {
            for (SSOGroup group : this.groups) {
                // Returns the first group whose name matches, ignoring case, so "Home" finds
                // "home". Groups with a null name are skipped, and a null groupName matches none.
                if (group.name != null && group.name.equalsIgnoreCase(groupName)) {
                    return group;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return new GsonBuilder().create().toJson(this);
    }
}
