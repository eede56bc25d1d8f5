/*
 * Reads and saves a router's advanced Wi-Fi radio settings over an AllJoyn session, for routers
 * where DFS channel settings cannot be saved. get() combines three session replies (the
 * cluster-node Wi-Fi config, the device channel list and the device radio list) into a
 * Router.RouterDataWifiAdvanced, and toAdvancedSettings turns that into one 2.4 GHz and one 5 GHz
 * RadioSetting. saveRadios goes the other way: toRouterDataWifiAdvanced pulls both bands back out,
 * then two MessagePack messages are built and sent one after the other. Both calls look up the
 * session only when subscribed. Each adds its inner subscription to the shared
 * CompositeSubscription and to the caller's subscriber, so either side can cancel the request.
 */
package com.alvavia.unifihome.data.router.wifi;

import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.data.router.SessionProvider;
import com.alvavia.unifihome.network.msgpack.WifiChannels;
import com.alvavia.unifihome.network.msgpack.WifiConfig;
import com.alvavia.unifihome.network.msgpack.WifiRadio;
import com.alvavia.unifihome.network.msgpack.WifiRadios;
import com.alvavia.unifihome.network.msgpack.option.Bandwidth;
import com.alvavia.unifihome.network.msgpack.option.DistributedConfigOption;
import com.alvavia.unifihome.network.msgpack.option.WifiMode;
import com.alvavia.unifihome.network.msgpack.option.WifiRadioConfigOption;
import com.alvavia.unifihome.network.websocket.AllJoynSession;
import com.alvavia.unifihome.util.Util;
import com.alvavia.unifihome.util.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessagePacker;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

/**
 * Legacy {@link AdvancedWiFiSettingsBlock} implementation.
 */
public class AdvancedWiFiSettingsBlockLegacy implements AdvancedWiFiSettingsBlock {

    /**
     * Bandwidths offered for 2.4 GHz; toAdvancedSettings takes the last entry, MHz40, as the
     * maximum bandwidth for every 2.4 GHz RadioChannel, so order matters.
     */
    private static final List<RadioBandwidth> BANDS_2_4_GHZ = Arrays.asList(
            new RadioBandwidth(Bandwidth.MHz20, AdvancedWiFiSettings.RadioSetting.Frequency.GHZ2_4),
            new RadioBandwidth(Bandwidth.MHz40, AdvancedWiFiSettings.RadioSetting.Frequency.GHZ2_4)
    );

    /**
     * Bandwidths offered for 5 GHz; the last entry, MHz80, becomes the maximum bandwidth for every
     * 5 GHz RadioChannel.
     */
    private static final List<RadioBandwidth> BANDS_5_GHZ = Arrays.asList(
            new RadioBandwidth(Bandwidth.MHz20, AdvancedWiFiSettings.RadioSetting.Frequency.GHZ5),
            new RadioBandwidth(Bandwidth.MHz40, AdvancedWiFiSettings.RadioSetting.Frequency.GHZ5),
            new RadioBandwidth(Bandwidth.MHz80, AdvancedWiFiSettings.RadioSetting.Frequency.GHZ5)
    );

    private final SessionProvider sessionProvider;
    /**
     * Supplied by the caller and shared: every request's inner subscription is added here, so
     * unsubscribing it cancels get and save calls that are still running.
     */
    private final CompositeSubscription subscriptions;

    public AdvancedWiFiSettingsBlockLegacy(SessionProvider sessionProvider, CompositeSubscription subscriptions) {
        this.sessionProvider = sessionProvider;
        this.subscriptions = subscriptions;
    }

