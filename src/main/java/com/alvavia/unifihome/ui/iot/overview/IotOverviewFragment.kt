/*
 * Shows the dashboard's current IoT device in one of two layouts: a four-port power adapter or a
 * battery-backed power element. The fragment shares its parent fragment's IotDashboardViewModel
 * and collects its deviceState flow while the view is started. Each emitted state goes through
 * updateState to the adapter or element renderer, which switches the visible containers and fills
 * in text, colours and port widgets. The last rendered device is kept in currentIot so that a tap
 * on a port can find that port's info and ask the view model to flip its enabled flag. A long
 * press instead passes the port index to the hosting IotDashboardContainer.
 */
package com.alvavia.unifihome.ui.iot.overview

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.FragmentIotOverviewBinding
import com.alvavia.unifihome.network.iot.IotDevice
import com.alvavia.unifihome.network.iot.IotPowerAdapter
import com.alvavia.unifihome.network.iot.IotPowerElement
import com.alvavia.unifihome.ui.iot.DeviceState
import com.alvavia.unifihome.ui.iot.IotDashboardContainer
import com.alvavia.unifihome.ui.iot.IotDashboardViewModel
import com.alvavia.unifihome.ui.iot.widget.AdpPortStatusWidget
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.util.Locale
import kotlin.math.max

