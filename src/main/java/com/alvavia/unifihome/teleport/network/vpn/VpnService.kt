/*
 * Runs a foreground Android VPN service that takes a client id from the start intent or from
 * stored preferences, asks Evostream for a WireGuard configuration, opens a VPN interface and a
 * WireGuard tunnel on it, and then watches echo pings to detect a lost link. Every change goes
 * through setState, which derives TunnelInfo and the platform and forwards them to
 * TeleportNetwork; onCreate's collector merges that TunnelInfo with the latest ping
 * ConnectionState. Config collection and the ping watcher run as children of subs, so reset can
 * cancel them along with the pings, Evostream and the tunnel. A first LOST reloads the config
 * once. A second LOST, or any failure, stops the service and posts a disconnected notification.
 */
package com.alvavia.unifihome.teleport.network.vpn

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.ParcelFileDescriptor
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.alvavia.unifihome.R
import com.alvavia.unifihome.UbntApplication
import com.alvavia.unifihome.network.Platform
import com.alvavia.unifihome.teleport.common.Resource
import com.alvavia.unifihome.teleport.common.flow.behaviorFlow
import com.alvavia.unifihome.teleport.common.flow.publishFlow
import com.alvavia.unifihome.teleport.common.flow.takeUntil
import com.alvavia.unifihome.teleport.common.traits.Stateful
import com.alvavia.unifihome.teleport.network.TeleportNetwork
import com.alvavia.unifihome.teleport.network.echo.ConnectionState
import com.alvavia.unifihome.teleport.network.echo.Echo
import com.alvavia.unifihome.teleport.network.evostream.Configs
import com.alvavia.unifihome.teleport.network.evostream.ConnectionConfig
import com.alvavia.unifihome.teleport.network.evostream.Evostream
import com.alvavia.unifihome.teleport.network.evostream.EvostreamState
import com.alvavia.unifihome.teleport.notifications.Notifications
import com.alvavia.unifihome.teleport.preferences.Preferences
import com.alvavia.unifihome.teleport.view.TeleportServiceContainerActivity
import com.alvavia.unifihome.util.logger.Logger
import com.wireguard.android.backend.GoBackend
import com.wireguard.config.Config
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * State lives in the Stateful delegate and starts from the default State. setState is overridden
 * below, so every update also feeds the tunnel-info stream.
 */
@AndroidEntryPoint
class VpnService : Hilt_VpnService(), Stateful<VpnService.State> by Stateful.Impl(State()) {

    @Inject
    lateinit var evostream: Evostream

    @Inject
    lateinit var network: TeleportNetwork

    /**
     * Held so onCreate can cancel an earlier collector before launching a new one.
     */
    private var updateTunnelInfoJob: Job? = null
    /**
     * Parent of the per-connection coroutines: config collection and the ping timeout watcher.
     * cancelChildren in reset stops them but keeps the job usable for later launches.
     * onStartCommand reads its active children to tell that a config load is still running.
     */
    private val subs = SupervisorJob()
    private val coroutineScope = CoroutineScope(SupervisorJob())
    /**
     * Fed by setState with the TunnelInfo derived from each new State.
     */
    private val tunnelInfoSubject = behaviorFlow<TunnelInfo>()
    /**
     * Fed by onConnectionState with every ping result.
     */
    private val connectionStateSubject = publishFlow<ConnectionState>()

    /**
     * Repeated equal TunnelInfo values from setState calls that change no derived field are
     * dropped before they reach the network.
     */
    private val tunnelInfo: Flow<TunnelInfo>
        get() = tunnelInfoSubject.distinctUntilChanged()

    /**
     * The UNKNOWN start value lets combine publish tunnel info before the first ping result.
     * combine waits until both flows have emitted, so without it nothing would be forwarded until
     * pings begin.
     */
    private val connectionState: Flow<ConnectionState>
        get() = connectionStateSubject.distinctUntilChanged()
            .onStart { emit(ConnectionState.UNKNOWN) }

    private val loadingText by lazy { getString(R.string.configuring_connection) }

