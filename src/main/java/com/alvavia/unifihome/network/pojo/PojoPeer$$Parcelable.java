/*
 * Wraps a PojoPeer so Android can pass it through a Parcel. Its fields are written in one fixed
 * order and read back in that same order. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and then hand off to the static write and read. Callers that pass one shared
 * collection to write and read get each instance written once; later references carry only its id.
 * Nullable Integer fields carry a presence marker, enums travel by constant name and booleans as 1
 * or 0.
 */
package com.alvavia.unifihome.network.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvavia.unifihome.network.msgpack.option.NodeRole;
import com.alvavia.unifihome.network.msgpack.option.WifiBand;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("ALL")
public class PojoPeer$$Parcelable
        implements Parcelable, ParcelWrapper<com.alvavia.unifihome.network.pojo.PojoPeer> {

    /**
     * The wrapped instance, returned unchanged by getParcel and serialized by writeToParcel.
     */
    private com.alvavia.unifihome.network.pojo.PojoPeer pojoPeer$$0;

    public PojoPeer$$Parcelable(com.alvavia.unifihome.network.pojo.PojoPeer peer) {
        pojoPeer$$0 = peer;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        com.alvavia.unifihome.network.pojo.PojoPeer$$Parcelable.write(pojoPeer$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes an int id first. If the collection already knows this peer, only that id is written
     * and the reader resolves it from its own collection; otherwise the peer is registered and its
     * fields follow. The parcel carries no field names, so any change to the order here must be
     * mirrored in read.
     */
    public static void write(com.alvavia.unifihome.network.pojo.PojoPeer peer, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int existingKey = identityCollection.getKey(peer);
        if (existingKey != -1) {
            parcel.writeInt(existingKey);
        } else {
            int nextId = identityCollection.put(peer);
            parcel.writeInt(nextId);
            parcel.writeInt(peer.mRssi);
            // An enum is stored by its constant name, with a null string standing for a null role;
            // read turns the name back into a constant with Enum.valueOf.
            if (peer.mRole == null) {
                parcel.writeString(null);
            } else {
                parcel.writeString(peer.mRole.name());
            }
            parcel.writeInt(peer.mUptime);
            parcel.writeString(peer.mMasterPeer);
            parcel.writeInt(peer.mSignalLevel);
            parcel.writeInt(peer.mFlags);
            parcel.writeString(peer.mMacAddress);
            // Nullable Integer layout: -1 alone for null, or 1 followed by the value. A null link
            // speed therefore costs one int, and a speed of 100 writes 1 then 100.
            if (peer.mLinkSpeed == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(peer.mLinkSpeed);
            }
            parcel.writeString(peer.mName);
            parcel.writeString(peer.mIpAddress);
            parcel.writeString(peer.mPlatformName);
            if (peer.mPlatformModification == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(peer.mPlatformModification);
            }
            if (peer.mBand == null) {
                parcel.writeString(null);
            } else {
                parcel.writeString(peer.mBand.name());
            }
            parcel.writeInt(peer.mIsOnline ? 1 : 0);
        }
    }

    @Override
    public com.alvavia.unifihome.network.pojo.PojoPeer getParcel() {
        return pojoPeer$$0;
    }

    /**
     * Reads the leading id. A known, completed id returns the instance already built in this
     * collection. A reserved but unfilled id means that object is still being built, so reading it
     * again would loop, and a ParcelerRuntimeException is thrown. A new id builds a fresh peer.
     */
    public static com.alvavia.unifihome.network.pojo.PojoPeer read(Parcel parcel, IdentityCollection identityCollection) {
        int id = parcel.readInt();
        if (identityCollection.containsKey(id)) {
            if (identityCollection.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.alvavia.unifihome.network.pojo.PojoPeer) identityCollection.get(id);
        } else {
            // The peer is registered under a reserved key before any field is read, and under the
            // parcel's own id once all fields are set.
            int reservation = identityCollection.reserve();
            com.alvavia.unifihome.network.pojo.PojoPeer peer;
            peer = new com.alvavia.unifihome.network.pojo.PojoPeer();
            identityCollection.put(reservation, peer);
            peer.mRssi = parcel.readInt();
            String role = parcel.readString();
            // Enum.valueOf throws IllegalArgumentException if the stored name matches no NodeRole
            // constant.
            peer.mRole = role == null ? null : (com.alvavia.unifihome.network.msgpack.option.NodeRole) Enum.valueOf(com.alvavia.unifihome.network.msgpack.option.NodeRole.class, (String) role);
            peer.mUptime = parcel.readInt();
            peer.mMasterPeer = parcel.readString();
            peer.mSignalLevel = parcel.readInt();
            peer.mFlags = parcel.readInt();
            peer.mMacAddress = parcel.readString();
            // a negative marker means null, otherwise the value follows
            int linkSpeedMarker = parcel.readInt();
            peer.mLinkSpeed = linkSpeedMarker < 0 ? null : Integer.valueOf(parcel.readInt());
            peer.mName = parcel.readString();
            peer.mIpAddress = parcel.readString();
            peer.mPlatformName = parcel.readString();
            int platformModificationMarker = parcel.readInt();
            // Uses the same presence marker as the link speed above.
            peer.mPlatformModification = platformModificationMarker < 0 ? null : Integer.valueOf(parcel.readInt());
            String band = parcel.readString();
            peer.mBand = band == null ? null : (com.alvavia.unifihome.network.msgpack.option.WifiBand) Enum.valueOf(com.alvavia.unifihome.network.msgpack.option.WifiBand.class, (String) band);
            // write emits 1 or 0, and any int other than 1 reads as false.
            peer.mIsOnline = parcel.readInt() == 1;
            identityCollection.put(id, peer);
            return peer;
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each unparcel starts a new IdentityCollection, so shared references are restored only within
     * the data of a single writeToParcel call.
     */
    public static final Parcelable.Creator<com.alvavia.unifihome.network.pojo.PojoPeer$$Parcelable> CREATOR = new Parcelable.Creator<com.alvavia.unifihome.network.pojo.PojoPeer$$Parcelable>() {
        @Override
        public com.alvavia.unifihome.network.pojo.PojoPeer$$Parcelable createFromParcel(Parcel parcel) {
            return new com.alvavia.unifihome.network.pojo.PojoPeer$$Parcelable(PojoPeer$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public com.alvavia.unifihome.network.pojo.PojoPeer$$Parcelable[] newArray(int size) {
            return new com.alvavia.unifihome.network.pojo.PojoPeer$$Parcelable[size];
        }
    };

}
