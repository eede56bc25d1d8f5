/*
 * Builds a node description from an SSO device record. It copies address, platform and SSO account
 * fields, and derives uptime, role and protocol version from the record's free-form data map.
 * Lombok generates fluent, chainable accessors without the m prefix, plus equals, hashCode and
 * toString that include superclass state. Instances move between components as Parcelables through
 * CREATOR, the Parcel constructor and writeToParcel.
 */
package com.alvavia.unifihome.network.sso;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvavia.ssoandroidconsumer.entity.sso.response.SSODevice;
import com.alvavia.unifihome.network.Platform;
import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.util.Address;
import com.alvavia.unifihome.util.ObjectMapHelper;

import java.util.Map;
import java.util.Objects;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;
import timber.log.Timber;

/**
 * Node data representation, built from the data which retrieved from SSO service.
 */
@Data
@Accessors(prefix = "m", fluent = true, chain = true)
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class UbntSsoDevice extends UbntDevice implements Parcelable {

    /**
     * Values of the nodeRole data entry; only ROLE_STANDALONE marks the node standalone.
     */
    private static final int ROLE_MESH = 1;
    private static final int ROLE_STANDALONE = 2;

    private boolean mIsConnected;
    private String mAuthKey;
    private String mLicense;
    private String mOwner;
    private String mId;
    private String mSsoDeviceType;
    private long mRole;
    private long mLastSeen;
    /**
     * -1 means no protocol version was read; it stays -1 when uhProtoVer is missing or not a
     * Double.
     */
    private int mProtocolVersion = -1;
    private boolean mIsOwnedByUser;

    /**
     * Reads fields in exactly the order writeToParcel writes them, after the superclass state;
     * changing one side without the other misreads every later field. mRole, mProtocolVersion and
     * mIsOwnedByUser are not in the parcel, so they come back as 0, -1 and false.
     */
    protected UbntSsoDevice(final Parcel in) {
        super(in);
        mIsConnected = in.readByte() != 0;
        mAuthKey = in.readString();
        mLicense = in.readString();
        mOwner = in.readString();
        mId = in.readString();
        mSsoDeviceType = in.readString();
        mLastSeen = in.readLong();
    }

    /**
     * Create from one of the SSO data object
     *
     * @param device instance of {@link SSODevice}
     */
    public UbntSsoDevice(final SSODevice device) {
        super();
        type(Type.WEBRTC);

        macAddress(Address.addColons(device.mac).toLowerCase());
        ipAddress(device.localIp);
        platform(Platform.fromPlatformName(device.type));

        final Map<String, Object> map = device.data();
        if (map != null && !map.isEmpty()) {
            friendlyName(ObjectMapHelper.getString(map, "friendlyName"));
            long bootTimestamp;
            try {
                // A value Long.valueOf cannot parse is logged and treated as 0, which skips
                // setting uptime below.
                bootTimestamp = Long.valueOf(ObjectMapHelper.getString(map, "bootTimestamp"));
            } catch (NumberFormatException nfe) {
                Timber.w(nfe, "Something wrong with data from SSO");
                bootTimestamp = 0;
            }

            if (bootTimestamp > 0) {
                // Uptime in seconds is current epoch seconds minus the boot epoch seconds,
                // truncated to int. For example, now 5000 and boot 4000 give 1000.
                final int uptime = (int) (System.currentTimeMillis() / 1000 - bootTimestamp);
                uptime(uptime);
            }

            // Rounded to the nearest long, so 2.0 (or 1.6) becomes ROLE_STANDALONE; ROLE_MESH is
            // the default passed to the lookup.
            mRole = Math.round(ObjectMapHelper.getDouble(map, "nodeRole", (double) ROLE_MESH));

            final Object protocolVersion = map.get("uhProtoVer");
            if (protocolVersion != null) {
                try {
                    // Only a Double value is accepted. Any other type throws, is logged, and the
                    // version stays -1.
                    protocolVersion(((Double) protocolVersion).intValue());
                } catch (Exception e) {
                    Timber.w(e, "Error reading protocol version from " + protocolVersion);
                }
            }

        } else {
            // no data yet, assume default for node
            friendlyName("");
            // With no data, uptime is reported as 0.
            uptime(0);
            mRole = ROLE_MESH;
        }

        fillDeviceTypeFromPlatform();
        // fillStandalone reads mRole, so it must stay after the role is set in both branches
        // above.
        fillStandalone();

        // SSO account fields are copied last; mSsoDeviceType keeps the raw type string that
        // platform was derived from.
        mIsConnected = device.isConnected;
        mAuthKey = device.authKey;
        mLicense = device.license;
        mOwner = device.owner;
        mId = device.id;
        mSsoDeviceType = device.type;
        mLastSeen = device.lastSeen;
        mIsOwnedByUser = device.isOwnedByUser;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (mIsConnected ? 1 : 0));
        dest.writeString(mAuthKey);
        dest.writeString(mLicense);
        dest.writeString(mOwner);
        dest.writeString(mId);
        dest.writeString(mSsoDeviceType);
        dest.writeLong(mLastSeen);
    }

    /**
     * Declared as a Creator of UbntDevice, but builds UbntSsoDevice instances through the Parcel
     * constructor.
     */
    public static final Creator<UbntDevice> CREATOR = new Creator<UbntDevice>() {
        @Override
        public UbntSsoDevice createFromParcel(final Parcel in) {
            return new UbntSsoDevice(in);
        }

        @Override
        public UbntSsoDevice[] newArray(final int size) {
            return new UbntSsoDevice[size];
        }
    };

    @SuppressWarnings("PointlessBooleanExpression")
    private void fillStandalone() {
        // Only ever sets standalone to true; for ROLE_MESH or any other role the inherited flag is
        // left untouched.
        if (mRole == ROLE_STANDALONE) {
            standalone(true);
        }
    }

    @Override
    public boolean shouldUseCredentials() {
        return false;
    }
}
