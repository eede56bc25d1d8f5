/*
 * Renders one device-list row for three item kinds: a Wi-Fi client, an Ethernet port, and a client
 * attached to an Ethernet port. bind cancels any running throughput animation, then hands off to a
 * per-kind binder that sets the name, icon, connection label, click handler and paused or online
 * status. Throughput text animates from the last shown value to the new one, but only when the
 * previous bind showed the same client id. recentItem and currentThroughputValue carry that state
 * between binds, and the holder itself listens to the animator's frames.
 */
package com.alvavia.unifihome.ui.devices.type.adapter.viewholders

import android.animation.FloatEvaluator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import com.squareup.picasso.Picasso
import com.alvavia.unifihome.R
import com.alvavia.unifihome.data.router.model.EthernetPort
import com.alvavia.unifihome.databinding.ListItemDevicesDeviceBinding
import com.alvavia.unifihome.network.msgpack.option.WifiBand
import com.alvavia.unifihome.network.pojo.FingerprintEntry
import com.alvavia.unifihome.network.pojo.PojoClientInfo
import com.alvavia.unifihome.network.pojo.vendor.Vendor
import com.alvavia.unifihome.ui.common.rounded_adapter.RoundedViewHolder
import com.alvavia.unifihome.ui.devices.type.adapter.DevicesAdapter
import com.alvavia.unifihome.util.Constants
import com.alvavia.unifihome.util.StringUtils
import com.alvavia.unifihome.util.Util
import com.alvavia.unifihome.util.ui.getString
import com.alvavia.unifihome.util.ui.getStringWithArgs

