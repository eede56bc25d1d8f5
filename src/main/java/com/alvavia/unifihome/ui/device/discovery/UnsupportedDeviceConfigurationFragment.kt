/*
 * Dialog showing the icon of a device platform whose configuration is unsupported, with its
 * toolbar title supplied through ToolbarCustomizer. newInstance stores the Platform in the
 * arguments bundle and onViewCreated reads it back, so the fragment must be given arguments the
 * way newInstance does; otherwise requireArguments throws or the !! fails.
 */
package com.alvavia.unifihome.ui.device.discovery

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.FragmentUnsupportedDeviceConfigurationBinding
import com.alvavia.unifihome.fragment.ToolbarCustomizer
import com.alvavia.unifihome.network.Platform
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class UnsupportedDeviceConfigurationFragment: DialogFragment(R.layout.fragment_unsupported_device_configuration), ToolbarCustomizer {

    /**
     * The delegate ties the binding to the view lifecycle, so use it only while the view exists.
     */
    private val binding: FragmentUnsupportedDeviceConfigurationBinding by viewBinding(FragmentUnsupportedDeviceConfigurationBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val platform: Platform = requireArguments().getParcelable(ARGS_PLATFORM)!!
        binding.ivDeviceIcon.setImageResource(platform.icon)
    }

    override fun getToolbarTitleRes(): Int {
        return R.string.meshpoint_setup_screen_title
    }

    companion object {

        /**
         * Key shared by newInstance and onViewCreated, so both sides must use this constant.
         */
        private const val ARGS_PLATFORM = "ARGS_PLATFORM"

        @JvmStatic
        fun newInstance(platform: Platform): UnsupportedDeviceConfigurationFragment {
            val fragment = UnsupportedDeviceConfigurationFragment()
            val args = Bundle()
            args.putParcelable(ARGS_PLATFORM, platform)
            fragment.arguments = args
            return fragment
        }
    }


}
