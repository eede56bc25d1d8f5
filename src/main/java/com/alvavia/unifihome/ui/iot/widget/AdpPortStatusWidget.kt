/*
 * Shows a port's power status as an icon, a colored line and a status text, in one of three
 * states: off, on or warning. Each setStatus method sets all four parts together, so the last call
 * fully decides the look. Taps and long presses on the icon are passed to an optional listener,
 * and setLineLength resizes the line independently of the status.
 */
package com.alvavia.unifihome.ui.iot.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.WidgetPortStatusBinding

class AdpPortStatusWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    var listener: Listener? = null

    private val binding = WidgetPortStatusBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        binding.iconStatus.setOnClickListener { listener?.onPowerClick(this) }
        // With no listener this returns false, so the long press is not consumed.
        binding.iconStatus.setOnLongClickListener { listener?.onPowerLongClick(this) ?: false }

        // A new widget starts in the plain "on" state, with no consumption figures.
        setStatusOk()
    }

    /**
     * A zero length is ignored, and so is a length equal to the current width, which avoids a
     * needless layout pass. Any other value replaces the line's layout width in pixels.
     */
    fun setLineLength(length: Int) {
        if (length == 0) return
        if (length == binding.line.width) return

        val params = binding.line.layoutParams
        params.width = length

        binding.line.layoutParams = params
    }

    fun setStatusOffline() {
        binding.iconStatus.setImageResource(R.drawable.ic_adapter_off)
        binding.line.setBackgroundResource(R.drawable.ic_adp_port_line_grey)
        binding.textStatus.setText(R.string.adapter_off)
        binding.textStatus.setTextColor(ContextCompat.getColor(context, R.color.amplifi_text_50))
    }

    /**
     * Shows the consumption and power text only when both are given and consumption is at least 1.
     * For example, (5, 60) formats both numbers into the string, while (0, 60) or a missing power
     * falls back to the plain "on" text.
     */
    fun setStatusOk(consumption: Int? = null, power: Int? = null) {
        binding.iconStatus.setImageResource(R.drawable.ic_adapter_on)
        binding.line.setBackgroundResource(R.drawable.ic_adp_port_line_green)

        if (power != null && consumption != null && consumption >= 1) {
            binding.textStatus.text = resources.getString(R.string.adp_on_x_of_y, consumption, power)
        } else {
            binding.textStatus.setText(R.string.adapter_on)
        }

        binding.textStatus.setTextColor(ContextCompat.getColor(context, R.color.amplifi_green_4))
    }

    /**
     * A null text falls back to the default check-your-device message, but an empty string is
     * shown as is.
     */
    fun setStatusWarning(text: String? = null) {
        binding.iconStatus.setImageResource(R.drawable.ic_adapter_warning)
        binding.line.setBackgroundResource(R.drawable.ic_adp_port_line_yellow)
        binding.textStatus.text = text ?: resources.getString(R.string.check_your_device)
        binding.textStatus.setTextColor(ContextCompat.getColor(context, R.color.amplifi_orange))
    }

    interface Listener {
        fun onPowerClick(widget: AdpPortStatusWidget)
        fun onPowerLongClick(widget: AdpPortStatusWidget): Boolean
    }

}
