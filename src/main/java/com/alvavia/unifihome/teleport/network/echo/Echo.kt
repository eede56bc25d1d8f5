/*
 * Keeps a UDP echo session alive and reports its connection health as a flow of states. start
 * opens a socket with a 2-second timeout and publishes the target, and stop publishes an empty
 * target. The init block turns each target into a ping chain and forwards the replies into
 * messages. The chain pings every 5 seconds and marks the state OK while pings succeed. After a
 * failure it marks the state LOSING and retries quickly, giving up with LOST.
 */
package com.alvavia.unifihome.teleport.network.echo

import com.alvavia.unifihome.teleport.common.flow.behaviorFlow
import com.alvavia.unifihome.teleport.common.flow.publishFlow

import java.net.DatagramSocket
import java.util.concurrent.atomic.AtomicInteger

import java9.util.Optional

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry

import kotlin.time.Duration.Companion.seconds

import timber.log.Timber

class Echo {
    private var socket: DatagramSocket? = null
    private val subs = SupervisorJob()
    /**
     * Passed to every SendEcho that createPinger builds, so the counter carries on across stop and
     * start instead of resetting.
     */
    private val serialNumber = AtomicInteger(0)
    private val socketInfoSubject = behaviorFlow<Optional<SocketInfo>>()
    private val socketInfo: Flow<Optional<SocketInfo>> = socketInfoSubject.distinctUntilChanged().onEach {
        val serverInfo = it.map { "${it.address}:${it.port}" }.orElse(null)
        Timber.d("Echo server info = $serverInfo")
    }
    internal val messages = behaviorFlow<EchoMessage>()
    private val connectionState = publishFlow<ConnectionState>()

    init {
        // flatMapLatest cancels the running chain whenever new socket info arrives, and an empty
        // Optional leaves no chain running.
        val flow = socketInfo.flatMapLatest {
            if (it.isPresent) {
                normalPings(createPinger(it.get()))
            } else {
                emptyFlow()
            }
        }
        CoroutineScope(subs).launch {
            // The catch only logs, and once an error reaches it this collection ends and no later
            // targets are pinged.
            flow.catch { onPingError(it) }.collect { messages.tryEmit(it) }
        }
        CoroutineScope(subs).launch {
            messages.collect()
        }
        CoroutineScope(subs).launch {
            getConnectionState().collect { Timber.d("Connection state: $it") }
        }
    }

    /**
     * The socket must be set before the info is emitted, because createPinger dereferences it with
     * !! when the chain starts.
     */
    fun start(address: String, port: Int, clientId: String) {
        socket = DatagramSocket().also {
            it.soTimeout = TIMEOUT_MS
        }
        socketInfoSubject.tryEmit(Optional.of(SocketInfo(address, port, clientId)))
    }

    fun stop() {
        socketInfoSubject.tryEmit(Optional.empty())
        socket?.close()
        socket = null
    }

    fun getConnectionState(): Flow<ConnectionState> {
        // Example: if the states OK, OK, LOSING are pushed after a collector subscribes, that
        // collector receives UNKNOWN, OK, LOSING.
        return connectionState.distinctUntilChanged().onStart { emit(ConnectionState.UNKNOWN) }
    }

    private fun pingSingle(sendEcho: SendEcho): Flow<EchoMessage> {
        return flow { emit(sendEcho.execute()) }
    }

    internal fun normalPings(sendEcho: SendEcho): Flow<EchoMessage> {
        // Emits once at once and then every 5 seconds, with the waiting moved onto Dispatchers.IO
        // by flowOn.
        val ticker = flow {
            emit(Unit)
            while (true) {
                delay(NORMAL_INTERVAL_S.seconds)
                emit(Unit)
            }
        }.flowOn(Dispatchers.IO)

        return ticker
            .map { sendEcho.execute() }
            .onEach { connectionState.tryEmit(ConnectionState.OK) }
            .catch {
                connectionState.tryEmit(ConnectionState.LOSING)
                emitAll(fastPings(sendEcho))
            }
            .onStart { Timber.d("Starting normal pings") }
    }

    private fun fastPings(sendEcho: SendEcho): Flow<EchoMessage> {
        return pingSingle(sendEcho)
            .flowOn(Dispatchers.IO)
            // The first attempt plus the retries make MAX_RETRIES pings in total
            .retry(MAX_RETRIES - 1)
            .onEach { connectionState.tryEmit(ConnectionState.OK) }
            .flatMapLatest {
                normalPings(sendEcho).onStart { emit(it) }
            }
            .catch { connectionState.tryEmit(ConnectionState.LOST) }
            .onStart { Timber.d("Starting fast pings") }
    }

    internal fun onPingError(t: Throwable) {
        Timber.w(t, "Pinger.ping() failed")
    }

    internal fun createPinger(it: SocketInfo): SendEcho {
        return SendEcho(socket!!, it.address, it.port, it.clientId, serialNumber)
    }

    companion object {
        private const val MAX_RETRIES = 7L
        private const val NORMAL_INTERVAL_S = 5L
        private const val TIMEOUT_MS = 2000
    }
}
