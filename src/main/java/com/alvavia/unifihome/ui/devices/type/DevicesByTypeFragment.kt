/*
 * Shows one filtered view of the router's clients as a flat list of rows in a RecyclerView. The
 * filter is the Type stored in the fragment arguments. The fragment shares a view model with its
 * parent fragment and collects that model's clients-data flow while the view is started. It
 * rebuilds the whole item list for every emitted value. The adapter's listener sends pause toggles
 * to the view model and navigation requests to the event bus.
 */
package com.alvavia.unifihome.ui.devices.type

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvavia.unifihome.R
import com.alvavia.unifihome.data.router.model.ClientsData
import com.alvavia.unifihome.databinding.FragmentDeviceByTypeBinding
import com.alvavia.unifihome.event.NavigationEvent
import com.alvavia.unifihome.event.OpenClientInfoEvent
import com.alvavia.unifihome.network.json.Profile
import com.alvavia.unifihome.network.msgpack.option.WifiInterfaceRole
import com.alvavia.unifihome.network.pojo.PojoClientInfo
import com.alvavia.unifihome.ui.common.rounded_adapter.RoundedViewHolder
import com.alvavia.unifihome.ui.devices.DevicesFragmentViewModel
import com.alvavia.unifihome.ui.devices.type.adapter.DevicesAdapter
import com.alvavia.unifihome.ui.devices.type.adapter.DividerItemDecoration
import com.alvavia.unifihome.util.MainThreadBus
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class DevicesByTypeFragment :
    Hilt_DevicesByTypeFragment(R.layout.fragment_device_by_type) {

    companion object {
        private const val ARG_TYPE = "_type"

        /**
         * The type is stored by ordinal, so the lazy lookup below depends on the enum keeping this
         * order.
         */
        fun create(type: Type): DevicesByTypeFragment {
            return DevicesByTypeFragment().apply {
                arguments = bundleOf(ARG_TYPE to type.ordinal)
            }
        }
    }

    enum class Type { ALL, WIRELESS, WIRED, IOT }

    /**
     * Scoped to the parent fragment, so every fragment that asks that owner gets the same view
     * model instance.
     */
    private val viewModel: DevicesFragmentViewModel by viewModels(ownerProducer = ::requireParentFragment)
    private val binding: FragmentDeviceByTypeBinding by viewBinding(FragmentDeviceByTypeBinding::bind)
    /**
     * Throws if the fragment has no arguments; if the arguments lack the key, Bundle.getInt
     * returns 0 and the type resolves to ALL.
     */
    private val type: Type by lazy { arguments?.getInt(ARG_TYPE)?.let { Type.values()[it] } ?: throw IllegalStateException("Type is not specified") }

    /**
     * Built in onCreate rather than with the view, so one adapter instance is reused across view
     * recreations.
     */
    private var adapter: DevicesAdapter? = null

    @Inject lateinit var bus: MainThreadBus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = DevicesAdapter(object : DevicesAdapter.Listener {
            override fun onInternetPauseClick(newValue: Boolean) {
                viewModel.setInternetPause(newValue)
            }

            override fun onAddProfileClick() {
                bus.post(NavigationEvent(NavigationEvent.OPEN_ADD_GROUP))
            }

            override fun onDeviceClick(device: PojoClientInfo) {
                bus.post(OpenClientInfoEvent(device))
            }

            override fun onProfileClick(profile: Profile) {
                bus.post(NavigationEvent(NavigationEvent.OPEN_GROUP, profile.id(), profile.name()))
            }

            override fun onProfilePauseClick(profileId: String, paused: Boolean) {
                viewModel.setProfilePause(profileId, paused)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Collection pauses while the view is below STARTED and ends when the view lifecycle is
        // destroyed; setClientsData does not suspend, so each value is applied in full.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.clientsDataFlow.collectLatest(::setClientsData)
        }
    }

    /**
     * Clears the adapter from the RecyclerView before it is destroyed, since the adapter itself
     * lives on with the fragment.
     */
    override fun onDestroyView() {
        (view as? RecyclerView)?.adapter = null
        super.onDestroyView()
    }

    private fun setupRecyclerView() {
        binding.root.apply {
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
            // A new decoration is added to each newly created RecyclerView, and only if the
            // adapter exists.
            this@DevicesByTypeFragment.adapter?.let { addItemDecoration(DividerItemDecoration(50, it)) }
            adapter = this@DevicesByTypeFragment.adapter
        }
    }

    /**
     * Sorts by friendly name without regard to case, then by MAC address. For example, "phone" and
     * "Phone" tie on name and are ordered by MAC, which keeps the order stable.
     */
    private val nameComparator = Comparator<PojoClientInfo> { first, second ->
        val compare = first.getUserFriendlyName(requireContext()).compareTo(second.getUserFriendlyName(requireContext()), ignoreCase = true)
        if (compare != 0) compare else first.macAddress().compareTo(second.macAddress())
    }

    private fun setClientsData(clientsData: ClientsData?) {
        // A null value leaves the list that is already shown unchanged.
        clientsData ?: return
        val items = when (type) {
            Type.ALL -> getAllClients(clientsData)
            Type.WIRELESS -> getClients(clientsData, type)
            Type.WIRED -> getClients(clientsData, type)
            Type.IOT -> getClients(clientsData, type)
        }
        adapter?.submitList(items)
    }

    private fun getAllClients(clientsData: ClientsData): List<DevicesAdapter.Item> {
        val result = mutableListOf<DevicesAdapter.Item>()
        // The internet-pause and profile rows appear only when the router is in neither bridge nor
        // standalone mode; the client sections follow in every case.
        if (!clientsData.isInBridgeMode && !clientsData.isStandalone) {
            if (clientsData.supportsPause)
                result.add(DevicesAdapter.Item.InternetPause(clientsData.isInternetPaused))
            if (clientsData.supportsProfiles) {
                clientsData.profiles.forEachIndexed { index, profile ->
                    val style = if (index == 0) RoundedViewHolder.Style.TOP else RoundedViewHolder.Style.MIDDLE
                    result.add(DevicesAdapter.Item.Profile(profile, style))
                }
                result.add(DevicesAdapter.Item.AddProfile(clientsData.profiles.isNotEmpty()))
            }
        }
        result.addAll(getClients(clientsData, Type.ALL))
        return result
    }

    private fun getClients(clientsData: ClientsData, type: Type): List<DevicesAdapter.Item> {
        val result = mutableListOf<DevicesAdapter.Item>()
        val devicesWithClients = viewModel.getDevicesWithClients(clientsData, type)
        // An empty result produces a single NoDevices row in place of any sections.
        if (devicesWithClients.isNotEmpty()) {
            devicesWithClients.forEach { device ->
                if (devicesWithClients.size != 1) result.add(DevicesAdapter.Item.Node(device.device))
                // Styles below are taken from each row's position within this device's section, so
                // the count returned here must match the number of rows actually added.
                val totalSize = viewModel.getTotalSectionSizeFor(device, type)
                val devices = mutableListOf<DevicesAdapter.Item>()
                if (type != Type.WIRED) {
                    // IOT keeps only wireless clients with the IotNetwork role, while ALL and
                    // WIRELESS keep every wireless client; WIRED skips this block.
                    val list = if (type == Type.IOT) device.clientsInfo.filter { it.connection() == PojoClientInfo.Connection.WIRELESS && it.wifiInterfaceRole() == WifiInterfaceRole.IotNetwork }
                    else device.clientsInfo.filter { it.connection() == PojoClientInfo.Connection.WIRELESS }
                    list.sortedWith(nameComparator).forEachIndexed { index, client ->
                        devices.add(DevicesAdapter.Item.Device(client, getStyleFor(index, totalSize)))
                    }
                }
                // Ports are listed only for ALL and WIRED. A port header row appears only when the
                // port has more than one client, and each client row is told whether it stands
                // alone.
                if (type != Type.WIRELESS && type != Type.IOT) {
                    device.ports.forEach { port ->
                        val isMultiClient = port.clientsInfo.size > 1
                        if (isMultiClient) devices.add(DevicesAdapter.Item.EthernetPort(port, getStyleFor(devices.size, totalSize)))
                        port.clientsInfo.sortedWith(nameComparator).forEach {
                            devices.add(DevicesAdapter.Item.EthernetClient(it, getStyleFor(devices.size, totalSize), port.number, !isMultiClient))
                        }
                    }
                }
                result.addAll(devices)
            }
        } else result.add(DevicesAdapter.Item.NoDevices)
        return result
    }

    /**
     * Examples: with size 1, position 0 is SINGLE. With size 3, positions 0, 1 and 2 are TOP,
     * MIDDLE and BOTTOM.
     */
    private fun getStyleFor(pos: Int, size: Int): RoundedViewHolder.Style {
        return when {
            pos == 0 -> if (size == 1) RoundedViewHolder.Style.SINGLE else RoundedViewHolder.Style.TOP
            pos == size - 1 -> RoundedViewHolder.Style.BOTTOM
            else -> RoundedViewHolder.Style.MIDDLE
        }
    }

}
