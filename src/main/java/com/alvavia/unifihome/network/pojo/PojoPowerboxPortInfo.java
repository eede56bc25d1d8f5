/*
 * Describes one power box port as read from JSON by Jackson, with mapped values set through the
 * annotated fields or fluent setters. The port name has no JSON key and is set via
 * portName(String); getPortHumanReadable and getPortNumber both derive their output from it. The
 * status checks turn the nullable integer values into booleans, treating a missing value as false,
 * and isConnected reuses isOverload for AC ports. equals, hashCode and toString cover all nine
 * fields.
 */
package com.alvavia.unifihome.network.pojo;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import timber.log.Timber;

public class PojoPowerboxPortInfo {

    @JsonProperty("type")
    private PowerboxPortType mType;

    @JsonProperty("power")
    private Integer mPower;

    @JsonProperty("device")
    private String mDevice;

    @JsonProperty("product")
    private String mProduct;

    @JsonProperty("manufacturer")
    private String mManufacturer;

    /**
     * Read by isOverload, where any positive value counts as an overload.
     */
    @JsonProperty("oc")
    private Integer mOverCurrent;

    /**
     * isConnected counts a port as connected when this is exactly 0, not when it is positive.
     */
    @JsonProperty("enabled")
    private Integer mEnabled;

    @JsonProperty("throttled")
    private Integer mThrottled;

    /**
     * Not bound to any JSON key; it is set through portName(String), and the two port helpers read
     * it.
     */
    private String mPortName;


    /**
     * Null yields an empty string; otherwise every hyphen becomes a space and every lowercase p
     * becomes uppercase, so "port-3" becomes "Port 3".
     */
    public String getPortHumanReadable() {
        return mPortName == null ? ""
                : mPortName.replace("-", " ").replace("p", "P");
    }

    /**
     * Parses the text after the last hyphen, so "port-12" gives 12. A name with no hyphen returns
     * null without logging, while a non-numeric or empty suffix, or a null name, throws inside the
     * try and is logged before null is returned.
     */
    public Integer getPortNumber() {
        try {
            int startIndex = mPortName.lastIndexOf("-");
            if (startIndex >= 0) {
                return Integer.parseInt(mPortName.substring(startIndex + 1));
            }
        } catch (Exception e) {
            Timber.e(e, "Failed to get port number from: " + mPortName);
        }
        return null;
    }

    /**
     * Jackson builds these from JSON through fromString rather than by constant name.
     */
    public enum PowerboxPortType {
        USB_A,
        USB_C,
        AC;

        /**
         * Turns the constant name back into its JSON spelling, e.g. USB_C gives "USB-C", the same
         * strings fromString accepts.
         */
        public String getTitle() {
            return name().replace("_", "-");
        }

        @JsonCreator
        public static PowerboxPortType fromString(String value) {
            if ("USB-A".equals(value)) {
                return USB_A;
            } else if ("USB-C".equals(value)) {
                return USB_C;
            } else if ("AC".equals(value)) {
                return AC;
            }
            return null;
        }
    }

    /**
     * A null value counts as no overload; 0 gives false and 1 gives true.
     */
    public boolean isOverload() {
        return mOverCurrent != null
                && mOverCurrent > 0;
    }

    /**
     * Any one of three signals is enough: positive power, an enabled value of exactly 0, or an
     * overloaded AC port. An AC port reporting power 0, enabled 1 and oc 2 is connected, while a
     * USB-A port with the same values is not.
     */
    public boolean isConnected() {
        // A port whose JSON has no "enabled" value is not counted as connected through mEnabled.
        return (mPower != null && mPower > 0) ||
                (mEnabled != null && mEnabled == 0) ||
                (mType == PowerboxPortType.AC && isOverload());
    }

    /**
     * Null, 0 and negative values all mean not throttled.
     */
    public boolean isThrottled() {
        return throttled() != null && throttled() > 0;
    }


    public PowerboxPortType type() {
        return mType;
    }

    public Integer power() {
        return mPower;
    }

