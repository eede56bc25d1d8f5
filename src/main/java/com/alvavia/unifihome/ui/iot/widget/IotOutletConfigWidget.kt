/*
 * Builds a vertical section card for an outlet's settings: an information row for the name, an
 * information row for the capacity, and a power switch. The switch is driven only from outside. A
 * tap fires onChangePortState, and the displayed checked state changes only when setSwitchChecked
 * is called. The setters forward their text to the inner information rows, and the capacity row
 * can be hidden.
 */
package com.alvavia.unifihome.ui.iot.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.WidgetIotOutletConfigBinding
import com.alvavia.unifihome.util.MetricsUtils

class IotOutletConfigWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayoutCompat(context, attrs) {

    private val binding = WidgetIotOutletConfigBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Optional callback for a tap on the switch; when null, taps do nothing.
     */
    var onChangePortState: (() -> Unit)? = null

    init {
        orientation = VERTICAL

        setBackgroundResource(R.drawable.bg_adp_section)
        // Adds 16dp of start and end padding converted to pixels, with no vertical padding.
        setPaddingRelative(MetricsUtils.getDp(16), 0, MetricsUtils.getDp(16), 0)
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.list_divider_adapter_sections)
        // Draws the divider only between children, not above the first or below the last.
        showDividers = SHOW_DIVIDER_MIDDLE

        // The switch never toggles itself; a tap only reports the request and the state is set from outside
        binding.switchPower.isClickable = false
        // Returning true consumes every touch event, so the switch never handles touches itself.
        // The callback fires once per gesture on ACTION_UP, even when the finger has moved off the
        // switch.
        binding.switchPower.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                onChangePortState?.invoke()
            }
            return@setOnTouchListener true
        }
    }

    fun setOutletName(name: String?) {
        binding.infoName.setValue(name)
    }

    fun setMaxPortCapacity(capacity: String?) {
        binding.infoCapacity.setValue(capacity)
    }

    fun setSwitchChecked(checked: Boolean) {
        binding.switchPower.isChecked = checked
    }

    fun setIsCapacityVisible(isVisible: Boolean) {
        // GONE also removes the capacity row's space, so the rows below it move up.
        binding.infoCapacity.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

}
