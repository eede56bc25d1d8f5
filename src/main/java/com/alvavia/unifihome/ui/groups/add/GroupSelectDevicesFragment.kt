/*
 * Runs one step of creating a group: it lists the network's client devices with a checkbox each
 * and records the ticked ones, keyed by MAC address with the device's friendly name as value. The
 * selection is seeded from the state of a view model shared with the parent fragment. Each device
 * list from a second view model is rebuilt so earlier ticks stay checked. Pressing Next writes the
 * selection back to the shared view model and then replaces this step with the rules step.
 */
package com.alvavia.unifihome.ui.groups.add

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvavia.unifihome.R
import com.alvavia.unifihome.activity.RouterActivity
import com.alvavia.unifihome.databinding.FragmentGroupSelectDevicesBinding
import com.alvavia.unifihome.network.pojo.PojoClientInfo2
import com.alvavia.unifihome.ui.groups.group.devices.adapter.GroupDevicesAdapter
import com.alvavia.unifihome.ui.groups.group.devices.model.GroupDevice
import com.alvavia.unifihome.util.StringUtils
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class GroupSelectDevicesFragment :
  Hilt_GroupSelectDevicesFragment(R.layout.fragment_group_select_devices) {
  /**
   * Scoped to the parent fragment, so every step fragment using the same owner gets this instance
   * and sees the same state.
   */
  private val viewModel: AddGroupFragmentViewModel by viewModels(ownerProducer = { requireParentFragment() })
  private val devicesViewModel: GroupSelectDeviceFragmentViewModel by viewModels()

  private val binding: FragmentGroupSelectDevicesBinding by viewBinding(FragmentGroupSelectDevicesBinding::bind)

  /**
   * Lives on the fragment rather than the view, so ticks survive view recreation and are reapplied
   * by setDevices.
   */
  private val selectedMacAddresses: MutableMap<String, String> = mutableMapOf()

  private var adapter: GroupDevicesAdapter? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Tracks the selection state of each device by its MAC address.
    adapter = GroupDevicesAdapter { item: GroupDevice, isChecked: Boolean ->
      val macAddress = item.clientInfo.macAddress()

      // A repeated check or uncheck event leaves the map unchanged, and the callback returns true
      // in every branch.
      if (isChecked) {
        if (selectedMacAddresses.containsKey(macAddress)) {
          return@GroupDevicesAdapter true
        }

        selectedMacAddresses[macAddress] = item.friendlyName
      } else {
        if (!selectedMacAddresses.containsKey(macAddress)) {
          return@GroupDevicesAdapter true
        }

        selectedMacAddresses.remove(macAddress)
      }

      true
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupRecyclerView()

    (requireActivity() as MenuHost).addMenuProvider(
      object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
          // Clearing first stops this step's items being stacked on top of whatever the menu
          // already held.
          menu.clear()

          menuInflater.inflate(R.menu.menu_fragment_create_group, menu)

          val menuItem = menu.findItem(R.id.menu_item_next)
          // An item with an action view consumes its own clicks, so they are forwarded to
          // onMenuItemSelected by hand.
          menuItem.actionView?.setOnClickListener { onMenuItemSelected(menuItem) }
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
          return when (menuItem.itemId) {
            R.id.menu_item_next -> {
              // Storing must come before navigating, so the next step reads the current selection.
              storeSelectedDevices()
              openNextStep()
              true
            }
            else -> false
          }
        }
      },
      viewLifecycleOwner
    )

    // Collection pauses while the view lifecycle is below STARTED.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      viewModel.currentStateFlow.collectLatest(::setState)
    }

    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      devicesViewModel.devicesFlow.collectLatest(::setDevices)
    }
  }

  override fun onDestroyView() {
    // The adapter is created in onCreate and outlives the view, so detaching it lets the old
    // RecyclerView be released.
    view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter = null
    super.onDestroyView()
  }

  private fun setupRecyclerView() {
    binding.recyclerView.let {
      it.layoutManager = LinearLayoutManager(requireContext())

      val animator = DefaultItemAnimator().apply {
        // Disables the crossfade on changed rows when a checkbox is toggled.
        supportsChangeAnimations = false
      }
      it.itemAnimator = animator
      it.adapter = adapter
    }
  }

  internal fun setDevices(devices: Map<String, PojoClientInfo2>?) {
    if (devices == null) {
      return
    }

    val keyValues = devices.values.map {
      GroupDevice(
        StringUtils.getFriendlyName(requireContext(), it),
        it,
        selectedMacAddresses.containsKey(it.macAddress())
      )
    }.sortedWith { lhs, rhs ->
      // offline -> bigger number -> placed after online devices.
      when {
        // Groups online devices before offline ones, then sorts by name ignoring case, e.g. online
        // "alpha", offline "aaa", online "Beta" become alpha, Beta, aaa.
        lhs.clientInfo.offline4Real() == rhs.clientInfo.offline4Real() -> when {
          // Names that match exactly compare as equal, even where a case-insensitive comparison
          // would also do so.
          lhs.friendlyName == rhs.friendlyName -> 0

          else -> lhs.friendlyName.compareTo(rhs.friendlyName, ignoreCase = true)
        }
        lhs.clientInfo.offline4Real() -> 1
        else -> -1
      }
    }

    adapter?.submitList(keyValues)
  }

  override fun onStart() {
    super.onStart()
    (requireActivity() as RouterActivity).setTitle(getString(R.string.select_devices))
  }

  internal fun setState(state: State) {
    // This merges the state into the map, so local ticks not present in the state are kept.
    selectedMacAddresses.putAll(state.devices)
  }

  private fun storeSelectedDevices() {
    viewModel.setDevices(selectedMacAddresses)
  }

  private fun openNextStep() {
    // Adding to the back stack lets Back return to this selection step.
    parentFragmentManager.beginTransaction()
      .replace(R.id.fragment_container_create_group, GroupManageRulesFragment())
      .addToBackStack(null)
      .commit()
  }
}
