/*
 * Shows a horizontal name/value row whose two texts can come from XML attributes, and lets callers
 * replace the value text at runtime with setValue.
 */
package com.alvavia.unifihome.ui.iot.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.WidgetAdpInformationBinding

class AdpInformationWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Inflates the row's layout into this view, so the orientation and gravity set in init apply
     * to the inflated children.
     */
    private val binding = WidgetAdpInformationBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // Index 0 fills the name text and index 1 the initial value text, and either one stays
        // null when the attribute is absent.
        val array = context.obtainStyledAttributes(attrs, R.styleable.AdpInformationWidget, defStyleAttr, 0)

        try {
            binding.textName.text = array.getString(0)
            binding.textValue.text = array.getString(1)
        } finally {
            // The finally block recycles the typed array even when reading an attribute throws.
            array.recycle()
        }
    }

    /**
     * Accepts null, which clears the value text.
     */
    fun setValue(value: String?) {
        binding.textValue.text = value
    }

}
