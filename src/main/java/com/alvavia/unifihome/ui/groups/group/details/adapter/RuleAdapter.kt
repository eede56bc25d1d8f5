/*
 * Shows scheduled access control rules as rows of a rounded list. The diff callback is passed to
 * RoundedListAdapter, and each created view holder gets both click callbacks. Binding a rule to
 * its row is left to the view holder.
 */
package com.alvavia.unifihome.ui.groups.group.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.alvavia.unifihome.databinding.ListItemScheduledAccessControlRuleBinding
import com.alvavia.unifihome.network.json.ScheduledAccessControlRule
import com.alvavia.unifihome.ui.common.rounded_adapter.RoundedListAdapter

class RuleAdapter(
    private val onClick: (ScheduledAccessControlRule) -> Unit,
    private val onEnabledClicked: (ScheduledAccessControlRule, Boolean) -> Unit
) :
    RoundedListAdapter<ScheduledAccessControlRule, ScheduledAccessControlRuleViewHolder>(diff) {
    companion object {
        private val diff = object : DiffUtil.ItemCallback<ScheduledAccessControlRule>() {
            override fun areItemsTheSame(
                oldItem: ScheduledAccessControlRule,
                newItem: ScheduledAccessControlRule
            ): Boolean {
                // DiffUtil treats a matching id as the same row, so that row is updated or moved
                // rather than removed and inserted again.
                return oldItem.id == newItem.id
            }

            // Contents are never treated as equal, so every item is rebound on update
            override fun areContentsTheSame(
                oldItem: ScheduledAccessControlRule,
                newItem: ScheduledAccessControlRule
            ): Boolean {
                return false
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ScheduledAccessControlRuleViewHolder {
        // The row takes its layout params from the parent but is not attached, because
        // RecyclerView attaches the view itself.
        val binding = ListItemScheduledAccessControlRuleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ScheduledAccessControlRuleViewHolder(binding, onClick, onEnabledClicked)
    }
}
