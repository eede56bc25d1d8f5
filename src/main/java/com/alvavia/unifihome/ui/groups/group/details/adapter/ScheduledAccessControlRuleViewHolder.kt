/*
 * Binds one rule to a list row. A tap on the row reports the rule, the switch reports enabled
 * changes, and the two texts show the rule's title and its localized weekdays. The weekday map is
 * built once per holder and reused on every bind.
 */
package com.alvavia.unifihome.ui.groups.group.details.adapter

import com.alvavia.unifihome.databinding.ListItemScheduledAccessControlRuleBinding
import com.alvavia.unifihome.network.json.ScheduledAccessControlRule
import com.alvavia.unifihome.ui.common.rounded_adapter.RoundedViewHolder

import java.text.DateFormatSymbols
import java.util.Locale

class ScheduledAccessControlRuleViewHolder(
    private val binding: ListItemScheduledAccessControlRuleBinding,
    private val onClick: (ScheduledAccessControlRule) -> Unit,
    private val onEnabledClicked: (ScheduledAccessControlRule, Boolean) -> Unit
) : RoundedViewHolder<ScheduledAccessControlRule>(binding.root) {
    // Keys are Monday-first day numbers (1..7), values come from Calendar-indexed short weekday names
    private val displayNames: Map<Int, String> = with(DateFormatSymbols.getInstance(Locale.getDefault())) {
        // shortWeekdays is indexed by Calendar constants, with Sunday at 1 and Saturday at 7 and
        // index 0 unused, so day 7 takes index 1.
        shortWeekdays.let {
            mutableMapOf(
                1 to it[2],
                2 to it[3],
                3 to it[4],
                4 to it[5],
                5 to it[6],
                6 to it[7],
                7 to it[1],
            )
        }
    }

    override fun bind(
        item: ScheduledAccessControlRule,
        style: RoundedViewHolder.Style
    ) {
        super.bind(item, style)
        binding.root.setOnClickListener { onClick(item) }
        // Clearing the listener before setting isChecked keeps a recycled switch from firing the
        // previous rule's callback.
        binding.switchEnable.setOnCheckedChangeListener(null)
        binding.switchEnable.isChecked = item.enabled
        binding.switchEnable.setOnCheckedChangeListener { _, isChecked ->
            onEnabledClicked(item, isChecked)
        }
        binding.textTime.text = item.getTitle()
        binding.textDays.text = getDaysText(item.weekDays)
    }

    private fun getDaysText(days: IntArray): String = buildString {
        // Separators go only between entries, so [1, 3] gives "Mon, Wed" in English and an empty
        // array gives an empty string.
        days.forEachIndexed { i, day ->
            append(displayNames[day])
            if (i != days.size - 1) {
                append(", ")
            }
        }
    }
}
