/*
 * Wraps an AccessControlDevice so it can cross Android Parcel boundaries: write puts its fields
 * into the parcel in a fixed order and read takes them back out in that same order. Both sides
 * share an IdentityCollection that maps each instance to an integer key. An instance already seen
 * is therefore written as its key alone and read back as the same object. Adding or reordering a
 * field means changing write and read together, or every later value is read into the wrong field.
 * CREATOR is the entry point Android uses to rebuild the wrapper from a parcel.
 */
package com.alvavia.unifihome.network.json;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AccessControlDevice$$Parcelable implements Parcelable, ParcelWrapper<com.alvavia.unifihome.network.json.AccessControlDevice> {

  private com.alvavia.unifihome.network.json.AccessControlDevice accessControlDevice$$0;

  public AccessControlDevice$$Parcelable(com.alvavia.unifihome.network.json.AccessControlDevice accessControlDevice$$2) {
    accessControlDevice$$0 = accessControlDevice$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A fresh identity collection per top-level write, so keys only deduplicate instances within
    // this one parcel.
    write(accessControlDevice$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.alvavia.unifihome.network.json.AccessControlDevice accessControlDevice$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(accessControlDevice$$1);
    // A key other than -1 means this instance was already written earlier in the parcel, so only
    // its key is written and its fields are not repeated.
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // The key is registered before the fields are written, so a nested reference back to this
      // instance would resolve to the key.
      identity$$0 = identityMap$$0.put(accessControlDevice$$1);
      parcel$$1.writeInt(identity$$0);
      parcel$$1.writeString(accessControlDevice$$1.mR2RAccessIdType);
      parcel$$1.writeString(accessControlDevice$$1.mR2RAccessId);
      parcel$$1.writeInt(accessControlDevice$$1.mDscp);
      parcel$$1.writeString(accessControlDevice$$1.mMacAddress);
      parcel$$1.writeString(accessControlDevice$$1.mName);
      // mTag is a nullable Integer, so a marker goes first: a null tag writes -1, while a tag of 5
      // writes 1 and then 5.
      if (accessControlDevice$$1.mTag == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(accessControlDevice$$1.mTag);
      }
    }
  }

  @Override
  public AccessControlDevice getParcel() {
    return accessControlDevice$$0;
  }

  @SuppressWarnings("unchecked")
  public static com.alvavia.unifihome.network.json.AccessControlDevice read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    com.alvavia.unifihome.network.json.AccessControlDevice accessControlDevice$$4;
    int identity$$1 = parcel$$2.readInt();
    // A known key is either still reserved, meaning the instance is being built further up the
    // call chain, or finished, in which case the shared instance is returned without reading any
    // fields.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.alvavia.unifihome.network.json.AccessControlDevice) identityMap$$1.get(identity$$1);
    }
    // The reserved slot is filled with the new empty object before any field is read, so the order
    // of these steps matters.
    int key$$2 = identityMap$$1.reserve();
    accessControlDevice$$4 = new com.alvavia.unifihome.network.json.AccessControlDevice();
    identityMap$$1.put(key$$2, accessControlDevice$$4);
    accessControlDevice$$4.mR2RAccessIdType = parcel$$2.readString();
    accessControlDevice$$4.mR2RAccessId = parcel$$2.readString();
    accessControlDevice$$4.mDscp = parcel$$2.readInt();
    accessControlDevice$$4.mMacAddress = parcel$$2.readString();
    accessControlDevice$$4.mName = parcel$$2.readString();
    int int$$1 = parcel$$2.readInt();
    Integer int$$0;
    // A negative marker is the -1 written for a null tag, so no value follows it in the parcel.
    if (int$$1 < 0) {
      int$$0 = null;
    } else {
      int$$0 = parcel$$2.readInt();
    }
    accessControlDevice$$4.mTag = int$$0;
    // The object is stored under the key read from the parcel, so later references to that key
    // return this same instance.
    identityMap$$1.put(identity$$1, accessControlDevice$$4);
    return accessControlDevice$$4;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<AccessControlDevice$$Parcelable> CREATOR = new Creator<AccessControlDevice$$Parcelable>() {
    @Override
    public AccessControlDevice$$Parcelable[] newArray(int size) {
      return new AccessControlDevice$$Parcelable[size];
    }

    @Override
    public AccessControlDevice$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Each top-level read starts with an empty identity collection, matching the fresh one used
      // in writeToParcel.
      return new AccessControlDevice$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }
  };
}
