/*
 * Reads and writes a router's Wi-Fi radio settings through the current device session. get fetches
 * the radio list and per-radio channel info in parallel, zips them, and turns each radio into a
 * RadioSetting whose channel bandwidths are capped by the radio's own maximum. saveRadios packs
 * the chosen settings into a MessagePack map and sends the bytes to the device. Both build an
 * Observable.create that fails at once when the provider has no session, runs on the io scheduler,
 * and registers the inner subscription with both the shared CompositeSubscription and the caller's
 * subscriber, so either side can cancel it. DFS is reported as unsupported here, and subclasses
 * can override loadAdvancedWiFiSettings.
 */
package com.alvavia.unifihome.data.router.wifi

import com.alvavia.unifihome.data.router.SessionProvider
import com.alvavia.unifihome.data.router.wifi.AdvancedWiFiSettings.DFSSettings
import com.alvavia.unifihome.data.router.wifi.AdvancedWiFiSettings.RadioSetting
import com.alvavia.unifihome.network.json.WiFiChannelInfo
import com.alvavia.unifihome.network.msgpack.WifiRadio
import com.alvavia.unifihome.network.msgpack.WifiRadios
import com.alvavia.unifihome.network.msgpack.option.Bandwidth
import com.alvavia.unifihome.network.msgpack.option.WifiRadioConfigOption
import com.alvavia.unifihome.network.websocket.AllJoynSession
import com.alvavia.unifihome.util.logger.Logger

import java.io.ByteArrayOutputStream

import org.msgpack.core.MessagePack
import org.msgpack.core.MessagePacker

import rx.Observable
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import rx.subscriptions.Subscriptions

import timber.log.Timber

