/*
 * Holds one set of client statistics: address and name strings, rate, mcs, mhz and spatial-stream
 * values, two WifiMode values, and rx/tx byte counters over 5, 15, 30 and 60 second windows.
 * Callers fill it through chained setters that return this and read it through same-named
 * no-argument accessors, while getThroughput derives one rate from the 15-second counters. Lombok
 * generates equals, hashCode and toString over the fields, and the Parceler annotations pair the
 * class with its Parcelable wrapper, which reads and writes the fields directly.
 */
package com.alvavia.unifihome.network.pojo;

import com.alvavia.unifihome.network.msgpack.option.WifiMode;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Equality and hash codes cover every instance field, so two objects with the same values compare
 * equal, and adding a field changes both.
 */
@EqualsAndHashCode
@ToString
@Parcel
public class PojoWifiClientDetails {
    /**
     * Fields are package-private or public so the Parcelable in this package can assign them
     * directly; a new field must be added to its write and read at matching positions.
     */
    String mMacAddress;
    public long mQuality;
    String mCompany;
    long mRx;
    long mTx;
    /**
     * mWifiMode and mRadioMode share the WifiMode type and may be null; the Parcelable stores each
     * by constant name.
     */
    public WifiMode mWifiMode;
    String mDescription;
    String mHostname;
    String mIpAddress;
    int mLeaseValidity;

    public long mRxBitrate;
    public long mTxBitrate;

    int mRxMcs;
    int mTxMcs;

    int mRxMhz;
    int mTxMhz;

    public int mMaxSpatialStream;

    int mMaxBandwidth;
    int mHappinessScore;
    WifiMode mRadioMode;

    /**
     * Only the 15-second pair feeds getThroughput; the other windows are stored, compared and
     * parcelled only.
     */
    long mRxBytes_5sec;
    long mTxBytes_5sec;

    long mRxBytes_15sec;
    long mTxBytes_15sec;

    long mRxBytes_30sec;
    long mTxBytes_30sec;

    long mRxBytes_60sec;
    long mTxBytes_60sec;


    /**
     * Turns the combined 15-second count into bits and averages it over 15 seconds, e.g. rx 15000
     * and tx 15000 gives 8 * 30000 = 240000, divided by 15f = 16000.0. The multiplication is done
     * in long, and only the division by 15f produces a fractional float result.
     */
    public float getThroughput() {
        return (8 * (mRxBytes_15sec + mTxBytes_15sec)) / 15f;
    }


    /**
     * Parceler's read calls this public no-argument constructor and then assigns each field, so
     * every field starts at zero or null until read or a setter sets it.
     */
    @ParcelConstructor
    public PojoWifiClientDetails() {

    }

    /**
     * Accessors drop the m prefix of their field and return the stored value unchanged.
     */
    public String macAddress() {
        return mMacAddress;
    }

    public long quality() {
        return mQuality;
    }

    public String company() {
        return mCompany;
    }

    public long rx() {
        return mRx;
    }

    public long tx() {
        return mTx;
    }

    public WifiMode wifiMode() {
        return mWifiMode;
    }

    public String description() {
        return mDescription;
    }

    public String hostname() {
        return mHostname;
    }

    public String ipAddress() {
        return mIpAddress;
    }

    public int leaseValidity() {
        return mLeaseValidity;
    }

    public long rxBitrate() {
        return mRxBitrate;
    }

    public long txBitrate() {
        return mTxBitrate;
    }

    public int rxMcs() {
        return mRxMcs;
    }

    public int txMcs() {
        return mTxMcs;
    }

    public int rxMhz() {
        return mRxMhz;
    }

    public int txMhz() {
        return mTxMhz;
    }

    public int maxSpatialStream() {
        return mMaxSpatialStream;
    }

    public int maxBandwidth() {
        return mMaxBandwidth;
    }

    public int happinessScore() {
        return mHappinessScore;
    }

    public WifiMode radioMode() {
        return mRadioMode;
    }

    public long rxBytes_5sec() {
        return mRxBytes_5sec;
    }

    public long txBytes_5sec() {
        return mTxBytes_5sec;
    }

    public long rxBytes_15sec() {
        return mRxBytes_15sec;
    }

    public long txBytes_15sec() {
        return mTxBytes_15sec;
    }

    public long rxBytes_30sec() {
        return mRxBytes_30sec;
    }

    public long txBytes_30sec() {
        return mTxBytes_30sec;
    }

    public long rxBytes_60sec() {
        return mRxBytes_60sec;
    }

