/*
 * Shows a bottom-anchored dialog that pages through devices ready for setup, and offers adopt or
 * independent-setup actions for the device on screen. Once the view exists, it styles the window,
 * builds the pager and tabs, and then collects non-empty device lists from the activity-scoped
 * view model into the adapter. The action buttons are rebound on each page change and each
 * committed list, using the adapter's current list at the pager's position. The close button,
 * cancel and dismiss each report dialogCanceled to the view model.
 */
package com.alvavia.unifihome.ui.device.discovery

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.alvavia.unifihome.R
import com.alvavia.unifihome.ble.UbntBleManager
import com.alvavia.unifihome.data.SiteManager
import com.alvavia.unifihome.databinding.DialogDiscoveredDevicesBinding
import com.alvavia.unifihome.extensions.repeatOnLifecycleCreated
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNot

@AndroidEntryPoint
class DiscoveredDevicesDialog : Hilt_DiscoveredDevicesDialog(R.layout.dialog_discovered_devices) {

    private lateinit var binding: DialogDiscoveredDevicesBinding
    private lateinit var discoveredDevicesAdapter: DiscoveredDevicesAdapter

    @Inject
    lateinit var siteManager: SiteManager

    @Inject
    lateinit var ubntBleManager: UbntBleManager

    private val viewModel: DiscoveredDevicesViewModel by activityViewModels()

    /**
     * Rebinding is posted to the root view, so it runs after the current page-change pass. A
     * position that is not in the list is ignored through getOrNull.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            discoveredDevicesAdapter.currentList.getOrNull(position)?.let { device ->
                binding.root.post {
                    updateButtons(device)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogDiscoveredDevicesBinding.bind(view)

        // Window styling is skipped when there is no dialog or window.
        dialog?.window?.let(::configureDialogWindow)

        // setupUi runs at the start of this block, so the adapter and pager exist before the first
        // list is collected.
        viewLifecycleOwner.repeatOnLifecycleCreated {
            setupUi()
            // Empty lists are dropped, so the pager keeps the last non-empty set instead of going
            // blank.
            viewModel.readyForSetupDevices
                .filterNot { it.isEmpty() }
                .collect {
                    updateDiscoveredDevices(it)
                }
        }
    }

    private fun setupUi() {
        discoveredDevicesAdapter = DiscoveredDevicesAdapter()
        binding.viewPager.adapter = discoveredDevicesAdapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)

        binding.closeButton.setOnClickListener {
            viewModel.dialogCanceled()
            dismiss()
        }
    }

    private fun configureDialogWindow(window: Window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setGravity(Gravity.BOTTOM)
        // The area behind the dialog is dimmed by 40 percent.
        window.setDimAmount(0.4f)
        window.setWindowAnimations(R.style.BottomDialogsShowHideStyle)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.dialogCanceled()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.dialogCanceled()
    }

    private fun updateDiscoveredDevices(readyForSetupDevices: List<ReadyForSetupDevice>) {
        // The callback runs only after the adapter commits the list, so currentList already holds
        // the new devices. If currentItem is outside the new list, getOrNull gives null and the
        // buttons keep their old binding.
        discoveredDevicesAdapter.submitList(readyForSetupDevices) {
            discoveredDevicesAdapter.currentList.getOrNull(binding.viewPager.currentItem)
                ?.let(::updateButtons)
        }

        // Tabs appear only when there are two or more devices. With one device, there is nothing
        // to switch between.
        binding.tabLayout.isVisible = readyForSetupDevices.size > 1
    }

    /**
     * With both flags set, the main button adopts and the secondary text starts independent setup.
     * With one flag set, the secondary text is hidden and the main button takes that single
     * action. With neither flag set, nothing is changed, so the previous device's text and
     * listeners stay.
     */
    private fun updateButtons(selected: ReadyForSetupDevice) {
        if (selected.canSetupIndependent && selected.adoptable) {
            binding.btnFirstOption.setText(R.string.discovered_device_adopt)
            binding.btnFirstOption.setOnClickListener {
                viewModel.startAdoptionSetup(selected)
            }

            binding.tvSecondOption.isVisible = true
            binding.tvSecondOption.setText(R.string.discovered_device_setup_independent)
            binding.tvSecondOption.setOnClickListener {
                viewModel.startIndependentSetup(selected.device)
            }
        } else if (selected.canSetupIndependent) {
            binding.tvSecondOption.isVisible = false

            binding.btnFirstOption.setText(R.string.discovered_device_setup)
            binding.btnFirstOption.setOnClickListener {
                viewModel.startIndependentSetup(selected.device)
            }
        } else if (selected.adoptable) {
            binding.tvSecondOption.isVisible = false

            binding.btnFirstOption.setText(R.string.discovered_device_adopt)
            binding.btnFirstOption.setOnClickListener {
                viewModel.startAdoptionSetup(selected)
            }
        }
    }

    /**
     * TAG is computed on every access from the class's simple name. It is nullable because
     * simpleName is nullable.
     */
    companion object {
        @JvmStatic
        val TAG: String?
            get() = DiscoveredDevicesDialog::class.simpleName
    }
}
