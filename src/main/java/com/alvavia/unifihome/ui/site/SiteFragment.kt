/*
 * Shows the site's known network devices and runs the permission, radio and Wi-Fi checks that come
 * before nearby devices can be found. Each onResume flushes the view model and calls
 * checkPermissions. That call either requests runtime permissions or shows a rationale or settings
 * dialog, or, once all are granted, asks for Bluetooth and location, offers Wi-Fi and starts
 * collecting devicesFlow. Collected lists switch the ViewAnimator between landing and content
 * pages and feed the SiteAdapter, whose clicks send a device to setup, the router screen or
 * offline navigation. The activity-scoped discovered-devices view model opens and closes a popup
 * dialog and starts setups.
 */
package com.alvavia.unifihome.ui.site

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.cyritro.sweetblue.utils.Utils
import com.alvavia.unifihome.R
import com.alvavia.unifihome.activity.RouterActivity
import com.alvavia.unifihome.activity.SetupRouterActivity
import com.alvavia.unifihome.activity.SiteActivity
import com.alvavia.unifihome.ble.UbntBleManager
import com.alvavia.unifihome.databinding.FragmentSiteBinding
import com.alvavia.unifihome.event.NavigationEvent
import com.alvavia.unifihome.extensions.isOffline
import com.alvavia.unifihome.extensions.isOnline
import com.alvavia.unifihome.extensions.isReadyForSetup
import com.alvavia.unifihome.extensions.repeatOnLifecycleStarted
import com.alvavia.unifihome.network.UbntDevice
import com.alvavia.unifihome.network.wifi.UbntWifiManager
import com.alvavia.unifihome.teleport.view.TeleportServiceContainerActivity
import com.alvavia.unifihome.ui.account.AccountModel
import com.alvavia.unifihome.ui.account.AccountViewModel
import com.alvavia.unifihome.ui.device.discovery.DiscoveredDevicesDialog
import com.alvavia.unifihome.ui.device.discovery.DiscoveredDevicesViewModel
import com.alvavia.unifihome.ui.site.adapter.SiteAdapter
import com.alvavia.unifihome.util.Dialog.ubntDialog
import com.alvavia.unifihome.view.NpeLinearLayoutManager
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class SiteFragment : Hilt_SiteFragment() {

    /**
     * Page indices written to binding.viewAnimator.displayedChild; they must match the order of
     * the animator's children in the layout.
     */
    companion object {

        private const val PAGE_LANDING = 0

        private const val PAGE_CONTENT = 1

        private const val PAGE_LOADING = 2

        /**
         * Argument key read by isFromSplash; when the argument or the bundle is missing, the flag
         * is false.
         */
        private const val ARG_IS_FROM_SPLASH = "is_from_splash"

        /**
         * The flag travels in the arguments bundle, which the fragment keeps across recreation,
         * rather than in a constructor parameter.
         */
        fun newInstance(isFromSplash: Boolean) = SiteFragment().apply {
            arguments = bundleOf(ARG_IS_FROM_SPLASH to isFromSplash)
        }
    }

    /**
     * Set once in onCreate; while false, scanFactoryDevicesWithPermissionCheck returns at once and
     * no Bluetooth scanning state is acted on.
     */
    private var mBleSupported = false

    /**
     * Latest dialog built by getPermissionRationaleDialog. checkPermissions dismisses it once
     * every permission is granted, and the show methods build no new one while it is showing.
     */
    private var mPermissionDialog: MaterialDialog? = null

    /**
     * Latest settings dialog built by getPermissionPermanentlyDeniedDialog, dismissed by
     * checkPermissions once all permissions are granted and checked to avoid showing two at once.
     */
    private var mPermissionDeniedDialog: MaterialDialog? = null

    /**
     * Latest Bluetooth or location turn-on dialog; turnOnFeaturesIfNeeded dismisses it once both
     * features report on.
     */
    private var mFeatureTurnOnDialog: MaterialDialog? = null

    /**
     * Check if Location permission was previously denied
     */
    private var mLocationPermissionPermanentlyDenied = false

    /**
     * Check if Bluetooth permission was previously denied
     */
    private var mBluetoothPermissionPermanentlyDenied = false

    /**
     * Check if permission was asked
     */
    private var mPermissionAsked = false

    /********
     * VIEW *
     ********/

    private val binding by viewBinding(FragmentSiteBinding::bind)

    private val viewModel: SiteFragmentViewModel by viewModels()

    private val accountViewModel: AccountViewModel by activityViewModels()

    @Inject
    lateinit var discoveredDevicesViewModelFactory: DiscoveredDevicesViewModel.Factory

    /**
     * Activity scope means popup and setup events published by other screens of the same activity
     * reach this fragment; the factory wraps the injected discoveredDevicesViewModelFactory with
     * false.
     */
    private val discoveredDevicesViewModel: DiscoveredDevicesViewModel by activityViewModels {
        DiscoveredDevicesViewModel.provideFactory(discoveredDevicesViewModelFactory, false)
    }

    private val isFromSplash by lazy {
        arguments?.getBoolean(ARG_IS_FROM_SPLASH, false) ?: false
    }

    override fun getToolbarTitleRes(): Int = R.string.site_title

    override fun hasOwnOptionsMenu(): Boolean = false

    /**
     * Only records permanent denials; checkPermissions shows the dialogs on a later onResume.
     * shouldShowRequestPermissionRationale is also false for a never-asked permission, so a denial
     * counts only after mPermissionAsked. Example: location refused with "don't ask again" gives
     * value false and rationale false, so the location flag becomes true; either Bluetooth key
     * sets the single Bluetooth flag.
     */
    private val permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                if (!arePermissionsGranted(it)) {
                    for ((key, value) in it) {
                        if (!value && !shouldShowRequestPermissionRationale(key) && mPermissionAsked) {
                            when (key) {
                                Manifest.permission.ACCESS_FINE_LOCATION -> {
                                    mLocationPermissionPermanentlyDenied = true
                                }
                                Manifest.permission.BLUETOOTH_CONNECT,
                                Manifest.permission.BLUETOOTH_SCAN -> {
                                    mBluetoothPermissionPermanentlyDenied = true
                                }
                            }
                        }
                    }
                }
            }

    /**
     * Only a RESULT_OK return reloads devices here; any other result leaves that to the
     * checkPermissions run on the next onResume.
     */
    private val locationSettingsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    loadDevices()
                }
            }

    /**
     * True when the network or GPS provider is enabled. If the query throws a SecurityException,
     * it is logged with the SDK level and only the network provider's state is returned.
     */
    private fun isLocationTurnedOn(): Boolean {
        val locationManager =
                requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return try {
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: SecurityException) {
            Timber.d(
                    e,
                    "Exception while checking for Location status on Android %s",
                    Build.VERSION.SDK_INT
            )
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }
    }

    /**
     * True only when every value is true; an empty map also gives true, though getPermissions
     * never returns an empty array.
     */
    private fun arePermissionsGranted(map: Map<String, Boolean>) =
            map.values.stream().allMatch { it }

    /**
     * The adapter is built here rather than with the view, so it outlives view recreation and
     * setupRecyclerView reattaches it. Setup-ready or online devices go to onDeviceClick, offline
     * ones post a navigation event, and a device in any other state does nothing when clicked.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBleSupported = requireContext().packageManager
                .hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
        adapter = SiteAdapter { ubntDevice ->
            if (ubntDevice.isReadyForSetup() || ubntDevice.isOnline()) {
                onDeviceClick(ubntDevice)
            } else if (ubntDevice.isOffline()) {
                mBus.post(NavigationEvent(NavigationEvent.OPEN_OFFLINE_WEBRTC_DEVICE, ubntDevice))
            }
        }
    }

    /**
     * The local binding only supplies the root view; the binding property used elsewhere is bound
     * to this same view by its delegate.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSiteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUi()

        // [accountViewModel] holds the state of the account.
        viewLifecycleOwner.repeatOnLifecycleStarted {
            // The sign-in button is visible only while the account state is Guest; every other
            // state hides it.
            accountViewModel.accountState.collectLatest { accountModel ->
                binding.btnSignIn.visibility =
                        if (accountModel is AccountModel.Guest) View.VISIBLE else View.GONE
            }
        }

        // [discoveredDevicesViewModel] holds the state of the popup onto which the
        // unconfigured devices are shown
        viewLifecycleOwner.repeatOnLifecycleStarted {
            // startSetup acts only on independent-router setups, so other setup events collected
            // here have no effect in this fragment.
            discoveredDevicesViewModel.startSetupEvent.collectLatest {
                startSetup(it)
            }
        }

        // Each emitted Boolean opens (true) or closes (false) the discovered-devices popup through
        // toggleDiscoveredDevicesPopUp.
        viewLifecycleOwner.repeatOnLifecycleStarted {
            discoveredDevicesViewModel.toggleDiscoveredDevicePopUp.collectLatest {
                toggleDiscoveredDevicesPopUp(it)
            }
        }
    }

    /**
     * Example: opened from the splash, the current page is not switched to loading and the
     * new-user options are shown; opened otherwise, the loading page shows and the options stay
     * hidden until loadDevices decides.
     */
    private fun setupUi() {
        // setup configuration page view
        with(binding) {
            status.setTitle(R.string.all_generic_please_wait_android)
            status.setSubtitle(R.string.label_new2_searching_amplifi_router_android)
            status.setBackgroundImage(R.drawable.amplifi_logo_circle)

            if (!isFromSplash) {
                showLoading()
            }

            containerNewUserOptions.visibility = if (isFromSplash) View.VISIBLE else View.GONE
            // The nullable cast makes the click do nothing when the fragment has no activity.
            btnSetUpANewDevice.setOnClickListener {
                (activity as SiteActivity?)
                    ?.openDropdownMenu()
            }
            btnEnterTeleportCode.setOnClickListener {
                startActivity(
                        Intent(
                                requireActivity(),
                                TeleportServiceContainerActivity::class.java
                        )
                )
            }
            btnSignIn.setOnClickListener { accountViewModel.login() }
        }

        // configure recycler view
        setupRecyclerView()
    }

    /**
     * Assigned in onCreate; update skips the adapter while it is still null.
     */
    private var adapter: SiteAdapter? = null

    /**
     * setHasFixedSize tells the RecyclerView that adapter changes never change its own size, so it
     * skips relayout of itself on item changes.
     */
    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = NpeLinearLayoutManager(activity)
            adapter = this@SiteFragment.adapter
        }
    }

    /**
     * A device with no type returns at once, and types other than the four listed are ignored.
     */
    private fun onDeviceClick(device: UbntDevice) {
        when (device.type() ?: return) {
            UbntDevice.Type.WIFI, UbntDevice.Type.BLE -> launchWifiSetup(device)
            UbntDevice.Type.WS, UbntDevice.Type.WEBRTC -> launchRouter(device)
            else -> {
            }
        }
    }


    /**
     * refresh runs before checkPermissions. Both run on every resume, so coming back from a
     * permission prompt, a settings screen or the Wi-Fi panel re-evaluates the whole chain.
     */
    override fun onResume() {
        super.onResume()
        refresh()
        checkPermissions()
    }


    /**
     * Each show method writes displayedChild only when another page is showing, so repeated
     * updates with the same outcome leave the animator untouched.
     */
    private fun showContent() {
        if (binding.viewAnimator.displayedChild != PAGE_CONTENT) {
            binding.viewAnimator.displayedChild = PAGE_CONTENT
        }
    }

    private fun showLanding() {
        if (binding.viewAnimator.displayedChild != PAGE_LANDING) {
            binding.viewAnimator.displayedChild = PAGE_LANDING
        }
    }

    private fun showLoading() {
        if (binding.viewAnimator.displayedChild != PAGE_LOADING) {
            binding.viewAnimator.displayedChild = PAGE_LOADING
        }
    }

    /**
     * Example: null returns without changing anything; an empty list shows the landing page and
     * empties the adapter; two devices show the content page and fill the adapter with both.
     */
    fun update(devices: List<UbntDevice>?) {
        devices ?: return
        if (devices.isNotEmpty()) {
            showContent()
        } else {
            showLanding()
        }

        adapter?.update(devices)
    }

    /*******************
     * MODEL INTERNALS *
     *******************/
    private fun checkPermissionStates(permissions: Array<String>): Map<String, Boolean> {
        // Maps each permission to whether it is granted now. HashMap iteration order need not
        // follow the array, so the rationale loop in checkPermissions may reach location or
        // Bluetooth first.
        val map = HashMap<String, Boolean>(permissions.size)
        for (permission in permissions) {
            map[permission] = ContextCompat.checkSelfPermission(
                requireContext(),
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }
        return map
    }

    /**
     * Decides the next step from the current grants and the flags set by the permission callback:
     * all granted starts discovery, first refusal only re-requests, and later passes show a
     * settings or rationale dialog.
     */
    private fun checkPermissions() {
        val permissionStates = checkPermissionStates(getPermissions())

        if (arePermissionsGranted(permissionStates)) {
            if (mPermissionDialog?.isShowing == true) {
                mPermissionDialog?.dismiss()
            }

            if (mPermissionDeniedDialog?.isShowing == true) {
                mPermissionDeniedDialog?.dismiss()
            }

            // Order: feature dialogs first, then the Wi-Fi prompt (which loads devices), then the
            // BLE scanning check.
            turnOnFeaturesIfNeeded()
            enableWifi()
            scanFactoryDevicesWithPermissionCheck()
            return
        }

        // While nothing has been requested yet, missing permissions only trigger the system
        // prompt; the dialogs below need a prior request.
        if (!mPermissionAsked) {
            requestPermissions()
            return
        }

        // Location takes precedence, so at most one settings dialog is shown per call even when
        // both kinds are permanently denied.
        if (mLocationPermissionPermanentlyDenied || mBluetoothPermissionPermanentlyDenied) {
            if (mLocationPermissionPermanentlyDenied) {
                showLocationPermissionPermanentlyDeniedDialog()
            } else {
                showBluetoothPermissionPermanentlyDeniedDialog()
            }
        } else {
            // A rationale is shown for each missing permission, but the show methods skip while
            // mPermissionDialog is showing, so only the first one reached appears; both Bluetooth
            // keys map to the same dialog.
            for ((key, value) in permissionStates) {
                if (!value) {
                    when (key) {
                        Manifest.permission.ACCESS_FINE_LOCATION -> {
                            showLocationPermissionRationaleDialog()
                        }
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_SCAN -> {
                            showBluetoothPermissionRationaleDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * With Wi-Fi off, either button loads devices right away, so listing does not wait for Wi-Fi
     * to come up. With Wi-Fi on, the view model is flushed with true before loading.
     */
    private fun enableWifi() {
        if (!mWifiManager.isEnabled) {
            val wifiDialog = ubntDialog(requireContext())
                .title(R.string.label_new3_do_you_want_to_enable_wifi_android)
                .content(R.string.label_new3_the_application_requires_wifi_connection_android)
                .positiveText(R.string.all_action_enable)
                .negativeText(R.string.label_new3_dismiss_android)
                .onPositive { _, _ ->
                    // Setting Panels were introduced in Android Q
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // From Android Q the settings panel only lets the user toggle Wi-Fi; older
                        // versions set it through mWifiManager directly.
                        startActivity(Intent(Settings.Panel.ACTION_WIFI))
                    } else {
                        mWifiManager.isEnabled = true
                    }
                    loadDevices()
                }
                .onNegative { _, _ ->
                    loadDevices()
                }
                .build()

            wifiDialog.show()
        } else {
            viewModel.flushSiteManager(true)
            loadDevices()
        }
    }

    /**
     * Job of the current devicesFlow collector, replaced on every loadDevices call.
     */
    private var devicesJob: Job? = null

    /**
     * Each call cancels the previous collector and launches a new one in the view lifecycle
     * scope, and every resume with granted permissions calls this again.
     */
    private fun loadDevices() {
        devicesJob?.cancel()
        devicesJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.devicesFlow.collectLatest {
                // Null emissions are skipped, leaving the page and adapter as they were.
                it?.also {
                    with(binding) {
                        // The new-user options hide only when the list is non-empty and the
                        // fragment was not opened from the splash. Example: from the splash with
                        // three devices they stay visible; not from the splash with zero devices
                        // they are visible.
                        containerNewUserOptions.visibility =
                            if (!it.isEmpty() && !isFromSplash) View.GONE else View.VISIBLE
                    }
                    update(it)
                }
            }
        }
    }

    private fun showBluetoothPermissionRationaleDialog() {
        if (mPermissionDialog?.isShowing != true) {
            getPermissionRationaleDialog(
                R.string.bluetooth_permission_request_title,
                R.string.bluetooth_permission_request_description,
                R.drawable.ic_bluetooth_permission_denied
            )
                .show()
        }
    }

    private fun showLocationPermissionRationaleDialog() {
        if (mPermissionDialog?.isShowing != true) {
            getPermissionRationaleDialog(
                R.string.location_permission_request_title,
                R.string.location_permission_request_description,
                R.drawable.location_off
            )
                .show()
        }
    }

    /**
     * Non-cancelable and with only an OK button, which requests the permissions again. The dialog
     * is stored in mPermissionDialog before being returned so later checks can see and dismiss it.
     */
    private fun getPermissionRationaleDialog(
        titleRes: Int,
        contentRes: Int,
        iconRes: Int
    ): MaterialDialog {
        val permissionDialog =
                ubntDialog(requireContext())
                        .title(titleRes)
                        .iconRes(iconRes)
                        .content(contentRes)
                        .cancelable(false)
                        .canceledOnTouchOutside(false)
                        .positiveText(android.R.string.ok)
                        .onPositive { _, _ -> requestPermissions() }
                        .build()
        mPermissionDialog = permissionDialog
        return permissionDialog
    }

    private fun showBluetoothPermissionPermanentlyDeniedDialog() {
        if (mPermissionDeniedDialog?.isShowing != true) {
            getPermissionPermanentlyDeniedDialog(
                R.string.blutooth_permission_denied_title,
                R.string.bluetooth_permission_denied_description,
                R.drawable.ic_bluetooth_permission_denied
            )
                .show()
        }
    }

    private fun showLocationPermissionPermanentlyDeniedDialog() {
        if (mPermissionDeniedDialog?.isShowing != true) {
            getPermissionPermanentlyDeniedDialog(
                R.string.location_permission_denied_title,
                R.string.location_permission_denied_description,
                R.drawable.location_off
            )
                .show()
        }
    }

    /**
     * The settings button opens this app's details page in system settings, where a permanently
     * denied permission can still be granted; the dismiss button just closes the dialog.
     */
    private fun getPermissionPermanentlyDeniedDialog(
        titleRes: Int,
        contentRes: Int,
        iconRes: Int
    ): MaterialDialog {
        val permissionDeniedDialog =
                ubntDialog(requireContext())
                        .title(titleRes)
                        .iconRes(iconRes)
                        .content(contentRes)
                        .contentColorRes(R.color.ubnt_new3_red2)
                        .positiveText(R.string.settings)
                        .onPositive { _, _ ->
                            startActivity(
                                    Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.fromParts(
                                                    "package",
                                                    requireContext().packageName,
                                                    null
                                            )
                                    )
                            )
                        }
                        .negativeText(R.string.standalone_teleport_action_dismiss)
                        .build()
        mPermissionDeniedDialog = permissionDeniedDialog
        return permissionDeniedDialog
    }

    /**
     * Bluetooth is asked for before location. Example: with both off, only the Bluetooth dialog
     * shows; once Bluetooth reports OK, a later resume shows the location dialog; with both on,
     * any open turn-on dialog is dismissed.
     */
    private fun turnOnFeaturesIfNeeded() {
        if (isBleTurnedOn() && isLocationTurnedOn()) {
            if (mFeatureTurnOnDialog?.isShowing == true) {
                mFeatureTurnOnDialog?.dismiss()
            }
            return
        }

        if (!isBleTurnedOn()) {
            showBluetoothTurnOnDialog()
            return
        }

        if (!isLocationTurnedOn()) {
            showLocationTurnOnDialog()
        }
    }

    /**
     * Bluetooth scan and connect are requested only when Utils.isAndroid12() is true, otherwise
     * fine location alone. The same array drives both checkPermissionStates and the launcher.
     */
    private fun getPermissions() =
            if (Utils.isAndroid12()) {
                arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT
                )
            } else {
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            }

    /**
     * The flag is set right after launching; the launcher's result arrives later, so its callback
     * already sees true.
     */
    private fun requestPermissions() {
        permissionLauncher.launch(getPermissions())
        mPermissionAsked = true
    }

    /**
     * Bluetooth helper methods
     */
    private fun showBluetoothTurnOnDialog() {
        // Positive asks ubntBleManager to turn Bluetooth on. Negative dismisses and at once builds
        // and shows a fresh copy, and the dialog cannot be cancelled, so it stays up until the
        // positive button is used.
        getFeatureTurnOnDialog(
            R.string.bluetooth_is_not_enabled,
            R.string.bluetooth_is_required_for_full_pairing_functionality,
            { _, _ -> ubntBleManager.turnOn(requireActivity(), 42) },
            { dialog, _ ->
                dialog.dismiss()
                showBluetoothTurnOnDialog()
            }
        )
            .show()
    }

    /**
     * Positive opens the system location settings through locationSettingsLauncher, which reloads
     * devices on RESULT_OK. Negative re-shows the dialog the same way the Bluetooth one does.
     */
    private fun showLocationTurnOnDialog() {
        getFeatureTurnOnDialog(
            R.string.location_service_are_not_enabled,
            R.string.android_6_plus_required_location_services_for_full_pairing_functionality,
            { _, _ ->
                locationSettingsLauncher
                        .launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            },
            { dialog, _ ->
                dialog.dismiss()
                showLocationTurnOnDialog()
            }
        )
            .show()
    }

    /**
     * Builds a non-cancelable dialog with both callbacks and stores it in mFeatureTurnOnDialog,
     * replacing any earlier reference.
     */
    private fun getFeatureTurnOnDialog(
            titleRes: Int,
            contentRes: Int,
            action: MaterialDialog.SingleButtonCallback,
            dismissAction: MaterialDialog.SingleButtonCallback
    ): MaterialDialog {
        val turnOnDialog =
                ubntDialog(requireContext())
                        .title(titleRes)
                        .content(contentRes)
                        .positiveText(R.string.all_action_enable)
                        .negativeText(R.string.label_new3_dismiss_android)
                        .cancelable(false)
                        .canceledOnTouchOutside(false)
                        .onPositive(action)
                        .onNegative(dismissAction)
                        .build()
        mFeatureTurnOnDialog = turnOnDialog
        return turnOnDialog
    }

    /**
     * Bluetooth
     */
    @Inject
    lateinit var ubntBleManager: UbntBleManager

    @Inject
    lateinit var mWifiManager: UbntWifiManager

    /**
     * Bluetooth counts as on only when the manager reports scanning status OK; any other status
     * leads turnOnFeaturesIfNeeded to show the Bluetooth dialog.
     */
    private fun isBleTurnedOn() =
            ubntBleManager.scanningStatus == UbntBleManager.BleScanningStatus.OK

    /**
     * Runs on every resume with false, whereas enableWifi passes true when Wi-Fi is already on.
     */
    private fun refresh() {
        viewModel.flushSiteManager(false)
    }

    /**
     * The view model is told setup has started before the activity launches. The device must be
     * Parcelable, or the cast throws ClassCastException.
     */
    private fun launchWifiSetup(device: UbntDevice) {
        val intent = Intent(requireActivity(), SetupRouterActivity::class.java).apply {
            putExtra("EXTRA_DEVICE", device as Parcelable)
        }
        discoveredDevicesViewModel.onSetupStarted()
        startActivity(intent)
    }

    /**
     * Opens the router screen for WS and WebRTC devices, passing its MAC address, friendly name
     * and platform name.
     */
    private fun launchRouter(device: UbntDevice) {
        RouterActivity.startAsTop(
                requireActivity(),
                device.macAddress(),
                device.friendlyName(),
                device.platform().name,
                null,
                true,
                false
        )
    }

    /**
     * Only INDEPENDENT_ROUTER setups act here: they launch Wi-Fi setup and then close the popup;
     * other setup types are ignored.
     */
    private fun startSetup(startSetupEvent: DiscoveredDevicesViewModel.StartSetupEvent) {
        val setupType = startSetupEvent.setupType
        val device = startSetupEvent.device
        if (setupType == DiscoveredDevicesViewModel.SetupType.INDEPENDENT_ROUTER) {
            launchWifiSetup(device)
            toggleDiscoveredDevicesPopUp(false)
        }
    }

    /**
     * Acts only when the request differs from the current state: closing needs an existing dialog
     * and opening needs none, so a repeated open or close does nothing.
     */
    private fun toggleDiscoveredDevicesPopUp(open: Boolean) {
        val discoveredDevicesDialog =
                parentFragmentManager.findFragmentByTag(
                        DiscoveredDevicesDialog.TAG
                ) as DiscoveredDevicesDialog?
        if (!open && discoveredDevicesDialog != null) {
            discoveredDevicesDialog.dismissAllowingStateLoss()
            // Running pending transactions at once makes a following lookup by TAG miss the
            // dismissed dialog.
            parentFragmentManager.executePendingTransactions()
            return
        }

        if (open && discoveredDevicesDialog == null) {
            parentFragmentManager.beginTransaction()
                .apply {
                    add(
                            DiscoveredDevicesDialog(),
                            DiscoveredDevicesDialog.TAG
                    )
                    // Committing now registers the dialog under its TAG at once, so a quick second
                    // open request finds it and adds no duplicate.
                    commitNowAllowingStateLoss()
                }
            return
        }
    }

    /**
     * Without BLE support nothing happens. BLE_WRONG_STATE asks the manager to turn Bluetooth on,
     * OK marks BLE available in the view model, and any other status is ignored.
     */
    private fun scanFactoryDevicesWithPermissionCheck() {
        if (!mBleSupported) return
        when (ubntBleManager.scanningStatus) {
            UbntBleManager.BleScanningStatus.BLE_WRONG_STATE ->
                    ubntBleManager.turnOn(requireActivity(), 42)
            UbntBleManager.BleScanningStatus.OK -> viewModel.setBleAvailable(true)
            else -> {
                // No-op
            }
        }
    }
}