    public long txBytes_60sec() {
        return mTxBytes_60sec;
    }

    /**
     * Setters overload the accessor names and return this for chaining, e.g. new
     * PojoWifiClientDetails().macAddress(mac).rxBytes_15sec(a).txBytes_15sec(b); no value is
     * checked.
     */
    public PojoWifiClientDetails macAddress(String mMacAddress) {
        this.mMacAddress = mMacAddress;
        return this;
    }

    public PojoWifiClientDetails quality(long mQuality) {
        this.mQuality = mQuality;
        return this;
    }

    public PojoWifiClientDetails company(String mCompany) {
        this.mCompany = mCompany;
        return this;
    }

    public PojoWifiClientDetails rx(long mRx) {
        this.mRx = mRx;
        return this;
    }

    public PojoWifiClientDetails tx(long mTx) {
        this.mTx = mTx;
        return this;
    }

    public PojoWifiClientDetails wifiMode(WifiMode mWifiMode) {
        this.mWifiMode = mWifiMode;
        return this;
    }

    public PojoWifiClientDetails description(String mDescription) {
        this.mDescription = mDescription;
        return this;
    }

    public PojoWifiClientDetails hostname(String mHostname) {
        this.mHostname = mHostname;
        return this;
    }

    public PojoWifiClientDetails ipAddress(String mIpAddress) {
        this.mIpAddress = mIpAddress;
        return this;
    }

    public PojoWifiClientDetails leaseValidity(int mLeaseValidity) {
        this.mLeaseValidity = mLeaseValidity;
        return this;
    }

    public PojoWifiClientDetails rxBitrate(long mRxBitrate) {
        this.mRxBitrate = mRxBitrate;
        return this;
    }

    public PojoWifiClientDetails txBitrate(long mTxBitrate) {
        this.mTxBitrate = mTxBitrate;
        return this;
    }

    public PojoWifiClientDetails rxMcs(int mRxMcs) {
        this.mRxMcs = mRxMcs;
        return this;
    }

    public PojoWifiClientDetails txMcs(int mTxMcs) {
        this.mTxMcs = mTxMcs;
        return this;
    }

    public PojoWifiClientDetails rxMhz(int mRxMhz) {
        this.mRxMhz = mRxMhz;
        return this;
    }

    public PojoWifiClientDetails txMhz(int mTxMhz) {
        this.mTxMhz = mTxMhz;
        return this;
    }

    public PojoWifiClientDetails maxSpatialStream(int mMaxSpatialStream) {
        this.mMaxSpatialStream = mMaxSpatialStream;
        return this;
    }

    public PojoWifiClientDetails maxBandwidth(int mMaxBandwidth) {
        this.mMaxBandwidth = mMaxBandwidth;
        return this;
    }

    public PojoWifiClientDetails happinessScore(int mHappinessScore) {
        this.mHappinessScore = mHappinessScore;
        return this;
    }

    public PojoWifiClientDetails radioMode(WifiMode mRadioMode) {
        this.mRadioMode = mRadioMode;
        return this;
    }

    public PojoWifiClientDetails rxBytes_5sec(long mRxBytes_5sec) {
        this.mRxBytes_5sec = mRxBytes_5sec;
        return this;
    }

    public PojoWifiClientDetails txBytes_5sec(long mTxBytes_5sec) {
        this.mTxBytes_5sec = mTxBytes_5sec;
        return this;
    }

    /**
     * Stored as given, so a negative count passes straight into getThroughput and lowers or
     * negates its result.
     */
    public PojoWifiClientDetails rxBytes_15sec(long mRxBytes_15sec) {
        this.mRxBytes_15sec = mRxBytes_15sec;
        return this;
    }

    public PojoWifiClientDetails txBytes_15sec(long mTxBytes_15sec) {
        this.mTxBytes_15sec = mTxBytes_15sec;
        return this;
    }

    public PojoWifiClientDetails rxBytes_30sec(long mRxBytes_30sec) {
        this.mRxBytes_30sec = mRxBytes_30sec;
        return this;
    }

    public PojoWifiClientDetails txBytes_30sec(long mTxBytes_30sec) {
        this.mTxBytes_30sec = mTxBytes_30sec;
        return this;
    }

    public PojoWifiClientDetails rxBytes_60sec(long mRxBytes_60sec) {
        this.mRxBytes_60sec = mRxBytes_60sec;
        return this;
    }

    public PojoWifiClientDetails txBytes_60sec(long mTxBytes_60sec) {
        this.mTxBytes_60sec = mTxBytes_60sec;
        return this;
    }
}
