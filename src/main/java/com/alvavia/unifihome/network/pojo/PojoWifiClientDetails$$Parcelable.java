/*
 * Copies every field of a PojoWifiClientDetails into an Android Parcel and builds a new instance
 * back from it. writeToParcel and CREATOR each start a fresh IdentityCollection and delegate to
 * the static write and read, which can also be called with a shared collection. Each object is
 * preceded by an integer identity, followed by its fields in one fixed order that write and read
 * must keep identical.
 */
package com.alvavia.unifihome.network.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvavia.unifihome.network.msgpack.option.WifiMode;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PojoWifiClientDetails$$Parcelable implements Parcelable, ParcelWrapper<PojoWifiClientDetails> {

	private PojoWifiClientDetails pojoWifiClientDetails;

	public PojoWifiClientDetails$$Parcelable(PojoWifiClientDetails details) {
		pojoWifiClientDetails = details;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// A new IdentityCollection per top-level write numbers identities from scratch, matching
		// the empty one that createFromParcel passes to read.
		write(pojoWifiClientDetails, parcel, flags, new IdentityCollection());
	}

	/**
	 * If this instance was already written through the same identityMap, getKey returns its key
	 * (not -1) and only that int is written, so read can hand back the same object instead of a
	 * copy.
	 */
	public static void write(PojoWifiClientDetails details, Parcel parcel, int flags, IdentityCollection identityMap) {
		int identity = identityMap.getKey(details);
		if (identity != -1) {
			parcel.writeInt(identity);
			return;
		}
		parcel.writeInt(identityMap.put(details));
		// This sequence of values and types is the wire format: read consumes them in exactly this
		// order, so adding, removing or moving a line here needs the same change in read or every
		// later value is misread.
		parcel.writeLong(details.mRxBytes_15sec);
		parcel.writeInt(details.mMaxSpatialStream);
		parcel.writeLong(details.mTxBytes_15sec);
		parcel.writeLong(details.mRxBitrate);
		parcel.writeLong(details.mTxBytes_30sec);
		parcel.writeInt(details.mLeaseValidity);
		parcel.writeLong(details.mRxBytes_30sec);
		parcel.writeString(details.mDescription);
		// Enums travel as their constant name, with null written as a null string; renaming a
		// WifiMode constant breaks reading parcels that carry the old name.
		parcel.writeString(details.mRadioMode == null ? null : (details.mRadioMode.name()));
		parcel.writeLong(details.mTx);
		parcel.writeLong(details.mRx);
		parcel.writeInt(details.mRxMhz);
		parcel.writeLong(details.mRxBytes_5sec);
		parcel.writeInt(details.mTxMcs);
		parcel.writeString(details.mHostname);
		parcel.writeLong(details.mTxBytes_60sec);
		parcel.writeInt(details.mMaxBandwidth);
		parcel.writeString(details.mCompany);
		parcel.writeInt(details.mRxMcs);
		parcel.writeString(details.mWifiMode != null ? details.mWifiMode.name() : null);
		parcel.writeInt(details.mHappinessScore);
		parcel.writeInt(details.mTxMhz);
		parcel.writeLong(details.mTxBitrate);
		parcel.writeString(details.mMacAddress);
		parcel.writeLong(details.mQuality);
		parcel.writeLong(details.mRxBytes_60sec);
		parcel.writeString(details.mIpAddress);
		parcel.writeLong(details.mTxBytes_5sec);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public PojoWifiClientDetails getParcel() {
		return pojoWifiClientDetails;
	}

	public static final Parcelable.Creator<PojoWifiClientDetails$$Parcelable> CREATOR = new Parcelable.Creator<PojoWifiClientDetails$$Parcelable>() {
		@Override
		public PojoWifiClientDetails$$Parcelable createFromParcel(Parcel parcel) {
			return new PojoWifiClientDetails$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public PojoWifiClientDetails$$Parcelable[] newArray(int size) {
			return new PojoWifiClientDetails$$Parcelable[size];
		}
	};

	public static PojoWifiClientDetails read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			// A key that is reserved but not yet filled means the object is referenced from inside
			// its own construction, which cannot be resolved, so reading stops with an exception.
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (PojoWifiClientDetails) identityMap.get(identity);
		}
		// The empty instance is registered before its fields are read, so a reference to it met
		// while reading would find an object rather than a bare reservation.
		int key = identityMap.reserve();
		PojoWifiClientDetails details = new PojoWifiClientDetails();
		identityMap.put(key, details);
		details.mRxBytes_15sec = parcel.readLong();
		details.mMaxSpatialStream = parcel.readInt();
		details.mTxBytes_15sec = parcel.readLong();
		details.mRxBitrate = parcel.readLong();
		details.mTxBytes_30sec = parcel.readLong();
		details.mLeaseValidity = parcel.readInt();
		details.mRxBytes_30sec = parcel.readLong();
		details.mDescription = parcel.readString();
		String radioModeName = parcel.readString();
		// Enum.valueOf throws IllegalArgumentException for a name that is not a WifiMode constant.
		details.mRadioMode = radioModeName == null ? null : Enum.valueOf(WifiMode.class, radioModeName);
		details.mTx = parcel.readLong();
		details.mRx = parcel.readLong();
		details.mRxMhz = parcel.readInt();
		details.mRxBytes_5sec = parcel.readLong();
		details.mTxMcs = parcel.readInt();
		details.mHostname = parcel.readString();
		details.mTxBytes_60sec = parcel.readLong();
		details.mMaxBandwidth = parcel.readInt();
		details.mCompany = parcel.readString();
		details.mRxMcs = parcel.readInt();
		String wifiModeName = parcel.readString();
		details.mWifiMode = wifiModeName != null ? Enum.valueOf(WifiMode.class, wifiModeName) : null;
		details.mHappinessScore = parcel.readInt();
		details.mTxMhz = parcel.readInt();
		details.mTxBitrate = parcel.readLong();
		details.mMacAddress = parcel.readString();
		details.mQuality = parcel.readLong();
		details.mRxBytes_60sec = parcel.readLong();
		details.mIpAddress = parcel.readString();
		details.mTxBytes_5sec = parcel.readLong();
		// Also records the instance under the identity read from the parcel, the key that later
		// references in the same parcel carry.
		identityMap.put(identity, details);
		return details;
	}

}
