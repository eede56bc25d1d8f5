/*
 * Shows a sliding panel that drops down over a dimmed background and holds either a device list or
 * a set of setup options. openDropdown fades the background in and slides the panel down from
 * above its own height once it has been measured. closeDropdown reverses both animations and hides
 * the whole view with GONE when the slide ends. Clicks are forwarded to the public lambda
 * properties, which callers may reassign at any time.
 */
package com.alvavia.unifihome.view

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.FrameLayout
import androidx.core.view.doOnPreDraw
import com.alvavia.unifihome.adapter.segmented.AmplifiDividerItemDecorator
import com.alvavia.unifihome.adapter.segmented.SiteListAdapter
import com.alvavia.unifihome.databinding.DropdownListContainerBinding
import com.alvavia.unifihome.network.UbntDevice
import java.util.concurrent.TimeUnit

class DropdownListContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Converting milliseconds to milliseconds leaves 300; both the open and close animations use
     * this value.
     */
    val animationDuration = TimeUnit.MILLISECONDS.toMillis(300)
    val animationInterpolator: Interpolator = AccelerateDecelerateInterpolator()
    private val binding = DropdownListContainerBinding.inflate(LayoutInflater.from(context), this)
    private val listAdapter = SiteListAdapter()

    var onDropdownOpenListener = {}
    var onDropdownCloseListener = {}
    var afterDropdownCloseListener = {}
    var onBackgroundClickListener = {}
    var onDeviceClick: (location: UbntDevice) -> Unit = {}
    var onAmplifiSetupClick = {}
    var onExtenderSetupClick = {}
    var onOpenTeleportClick = {}

    init {

        // enable dropdown animating layout transition
        val transition = LayoutTransition()
        // Only CHANGING stays enabled, so a change in the panel's size is animated, such as
        // swapping the list for the setup options, while children being added or removed are not.
        transition.disableTransitionType(LayoutTransition.APPEARING)
        transition.disableTransitionType(LayoutTransition.DISAPPEARING)
        transition.enableTransitionType(LayoutTransition.CHANGING)
        binding.slidingContainer.layoutTransition = transition

        binding.deviceList.adapter = listAdapter
        binding.deviceList.addItemDecoration(AmplifiDividerItemDecorator(context))

        binding.background.setOnClickListener { onBackgroundClickListener() }
        // The lambda reads the onDeviceClick property on each click, so a listener assigned after
        // init is still called.
        listAdapter.onDeviceClick = {
            onDeviceClick(it)
        }

        binding.setupSystem.setOnClickListener { onAmplifiSetupClick() }
        binding.setupMeshPoint.setOnClickListener { onExtenderSetupClick() }
        binding.openTeleport.setOnClickListener { onOpenTeleportClick() }
    }

    fun openDropdown() {
        val root = binding.root
        val background = binding.background
        val slidingContainer = binding.slidingContainer

        background.run {
            // Start alpha should be already 0, but just to be sure
            alpha = 0f
            // withEndAction(null) clears any end action left on this view's animator by an earlier
            // call.
            animate()
                    .alpha(1f)
                    .setInterpolator(animationInterpolator)
                    .setDuration(animationDuration)
                    .withEndAction(null)
        }

        // Wait for proper Y translation value
        root.visibility = View.INVISIBLE

        // Before layout the panel's height can be 0, so the offset is computed on pre-draw; the
        // root stays INVISIBLE until then so the panel never flashes at its final position.
        slidingContainer.doOnPreDraw {
            val slidingHeight = slidingContainer.height.toFloat()

            // With a height of 400, a panel at 0 is moved to -400 and then slides to 0; a panel
            // that already has an offset, for example from an unfinished close, keeps that value
            // as its start.
            if (slidingContainer.translationY == 0f) {
                // Move the container above the view so it can slide in
                slidingContainer.translationY = -slidingHeight
            }
            root.visibility = View.VISIBLE

            slidingContainer.animate()
                    .translationY(0f)
                    .setInterpolator(animationInterpolator)
                    .setDuration(animationDuration)
                    .withStartAction {
                        // The open listener fires when the slide starts, which is after pre-draw,
                        // not when openDropdown is called.
                        onDropdownOpenListener()
                    }
        }
    }

    fun closeDropdown() {
        val background = binding.background
        val slidingContainer = binding.slidingContainer

        background.alpha = 1f

        background.animate()
                .alpha(0f)
                .setInterpolator(animationInterpolator)
                .setDuration(animationDuration)
                .withStartAction(null)

        // The panel is slid up by its current height so that it ends exactly above the visible
        // area.
        val slidingHeight = slidingContainer.height.toFloat()

        slidingContainer.animate()
                .setInterpolator(animationInterpolator)
                .setDuration(animationDuration)
                .translationY(-slidingHeight)
                .withStartAction {
                    onDropdownCloseListener()
                }
                .withEndAction {
                    // The root becomes GONE only after the slide finishes, and
                    // afterDropdownCloseListener runs after that.
                    val root = binding.root
                    root.visibility = View.GONE
                    afterDropdownCloseListener()
                }
    }

    fun updateList(list: List<UbntDevice>) {
        listAdapter.update(list)
    }

    fun showSetupOptions() {
        changeSetupOptionsVisibility(true)
    }

    fun hideSetupOptions() {
        changeSetupOptionsVisibility(false)
    }

    private fun changeSetupOptionsVisibility(showSetupOptions: Boolean) {
        // The device list and the setup options are never shown together: one is always VISIBLE
        // and the other GONE.
        binding.deviceList.visibility = if (!showSetupOptions) View.VISIBLE else View.GONE
        binding.setupOptions.visibility = if (!showSetupOptions) View.GONE else View.VISIBLE
    }
}
