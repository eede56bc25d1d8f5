/*
 * Tracks the device's default network as ConnectivityInfo state and also exposes sampled traffic
 * rates. The application lifecycle drives it: onStart registers this as the default-network
 * callback and starts a coroutine that turns check requests into reachability probes, and onStop
 * cancels that coroutine and unregisters. The network callbacks reset or update the state and push
 * a Boolean into a publish flow. A true requests a probe, and a false cancels any running probe
 * and sets hasInternet to idle.
 */
package com.alvavia.unifihome.teleport.network.connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.TrafficStats
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.alvavia.unifihome.teleport.common.Resource
import com.alvavia.unifihome.teleport.common.toResource
import com.alvavia.unifihome.teleport.common.di.ApplicationLifecycle
import com.alvavia.unifihome.teleport.common.flow.publishFlow
import com.alvavia.unifihome.teleport.common.traits.Stateful
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@Suppress("EXPERIMENTAL_API_USAGE")
@Singleton
class ConnectivityMonitor @Inject constructor(
    @ApplicationLifecycle lifecycle: Lifecycle,
    private val connectivityManager: ConnectivityManager
) :
    ConnectivityManager.NetworkCallback(),
    DefaultLifecycleObserver,
    Stateful<ConnectivityInfo> by Stateful.Impl(
        ConnectivityInfo()
    ) {

    /**
     * Parent job for the coroutine launched in onStart; onStop cancels only its children, so the
     * same job can be reused on the next start.
     */
    private val subs = SupervisorJob()

    private val shouldCheckInternetSubject = publishFlow<Boolean>()
    /**
     * A true is held for 500 ms and dropped if another value arrives sooner, so a burst of
     * callbacks yields one probe. A false has a zero timeout and passes at once.
     */
    private val checkInternet = shouldCheckInternetSubject
        .debounce { if (it) 500.milliseconds else Duration.ZERO }

    // Samples the total traffic counters periodically and turns the last two samples into rates
    val networkRates: Flow<NetworkRates> = flow {
        // This loop only emits ticks until the collector cancels, and the counters are read in the
        // map below. The getter returns the flow conflated, so a slow collector sees the newest
        // rates rather than a backlog.
        while (true) {
            emit(Unit)
            delay(TRAFFIC_STATS_INTERVAL_MILLIS)
        }
    }
        .map { getTrafficStatsReceiveTransmitRates() }
        .lastAndCurrent { NetworkRates.fromTrafficStatRates(it, TRAFFIC_STATS_INTERVAL_MILLIS) }
        get() = field.conflate()

    init {
        lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        connectivityManager.registerDefaultNetworkCallback(this)

        // transformLatest cancels an in-flight probe whenever a new value arrives, so a later
        // false or true replaces a stale result.
        CoroutineScope(subs).launch {
            checkInternet
                .transformLatest { shouldCheck ->
                    emitAll(
                        if (shouldCheck) checkHasInternet()
                        else flowOf(Resource.idle())
                    )
                }
                .collect { resource ->
                    Timber.d("onCheckInternet: $resource")
                    setState { copy(hasInternet = resource) }
                }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

        Timber.d("stop")
        subs.cancelChildren()

        connectivityManager.unregisterNetworkCallback(this)
    }

    override fun onAvailable(network: Network) {
        val info = ConnectivityInfo(networkAvailable = true)
        // Replaces the whole state rather than copying, so isVpn and hasInternet from an earlier
        // network do not carry over.
        setState { info }
        Timber.d("onAvailable: $info")

        shouldCheckInternetSubject.tryEmit(true)
    }

    override fun onLost(network: Network) {
        // Emitted before the reset so that any pending probe is cancelled and its result is not
        // written over the cleared state.
        shouldCheckInternetSubject.tryEmit(false)

        setState {
            ConnectivityInfo()
        }
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        val isVpn =
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
        val hasInternet =
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

        setState {
            copy(isVpn = Resource.success(isVpn))
        }

        // A validated network asks for a probe, and an unvalidated one cancels the probe and
        // leaves hasInternet idle; isVpn is updated first either way.
        shouldCheckInternetSubject.tryEmit(hasInternet)
    }

    companion object {
        private const val TRAFFIC_STATS_INTERVAL_MILLIS = 500L

        // Probes reachability by opening a TCP connection to a public DNS server
        fun checkHasInternet(): Flow<Resource<Boolean>> {
            val hasInternetFlow = flow {
                Socket().also {
                    // This is a blocking connect with a 1500 ms timeout, which is why the flow
                    // runs on the IO dispatcher.
                    it.connect(InetSocketAddress("8.8.8.8", 53), 1500)
                    it.close()
                    emit(true)
                }
            }.catch {
                // Only an IOException, which includes a connect timeout, becomes false; any other
                // exception ends the flow without a value.
                if (it is IOException) {
                    emit(false)
                }
            }.flowOn(Dispatchers.IO)

            return hasInternetFlow.toResource()
        }

        private fun getTrafficStatsReceiveTransmitRates(): Pair<Long, Long> {
            val totalRxBytes = TrafficStats.getTotalRxBytes()
            val totalTxBytes = TrafficStats.getTotalTxBytes()

            return Pair(totalRxBytes, totalTxBytes)
        }
    }
}

/**
 * Keeps a sliding window of the last two items and transforms it. For inputs a, b, c the fold
 * yields [], [a], [a, b], [b, c], and the filter passes only [a, b] and [b, c]. As a result, the
 * first output waits for the second sample.
 */
private inline fun <T, R> Flow<T>.lastAndCurrent(crossinline transform: suspend (List<T>) -> R): Flow<R> {
  return runningFold(emptyList<T>()) { last, current ->
    if (last.size >= 2) {
      // Drops the oldest so each list never holds more than two.
      return@runningFold last.drop(1) + current
    }
    last + current
  }
      .filter { it.size == 2 }
      .map { transform(it) }
}
