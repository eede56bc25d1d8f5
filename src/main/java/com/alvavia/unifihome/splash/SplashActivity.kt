/*
 * Decides where the app goes after the splash screen, based on the state the view model emits. A
 * Router state opens the router screen for its mac. A Start state opens the site screen directly
 * when Bluetooth, Wi-Fi, location permission, location setting and privacy acceptance are all in
 * place; otherwise it shows a permission dialog. The dialog reports back through a fragment
 * result: exit ends the whole process, continue opens the site screen. The dialog is looked up by
 * its tag, so a visible one is refreshed rather than shown twice.
 */
package com.alvavia.unifihome.splash

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import butterknife.ButterKnife
import com.mikepenz.materialize.MaterializeBuilder
import com.alvavia.unifihome.R
import com.alvavia.unifihome.activity.RouterActivity
import com.alvavia.unifihome.activity.SiteActivity
import com.alvavia.unifihome.ble.UbntBleManager
import com.alvavia.unifihome.data.AmplifiManager
import com.alvavia.unifihome.databinding.ViewToolbarBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.system.exitProcess

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    @Inject
    lateinit var ubntBleManager: UbntBleManager

    @Inject
    lateinit var amplifiManager: AmplifiManager

    private val vm by viewModels<SplashViewModel>()

    private val isLocationPermissionGranted: Boolean
        get() {
            return ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * Counts as on for every scanning status except the three listed, so an idle or already
     * scanning status both give true.
     */
    private val isBleOn: Boolean
        get() {
            val scanningStatus = ubntBleManager.scanningStatus
            return scanningStatus != UbntBleManager.BleScanningStatus.BLE_NOT_SUPPORTED &&
                    scanningStatus != UbntBleManager.BleScanningStatus.BLE_WRONG_STATE &&
                    scanningStatus != UbntBleManager.BleScanningStatus.RUNTIME_BLE_PERMISSION_MISSING
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        MaterializeBuilder().withActivity(this).withSystemUIHidden(true).build()
        ButterKnife.bind(this)

        setupUi()

        // A result bundle without the result key falls back to RESULT_EXIT, so it closes the app
        // instead of continuing.
        supportFragmentManager.setFragmentResultListener(
            PermissionGrantFragmentDialog.REQUEST_KEY, this
        ) { _, result ->
            when (val dialogResult = result.getInt(PermissionGrantFragmentDialog.RESULT_KEY, PermissionGrantFragmentDialog.RESULT_EXIT)) {
                PermissionGrantFragmentDialog.RESULT_EXIT -> {
                    // Closes every activity in this task first, then terminates the process with
                    // status 0.
                    finishAffinity()
                    exitProcess(0)
                }
                PermissionGrantFragmentDialog.RESULT_CONTINUE -> openSiteActivity()
                else -> throw IllegalStateException("Unexpected result value: $dialogResult")
            }
        }
    }

    override fun getToolbarBinding(): ViewToolbarBinding? = null

    override fun onResume() {
        super.onResume()

        // When the activity returns to the foreground, an already visible dialog is asked to
        // refresh its widgets instead of being recreated.
        getPermissionGrantFragmentDialog()?.apply {
            if (isVisible) {
                refreshWidgetState()
            }
        }

        // The subject replays its latest value, so every resume delivers the current state again
        // and updateState can run more than once.
        vm.getState().compose(bindToLifecycle()).subscribe {
            updateState(it)
        }
    }

    private fun updateState(newState: State) {
        // Initial is ignored, so nothing happens until the view model's delayed lookup emits Start
        // or Router.
        when (newState) {
            is State.Start -> openStart()
            is State.Router -> openSite(newState.mac)
            else -> {}
        }
    }

    private fun openStart() {
        val permissionGrantFragmentDialog = getPermissionGrantFragmentDialog()
        // With nothing missing and no dialog showing, the site screen opens. With something
        // missing and no dialog showing, a new dialog is shown. A visible dialog blocks both
        // branches, which keeps repeated Start deliveries from stacking dialogs.
        if (!shouldShowPermissionDialog() && permissionGrantFragmentDialog?.isVisible != true) {
            openSiteActivity()
        } else if (permissionGrantFragmentDialog?.isVisible != true) {
            val dialog = PermissionGrantFragmentDialog()
            dialog.show(supportFragmentManager, "permission_grant_dialog")
        }
    }

    private fun openSiteActivity() {
        SiteActivity.startAsTop(this, true)
    }

    private fun shouldShowPermissionDialog(): Boolean {
        val bleOn = isBleOn
        val wifiOn = mWifiManager.isEnabled
        val locationPerm = isLocationPermissionGranted
        val privacyPolicyAccepted = amplifiManager.privacyUserAccepted()
        // True as soon as any one of the five checks fails; for example, Wi-Fi off with everything
        // else fine still shows the dialog.
        return !(bleOn && wifiOn && locationPerm && privacyPolicyAccepted && isLocationEnabled)
    }

    private fun openSite(mac: String) {
        RouterActivity.startAsTop(this, mac, null, null, null, false, false)
    }

    private fun getPermissionGrantFragmentDialog(): PermissionGrantFragmentDialog? {
        // Gives null both when no fragment has the tag and when the tagged fragment is of another
        // type.
        val any = supportFragmentManager.findFragmentByTag("permission_grant_dialog")
        return if (any is PermissionGrantFragmentDialog) {
            any
        } else {
            null
        }
    }
}
