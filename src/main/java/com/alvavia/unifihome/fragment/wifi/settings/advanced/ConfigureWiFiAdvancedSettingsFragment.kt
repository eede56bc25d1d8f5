/*
 * Hosts the advanced Wi‑Fi screen: it loads each radio's channel, bandwidth and auto‑channel mode
 * plus an Allow DFS switch from the router, lets the user edit them, and saves them back. Edits go
 * through updateItems, which keeps the items field and the list adapter in step. DFS-related edits
 * are checked against getChannelBandWidthPairStatus to decide whether a radar scan is needed.
 * save() picks one of several flows: initial DFS unlock, turning DFS off, an automatic-channel
 * scan, a manual CAC scan with a countdown timer, or a plain confirmed save. Router work runs on
 * three serialized Rx subjects set up in onCreate, whose results come back on the main thread.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import com.squareup.otto.Subscribe
import com.alvavia.unifihome.R
import com.alvavia.unifihome.activity.RouterActivityInterface
import com.alvavia.unifihome.data.Router
import com.alvavia.unifihome.data.router.wifi.AdvancedWiFiSettings
import com.alvavia.unifihome.data.router.wifi.AdvancedWiFiSettings.DFSSettings
import com.alvavia.unifihome.data.router.wifi.AdvancedWiFiSettings.RadioSetting
import com.alvavia.unifihome.data.router.wifi.AdvancedWiFiSettings.RadioSetting.RadioType
import com.alvavia.unifihome.data.router.wifi.RadioBandwidth
import com.alvavia.unifihome.data.router.wifi.RadioChannel
import com.alvavia.unifihome.databinding.FragmentConfigureWifiAdvancedSettingsBinding
import com.alvavia.unifihome.event.SessionConnected
import com.alvavia.unifihome.extensions.repeatOnLifecycleResumed
import com.alvavia.unifihome.fragment.ConfigureViewModel
import com.alvavia.unifihome.fragment.SavableConfigureFragment
import com.alvavia.unifihome.fragment.wifi.settings.advanced.bandwidth.BandwidthSelection
import com.alvavia.unifihome.fragment.wifi.settings.advanced.bandwidth.BandwidthSelectionListener
import com.alvavia.unifihome.fragment.wifi.settings.advanced.bandwidth.SelectBandwidthFragment
import com.alvavia.unifihome.fragment.wifi.settings.advanced.channel.SelectChannelFragment
import com.alvavia.unifihome.fragment.wifi.settings.advanced.channel.adapter.ChannelSelection
import com.alvavia.unifihome.fragment.wifi.settings.advanced.channel.adapter.ChannelSelectionListener
import com.alvavia.unifihome.fragment.wifi.settings.advanced.dfs.DfsAttentionState
import com.alvavia.unifihome.fragment.wifi.settings.advanced.dfs.DfsScanState
import com.alvavia.unifihome.fragment.wifi.settings.advanced.dfs.setOnCancelListener
import com.alvavia.unifihome.fragment.wifi.settings.advanced.dfs.setOnCloseListener
import com.alvavia.unifihome.fragment.wifi.settings.advanced.dfs.setOnNextListener
import com.alvavia.unifihome.fragment.wifi.settings.advanced.dfs.setOnProceedListener
import com.alvavia.unifihome.fragment.wifi.settings.advanced.dfs.setState
import com.alvavia.unifihome.fragment.wifi.settings.advanced.dfs.updateProgressValues
import com.alvavia.unifihome.fragment.wifi.settings.advanced.dfs.updateTimer
import com.alvavia.unifihome.util.Dialog
import com.alvavia.unifihome.util.Result
import com.alvavia.unifihome.util.subscribe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import kotlinx.coroutines.launch
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject
import rx.subjects.SerializedSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ConfigureWiFiAdvancedSettingsFragment : SavableConfigureFragment(),
    RadioSettingListener, DFSSettingListener, BandwidthSelectionListener, ChannelSelectionListener {

    /**
     * Bound with bind(), so the layout must be inflated by onCreateView before any access.
     */
    private val viewBinding by viewBinding(FragmentConfigureWifiAdvancedSettingsBinding::bind)

    /**
     * Lazy, so the router platform is read only once, on first use in onViewCreated; a null router
     * gives a null platform.
     */
    private val itemsAdapter by lazy {
        WiFiSettingsAdapter(
            radioSettingListener = this,
            dfsSettingListener = this,
            platform = nullableRouter?.device()?.platform()
        )
    }

    private val configureViewModel: ConfigureViewModel by activityViewModels()

    /**
     * Set by runAutoChannelsScanFlow; tells the scan-panel and CAC listeners that the scan came
     * from newly enabled automatic 5 GHz channels. Cleared by either CAC button.
     */
    private var autoChannelsSelectedOnDfs: Boolean = false
    /**
     * Set when the scan panel's proceed button saves Allow DFS = true; it makes the Next button
     * show the CAC notice, and makes CAC cancel switch the DFS toggle back off.
     */
    private var initialAutoScanning: Boolean = false
    /**
     * Pending scan requirement for the current 5 GHz channel and bandwidth pair. It is filled on 5
     * GHz edits and cleared by maybeResetDFSStatus or after a manual scan starts; null means no
     * scan is pending.
     */
    private var currentDFSStatus: DFSStatus? = null
    /**
     * Both panel states also gate the Save action: shouldShowSave needs HIDDEN and GONE.
     */
    private var dfsState = DfsScanState.HIDDEN
    private var cacState = DfsAttentionState.GONE
    /**
     * Non-null while a countdown runs; stopTimer and the timer's own completion set it back to
     * null.
     */
    private var timerSubscription: Subscription? = null

    /**
     * Current edited list, holding the optional AllowDFS entry first and then the radios. Replace
     * it only through updateItems, so the adapter shows the same list.
     */
    private var items: List<WiFiSettingItem> = emptyList()

    /**
     * Last settings received from the router; used for DFS support checks, not for the user's
     * pending edits.
     */
    private var currentSettings: AdvancedWiFiSettings? = null
    /**
     * One-shot flag from runInitialScanFlow: the next onDfsStateChanged shows UNLOCKED instead of
     * SUCCESS and then clears it.
     */
    private var showDfsUnlockedState = false

    /**
     * Serialized subjects, so triggers from timer or delay threads and from the main thread are
     * delivered one at a time.
     */
    private val updateSettingsStream = PublishSubject.create<Unit>().toSerialized()
    private val saveDfsStateStream = PublishSubject.create<Boolean>().toSerialized()
    private val updateDfsStateStream = PublishSubject.create<Unit>().toSerialized()

    /**
     * requireActivity throws when the fragment is detached; the safe cast yields null for a host
     * that isn't a RouterActivityInterface.
     */
    private val routerActivity: RouterActivityInterface?
        get() = requireActivity() as? RouterActivityInterface

    /**
     * Throws through !! when routerActivity is null; code that may run without a router host uses
     * nullableRouter instead.
     */
    private val router: Router
        get() = routerActivity!!.router

    private val nullableRouter: Router?
        get() = routerActivity?.router

    /**
     * Derived from items on every access, so these always reflect the latest updateItems call.
     */
    private val radioSettings: List<WiFiSettingItem.Radio>
        get() = items.filterIsInstance<WiFiSettingItem.Radio>()

    private val dfsSettings: List<WiFiSettingItem.AllowDFS>
        get() = items.filterIsInstance<WiFiSettingItem.AllowDFS>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retaining the instance keeps the flags, timer and stream subscriptions across
        // configuration changes.
        retainInstance = true

        // Full reload, triggered on session connect. switchMap drops an older in-flight fetch when
        // a new trigger arrives. An error leaves the screen through onFatalError.
        updateSettingsStream
            .switchMap { getAdvancedWifiSettingsAndLimitations() }
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<Result<Settings>>())
            .subscribe { result ->
                when (result) {
                    is Result.Success -> {
                        justHideProgressNoClose()
                        onWiFiSettingsReceived(result.value)
                    }
                    is Result.Error -> {
                        Timber.e(result.throwable, "DFS Failed to get wifi settings")
                        onFatalError()
                    }
                }
            }

        // Saves the Allow DFS flag and, only if that save succeeded, fetches fresh settings. A
        // failed save goes straight to onDfsError without a fetch.
        saveDfsStateStream
            .switchMap { saveDfsState(it) }
            .flatMap { result ->
                if (result is Result.Error) {
                    Timber.e("DFS error, just saveDfsState")
                    Observable.just(result)
                } else {
                    Timber.d("DFS trying to get getWiFiSettings")
                    getAdvancedWifiSettingsAndLimitations()
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<Result<Settings>>())
            .subscribe(onNext = { result ->
                when (result) {
                    is Result.Success -> {
                        onDfsStateChanged(result.value)
                    }
                    is Result.Error -> {
                        onDfsError(result.throwable)
                    }
                }
            }, onError = { throwable ->
                Timber.e(throwable, "DFS saveDfsStateStream ")
                onDfsError(throwable)
            }, onCompleted = {})

        // Reload used after a scan countdown ends or after unlocking DFS. Unlike
        // updateSettingsStream, a failure here resets the DFS panel instead of leaving the screen.
        updateDfsStateStream
            .switchMap { getAdvancedWifiSettingsAndLimitations() }
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<Result<Settings>>())
            .subscribe(onNext = { result ->
                when (result) {
                    is Result.Success -> {
                        onDfsStateChanged(result.value)
                    }
                    is Result.Error -> {
                        onDfsError(result.throwable)
                    }
                }
            }, onError = { throwable ->
                Timber.e(throwable, " saveDfsStateStream")
                onDfsError(throwable)
            })
    }

    /**
     * combineLatest emits only once both the settings fetch and the 5 GHz limitation check have
     * produced a value. An error Result from the fetch is passed on with its throwable, and the
     * limitation flag is discarded.
     */
    private fun getAdvancedWifiSettingsAndLimitations(): Observable<Result<Settings>> =
        Observable.combineLatest(
            getWiFiSettings(),
            router.has5ghzChannelLimitations().toObservable()
        ) { result, has5ghzLimitations ->
            when (result) {
                is Result.Success -> Result.Success(Settings(result.value, has5ghzLimitations))
                is Result.Error -> Result.Error(result.throwable)
            }
        }

    override fun onResume() {
        super.onResume()

        // Resets both panels if a timer was cut off by unsubscribing while away, for example by
        // the lifecycle binding. A finished or stopped timer is null, so it doesn't match here.
        if (timerSubscription?.isUnsubscribed == true) {
            setDfsState(DfsScanState.HIDDEN)
            setCacAttentionState(DfsAttentionState.GONE)
        }
    }

    override fun onWarningClicked() {
        showRadarFound()
    }

    /**
     * Each panel change re-evaluates the options menu, because Save visibility depends on both
     * panel states.
     */
    private fun setDfsState(state: DfsScanState) {
        dfsState = state
        viewBinding.dfsScan.setState(state)
        updateToolbarOptionsMenu()
    }

    private fun setCacAttentionState(state: DfsAttentionState) {
        cacState = state
        viewBinding.cacAttention.setState(state)
        updateToolbarOptionsMenu()
    }

    private fun showRadarFound() {
        setDfsState(DfsScanState.RADAR_DETECTED)
    }

    /**
     * Any running countdown is cancelled first, so only one timer drives the panel at a time.
     */
    private fun startTimer(scanTime: Int) {
        timerSubscription?.unsubscribe()
        updateMaxProgressValue(scanTime)

        // The first tick arrives about 5 s after the start (1 s interval plus 4 s delay).
        // take(scanTime) yields ticks 0..scanTime-1. With scanTime = 100, the panel goes from 1
        // elapsed / 99 left to 100 / 0, then completion triggers a DFS state reload.
        timerSubscription = Observable.interval(1, TimeUnit.SECONDS)
            .delay(4, TimeUnit.SECONDS)
            .take(scanTime)
            .doOnCompleted {
                timerSubscription?.unsubscribe()
                timerSubscription = null
                updateDfsStateStream.onNext(Unit)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<Long>())
            .subscribe { elapsed ->
                val seconds = elapsed.toInt() + 1
                viewBinding.dfsScan.updateTimer(seconds, scanTime - seconds)
            }
    }

    private fun onDfsStateChanged(settings: Settings) {
        // Only the initial unlock flow sets showDfsUnlockedState; every other successful DFS
        // reload shows SUCCESS.
        val state = if (showDfsUnlockedState) DfsScanState.UNLOCKED else DfsScanState.SUCCESS

        showDfsUnlockedState = false

        setDfsState(state)
        justHideProgressNoClose()
        onWiFiSettingsReceived(settings)

        if (state == DfsScanState.HIDDEN) {
            routerActivity?.setScanningDfsChannels(false)
        }
    }

    /**
     * Errors are only logged through onError; the panel is hidden and the activity is told
     * scanning stopped.
     */
    private fun onDfsError(error: Throwable) {
        justHideProgressNoClose()
        onError(error)
        setDfsState(DfsScanState.HIDDEN)
        routerActivity?.setScanningDfsChannels(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_configure_wifi_advanced_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.radios.adapter = itemsAdapter
        viewBinding.radios.itemAnimator = DefaultItemAnimator().also {
            // Fired when the user starts the scan from the panel. The auto-channel flow saves the
            // radios; otherwise Allow DFS is saved on. Both then show a 100 s countdown.
            it.supportsChangeAnimations = false // disables flashing on change
        }

        viewBinding.dfsScan.setOnProceedListener {
            routerActivity?.setScanningDfsChannels(true)
            
            if (autoChannelsSelectedOnDfs) {
                onRadiosSaveWithScanConfirmed()
            } else {
                saveDfsStateStream.onNext(true)
                initialAutoScanning = true
            }

            setDfsState(DfsScanState.AUTO_SCANNING)
            startTimer(DEF_FIRST_SCAN_TIME_SECONDS)
        }
        // Close and cancel both just hide the panel and stop the timer; nothing already sent to
        // the router is undone.
        viewBinding.dfsScan.setOnCloseListener {
            setDfsState(DfsScanState.HIDDEN)
            stopTimer()
        }
        viewBinding.dfsScan.setOnCancelListener {
            setDfsState(DfsScanState.HIDDEN)
            stopTimer()
        }
        // The CAC notice follows the scan only for the initial-unlock and auto-channel flows; the
        // manual flow has already passed through it.
        viewBinding.dfsScan.setOnNextListener {
            stopTimer()
            if (initialAutoScanning || autoChannelsSelectedOnDfs) {
                setCacAttentionState(DfsAttentionState.VISIBLE)
            }
            setDfsState(DfsScanState.HIDDEN)
        }

        // For the auto and initial flows, this only dismisses the notice. For a manual change, it
        // saves the radios and starts a countdown of the required CAC time, but only if a DFS
        // status is still pending. The progress maximum falls back to DEF_SCAN_TIME_SECONDS when
        // none is pending.
        viewBinding.cacAttention.setOnProceedListener {
            if (initialAutoScanning || autoChannelsSelectedOnDfs) {
                setCacAttentionState(DfsAttentionState.GONE)
            } else {
                routerActivity?.setScanningDfsChannels(true)
                setDfsState(DfsScanState.MANUAL_SCANNING)
                setCacAttentionState(DfsAttentionState.GONE)
                updateMaxProgressValue(currentDFSStatus?.requiredCacScanTime ?: DEF_SCAN_TIME_SECONDS)
                currentDFSStatus?.also {
                    onRadiosSaveWithScanConfirmed()
                    startTimer(it.requiredCacScanTime)
                    currentDFSStatus = null
                }
            }

            initialAutoScanning = false
            autoChannelsSelectedOnDfs = false
        }
        // When the notice follows the initial unlock, cancelling turns the pending Allow DFS
        // toggle back off locally.
        viewBinding.cacAttention.setOnCancelListener {
            if (initialAutoScanning) {
                onAllowDFSChanged(false)
            }
            setCacAttentionState(DfsAttentionState.GONE)

            initialAutoScanning = false
            autoChannelsSelectedOnDfs = false
        }

        // Posted so the menu is rebuilt after the view is attached and laid out.
        view.post {
            updateToolbarOptionsMenu()
        }

        // Selections and info taps from the channel and bandwidth pickers arrive through the
        // activity-scoped view model. They are collected only while the view is resumed.
        viewLifecycleOwner.repeatOnLifecycleResumed {
            launch { configureViewModel.onBandwidthSelected.collect { it.onBandwidthSelected() } }
            launch { configureViewModel.onChannelSelected.collect { it.onChannelSelected() } }
            launch { configureViewModel.onBandwidthInfoClicked.collect { onBandwidthInfoClicked() } }
            launch { configureViewModel.onChannelInfoClicked.collect { onChannelInfoClicked() } }
        }
    }

    /**
     * Otto bus event: every session connect reloads all settings, and an unlock still waiting for
     * its UNLOCKED result also reloads DFS state.
     */
    @Subscribe
    @Suppress("unused")
    fun onSessionConnected(event: SessionConnected) {
        updateSettingsStream.onNext(Unit)

        if (showDfsUnlockedState) {
            updateDfsStateStream.onNext(Unit)
        }
    }

    /**
     * Radios are matched by bandKey, so every radio item with that key gets the new mode.
     */
    override fun onModeChanged(setting: WiFiSettingItem.Radio, automatic: Boolean) {
        updateItems(
            items.map {
                if (it is WiFiSettingItem.Radio && it.original.bandKey == setting.original.bandKey) {
                    it.copy(automatic = automatic)
                } else {
                    it
                }
            }
        )

        // Only switching to automatic off 2.4 GHz recomputes the scan need; maybeResetDFSStatus
        // may then clear it again.
        if (automatic && setting.original.frequency != RadioSetting.Frequency.GHZ2_4) {
            currentDFSStatus = getChannelBandWidthPairStatus()
        }

        maybeResetDFSStatus()
        updateToolbarOptionsMenu()
    }

    override fun onChangeChannel(setting: WiFiSettingItem.Radio) {
        // The channel stored on the router is passed as disabled only when the radio is manual,
        // that channel is real (not 0 or -1) and differs from the one running. For example, stored
        // 52 with runtime 36 disables 52; otherwise -1 is passed.
        val preselectedChannel = with(setting) {
            val originalChannel = original.channel
            val runtime = original.runtimeChannel.channel

            if (!automatic && originalChannel != 0 && originalChannel != -1 && originalChannel != runtime) {
                setting.original.channel
            } else {
                -1
            }
        }

        // The picker is added on top in the parent container of this fragment's view, and on the
        // back stack, so Back returns here.
        val transaction = requireFragmentManager().beginTransaction()
        val fragmentLayoutParent: ViewGroup = requireView().parent as ViewGroup

        transaction.add(
            fragmentLayoutParent.id,
            SelectChannelFragment.newInstance(
                items = setting.supportedChannels,
                bandKey = setting.original.bandKey,
                selected = setting.channel,
                disabled = preselectedChannel,
                dfsEnabled = isDFSEnabled,
                has5ghzLimitations = setting.has5ghzLimitation
            )
        ).addToBackStack(null).commit()
    }

    override fun onChangeBandwidth(setting: WiFiSettingItem.Radio) {
        val disabledBandwidth = BandwidthResolver.getDisabledBandwidth(setting)

        val runtimeBandWidth = setting.runtimeBandWidth
        val bandwidth = setting.bandwidth

        // The runtime bandwidth is preselected only for an untouched 5 GHz radio whose item says
        // its initial bandwidth is the runtime one; otherwise the edited bandwidth is used.
        val initialBw = runtimeBandWidth.takeIf {
            setting.initialBwIsRuntime && !setting.settingChanged && setting.bandwidth.frequency == RadioSetting.Frequency.GHZ5
        } ?: bandwidth

        val transaction = requireFragmentManager().beginTransaction()
        val fragmentLayoutParent: ViewGroup = requireView().parent as ViewGroup

        transaction.add(
            fragmentLayoutParent.id,
            SelectBandwidthFragment.newInstance(
                items = setting.availableBandwidth,
                bandKey = setting.original.bandKey,
                selected = initialBw,
                disabled = disabledBandwidth
            )
        ).addToBackStack(null).commit()
    }

    private fun BandwidthSelection.onBandwidthSelected() =
        onBandwidthSelected(bandKey, bandwidth)

    override fun onBandwidthSelected(bandKey: String, bandwidth: RadioBandwidth) {
        updateItems(
            items.map {
                if (it is WiFiSettingItem.Radio && it.original.bandKey == bandKey) {
                    // settingChanged = true stops onChangeBandwidth from preselecting the runtime
                    // bandwidth afterwards.
                    it.copy(bandwidth = bandwidth, settingChanged = true)
                } else {
                    it
                }
            }
        )

        if (bandwidth.frequency != RadioSetting.Frequency.GHZ2_4) {
            currentDFSStatus = getChannelBandWidthPairStatus()
        }

        maybeResetDFSStatus()
        updateToolbarOptionsMenu()
    }

    override fun onChannelInfoClicked() {
        showRadarFound()
    }

    override fun onBandwidthInfoClicked() {
        showRadarFound()
    }

    private fun ChannelSelection.onChannelSelected() {
        onChannelSelected(bandKey, channel)
    }

    override fun onChannelSelected(bandKey: String, channel: RadioChannel) {
        updateItems(
            items.map {
                if (it is WiFiSettingItem.Radio && it.original.bandKey == bandKey) {
                    // uiChannel is kept equal to the chosen channel's number.
                    it.copy(channel = channel, uiChannel = channel.channel)
                } else {
                    it
                }
            }
        )

        if (channel.frequency != RadioSetting.Frequency.GHZ2_4) {
            currentDFSStatus = getChannelBandWidthPairStatus()
        }

        maybeResetDFSStatus()
        updateToolbarOptionsMenu()
    }

    /**
     * Returns false to reject the toggle, after showing a dialog, when DFS is supported but
     * forbidden by isSupportedButForbiddenByHd. Turning DFS off is never rejected.
     */
    override fun onAllowDFSChanged(allow: Boolean): Boolean {
        val dfs = currentSettings?.dfsSettings
        if (dfs != null && dfs.isSupportedButForbiddenByHd() && allow) {
            showUnsupportedFeatureDialog()
            return false
        }

        // With no settings loaded or DFS unsupported, the toggle is forced to false whatever was
        // asked.
        val supported = currentSettings?.dfsSettings?.isSupported() ?: false
        val value = supported && allow

        updateItems(
            items.map {
                if (it is WiFiSettingItem.AllowDFS) it.copy(current = value) else it
            }
        )
        updateToolbarOptionsMenu()

        return true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        menu.findItem(R.id.actionbar_save).isVisible = shouldShowSave()
    }

    override fun getToolbarTitleRes() = R.string.label_new2_advanced_wifi_settings_android

    private fun updateToolbarOptionsMenu() {
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * Save shows only when some radio or the DFS toggle differs from what the router reported, and
     * both DFS panels are idle. A radio's channel is compared with its runtime channel, not its
     * stored one.
     */
    private fun shouldShowSave(): Boolean {
        val radioChanges = radioSettings.any {
            it.automatic != it.original.autoChannel ||
                    it.channel != it.original.runtimeChannel ||
                    it.bandwidth != it.original.bandBandwidth
        }

        val dfsChanges = dfsSettings.any { it.original != it.current }
        return (radioChanges || dfsChanges) && dfsState == DfsScanState.HIDDEN && cacState == DfsAttentionState.GONE
    }

    /**
     * Clears the pending scan status when nothing on 5 GHz has changed. It also clears it when a 5
     * GHz radio only went from automatic to manual with channel and bandwidth untouched, or when
     * the DFS toggle changed. For example, auto→manual on channel 36 and 80 MHz, both as before,
     * needs no CAC.
     */
    fun maybeResetDFSStatus() {
        val ghz5ManualChange = radioSettings.any { setting ->
            setting.original.frequency == RadioSetting.Frequency.GHZ5 &&
                    (setting.automatic != setting.original.autoChannel ||
                            setting.channel != setting.original.runtimeChannel ||
                            setting.bandwidth != setting.original.bandBandwidth)
        }

        val dfsChanged = dfsSettings.any { it.original != it.current }
        val something5ghzChanged = ghz5ManualChange || dfsChanged

        val independentChannelChange = radioSettings.any { setting ->
            setting.original.frequency == RadioSetting.Frequency.GHZ5 &&
                    !setting.automatic && setting.automatic != setting.original.autoChannel &&
                    setting.channel == setting.original.runtimeChannel &&
                    setting.bandwidth == setting.original.bandBandwidth
        } || dfsChanged

        val reset = when {
            !something5ghzChanged -> true
            independentChannelChange -> true
            else -> false
        }

        if (reset) {
            currentDFSStatus = null
        }
    }

    /**
     * True when some 5 GHz radio was newly switched to automatic while the Allow DFS toggle is
     * currently on.
     */
    fun userEnabledAutoSelection(): Boolean {
        val anyAuto = radioSettings.any { setting ->
            setting.original.frequency == RadioSetting.Frequency.GHZ5 &&
                    setting.automatic && setting.automatic != setting.original.autoChannel
        }

        return anyAuto && dfsSettings.any { it.current }
    }

    /**
     * Order matters: DFS toggle changes win over radio edits, then newly enabled automatic
     * channels, then a required CAC scan; only then is a plain confirmed save used.
     */
    override fun save() {
        when {
            dfsSettings.any { !it.original && it.current } -> {
                Timber.d("DFS Scan with Initial")
                runInitialScanFlow()
            }

            dfsSettings.any { it.original && !it.current } -> {
                Timber.d("DFS Scan with Initial")
                showDialogAndTurnOffDfs()
            }

            userEnabledAutoSelection() -> {
                Timber.d("DFS Scan when auto channels selected")
                runAutoChannelsScanFlow()
            }

            currentDFSStatus?.scanRequired == true -> {
                Timber.d("DFS Scan with Timer")

                // A scan is needed but some channel is outside its supported list; the user may
                // switch every radio to automatic, which routes through runInitialScanFlow.
                if (unsupportedCombinationSelected()) {
                    val message = StringBuilder()
                        .append(getString(R.string.wifi_settings_advanced_unsupported_configuration))
                        .append('\n')
                        .append('\n')
                        .append(getString(R.string.wifi_reconnect_warning_text))
                        .toString()

                    Dialog.ubntDialog(context)
                        .title(R.string.all_attention_android)
                        .content(message)
                        .positiveText(R.string.all_action_proceed)
                        .negativeText(R.string.all_action_cancel)
                        .onPositive { _, _ ->
                            setToAutomaticAndSave()
                        }
                        .show()
                } else {
                    // Shows the CAC notice; its proceed listener starts the manual scan.
                    setCacAttentionState(DfsAttentionState.VISIBLE)
                    updateMaxProgressValue(currentDFSStatus?.requiredCacScanTime ?: 0)
                }
            }

            else -> {
                Timber.d("DFS Scan with Just Dialog")
                showDialogAndSaveChanges()
            }
        }
    }

    /**
     * Every radio, 2.4 GHz included, becomes automatic before the scan flow runs.
     */
    private fun setToAutomaticAndSave() {
        updateItems(
            items.map {
                if (it is WiFiSettingItem.Radio) it.copy(automatic = true) else it
            }
        )
        runInitialScanFlow()
    }

    /**
     * The unsupported-configuration text is prepended only when some radio's channel is outside
     * its supported list.
     */
    private fun showDialogAndTurnOffDfs() {
        val message = StringBuilder().apply {
            if (unsupportedCombinationSelected()) {
                append(getString(R.string.wifi_settings_advanced_unsupported_configuration))
                append('\n')
                append('\n')
            }
            append(getString(R.string.wifi_reconnect_warning_text))
        }.toString()

        Dialog.ubntDialog(context)
            .title(R.string.all_attention_android)
            .content(message).positiveText(R.string.all_action_proceed)
            .negativeText(R.string.all_action_cancel)
            .onPositive { _, _ -> turnOffDfs() }
            .show()
    }

    private fun showDialogAndSaveChanges() {
        val message = StringBuilder().apply {
            if (unsupportedCombinationSelected()) {
                append(getString(R.string.wifi_settings_advanced_unsupported_configuration))
                append('\n')
                append('\n')
            }
            append(getString(R.string.wifi_reconnect_warning_text))
        }.toString()

        Dialog.ubntDialog(context)
            .title(R.string.all_attention_android)
            .content(message).positiveText(R.string.all_action_proceed)
            .negativeText(R.string.all_action_cancel)
            .onPositive { _, _ -> onRadiosSaveConfirmed() }
            .show()
    }

    private fun showUnsupportedFeatureDialog() {
        Dialog.ubntDialog(requireContext())
            .title(R.string.unsupported_feature_dialog_title)
            .content(R.string.unsupported_feature_dialog_body)
            .positiveText(R.string.action_close)
            .show()
    }

    /**
     * Only shows the scan prompt; saving happens when the user presses proceed on the panel.
     */
    private fun runAutoChannelsScanFlow() {
        autoChannelsSelectedOnDfs = true
        setDfsState(DfsScanState.AUTO_IDLE)
    }

    /**
     * With DFS on and no automatic 5 GHz radio, DFS is saved directly, and a DFS reload is sent 2
     * s later to show UNLOCKED. With automatic 5 GHz channels, the scan panel is shown instead.
     * With DFS off, this disables it.
     */
    private fun runInitialScanFlow() {
        if (dfsSettings.any { it.current }) {
            if (!hasAutomaticChannels()) {
                showDfsUnlockedState = true

                showProgress()
                saveDfsStateStream.onNext(true)

                Observable
                    .just(Unit)
                    .delay(2, TimeUnit.SECONDS, Schedulers.io())
                    .subscribe {
                        updateDfsStateStream.onNext(Unit)
                    }
            } else {
                setDfsState(DfsScanState.AUTO_IDLE)
            }
        } else {
            turnOffDfs()
        }
    }

    private fun turnOffDfs() {
        showProgress()
        saveDfsStateStream.onNext(false)

        // The progress is hidden after a fixed 20 s; the actual save result arrives separately
        // through saveDfsStateStream.
        Observable
            .just(Unit)
            .delay(20, TimeUnit.SECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                hideProgress()
            }
    }

    /**
     * Reads the router-reported DFS state, not the pending toggle; passed to the channel picker.
     */
    private val isDFSEnabled: Boolean
        get() = (currentSettings?.dfsSettings as? DFSSettings.Supported)?.enabled ?: false

    private fun hasAutomaticChannels() = radioSettings.any { setting ->
        setting.original.frequency == RadioSetting.Frequency.GHZ5 && setting.automatic
    }

    private fun unsupportedCombinationSelected(): Boolean {
        return radioSettings.any {
            it.channel !in it.supportedChannels
        }
    }

    /**
     * The activity's scanning flag is cleared even when no timer was running.
     */
    fun stopTimer() {
        timerSubscription?.let {
            if (!it.isUnsubscribed) {
                it.unsubscribe()
                timerSubscription = null
            }
        }

        routerActivity?.setScanningDfsChannels(false)
    }

    private fun updateMaxProgressValue(seconds: Int) {
        viewBinding.dfsScan.updateProgressValues(seconds)
    }

    /**
     * onErrorResumeNext replaces an error with the observable from wiFiSettingsErrorFallback, so
     * callers receive a Result rather than a terminal error.
     */
    private fun getWiFiSettings(): Observable<Result<AdvancedWiFiSettings>> {
        return router.getAdvancedWiFiSettings()
            .map(::toWiFiSettingsResult)
            .onErrorResumeNext(::wiFiSettingsErrorFallback)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Rebuilds the whole list from router data, so any unsaved local edits are replaced.
     */
    private fun onWiFiSettingsReceived(result: Settings) {
        currentSettings = result.advancedWiFiSettings

        val radios = result.advancedWiFiSettings.radiosSettings.map {
            WiFiSettingItem.Radio(
                original = it,
                availableChannels = it.availableChannels,
                availableBandwidth = it.availableBandwidth,
                has5ghzLimitation = result.has5ghzLimitations,
            )
        }

        // Radios are sorted by frequency descending, then by type.
        val mutable = radios
            .sortedWith(
                compareBy<WiFiSettingItem.Radio> { it.original.frequency }
                    .reversed() // put 5g at top
                    .thenBy { it.original.type }
            )
            .toMutableList<WiFiSettingItem>()

        val dfs = result.advancedWiFiSettings.dfsSettings

        if (dfs is DFSSettings.Supported) {
            // dfs entry on top
            mutable.add(0, WiFiSettingItem.AllowDFS(dfs.enabled))
        }

        updateItems(mutable)
    }

    private data class Settings(
        val advancedWiFiSettings: AdvancedWiFiSettings,
        val has5ghzLimitations: Boolean,
    )

    /**
     * Fire-and-forget save used while a countdown runs; errors are only logged and the timer
     * drives the UI.
     */
    private fun onRadiosSaveWithScanConfirmed() {
        Timber.d("DFS onRadiosSaveWithScanConfirmed")

        val list = preparePersistableRadioSettings()

        router.saveWiFiRadiosSettings(list)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(onError = { Timber.e(it) }, onCompleted = {})
    }

    private fun onRadiosSaveConfirmed() {
        showProgress()

        // After the save, 25 s pass before the settings are fetched again, and the list refreshes
        // only on success. Progress is hidden on completion or on error.
        val saveAndWaitObservable = router
            .saveWiFiRadiosSettings(preparePersistableRadioSettings())
            .delay(25, TimeUnit.SECONDS, Schedulers.io())

        saveAndWaitObservable.concatWith(
            getAdvancedWifiSettingsAndLimitations().observeOn(AndroidSchedulers.mainThread()).flatMap { result ->
                if (result is Result.Success) {
                    onWiFiSettingsReceived(result.value)
                } else {
                    Timber.d("DFS saveWiFiRadiosSettings $result")
                }
                Observable.just(Unit)
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<Unit>())
            .subscribe(onError = { throwable ->
                hideProgress()
                Timber.d(throwable, "DFS hiding progress")
            }, onCompleted = {
                hideProgress(true)
                Timber.d("DFS hiding progress")
            })
    }

    /**
     * The result is delayed 20 s when enabling DFS and 2 s when disabling. Errors are turned into
     * a Result first, so they are delayed too.
     */
    private fun saveDfsState(allowDFSChannels: Boolean): Observable<Result<Unit>> {
        return router.saveAllowDFSChannels(allowDFSChannels)
            .map(::toUnitResult)
            .onErrorResumeNext(::saveDfsStateErrorResult)
            .delay(if (allowDFSChannels) 20L else 2L, TimeUnit.SECONDS)
    }

    /**
     * A radio whose chosen channel is not in its supported list is saved with autoChannel = true
     * even if the user chose manual. The chosen channel and bandwidth are stored as runtime
     * values.
     */
    private fun preparePersistableRadioSettings() = radioSettings.map {
        it.original.copy(
            autoChannel = it.automatic || it.channel !in it.supportedChannels,
            runtimeChannel = it.channel,
            bandBandwidth = it.bandwidth,
        )
    }

    private fun onFatalError(throwable: Throwable? = null) {
        Timber.e(throwable, "DFS onFatalError - ")
        routerActivity?.goBack()
    }

    private fun onError(error: Throwable? = null) {
        Timber.e(error, "DFS onError - ")
    }

    /**
     * Unless the activity reports additionalGhzAvailable as true, radios of type RadioType.WIFI5
     * are dropped. The AllowDFS item is always kept.
     */
    private fun updateItems(updated: List<WiFiSettingItem>) {
        Timber.d("DFS items updating")

        val withSupportedFrequenciesOnly = if (routerActivity?.additionalGhzAvailable != true) {
            updated.filter { it is WiFiSettingItem.Radio && it.original.type != RadioType.WIFI5 || it is WiFiSettingItem.AllowDFS }
        } else {
            updated
        }

        items = withSupportedFrequenciesOnly
        itemsAdapter.submitList(withSupportedFrequenciesOnly)
    }

    /**
     * Uses the first 5 GHz radio and throws NoSuchElementException if there is none. The resolved
     * bandwidth must be at least 5, or the division by channelsInBandWidth throws.
     */
    private fun getChannelBandWidthPairStatus(): DFSStatus {
        val setting = radioSettings.first {
            it.original.frequency == RadioSetting.Frequency.GHZ5
        }

        val channelNumber = setting.channel.channel
        val channelBandwidth = BandwidthResolver.resolveBandwidthValue(setting.bandwidth.bandwidth)
        val initialChannelBandwidth = BandwidthResolver.resolveBandwidthValue(setting.original.bandBandwidth.bandwidth)
        val supportedChannels = setting.supportedChannels

        // Channels at or above 149 use a shift of 5, lower ones a shift of 4, so block starts land
        // on real channel numbers.
        val channelsShift = if (channelNumber < 149) 4 else 5

        val firstChannel = channelNumber - channelsShift
        val channelsInBandWidth = channelBandwidth / 5
        // Example: channel 52 with a resolved value of 80 gives 80/5 = 16 and first = 48, so the
        // block starts at 48/16*16 + 4 = 52 and covers 52, 56, 60 and 64. Channel 149 at 80 gives
        // a start of 144/16*16 + 5 = 149.
        val blockStartChannel = (firstChannel /
                channelsInBandWidth).let { it * channelsInBandWidth }.let { it + channelsShift }

        var scanRequired = false
        var maxScanTime = 0

        // Steps of 4 check every 20 MHz channel in the block; one that is unsupported counts as
        // non-DFS with 0 s.
        for (i in blockStartChannel until blockStartChannel + channelsInBandWidth step 4) {
            val channel = supportedChannels.firstOrNull { it.channel == i }

            if (!scanRequired && channel?.dfs != null) {
                scanRequired = true
            }

            val channelScanTime = channel?.dfs?.scanTimeSec ?: 0
            if (channelScanTime > maxScanTime) maxScanTime = channel?.dfs?.scanTimeSec ?: 0
        }

        // Widening to 160 from a different width also needs a scan when the chosen channel itself
        // is DFS, even if no block channel matched.
        if (!scanRequired && channelBandwidth == 160 && initialChannelBandwidth != 160 && setting.channel.dfs != null) {
            scanRequired = true
        }

        // Adds 22 s to the longest block scan time when a scan is required; for example 60 becomes
        // 82.
        return DFSStatus(scanRequired, if (scanRequired) maxScanTime + 22 else maxScanTime)
    }

    companion object {
        const val DEF_FIRST_SCAN_TIME_SECONDS: Int = 100
        const val DEF_SCAN_TIME_SECONDS = 60
        const val DEF_SCAN_INTERVAL_SECONDS: Long = 1

        @JvmStatic
        fun newInstance() = ConfigureWiFiAdvancedSettingsFragment()
    }
}
