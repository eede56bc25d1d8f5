/*
 * Holds scan state as Jackson reads it from JSON: a progress flag and three integer timings. All
 * four are nullable, so absent keys stay null. Chained setters return this, and equals, hashCode
 * and toString all read the same four fields through the getters.
 */
package com.alvavia.unifihome.network.json;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RadarInfo {
    @JsonProperty("scan_in_progress")
    Boolean scanInProgress;
    /**
     * The three timings are stored independently; nothing here checks that left plus passed equals
     * total.
     */
    @JsonProperty("scan_time_left")
    Integer scanTimeLeft;
    @JsonProperty("scan_time_passed")
    Integer scanTimePassed;
    @JsonProperty("scan_time_total")
    Integer scanTimeTotal;
    protected boolean canEqual(Object other) { return other instanceof RadarInfo; }
    /**
     * Compares all four fields, with two nulls counting as equal, after canEqual lets a subclass
     * refuse the match.
     */
    @Override public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof RadarInfo)) return false;
        final RadarInfo other = (RadarInfo) o;
        if (!other.canEqual(this)) return false;
        final Object this$scanInProgress = this.scanInProgress(); final Object other$scanInProgress = other.scanInProgress(); if (this$scanInProgress == null ? other$scanInProgress != null : !this$scanInProgress.equals(other$scanInProgress)) return false;
        final Object this$scanTimeLeft = this.scanTimeLeft(); final Object other$scanTimeLeft = other.scanTimeLeft(); if (this$scanTimeLeft == null ? other$scanTimeLeft != null : !this$scanTimeLeft.equals(other$scanTimeLeft)) return false;
        final Object this$scanTimePassed = this.scanTimePassed(); final Object other$scanTimePassed = other.scanTimePassed(); if (this$scanTimePassed == null ? other$scanTimePassed != null : !this$scanTimePassed.equals(other$scanTimePassed)) return false;
        final Object this$scanTimeTotal = this.scanTimeTotal(); final Object other$scanTimeTotal = other.scanTimeTotal(); if (this$scanTimeTotal == null ? other$scanTimeTotal != null : !this$scanTimeTotal.equals(other$scanTimeTotal)) return false;
        return true;
    }
    /**
     * Uses multiplier 59 and adds 43 for each null, so an object with all four fields null hashes
     * to (((1*59+43)*59+43)*59+43)*59+43 = 21100921.
     */
    @Override public int hashCode() {
        final int PRIME = 59; int result = 1;
        final Object $scanInProgress = this.scanInProgress(); result = (result*PRIME) + ($scanInProgress == null ? 43 : $scanInProgress.hashCode());
        final Object $scanTimeLeft = this.scanTimeLeft(); result = (result*PRIME) + ($scanTimeLeft == null ? 43 : $scanTimeLeft.hashCode());
        final Object $scanTimePassed = this.scanTimePassed(); result = (result*PRIME) + ($scanTimePassed == null ? 43 : $scanTimePassed.hashCode());
        final Object $scanTimeTotal = this.scanTimeTotal(); result = (result*PRIME) + ($scanTimeTotal == null ? 43 : $scanTimeTotal.hashCode());
        return result;
    }
    /**
     * Each setter stores the value as given, null included, and returns this for chaining.
     */
    public RadarInfo scanInProgress(Boolean scanInProgress) { this.scanInProgress = scanInProgress; return this; }
    public RadarInfo scanTimeLeft(Integer scanTimeLeft) { this.scanTimeLeft = scanTimeLeft; return this; }
    public RadarInfo scanTimePassed(Integer scanTimePassed) { this.scanTimePassed = scanTimePassed; return this; }
    public RadarInfo scanTimeTotal(Integer scanTimeTotal) { this.scanTimeTotal = scanTimeTotal; return this; }
    public String toString() {
        return "RadarInfo(scanInProgress=" + scanInProgress() + ", scanTimeLeft=" + scanTimeLeft() + ", scanTimePassed=" + scanTimePassed() + ", scanTimeTotal=" + scanTimeTotal() + ")";
    }

    /**
     * Getters return boxed values, so unboxing a missing field to boolean or int throws a
     * NullPointerException.
     */
    public Boolean scanInProgress() { return scanInProgress; }
    public Integer scanTimeLeft() { return scanTimeLeft; }
    public Integer scanTimeTotal() { return scanTimeTotal; }
    public Integer scanTimePassed() { return scanTimePassed; }
}