    public String device() {
        return mDevice;
    }

    public String product() {
        return mProduct;
    }

    public String manufacturer() {
        return mManufacturer;
    }

    public Integer overCurrent() {
        return mOverCurrent;
    }

    public Integer enabled() {
        return mEnabled;
    }

    public Integer throttled() {
        return mThrottled;
    }

    public String portName() {
        return mPortName;
    }

    @JsonProperty("type")
    public PojoPowerboxPortInfo type(PowerboxPortType type) {
        this.mType = type;
        return this;
    }

    @JsonProperty("power")
    public PojoPowerboxPortInfo power(Integer power) {
        this.mPower = power;
        return this;
    }

    @JsonProperty("device")
    public PojoPowerboxPortInfo device(String device) {
        this.mDevice = device;
        return this;
    }

    @JsonProperty("product")
    public PojoPowerboxPortInfo product(String product) {
        this.mProduct = product;
        return this;
    }

    @JsonProperty("manufacturer")
    public PojoPowerboxPortInfo manufacturer(String manufacturer) {
        this.mManufacturer = manufacturer;
        return this;
    }

    @JsonProperty("oc")
    public PojoPowerboxPortInfo overCurrent(Integer overCurrent) {
        this.mOverCurrent = overCurrent;
        return this;
    }

    @JsonProperty("enabled")
    public PojoPowerboxPortInfo enabled(Integer enabled) {
        this.mEnabled = enabled;
        return this;
    }

    @JsonProperty("throttled")
    public PojoPowerboxPortInfo throttled(Integer throttled) {
        this.mThrottled = throttled;
        return this;
    }

    public PojoPowerboxPortInfo portName(String portName) {
        this.mPortName = portName;
        return this;
    }

    /**
     * Compares through the accessors, so two ports that differ only in port name are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PojoPowerboxPortInfo)) return false;
        final PojoPowerboxPortInfo other = (PojoPowerboxPortInfo) o;
        if (!other.canEqual(this)) return false;
        if (!Objects.equals(this.type(), other.type())) return false;
        if (!Objects.equals(this.power(), other.power())) return false;
        if (!Objects.equals(this.device(), other.device())) return false;
        if (!Objects.equals(this.product(), other.product())) return false;
        if (!Objects.equals(this.manufacturer(), other.manufacturer())) return false;
        if (!Objects.equals(this.overCurrent(), other.overCurrent())) return false;
        if (!Objects.equals(this.enabled(), other.enabled())) return false;
        if (!Objects.equals(this.throttled(), other.throttled())) return false;
        if (!Objects.equals(this.portName(), other.portName())) return false;
        return true;
    }

    protected boolean canEqual(Object other) {return other instanceof PojoPowerboxPortInfo;}

    @Override
    public int hashCode() {
        // Each field folds in as result * 59 plus its hash, with 43 used for null, so the field
        // order here changes the result.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + (type() == null ? 43 : type().hashCode());
        result = result * PRIME + (power() == null ? 43 : power().hashCode());
        result = result * PRIME + (device() == null ? 43 : device().hashCode());
        result = result * PRIME + (product() == null ? 43 : product().hashCode());
        result = result * PRIME + (manufacturer() == null ? 43 : manufacturer().hashCode());
        result = result * PRIME + (overCurrent() == null ? 43 : overCurrent().hashCode());
        result = result * PRIME + (enabled() == null ? 43 : enabled().hashCode());
        result = result * PRIME + (throttled() == null ? 43 : throttled().hashCode());
        result = result * PRIME + (portName() == null ? 43 : portName().hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PojoPowerboxPortInfo(mType="
                + this.type()
                + ", mPower="
                + this.power()
                + ", mDevice="
                + this.device()
                + ", mProduct="
                + this.product()
                + ", mManufacturer="
                + this.manufacturer()
                + ", mOverCurrent="
                + this.overCurrent()
                + ", mEnabled="
                + this.enabled()
                + ", mThrottled="
                + this.throttled()
                + ", mPortName="
                + this.portName()
                + ")";
    }


}
