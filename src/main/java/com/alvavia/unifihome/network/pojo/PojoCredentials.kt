/*
 * Parcelable holder for a plaintext password or a hash, both null by default.
 */
package com.alvavia.unifihome.network.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PojoCredentials(
        val password: String? = null,
        val hash: String? = null
) : Parcelable
