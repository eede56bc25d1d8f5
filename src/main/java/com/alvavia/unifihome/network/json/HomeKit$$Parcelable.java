/*
 * Wraps a HomeKit so it can travel in an Android Parcel. writeToParcel and CREATOR each start a
 * fresh IdentityCollection and delegate to the static write and read. Those two must handle the
 * four flags in the same order: provisioned, can-run-now, administratively enabled, can-run. An
 * identity number comes before each instance.
 */
package com.alvavia.unifihome.network.json;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HomeKit$$Parcelable implements Parcelable, ParcelWrapper<HomeKit>
{
  private HomeKit homeKit;

  public HomeKit$$Parcelable(HomeKit homeKit) {
    this.homeKit = homeKit;
  }
  public final static Parcelable.Creator<HomeKit$$Parcelable> CREATOR = new Parcelable.Creator<HomeKit$$Parcelable>() {

    public HomeKit$$Parcelable createFromParcel(Parcel parcel) {
      return new HomeKit$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public HomeKit$$Parcelable[] newArray(int size) {
      return new HomeKit$$Parcelable[size];
    }
  };
  public int describeContents() { return 0; }

  public void writeToParcel(Parcel parcel, int flags) {
    write(homeKit, parcel, flags, new IdentityCollection());
  }

  public static void write(HomeKit homeKit, Parcel parcel, int parcelableFlags, IdentityCollection identityMap) {
    // getKey returns -1 for an instance not yet in this parcel's map; an instance already written
    // goes out as its number alone, with no flags after it.
    int identity = identityMap.getKey(homeKit);
    if (identity != -1) {
       parcel.writeInt(identity);
    } else {
      identity = identityMap.put(homeKit);
      parcel.writeInt(identity);

      // Booleans go out as 1 or 0; read treats only 1 as true.
      parcel.writeInt(homeKit.mProvisioned ? 1 : 0);

      parcel.writeInt(homeKit.mServiceCanRunNow ? 1 : 0);

      parcel.writeInt(homeKit.mAdministrativelyEnabled ? 1 : 0);

      parcel.writeInt(homeKit.mServiceCanRun ? 1 : 0);
    }
  }

  public HomeKit getParcel() {
    return homeKit;
  }

  public static HomeKit read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    HomeKit _homeKit_;
    // A known number means the instance was read earlier in this parcel; if its slot is still only
    // reserved, that instance is still being built, so reading stops with an exception.
    if (identityMap.containsKey(identity)) {
      _homeKit_ = (HomeKit) identityMap.get(identity);
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return _homeKit_;
    }

    // The new object is stored under a reserved slot before its fields are read, then under the
    // parcel's number once complete.
    int reservation = identityMap.reserve();
    _homeKit_ = new HomeKit();
    identityMap.put(reservation, _homeKit_);

    _homeKit_.mProvisioned = parcel.readInt() == 1;

    _homeKit_.mServiceCanRunNow = parcel.readInt() == 1;

    _homeKit_.mAdministrativelyEnabled = parcel.readInt() == 1;

    _homeKit_.mServiceCanRun = parcel.readInt() == 1;

    identityMap.put(identity, _homeKit_);
    return _homeKit_;
  }
}
