/*
 * Moves a PojoWifiScanInfo across an Android Parcel by wrapping one instance, writing its eight
 * fields in a fixed order and reading them back in that same order. Each object is preceded by an
 * int key from an IdentityCollection, so an instance met twice in one parcel is written once and
 * later occurrences carry only its key. writeToParcel and CREATOR each start a fresh collection,
 * while the static write and read take one so an enclosing object's parcel can share it.
 */
package com.alvavia.unifihome.ble.pojo;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PojoWifiScanInfo$$Parcelable implements Parcelable, ParcelWrapper<com.alvavia.unifihome.ble.pojo.PojoWifiScanInfo> {

	private com.alvavia.unifihome.ble.pojo.PojoWifiScanInfo pojoWifiScanInfo;

	public PojoWifiScanInfo$$Parcelable(com.alvavia.unifihome.ble.pojo.PojoWifiScanInfo info) {
		pojoWifiScanInfo = info;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int flags) {
		write(pojoWifiScanInfo, parcel, flags, new IdentityCollection());
	}

	public static void write(com.alvavia.unifihome.ble.pojo.PojoWifiScanInfo info, android.os.Parcel parcel, int flags, IdentityCollection identityCollection) {
		// A key of -1 means this instance has not yet gone into this parcel.
		int key = identityCollection.getKey(info);
		if (key != -1) {  // Already written
			parcel.writeInt(key);
		} else {
			// The new key goes first so read can tell a fresh object from a back-reference.
			parcel.writeInt(identityCollection.put(info));
			parcel.writeInt(info.mChannel);
			parcel.writeString(info.mCountryCode);
			parcel.writeInt(info.mFlags);
			com.alvavia.unifihome.network.msgpack.option.NodeRole nodeRole = info.mNodeRole;
			// Enums travel as their name() strings and null as a null string, so read can restore
			// null.
			parcel.writeString(nodeRole == null ? null : nodeRole.name());
			com.alvavia.unifihome.network.msgpack.option.WifiEncryption wifiEncryption = info.mEncryption;
			parcel.writeString(wifiEncryption == null ? null : wifiEncryption.name());
			parcel.writeInt(info.mQuality);
			com.alvavia.unifihome.network.msgpack.option.WifiInterfaceRole wifiInterfaceRole = info.mInterfaceRole;
			parcel.writeString(wifiInterfaceRole == null ? null : wifiInterfaceRole.name());
			parcel.writeString(info.mSsid);
		}
	}

	@Override
	public com.alvavia.unifihome.ble.pojo.PojoWifiScanInfo getParcel() {
		return pojoWifiScanInfo;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static com.alvavia.unifihome.ble.pojo.PojoWifiScanInfo read(android.os.Parcel parcel, IdentityCollection identityCollection) {
		com.alvavia.unifihome.ble.pojo.PojoWifiScanInfo result;
		// Must mirror write exactly: the key first, then the fields in the order written; a change
		// on one side must be copied to the other.
		int key = parcel.readInt();
		if (identityCollection.containsKey(key)) {
			// A reserved key whose object is still being built means the parcel points back into
			// an instance that is not yet finished.
			if (identityCollection.isReserved(key)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.alvavia.unifihome.ble.pojo.PojoWifiScanInfo) identityCollection.get(key);
		}
		int reservedKey = identityCollection.reserve();
		com.alvavia.unifihome.ble.pojo.PojoWifiScanInfo info = new com.alvavia.unifihome.ble.pojo.PojoWifiScanInfo();
		// Registering the empty instance before filling its fields lets nested references to it
		// resolve to this same object.
		identityCollection.put(reservedKey, info);
		info.mChannel = parcel.readInt();
		info.mCountryCode = parcel.readString();
		info.mFlags = parcel.readInt();
		String nodeRoleName = parcel.readString();
		// Enum.valueOf throws IllegalArgumentException if the name is not a NodeRole constant, for
		// instance after a constant is renamed.
		info.mNodeRole = nodeRoleName == null ? null : Enum.valueOf(com.alvavia.unifihome.network.msgpack.option.NodeRole.class, nodeRoleName);
		String encryptionName = parcel.readString();
		info.mEncryption = encryptionName == null ? null : Enum.valueOf(com.alvavia.unifihome.network.msgpack.option.WifiEncryption.class, encryptionName);
		info.mQuality = parcel.readInt();
		String interfaceRoleName = parcel.readString();
		info.mInterfaceRole = interfaceRoleName == null ? null : Enum.valueOf(com.alvavia.unifihome.network.msgpack.option.WifiInterfaceRole.class, interfaceRoleName);
		info.mSsid = parcel.readString();
		result = info;
		identityCollection.put(key, result);
		return result;
	}

	public static final Parcelable.Creator<PojoWifiScanInfo$$Parcelable> CREATOR = new Parcelable.Creator<PojoWifiScanInfo$$Parcelable>() {
		@Override
		public PojoWifiScanInfo$$Parcelable createFromParcel(android.os.Parcel parcel) {
			// Each top-level parcel gets its own IdentityCollection, so keys never carry over
			// between parcels.
			return new PojoWifiScanInfo$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public PojoWifiScanInfo$$Parcelable[] newArray(int size) {
			return new PojoWifiScanInfo$$Parcelable[size];
		}
	};
}
