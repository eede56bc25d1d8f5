package com.alvavia.unifihome.ui.guest.teleport

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvavia.unifihome.data.Router
import com.alvavia.unifihome.data.RouterManager
import com.alvavia.unifihome.network.json.MagicLinkInvite
import com.alvavia.unifihome.network.msgpack.ProtocolVersion
import hu.akarnokd.rxjava3.interop.RxJavaInterop
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.withContext
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class TeleportFragmentViewModel @Inject constructor(
    private val routerManager: RouterManager
) : ViewModel() {

    companion object {
        private const val STATE_POLLING_INTERVAL_SECONDS = 5L

        const val FIXED_DEVICE_COUNT = 1
        const val FIXED_HOUR_DURATION = 1
    }

    /**
     * One slot with DROP_OLDEST means tryEmit never fails and only the newest pushed state is
     * kept. There is no replay, so a state pushed while nobody collects is lost.
     */
    internal val internalState = MutableSharedFlow<TeleportState>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * flatMapLatest cancels polling of the previous router when the router changes. A null router
     * yields emptyFlow, so the state keeps its last value.
     */
    val teleportStateFlow: StateFlow<TeleportState> = routerManager.routerFlow
        .flatMapLatest { router ->
            router?.observeIsAdoptedWebRtc()
                // If console is adopted, read this user's invite, otherwise pair the flag with an empty invite.
                ?.flatMap { adopted -> (if (adopted) router.readInviteCode() else Observable.just<MagicLinkInvite>(null)).map { adopted to it } }
                // Poll again a few seconds after the source completes.
                ?.repeatWhen { it.delay(STATE_POLLING_INTERVAL_SECONDS, TimeUnit.SECONDS) }
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.let { RxJavaInterop.toV3Observable(it) }
                ?.asFlow()
                // Cast observable (adopted, valid code) into state class.
                ?.map { (adopted, invite) ->
                    when {
                        !adopted -> TeleportState.AdoptionRequired
                        // An expired or otherwise invalid invite is treated the same as having
                        // none.
                        invite != null && invite.isValid() -> TeleportState.PinAvailable(invite)
                        else -> TeleportState.PinGenerationRequired
                    }
                }
                // Retry with a growing delay, up to 10 attempts.
                ?.retryWhen { _, attempt ->
                    if (attempt >= 10) return@retryWhen false
                    // Each retry first shows PinGenerationRequired, so the UI is not stuck on the
                    // failed state.
                    emit(TeleportState.PinGenerationRequired)
                    // The wait is attempt seconds (0, 1, … 9), so ten retries wait at most 45 s in
                    // total before the error reaches catch.
                    delay(attempt * 1000)
                    return@retryWhen true
                }
                ?.catch { emit(TeleportState.PinGenerationRequired) }
                // Merge in states pushed directly after generating or renewing a code.
                ?.let { merge(it, internalState) }
                ?: emptyFlow()
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), TeleportState.Initial)

    /**
     * This is a read-only view of the manager's router, for observers that must not set it.
     */
    val routerFlow: StateFlow<Router?> = routerManager.routerFlow.asStateFlow()

    val updateEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * This is read at call time, so a router change mid-request does not affect the router already
     * captured.
     */
    private val currentRouter: Router?
        get() = routerManager.routerFlow.value

    sealed class TeleportState {
        /**
         * User does not have any console adopted
         */
        object AdoptionRequired : TeleportState()

        /**
         * State has not been initialized, its either loading or not observed.
         */
        object Initial : TeleportState()

        /**
         * Console does not have active invite pin
         */
        object PinGenerationRequired : TeleportState()

        /**
         * Console does have active invite pin
         */
        data class PinAvailable(val pin: MagicLinkInvite) : TeleportState()
    }

    suspend fun requestNewCode() {
        // Without a current router, requesting a code does nothing.
        val router = currentRouter ?: return
        withContext(Dispatchers.IO) {
            // This blocks an IO thread until revoke and generate finish. firstOrDefault gives null
            // when nothing is emitted. Only TimeoutException is caught, so other errors reach the
            // caller.
            val magicLinkInvite = try {
                router.revokeInviteCode()
                    // After revoking old pin, generate a new one
                    .flatMap { generateCodeObservable(router) }
                    .toBlocking()
                    .firstOrDefault(null)
            } catch (_: TimeoutException) {
                null
            }
            if (magicLinkInvite != null) {
                // Push the new pin straight into the state flow.
                internalState.tryEmit(TeleportState.PinAvailable(magicLinkInvite))
            }
        }
    }

    internal fun generateCodeObservable(router: Router): Observable<MagicLinkInvite> {
        return router.generateInviteCode(
            MagicLinkInvite(null, 60, null, null, 1, null))
    }

    suspend fun generateCode() {
        // Without a current router, generating a code does nothing.
        val router = currentRouter ?: return
        // Router does not support invites: signal that an update is needed.
        if (!router.supports(ProtocolVersion.SUPPORTS_PIN_INVITES)) {
            // With no collector or a full buffer, this event is dropped without notice.
            updateEvent.tryEmit(Unit)
            return
        }
        withContext(Dispatchers.IO) {
            // single() throws if the chain emits zero or several items. That error, unlike a
            // timeout, propagates to the caller.
            val code = try {
                router.readInviteCode()
                    .flatMap { invite ->
                        when {
                            // Keep a still valid code instead of replacing it.
                            invite != null && invite.isValid() -> Observable.just(invite)
                            // If expired or never created, generate a new code.
                            else -> generateCodeObservable(router)
                        }
                    }
                    // Always read the code back from the router.
                    .flatMap { router.readInviteCode() }
                    .toBlocking()
                    .single()
            } catch (_: TimeoutException) {
                null
            }
            if (code != null) {
                // Push the pin straight into the state flow.
                internalState.tryEmit(TeleportState.PinAvailable(code))
            }
        }
    }
}