    /**
     * Each TunnelInfo is overlaid with the latest connection state. For example, a new TunnelInfo
     * arriving while the last ping state was OK is published with connectionState OK.
     */
    private val tunnelInfoWithConnectionState: Flow<TunnelInfo>
        get() = tunnelInfo.combine(connectionState) { info, connectionState ->
            info.copy(connectionState = connectionState)
        }

    /**
     * Built once and reused by vpnNotification, which only resets the title, the text and the
     * ongoing flag. The notification is low priority and silent; tapping it opens the Teleport
     * screen, and its action sends ACTION_STOP.
     */
    private val notificationBuilder by lazy {
        NotificationCompat
            .Builder(this, "CHANNEL_VPN")
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setVibrate(LongArray(1) { 0 })
            .setSound(null)
            .setSmallIcon(R.drawable.ic_teleport_notification)
            .setShowWhen(false)
            .setContentIntent(openTeleportScreenIntent())
            .addAction(R.drawable.ic_vpn_key, getString(R.string.disconnect), stopPendingIntent())
    }

    /**
     * Probes echoIp/echoPort once the tunnel is up; its connection state drives
     * emitLostIfNotOkWithinTimeout.
     */
    internal val pings = Echo()

    override fun onCreate() {
        super.onCreate()
        updateTunnelInfoJob?.cancel()
        // This collector lives as long as the service and forwards every combined tunnel info to
        // the network.
        updateTunnelInfoJob = coroutineScope.launch {
            tunnelInfoWithConnectionState
                .collect { network.updateTunnelInfo(it) }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, such as a sticky restart, is treated as a connect request that uses the
        // stored client id below.
        val action = intent?.action ?: ACTION_CONNECT
        Timber.d("Starting $action")
        if (action == ACTION_STOP) {
            stop()
            return START_NOT_STICKY
        }
        // An explicit extra takes precedence over the stored id. With neither, the service stops
        // without starting a connection.
        val deviceId = intent?.extras?.getString(KEY_CLIENT_ID) ?: Preferences.teleportClientId
        if (deviceId.isNullOrEmpty()) {
            Timber.w("No device id")
            stopSelf()
            return START_NOT_STICKY
        }
        // Switching to a different client tears down the previous tunnel and config first.
        if (deviceId != state.clientId) {
            reset()
        }
        Logger.logEvent("tp_connection_start")
        Timber.d("Connecting to $deviceId")
        // This runs after reset because reset clears clientId.
        setState { copy(clientId = deviceId) }
        // 2 is the "disconnected" notification id
        NotificationManagerCompat.from(this).cancel(Notifications.ID_DEFAULT)
        // The same client with a live WireGuard handle, or with a config still loading, needs no
        // new config, so the command is a no-op apart from the state update.
        val alreadyRunning = isAlreadyRunning(deviceId) || subs.children.any { it.isActive }
        if (!alreadyRunning) {
            val message = getString(R.string.connecting)
            // 1 is the ongoing VPN notification id
            startForeground(Notifications.ID_VPN, vpnNotification(message))
            getConfig(deviceId)
        }
        // START_STICKY lets the system recreate the service with a null intent, which then falls
        // back to the stored client id.
        return START_STICKY
    }

    override fun onDestroy() {
        reset()
        super.onDestroy()
    }

    override fun setState(f: State.() -> State) {
        super.setState(f)
        // TunnelInfo is recomputed and emitted on every state change, whatever changed.
        val tunnelInfo = state.tunnelInfo()
        tunnelInfoSubject.tryEmit(tunnelInfo)
        Timber.tag("VpnService state set").d(state.toString())
        val platform = state.platform()
        // The platform is known only while Evostream is Configuring. In other states it is UNKNOWN
        // and skipped, so the network keeps the last platform it was given.
        if (platform != Platform.UNKNOWN) {
            network.updatePlatform(platform)
        }
    }

    private fun getConfig(clientId: String) {
        // Clears the previous error so progress() does not report a stale disconnect while
        // loading.
        setState { copy(disconnectError = null) }
        Timber.d(loadingText)
        updateNotification(loadingText)
        coroutineScope.launch(subs) {
            // Each Evostream state is copied into State before it is acted on, so openTunnel,
            // connectionName and platform() read the new config. Configuring opens the tunnel and
            // Error stops the service.
            loadConfig(clientId).collect { evostreamState ->
                setState { copy(evostreamState = evostreamState) }
                when (evostreamState) {
                    is EvostreamState.Configuring -> openTunnel(evostreamState.config)
                    is EvostreamState.Error -> stopAfterError(evostreamState.error)
                    else -> Unit
                }
            }
        }
    }

    private fun loadConfig(clientId: String): StateFlow<EvostreamState> {
        // Generation is started first; the returned flow is Evostream's own stateFlow, not one
        // created per call.
        evostream.generateWgConfig(clientId)
        return evostream.stateFlow
    }

    internal fun openTunnel(connectionConfig: ConnectionConfig) {
        val wgConfig = connectionConfig.wgConfig
        Timber.d("Opening tunnel")
        updateNotification("Opening tunnel")
        val config = Configs.parse(wgConfig)
        // The WireGuard config is applied to a fresh VpnService.Builder before permission is
        // checked and the interface is established.
        val builder = GoBackend.applyConfigToBuilder(config, Builder())
        // prepare() returns null only when VPN permission is already granted. Otherwise the
        // service stops with an error before establish() is called.
        if (prepare(applicationContext) != null) {
            stopAfterError(IllegalArgumentException("VPN permission not granted"))
            return
        }
        // A null from establish() is turned into an exception by !!.
        val vpnInterface: Resource<ParcelFileDescriptor> = Resource.of { builder.establish()!! }
        setState { copy(vpnInterface = vpnInterface, lastDeviceName = connectionConfig.name) }

        network.updateRouterName(connectionConfig.name)

        when (vpnInterface) {
            is Resource.Success -> {
                val wgHandle: Resource<Int> = openWgTunnel(vpnInterface.result, Configs.parse(wgConfig))
                // After a lost-connection reload, the original connect time is kept so elapsed
                // time continues. Otherwise it is the current Unix time in seconds; for example,
                // 1700000000123 ms becomes 1700000000.
                val connectedAt = when (state.connectionWasLost) {
                    true -> state.connectedAt
                    else -> (System.currentTimeMillis() / 1000).toInt()
                }
                setState { copy(wgHandle = wgHandle, connectedAt = connectedAt) }
                when (wgHandle) {
                    is Resource.Success -> {
                        // protect() excludes the WireGuard sockets from the VPN, so encrypted
                        // traffic is not routed back into the tunnel itself.
                        protect(GoBackend.wgGetSocketV4(wgHandle.result))
                        protect(GoBackend.wgGetSocketV6(wgHandle.result))
                        Logger.logEvent("tp_connection_success")
                        Timber.d("Tunnel active")
                        updateNotification("Tunnel active")

                        // Pings and the timeout watcher start only when the echo address can be
                        // read from a state that is still Configuring.
                        Resource.of {
                            (state.evostreamState as EvostreamState.Configuring).config
                        }.map { Pair(it.echoIp, it.echoPort) }
                            .ifSuccess { (ip, port) ->
                                pings.start(ip, port, state.clientId)
                                // Launched under subs so reset cancels the watcher together with
                                // config loading.
                                coroutineScope.launch(subs) {
                                    emitLostIfNotOkWithinTimeout().collect { onConnectionState(it) }
                                }
                            }
                    }
                    is Resource.Failure -> {
                        logError(wgHandle.throwable, "Failed to open WG tunnel")
                        Logger.logEvent("tp_connection_failed")
                        Timber.d("Failed to open WG tunnel")
                        stopAfterError(wgHandle.throwable)
                    }
                    else -> Unit
                }
            }
            is Resource.Failure -> {
                logError(vpnInterface.throwable, "Failed to open VPN interface")
                Logger.logEvent("tp_connection_failed")
                Timber.d(vpnInterface.throwable, "Failed to open VPN interface")
                stopAfterError(vpnInterface.throwable)
            }
            else -> Unit
        }
    }

    /** Reset internal state.*/
    private fun reset() {
        // Pings and child coroutines stop before Evostream and the tunnel are torn down. The new
        // State keeps lastDeviceName, wasAccessRevoked and disconnectError for the disconnected
        // notification and progress, and clears clientId so progress() reports Disconnected.
        Timber.d("Reset")
        pings.stop()
        subs.cancelChildren()
        evostream.stop()
        closeTunnel()
        setState {
            State().copy(
                lastDeviceName = state.lastDeviceName,
                wasAccessRevoked = state.wasAccessRevoked,
                disconnectError = state.disconnectError
            )
        }
    }

    /** Stop service. */
    private fun stop() {
        reset()
        // true also removes the ongoing VPN notification.
        stopForeground(true)
        stopSelf()
    }

    /** Stop service after an error. */
    internal fun stopAfterError(error: Throwable) {
        // The error is stored before stop() because reset keeps disconnectError. clientId is
        // captured before reset clears it, so the retry action can reconnect.
        setState { copy(disconnectError = error) }

        val deviceId = state.clientId
        stop()

        // On revoked access, clear the stored credentials and ask for a new code.
        if (!state.wasAccessRevoked) {
            showReconnectNotification(deviceId)
        } else {
            Preferences.teleportPin = null
            Preferences.teleportClientId = null
            showEnterNewCodeNotification()
        }
    }

    private fun openWgTunnel(vpnInterface: ParcelFileDescriptor, configuration: Config): Resource<Int> {
        // detachFd hands the descriptor to the WireGuard backend. A return of NO_HANDLE (-1) means
        // the tunnel did not start.
        val handle = GoBackend.wgTurnOn(
            TUNNEL_NAME,
            vpnInterface.detachFd(),
            configuration.toWgUserspaceString()
        )
        return if (handle != NO_HANDLE) {
            Resource.success(handle)
        } else {
            Resource.failure(IOException("Failed to open WG tunnel."))
        }
    }

    /**
     * Every state is forwarded to the tunnel-info stream first. OK clears the lost flag. The first
     * LOST resets, restores clientId and connectedAt, marks the connection lost and reloads the
     * config. A second LOST with no OK in between gives up. For example, OK, LOST, then LOST again
     * stops the service with "No internet".
     */
    internal fun onConnectionState(connectionState: ConnectionState) {
        connectionStateSubject.tryEmit(connectionState)
        when (connectionState) {
            ConnectionState.UNKNOWN -> Unit
            ConnectionState.OK -> {
                setState { copy(connectionWasLost = false) }
            }
            ConnectionState.LOSING -> Unit
            ConnectionState.LOST -> {
                if (!state.connectionWasLost) {
                    Timber.d("No internet, reloading config")
                    val deviceId = state.clientId
                    val connectedAt = state.connectedAt
                    reset()
                    setState {
                        copy(clientId = deviceId, connectedAt = connectedAt, connectionWasLost = true)
                    }

                    getConfig(deviceId)
                } else {
                    Timber.d("No internet after reloading config. Giving up.")
                    stopAfterError(IOException("No internet"))
                }
            }
        }
    }

    /**
     * Ping states are reduced to OK or not-OK. flatMapLatest cancels the previous inner flow on
     * each change, so a not-OK state starts a 15 s timer that emits LOST, and an OK arriving first
     * cancels that timer and passes ping states through. For example, not-OK at 0 s and OK at 5 s
     * means no LOST; no OK by 15 s means LOST.
     */
    internal fun emitLostIfNotOkWithinTimeout(): Flow<ConnectionState> = pings.getConnectionState()
        .map { it == ConnectionState.OK }
        .distinctUntilChanged()
        .takeUntil { isOk -> isOk }
        .flatMapLatest { isOk ->
            if (isOk) {
                pings.getConnectionState()
            } else {
                flow {
                    delay(INITIAL_CONNECTION_TIMEOUT_S * 1000)
                    emit(ConnectionState.LOST)
                }
            }
        }

    private fun closeTunnel() {
        // WireGuard is turned off before the interface is closed. Each part is reset to idle once
        // handled, so a repeated call does nothing.
        state.wgHandle.ifSuccess { wgHandle ->
            GoBackend.wgTurnOff(wgHandle)
            setState { copy(wgHandle = Resource.idle()) }
        }
        state.vpnInterface.ifSuccess {
            try {
                it.close()
            } catch (e: IOException) {
                Timber.e(e, "Failed to close VPN interface")
            } finally {
                // The interface is marked idle even when close() throws.
                setState { copy(vpnInterface = Resource.idle()) }
            }
        }
    }

    // region Notifications

    private fun vpnNotification(text: String): Notification {
        // The title names the router once a Configuring config is known; otherwise it reads as
        // connecting.
        val connectionName = connectionName()
        val title = connectionName?.let {
            getString(R.string.connected_to_device_x, it)
        } ?: getString(R.string.connecting)
        return notificationBuilder
            .setContentTitle(title)
            .setContentText(text)
            .setOngoing(true)
            .build()
    }

    private fun updateNotification(text: String) {
        // Reuses ID_VPN, so it replaces the foreground notification in place.
        NotificationManagerCompat.from(this).notify(Notifications.ID_VPN, vpnNotification(text))
    }

    private fun showReconnectNotification(deviceId: String) {
        val notification = disconnectedNotificationBuilder()
            .addAction(R.drawable.ic_vpn_key, getString(R.string.retry), connectPendingIntent(deviceId))
            .build()
        NotificationManagerCompat.from(this).notify(Notifications.ID_DEFAULT, notification)
    }

    private fun showEnterNewCodeNotification() {
        val notification = disconnectedNotificationBuilder()
            .addAction(R.drawable.ic_vpn_key, getString(R.string.enter_new_code), openTeleportScreenIntent())
            .build()
        NotificationManagerCompat.from(this).notify(Notifications.ID_DEFAULT, notification)
    }

    /**
     * High priority and auto-cancel. It is posted under ID_DEFAULT, which onStartCommand cancels
     * on the next connect.
     */
    private fun disconnectedNotificationBuilder(): NotificationCompat.Builder {
        val lastDeviceName = state.lastDeviceName
        val contentText = if (lastDeviceName == null) {
            // We tried connecting to someone but never connected
            // (we didn't know their name)
            getString(R.string.disconnected)
        } else {
            getString(R.string.disconnected_from_x, lastDeviceName)
        }
        return NotificationCompat.Builder(this, "CHANNEL_DEFAULT")
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSmallIcon(R.drawable.ic_teleport_notification)
            .setShowWhen(true)
            .setAutoCancel(true)
            .setContentIntent(openTeleportScreenIntent())
            .setContentTitle(getString(R.string.disconnected))
            .setContentText(contentText)
    }

    private fun connectionName(): String? {
        // Only a Configuring state carries a name; every other state yields null.
        return (state.evostreamState as? EvostreamState.Configuring)?.config?.name
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT means every caller gets the same PendingIntent.
     */
    private fun openTeleportScreenIntent(): PendingIntent = PendingIntent.getActivity(
        this,
        0,
        Intent(this, TeleportServiceContainerActivity::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    // endregion

    private fun isAlreadyRunning(newClientId: String?): Boolean {
        // True only for the same client with an open WireGuard handle.
        return newClientId == state.clientId &&
                state.wgHandle is Resource.Success
    }

    @Suppress("SameParameterValue", "MemberVisibilityCanBePrivate")
    internal fun logError(cause: Throwable?, message: String? = null) {
        // The message and cause are wrapped in one RuntimeException before logging.
        Logger.logException(RuntimeException(message, cause))
    }

    /**
     * State of the VpnService.
     * */
    data class State(
        val clientId: String = "",
        val evostreamState: EvostreamState = EvostreamState.Idle,
        val vpnInterface: Resource<ParcelFileDescriptor> = Resource.idle(),
        val wgHandle: Resource<Int> = Resource.idle(),
        val connectedAt: Int = 0,
        val lastDeviceName: String? = null,
        val wasAccessRevoked: Boolean = false,
        val connectionWasLost: Boolean = false,
        val disconnectError: Throwable? = null
    ) {

        internal fun tunnelInfo(): TunnelInfo = TunnelInfo(
            connectedAt = connectedAt.takeIf { it != 0 },
            connectionProgress = progress(),
            isP2P = isConnectionP2P(),
            wasAccessRevoked = wasAccessRevoked
        )

        internal fun platform(): Platform = when (val evoState = evostreamState) {
            is EvostreamState.Configuring -> evoState.candidate.platform
            else -> Platform.UNKNOWN
        }

        /**
         * Without a Configuring candidate, the connection is reported as P2P.
         */
        private fun isConnectionP2P(): Boolean = when (val evoState = evostreamState) {
            is EvostreamState.Configuring -> evoState.candidate.isP2P
            else -> true
        }

        /**
         * An empty clientId, as after reset, wins and reports Disconnected with the stored error.
         * A live WireGuard handle reports Connected whatever Evostream's state is. Otherwise
         * progress follows Evostream.
         */
        private fun progress(): ConnectionProgress = when {
            clientId == "" -> ConnectionProgress.Disconnected(disconnectError)
            wgHandle is Resource.Success -> ConnectionProgress.Connected
            else -> evostreamState.progress()
        }

        companion object {

            /**
             * Configuring still counts as connecting to the router, because Connected comes from
             * the WireGuard handle in progress(). Only GettingCandidates maps to
             * ConnectingToInternet.
             */
            fun EvostreamState.progress(): ConnectionProgress = when (this) {
                is EvostreamState.Configured -> ConnectionProgress.Connected
                is EvostreamState.Error -> ConnectionProgress.Disconnected(error)
                EvostreamState.Idle -> ConnectionProgress.Disconnected(null)
                is EvostreamState.GettingTeleportInfo,
                is EvostreamState.CreatingAttributes,
                is EvostreamState.CreatingNatTraversalConnection,
                is EvostreamState.CreatingLocalSdp,
                is EvostreamState.Configuring,
                is EvostreamState.GettingSdpAnswer -> ConnectionProgress.ConnectingToRouter
                is EvostreamState.GettingCandidates -> ConnectionProgress.ConnectingToInternet
            }
        }
    }

    companion object {
        private const val ACTION_CONNECT = "ACTION_CONNECT"
        private const val ACTION_STOP = "ACTION_STOP"

        private const val KEY_CLIENT_ID = "KEY_CLIENT_ID"

        private const val NO_HANDLE = -1

        /**
         * Seconds; multiplied by 1000 for delay, so 15000 ms.
         */
        private const val INITIAL_CONNECTION_TIMEOUT_S = 15L

        private const val TUNNEL_NAME = "tunnel"

        /**
         * A null deviceId leaves the extra empty, so onStartCommand falls back to the stored
         * client id.
         */
        fun connect(deviceId: String? = null) {
            val app = UbntApplication.getInstance()
            app.startService(connectIntent(deviceId))
        }

        /**
         * Delivered through onStartCommand, where ACTION_STOP runs reset and stops the service.
         */
        fun stop() {
            val app = UbntApplication.getInstance()
            app.startService(Intent(app, VpnService::class.java).setAction(ACTION_STOP))
        }

        private fun connectIntent(deviceId: String?) =
            Intent(UbntApplication.getInstance(), VpnService::class.java)
                .setAction(ACTION_CONNECT)
                .putExtra(KEY_CLIENT_ID, deviceId)

        /**
         * Request code 0 with FLAG_UPDATE_CURRENT, so a newer retry intent replaces the extras of
         * an earlier one.
         */
        private fun connectPendingIntent(deviceId: String) =
            PendingIntent.getService(
                UbntApplication.getInstance(),
                0,
                connectIntent(deviceId),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        /**
         * Used by the ongoing notification's disconnect action.
         */
        private fun stopPendingIntent(): PendingIntent {
            val app = UbntApplication.getInstance()
            val intent = Intent(app, VpnService::class.java).setAction(ACTION_STOP)
            return PendingIntent.getService(app, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        }
    }
}