open class AdvancedWiFiSettingsBlock112(protected val sessionProvider: SessionProvider,
                                        protected val subscriptions: CompositeSubscription) : AdvancedWiFiSettingsBlock {

    /**
     * Widths offered as choices, in ascending order; Unknown and Max are left out, so they never
     * appear in the available list.
     */
    private val realBandwidths = arrayListOf(
        Bandwidth.MHz20,
        Bandwidth.MHz40,
        Bandwidth.MHz80,
        Bandwidth.MHz160
    )

    override fun get(): Observable<AdvancedWiFiSettings> {
        return Observable.create { subscriber ->
            val session = sessionProvider.session

            if (session == null) {
                subscriber.onError(IllegalStateException("No session"))
                return@create
            }

            val subscription = loadAdvancedWiFiSettings(session)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        Timber.d("Received advanced WiFi settings")
                        subscriber.onNext(it)
                    },
                    {
                        Timber.e("Error receiving advanced WiFi settings")
                        Logger.logException(it)
                        subscriber.onError(it)
                    },
                    {
                        subscriber.onCompleted()
                    }
                )
            // The shared CompositeSubscription lets its owner cancel every pending load at once,
            // while the hook on the next line cancels only this one when the caller unsubscribes.
            subscriptions.add(subscription)
            subscriber.add(Subscriptions.create { subscription.unsubscribe() })
        }
    }

    override fun saveRadios(settings: List<RadioSetting>): Observable<Unit> {
        return Observable.create { subscriber ->
            val session = sessionProvider.session

            if (session == null) {
                subscriber.onError(IllegalStateException("No session"))
                return@create
            }

            // flatMap sends bytes to the device only after packSettings has emitted them.
            val subscription = packSettings(settings)
                .flatMap { session.deviceInterface.setWifiRadios(it) }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        // The device's reply is not passed on, so callers see only completion or
                        // an error.
                        Timber.d("Saved advanced WiFi settings")
                    },
                    {
                        Timber.e("Error saving advanced WiFi settings")
                        Logger.logException(it)
                        subscriber.onError(it)
                    },
                    {
                        subscriber.onCompleted()
                    }
                )

            subscriptions.add(subscription)
            subscriber.add(Subscriptions.create { subscription.unsubscribe() })
        }
    }

    override fun saveAllowDFSChannels(allow: Boolean): Observable<Unit> {
        Timber.e("DFS channels are not supported prior to api 116")
        // Fails at once without looking at the session, so no request reaches the device.
        return Observable.error(UnsupportedOperationException("DFS channels are not supported prior to api 116"))
    }

    protected open fun loadAdvancedWiFiSettings(session: AllJoynSession<*>): Observable<AdvancedWiFiSettings> {
        val wifiRadios = session.deviceInterface.getWifiRadios()
        val wifiChannelsInfo = session.deviceInterface.getWifiChannelsInfo()
        // zip pairs one emission from each request, and an error from either request fails the
        // whole load.
        return Observable.zip(wifiRadios, wifiChannelsInfo, { radios, channelsInfo ->
            createAdvancedWiFiSettings(radios, channelsInfo)
        })
    }

    private fun packSettings(settings: List<RadioSetting>): Observable<ByteArray> {
        return Observable.create { subscriber ->
            val outputStream = ByteArrayOutputStream()
            MessagePack
                .newDefaultPacker(outputStream)
                .use { packer ->
                    try {
                        // The header count equals settings.size because each pack call writes
                        // exactly one key/value pair: the band key followed by its option map.
                        packer.packMapHeader(settings.size)
                        settings.forEach { pack(packer, it) }
                        packer.flush()
                    } catch (e: Exception) {
                        Timber.e("Error packing advanced WiFi settings")
                        subscriber.onError(e)
                    }
                    subscriber.onNext(outputStream.toByteArray())
                    subscriber.onCompleted()
                }
        }
    }

    private fun pack(packer: MessagePacker, setting: RadioSetting) {
        packer.packString(setting.bandKey)
        // The inner map always holds two entries, bandwidth and channel, each keyed by its
        // WifiRadioConfigOption int value.
        packer.packMapHeader(2)
        packer.packInt(WifiRadioConfigOption.Bandwidth.value)
        packer.packInt(setting.bandBandwidth.bandwidth.value)
        packer.packInt(WifiRadioConfigOption.Channel.value)
        // -1 asks the router to pick the channel automatically
        packer.packInt(if (!setting.autoChannel) setting.runtimeChannel.channel else -1)
    }

    fun createAdvancedWiFiSettings(radiosInfo: WifiRadios, channelsInfo: Map<String, List<WiFiChannelInfo>>): AdvancedWiFiSettings {
        // Radios with no entry in channelsInfo get an empty channel list.
        val settings = radiosInfo.radioKeys
            .map(radiosInfo::getRadioByName)
            .map { toRadioSetting(it, channelsInfo.getOrElse(it.name, { emptyList<WiFiChannelInfo>() })) }
        return AdvancedWiFiSettings(settings, DFSSettings.Unsupported)
    }

    protected fun toRadioSetting(radio: WifiRadio, channelsInfo: List<WiFiChannelInfo>): RadioSetting {
        with(radio) {
            val type = modeToType(mode)
            val frequency = bandToFrequency(band)
            val channels = resolveRadioChannels(channelsInfo, radio, frequency)
            // first throws NoSuchElementException when no channel matches runtimeChannel, which
            // includes the case where the list is empty.
            val currentChannel = channels.first { it.channel == runtimeChannel }
            // Available bandwidths come from the widest channel. For example, channels of MHz20
            // and MHz80 give a max of MHz80 and the choices 20, 40 and 80.
            return RadioSetting(
                WiFiSettings.isAutoChannel(channel),
                channel,
                currentChannel,
                channels,
                maxBandToAvailable(channels.map(RadioChannel::maxBandwidth).maxOrNull() ?: Bandwidth.Unknown, frequency),
                name,
                RadioBandwidth(bandwidth, frequency),
                RadioBandwidth(runtimeBandwidth, frequency),
                type,
                frequency,
                dfsSupported
            )
        }
    }

    private fun resolveRadioChannels(channels: List<WiFiChannelInfo>, radio: WifiRadio, frequency: RadioSetting.Frequency): List<RadioChannel> =
        channels.map {
            var maxBandwidth = hzToBand(it.width)
            val channel = it.channel

            // A radio limit of Unknown or Max leaves each channel's width as reported. Otherwise,
            // with a radio max of MHz80, a 160-wide channel is capped to MHz80, and a channel of
            // unknown width takes MHz80.
            when(radio.maxBandwidth) {
                Bandwidth.Unknown, Bandwidth.Max -> {}
                else -> {
                    maxBandwidth = when (maxBandwidth) {
                        Bandwidth.Unknown,
                        Bandwidth.Max -> radio.maxBandwidth

                        else -> minOf(radio.maxBandwidth, maxBandwidth)
                    }
                }
            }
            RadioChannel(
                channel,
                frequency,
                maxBandwidth,
                it.power,
                it.dfs?.let { dfs -> RadioChannel.DFS(dfs.state, dfs.checkTime) }
            )
        }

    /**
     * Takes a width in MHz, so 40 maps to MHz40 and any other value, such as 30, maps to Unknown.
     */
    private fun hzToBand(value: Int): Bandwidth = when(value) {
        20 -> Bandwidth.MHz20
        40 -> Bandwidth.MHz40
        80 -> Bandwidth.MHz80
        160 -> Bandwidth.MHz160
        else -> Bandwidth.Unknown
    }

    private fun maxBandToAvailable(maxBandwidth: Bandwidth, frequency: RadioSetting.Frequency): List<RadioBandwidth> =
        realBandwidths.filter { it <= maxBandwidth }.map { RadioBandwidth(it, frequency) }
}