    @Override
    public Observable<AdvancedWiFiSettings> get() {
        // Nothing runs until subscription. If no session exists at that moment, the caller gets an
        // IllegalStateException and no network call is made.
        return Observable.create(subscriber -> {
            AllJoynSession session = sessionProvider.getSession();

            if (session == null) {
                subscriber.onError(new IllegalStateException());
                return;
            }

            // zip emits only once each of the three calls has produced an item, pairing them by
            // position, and any one error fails the whole read.
            Subscription subscription = Observable.zip(
                    session.getClusterNodeInterface().getWifiConfig(),
                    session.getDeviceInterface().getWifiChannels(),
                    session.getDeviceInterface().getWifiRadios(),
                    (configAdapter,
                     wifiChannelsAdapter,
                     wifiRadiosAdapter
                    ) -> {
                        WifiConfig wifiConfig = configAdapter.getPayload();

                        Router.RouterDataWifiAdvanced advancedWiFi = new Router.RouterDataWifiAdvanced()
                                .runtimeChanne2(wifiConfig.getRuntimeChannel24())
                                .runtimeChannel5(wifiConfig.getRuntimeChannel5())
                                .channel2(wifiConfig.getChannel24Ghz())
                                .channel5(wifiConfig.getChannel5Ghz());

                        List<Integer> channels2 = new ArrayList<>();
                        List<Integer> channels5 = new ArrayList<>();
                        WifiChannels wifiChannels = wifiChannelsAdapter;
                        // Channels below 34 go to the 2.4 GHz list and all others to 5 GHz; for
                        // example [1, 6, 11, 36, 149] splits into [1, 6, 11] and [36, 149].
                        for (int channel : wifiChannels.getChannels()) {
                            if (channel < 34) {
                                channels2.add(channel);
                            } else {
                                channels5.add(channel);
                            }
                        }

                        advancedWiFi.channels2(channels2)
                                .channels5(channels5);

                        WifiRadios wifiRadios = wifiRadiosAdapter;
                        // Each radio is filed under its band. If two radios report the same band,
                        // the later key overwrites the earlier one. A band with no matching radio
                        // keeps its key, bandwidth and mode unset.
                        for (String wifiRadioName : wifiRadios.getRadioKeys()) {
                            WifiRadio wifiRadio = wifiRadios.getRadioByName(wifiRadioName);
                            if (wifiRadio == null) {
                                continue;
                            }

                            switch (wifiRadio.getBand()) {
                                case GHz2_4:
                                    advancedWiFi.band2Key(wifiRadioName);
                                    advancedWiFi.band2Bandwidth(wifiRadio.getBandwidth());
                                    advancedWiFi.band2Mode(wifiRadio.getMode());
                                    break;

                                case GHz5:
                                    advancedWiFi.band5Key(wifiRadioName);
                                    advancedWiFi.band5Bandwidth(wifiRadio.getBandwidth());
                                    advancedWiFi.band5Mode(wifiRadio.getMode());
                                    break;

                                default:
                                    // skip
                            }
                        }

                        return advancedWiFi;
                    })
                    .map(AdvancedWiFiSettingsBlockLegacy::toAdvancedSettings)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            subscriber::onNext,
                            error -> {
                                // Errors are logged and then passed unchanged to the caller.
                                Logger.logException(error);
                                subscriber.onError(error);
                            },
                            subscriber::onCompleted);

            // Adding the subscription in both places means it stops either when the shared
            // composite is cleared or when the caller unsubscribes.
            subscriptions.add(subscription);
            subscriber.add(Subscriptions.create(subscription::unsubscribe));
        });
    }

    @Override
    public Observable<Unit> saveRadios(List<AdvancedWiFiSettings.RadioSetting> radioSettings) {
        return Observable.create(subscriber -> {
            AllJoynSession session = sessionProvider.getSession();

            if (session == null) {
                subscriber.onError(new IllegalStateException());
                return;
            }

            Router.RouterDataWifiAdvanced advanced = toRouterDataWifiAdvanced(radioSettings);

            // Only the two channel fields are set on the config that is sent; an auto channel
            // arrives here as -1.
            WifiConfig wifiConfig = new WifiConfig();
            wifiConfig.setChannel24Ghz(advanced.channel2());
            wifiConfig.setChannel5Ghz(advanced.channel5());

            ByteArrayOutputStream wifiConfigOutputStream = new ByteArrayOutputStream();
            MessagePacker wifiConfigMessagePacker = MessagePack.newDefaultPacker(wifiConfigOutputStream);

            try {
                // Packs a two-element array: first a one-entry map from the LastUpdateTimestamp
                // option to the current time in microseconds (e.g. 1,700 ms becomes 1,700,000),
                // then the serialized WifiConfig written as raw bytes. The header count of 2
                // covers exactly the map and the payload.
                wifiConfigMessagePacker
                        .packArrayHeader(2)
                        .packMapHeader(1)
                        .packInt(DistributedConfigOption.LastUpdateTimestamp.getValue())
                        .packLong(System.currentTimeMillis() * 1000) // microseconds
                        .writePayload(wifiConfig.serializeToMsgPack());

                // close flushes the packer's buffer into the byte stream; reading the stream
                // before this could return incomplete bytes.
                wifiConfigMessagePacker.close();

                Util.logByteArray(wifiConfigOutputStream.toByteArray());
            } catch (IOException e) {
                // On an IOException only a stack trace is printed, and the send below still goes
                // ahead with whatever bytes the stream holds.
                e.printStackTrace();
            }

            ByteArrayOutputStream wifiRadiosOutputStream = new ByteArrayOutputStream();
            MessagePacker wifiRadiosMessagePacker = MessagePack.newDefaultPacker(wifiRadiosOutputStream);

            try {
                // The radio message is a map with one entry per band key whose bandwidth is known,
                // each mapped to a one-entry map of the bandwidth option and its numeric value.
                Bandwidth band2Bandwidth = advanced.band2Bandwidth();
                Bandwidth band5Bandwidth = advanced.band5Bandwidth();
                // The map header must equal the number of entries packed after it, which is 0, 1
                // or 2. For example, with 2.4 GHz at MHz20 and 5 GHz Unknown (null here), the
                // header is 1 and only the 2.4 GHz entry is written.
                wifiRadiosMessagePacker
                        .packMapHeader((band2Bandwidth != null ? 1 : 0) + (band5Bandwidth != null ? 1 : 0));
                if (band2Bandwidth != null) {
                    wifiRadiosMessagePacker
                            .packString(advanced.band2Key())
                            .packMapHeader(1)
                            .packInt(WifiRadioConfigOption.Bandwidth.getValue())
                            .packInt(band2Bandwidth.getValue());
                }
                if (band5Bandwidth != null) {
                    wifiRadiosMessagePacker
                            .packString(advanced.band5Key())
                            .packMapHeader(1)
                            .packInt(WifiRadioConfigOption.Bandwidth.getValue())
                            .packInt(band5Bandwidth.getValue());
                }

                wifiRadiosMessagePacker.close();

                Util.logByteArray(wifiRadiosOutputStream.toByteArray());
            } catch (IOException e) {
                e.printStackTrace();
            }

            // concat subscribes to setWifiRadios only after setWifiConfig completes, so the config
            // is always sent first and an error there stops the radio write. last() keeps just the
            // final item. timeout then requires that item within 10 seconds.
            Subscription subscription = Observable.concat(
                    session.getClusterNodeInterface().setWifiConfig(wifiConfigOutputStream.toByteArray()),
                    session.getDeviceInterface().setWifiRadios(wifiRadiosOutputStream.toByteArray())
            )
                    .last()
                    .timeout(10, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            next -> Timber.d("onNext " + next),
                            e -> {
                                Timber.d("onError " + e);
                                subscriber.onError(e);
                            },
                            () -> {
                                // Items are only logged, so the returned Observable<Unit>
                                // completes or fails without emitting a value.
                                Timber.d("onCompleted");
                                subscriber.onCompleted();
                            }
                    );

            subscriptions.add(subscription);
            subscriber.add(Subscriptions.create(subscription::unsubscribe));
        });
    }

    @Override
    public Observable<Unit> saveAllowDFSChannels(boolean allowDFS) {
        // Always fails with UnsupportedOperationException and never touches the session.
        Timber.e("DFS channels are not supported prior to api 116");
        return Observable.error(new UnsupportedOperationException("DFS channels are not supported prior to api 116"));
    }

    /**
     * Builds the radio list in a fixed order, 2.4 GHz then 5 GHz, and always reports DFS as
     * unsupported.
     */
    private static AdvancedWiFiSettings toAdvancedSettings(Router.RouterDataWifiAdvanced advancedWiFi) {
        AdvancedWiFiSettings.RadioSetting radioSetting2_4 = createAdvancedWiFiSettings(
                advancedWiFi.channel2(),
                advancedWiFi.runtimeChanne2(),
                advancedWiFi.channels2(),
                advancedWiFi.band2Key(),
                advancedWiFi.band2Bandwidth(),
                CollectionsKt.last(BANDS_2_4_GHZ).getBandwidth(),
                BANDS_2_4_GHZ,
                AdvancedWiFiSettings.RadioSetting.Frequency.GHZ2_4,
                advancedWiFi.band2Mode());
        AdvancedWiFiSettings.RadioSetting radioSetting5 = createAdvancedWiFiSettings(
                advancedWiFi.channel5(),
                advancedWiFi.runtimeChannel5(),
                advancedWiFi.channels5(),
                advancedWiFi.band5Key(),
                advancedWiFi.band5Bandwidth(),
                CollectionsKt.last(BANDS_5_GHZ).getBandwidth(),
                BANDS_5_GHZ,
                AdvancedWiFiSettings.RadioSetting.Frequency.GHZ5,
                advancedWiFi.band5Mode());

        return new AdvancedWiFiSettings(
                Arrays.asList(radioSetting2_4, radioSetting5),
                AdvancedWiFiSettings.DFSSettings.Unsupported.INSTANCE);
    }

    /**
     * The configured channel decides the auto-channel flag. The runtime channel and every
     * available channel are wrapped with the band's maximum bandwidth. The current bandwidth is
     * passed twice as separate RadioBandwidth objects, and the final flag is always false.
     */
    private static AdvancedWiFiSettings.RadioSetting createAdvancedWiFiSettings(
            int channel,
            int runtimeChannel,
            List<Integer> availableChannels,
            String bandKey,
            Bandwidth currentBandwidth,
            Bandwidth maxBandwidth,
            List<RadioBandwidth> availableBandwidths,
            AdvancedWiFiSettings.RadioSetting.Frequency frequency,
            WifiMode wifiMode
    ) {
        return new AdvancedWiFiSettings.RadioSetting(
                WiFiSettings.isAutoChannel(channel),
                channel,
                new RadioChannel(runtimeChannel, frequency, maxBandwidth),
                availableChannels.stream()
                        .map(integer -> new RadioChannel(integer, frequency, maxBandwidth))
                        .collect(Collectors.toList()),
                availableBandwidths,
                bandKey,
                new RadioBandwidth(currentBandwidth, frequency),
                new RadioBandwidth(currentBandwidth, frequency),
                WiFiSettingsExtKt.modeToType(wifiMode),
                frequency,
                false
        );
    }

    /**
     * Copies only what saveRadios sends: each band's channel, key and bandwidth. Wi-Fi modes are
     * not carried back.
     */
    private static Router.RouterDataWifiAdvanced toRouterDataWifiAdvanced(List<AdvancedWiFiSettings.RadioSetting> radios) {
        Router.RouterDataWifiAdvanced result = new Router.RouterDataWifiAdvanced();

        {
            AdvancedWiFiSettings.RadioSetting radio2Ghz = WiFiSettings.requireFrequencySetting(
                    radios,
                    AdvancedWiFiSettings.RadioSetting.Frequency.GHZ2_4);

            // -1 stands for auto channel
            result.channel2(radio2Ghz.getAutoChannel() ? -1 : radio2Ghz.getRuntimeChannel().getChannel());
            // The band key is the radio name that get() found for this band, and saveRadios uses
            // it as the map key of the radio message.
            result.band2Key(radio2Ghz.getBandKey());
            // An Unknown bandwidth becomes null here, and saveRadios leaves that band out of the
            // radio message.
            result.band2Bandwidth(
                    radio2Ghz.getBandBandwidth().getBandwidth() == Bandwidth.Unknown ? null : radio2Ghz.getBandBandwidth().getBandwidth()
            );
        }

        {
            AdvancedWiFiSettings.RadioSetting radio5Ghz = WiFiSettings.requireFrequencySetting(
                    radios,
                    AdvancedWiFiSettings.RadioSetting.Frequency.GHZ5);

            // -1 stands for auto channel
            result.channel5(radio5Ghz.getAutoChannel() ? -1 : radio5Ghz.getRuntimeChannel().getChannel());
            result.band5Key(radio5Ghz.getBandKey());
            // As for 2.4 GHz, an Unknown bandwidth becomes null, which drops the 5 GHz entry from
            // the radio message.
            result.band5Bandwidth(
                    radio5Ghz.getBandBandwidth().getBandwidth() == Bandwidth.Unknown ? null : radio5Ghz.getBandBandwidth().getBandwidth()
            );
        }

        return result;
    }

}
