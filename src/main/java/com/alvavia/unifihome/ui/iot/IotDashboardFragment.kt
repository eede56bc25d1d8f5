/*
 * Shows a dashboard for one IoT device, identified by a MAC address. It has a three-tab pager, a
 * header with the device image, name and model, and an offline panel with bulleted hints and a
 * hide button. The view model is built from the fragment arguments, and its deviceState flow
 * decides which panel is visible and what the header shows while the view is at least started. A
 * second flow, adpHideFlow, pops this fragment off the back stack once it emits true.
 * setupViewPager must run before state collection starts, because the collector relies on the
 * adapter.
 */
package com.alvavia.unifihome.ui.iot

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayoutMediator
import com.alvavia.unifihome.R
import com.alvavia.unifihome.activity.RouterActivity
import com.alvavia.unifihome.databinding.FragmentIotDashboardBinding
import com.alvavia.unifihome.network.iot.IotDevice
import com.alvavia.unifihome.ui.iot.adapter.IotDashboardAdapter
import com.alvavia.unifihome.util.Toast
import com.alvavia.unifihome.util.ui.ImprovedBulletSpan
import com.alvavia.unifihome.view.UbntToast
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class IotDashboardFragment :
    Hilt_IotDashboardFragment(R.layout.fragment_iot_dashboard),
    IotDashboardContainer {

    @Inject
    lateinit var viewModelAssistedFactory: IotDashboardViewModel.Factory

    /**
     * The factory reads macAddress and initialIot on the first access to viewModel, so the
     * arguments from newInstance must be in place by then.
     */
    internal val viewModel: IotDashboardViewModel by viewModels {
        IotDashboardViewModel.provideFactory(viewModelAssistedFactory, macAddress, initialIot)
    }
    private val binding: FragmentIotDashboardBinding by viewBinding(FragmentIotDashboardBinding::bind)
    private var adapter: IotDashboardAdapter? = null
    /**
     * Keeps the hide collector so onStart can tell whether one is still running.
     */
    private var hideJob: Job? = null
    /**
     * Null when newInstance was given no device.
     */
    private val initialIot: IotDevice? by lazy { arguments?.getParcelable(ARG_POJO_IOT) }
    /**
     * Throws a NullPointerException if the arguments or the MAC string are missing; newInstance
     * always puts the MAC in.
     */
    private val macAddress: String by lazy { arguments?.getString(ARG_MAC_ADDRESS)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.deviceState.collect {
                    // Emissions without a device are skipped, so the progress spinner stays
                    // visible until a device arrives.
                    if (it.device == null) return@collect
                    // adapter was assigned in setupViewPager before this coroutine was launched,
                    // so the non-null assertion holds while the view exists.
                    adapter!!.setIotDeviceType(it.device!!::class)
                    setTitle(it.device!!.getFriendlyName(requireContext()))

                    binding.progressCircular.isVisible = false
                    // Exactly one of the main content and the offline panel is shown, chosen by
                    // isOnline.
                    if (it.device!!.isOnline) {
                        binding.adpMainContent.isVisible = true
                        binding.adpOffline.isVisible = false
                    } else {
                        binding.adpMainContent.isVisible = false
                        binding.adpOffline.isVisible = true
                    }
                    // Adapter platforms get the small adapter image and power elements the
                    // horizontal one; any other platform gets resource 0.
                    binding.imgIotDevice.setImageResource(
                        when {
                            it.device!!.platform.isAmpliFiAdapter() -> R.drawable.img_adapter_small
                            it.device!!.platform.isAmpliFiPowerElement() -> R.drawable.img_power_element_horizontal
                            else -> 0
                        }
                    )
                    binding.textDeviceName.text = it.device!!.getFriendlyName(requireContext())
                    binding.textDeviceModel.text = it.device!!.getShortName(requireContext())
                }
            }
        }
        setupOffline()
    }

    override fun onStart() {
        super.onStart()
        // The job is launched on the fragment's lifecycleScope, not the view's, so it outlives a
        // stop and start; a second onStart reuses it instead of adding another collector.
        if (hideJob?.isActive == true) return
        hideJob = lifecycleScope.launchWhenStarted {
            viewModel.adpHideFlow.collect {
                if (it) {
                    parentFragmentManager.popBackStack()
                }
            }
        }
    }

    internal fun setTitle(deviceName: String) {
        (requireActivity() as RouterActivity).title = deviceName
    }

    private fun setupOffline() {
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        // Both sizes are converted from dp to pixels using the screen density; at density 2.0, for
        // example, gapHeight is 20 px and trailingWidth is 6 px.
        val gapHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, displayMetrics).toInt()
        val trailingWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, displayMetrics).toInt()
        // A single span instance is reused for both hint strings.
        val span = ImprovedBulletSpan(trailingWidth, gapHeight)

        val pleasePowerOnText = getString(R.string.please_make_sure_you_device_is_powered_on)
        SpannableString(pleasePowerOnText).also {
            // The span runs from index 0 to length - 1; for a 40-character string that is 0 to 39.
            it.setSpan(span, 0, it.length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            binding.textPleaseMakeSurePoweredOn.text = it
        }

        val withinWifiText = getString(R.string.please_make_sure_your_device_is_within_wifi_network_range)
        SpannableString(withinWifiText).also {
            it.setSpan(span, 0, it.length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            binding.textPleaseMakeSureWithinNetwork.text = it
        }
        binding.btnHideDevice.setOnClickListener {
            // The lambda shows the generic warning toast whenever hideDevice invokes it.
            viewModel.hideDevice {
                Toast.showToast(activity, R.string.all_generic_error_message_android, UbntToast.TYPE_WARNING)
            }
        }
    }

    private fun setupViewPager() {
        adapter = IotDashboardAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.viewPager.adapter = adapter
        // Maps positions 0 to 2 to overview, ports and settings. Any other position throws, so the
        // adapter must not report more than three pages.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                0 -> {
                    tab.setIcon(R.drawable.ic_adp_dashboard_overview)
                    tab.setText(R.string.adp_overview)
                }
                1 -> {
                    tab.setIcon(R.drawable.ic_adp_dashboard_ports)
                    tab.setText(R.string.adp_ports)
                }
                2 -> {
                    tab.setIcon(R.drawable.ic_adp_dashboard_settings)
                    tab.setText(R.string.adp_settings)
                }
                else -> throw IllegalArgumentException("Unexpected position $position")
            }
        }.attach()
    }

    override fun openPortSettings(portNumber: Int) {
        // Switches to the ports tab, position 1 in the mediator, and then records the chosen port
        // in the view model.
        binding.viewPager.currentItem = 1
        viewModel.setSelectedPort(portNumber)
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes every item already in the menu, so this screen shows no options menu entries.
        menu.clear()
    }

    companion object {
        private const val ARG_MAC_ADDRESS = "_mac_address"
        private const val ARG_POJO_IOT = "_pojo_adp"

        /**
         * iot may be null, in which case initialIot reads back as null.
         */
        fun newInstance(macAddress: String, iot: IotDevice?) = IotDashboardFragment().apply {
            arguments = bundleOf(
                ARG_MAC_ADDRESS to macAddress,
                ARG_POJO_IOT to iot
            )
        }
    }
}
