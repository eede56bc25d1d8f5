/*
 * Shows one group's page, identified by a profile id, with a radio group that switches between a
 * details child fragment and a devices child fragment, and a toolbar menu for deleting the group.
 * The id and the toolbar title are read lazily from the arguments that newInstance sets. Each tab
 * keeps one child fragment in the child fragment manager, found by using the tab's name as its
 * tag. A successful delete through the view model posts a fragment result under
 * REQUEST_KEY_GROUP_DELETED and then pops this page.
 */
package com.alvavia.unifihome.ui.groups.group

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alvavia.unifihome.R
import com.alvavia.unifihome.activity.RouterActivity
import com.alvavia.unifihome.databinding.FragmentGroupBinding
import com.alvavia.unifihome.fragment.ToolbarCustomizer
import com.alvavia.unifihome.ui.groups.group.details.GroupDetailsFragment
import com.alvavia.unifihome.ui.groups.group.devices.GroupDevicesFragment
import com.alvavia.unifihome.util.Toast
import com.alvavia.unifihome.view.UbntToast
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GroupFragment : Hilt_GroupFragment(R.layout.fragment_group), ToolbarCustomizer {

    /**
     * A missing argument bundle or a missing key both fall back to an empty id, which onCreate
     * treats as having no group.
     */
    private val profileId by lazy {
        arguments?.getString(ARG_PROFILE_ID) ?: ""
    }

    private val name by lazy {
        arguments?.getString(ARG_NAME) ?: ""
    }

    private val binding by viewBinding(FragmentGroupBinding::bind)
    private val viewModel: GroupFragmentViewModel by viewModels()

    override fun getToolbarTitle(): String {
        return name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (profileId.isEmpty()) {
            // The pop is only enqueued, so onViewCreated and onStart still run for this instance
            // before it leaves.
            parentFragmentManager.popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as MenuHost).addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menu.clear()
                menuInflater.inflate(R.menu.menu_fragment_group, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.menu_item_delete) {
                    showDeleteGroupConfirmation()
                    return true
                }
                // Returning false lets other providers handle items other than delete.
                return false
            }
        }, viewLifecycleOwner)

        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            setTabSelected(checkedId)
        }
    }

    override fun onStart() {
        super.onStart()
        // Re-applies the checked button on each start, so a child is shown on first display and
        // after returning; showing a tab that is already displayed does nothing.
        setTabSelected(binding.radioGroup.checkedRadioButtonId)
    }

    enum class Tab {
        DETAILS, DEVICES
    }

    private fun showDeleteGroupConfirmation() {
        // Tied to the view lifecycle, so if the view is destroyed during the delete no result or
        // pop happens; the progress is hidden either way.
        val routerActivity = activity as? RouterActivity
        viewLifecycleOwner.lifecycleScope.launch {
            routerActivity?.showProgress()
            val deleted = try {
                viewModel.deleteProfile(profileId)
            } finally {
                routerActivity?.justHideProgress()
            }
            // A failed delete keeps the page open and shows a warning.
            if (!deleted) {
                Toast.showToast(activity, R.string.all_generic_error_message_android, UbntToast.TYPE_WARNING)
                return@launch
            }

            setResult()
            parentFragmentManager.popBackStack()
        }
    }

    private fun setTabSelected(tabId: Int) {
        // Any other id, such as -1 when no button is checked, matches neither branch and leaves
        // the current child as it is.
        when (tabId) {
            R.id.rb_devices -> showTab(Tab.DEVICES)
            R.id.rb_profile -> showTab(Tab.DETAILS)
        }
    }

    private fun showTab(tab: Tab) {
        val fragmentManager = childFragmentManager

        val shown =
            fragmentManager.findFragmentById(R.id.fragment_container_group)
        val target = fragmentManager.findFragmentByTag(tab.name)

        // if we are trying to show the tab that is already shown, do nothing
        if (target != null && target == shown) return

        // For example, with DETAILS shown and DEVICES opened for the first time, DETAILS is
        // detached and a new devices fragment is added under the tag "DEVICES". Switching back
        // detaches it and reattaches the same DETAILS instance.
        val transaction = fragmentManager.beginTransaction()
        if (shown != null) {
            transaction.detach(shown)
        }

        if (target != null) {
            transaction.attach(target)
        } else {
            transaction.add(R.id.fragment_container_group, createTabFor(tab), tab.name)
        }

        // Once state is saved, the transaction is dropped instead of committed, and the next
        // onStart shows the checked tab again.
        if (!fragmentManager.isStateSaved) transaction.commit()
    }

    private fun createTabFor(tab: Tab): Fragment {
        return when (tab) {
            Tab.DETAILS -> GroupDetailsFragment.newInstance(profileId)
            Tab.DEVICES -> GroupDevicesFragment.newInstance(profileId)
        }
    }

    private fun setResult() {
        // The bundle is empty, so listeners react to the request key alone.
        val result = bundleOf()
        setFragmentResult(REQUEST_KEY_GROUP_DELETED, result)
    }

    companion object {
        private const val ARG_PROFILE_ID = "_PROFILE_ID"
        private const val ARG_NAME = "_NAME"

        const val REQUEST_KEY_GROUP_DELETED = "force_refresh"

        /**
         * groupId is stored under the profile id key that the rest of the fragment reads.
         */
        fun newInstance(groupId: String, name: String): GroupFragment {
            val fragment = GroupFragment()
            fragment.arguments = bundleOf(
                ARG_PROFILE_ID to groupId, ARG_NAME to name
            )
            return fragment
        }
    }
}
