/*
 * Shows one of two child screens in a single container, driven by a tab bar. Tab events from the
 * TabLayout and the replay in onStart both go through onTabSelected, which maps the position to a
 * Tab and calls showTab. Each child fragment is created once under its enum name as tag, then
 * detached and reattached on later switches rather than rebuilt.
 */
package com.alvavia.unifihome.ui.guest

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.FragmentGuestsBinding
import com.alvavia.unifihome.ui.guest.network.GuestNetworkFragment
import com.alvavia.unifihome.ui.guest.teleport.TeleportFragment
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GuestTabFragment : Hilt_GuestTabFragment(R.layout.fragment_guests), TabLayout.OnTabSelectedListener {

    private val binding: FragmentGuestsBinding by viewBinding(FragmentGuestsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tabLayout.addOnTabSelectedListener(this)
    }

    override fun onStart() {
        super.onStart()

        // The listener only fires on changes, so the current selection is applied here on each
        // start; the !! requires a tab at the selected position.
        onTabSelected(binding.tabLayout.getTabAt(binding.tabLayout.selectedTabPosition)!!)
    }

    private fun showTab(tab: Tab) {
        val fm = childFragmentManager
        val currentFragment = fm.findFragmentById(R.id.fragment_container_guests)
        val fragmentTag = tab.name
        val targetFragment = fm.findFragmentByTag(fragmentTag)

        // Returning early avoids an empty detach/attach when the tagged fragment is already the
        // one in the container.
        if (targetFragment != null && targetFragment == currentFragment) {
            return
        }

        fm.beginTransaction().apply {
            if (currentFragment != null) detach(currentFragment)
            // A fragment found by tag is reattached with its state kept; otherwise a new one is
            // added under the enum name.
            if (targetFragment != null) attach(targetFragment) else add(R.id.fragment_container_guests, createTabFor(tab), fragmentTag)
            // After state is saved a commit would throw, so the transaction is built but not
            // committed; the next onStart reapplies the selection.
            if (!fm.isStateSaved) commit()
        }
    }

    private fun createTabFor(tab: Tab): Fragment {
        return when (tab) {
            Tab.GUEST -> GuestNetworkFragment()
            Tab.TELEPORT -> TeleportFragment()
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Positions other than 0 and 1 change nothing.
        when (tab.position) {
            0 -> showTab(Tab.GUEST)
            1 -> showTab(Tab.TELEPORT)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    private enum class Tab {
        GUEST,  // 0
        TELEPORT // 1
    }
}
