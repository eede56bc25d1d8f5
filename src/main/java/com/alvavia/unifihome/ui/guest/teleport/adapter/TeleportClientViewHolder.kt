/*
 * Shows one remote client row: offline rows are dimmed and labelled offline, and online rows show
 * the client's traffic rate. When the same client is bound again and a rate is already shown, the
 * text runs from the old rate to the new one over one second instead of jumping. Each animation
 * frame goes through onAnimationUpdate, which stores the value, so the next bind starts from what
 * is on screen. recentItem and currentThroughputValue carry this state between binds, and any
 * running animator is cancelled before a new one starts or the row is detached.
 */
package com.alvavia.unifihome.ui.guest.teleport.adapter

import android.animation.FloatEvaluator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator

import androidx.recyclerview.widget.RecyclerView

import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.ListItemTeleportClientBinding
import com.alvavia.unifihome.network.json.RtClient
import com.alvavia.unifihome.util.StringUtils

class TeleportClientViewHolder(
    private val binding: ListItemTeleportClientBinding,
    private val onClick: (RtClient) -> Unit
) : RecyclerView.ViewHolder(binding.root), ValueAnimator.AnimatorUpdateListener {
    private var recentItem: RtClient? = null
    private var throughputAnimator: ValueAnimator? = null
    /**
     * Negative means no rate has been shown yet, which forces a direct text update instead of an
     * animation.
     */
    private var currentThroughputValue = -1f

    fun bind(item: RtClient) = with(binding) {
        root.setOnClickListener { onClick(item) }

        val isOnline = item.online

        root.alpha = if (isOnline) 1f else 0.4f

        textDeviceName.text = item.friendlyName

        imgStatus.setImageResource(if (isOnline) R.drawable.ic_teleport_client_status_small_online_true else R.drawable.ic_teleport_client_status_small_online_false)

        setStatus(item, isOnline)

        textStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            if (isOnline) R.drawable.ic_status_dot_online else 0,
            0
        )

        // Set only after setStatus, so setStatus compares the new item with the previously bound
        // one.
        recentItem = item
    }

    private fun setStatus(item: RtClient, isOnline: Boolean) {
        // Stops the old animator so two animators never write the text at once;
        // currentThroughputValue keeps the last frame's value.
        cancelThroughputAnimation()

        if (isOnline) {
            val throughput = item.totalTrafficRateBits().toFloat()

            // Example: same id with 2,000,000 shown and a new rate of 5,000,000 animates from
            // 2,000,000 to 5,000,000; a recycled row with a different id sets the text directly.
            if (item.id == recentItem?.id && currentThroughputValue >= 0f) {
                animateThroughput(throughput)
            } else {
                setThroughputText(throughput)
                currentThroughputValue = throughput
            }
        } else {
            binding.textStatus.text = itemView.resources.getString(R.string.offline)
        }
    }

    private fun animateThroughput(throughput: Float) {
        throughputAnimator = ValueAnimator.ofFloat(currentThroughputValue, throughput).apply {
            setEvaluator(ANIM_EVALUATOR)
            interpolator = ANIM_INTERPOLATOR
            // The holder itself receives every frame through onAnimationUpdate.
            addUpdateListener(this@TeleportClientViewHolder)
            duration = 1000L
            start()
        }
    }

    /**
     * Internal so the adapter can stop the animation when the row is detached.
     */
    internal fun cancelThroughputAnimation() {
        throughputAnimator?.cancel()
        throughputAnimator = null
    }

    private fun setThroughputValue(value: Float) {
        currentThroughputValue = value
        setThroughputText(value)
    }

    private fun setThroughputText(value: Float) {
        binding.textStatus.text = StringUtils.formatBps(itemView.resources, value)
    }

    /**
     * Each frame updates both the stored value and the text, so a cancel leaves them in step.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) =
        setThroughputValue(animation.animatedValue as Float)

    companion object {
        // These are shared by all holders; they hold no per-animation state.
        private val ANIM_EVALUATOR = FloatEvaluator()
        private val ANIM_INTERPOLATOR: Interpolator = AccelerateDecelerateInterpolator()
    }
}
