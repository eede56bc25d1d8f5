/*
 * Pairs a peer device with its Wi-Fi client details, band and interface role. Lombok generates
 * fluent accessors without the m prefix, and Parceler copies all four fields through the generated
 * wrapper.
 */
package com.alvavia.unifihome.network.pojo;

import com.alvavia.unifihome.network.msgpack.option.WifiBand;
import com.alvavia.unifihome.network.msgpack.option.WifiInterfaceRole;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Data
@Accessors(fluent = true, prefix = "m")
@Parcel
public class PojoWifiClientItem {
    PojoPeer mDevice;
    WifiBand mBand;
    PojoWifiClientDetails mWifiClient;
    /**
     * Left out of the Lombok toString output, though still parcelled.
     */
    @ToString.Exclude
    WifiInterfaceRole mWifiInterfaceRole;

    @ParcelConstructor
    public PojoWifiClientItem() {

    }
}
