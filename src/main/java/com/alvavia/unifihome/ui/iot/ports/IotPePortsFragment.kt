/*
 * Shows a power element's six AC outlets and its USB section, keeps one port selected, and mirrors
 * that port's on/off state in a shared config panel whose toggle asks the dashboard view model to
 * flip it. Device snapshots come from the view model's deviceState flow and the firmware-update
 * flag from fwUpdateStatus, both collected only while the view is at least started. A port number
 * can also be pushed in through selectedPortNumberLiveData. updateState stores currentDeviceState
 * before any selection helper runs, because those helpers read port info and pending states from
 * it. A pending value in the snapshot's states map always wins over a port's reported enabled
 * flag.
 */
package com.alvavia.unifihome.ui.iot.ports

import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.FragmentIotPePortsBinding
import com.alvavia.unifihome.event.OpenSettingsPageEvent
import com.alvavia.unifihome.extensions.repeatOnLifecycleStarted
import com.alvavia.unifihome.network.iot.IotPowerElement
import com.alvavia.unifihome.network.iot.IotPePowerPort
import com.alvavia.unifihome.ui.iot.DeviceState
import com.alvavia.unifihome.ui.iot.IotDashboardViewModel
import com.alvavia.unifihome.ui.iot.widget.PeAcOutletWidget
import com.alvavia.unifihome.ui.iot.widget.PeUsbOutletWidget
import com.alvavia.unifihome.util.MainThreadBus
import com.alvavia.unifihome.util.StringUtils
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance

