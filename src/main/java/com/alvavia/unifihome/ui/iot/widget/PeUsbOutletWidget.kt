/*
 * Draws a column of four USB port icons for ports 7 to 10, separated by an empty divider drawable.
 * Each port maps to a child view by its position in `portNumbers`. `setPortState` switches that
 * child's icon between enabled and disabled. `setOutletsSelected` swaps the whole column's
 * background between active and idle. Taps are forwarded to the optional `listener`.
 */
package com.alvavia.unifihome.ui.iot.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.alvavia.unifihome.R
import com.alvavia.unifihome.util.MetricsUtils

class PeUsbOutletWidget @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {

    interface Listener {
        fun onClick(widget: PeUsbOutletWidget)
    }

    companion object {
        val portNumbers = intArrayOf(7, 8, 9, 10)
    }

    var listener: Listener? = null

    init {

        orientation = LinearLayoutCompat.VERTICAL
        gravity = Gravity.CENTER
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.usb_outlets_empty_divider)
        // Dividers appear only between icons, not before the first or after the last.
        showDividers = LinearLayoutCompat.SHOW_DIVIDER_MIDDLE
        setPaddingRelative(MetricsUtils.getDp(6), MetricsUtils.getDp(16), MetricsUtils.getDp(6), MetricsUtils.getDp(6))

        setOnClickListener { listener?.onClick(this) }

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PeUsbOutletWidget)
        try {
            // Without the attribute, the column starts with the idle background.
            setOutletsSelected(typedArray.getBoolean(R.styleable.PeUsbOutletWidget_isSelected, false))
        } finally {
            typedArray.recycle()
        }

        (0..portNumbers.size - 1).forEach {
            // One ImageView is added per port in list order. These are the only children, so child
            // index equals the port's index in `portNumbers`.
            addView(ImageView(context))
        }

        portNumbers.forEach {
            // Every port starts with the enabled icon.
            setPortState(it, true)
        }
    }

    /**
     * `portNumber` must be one of `portNumbers`; its index there selects the child. For example,
     * port 9 is at index 2, so the third icon changes.
     */
    fun setPortState(portNumber: Int, enable: Boolean) {
        (getChildAt(portNumbers.indexOf(portNumber)) as ImageView)
                .setImageResource(when (enable) {
                    true -> R.drawable.ic_usb_outlet_enabled
                    false -> R.drawable.ic_usb_outlet_disabled
                })
    }

    fun setOutletsSelected(selected: Boolean) {
        setBackgroundResource(when (selected) {
            true -> R.drawable.pe_usb_outlets_background_active
            false -> R.drawable.pe_usb_outlets_background_idle
        })
    }
}
