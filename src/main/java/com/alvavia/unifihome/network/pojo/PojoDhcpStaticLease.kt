/*
 * Parcelable record of one static DHCP lease tying name and MAC to an IP, with every field
 * nullable.
 */
package com.alvavia.unifihome.network.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PojoDhcpStaticLease(
        val name: String?,
        val mac: String?,
        val ip: String?,
        val description: String?
) : Parcelable
