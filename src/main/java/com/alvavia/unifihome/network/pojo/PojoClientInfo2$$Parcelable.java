/*
 * Flattens a PojoClientInfo2 into an Android Parcel and rebuilds it, using the Parceler runtime.
 * write and read must handle the same fields in the same order. That order is an identity int
 * first, then the ten router fields, with each nullable number or Boolean sent as a presence flag
 * followed by its value. One IdentityCollection is shared across a single write or a single read
 * and gives each instance a key, so an object seen again is written as its key alone and read back
 * as the same instance. Transient fields such as the MAC address, company or fingerprint are not
 * carried.
 */
package com.alvavia.unifihome.network.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PojoClientInfo2$$Parcelable implements Parcelable, ParcelWrapper<PojoClientInfo2>
{
  private PojoClientInfo2 pojoClientInfo2;
  /**
   * Each call to createFromParcel starts a fresh IdentityCollection, so keys are only meaningful
   * within one parcel.
   */
  public static final Parcelable.Creator<PojoClientInfo2$$Parcelable> CREATOR = new Parcelable.Creator<PojoClientInfo2$$Parcelable>()
  {


    public PojoClientInfo2$$Parcelable createFromParcel(Parcel parcel)
    {
      return new PojoClientInfo2$$Parcelable(PojoClientInfo2$$Parcelable.read(parcel, new IdentityCollection()));
    }


    public PojoClientInfo2$$Parcelable[] newArray(int size)
    {
      return new PojoClientInfo2$$Parcelable[size];
    }
  };

  public PojoClientInfo2$$Parcelable(PojoClientInfo2 info)
  {
    pojoClientInfo2 = info;
  }


  public void writeToParcel(Parcel parcel, int flags)
  {
    write(pojoClientInfo2, parcel, flags, new IdentityCollection());
  }


  /**
   * If identityMap already holds info, only its key is written. Otherwise put assigns a new key,
   * which goes out before the fields so read can register the instance under it.
   */
  public static void write(PojoClientInfo2 info, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    int identity = identityMap.getKey(info);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else
    {
      parcel.writeInt(identityMap.put(info));
      parcel.writeString(((PojoClientInfo2)info).mHostName);
      parcel.writeString(((PojoClientInfo2)info).mPeerMac);
      // Null is written as -1 alone, and a value as 1 followed by the value: mPort 8080 becomes 1,
      // 8080, and a null mPort becomes -1. read depends on this two-int form.
      if (((PojoClientInfo2)info).mWanPaused == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(((PojoClientInfo2)info).mWanPaused ? 1 : 0);
      }

      if (((PojoClientInfo2)info).mTimesSeen == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(((PojoClientInfo2)info).mTimesSeen.intValue());
      }

      if (((PojoClientInfo2)info).mPort == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(((PojoClientInfo2)info).mPort.intValue());
      }

      parcel.writeString(((PojoClientInfo2)info).mIpAddress);
      if (((PojoClientInfo2)info).mLeaseValidity == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(((PojoClientInfo2)info).mLeaseValidity.intValue());
      }

      // The enum travels as its constant name, such as "ETHERNET", or as a null string.
      parcel.writeString(((PojoClientInfo2)info).mConnection == null ? null : ((PojoClientInfo2)info).mConnection.name());
      parcel.writeString(((PojoClientInfo2)info).mDescription);
      if (((PojoClientInfo2)info).mLastSeen == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(((PojoClientInfo2)info).mLastSeen.intValue());
      }
    }
  }


  public int describeContents()
  {
    return 0;
  }


  public PojoClientInfo2 getParcel()
  {
    return pojoClientInfo2;
  }


  /**
   * A key already in identityMap returns the instance built earlier. A key that is still reserved
   * means the object is being asked for while it is itself being read, so reading throws instead
   * of looping.
   */
  public static PojoClientInfo2 read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PojoClientInfo2)identityMap.get(identity);
    }

    // The new instance is registered under a reserved key before any field is read.
    int key = identityMap.reserve();
    PojoClientInfo2 info = new PojoClientInfo2();
    identityMap.put(key, info);
    info.mHostName = parcel.readString();
    info.mPeerMac = parcel.readString();
    // The first readInt is the presence flag. The second readInt runs only when that flag is not
    // negative, and it consumes the value written after the 1.
    info.mWanPaused = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
    info.mTimesSeen = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
    info.mPort = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
    info.mIpAddress = parcel.readString();
    info.mLeaseValidity = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
    String connectionName = parcel.readString();
    // Enum.valueOf throws IllegalArgumentException if the name matches no Connection constant.
    info.mConnection = connectionName == null ? null : (PojoClientInfo2.Connection)Enum.valueOf(PojoClientInfo2.Connection.class, connectionName);
    info.mDescription = parcel.readString();
    info.mLastSeen = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
    // Also stores the instance under the key read from the parcel, so later references to that key
    // in this parcel return it.
    identityMap.put(identity, info);
    return info;
  }
}
