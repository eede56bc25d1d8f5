/*
 * Callback that receives the band or Ethernet option a user picked.
 */
package com.alvavia.unifihome.fragment.extender

interface MeshConnectionSelectionListener {
    fun onConnectionSelected(meshConnection: MeshBandOrEthernet)
}