@AndroidEntryPoint
internal class IotPePortsFragment : Hilt_IotPePortsFragment(R.layout.fragment_iot_pe_ports),
    PeAcOutletWidget.Listener, PeUsbOutletWidget.Listener {

    @Inject
    lateinit var mainBus: MainThreadBus
    /**
     * Port whose state the config panel shows and changePortState flips; it stays null until a
     * selection runs against a snapshot that holds a matching port.
     */
    private var selectedPort: IotPePowerPort? = null

    private val binding: FragmentIotPePortsBinding by viewBinding(FragmentIotPePortsBinding::bind)
    /**
     * Owned by the parent fragment, so the selection and device state are shared with whatever
     * else uses that parent's view model.
     */
    private val dashboardViewModel: IotDashboardViewModel by viewModels({ requireParentFragment() })

    /**
     * Built anew on each access; index i holds outlet i + 1, which setPowerElement relies on when
     * it looks up port - 1.
     */
    private val acOutletsList: List<PeAcOutletWidget>
        get() = listOf(
            binding.acOutlet1,
            binding.acOutlet2,
            binding.acOutlet3,
            binding.acOutlet4,
            binding.acOutlet5,
            binding.acOutlet6
        )

    /**
     * Latest snapshot that carried a device; the selection helpers read port info and pending
     * states from it.
     */
    private var currentDeviceState: DeviceState<IotPowerElement>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            acOutletsList.forEach { it.listener = this@IotPePortsFragment }
            usbOutletsSection.listener = this@IotPePortsFragment
            outletConfig.onChangePortState = {
                changePortState()
            }

            // Numbers in neither port set are ignored.
            dashboardViewModel.selectedPortNumberLiveData.observe(viewLifecycleOwner) {
                when (it) {
                    in PeAcOutletWidget.portNumbers -> setSelectedPowerElementAcPort(it)
                    in PeUsbOutletWidget.portNumbers -> setSelectedPowerElementUsbPorts()
                }
            }
            viewLifecycleOwner.repeatOnLifecycleStarted {
                // Drops device states of other element types.
                dashboardViewModel.deviceState.filterIsInstance<DeviceState<IotPowerElement>>()
                    .collect {
                        updateState(it)
                    }
            }

            viewLifecycleOwner.repeatOnLifecycleStarted {
                dashboardViewModel.fwUpdateStatus.collect { hasUpdate ->
                    setHasUpdate(hasUpdate)
                }
            }
        }
    }

    @VisibleForTesting
    fun updateState(state: DeviceState<IotPowerElement>) {
        // A snapshot without a device is ignored and leaves the previous state in place.
        if (state.device == null) {
            return
        }
        currentDeviceState = state
        with(state) {
            // states is force-unwrapped, so a snapshot with a device but no states map throws
            // here.
            setPowerElement(device!!, states!!)
        }
    }

    private fun setPowerElement(device: IotPowerElement, states: Map<Int, Boolean>) {
        // With nothing selected yet, AC port 1 is chosen; the selection is redrawn first so the
        // panel reads the snapshot just stored.
        val selectedPortNumber = selectedPort?.port ?: 1
        if (selectedPortNumber in PeUsbOutletWidget.portNumbers) {
            setSelectedPowerElementUsbPorts()
        } else {
            setSelectedPowerElementAcPort(selectedPortNumber)
        }
        with(binding) {
            deviceInfo.textDeviceName.text = device.getFriendlyName(requireContext())
            deviceInfo.textDeviceModel.text = device.getShortName(requireContext())
            deviceInfo.textDeviceUptime.text =
                device.info?.uptime?.let { StringUtils.getShortDurationString(it) }
                    ?: ""
            deviceInfo.signalLevel.setRssi(device.rssiMin)
            device.usbPortInfoList.forEach { usbPort ->
                val portState = states[usbPort.port]
                // A pending value overrides the reported one, e.g. pending false with enabled true
                // shows the port as off.
                usbOutletsSection.setPortState(usbPort.port, portState ?: usbPort.enabled)
            }
            device.acPortInfoList.forEach { acPort ->
                val portState = states[acPort.port]
                // Ports outside 1..6 have no widget and are skipped.
                acOutletsList.getOrNull(acPort.port - 1)?.isOutletEnabled = portState ?: acPort.enabled
            }
        }
    }

    /**
     * Tapping an AC outlet selects only that outlet.
     */
    override fun onClick(widget: PeAcOutletWidget) {
        setSelectedPowerElementAcPort(widget.portNumber)
    }

    /**
     * Tapping the USB section selects all its ports together.
     */
    override fun onClick(widget: PeUsbOutletWidget) {
        setSelectedPowerElementUsbPorts()
    }

    private fun setSelectedPowerElementUsbPorts() {
        acOutletsList.forEach {
            it.isOutletSelected = false
        }
        with(binding) {
            usbOutletsSection.setOutletsSelected(true)
            listOf(
                icPort1Arrow,
                icPort1Outlet,
                icPort2Arrow,
                icPort2Outlet,
                icPort3Arrow,
                icPort3Outlet,
                icPort4Arrow,
                icPort4Outlet,
                icPort5Arrow,
                icPort5Outlet,
                icPort6Arrow,
                icPort6Outlet,
            ).forEach {
                it.isVisible = false
            }
            usbPortsGroup.isVisible = true
        }
        // The first USB port stands for the whole section; with no device info, the previous
        // selection is kept.
        selectedPort = currentDeviceState?.device?.usbPortInfoList?.first() ?: selectedPort
        selectedPort?.apply {
            // The pending value is read for the first number in PeUsbOutletWidget.portNumbers, not
            // for selectedPort.port.
            setPeUsbConfigurations(enabled, currentDeviceState?.states?.get(
                PeUsbOutletWidget.portNumbers.first()
            ))
        }
    }

    private fun setSelectedPowerElementAcPort(portNumber: Int) {
        // Exactly one outlet is highlighted when portNumber is 1..6, none otherwise.
        acOutletsList.forEach { it.isOutletSelected = it.portNumber == portNumber }
        with(binding) {
            usbOutletsSection.setOutletsSelected(false)
            listOf(
                icPort1Arrow to icPort1Outlet,
                icPort2Arrow to icPort2Outlet,
                icPort3Arrow to icPort3Outlet,
                icPort4Arrow to icPort4Outlet,
                icPort5Arrow to icPort5Outlet,
                icPort6Arrow to icPort6Outlet,
            ).forEachIndexed { index, (arrow, outlet) ->
                val outletNumber = index + 1
                // Only the arrow and outlet pair for the chosen port are shown, e.g. port 3 shows
                // the pair at index 2.
                arrow.isVisible = portNumber == outletNumber
                outlet.isVisible = portNumber == outletNumber
            }
            usbPortsGroup.isVisible = false
        }
        // If no AC port has this number, the previous selection is kept.
        selectedPort = currentDeviceState?.device?.acPortInfoList?.find { it.port == portNumber }
            ?: selectedPort

        // The panel reads the entry at index portNumber - 1, so port 3's data shows only when that
        // entry sits third in the list.
        currentDeviceState?.device?.acPortInfoList?.getOrNull(portNumber - 1)?.apply {
            setPeAcConfigurations(port, enabled, currentDeviceState?.states?.get(port))
        }
    }

    private fun setPeAcConfigurations(
        portNumber: Int,
        portEnabled: Boolean,
        pendingState: Boolean?
    ) {
        with(binding) {
            outletConfig.setOutletName(portNumber.toString())
            // A pending state from the view model wins over the device's reported value.
            outletConfig.setSwitchChecked(pendingState ?: portEnabled)
            outletConfig.setIsCapacityVisible(false)
        }
    }

    private fun setPeUsbConfigurations(enabled: Boolean, pendingState: Boolean?) {
        with(binding) {
            outletConfig.setOutletName(getString(R.string.usb_c))
            outletConfig.setSwitchChecked(pendingState ?: enabled)
            outletConfig.setIsCapacityVisible(false)
        }
    }

    /**
     * Switches the status label between connected and update-available text, color and background.
     */
    @VisibleForTesting
    fun setHasUpdate(hasUpdate: Boolean) {
        with(binding.deviceInfo.textDeviceStatus) {
            text =
                getString(if (hasUpdate.not()) R.string.adp_connected else R.string.adp_update_available)
            setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (hasUpdate.not()) R.color.amplifi_green_4 else R.color.amplifi_orange
                )
            )
            setBackgroundResource(
                if (hasUpdate.not()) {
                    R.drawable.bg_adp_state_connected
                } else {
                    R.drawable.bg_adp_state_update_available
                }
            )
            // Only the update-available label opens the upgrade page; otherwise the click listener
            // is cleared so a stale one cannot fire.
            if (hasUpdate) setOnClickListener {
                mainBus.post(OpenSettingsPageEvent(OpenSettingsPageEvent.PAGE_UPGRADE))
            } else setOnClickListener(null)
        }
    }

    /**
     * The new state is the inverse of selectedPort.enabled as captured at selection time; a USB
     * selection switches every number in PeUsbOutletWidget.portNumbers in one call, and with
     * nothing selected the call does nothing.
     */
    @VisibleForTesting
    fun changePortState() {
        selectedPort?.let {
            if (it.port in PeUsbOutletWidget.portNumbers) {
                dashboardViewModel.setPortState(!it.enabled, *PeUsbOutletWidget.portNumbers)
            } else {
                dashboardViewModel.setPortState(!it.enabled, it.port)
            }
        }
    }
}
