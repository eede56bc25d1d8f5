/*
 * Carries a PojoPortForwardings across an Android Parcel using Parceler's identity tracking.
 * writeToParcel and CREATOR hand off to the static write and read with a fresh IdentityCollection.
 * Each list element goes to PojoPortForwarding$$Parcelable with that same map, so an object met
 * twice is written once and read back as the same instance. read must consume ints in exactly the
 * order write emits them: identity, then element count (-1 for a null list), then each element's
 * data.
 */
package com.alvavia.unifihome.network.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PojoPortForwardings$$Parcelable
        implements Parcelable, ParcelWrapper<com.alvavia.unifihome.network.pojo.PojoPortForwardings> {

    /**
     * Android's unparcelling hook; each top-level read starts with a new identity map, so identity
     * numbers from one parcel are not reused in another.
     */
    public static final PojoPortForwardings$$Parcelable.Creator<PojoPortForwardings$$Parcelable> CREATOR = new Creator<PojoPortForwardings$$Parcelable>() {
        public PojoPortForwardings$$Parcelable createFromParcel(Parcel parcel) {
            return new PojoPortForwardings$$Parcelable(PojoPortForwardings$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public PojoPortForwardings$$Parcelable[] newArray(int size) {
            return new PojoPortForwardings$$Parcelable[size];
        }
    };
    /**
     * The wrapped instance; getParcel returns it as is and writeToParcel serialises it.
     */
    private com.alvavia.unifihome.network.pojo.PojoPortForwardings pojoPortForwardings$$0;

    public PojoPortForwardings$$Parcelable(com.alvavia.unifihome.network.pojo.PojoPortForwardings pojoPortForwardings$$2) {
        this.pojoPortForwardings$$0 = pojoPortForwardings$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(pojoPortForwardings$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.alvavia.unifihome.network.pojo.PojoPortForwardings pojoPortForwardings$$1, Parcel parcel, int flags,
                             IdentityCollection identityMap) {
        // A result other than -1 means this instance was already written into this parcel, so only
        // its identity number goes out and its contents are skipped.
        int identity = identityMap.getKey(pojoPortForwardings$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // First occurrence: a new identity number is registered and written ahead of the
            // contents, which is how read tells a back-reference from a fresh object.
            parcel.writeInt(identityMap.put(pojoPortForwardings$$1));
            if (pojoPortForwardings$$1.mPortForwardings == null) {
                // -1 marks a null list, kept apart from an empty one, which writes 0; a
                // two-element list writes 2 followed by each element's own data.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(pojoPortForwardings$$1.mPortForwardings.size());
                Iterator<com.alvavia.unifihome.network.pojo.PojoPortForwarding> port_forwardingIt = pojoPortForwardings$$1.mPortForwardings.iterator();
                while (port_forwardingIt.hasNext()) {
                    PojoPortForwarding$$Parcelable.write(port_forwardingIt.next(), parcel, flags, identityMap);
                }
            }
        }
    }

    public com.alvavia.unifihome.network.pojo.PojoPortForwardings getParcel() {
        return pojoPortForwardings$$0;
    }

    public int describeContents() {
        return 0;
    }

    public static com.alvavia.unifihome.network.pojo.PojoPortForwardings read(Parcel parcel,
                                                                           IdentityCollection identityMap) {
        com.alvavia.unifihome.network.pojo.PojoPortForwardings pojoPortForwardings$$3;
        int identity = parcel.readInt();
        // An identity already in the map means the writer emitted only a back-reference, so no
        // further data follows for this object.
        if (identityMap.containsKey(identity)) {
            // A reserved entry is one whose construction has started but not finished, so meeting
            // it again means a reference cycle this path cannot rebuild.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            pojoPortForwardings$$3 = (com.alvavia.unifihome.network.pojo.PojoPortForwardings) identityMap.get(identity);
        } else {
            // The new instance takes a reserved slot before its elements are read, because those
            // element reads share this same map.
            int key = identityMap.reserve();
            com.alvavia.unifihome.network.pojo.PojoPortForwardings pojoPortForwardings$$2 = new com.alvavia.unifihome.network.pojo.PojoPortForwardings();
            identityMap.put(key, pojoPortForwardings$$2);
            List<com.alvavia.unifihome.network.pojo.PojoPortForwarding> port_forwardingList = null;
            int port_forwarding_count = parcel.readInt();
            // A count of -1 yields a null list and 0 an empty ArrayList, mirroring write.
            if (port_forwarding_count >= 0) {
                port_forwardingList = new ArrayList<com.alvavia.unifihome.network.pojo.PojoPortForwarding>(port_forwarding_count);
                for (int i = 0; i < port_forwarding_count; i++) {
                    port_forwardingList.add(PojoPortForwarding$$Parcelable.read(parcel, identityMap));
                }
            }
            pojoPortForwardings$$2.mPortForwardings = port_forwardingList;
            // Stored under the parcel's identity number so that later back-references to it
            // resolve, at the check above, to this same object.
            identityMap.put(identity, pojoPortForwardings$$2);
            pojoPortForwardings$$3 = pojoPortForwardings$$2;
        }
        return pojoPortForwardings$$3;
    }

}
