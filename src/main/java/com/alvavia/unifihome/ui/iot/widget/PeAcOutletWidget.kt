/*
 * Draws one numbered power outlet as a vertical pair: an outlet icon and a port-number label. The
 * port number comes from XML attributes. Its parity decides whether the label sits above or below
 * the icon, which side gets a label margin, and which padding edge is zeroed. Changing
 * `isOutletSelected` or `isOutletEnabled` goes through `refreshState` to `setState`. Selection
 * restyles the label's background, color and font, and the enabled flag swaps the icon. Taps are
 * passed on to the optional `listener`.
 */
package com.alvavia.unifihome.ui.iot.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.alvavia.unifihome.R
import com.alvavia.unifihome.util.MetricsUtils
import io.github.inflationx.calligraphy3.CalligraphyUtils

class PeAcOutletWidget @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {

    interface Listener {
        fun onClick(widget: PeAcOutletWidget)
    }

    companion object {
        /**
         * Port numbers this widget type covers; the USB widget's list continues from 7.
         */
        val portNumbers = listOf(1, 2, 3, 4, 5, 6)

        private const val font = "fonts/Lato-Regular.ttf"
        private const val selectedFont = "fonts/Lato-Semibold.ttf"
    }

    val portNumber: Int

    /**
     * Both colors are resolved once at construction, so `setState` only switches between the
     * cached values.
     */
    private val textColor = ContextCompat.getColor(context, R.color.amplifi_n_1)
    private val selectedTextColor = ContextCompat.getColor(context, R.color.amplifi_green_4)

    private val outletImageView: ImageView
    private val outletTextView: TextView

    var listener: Listener? = null

    var isOutletSelected = false
        set(value) {
            // Returning early on an unchanged value skips a redundant restyle of the label and
            // icon.
            if (value == field) return
            field = value
            refreshState()
        }

    var isOutletEnabled = true
        set(value) {
            if (value == field) return
            field = value
            refreshState()
        }

    init {
        orientation = LinearLayoutCompat.VERTICAL
        gravity = Gravity.CENTER

        // The child views get the same attrs and style as the container, so attributes in the
        // widget's XML tag also reach them.
        outletImageView = ImageView(context, attrs, defStyle)
        outletImageView.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        outletImageView.setImageResource(R.drawable.ic_ac_outlet_disabled)

        outletTextView = TextView(context, attrs, defStyle)
        outletTextView.gravity = Gravity.CENTER
        outletTextView.layoutParams = LayoutParams(
                MetricsUtils.getDp(32),
                MetricsUtils.getDp(24))

        setOnClickListener { listener?.onClick(this) }

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PeAcOutletWidget)
        try {
            // The attribute defaults to selected. A true value differs from the initial false, so
            // the setter restyles here.
            isOutletSelected = typedArray.getBoolean(R.styleable.PeAcOutletWidget_isSelected, true)
            // If the attribute is missing, the port number is 0, which takes the even-port layout.
            portNumber = typedArray.getInt(R.styleable.PeAcOutletWidget_portNumber, 0)
            outletTextView.text = portNumber.toString()

            (outletTextView.layoutParams as ViewGroup.MarginLayoutParams).run {
                // The margin sits on the label's side that faces the icon. Port 2 (even, label on
                // top) gets a 4dp bottom margin, and port 3 (odd, label below) gets a 4dp top
                // margin.
                if ((portNumber % 2) == 0) {
                    bottomMargin = MetricsUtils.getDp(4)
                } else {
                    topMargin = MetricsUtils.getDp(4)
                }
            }

            val padding = MetricsUtils.getDp(6)
            setPadding(padding, padding, padding, padding)

            // The padding edge next to the label is zeroed. Even ports lose the top padding and
            // odd ports lose the bottom, keeping 6dp on the other three sides.
            if (portNumber % 2 == 0) {
                setPadding(
                        paddingLeft, MetricsUtils.getDp(0), paddingRight, paddingBottom)
            } else {
                setPadding(
                        paddingLeft, paddingTop, paddingRight, MetricsUtils.getDp(0))
            }

            // The icon is added first, so insert index 0 or 1 for the label is always valid.
            addView(outletImageView)
            // Even ports show the label above the outlet icon, odd ports below it
            addView(outletTextView, portNumber % 2)
        } finally {
            // Recycling in `finally` returns the TypedArray even if reading an attribute throws.
            typedArray.recycle()
        }

        // This also covers the case where the selected attribute was false and the setter returned
        // early, as well as the enabled state, which has no attribute.
        refreshState()
    }


    private fun refreshState() {
        setState(isOutletEnabled, isOutletSelected)
    }

    private fun setState(isEnabled: Boolean, isSelected: Boolean) {

        // Resource 0 removes any background, so an unselected label has none.
        outletTextView.setBackgroundResource(when (isSelected) {
            true -> R.drawable.pe_ac_outlet_background_active
            false -> 0
        })

        outletTextView.setTextColor(when(isSelected){
            true -> selectedTextColor
            false -> textColor
        })

        // Selection is also shown by weight: semibold Lato when selected, regular otherwise.
        CalligraphyUtils.applyFontToTextView(
                outletTextView.context,
                outletTextView,
                when (isSelected) {
                    true -> selectedFont
                    false -> font
                })

        // The enabled flag affects only the icon drawable; the label styling depends on selection
        // alone.
        when (isEnabled) {
            true -> setEnabledInternal()
            false -> setDisabled()
        }
    }

    private fun setEnabledInternal() {
        outletImageView.setImageResource(R.drawable.ic_ac_outlet_enabled)
    }

    private fun setDisabled() {
        outletImageView.setImageResource(R.drawable.ic_ac_outlet_disabled)
    }
}
