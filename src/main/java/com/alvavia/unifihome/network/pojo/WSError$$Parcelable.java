/*
 * Writes a WSError into an Android Parcel and rebuilds it using Parceler's identity scheme. Each
 * instance is prefixed with an integer key from an IdentityCollection, and a repeat of the same
 * instance within one pass writes only that key. The three fields go out as message, error code,
 * then condition code, and read must consume them in that order.
 */
package com.alvavia.unifihome.network.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class WSError$$Parcelable
    implements Parcelable, ParcelWrapper<WSError>
{

  private WSError wSError$$0;

  public static final Parcelable.Creator<WSError$$Parcelable> CREATOR = new Creator<WSError$$Parcelable>() {


    public WSError$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new WSError$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    public WSError$$Parcelable[] newArray(int size) {
      return new WSError$$Parcelable[size] ;
    }

  }
  ;

  public WSError$$Parcelable(WSError wSError$$2) {
    wSError$$0 = wSError$$2;
  }

  public int describeContents() {
    return  0;
  }

  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(wSError$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(WSError wSError$$1, Parcel parcel$$3, int flags, IdentityCollection identityMap$$0) {
    // getKey returns -1 for an instance not yet seen in this collection.
    int identity$$0 = identityMap$$0 .getKey(wSError$$1);
    if (identity$$0 != -1) {
      parcel$$3 .writeInt(identity$$0);
      return;
    }
    int key$$1 = identityMap$$0 .put(wSError$$1);
    parcel$$3 .writeInt(key$$1);
    // writeString accepts null, and readString gives it back as null rather than the empty
    // default.
    parcel$$3 .writeString(wSError$$1 . mErrMessage);
    parcel$$3 .writeInt(wSError$$1 . mErrCode);
    parcel$$3 .writeInt(wSError$$1 . mConditionCode);
  }

  public WSError getParcel() {
    return wSError$$0;
  }

  public static WSError read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4 .readInt();
    // A key already in the map returns the stored instance; a reserved key means construction has
    // not finished, and reading stops with an exception.
    if (identityMap$$1 .containsKey( identity$$1 )) {
      if ( identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
        ;
      }
      return (WSError) identityMap$$1 .get( identity$$1 );
    }
    int key$$3 = identityMap$$1 .reserve();
    WSError wSError$$3 = new WSError( );
    identityMap$$1 .put(key$$3, wSError$$3);

    wSError$$3 . mErrMessage  = parcel$$4 .readString();
    wSError$$3 . mErrCode  = parcel$$4 .readInt();
    wSError$$3 . mConditionCode  = parcel$$4 .readInt();
    identityMap$$1 .put( identity$$1 , wSError$$3);
    return wSError$$3;
  }

}
