/*
 * Holds a profile's id, name, enabled state, tag, paused flag and device list; the secondary
 * constructor copies each value straight from a Profile.
 */
package com.alvavia.unifihome.network.json

data class ScheduledAccessControlProfile(
        val id: String,
        val name: String,
        val enabled: Boolean,
        val tag: Int?,
        val paused: Boolean = false,
        val devices: List<String>) {
    constructor(profile: Profile) : this(
            profile.mId,
            profile.mName,
            profile.mEnabled,
            profile.mTag,
            profile.mPaused,
            profile.mDevices)
}
