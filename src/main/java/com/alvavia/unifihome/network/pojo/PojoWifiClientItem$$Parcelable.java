/*
 * Converts a PojoWifiClientItem to and from an Android Parcel for Parceler. The static write and
 * read methods handle the item's peer, client details and two enum fields in one fixed order.
 * Nested objects go to their own wrappers, and every call shares one IdentityCollection, so an
 * instance reached twice is written once and afterwards referenced only by its integer key.
 * CREATOR and writeToParcel each start a pass with a fresh collection.
 */
package com.alvavia.unifihome.network.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvavia.unifihome.network.msgpack.option.WifiBand;
import com.alvavia.unifihome.network.msgpack.option.WifiInterfaceRole;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PojoWifiClientItem$$Parcelable
    implements Parcelable, ParcelWrapper<PojoWifiClientItem>
{

  /**
   * Instance returned by getParcel and written out by writeToParcel.
   */
  private PojoWifiClientItem pojoWifiClientItem$$0;

  public static final Parcelable.Creator<PojoWifiClientItem$$Parcelable> CREATOR = new Creator<PojoWifiClientItem$$Parcelable>() {


    public PojoWifiClientItem$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new PojoWifiClientItem$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    public PojoWifiClientItem$$Parcelable[] newArray(int size) {
      return new PojoWifiClientItem$$Parcelable[size] ;
    }

  }
  ;

  public PojoWifiClientItem$$Parcelable(PojoWifiClientItem pojoWifiClientItem$$2) {
    pojoWifiClientItem$$0 = pojoWifiClientItem$$2;
  }

  public int describeContents() {
    return  0;
  }

  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(pojoWifiClientItem$$0, parcel$$1, flags, new IdentityCollection());
  }

  public static void write(PojoWifiClientItem pojoWifiClientItem$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
    // A key other than -1 means this instance was already written in the current pass, so only its
    // key goes out.
    int identity$$0 = identityMap$$0 .getKey(pojoWifiClientItem$$1);
    if (identity$$0 != -1) {
      parcel$$2 .writeInt(identity$$0);
      return;
    }
    int key$$1 = identityMap$$0 .put(pojoWifiClientItem$$1);
    parcel$$2 .writeInt(key$$1);
    // The field order here must match read exactly, because the parcel holds no field names.
    PojoPeer$$Parcelable.write(pojoWifiClientItem$$1 . mDevice, parcel$$2, flags, identityMap$$0);
    PojoWifiClientDetails$$Parcelable.write(pojoWifiClientItem$$1 . mWifiClient, parcel$$2, flags, identityMap$$0);
    WifiBand band$$0 = pojoWifiClientItem$$1 . mBand;
    // Enums travel by constant name, with null for a missing value; a name the reading side does
    // not know makes Enum.valueOf throw.
    parcel$$2 .writeString(band$$0 == null ?  (String) null : band$$0 .name());
    WifiInterfaceRole wifiInterfaceRole$$0 = pojoWifiClientItem$$1 . mWifiInterfaceRole;
    parcel$$2 .writeString(wifiInterfaceRole$$0 == null ?  (String) null : wifiInterfaceRole$$0 .name());
  }

  public PojoWifiClientItem getParcel() {
    return pojoWifiClientItem$$0;
  }

  public static PojoWifiClientItem read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3 .readInt();
    // A known key points back to an instance already built in this pass; a reserved one is still
    // being constructed.
    if (identityMap$$1 .containsKey( identity$$1 )) {
      if ( identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
        ;
      }
      return (PojoWifiClientItem) identityMap$$1 .get( identity$$1 );
    }
    int key$$3 = identityMap$$1 .reserve();
    PojoWifiClientItem pojoWifiClientItem$$3 = new PojoWifiClientItem( );
    // Registered before the nested reads below, which share the same collection.
    identityMap$$1 .put(key$$3, pojoWifiClientItem$$3);

    pojoWifiClientItem$$3 . mDevice  = PojoPeer$$Parcelable.read(parcel$$3, identityMap$$1);
    pojoWifiClientItem$$3 . mWifiClient  = PojoWifiClientDetails$$Parcelable.read(parcel$$3, identityMap$$1);
    String o$$1 = parcel$$3 .readString();
    pojoWifiClientItem$$3 . mBand  = o$$1 == null ?  (WifiBand) null : Enum.valueOf(WifiBand.class, o$$1);
    String o$$0 = parcel$$3 .readString();
    pojoWifiClientItem$$3 . mWifiInterfaceRole  = o$$0 == null ?  (WifiInterfaceRole) null : Enum.valueOf(WifiInterfaceRole.class, o$$0);
    identityMap$$1 .put( identity$$1 , pojoWifiClientItem$$3);
    return pojoWifiClientItem$$3;
  }

}
