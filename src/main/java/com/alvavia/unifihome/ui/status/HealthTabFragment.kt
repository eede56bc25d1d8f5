/*
 * Shows one of two child screens in a single container, chosen by a tab bar. Tab position 0 or 1
 * maps to an enum entry whose name doubles as the child fragment's tag. Switching detaches the
 * current child, then reattaches the tagged one or creates it on first use. onStart replays the
 * current selection so the container is filled whenever the fragment starts. While resumed, it
 * also empties the activity's menu, and it supplies the toolbar title.
 */
package com.alvavia.unifihome.ui.status

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.google.android.material.tabs.TabLayout
import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.FragmentHealthBinding
import com.alvavia.unifihome.fragment.ToolbarCustomizer
import com.alvavia.unifihome.ui.status.diagnose.DiagnosticsFragment
import com.alvavia.unifihome.ui.status.traffic.TrafficFragment
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HealthTabFragment : Hilt_HealthTabFragment(R.layout.fragment_health), TabLayout.OnTabSelectedListener, MenuProvider, ToolbarCustomizer {

    private val binding by viewBinding(FragmentHealthBinding::bind)

    private enum class Tab {
        DIAGNOSE,
        TRAFFIC
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tabLayout.addOnTabSelectedListener(this)

        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onStart() {
        super.onStart()
        // Replays the selected tab so the container gets a child on start; the !! throws if the
        // layout has no tabs.
        onTabSelected(binding.tabLayout.getTabAt(binding.tabLayout.selectedTabPosition)!!)
    }

    private fun showTab(tab: Tab) {
        val fragmentManager = childFragmentManager
        val fragment = fragmentManager.findFragmentById(R.id.fragment_container_status)

        val existingTab = fragmentManager.findFragmentByTag(tab.name)
        // The requested child is already the one in the container, so no transaction is needed.
        if (existingTab != null && existingTab == fragment) {
            return
        }
        fragmentManager.beginTransaction().run {
            // Detaching keeps the old child registered under its tag, so it can be found and
            // reattached later instead of rebuilt.
            if (fragment != null) detach(fragment)

            if (existingTab != null) {
                attach(existingTab)
            } else {
                add(R.id.fragment_container_status,
                    createTabFor(tab),
                    tab.name)
            }
            // After state is saved, commit() would throw, so the switch is dropped instead.
            if (!fragmentManager.isStateSaved) {
                commit()
            }
        }
    }

    private fun createTabFor(tab: Tab): Fragment {
        return when (tab) {
            Tab.DIAGNOSE -> DiagnosticsFragment()
            Tab.TRAFFIC -> TrafficFragment()
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Any position other than 0 or 1 leaves the container unchanged.
        when (tab.position) {
            0 -> {
                showTab(Tab.DIAGNOSE)
            }
            1 -> {
                showTab(Tab.TRAFFIC)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Removes any items other providers added, so no menu shows while this fragment is
        // resumed.
        menu.clear()
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return false
    }

    override fun getToolbarTitleRes(): Int {
        return R.string.internet
    }
}
