/*
 * Binds a profile item from the devices list into a row that shows the profile's name, avatar,
 * device count, pause toggle and combined throughput, and forwards row taps and pause taps to the
 * Listener. Each bind first cancels any running throughput animation. It then shows either the
 * paused text or the throughput. The throughput value persists across binds in
 * currentThroughputValue, next to recentProfile. When the same profile id is bound again and a
 * value is already shown, the number animates for one second from the shown value to the new tx+rx
 * sum. Otherwise the number is set directly. The holder is its own animator update listener, so
 * each frame updates both the stored value and the text.
 */
package com.alvavia.unifihome.ui.devices.type.adapter.viewholders

import android.animation.FloatEvaluator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.ListItemDevicesProfileBinding
import com.alvavia.unifihome.network.json.Profile
import com.alvavia.unifihome.ui.common.rounded_adapter.RoundedViewHolder
import com.alvavia.unifihome.ui.devices.type.adapter.DevicesAdapter
import com.alvavia.unifihome.util.StringUtils
import com.alvavia.unifihome.util.ui.resources

class ProfileViewHolder(
        private val binding: ListItemDevicesProfileBinding,
        private val listener: Listener
) : RoundedViewHolder<DevicesAdapter.Item>(binding.root), ValueAnimator.AnimatorUpdateListener {

    interface Listener {

        fun onProfileClick(profile: Profile)

        fun onProfilePauseClick(profileId: String, paused: Boolean)

    }

    private var recentProfile: Profile? = null

    private var throughputAnimator: ValueAnimator? = null
    /**
     * -1f means no throughput has been shown yet, and setThroughputAnimation animates only once
     * this is zero or more.
     */
    private var currentThroughputValue = -1f

    init {

        // Increase pause button hit area
        (binding.btnPause.parent as? View)?.let { containerView ->
            containerView.post {

                // This runs inside post so the button has been laid out; getHitRect gives its
                // bounds in the parent's coordinates, which TouchDelegate expects.
                val delegate = Rect()
                binding.btnPause.getHitRect(delegate)

                val extra = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        15F, // 15 DP
                        itemView.resources.displayMetrics
                ).toInt()

                // Only the width grows; for example, at density 2.0, 15 dp adds 30 px on each
                // side.
                delegate.left -= extra
                delegate.right += extra

                containerView.touchDelegate = TouchDelegate(delegate, binding.btnPause)
            }
        }
    }

    override fun bind(item: DevicesAdapter.Item, style: RoundedViewHolder.Style) {
        super.bind(item, style)

        // Cancelling first stops an animation started for an earlier item from writing its frames
        // into this reused row.
        cancelThroughputAnimation()

        // Checks
        val profileItem = item as? DevicesAdapter.Item.Profile ?: return
        val profile = profileItem.data

        // Click
        binding.root.setOnClickListener {
            listener.onProfileClick(profile)
        }

        // Title
        binding.textTitle.setText(profile.name())

        // Avatar
        binding.avatar.setTitle(profile.name(), profile.tag())

        // Devices count
        val devicesCount = profile.devices()?.size ?: 0
        binding.textDevicesCount.text = resources.getQuantityString(R.plurals.x_devices, devicesCount, devicesCount)

        // Pause button
        binding.btnPause.setOnClickListener {
            // Requests the opposite of the current state; the icon below shows play while the
            // profile is paused and pause otherwise.
            listener.onProfilePauseClick(profile.id(), !profile.paused())
        }
        binding.btnPause.setImageResource(if (profile.paused()) R.drawable.ic_profile_play else R.drawable.ic_profile_pause)

        // State
        setStatus(profile)

        // Stored after setStatus so the next bind compares its id against this profile, not
        // against itself.
        recentProfile = profile
    }

    private fun setStatus(profile: Profile) {
        when {
            profile.paused() -> binding.textThroughput.setText(R.string.clients_info_paused)
            else -> setThroughputAnimation(profile)
        }
    }

    private fun setThroughputAnimation(profile: Profile) {

        // Example: the row showed 1000 for profile A, and A now arrives with tx 300 and rx 900, so
        // it animates 1000 to 1200; a different id, or a stored -1, sets 1200 at once.
        val shouldAnimate = profile.id() == recentProfile?.id() && currentThroughputValue >= 0f
        val value = (profile.tx() + profile.rx()).toFloat()

        if (shouldAnimate) {
            animateThroughput(value)
        } else {
            setThroughputText(value)
            currentThroughputValue = value
        }
    }

    private fun animateThroughput(throughput: Float) {
        val animator = ValueAnimator.ofFloat(currentThroughputValue, throughput)
        animator.setEvaluator(ANIM_EVALUATOR)
        animator.interpolator = ANIM_INTERPOLATOR
        animator.addUpdateListener(this)
        animator.duration = 1000L
        animator.start()
        // Kept so the next bind can cancel it.
        throughputAnimator = animator
    }

    private fun cancelThroughputAnimation() {
        throughputAnimator?.cancel()
        throughputAnimator = null
    }

    private fun setThroughputValue(value: Float) {
        currentThroughputValue = value
        setThroughputText(value)
    }

    private fun setThroughputText(value: Float) {
        binding.textThroughput.text = StringUtils.formatBps(itemView.resources, value)
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast holds because the animator is built with ofFloat and a FloatEvaluator; storing
        // each frame lets a cancelled animation's successor start from the value on screen.
        setThroughputValue(animation.animatedValue as Float)
    }

    companion object {

        /**
         * Shared by every holder instead of being created per animation.
         */
        private val ANIM_EVALUATOR = FloatEvaluator()
        private val ANIM_INTERPOLATOR: Interpolator = AccelerateDecelerateInterpolator()

        fun create(binding: ListItemDevicesProfileBinding, listener: Listener) = ProfileViewHolder(binding, listener)
    }
}
