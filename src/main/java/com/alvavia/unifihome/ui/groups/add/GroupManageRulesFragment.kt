/*
 * Lists the schedule rules of a group being created, lets the user add, edit, toggle or delete
 * them, and finishes creating the group from a toolbar "done" item. The rules are held in
 * AddGroupFragmentViewModel, scoped to the parent fragment, so this fragment only renders its
 * state flow and forwards edits to it. Rule edits from RuleFragment dialogs arrive as the
 * "create_rule" fragment result and are routed to addRule, modifyRule or deleteRule. A successful
 * creation posts "group_created" to the parent fragment.
 */
package com.alvavia.unifihome.ui.groups.add

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvavia.unifihome.R
import com.alvavia.unifihome.activity.RouterActivity
import com.alvavia.unifihome.databinding.FragmentGroupManageRulesBinding
import com.alvavia.unifihome.network.json.ScheduledAccessControlRule
import com.alvavia.unifihome.ui.groups.group.details.adapter.RuleAdapter
import com.alvavia.unifihome.ui.groups.rule.RuleFragment
import com.alvavia.unifihome.util.MainThreadBus
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GroupManageRulesFragment :
    Hilt_GroupManageRulesFragment(R.layout.fragment_group_manage_rules) {

    private val binding: FragmentGroupManageRulesBinding by viewBinding(
        FragmentGroupManageRulesBinding::bind
    )

    /**
     * Scoped to the parent fragment, so the rule list lives as long as the parent rather than this
     * page.
     */
    private val viewModel: AddGroupFragmentViewModel by viewModels({ requireParentFragment() })

    @Inject
    lateinit var bus: MainThreadBus

    /**
     * Built in onCreate rather than per view, so the same adapter is reattached when the view is
     * recreated.
     */
    private var adapter: RuleAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = RuleAdapter(::openRuleFragment, ::setRuleEnabled)

        // The result is dropped when "action" is missing or empty, or when no "rule" parcelable is
        // present. Unknown actions map to null and do nothing. For example, action "modify" with a
        // rule calls viewModel.modifyRule(rule). The takeIf above guarantees that rule is non-null
        // at the !!.
        setFragmentResultListener("create_rule") { _, bundle ->
            bundle.getString("action")
                ?.ifEmpty { null }
                ?.let { action -> action to bundle.getParcelable<ScheduledAccessControlRule>("rule") }
                ?.takeIf { (_, rule) -> rule != null }
                ?.let { (action, rule) ->
                    when (action) {
                        "add" -> viewModel::addRule
                        "modify" -> viewModel::modifyRule
                        "delete" -> viewModel::deleteRule
                        else -> null
                    }?.invoke(rule!!)
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        (requireActivity() as MenuHost).addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Clears items added by other providers, so only the done item is shown.
                menu.clear()
                menuInflater.inflate(R.menu.menu_fragment_create_group_done, menu)

                val menuItem = menu.findItem(R.id.menu_item_done)
                // Clicks on a custom action view are not routed to onMenuItemSelected on their
                // own, so they are forwarded by hand.
                menuItem.actionView?.setOnClickListener {
                    onMenuItemSelected(menuItem)
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.menu_item_done -> {
                        createGroup()
                        true
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner)

        binding.btnAddSchedule.setOnClickListener {
            openRuleFragment(null)
        }

        // Collection pauses while the view is stopped, and collectLatest drops a pending render
        // when a newer state arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.currentStateFlow.collectLatest(::setState)
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.addItemDecoration(object : RecyclerView.ItemDecoration() {})
            it.adapter = adapter
        }
    }

    override fun onStart() {
        super.onStart()
        (requireActivity() as RouterActivity).setTitle(getString(R.string.restricted_time))
    }

    internal fun setState(state: State) {
        adapter?.submitList(state.rules)
    }

    private fun openRuleFragment(rule: ScheduledAccessControlRule?) {
        // A null rule opens the dialog with no existing rule, which is how the add button starts a
        // new one.
        RuleFragment.create("", rule, false)
            .show(parentFragmentManager, null)
    }

    private fun setRuleEnabled(rule: ScheduledAccessControlRule, enabled: Boolean) {
        // The toggle is sent as a modified copy, so the view model replaces the rule instead of
        // the list item being changed in place.
        viewModel.modifyRule(rule.copy(enabled = enabled))
    }

    private fun createGroup() {
        // hideProgress closes the page after its animation, so it runs only on success; a failed
        // call, or one cancelled because the view was destroyed, only hides the progress.
        val routerActivity = activity as? RouterActivity
        // Tied to the view lifecycle, so leaving the page cancels the creation call.
        viewLifecycleOwner.lifecycleScope.launch {
            routerActivity?.showProgress()
            try {
                viewModel.createGroup()
            } catch (e: Exception) {
                routerActivity?.justHideProgress()
                return@launch
            }
            // This is reached only when createGroup did not throw. The parent is told through a
            // result with an empty bundle.
            parentFragment?.setFragmentResult("group_created", bundleOf())
            (activity as? RouterActivity)?.hideProgress()
        }
    }

}