class IotOverviewFragment :
    Fragment(R.layout.fragment_iot_overview),
    AdpPortStatusWidget.Listener {

    /**
     * Set by updateState and read by onPowerClick to map a tapped widget to its port info. It
     * stays null until the first state with a device arrives, so taps before then do nothing.
     */
    private var currentIot: IotDevice? = null

    /**
     * Scoped to the parent fragment, so this fragment shares deviceState and setPortState with its
     * parent and siblings; requireParentFragment throws if this fragment is not nested.
     */
    private val dashboardViewModel: IotDashboardViewModel by viewModels(
        ownerProducer = ::requireParentFragment
    )
    private val binding by viewBinding(FragmentIotOverviewBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val portStatusWidgets = arrayOf(
            binding.portStatus1,
            binding.portStatus2,
            binding.portStatus3,
            binding.portStatus4
        )

        // Line length of each port widget is 60% of the adapter image width
        binding.imgAdapter.doOnPreDraw {
            val length = it.width
            if (length != 0) {
                // For example, an image 200 px wide gives 120 px lines. A width of 0 means the
                // image has not been measured yet, so the widgets are left unchanged.
                val stubLength = (length * 0.6).toInt()
                portStatusWidgets.forEach { statusWidget ->
                    statusWidget.setLineLength(stubLength)
                }
            }
        }

        portStatusWidgets.forEach { statusWidget ->
            statusWidget.listener = this
        }

        lifecycleScope.launchWhenStarted {
            // Collection is tied to the view lifecycle: it is cancelled when the view stops and
            // restarted when it starts again, so no updates are applied while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                dashboardViewModel.deviceState.collect { updateState(it) }
            }
        }
    }

    internal fun updateState(state: DeviceState<IotDevice>) {
        // States without a device are ignored, which leaves both the previous rendering and
        // currentIot unchanged. A device of any other type is stored but not drawn.
        val device = state.device ?: return

        currentIot = device

        when (device) {
            is IotPowerAdapter -> {
                setPowerAdapter(device, state.states)
            }
            is IotPowerElement -> {
                setPowerElement(iotDevice = device)
            }
        }
    }

    private fun setPowerAdapter(adapter: IotPowerAdapter, states: Map<Int, Boolean>) {
        setVisibilities(adapter)

        // Counts only ports that are connected and not limited. For example, with four ports,
        // three connected and one of those limited, the text reads 2 out of 4.
        binding.textDevicesCount.text = getString(
            R.string.x_devices_out_y,
            adapter.portInfoList.stream()
                .filter { info -> info.connected && !info.limited }
                .count(),
            adapter.portInfoList.size
        )

        val controllers = arrayOf(
            binding.btnPort1, binding.btnPort2, binding.btnPort3, binding.btnPort4
        )

        val portStatusWidgets = arrayOf(
            binding.portStatus1,
            binding.portStatus2,
            binding.portStatus3,
            binding.portStatus4
        )

        (0..3).forEachIndexed { _, i ->
            val statusWidget = portStatusWidgets[i]
            adapter.portInfoList.getOrNull(i)?.let { portInfo ->
                setPortStatus(portInfo, states, statusWidget)
            }
        }

        (0..3).forEach { index ->
            controllers[index].setOnClickListener {
                onPowerClick(portStatusWidgets[index])
            }
        }

        // Sums consumption() over every port in the list, not only the connected ones counted
        // above.
        val consumption = adapter.portInfoList.sumOf { it.consumption() }

        binding.textPower.text = getString(
            R.string.adp_x_of_y,
            consumption,
            adapter.powerBudget
        )
    }

    private fun setPowerElement(iotDevice: IotPowerElement) {
        setVisibilities(iotDevice)

        binding.tvPowerElementName.text = iotDevice.getFriendlyName(requireContext())

        // Without BMS info, the level falls back to 0 and the thresholds to 25 and 10. The battery
        // counts as charging only when the UPS state is ON_AC. A non-numeric estimate becomes
        // null, so the percentage is shown instead of a time.
        setBatteryLevel(
            level = iotDevice.bmsInfo?.level ?: 0,
            isCharging = iotDevice.upsInfo?.state == IotPowerElement.UpsInfo.State.ON_AC,
            estimateMinutes = iotDevice.bmsInfo?.estimate?.toLongOrNull(),
            thresholdLow = iotDevice.bmsInfo?.thLow ?: 25,
            thresholdCritical = iotDevice.bmsInfo?.thCritical ?: 10,
        )

        iotDevice.totalPower?.let { stats ->
            val powerFloat = String.format(Locale.ENGLISH, "%.1f", stats.wout.toFloat() / 1000)
            val powerRoundedInt = powerFloat.toFloat().toInt()
            val powerText = when {
                powerFloat.toFloat() == powerRoundedInt.toFloat() ->
                    String.format("%d/${stats.woutMax} W", powerRoundedInt)
                else -> String.format("%s/${stats.woutMax} W", powerFloat)
            }
            binding.textPower.text = powerText
        }
    }

    private fun setVisibilities(iotDevice: IotDevice) {
        // Power adapters
        val isAdapter = iotDevice is IotPowerAdapter
        binding.adapterContainer.isVisible = isAdapter
        binding.adpDevicesContainer.isVisible = isAdapter

        // Power elements
        val isElement = iotDevice is IotPowerElement
        binding.imgPowerElement.isVisible = isElement
        binding.tvPowerElementName.isVisible = isElement
        binding.peBatteryContainer.isVisible = isElement
    }

    private fun setBatteryLevel(
        level: Int,
        isCharging: Boolean,
        estimateMinutes: Long?,
        thresholdLow: Int,
        thresholdCritical: Int,
    ) {
        // "%%" prints a literal percent sign, giving text such as "45 %".
        val levelText = String.format("%d %%", level)
        if (isCharging) {
            binding.textBatteryCharge.text = levelText
            // The charging branch sets neither progress nor tint; the bar keeps the charging
            // drawable's own look.
            binding.imgBatteryCharge.progressDrawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_battery_charging)
            binding.textBatteryCharge.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.battery_level_full
                )
            )
        } else {
            // A missing or negative estimate falls back to the percentage text.
            binding.textBatteryCharge.text = if (estimateMinutes != null && estimateMinutes >= 0) {
                buildBatteryTime(estimateMinutes)
            } else {
                levelText
            }

            binding.imgBatteryCharge.progressDrawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.progress_bar_battery)
            // Any non-zero level below 10 is drawn as 10 so a sliver stays visible; for example,
            // level 3 draws 10, while level 0 draws an empty bar.
            binding.imgBatteryCharge.progress = when (level) {
                0 -> 0
                else -> max(level, 10)
            }

            // The critical check is nested inside the low check. With thresholds of 25 and 10,
            // level 8 is critical, 20 is low and 26 is full.
            val resId = if (level <= thresholdLow) {
                if (level <= thresholdCritical) R.color.battery_level_critical else R.color.battery_level_low
            } else {
                R.color.battery_level_full
            }
            val stateColor = ContextCompat.getColor(requireContext(), resId)
            binding.imgBatteryCharge.progressDrawable.setTint(stateColor)
            binding.textBatteryCharge.setTextColor(stateColor)
        }
    }

    private fun buildBatteryTime(estimate: Long): String {
        val builder = StringBuilder()
        // For example, 135 gives "2 hr 15 min", 120 gives "2 hr", 45 gives "45 min" and 0 gives "0
        // min".
        val hours = estimate / 60
        val minutes = estimate % 60

        if (hours > 0) {
            builder.append(hours).append(" hr")
            if (minutes > 0) {
                builder.append(" ").append(minutes).append(" min")
            }
        } else {
            builder.append(minutes).append(" min")
        }

        return builder.toString()
    }

    private fun setPortStatus(
        portInfo: IotPowerAdapter.PortInfo,
        portStates: Map<Int, Boolean>,
        widget: AdpPortStatusWidget,
    ) {
        // An entry in the view model's states map for this portId takes precedence over the
        // reported port info: true shows OK without figures and false shows offline. Otherwise, an
        // enabled port shows consumption and power only when it is connected and not limited.
        val portState = portStates[portInfo.portId]
        if (portState != null) {
            when (portState == true) {
                true -> widget.setStatusOk()
                false -> widget.setStatusOffline()
            }
        } else {
            when (portInfo.enabled) {
                true -> when {
                    portInfo.connected && !portInfo.limited -> widget.setStatusOk(
                        consumption = portInfo.consumption(),
                        power = portInfo.power,
                    )
                    else -> widget.setStatusOk()
                }
                false -> widget.setStatusOffline()
            }
        }
    }

    override fun onPowerClick(widget: AdpPortStatusWidget) {
        // Widget IDs map to list positions 0 to 3. When no adapter is current or the position is
        // missing, changePortState receives null and returns without doing anything.
        val adapter = currentIot as? IotPowerAdapter

        when (widget.id) {
            R.id.port_status_1 -> changePortState(adapter?.portInfoList?.getOrNull(0))
            R.id.port_status_2 -> changePortState(adapter?.portInfoList?.getOrNull(1))
            R.id.port_status_3 -> changePortState(adapter?.portInfoList?.getOrNull(2))
            R.id.port_status_4 -> changePortState(adapter?.portInfoList?.getOrNull(3))
        }
    }

    private fun changePortState(portInfo: IotPowerAdapter.PortInfo?) {
        portInfo ?: return
        // Requests the opposite of the reported enabled flag, not the opposite of any override
        // held in the states map.
        dashboardViewModel.setPortState(!portInfo.enabled, portInfo.portId)
    }

    /**
     * Returns true, consuming the long press, only for the four port widget IDs; any other ID
     * returns false.
     */
    override fun onPowerLongClick(widget: AdpPortStatusWidget): Boolean {
        when (widget.id) {
            R.id.port_status_1 -> openPortSettings(0)
            R.id.port_status_2 -> openPortSettings(1)
            R.id.port_status_3 -> openPortSettings(2)
            R.id.port_status_4 -> openPortSettings(3)
            else -> return false
        }
        return true
    }

    private fun openPortSettings(portNumber: Int) {
        // The parent fragment is preferred over the activity. If the host does not implement
        // IotDashboardContainer, a ClassCastException naming the host is thrown.
        val host = parentFragment ?: activity
        (host as? IotDashboardContainer ?: throw ClassCastException(
            "$host must implement ${IotDashboardContainer::class}"
        )).openPortSettings(portNumber)
    }
}
