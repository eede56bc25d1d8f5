/*
 * Bus event that carries the vendor the user picked in the vendor list.
 */
package com.alvavia.unifihome.reporticon;

import com.alvavia.unifihome.db.Vendor;

public class OnVendorSelectedEvent {

    public final Vendor vendor;

    public OnVendorSelectedEvent(Vendor vendor) {
        this.vendor = vendor;
    }
}
