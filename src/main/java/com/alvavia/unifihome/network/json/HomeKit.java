/*
 * Holds four HomeKit service flags parsed from JSON with Jackson, where each field and its fluent
 * setter share one snake_case key and unknown keys are ignored. HomeKit$$Parcelable copies the
 * same fields into and out of Parcels, reading them directly and creating instances through the
 * no-argument constructor. Equality and hashing use exactly these four flags.
 */
package com.alvavia.unifihome.network.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcel
public class HomeKit {

    @JsonProperty("administratively_enabled")
    boolean mAdministrativelyEnabled;
    @JsonProperty("provisioned")
    boolean mProvisioned;
    /**
     * The JSON key is service_can_potentially_run even though the Java names say serviceCanRun.
     */
    @JsonProperty("service_can_potentially_run")
    boolean mServiceCanRun;
    @JsonProperty("service_can_run_now")
    boolean mServiceCanRunNow;

    @ParcelConstructor()
    public HomeKit() {
    }

    public boolean administrativelyEnabled() {
        return this.mAdministrativelyEnabled;
    }

    public boolean provisioned() {
        return this.mProvisioned;
    }

    public boolean serviceCanRun() {
        return this.mServiceCanRun;
    }

    public boolean serviceCanRunNow() {
        return this.mServiceCanRunNow;
    }

    /**
     * Each setter returns this so calls can be chained, and carries the same key as its field so
     * Jackson can bind through either.
     */
    @JsonProperty("administratively_enabled")
    public HomeKit administrativelyEnabled(boolean mAdministrativelyEnabled) {
        this.mAdministrativelyEnabled = mAdministrativelyEnabled;
        return this;
    }

    @JsonProperty("provisioned")
    public HomeKit provisioned(boolean mProvisioned) {
        this.mProvisioned = mProvisioned;
        return this;
    }

    @JsonProperty("service_can_potentially_run")
    public HomeKit serviceCanRun(boolean mServiceCanRun) {
        this.mServiceCanRun = mServiceCanRun;
        return this;
    }

    @JsonProperty("service_can_run_now")
    public HomeKit serviceCanRunNow(boolean mServiceCanRunNow) {
        this.mServiceCanRunNow = mServiceCanRunNow;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HomeKit)) return false;
        final HomeKit other = (HomeKit) o;
        // canEqual asks the other object too, so a subclass that overrides it can refuse equality
        // and keep the relation symmetric.
        if (!other.canEqual(this)) return false;
        if (this.administrativelyEnabled() != other.administrativelyEnabled()) return false;
        if (this.provisioned() != other.provisioned()) return false;
        if (this.serviceCanRun() != other.serviceCanRun()) return false;
        if (this.serviceCanRunNow() != other.serviceCanRunNow()) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof HomeKit;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Each flag adds 79 when true and 97 when false after multiplying by 59; with all four
        // false the result goes 1*59+97=156, then 9301, 548856 and finally 32382601.
        result = result * PRIME + (this.administrativelyEnabled() ? 79 : 97);
        result = result * PRIME + (this.provisioned() ? 79 : 97);
        result = result * PRIME + (this.serviceCanRun() ? 79 : 97);
        result = result * PRIME + (this.serviceCanRunNow() ? 79 : 97);
        return result;
    }

    @Override
    public String toString() {
        return "HomeKit(mAdministrativelyEnabled=" + this.administrativelyEnabled() + ", mProvisioned=" + this.provisioned() + ", mServiceCanRun=" + this.serviceCanRun() + ", mServiceCanRunNow=" + this.serviceCanRunNow() + ")";
    }
}
