/*
 * Draws one outlet as an icon plus a name label, and keeps three flags for enabled, in use and
 * selected. Changing any flag routes through refreshState into setState, which restyles the label
 * and picks the icon background. The normal and selected text sizes and colors are read once from
 * XML attributes, with fallbacks, and are then reused on every refresh. A tap is reported to the
 * optional listener along with the widget itself, so one listener can serve several outlets.
 */
package com.alvavia.unifihome.ui.iot.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.WidgetAdpOutletBinding
import io.github.inflationx.calligraphy3.CalligraphyUtils

class AdpOutletWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayoutCompat(context, attrs, defStyleAttr) {

    companion object {
        private const val font = "fonts/Lato-Regular.ttf"
        private const val selectedFont = "fonts/Lato-Semibold.ttf"
    }

    /**
     * Can stay null, in which case taps are ignored.
     */
    var listener: Listener? = null

    private val binding = WidgetAdpOutletBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each of the three flag setters redraws only when the value really changes, so setting the
     * same value twice does no work.
     */
    var isOutletEnabled: Boolean = true
        set(value) {
            if (value != field) {
                field = value
                refreshState()
            }
        }

    var isOutletInUse: Boolean = false
        set(value) {
            if (value != field) {
                field = value
                refreshState()
            }
        }

    var isOutletSelected: Boolean = false
        set(value) {
            if (value != field) {
                field = value
                refreshState()
            }
        }

    private val textSize: Float
    private val selectedTextSize: Float
    private val textColor: Int
    private val selectedTextColor: Int

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER

        // The click passes this widget, not the root view, so the listener can tell which outlet
        // was tapped.
        binding.root.setOnClickListener { listener?.onClick(this) }

        val array = context.obtainStyledAttributes(attrs, R.styleable.AdpOutletWidget)
        try {
            isOutletSelected = array.getBoolean(2, false)
            binding.textName.text = array.getString(3)

            // The fallback is 12dp converted to pixels, so at a density of 2.0 it becomes 24px. It
            // is stored as pixels and later applied with COMPLEX_UNIT_PX.
            textSize = array.getDimensionPixelSize(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()).toFloat()
            selectedTextSize = array.getDimensionPixelSize(5, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()).toFloat()

            textColor = array.getColor(1, ContextCompat.getColor(context, R.color.amplifi_n_1))
            selectedTextColor = array.getColor(4, ContextCompat.getColor(context, R.color.amplifi_green_4))
        } finally {
            array.recycle()
        }
        // The setters refresh only when a value changes, so without this call the default flags
        // would never be drawn. It also runs after the sizes and colors have been read.
        refreshState()
    }

    private fun refreshState() = setState(isOutletEnabled, isOutletInUse, isOutletSelected)

    /**
     * Selection decides the label's background, color, size and font. The enabled and in-use flags
     * decide the icon, and in-use matters only while the outlet is enabled.
     */
    private fun setState(isEnabled: Boolean, isInUse: Boolean, isSelected: Boolean) {
        // Selection
        binding.textName.setBackgroundResource(if (isSelected) R.drawable.bg_adp_outlet_name_selected else 0)

        binding.textName.setTextColor(if (isSelected) selectedTextColor else textColor)
        binding.textName.setTextSize(TypedValue.COMPLEX_UNIT_PX, if (isSelected) selectedTextSize else textSize)
        // Swaps the label between the regular and semibold asset fonts, the same way size and
        // color are switched.
        CalligraphyUtils.applyFontToTextView(binding.textName.context, binding.textName, if (isSelected) selectedFont else font)

        if (isEnabled) {
            setEnabledInternal(isInUse)
        } else {
            // A disabled outlet always shows the disabled icon, whatever isInUse is set to.
            setDisabled()
        }
    }

    private fun setEnabledInternal(isInUse: Boolean) {
        if (isInUse) {
            binding.icon.setBackgroundResource(R.drawable.bg_adp_outlet_in_use)
        } else {
            binding.icon.setBackgroundResource(R.drawable.bg_adp_outlet_enabled)
        }
    }

    private fun setDisabled() {
        binding.icon.setBackgroundResource(R.drawable.bg_adp_outlet_disabled)
    }

    interface Listener {
        fun onClick(widget: AdpOutletWidget)
    }

}
