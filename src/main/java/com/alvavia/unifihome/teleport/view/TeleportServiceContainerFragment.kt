/*
 * Collects visibleScreen from the activity-scoped view model and maps each emitted screen to a
 * child fragment in teleport_content_fragment. Collection runs only while the view lifecycle is
 * started, and a request for the type already shown is skipped.
 */
package com.alvavia.unifihome.teleport.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.alvavia.unifihome.R
import com.alvavia.unifihome.extensions.repeatOnLifecycleStarted
import com.alvavia.unifihome.teleport.connect.TeleportConnectFragment
import com.alvavia.unifihome.teleport.dashboard.TeleportDashboardFragment
import com.alvavia.unifihome.teleport.session.TeleportContainerViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.full.createInstance

// Hosts the Teleport content screens and swaps them as the shared view model changes:
//  * [TeleportConnectFragment | TeleportDashboardFragment]
@AndroidEntryPoint
class TeleportServiceContainerFragment :
    Hilt_TeleportServiceContainerFragment(R.layout.fragment_teleport_service) {

    private val viewModel by activityViewModels<TeleportContainerViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        //observe viewmodel
        viewLifecycleOwner.repeatOnLifecycleStarted {
            viewModel.visibleScreen.collect {
                // Screens other than CONNECT and DASHBOARD leave the current child in place.
                when (it) {

                    TeleportContainerViewModel.TeleportScreen.CONNECT -> {
                        showFragment<TeleportConnectFragment>()
                    }

                    TeleportContainerViewModel.TeleportScreen.DASHBOARD -> {
                        showFragment<TeleportDashboardFragment>()
                    }

                    else -> Unit
                }
            }
        }
    }


    private inline fun <reified T : Fragment> showFragment() {
        val currentVisibleFragment =
            childFragmentManager.findFragmentById(R.id.teleport_content_fragment)

        // Fades only when a child is currently visible; on the first show, or when the old child
        // is hidden, 0 to 0 means no animation.
        val (enterAnim, exitAnim) =
            if (currentVisibleFragment?.isVisible == true) android.R.anim.fade_in to android.R.anim.fade_out
            else 0 to 0

        // This check comes before any transaction, so repeated emissions of the same screen create
        // no new instance.
        if (currentVisibleFragment is T) return // do nothing, if fragment already shown

        // createInstance needs a no-argument constructor on T, and replace removes the previous
        // child from the container.
        childFragmentManager
            .beginTransaction()
            .setCustomAnimations(enterAnim, exitAnim)
            .replace(R.id.teleport_content_fragment, T::class.createInstance())
            .commit()
    }
}
