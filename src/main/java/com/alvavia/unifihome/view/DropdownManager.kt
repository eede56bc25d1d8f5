/*
 * Keeps a dropdown button, a list container and a host activity in step, so that the open state,
 * the shown panel (device list or setup options) and whether the device list is empty all match
 * the toolbar. Opening and closing go through the button, whose state listener tells the container
 * to open or close. The container's callbacks then update the flags and ask the host to redraw the
 * toolbar. Clicks in the container are passed on to the host, and each device list the flow emits
 * replaces the container's list and updates the empty flag. The manager observes the host's
 * lifecycle and closes the dropdown whenever the host pauses.
 */
package com.alvavia.unifihome.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.alvavia.unifihome.extensions.repeatOnLifecycleStarted
import com.alvavia.unifihome.network.UbntDevice
import kotlinx.coroutines.flow.Flow

class DropdownManager(
    private val hostActivity: DropdownHostActivity,
    internal val dropdownListContainer: DropdownListContainer,
    private val dropdownButton: DropdownButton,
    private val deviceListFlow: Flow<List<UbntDevice>>?
) : DefaultLifecycleObserver {

    /**
     * Only the container's open and close callbacks set this, so it tracks what the container
     * reports rather than what the button asked for.
     */
    var isDropdownOpen: Boolean = false
        private set

    /**
     * Tells which panel is showing while open; the container's close callback resets it to false.
     */
    private var setupOptionsShown = false

    /**
     * This and isSetupOptionsShown are never both true, and both are false while the dropdown is
     * closed.
     */
    val isDeviceListShown
        get() = isDropdownOpen && !setupOptionsShown

    val isSetupOptionsShown
        get() = isDropdownOpen && setupOptionsShown

    // in order to invalidate the toolbar, we need to know if the device list is empty
    var isListEmpty = true
        private set
    /**
     * Assigned in init before collection starts, so the collector never sees it uninitialized.
     */
    internal lateinit var onListEmpty: (Boolean) -> Unit

    init {
        hostActivity.lifecycle.addObserver(this)
        // The button's state drives the container, so calling open() or close() on the button
        // reaches the container through this listener.
        dropdownButton.setOnStateChangeListener { open ->
            if (open) {
                dropdownListContainer.openDropdown()
            } else if (!open) {
                dropdownListContainer.closeDropdown()
            }
        }
        dropdownListContainer.onBackgroundClickListener = {
            closeDropdown()
        }
        dropdownListContainer.onDropdownOpenListener = {
            isDropdownOpen = true
            hostActivity.invalidateToolbarOptions()
        }
        // Flags are cleared before the toolbar is invalidated, so the redraw reads the closed
        // state.
        dropdownListContainer.onDropdownCloseListener = {
            isDropdownOpen = false
            setupOptionsShown = false
            hostActivity.invalidateToolbarOptions()
        }
        // hide the setup options once the dropdown has finished closing
        dropdownListContainer.afterDropdownCloseListener = {
            dropdownListContainer.hideSetupOptions()
        }
        onListEmpty = { empty ->
            if (isListEmpty != empty) {
                hostActivity.invalidateToolbarOptions()
                hostActivity.invalidateToolbarUpAndTitle()
            }
            isListEmpty = empty
        }
        dropdownListContainer.onDeviceClick = { deviceName ->
            hostActivity.onDeviceFromDropdownClick(deviceName)
        }
        dropdownListContainer.onAmplifiSetupClick = { hostActivity.launchRouterSetup() }
        dropdownListContainer.onExtenderSetupClick = { hostActivity.launchExtenderSetup() }
        dropdownListContainer.onOpenTeleportClick = { hostActivity.launchTeleportScreen() }
        // now that we've set everything up, start the flow when the lifecycle is started
        hostActivity.repeatOnLifecycleStarted {
            deviceListFlow?.collect {
                dropdownListContainer.updateList(it)
                // Runs after updateList, so the container already holds the new list when the host
                // redraws the toolbar.
                onListEmpty(it.isEmpty())
            }
        }
    }

    fun updateDeviceList() {
        hostActivity.updateDeviceList()
    }

    /**
     * Closing through the button keeps its state in step with the container; the container's close
     * callback then clears both flags.
     */
    fun closeDropdown() {
        dropdownButton.close()
    }

    fun showSetupOptions() {
        // Set before open(), so the open callback's toolbar redraw already sees
        // isSetupOptionsShown as true.
        setupOptionsShown = true
        dropdownButton.open()
        dropdownListContainer.showSetupOptions()
        hostActivity.invalidateToolbarOptions()
    }

    /**
     * Back from setup options returns to the device list, back from the device list closes the
     * dropdown, and back while closed does nothing.
     */
    fun onBackPressed() {
        if (isDeviceListShown) {
            closeDropdown()
        } else if (isSetupOptionsShown) {
            setupOptionsShown = false
            dropdownListContainer.hideSetupOptions()
            if (isListEmpty) {
                // if there are no devices to return to, close the dropdown
                closeDropdown()
            }
            // don't set isDropdownOpen
            hostActivity.invalidateToolbarUpAndTitle()
            hostActivity.invalidateToolbarOptions()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        closeDropdown()
    }

    interface DropdownHostActivity: LifecycleOwner {
        fun invalidateToolbarOptions()
        fun invalidateToolbarUpAndTitle()

        fun onDeviceFromDropdownClick(device: UbntDevice) {}
        fun updateDeviceList() {}

        fun launchRouterSetup()
        fun launchExtenderSetup()
        fun launchTeleportScreen()
    }
}