class DeviceViewHolder(
        private val binding: ListItemDevicesDeviceBinding,
        private val onItemClick: (PojoClientInfo) -> Unit
) : DataViewHolder(binding.root), ValueAnimator.AnimatorUpdateListener {

    companion object {
        private val ANIM_EVALUATOR = FloatEvaluator()
        private val ANIM_INTERPOLATOR: Interpolator = AccelerateDecelerateInterpolator()

        fun create(binding: ListItemDevicesDeviceBinding, onItemClick: (PojoClientInfo) -> Unit) =
            DeviceViewHolder(binding, onItemClick)
    }

    /**
     * Client from the last bind, compared by id to decide whether the next throughput value
     * animates; it is null before any bind and after binding one of several clients on a port.
     */
    private var recentItem: PojoClientInfo? = null

    private var throughputAnimator: ValueAnimator? = null
    /**
     * Last throughput shown. -1 means nothing has been shown yet, which makes the first value
     * appear directly instead of animating.
     */
    private var currentThroughputValue = -1f

    private val context get() = itemView.context

    override fun bind(item: DevicesAdapter.Item, style: RoundedViewHolder.Style) {
        super.bind(item, style)

        // Without this, frames from the previous item's animation would overwrite the new item's
        // text; currentThroughputValue keeps the last frame's value.
        cancelThroughputAnimation()
        // INVISIBLE hides the arrow on port rows but keeps its space in the layout.
        binding.icArrow.visibility = if (item is DevicesAdapter.Item.EthernetPort) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        when (item) {
            is DevicesAdapter.Item.Device -> bindDevice(item.data)
            is DevicesAdapter.Item.EthernetPort -> bindEthernetPort(item.data)
            is DevicesAdapter.Item.EthernetClient -> bindEthernetPortClient(item.data, item.portNumber, item.isSingleItem)
            else -> {}
        }
    }

    private fun bindDevice(data: PojoClientInfo) {
        setTitleAndIcon(data)

        binding.textConnection.text = getWifiTitle(data)

        binding.root.setOnClickListener { onItemClick(data) }
        setStatus(data)

        recentItem = data
    }

    private fun bindEthernetPort(data: EthernetPort) {
        // Cancels a pending icon download for this recycled view so a late image from an earlier
        // client cannot replace the Ethernet icon.
        Picasso.with(itemView.context).cancelRequest(binding.icDevice)
        binding.icDevice.setImageResource(R.drawable.ic_devices_ethernet)
        binding.textName.text = getEthernetTitleCandidate(data.number)

        binding.textConnection.setText(R.string.wired)
        binding.root.setOnClickListener(null)

        // The port must list at least one client, because first() throws on an empty list. Only
        // that client drives status and throughput.
        val client = data.clientsInfo.first()

        val isPaused = client.internetPaused()
        binding.icDotStatus.setImageResource(if (isPaused) {
            R.drawable.ic_status_dot_paused
        } else {
            R.drawable.ic_status_dot_online
        })

        if (isPaused) {
            binding.textThroughput.setText(R.string.clients_info_paused)
        } else {
            setThroughputAnimation(client)
        }

        recentItem = client
    }

    private fun bindEthernetPortClient(data: PojoClientInfo, portNumber: Int, isSingleItem: Boolean) {
        setTitleAndIcon(data)

        binding.root.setOnClickListener { onItemClick(data) }

        if (isSingleItem) {
            binding.textConnection.text = getStringWithArgs(R.string.ethernet_port_x, portNumber)
        } else {
            binding.textConnection.text = getString(R.string.wired)
        }

        setStatus(data, !isSingleItem)

        // With several clients the throughput is blanked, and clearing recentItem makes the next
        // bind show its value directly instead of animating.
        recentItem = if (isSingleItem) data else null
    }

    private fun setTitleAndIcon(client: PojoClientInfo) {
        val clientName = client.getUserFriendlyName(context)

        val betterDescription = Vendor.getBetterDescription(client)

        // The vendor description is used only when the friendly name is empty and the description
        // is not; otherwise the friendly name is shown, even if it is empty.
        binding.textName.text = when {
            !betterDescription.first.isNullOrEmpty() && clientName.isEmpty() -> betterDescription.first
            else -> clientName
        }

        val fingerprint = client.fingerprint()
        Picasso.with(itemView.context).cancelRequest(binding.icDevice)
        // Icon priority: a remote icon when the fingerprint has a preferred device id, then the
        // vendor drawable, then a generic icon derived from the client.
        when {
            fingerprint != null && fingerprint.preferredDeviceId != null -> {
                loadDeviceInfoByFingerprint(fingerprint)
            }
            betterDescription.second != null -> {
                binding.icDevice.setImageResource(betterDescription.second!!)
            }
            else -> {
                binding.icDevice.setImageResource(Util.getClientIcon(client))
            }
        }
    }

    private fun loadDeviceInfoByFingerprint(fingerprint: FingerprintEntry) {
        val deviceId = fingerprint.preferredDeviceId
        // A device id of zero or less starts no download and clears the image with resource 0.
        if (deviceId != null && deviceId > 0) {
            val url = Constants.getIconURLSmall(deviceId)

            Picasso.with(itemView.context)
                    .load(url)
                    .placeholder(R.drawable.ic_robot_rounded)
                    .error(R.drawable.ic_robot_rounded)
                    .into(binding.icDevice)
        } else {
            binding.icDevice.setImageResource(0)
        }
    }

    private fun setStatus(client: PojoClientInfo, isMultiEthernetClient: Boolean = false) {
        // Any one of the three pause flags marks the client paused, whereas the port row checks
        // only internetPaused.
        val isPaused = client.internetPaused() || client.wanPaused() || client.profilePaused()
        binding.icDotStatus.setImageResource(if (isPaused) {
            R.drawable.ic_status_dot_paused
        } else {
            R.drawable.ic_status_dot_online
        })

        // A paused client shows a fixed label. Otherwise a lone client gets throughput, and one of
        // several clients on a port gets empty text.
        if (isPaused) {
            binding.textThroughput.setText(R.string.clients_info_paused)
        } else if (!isMultiEthernetClient) {
            setThroughputAnimation(client)
        } else {
            binding.textThroughput.text = null
        }
    }

    private fun setThroughputAnimation(client: PojoClientInfo) {
        // Throughput is tx plus rx; for example, 300 and 700 give 1000 before formatting.
        val value = (client.tx() + client.rx()).toFloat()
        if (recentItem != null && client.id == recentItem!!.id && currentThroughputValue >= 0f) {
            // If the item was displayed before, we then animate through all of the possibilities from the last
            // displayed value.
            animateThroughput(value)
        } else {
            setThroughputText(value)
            currentThroughputValue = value
        }
    }

    private fun animateThroughput(throughput: Float) {
        // Runs over 1000 ms with ease-in-out timing; for example, 1000 to 3000 is at 2000 halfway
        // through. Each frame reaches onAnimationUpdate on this holder.
        with(ValueAnimator.ofFloat(currentThroughputValue, throughput)) {
            setEvaluator(ANIM_EVALUATOR)
            interpolator = ANIM_INTERPOLATOR
            addUpdateListener(this@DeviceViewHolder)
            duration = 1000
            start()
            // Kept so the next bind can cancel it.
            throughputAnimator = this
        }
    }

    private fun cancelThroughputAnimation() {
        if (throughputAnimator != null) {
            throughputAnimator!!.cancel()
            throughputAnimator = null
        }
    }

    /**
     * Records every frame, so a later animation starts from the value currently on screen.
     */
    private fun setThroughputValue(value: Float) {
        currentThroughputValue = value
        setThroughputText(value)
    }

    private fun setThroughputText(value: Float) {
        binding.textThroughput.text = StringUtils.formatBps(itemView.resources, value)
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast holds because the animator was built with ofFloat.
        val value = animation.animatedValue as Float
        setThroughputValue(value)
    }

    private fun getWifiTitle(client: PojoClientInfo): String {
        // Any band other than 2.4 GHz is labelled 5 GHz.
        val band = if (client.band() == WifiBand.GHz2_4) {
            R.string.all_2_4_ghz
        } else {
            R.string.all_5_ghz
        }

        return context.getString(band)
    }

    private fun getEthernetTitleCandidate(portNumber: Int): String {
        // Positive numbers name a LAN port, zero names the WAN port, and negative numbers give an
        // empty title.
        return when {
            portNumber > 0 -> {
                context.getString(R.string.port_forwarding_ethernet_port_android, portNumber)
            }
            portNumber == 0 -> {
                context.getString(R.string.wan_port)
            }
            else -> {
                ""
            }
        }
    }
}
