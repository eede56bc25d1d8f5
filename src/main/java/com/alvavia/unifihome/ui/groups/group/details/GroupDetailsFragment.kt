/*
 * Shows one scheduled access-control profile and lets the user edit its name, paused state and
 * rules. The profile id comes from the fragment arguments and is handed to the view model factory.
 * User actions (pause switch, name field, rule enable toggles) go to the view model. Two view
 * model flows drive the UI while the view is started: the profile fills the title, avatar, name
 * field and switch, and the rules feed the adapter. Adding or editing a rule opens a
 * `RuleFragment` dialog, and a "create_rule" result with action "refresh" reloads the rules.
 */
package com.alvavia.unifihome.ui.groups.group.details

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvavia.unifihome.R
import com.alvavia.unifihome.activity.RouterActivity
import com.alvavia.unifihome.databinding.FragmentGroupDetailsBinding
import com.alvavia.unifihome.network.json.ScheduledAccessControlProfile
import com.alvavia.unifihome.network.json.ScheduledAccessControlRule
import com.alvavia.unifihome.ui.groups.group.details.adapter.RuleAdapter
import com.alvavia.unifihome.ui.groups.rule.RuleFragment
import com.alvavia.unifihome.util.ActivityUtil
import com.alvavia.unifihome.util.MainThreadBus
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class GroupDetailsFragment : Hilt_GroupDetailsFragment(R.layout.fragment_group_details) {
    @Inject
    lateinit var bus: MainThreadBus

    companion object {
        private const val ARG_PROFILE_ID = "_PROFILE_ID"

        /**
         * Stores the id under the same key that `profileId` reads back.
         */
        fun newInstance(groupId: String) = GroupDetailsFragment().apply {
            arguments = bundleOf(ARG_PROFILE_ID to groupId)
        }
    }

    private val binding by viewBinding<FragmentGroupDetailsBinding>(FragmentGroupDetailsBinding::bind)

    @Inject
    lateinit var viewModelAssistedFactory: GroupDetailsFragmentViewModel.Factory
    private val viewModel: GroupDetailsFragmentViewModel by viewModels {
        GroupDetailsFragmentViewModel.provideFactory(viewModelAssistedFactory, profileId)
    }

    /**
     * Read lazily because arguments are only reliable after construction. The first `viewModel`
     * access resolves it through the factory.
     */
    private val profileId: String by lazy {
        arguments?.getString(ARG_PROFILE_ID).orEmpty()
    }

    /**
     * Created once in `onCreate`, so it outlives each view. It is attached in
     * `setupRulesRecyclerView` and detached in `onDestroyView`.
     */
    private var adapter: RuleAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in `onCreate`, so there is one listener per fragment instance rather than one
        // per view. Any other action value is ignored.
        setFragmentResultListener("create_rule") { _, bundle ->
            val action = bundle.getString("action")
            if (action == "refresh") {
                viewModel.refreshRules()
            }
        }
        // `onClick` opens the dialog for an existing rule. The toggle sends only the rule id and
        // the new state.
        adapter = RuleAdapter(
            onClick = { rule ->
                RuleFragment.create(profileId, rule).show(parentFragmentManager, RuleFragment.TAG)
            },
            onEnabledClicked = { rule, isActivated -> viewModel.setRuleEnabled(rule.id, isActivated) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // recycler view
        setupRulesRecyclerView()

        // switch pause
        binding.switchPause.setOnCheckedChangeListener { _, isChecked -> viewModel.setProfilePaused(isChecked) }

        // add schedule button (add rule button)
        binding.btnAddSchedule.setOnClickListener {
            RuleFragment.create(profileId).show(parentFragmentManager, RuleFragment.TAG)
        }

        // editText group name
        binding.editTextName.let { edit ->
            edit.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Clearing focus fires the focus listener below, which saves the name.
                    // Returning true consumes the Done action.
                    v.clearFocus()
                    true
                } else {
                    false
                }
            }
            edit.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // Blank input is not sent, so the previous name stays. The keyboard is hidden
                    // either way.
                    if(!edit.text.isNullOrBlank()) viewModel.setName(edit.text.toString())
                    ActivityUtil.hideKeyboard(requireActivity())
                }
            }
        }

        // flows
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.profileFlow.collectLatest(::setProfile)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.rules.collectLatest(::setRules)
        }
    }

    private fun setProfile(profile: ScheduledAccessControlProfile?) {
        (profile ?: return).also {
            (activity as? RouterActivity)?.setTitle(it.name)
            binding.icAvatar.setTitle(it.name, it.tag)
            binding.editTextName.run {
                // Fills the field only while it is empty, so later profile emissions don't
                // overwrite what the user is typing. `append` leaves the cursor at the end.
                if (text.isNullOrEmpty()) {
                    append(it.name)
                }
            }
            // Setting `isChecked` fires the switch listener, so each profile emission calls
            // `setProfilePaused` with the value just received.
            binding.switchPause.isChecked = it.paused
        }
    }

    private fun setRules(rules: List<ScheduledAccessControlRule>?) {
        // A null or empty list clears the adapter and hides the list entirely.
        if (rules == null || rules.isEmpty()
        ) {
            adapter?.submitList(emptyList())
            binding.recyclerView.visibility = View.GONE
        } else {
            adapter?.submitList(rules)
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is unset here to drop the recycler's hold on it
        // before the view goes away.
        view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter = null
        super.onDestroyView()
    }

    private fun setupRulesRecyclerView() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            // Qualified so it reads the fragment's field instead of `RecyclerView.adapter`.
            adapter = this@GroupDetailsFragment.adapter
        }
    }
}
