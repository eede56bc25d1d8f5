/*
 * Turns the SSO manager's current-user stream into an account state for the UI, and sends UI
 * actions out as one-shot events. The user Optional is converted into a Flow, mapped to an
 * AccountModel and cached in accountState. Link requests go out as a SharedFlow. Login and logout
 * events go out as RxJava Observables.
 */
package com.alvavia.unifihome.ui.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvavia.ssoandroidconsumer.entity.sso.response.SSOUser
import com.alvavia.unifihome.network.sso.UbntSsoManager
import hu.akarnokd.rxjava3.interop.RxJavaInterop
import io.reactivex.rxjava3.core.Observable
import java.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.asObservable

class AccountViewModel @Inject constructor(
    ssoManager: UbntSsoManager
) : ViewModel() {

    private companion object {
        @Deprecated("Not used")
        const val LINK_MANAGE_ACCOUNT
                = "https://account.ui.com/"
        @Deprecated("Not used")
        const val LINK_COMMUNITY
                = "https://community.ui.com/"
        @Deprecated("Not used")
        const val LINK_HELP
                = "https://help.amplifi.com/hc/en-us"
        @Deprecated("Not used")
        const val LINK_PRIVACY_POLICY
                = "https://www.ui.com/legal/privacypolicy/"
        @Deprecated("Not used")
        const val LINK_TERMS_OF_SERVICE
                = "https://www.ui.com/legal/termsofservice/"
    }

    /**
     * The SSO user stream is first adapted to RxJava 3 by the interop library, then collected as a
     * coroutine Flow.
     */
    private val _ssoUserFlow: Flow<Optional<SSOUser>> = RxJavaInterop
        .toV3Observable(ssoManager.currentUserOptional)
        .asFlow()

    private val _account: Flow<AccountModel> = _ssoUserFlow
        .map {
            AccountModel.parseSsoUser(it)
        }

    /**
     * These flows have no replay and no buffer. An emit with no active collector is dropped, and
     * otherwise it suspends until every collector has received it.
     */
    private val _openLinkEvent = MutableSharedFlow<String>()
    private val _loginEvent = MutableSharedFlow<Unit>()
    private val _showLogoutEvent = MutableSharedFlow<Unit>()
    private val _logoutEvent = MutableSharedFlow<Unit>()

    /**
     * WhileSubscribed() with no arguments stops collecting the SSO stream as soon as the last
     * subscriber leaves. The last account value is still kept. Guest is shown until the first
     * mapped value arrives.
     */
    val accountState: StateFlow<AccountModel> = _account
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = AccountModel.Guest
        )

    val openLinkEvent: SharedFlow<String> = _openLinkEvent.asSharedFlow()
    /**
     * Each Observable subscription collects the shared flow directly, so it only sees events
     * emitted after it subscribed.
     */
    val loginEvent: Observable<Unit> = _loginEvent.asObservable()
    val showLogoutEvent: Observable<Unit> = _showLogoutEvent.asObservable()
    val logoutEvent: Observable<Unit> = _logoutEvent.asObservable()

    fun openManageAccount() = viewModelScope.launch {
        _openLinkEvent.emit(LINK_MANAGE_ACCOUNT)
    }

    fun openCommunity() = viewModelScope.launch {
        _openLinkEvent.emit(LINK_COMMUNITY)
    }

    fun openAccountHelp() = viewModelScope.launch {
        _openLinkEvent.emit(LINK_HELP)
    }

    fun openPrivacyPolicy() = viewModelScope.launch {
        _openLinkEvent.emit(LINK_PRIVACY_POLICY)
    }

    fun openTermsOfService() = viewModelScope.launch {
        _openLinkEvent.emit(LINK_TERMS_OF_SERVICE)
    }

    /**
     * This sends the same link as openManageAccount.
     */
    fun openDeleteAccount() = viewModelScope.launch {
        _openLinkEvent.emit(LINK_MANAGE_ACCOUNT)
    }

    fun showLogOutDialog() = viewModelScope.launch {
        _showLogoutEvent.emit(Unit)
    }

    fun login() = viewModelScope.launch {
        // This reads the cached value, which stays Guest until accountState has been collected at
        // least once.
        if (accountState.value is AccountModel.Guest) {
            _loginEvent.emit(Unit)
        }
    }

    fun logout() = viewModelScope.launch {
        _logoutEvent.emit(Unit)
    }
}
