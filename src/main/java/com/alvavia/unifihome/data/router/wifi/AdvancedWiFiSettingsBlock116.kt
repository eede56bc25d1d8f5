/*
 * Builds the advanced Wi-Fi settings for a session and saves the DFS choice back to the router.
 * Loading zips four streams: the radios, the channel lists keyed by radio name, the site config
 * payload, and a flag taken from the registered node list. `createAdvancedWiFiSettings` turns
 * these into radio settings plus a DFS state. Saving sends a freshly built `SiteConfig` with the
 * DFS radar-interruption flag set through the cluster node interface.
 */
package com.alvavia.unifihome.data.router.wifi

import com.alvavia.unifihome.data.router.SessionProvider
import com.alvavia.unifihome.data.router.wifi.AdvancedWiFiSettings.DFSSettings
import com.alvavia.unifihome.data.router.wifi.AdvancedWiFiSettings.RadioSetting
import com.alvavia.unifihome.network.json.WiFiChannelInfo
import com.alvavia.unifihome.network.msgpack.MsgPackHelper
import com.alvavia.unifihome.network.msgpack.SiteConfig
import com.alvavia.unifihome.network.msgpack.WifiRadios
import com.alvavia.unifihome.network.websocket.AllJoynSession
import com.alvavia.unifihome.util.logger.Logger
import rx.Observable
import rx.subscriptions.CompositeSubscription
import rx.subscriptions.Subscriptions
import rx.schedulers.Schedulers
import timber.log.Timber

class AdvancedWiFiSettingsBlock116(
        sessionProvider: SessionProvider,
        subscriptions: CompositeSubscription
) : AdvancedWiFiSettingsBlock112(sessionProvider, subscriptions) {

    override fun loadAdvancedWiFiSettings(session: AllJoynSession<*>): Observable<AdvancedWiFiSettings> {
        val radios = session.deviceInterface.wifiRadios
        val channels = session.deviceInterface.wifiChannelsInfo
        val siteConfig = session.clusterNodeInterface.siteConfig
                .map { it.payload }
        val isAlnWithAdoptedHd = session.clusterNodeInterface.getRegisteredNodeList(112)
                .map { it.isAlnWithAdoptedHd() }
        // `zip` emits only once all four sources have produced an item, pairing them by position,
        // so one source that never emits holds back the result.
        return Observable.zip(radios, channels, siteConfig, isAlnWithAdoptedHd, ::createAdvancedWiFiSettings)
    }

    /**
     * The returned stream emits no `Unit` values: it either completes or errors, and the save's
     * own next items are only logged.
     */
    override fun saveAllowDFSChannels(allow: Boolean): Observable<Unit> {
        return Observable.create({
            val session = sessionProvider.session
            if (session == null) {
                // Without a session the error is raised at once and nothing is sent.
                it.onError(IllegalStateException("No session"))
                return@create
            }
            val subscription = session.clusterNodeInterface
                    .setSiteConfig(MsgPackHelper.packClusterNode(SiteConfig().also { siteConfig ->
                        siteConfig.setIsAcceptDfsRadarInterruptions(allow)
                    }.serializeToMsgPack()))
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        Timber.d("Saved site config for DFS - $it")
                    }, { throwable ->
                        Timber.e("Error saving site config for DFS")
                        Logger.logException(throwable)
                        // Here `it` is the outer emitter, because this lambda names its parameter
                        // `throwable`.
                        it.onError(throwable)
                    }, {
                        it.onCompleted()
                    })
            // The save is also registered in the shared composite, so disposing the block's
            // subscriptions cancels it too.
            subscriptions.add(subscription)
            // If the caller unsubscribes, the inner save is cancelled as well.
            it.add(Subscriptions.create { subscription.unsubscribe() })
        })
    }

    private fun createAdvancedWiFiSettings(
            radiosInfo: WifiRadios,
            channelsInfo: Map<String, List<WiFiChannelInfo>>,
            siteConfig: SiteConfig,
            isAlnWithAdoptedHd: Boolean
    ): AdvancedWiFiSettings {
        // Keys with no matching radio are dropped, and a radio with no channel entry gets an empty
        // channel list.
        val radios = radiosInfo.radioKeys.mapNotNull { radiosInfo.getRadioByName(it) }
                .map { toRadioSetting(it, channelsInfo[it.name] ?: emptyList()) }
        return AdvancedWiFiSettings(radios, createDfsSettings(siteConfig, radios, isAlnWithAdoptedHd))
    }

    private fun createDfsSettings(
            siteConfig: SiteConfig,
            radios: List<RadioSetting>,
            isAlnWithAdoptedHd: Boolean
    ): DFSSettings {
        return when {
            // One DFS-capable radio is enough. For example, with one radio that supports DFS and
            // one that does not, the result is `Supported`, with `enabled` taken from the site
            // config.
            radios.any { it.dfsSupported } ->
                DFSSettings.Supported(
                        enabled = siteConfig.isAcceptDfsRadarInterruptions(),
                        forbiddenByHd = isAlnWithAdoptedHd
                )
            else -> DFSSettings.Unsupported
        }
    }
}
