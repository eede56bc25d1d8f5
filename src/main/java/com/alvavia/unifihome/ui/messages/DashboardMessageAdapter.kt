/*
 * Shows dashboard messages in a RecyclerView, one row per DashboardMessage held in the private
 * list. updateList diffs the current list against a new one with DashboardMessageDiffUtilCallback,
 * swaps the contents, then dispatches only the computed changes. Each ViewHolder fills text, icon,
 * action label and dismiss visibility from its message and forwards row and dismiss taps to the
 * listener given at construction.
 */
package com.alvavia.unifihome.ui.messages

import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.alvavia.unifihome.databinding.ListItemDashboardMessageBinding
import com.alvavia.unifihome.util.Util

class DashboardMessageAdapter(val messageItemListener: OnMessageItemListener) :
    RecyclerView.Adapter<DashboardMessageAdapter.ViewHolder>() {

    private val list = ArrayList<DashboardMessage>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context

        val binding = ListItemDashboardMessageBinding.inflate(LayoutInflater.from(context), parent, false)
        // Width is read when the holder is created, so rows keep the parent size of that moment;
        // e.g. a 1080px parent at density 3 gives 1080 - 192 = 888px.
        fun computeWidth() = parent.width - TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 64f, context.resources.displayMetrics
        ).toInt()
        // Items get a fixed width (parent width minus 64dp) instead of match_parent.
        binding.root.also {
            it.updateLayoutParams<ViewGroup.LayoutParams> {
                width = computeWidth()
            }
        }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.update(list[position])
    }

    override fun getItemCount() = list.size

    fun updateList(newList: List<DashboardMessage>) {
        // The callback reads list itself, so the diff must be computed before list is cleared
        // below.
        val diffUtil = DashboardMessageDiffUtilCallback(list, newList)
        val diffResult = DiffUtil.calculateDiff(diffUtil)

        // Switching between a single message and several ones: the first item must be rebound
        val transitionFromDefaultToNewDevice =
            list.size == 1 && newList.size > 1 || list.size > 1 && newList.size == 1

        list.clear()
        list.addAll(newList)
        diffResult.dispatchUpdatesTo(this)

        // Runs after dispatch so position 0 refers to the new list.
        if (transitionFromDefaultToNewDevice)
            notifyItemChanged(0)
    }

    inner class ViewHolder(private val binding: ListItemDashboardMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun update(message: DashboardMessage) {
            val ctx = binding.root.context

            val isNewDevice = message is DashboardMessage.NewDevice
            // NewDevice messages are formatted with setupName, all others with deviceName.
            val text = ctx.getString(message.textRes, if (isNewDevice) message.setupName else message.deviceName)
            binding.tvMessageText.text = Util.fromHtml(text)
            binding.tvMessageText.ellipsize = if (isNewDevice) TextUtils.TruncateAt.MIDDLE else TextUtils.TruncateAt.END

            binding.ivMessageIcon.setImageResource(message.iconRes)
            binding.tvMessageAction.setText(message.actionRes)
            binding.ivMessageDismiss.visibility = if (message.isDismissible) View.VISIBLE else View.GONE

            // Listeners are set on every bind so a recycled row reports its current message.
            binding.root.setOnClickListener { messageItemListener.onClick(message) }
            binding.ivMessageDismiss.setOnClickListener { messageItemListener.onDismiss(message) }
        }
    }
}
