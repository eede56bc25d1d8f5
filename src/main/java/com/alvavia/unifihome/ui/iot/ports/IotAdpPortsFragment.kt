/*
 * Shows a four-outlet power adapter from the parent dashboard view model and lets the user pick
 * one outlet and switch it. Each device state collected from the shared view model is stored and
 * drawn onto the four outlet widgets, with pending on/off requests overriding the reported values.
 * Picking an outlet, by tap or by the view model's selected port number, highlights that widget,
 * shows its icon and fills the config panel from the stored state. The panel's switch asks the
 * view model to flip the selected port. Firmware update status restyles the status label and makes
 * it open the upgrade page.
 */
package com.alvavia.unifihome.ui.iot.ports

import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.FragmentIotAdpPortsBinding
import com.alvavia.unifihome.event.OpenSettingsPageEvent
import com.alvavia.unifihome.extensions.repeatOnLifecycleStarted
import com.alvavia.unifihome.network.iot.IotPowerAdapter
import com.alvavia.unifihome.ui.iot.DeviceState
import com.alvavia.unifihome.ui.iot.IotDashboardViewModel
import com.alvavia.unifihome.ui.iot.widget.AdpOutletWidget
import com.alvavia.unifihome.util.MainThreadBus
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance

@AndroidEntryPoint
class IotAdpPortsFragment :
    Hilt_IotAdpPortsFragment(R.layout.fragment_iot_adp_ports),
    AdpOutletWidget.Listener {

    /**
     * Holds the latest state that has a device. Until the first one arrives, a selection only
     * changes highlights and icons and leaves the config panel empty.
     */
    private var currentDeviceState: DeviceState<IotPowerAdapter>? = null

    @Inject
    lateinit var mainBus: MainThreadBus

    /**
     * Set only when the chosen index has a port entry. While it is null, changePortState does
     * nothing.
     */
    private var selectedPort: IotPowerAdapter.PortInfo? = null

    private val binding by viewBinding(FragmentIotAdpPortsBinding::bind)
    /**
     * Scoped to the parent fragment, so the selection, device state and update status come from
     * the dashboard that hosts this fragment.
     */
    private val dashboardViewModel: IotDashboardViewModel by viewModels(::requireParentFragment)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        outlet1.listener = this@IotAdpPortsFragment
        outlet2.listener = this@IotAdpPortsFragment
        outlet3.listener = this@IotAdpPortsFragment
        outlet4.listener = this@IotAdpPortsFragment

        outletConfig.onChangePortState = ::changePortState

        dashboardViewModel.selectedPortNumberLiveData
            .observe(viewLifecycleOwner) {
                // Only indices 0 to 3 map to widgets. Any other value throws inside the observer.
                val port = when(it) {
                    0 -> outlet1
                    1 -> outlet2
                    2 -> outlet3
                    3 -> outlet4
                    else -> throw IllegalArgumentException("Unexpected port number: $it")
                }
                onClick(port)
            }

        viewLifecycleOwner.repeatOnLifecycleStarted {
            dashboardViewModel.deviceState
                .filterIsInstance<DeviceState<IotPowerAdapter>>()
                .collect { updateState(it) }
        }

        viewLifecycleOwner.repeatOnLifecycleStarted {
            dashboardViewModel.fwUpdateStatus.collect(::setHasUpdate)
        }
    }

    @VisibleForTesting
    internal fun updateState(state: DeviceState<IotPowerAdapter>) {
        val device = state.device ?: return
        currentDeviceState = state
        setPowerAdapter(device, state.states)
    }

    private fun setPowerAdapter(adapter: IotPowerAdapter, pendingStates: Map<Int, Boolean>) {
        // Port nr is one-based and widget indices are zero-based. For example, nr 3 gives index 2,
        // which is outlet3. With nothing selected yet, port 1 is used. Each new state reselects
        // the port so the panel shows fresh values.
        val portNumber = selectedPort?.nr ?: 1
        setSelectedAdapterPort(portNumber - 1)
        with(binding) {
            deviceInfo.textDeviceName.text = adapter.getFriendlyName(requireContext())
            deviceInfo.textDeviceModel.text = adapter.getShortName(requireContext())
            deviceInfo.signalLevel.setRssi(adapter.rssiMin)

            listOf(outlet1, outlet2, outlet3, outlet4).forEachIndexed { index, port ->
                val portInfo = adapter.portInfoList.getOrNull(index) ?: return@forEachIndexed
                val pendingState = pendingStates[portInfo.portId]
                // A requested state held in states wins over the reported one, and the outlet is
                // shown as not in use while it is pending.
                if (pendingState != null) {
                    port.isOutletEnabled = pendingState
                    port.isOutletInUse = false
                } else {
                    port.isOutletEnabled = portInfo.enabled
                    // Counts as in use only when connected and not limited.
                    port.isOutletInUse = portInfo.connected && !portInfo.limited
                }
            }
        }
    }

    override fun onClick(widget: AdpOutletWidget) = with(binding) {
        // For an unknown widget, indexOf gives -1. That clears every highlight and icon, while
        // getOrNull(-1) leaves the selected port and the panel as they were.
        val portNumber = listOf(outlet1, outlet2, outlet3, outlet4).indexOf(widget)

        setSelectedAdapterPort(portNumber)
    }

    private fun setSelectedAdapterPort(portNumber: Int): Unit = with(binding) {
        listOf(outlet1, outlet2, outlet3, outlet4)
            .forEachIndexed { index, outletWidget ->
                outletWidget.isOutletSelected = index == portNumber
            }

        listOf(icPort1, icPort2, icPort3, icPort4)
            .forEachIndexed { index, icView ->
                icView.visibility = if (index == portNumber) View.VISIBLE else View.GONE
            }

        // The selected port and the panel update only when both a device state and a port at that
        // index exist.
        currentDeviceState?.device?.portInfoList?.getOrNull(portNumber)?.let {
            selectedPort = it
            val pendingState = currentDeviceState?.states?.get(it.portId)
            setAdpConfigurations(it.nr, it.enabled, pendingState)
        }
    }

    private fun setAdpConfigurations(portNumber: Int, portEnabled: Boolean, pendingState: Boolean?) = with(binding) {
        outletConfig.setOutletName(getString(R.string.outlet_x, portNumber.toString()))
        // A pending request takes precedence over the reported enabled flag.
        outletConfig.setSwitchChecked(pendingState ?: portEnabled)
        outletConfig.setIsCapacityVisible(true)
        // Looked up by the one-based port number. Any number missing from the map shows 0 watts.
        outletConfig.setMaxPortCapacity(getString(R.string.adp_x_watt, (mapPortToMaxPower[portNumber] ?: 0)))
    }

    @VisibleForTesting
    internal fun setHasUpdate(hasUpdate: Boolean) = with(binding) {
        deviceInfo.textDeviceStatus.let {
            it.text = getString(if (!hasUpdate) R.string.adp_connected else R.string.adp_update_available)
            it.setTextColor(ContextCompat.getColor(requireContext(),
                if (!hasUpdate) R.color.amplifi_green_4 else R.color.amplifi_orange))
            it.setBackgroundResource(
                if (!hasUpdate) R.drawable.bg_adp_state_connected else R.drawable.bg_adp_state_update_available)

            // The label is clickable only while an update is available. Otherwise its listener is
            // removed.
            if (hasUpdate) {
                it.setOnClickListener {
                    mainBus.post(OpenSettingsPageEvent(OpenSettingsPageEvent.PAGE_UPGRADE))
                }
            } else {
                it.setOnClickListener(null)
            }
        }

    }

    @VisibleForTesting
    internal fun changePortState() {
        val port = selectedPort ?: return
        // Requests the opposite of the selected port's enabled flag, as stored at its last
        // selection, for that port's portId.
        dashboardViewModel.setPortState(!port.enabled, port.portId)
    }

    companion object {
        // Maximum capacity shown for each outlet number
        private val mapPortToMaxPower = mapOf(1 to 18, 2 to 18, 3 to 100, 4 to 100)
    }
}
