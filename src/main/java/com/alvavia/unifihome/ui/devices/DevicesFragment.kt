/*
 * Hosts a radio-button tab strip that switches between four child device lists, one per client
 * type, and shows the checked tab's client count in its label. Fragment results named
 * force_refresh or group_created make the view model reload clients data. The view lifecycle
 * collects that data into setClientsData, which fills the shared count map and then relabels the
 * tabs. Tab changes and onStart both go through setTabSelected, which relabels the tabs and then
 * swaps the child fragment.
 */
package com.alvavia.unifihome.ui.devices

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.alvavia.unifihome.R
import com.alvavia.unifihome.data.router.model.ClientsData
import com.alvavia.unifihome.databinding.FragmentDevicesBinding
import com.alvavia.unifihome.extensions.repeatOnLifecycleStarted
import com.alvavia.unifihome.ui.devices.type.DevicesByTypeFragment
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.EnumMap
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class DevicesFragment : Hilt_DevicesFragment(R.layout.fragment_devices) {

    private val binding by viewBinding(FragmentDevicesBinding::bind)
    private val viewModel by viewModels<DevicesFragmentViewModel>()

    private val

            /**
             * Client counts per tab from the latest clients data; empty until the first non-null
             * data arrives, so labels show no count before that.
             */
            deviceTabCountMap = EnumMap<Tab, Int>(Tab::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate so the listeners exist before any result is delivered; the
        // reloaded data reaches setClientsData through the flow.
        setFragmentResultListener(
            "force_refresh",
            { _, _ -> viewModel.refreshClientsData() }
        )

        setFragmentResultListener(
            "group_created",
            { _, _ -> viewModel.refreshClientsData() }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.radioGroup.setOnCheckedChangeListener { _, id ->
            setTabSelected(id)
        }

        viewLifecycleOwner.repeatOnLifecycleStarted {
            // collectLatest cancels an unfinished setClientsData call when newer data is emitted.
            viewModel.clientsDataFlow.collectLatest {
                setClientsData(it)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Re-shows the checked tab on every start, so its child fragment is attached even if no
        // checked-change event has fired.
        val id = binding.radioGroup.checkedRadioButtonId
        setTabSelected(id)
    }

    /**
     * Null data is ignored and the previous counts stay. When the IoT network is disabled, the IoT
     * button is hidden and a checked IoT tab falls back to All; that check fires the change
     * listener, which shows the All child.
     */
    internal fun setClientsData(clientsData: ClientsData?) {
        clientsData ?: return

        Tab.values().forEach { tab ->
            deviceTabCountMap[tab] = getClientsCount(clientsData, tab)
        }
        updateTabLabels()
        binding.rbIot.isVisible = clientsData.isIotNetworkEnabled
        if (!clientsData.isIotNetworkEnabled && binding.radioGroup.checkedRadioButtonId == R.id.rb_iot) {
            binding.radioGroup.check(R.id.rb_all)
        }
    }

    private fun getClientsCount(clientsData: ClientsData, tab: Tab): Int {
        return when (tab) {
            Tab.ALL -> getClientsCount(clientsData, DevicesByTypeFragment.Type.ALL)
            Tab.WIRELESS ->
                getClientsCount(clientsData, DevicesByTypeFragment.Type.WIRELESS)
            Tab.WIRED -> getClientsCount(clientsData, DevicesByTypeFragment.Type.WIRED)
            Tab.IOT -> getClientsCount(clientsData, DevicesByTypeFragment.Type.IOT)
        }
    }

    private fun getClientsCount(
        clientsData: ClientsData,
        type: DevicesByTypeFragment.Type
    ): Int {
        // Sums the section sizes of each grouped entry for the type; for example, sections of
        // sizes 3 and 2 give a count of 5.
        return viewModel
            .getDevicesWithClients(clientsData, type)
            .sumOf { viewModel.getTotalSectionSizeFor(it, type, false) }
    }

    private fun setTabSelected(id: Int) {
        updateTabLabels()
        showTab(getTabById(id))
    }

    private fun getTabById(checkedId: Int): Tab = when (checkedId) {
        R.id.rb_all -> Tab.ALL
        R.id.rb_wireless -> Tab.WIRELESS
        R.id.rb_wired -> Tab.WIRED
        R.id.rb_iot -> Tab.IOT
        else -> throw IllegalArgumentException("Unknown tab id: $checkedId")
    }

    /**
     * Resets all four labels first, so a count appended earlier to a button that is no longer
     * checked disappears. Only the checked button gets a count, and only when it is above zero;
     * for example, Wired with 4 clients becomes "Wired (4)".
     */
    private fun updateTabLabels() {
        binding.rbAll.setText(R.string.all)
        binding.rbWireless.setText(R.string.wireless)
        binding.rbWired.setText(R.string.wired)
        binding.rbIot.setText(R.string.iot)

        listOf(
            binding.rbAll,
            binding.rbWireless,
            binding.rbWired,
            binding.rbIot
        ).find {
            it.isChecked
        }?.also {
            getTabById(it.id)?.let { tab ->
                deviceTabCountMap[tab]?.takeIf { it > 0 }?.let { count ->
                    it.text = String.format("%s (%d)", it.text, count)
                }
            }
        }

    }

    private fun showTab(tab: Tab) {
        val currentFragment =
            childFragmentManager.findFragmentById(R.id.fragment_container_devices)
        val fragmentToShow = childFragmentManager.findFragmentByTag(tab.name)
        // Returns early only when the tab's fragment already exists and is the one currently in
        // the container.
        if (!(fragmentToShow == null || fragmentToShow !== currentFragment)) return

        val transaction = childFragmentManager.beginTransaction()
        // Detaching rather than removing keeps each tab's fragment in the manager under its tag,
        // so a later selection reattaches it instead of creating a new one.
        currentFragment?.let { transaction.detach(it) }
        if (fragmentToShow != null) {
            transaction.attach(fragmentToShow)
        } else {
            transaction.add(R.id.fragment_container_devices, createTabFor(tab), tab.name)
        }

        // commit throws after the state has been saved, so in that case the swap is skipped and
        // not applied.
        if (!childFragmentManager.isStateSaved) {
            transaction.commit()
        }
    }

    private fun createTabFor(tab: Tab): Fragment {
        return when (tab) {
            Tab.ALL -> DevicesByTypeFragment.create(DevicesByTypeFragment.Type.ALL)
            Tab.WIRELESS -> DevicesByTypeFragment.create(DevicesByTypeFragment.Type.WIRELESS)
            Tab.WIRED -> DevicesByTypeFragment.create(DevicesByTypeFragment.Type.WIRED)
            Tab.IOT -> DevicesByTypeFragment.create(DevicesByTypeFragment.Type.IOT)
        }
    }

    /**
     * Enum names double as the child fragment tags in showTab.
     */
    private enum class Tab {
        ALL, WIRELESS, WIRED, IOT
    }
}
