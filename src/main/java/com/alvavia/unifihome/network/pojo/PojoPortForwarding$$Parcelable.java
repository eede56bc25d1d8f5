/*
 * Wraps a PojoPortForwarding so it can pass through an Android Parcel, tracking instances by
 * identity. write emits an id and, the first time an instance is seen, its fields. read rebuilds
 * the object, or returns the one already built for that id within the same collection. The port
 * mappings are written as a count followed by each element through Parcel.writeParcelable, so each
 * mapping must itself be Parcelable.
 */
package com.alvavia.unifihome.network.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("ALL")
public class PojoPortForwarding$$Parcelable implements Parcelable, ParcelWrapper<com.alvavia.unifihome.network.pojo.PojoPortForwarding> {

    private com.alvavia.unifihome.network.pojo.PojoPortForwarding pojoPortForwarding$$0;

    public PojoPortForwarding$$Parcelable(com.alvavia.unifihome.network.pojo.PojoPortForwarding forwarding) {
        pojoPortForwarding$$0 = forwarding;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        com.alvavia.unifihome.network.pojo.PojoPortForwarding$$Parcelable.write(pojoPortForwarding$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * The field order here is the wire format, and read must follow it exactly: ports and range
     * lengths, ip, the udp and tcp flags, id, name, enabled, the mapping list, and the LAN port
     * last.
     */
    public static void write(com.alvavia.unifihome.network.pojo.PojoPortForwarding forwarding, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int existingKey = identityCollection.getKey(forwarding);
        if (existingKey != -1) {
            parcel.writeInt(existingKey);
        } else {
            int nextId = identityCollection.put(forwarding);

            parcel.writeInt(nextId);
            parcel.writeInt(forwarding.mWanPort);
            parcel.writeInt(forwarding.mWanPortRangeLength);
            parcel.writeInt(forwarding.mLanPortRangeLength);
            parcel.writeString(forwarding.mIp);
            parcel.writeInt(forwarding.mUdp ? 1 : 0);
            parcel.writeInt(forwarding.mTcp ? 1 : 0);
            parcel.writeInt(forwarding.mId);
            parcel.writeString(forwarding.mName);
            parcel.writeInt(forwarding.mEnabled ? 1 : 0);

            // -1 marks a null list; otherwise the size is written. An empty list writes 0 and
            // reads back as an empty list rather than null.
            if (forwarding.mPortMappings == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(forwarding.mPortMappings.size());
                for (PojoPortMapping pojoPortMapping : forwarding.mPortMappings) {
                    // writeParcelable records each element's class name ahead of its data, so the
                    // reader needs a class loader that can find that class.
                    parcel.writeParcelable(pojoPortMapping, flags);
                }
            }

            parcel.writeInt(forwarding.mLanPort);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.alvavia.unifihome.network.pojo.PojoPortForwarding getParcel() {
        return pojoPortForwarding$$0;
    }

    /**
     * Applies the same id logic as PojoPeer's reader. A completed id returns the cached instance,
     * and a reserved id means a construction loop, which throws. A new id builds and registers a
     * fresh forwarding before its fields are read.
     */
    public static com.alvavia.unifihome.network.pojo.PojoPortForwarding read(Parcel parcel, IdentityCollection identityCollection) {
        int id = parcel.readInt();

        if (identityCollection.containsKey(id)) {
            if (identityCollection.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.alvavia.unifihome.network.pojo.PojoPortForwarding) identityCollection.get(id);
        }

        int reservation = identityCollection.reserve();

        com.alvavia.unifihome.network.pojo.PojoPortForwarding forwarding;
        // A new instance starts with mName set to an empty string, but the name read below
        // replaces it and may be null.
        forwarding = new com.alvavia.unifihome.network.pojo.PojoPortForwarding();
        identityCollection.put(reservation, forwarding);
        forwarding.mWanPort = parcel.readInt();
        forwarding.mWanPortRangeLength = parcel.readInt();
        forwarding.mLanPortRangeLength = parcel.readInt();
        forwarding.mIp = parcel.readString();
        forwarding.mUdp = parcel.readInt() == 1;
        forwarding.mTcp = parcel.readInt() == 1;
        forwarding.mId = parcel.readInt();
        forwarding.mName = parcel.readString();
        forwarding.mEnabled = parcel.readInt() == 1;

        int mappingCount = parcel.readInt();

        ArrayList<PojoPortMapping> portMappings;
        // Any negative count restores null. A count of 3 reads three mappings into an ArrayList
        // sized to 3, whatever List type was originally written.
        if (mappingCount < 0) {
            portMappings = null;
        } else {
            portMappings = new ArrayList<>(mappingCount);
            for (int index = 0; index < mappingCount; index++) {
                PojoPortMapping pojoPortMapping;
                // Uses this wrapper class's loader to resolve the class name that writeParcelable
                // stored.
                pojoPortMapping = (PojoPortMapping) parcel.readParcelable(PojoPortForwarding$$Parcelable.class.getClassLoader());
                portMappings.add(pojoPortMapping);
            }
        }

        forwarding.mPortMappings = portMappings;
        // The LAN port is read after the mappings because write puts it there.
        forwarding.mLanPort = parcel.readInt();
        identityCollection.put(id, forwarding);
        return forwarding;
    }

    public static final Parcelable.Creator<com.alvavia.unifihome.network.pojo.PojoPortForwarding$$Parcelable> CREATOR = new Parcelable.Creator<com.alvavia.unifihome.network.pojo.PojoPortForwarding$$Parcelable>() {
        @Override
        public com.alvavia.unifihome.network.pojo.PojoPortForwarding$$Parcelable createFromParcel(Parcel parcel) {
            return new com.alvavia.unifihome.network.pojo.PojoPortForwarding$$Parcelable(PojoPortForwarding$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public com.alvavia.unifihome.network.pojo.PojoPortForwarding$$Parcelable[] newArray(int size) {
            return new com.alvavia.unifihome.network.pojo.PojoPortForwarding$$Parcelable[size];
        }
    };

}
