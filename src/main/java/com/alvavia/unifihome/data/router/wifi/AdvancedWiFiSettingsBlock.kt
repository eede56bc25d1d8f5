/*
 * Defines the advanced Wi-Fi settings feature: reading the settings, saving the DFS-channel flag
 * and saving radio settings, each returned as an Observable. A companion factory picks the
 * implementation from a protocol version.
 */
package com.alvavia.unifihome.data.router.wifi

import com.alvavia.unifihome.data.router.FeatureBlock
import com.alvavia.unifihome.data.router.SessionProvider
import com.alvavia.unifihome.network.msgpack.ProtocolVersion
import rx.Observable
import rx.subscriptions.CompositeSubscription

interface AdvancedWiFiSettingsBlock : FeatureBlock {
    fun get(): Observable<AdvancedWiFiSettings>
    fun saveAllowDFSChannels(allow: Boolean): Observable<Unit>
    fun saveRadios(settings: List<AdvancedWiFiSettings.RadioSetting>): Observable<Unit>

    companion object {
        fun create(sessionProvider: SessionProvider, subscription: CompositeSubscription, protocolVersion: Int): AdvancedWiFiSettingsBlock {
            // The newest feature is checked first, so a version passing both checks gets the 116
            // block, not the 112 block.
            return if (ProtocolVersion.supports(protocolVersion, ProtocolVersion.SUPPORTS_RADIO_DFS_SUPPORT_REPORTING)) {
                AdvancedWiFiSettingsBlock116(sessionProvider, subscription)
            } else if (ProtocolVersion.supports(protocolVersion, ProtocolVersion.SUPPORTS_WIFI_CHANNELS_INFO)) {
                AdvancedWiFiSettingsBlock112(sessionProvider, subscription)
            } else {
                // Used when neither feature check passes.
                AdvancedWiFiSettingsBlockLegacy(sessionProvider, subscription)
            }
        }
    }
}
