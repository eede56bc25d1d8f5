/*
 * Holds a list of port forwarding entries that Parceler can move across Android Parcels, with
 * equality and hashing defined by that list alone.
 */
package com.alvavia.unifihome.network.pojo;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class PojoPortForwardings {

    /**
     * Starts as an empty list, so an untouched instance parcels with a count of 0 rather than -1.
     * It is package-private because the Parcelable wrapper reads and writes it directly, and the
     * fluent setter can still set it to null.
     */
    List<PojoPortForwarding> mPortForwardings = new ArrayList<>(0);


    @ParcelConstructor
    public PojoPortForwardings() {
    }


    public List<PojoPortForwarding> portForwardings() {
        return mPortForwardings;
    }

    /**
     * Stores the given list itself without copying, so later changes to the caller's list show up
     * here.
     */
    public PojoPortForwardings portForwardings(List<PojoPortForwarding> portForwardings) {
        this.mPortForwardings = portForwardings;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PojoPortForwardings)) return false;
        final PojoPortForwardings other = (PojoPortForwardings) o;
        if (!other.canEqual(this)) return false;
        final Object this$portForwardings = this.portForwardings();
        final Object other$portForwardings = other.portForwardings();
        if (this$portForwardings == null ? other$portForwardings != null : !this$portForwardings.equals(other$portForwardings))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {return other instanceof PojoPortForwardings;}

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $portForwardings = this.portForwardings();
        // A null list contributes 43, so an instance with a null list hashes to 1 * 59 + 43 = 102.
        result = result * PRIME + ($portForwardings == null ? 43 : $portForwardings.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PojoPortForwardings(mPortForwardings="
                + this.portForwardings()
                + ")";
    }


}
