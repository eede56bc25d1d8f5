/*
 * Shows the devices of one group as a selectable list and turns each selection change reported by
 * the adapter into an add or remove call on the view model. The group id comes in through the
 * arguments bundle and feeds the view model factory. An empty id closes the screen. Device maps
 * from the view model's flow are sorted and submitted to the adapter. Devices already assigned to
 * the group seed selectedMacAddresses, which the selection callback and add-failure events then
 * keep up to date.
 */
package com.alvavia.unifihome.ui.groups.group.devices

import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.FragmentGroupDevicesBinding
import com.alvavia.unifihome.network.pojo.PojoClientInfo2
import com.alvavia.unifihome.ui.groups.group.devices.adapter.GroupDevicesAdapter
import com.alvavia.unifihome.ui.groups.group.devices.model.GroupDevice
import com.alvavia.unifihome.util.StringUtils
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class GroupDevicesFragment : Hilt_GroupDevicesFragment(R.layout.fragment_group_devices) {
    companion object {
        private const val ARG_PROFILE_ID = "_PROFILE_ID"

        /**
         * Stores the group id under ARG_PROFILE_ID, where profileId reads it back.
         */
        fun newInstance(groupId: String): GroupDevicesFragment {
            val fragment = GroupDevicesFragment()
            fragment.arguments = bundleOf(
                ARG_PROFILE_ID to groupId
            )
            return fragment
        }
    }

    private var adapter: GroupDevicesAdapter? = null

    @Inject
    lateinit var viewModelAssistedFactory: GroupDevicesFragmentViewModel.Factory

    private val profileId: String by lazy {
        // A missing argument gives an empty id, and onCreate pops the back stack when it sees one.
        arguments?.getString(ARG_PROFILE_ID) ?: ""
    }

    private val viewModel: GroupDevicesFragmentViewModel by viewModels {
        GroupDevicesFragmentViewModel.provideFactory(viewModelAssistedFactory, profileId)
    }


    private val binding: FragmentGroupDevicesBinding by viewBinding(FragmentGroupDevicesBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here leaves adapter null, so setupRecyclerView attaches nothing and setDevices
        // submits nothing.
        if (profileId.isEmpty()) {
            parentFragmentManager.popBackStack()
            return
        }

        // The set works as a guard, so a repeat of a device's current state is ignored. The view
        // model gets the set as it stood before this change. The callback always returns true.
        adapter = GroupDevicesAdapter { device, isSelected ->
            val macAddress = device.clientInfo.macAddress()
            if (isSelected) {
                if (selectedMacAddresses.contains(macAddress))
                    return@GroupDevicesAdapter true
                viewModel.addAccessControlDeviceToGroup(
                    macAddress, device.friendlyName, selectedMacAddresses.toList()
                )
                selectedMacAddresses.add(macAddress)
            } else {
                if (!selectedMacAddresses.contains(macAddress))
                    return@GroupDevicesAdapter true
                viewModel.removeAccessControlDeviceFromGroup(
                    macAddress, selectedMacAddresses.toList()
                )
                selectedMacAddresses.remove(macAddress)
            }
            true
        }
        // A device whose addition failed leaves the set, so it can be selected and sent again.
        lifecycleScope.launchWhenCreated {
            viewModel.addFailedEvent.collect { selectedMacAddresses.remove(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        // Collection pauses while the view is stopped, and collectLatest keeps only the newest
        // device map.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.devicesFlow.collectLatest {
                setDevices(it)
            }
        }
    }

    /**
     * MAC addresses the fragment treats as in the group. setDevices only adds to it, so a device
     * that stops being assigned stays here until the callback or a failure event removes it.
     */
    private val selectedMacAddresses = mutableSetOf<String>()

    @VisibleForTesting
    fun setDevices(devices: Map<String, PojoClientInfo2>?) {
        devices ?: return

        // Online devices first, then by friendly name ignoring case
        val items = devices.values.map {
            GroupDevice(
                friendlyName = StringUtils.getFriendlyName(requireContext(), it),
                clientInfo = it,
                isSelected = it.assignedToProfileId() == profileId
            )
        }.sortedWith { item1, item2 ->
            if (item1.clientInfo.offline4Real() == item2.clientInfo.offline4Real()) {
                if (item1.friendlyName == item2.friendlyName)
                    0 else item1.friendlyName.compareTo(item2.friendlyName, true)
            } else {
                if (item1.clientInfo.offline4Real()) 1 else -1
            }
        }

        // Seeds the selection set from server assignments so that the callback's guards match what
        // the rows show.
        items.filter { it.isSelected }.also {
            selectedMacAddresses.addAll(it.map { device -> device.clientInfo.macAddress() })
        }

        adapter?.submitList(items)
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it here lets the RecyclerView release its
        // hold on the adapter before the view is destroyed.
        view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter = null
        super.onDestroyView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())

            itemAnimator = DefaultItemAnimator().apply {
                // Turning off change animations stops rows from flashing when a new list changes
                // only an item's content.
                supportsChangeAnimations = false
            }

            adapter = this@GroupDevicesFragment.adapter
        }
    }
}
