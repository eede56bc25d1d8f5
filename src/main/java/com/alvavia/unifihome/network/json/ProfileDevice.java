/*
 * Groups what is known about one device in relation to a Profile: its MAC address, two client-info
 * objects, the Profile it is linked to, a company string and an AccessControlDevice. It has no
 * Jackson annotations and is filled through chained setters. Equality and hashing cover all six
 * fields, so they depend on the equals and hashCode of each referenced type.
 */
package com.alvavia.unifihome.network.json;

import com.alvavia.unifihome.network.pojo.PojoClientInfo;
import com.alvavia.unifihome.network.pojo.PojoClientInfo2;

import java.util.Objects;

public class ProfileDevice {

    /**
     * All fields are public and may be null; nothing here checks them or derives one from another.
     */
    public String mMacAddress;
    public PojoClientInfo mPojoClientInfo;
    public PojoClientInfo2 mPojoClientInfo2;
    /**
     * A Profile can also list ProfileDevice entries in its maps, but Profile's equals and hashCode
     * skip those maps, so comparing or hashing a ProfileDevice reaches into its profile without
     * cycling back.
     */
    public Profile mProfile;
    public String mCompany;
    public AccessControlDevice mAccessControlDevice;

    public ProfileDevice() {
    }

    public String macAddress() {
        return this.mMacAddress;
    }

    public PojoClientInfo pojoClientInfo() {
        return this.mPojoClientInfo;
    }

    public PojoClientInfo2 pojoClientInfo2() {
        return this.mPojoClientInfo2;
    }

    public Profile profile() {
        return this.mProfile;
    }

    public String company() {
        return this.mCompany;
    }

    public AccessControlDevice accessControlDevice() {
        return this.mAccessControlDevice;
    }

    /**
     * Each setter stores its argument as given and returns this, so a device can be built in one
     * expression such as new ProfileDevice().macAddress(mac).profile(p).
     */
    public ProfileDevice macAddress(String mMacAddress) {
        this.mMacAddress = mMacAddress;
        return this;
    }

    public ProfileDevice pojoClientInfo(PojoClientInfo mPojoClientInfo) {
        this.mPojoClientInfo = mPojoClientInfo;
        return this;
    }

    public ProfileDevice pojoClientInfo2(PojoClientInfo2 mPojoClientInfo2) {
        this.mPojoClientInfo2 = mPojoClientInfo2;
        return this;
    }

    public ProfileDevice profile(Profile mProfile) {
        this.mProfile = mProfile;
        return this;
    }

    public ProfileDevice company(String mCompany) {
        this.mCompany = mCompany;
        return this;
    }

    public ProfileDevice accessControlDevice(AccessControlDevice mAccessControlDevice) {
        this.mAccessControlDevice = mAccessControlDevice;
        return this;
    }

    public String toString() {
        return "ProfileDevice(mMacAddress=" + this.macAddress() + ", mPojoClientInfo=" + this.pojoClientInfo() + ", mPojoClientInfo2=" + this.pojoClientInfo2() + ", mProfile=" + this.profile() + ", mCompany=" + this.company() + ", mAccessControlDevice=" + this.accessControlDevice() + ")";
    }

    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ProfileDevice)) return false;
        final ProfileDevice other = (ProfileDevice) o;
        if (!other.canEqual(this)) return false;
        // Objects.equals treats two nulls as equal and a null against a value as different, and
        // otherwise defers to the field's own equals.
        if (!Objects.equals(this.macAddress(), other.macAddress())) return false;
        if (!Objects.equals(this.pojoClientInfo(), other.pojoClientInfo())) return false;
        if (!Objects.equals(this.pojoClientInfo2(), other.pojoClientInfo2())) return false;
        if (!Objects.equals(this.profile(), other.profile())) return false;
        if (!Objects.equals(this.company(), other.company())) return false;
        if (!Objects.equals(this.accessControlDevice(), other.accessControlDevice())) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ProfileDevice;
    }

    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $macAddress = this.macAddress();
        // Each step multiplies by 59 and adds the field's hash, or 43 for null; with six fields
        // the product can exceed the int range and wraps, which Java int arithmetic permits
        // without error.
        result = result * PRIME + ($macAddress == null ? 43 : $macAddress.hashCode());
        final Object $pojoClientInfo = this.pojoClientInfo();
        result = result * PRIME + ($pojoClientInfo == null ? 43 : $pojoClientInfo.hashCode());
        final Object $pojoClientInfo2 = this.pojoClientInfo2();
        result = result * PRIME + ($pojoClientInfo2 == null ? 43 : $pojoClientInfo2.hashCode());
        final Object $profile = this.profile();
        result = result * PRIME + ($profile == null ? 43 : $profile.hashCode());
        final Object $company = this.company();
        result = result * PRIME + ($company == null ? 43 : $company.hashCode());
        final Object $accessControlDevice = this.accessControlDevice();
        result = result * PRIME + ($accessControlDevice == null ? 43 : $accessControlDevice.hashCode());
        return result;
    }
}
