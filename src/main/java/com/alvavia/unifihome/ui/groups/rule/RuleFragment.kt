/*
 * Shows a full-screen dialog for editing one scheduled access-control rule. Weekday toggles and
 * the two time pickers write into the view model, and its state flow redraws the controls. On done
 * or delete, the rule is either sent to the router through the view model, or handed back unsaved
 * as a fragment result under REQUEST_CODE_CREATE_RULE with an action and the rule. After a
 * successful remote save or delete, only a refresh action is posted. The arguments set by create
 * fix the profile, the starting rule and whether that rule counts as new.
 */
package com.alvavia.unifihome.ui.groups.rule

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alvavia.unifihome.R
import com.alvavia.unifihome.activity.RouterActivity
import com.alvavia.unifihome.databinding.FragmentScheduledAccessControlRuleBinding
import com.alvavia.unifihome.network.json.ScheduledAccessControlRule
import com.alvavia.unifihome.view.UbntWeekDayButton
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RuleFragment : Hilt_RuleFragment(R.layout.fragment_scheduled_access_control_rule) {

    companion object {

        val TAG: String = RuleFragment::class.java.name

        /**
         * Bundle keys read back by the lazy properties below; create is the only shown place that
         * writes them.
         */
        private const val ARG_PROFILE_ID = "_profile_id"
        private const val ARG_RULE = "_rule"
        private const val ARG_SEND_TO_ROUTER = "_send_to_router"

        /**
         * Result key shared by every result this fragment posts; listeners tell results apart by
         * the RESULT_ACTION value.
         */
        const val REQUEST_CODE_CREATE_RULE = "create_rule"

        const val RESULT_ACTION = "action"
        const val ACTION_REFRESH = "refresh"
        const val ACTION_ADD = "add"
        const val ACTION_MODIFY = "modify"
        const val ACTION_DELETE = "delete"

        const val RESULT_RULE = "rule"

        /**
         * A null rule marks the dialog as creating a new rule, and the delete button is then
         * hidden. With sendToRouter false, nothing is sent and the edited rule is returned through
         * the fragment result instead.
         */
        fun create(
            profileId: String,
            rule: ScheduledAccessControlRule? = null,
            sendToRouter: Boolean = true
        ): RuleFragment {
            return RuleFragment().apply {
                arguments = bundleOf(
                    ARG_PROFILE_ID to profileId,
                    ARG_SEND_TO_ROUTER to sendToRouter,
                    ARG_RULE to rule,
                )
            }
        }
    }

    @Inject
    lateinit var viewModelAssistedFactory: RuleFragmentViewModel.Factory

    /**
     * The factory gets initialRule, so the arguments are read the first time the view model is
     * requested.
     */
    internal val viewModel: RuleFragmentViewModel by viewModels { RuleFragmentViewModel.provideFactory(viewModelAssistedFactory, initialRule) }

    private val binding by viewBinding(FragmentScheduledAccessControlRuleBinding::bind)

    /**
     * Throws when the argument is missing, which also makes initialRule throw for a new rule,
     * since createNew needs the id.
     */
    private val profileId by lazy { arguments?.getString(ARG_PROFILE_ID) ?: throw IllegalArgumentException("Missing profile id") }

    private val initialRule by lazy {
        // With no rule argument, a fresh rule for the profile is the starting state.
        arguments?.getParcelable<ScheduledAccessControlRule>(ARG_RULE) ?: ScheduledAccessControlRule.createNew(profileId)
    }

    private val isNewRule by lazy {
        // Checks the argument itself rather than initialRule, which is never null.
        arguments?.getParcelable<ScheduledAccessControlRule>(ARG_RULE) == null
    }

    private val sendToRouter by lazy {
        // Falls back to true only when there are no arguments at all; a bundle that lacks the key
        // gives false from getBoolean.
        arguments?.getBoolean(ARG_SEND_TO_ROUTER) ?: true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        setStyle(STYLE_NO_TITLE, theme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setWindowAnimations(R.style.BottomDialogsShowHideStyle)
            // Fills the whole screen; onStart applies the same size again once the dialog exists.
            window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(MATCH_PARENT, MATCH_PARENT)
        }
    }

    override fun getTheme(): Int = R.style.BottomDialogsRules

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Button i shows the label getDayNames gives at index i, a list that starts on Monday, and
        // stands for day number i + 1.
        val dayButtons: Array<UbntWeekDayButton> = arrayOf(
            binding.day1,
            binding.day2,
            binding.day3,
            binding.day4,
            binding.day5,
            binding.day6,
            binding.day7
        )

        val dayNames = getDayNames()
        dayButtons.forEachIndexed { index, button ->
            button.text = dayNames[index]
            button.setOnClickListener {
                // Style 1 marks an active day, style 2 an inactive one
                when (button.style) {
                    // The style read here is treated as the state after the click, so style 2
                    // means the user just turned this day off.
                    2 -> {
                        // de-activate
                        val allDeactivated = dayButtons.all { it.style != 1 }
                        if (allDeactivated) {
                            // Cannot de-activate all day buttons, keep this button active
                            button.style = 1
                        } else {
                            viewModel.removeActiveDay(index + 1)
                        }
                    }
                    1 -> {
                        viewModel.addActiveDay(index + 1)
                    }
                }

            }
        }

        binding.btnTimeFrom.setOnClickListener {
            val state = viewModel.currentStateFlow.value
            // A start time that cannot be parsed opens the picker at 0:00.
            val hoursAndMinutes = ScheduledAccessControlRule.getHoursAndMinutes(state.startTime) ?: Pair(0, 0)
            showTimePicker(R.string.from, hoursAndMinutes.first, hoursAndMinutes.second) { hour, minute ->
                viewModel.setRuleStartTime(hour, minute)
            }
        }

        binding.btnTimeTo.setOnClickListener {
            val state = viewModel.currentStateFlow.value
            val hoursAndMinutes = ScheduledAccessControlRule.getHoursAndMinutes(state.endTime) ?: Pair(0, 0)
            showTimePicker(R.string.from, hoursAndMinutes.first, hoursAndMinutes.second) { hour, minute ->
                viewModel.setRuleEndTime(hour, minute)
            }
        }

        binding.btnDone.setOnClickListener {
            val rule = viewModel.currentStateFlow.value.toRule()
            saveRule(rule)
        }

        binding.btnBack.setOnClickListener {
            dismiss()
        }

        binding.btnDeleteSchedule.isVisible = !isNewRule
        binding.btnDeleteSchedule.setOnClickListener {
            val rule = viewModel.currentStateFlow.value.toRule()
            deleteRule(rule)
        }

        // Redraws only while the view is started, and stops when the view lifecycle ends.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.currentStateFlow.collectLatest { rule ->
                refreshUi(rule)
            }
        }
    }

    private fun showTimePicker(@StringRes title: Int, hour: Int, minutes: Int, callback: (hour: Int, minutes: Int) -> Unit) {
        TimePickerDialog.newInstance(
            { _, selectedHour, selectedMinutes, _ -> callback(selectedHour, selectedMinutes) },
            hour, minutes, true
        ).apply {
            // Hours step by 1 and minutes by 15, so only quarter-hour times can be picked; the
            // picker is set to a 24-hour display.
            setTimeInterval(1, 15)
            setTitle(getString(title))
        }.show(childFragmentManager, "tag")
    }

    private fun saveRule(rule: ScheduledAccessControlRule) {
        // An existing rule equal to its starting value closes with no send and no result. A new
        // rule is always validated, even if unchanged.
        if (rule == initialRule && !isNewRule) {
            // No changes were done
            dismiss()
        } else {
            // A rule that fails either check leaves the dialog open and nothing is sent.
            if (rule.weekDays.isEmpty()) {
                // At least one day must be selected
            } else if (rule.startTime == rule.getEndTime()) {
                // Start and end time must differ
            } else {
                if (sendToRouter) {
                    saveRuleRemotely(rule)
                } else {
                    // Deferred mode: the caller receives ADD or MODIFY together with the edited
                    // rule and decides what to do with it.
                    setFragmentResult(
                        REQUEST_CODE_CREATE_RULE, bundleOf(
                            RESULT_ACTION to if (isNewRule) ACTION_ADD else ACTION_MODIFY,
                            RESULT_RULE to rule,
                        )
                    )
                    dismiss()
                }
            }
        }
    }

    private fun saveRuleRemotely(rule: ScheduledAccessControlRule) {
        // Outside a RouterActivity, no progress is shown, but the send still runs.
        val routerActivity = activity as? RouterActivity
        // Runs in the view's lifecycle scope, so closing the view cancels the send; the finally
        // block still hides progress.
        viewLifecycleOwner.lifecycleScope.launch {
            routerActivity?.showProgress()
            // The dialog closes only on success, so a failed send leaves the user's edits in
            // place. Progress is hidden in both cases, and when the dialog goes first.
            try {
                val success = viewModel.sendRuleToRouter(rule, isNewRule)
                if (success) {
                    notifyRefresh()
                    dismiss()
                }
            } finally {
                routerActivity?.justHideProgress()
            }
        }
    }

    private fun deleteRule(rule: ScheduledAccessControlRule) {
        if (sendToRouter) {
            deleteRuleRemotely(rule)
        } else {
            setFragmentResult(
                REQUEST_CODE_CREATE_RULE, bundleOf(
                    RESULT_ACTION to ACTION_DELETE,
                    RESULT_RULE to rule,
                )
            )
            dismiss()
        }
    }

    /**
     * Same flow as saveRuleRemotely: the dialog closes and a refresh is posted only when the view
     * model reports success.
     */
    private fun deleteRuleRemotely(rule: ScheduledAccessControlRule) {
        val routerActivity = activity as? RouterActivity
        viewLifecycleOwner.lifecycleScope.launch {
            routerActivity?.showProgress()
            try {
                val success = viewModel.deleteRule(rule)
                if (success) {
                    notifyRefresh()
                    dismiss()
                }
            } finally {
                routerActivity?.justHideProgress()
            }
        }
    }

    internal fun refreshUi(rule: State) {

        // Built again here because refreshUi can run many times and the array from onViewCreated
        // is local to that method.
        val dayButtons: Array<UbntWeekDayButton> = arrayOf(
            binding.day1,
            binding.day2,
            binding.day3,
            binding.day4,
            binding.day5,
            binding.day6,
            binding.day7
        )

        // Day numbers 1 to 7 map onto the seven buttons in order. For example, weekDays {1, 7}
        // makes the first and last buttons style 1 and the rest style 2.
        repeat(7) { i ->
            if (rule.weekDays.contains(i + 1)) {
                dayButtons[i].style = 1
            } else {
                dayButtons[i].style = 2
            }
        }

        binding.textFrom.text = rule.fromText
        binding.textTo.text = rule.endTime
        // The warning shows whenever the two displayed times match, the same case saveRule
        // refuses.
        binding.textToWarning.isVisible = rule.fromText == rule.endTime
    }

    private fun getDayNames(): Array<String> {
        val locale = Locale.getDefault()
        val days = DateFormatSymbols().shortWeekdays

        return mutableListOf<String>().apply {
            // Matches only these exact locales, so other Chinese variants such as zh_HK take the
            // default branch.
            if (locale == Locale.CHINESE || locale == Locale.SIMPLIFIED_CHINESE || locale == Locale.TRADITIONAL_CHINESE) {
                add("一")
                add("二")
                add("三")
                add("四")
                add("五")
                add("六")
                add("日")
            } else {
                // Full list is:
                // "", Sun, Mon, Tue, Wed, Thu, Fri, Sat
                add(days[Calendar.MONDAY].substring(0, 1))
                add(days[Calendar.TUESDAY].substring(0, 1))
                add(days[Calendar.WEDNESDAY].substring(0, 1))
                add(days[Calendar.THURSDAY].substring(0, 1))
                add(days[Calendar.FRIDAY].substring(0, 1))
                add(days[Calendar.SATURDAY].substring(0, 1))
                add(days[Calendar.SUNDAY].substring(0, 1))
            }
        }.toTypedArray()
    }

    private fun notifyRefresh() {
        // Carries only the action, no rule, so listeners must reload the rules themselves.
        setFragmentResult(
            REQUEST_CODE_CREATE_RULE, bundleOf(
                RESULT_ACTION to ACTION_REFRESH,
            )
        )
    }
}
