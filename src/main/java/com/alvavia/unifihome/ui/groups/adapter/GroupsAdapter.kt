/*
 * Shows ScheduledAccessControlProfile items in rounded rows, with one row type whose holders all
 * receive the same click callback. The diff callback matches rows by id. It treats a row as
 * changed when the new profile is not equal to the old one.
 */
package com.alvavia.unifihome.ui.groups.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.alvavia.unifihome.databinding.ListItemScheduledAccessControlProfileBinding
import com.alvavia.unifihome.network.json.ScheduledAccessControlProfile
import com.alvavia.unifihome.ui.common.rounded_adapter.RoundedListAdapter

class GroupsAdapter(
        private val callback: (ScheduledAccessControlProfile) -> Unit
) : RoundedListAdapter<ScheduledAccessControlProfile, ScheduledAccessControlProfileViewHolder>(diffUtil) {

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
     * layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduledAccessControlProfileViewHolder {
        return ScheduledAccessControlProfileViewHolder(
                ListItemScheduledAccessControlProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                callback
        )
    }

    companion object {

        private val diffUtil = object : DiffUtil.ItemCallback<ScheduledAccessControlProfile>() {

            override fun areItemsTheSame(oldItem: ScheduledAccessControlProfile, newItem: ScheduledAccessControlProfile): Boolean {
                // Id identity lets a profile whose other fields changed be treated as the same
                // row, not a removal plus insertion.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ScheduledAccessControlProfile, newItem: ScheduledAccessControlProfile): Boolean {
                // Change detection goes only as far as the profile's equals compares fields.
                return oldItem == newItem
            }
        }
    }
}
