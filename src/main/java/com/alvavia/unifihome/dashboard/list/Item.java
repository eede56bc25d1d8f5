/*
 * Immutable row models pairing a bound value with whether it is the list's last row, which Holder
 * uses to hide the separator. PeerItem also records whether the peer is the main device and its
 * hop count, which is null when no count was resolved.
 */
package com.alvavia.unifihome.dashboard.list;

import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.network.json.RtClient;
import com.alvavia.unifihome.network.pojo.PojoPeer;

abstract class Item<T> {
    final T value;
    final boolean isLast;

    Item(T value, boolean isLast) {
        this.value = value;
        this.isLast = isLast;
    }

    static final class PeerItem extends Item<PojoPeer> {

        final boolean isMainDevice;
        final Integer hops;

        PeerItem(PojoPeer value, boolean isLast, boolean isMainDevice, Integer hops) {
            super(value, isLast);
            this.isMainDevice = isMainDevice;
            this.hops = hops;
        }
    }

    static final class UbntDeviceItem extends Item<UbntDevice> {
        UbntDeviceItem(UbntDevice value, boolean isLast) {
            super(value, isLast);
        }
    }

    static final class RtClientItem extends Item<RtClient> {
        RtClientItem(RtClient value, boolean isLast) {
            super(value, isLast);
        }
    }
}
