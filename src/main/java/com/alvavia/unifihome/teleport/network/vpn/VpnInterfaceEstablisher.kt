/*
 * Wraps Builder.establish so the interface is opened only when invoked; the result may be null.
 */
package com.alvavia.unifihome.teleport.network.vpn

import android.net.VpnService.Builder
import android.os.ParcelFileDescriptor

class VpnInterfaceEstablisher(private val builder: Builder) : () -> ParcelFileDescriptor? {
    override fun invoke(): ParcelFileDescriptor? = builder.establish()
}
