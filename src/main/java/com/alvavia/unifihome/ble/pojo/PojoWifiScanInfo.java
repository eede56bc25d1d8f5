/*
 * Holds one scanned Wi-Fi network's details, with Lombok supplying fluent accessors and Parceler
 * marking it for parcelling through PojoWifiScanInfo$$Parcelable.
 */
package com.alvavia.unifihome.ble.pojo;

import com.alvavia.unifihome.network.msgpack.option.NodeRole;
import com.alvavia.unifihome.network.msgpack.option.WifiEncryption;
import com.alvavia.unifihome.network.msgpack.option.WifiInterfaceRole;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Parcel
@Data
@Accessors(fluent = true, prefix = "m")
@NoArgsConstructor(onConstructor = @__(@ParcelConstructor))
public class PojoWifiScanInfo {
    public static final int FLAG_AMPLIFI_DEVICE = 0x1;
    public static final int FLAG_SETUP_DONE = 0x2;
    /**
     * Fields stay package-private so the parcel class in this package reads and writes them
     * directly; accessors drop the m prefix, as in ssid().
     */
    String mSsid;
    int mQuality;
    int mChannel;
    WifiEncryption mEncryption;
    int mFlags;
    NodeRole mNodeRole;
    WifiInterfaceRole mInterfaceRole;
    String mCountryCode;

    public boolean isAmpliFi() {
        // Tests bit 0x1 only: mFlags 3 gives true, 2 gives false.
        return (mFlags & FLAG_AMPLIFI_DEVICE) == FLAG_AMPLIFI_DEVICE;
    }
}
