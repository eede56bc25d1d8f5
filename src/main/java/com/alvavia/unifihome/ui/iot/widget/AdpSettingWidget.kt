/*
 * Shows a setting as a name with an optional status text beside it, both settable from XML
 * attributes or later through setName and setStatus. The status view is hidden entirely whenever
 * the status is null.
 */
package com.alvavia.unifihome.ui.iot.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.WidgetAdpSettingBinding

class AdpSettingWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = WidgetAdpSettingBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        context.obtainStyledAttributes(attrs, R.styleable.AdpSettingWidget, defStyleAttr, 0)
            .also { array ->
                try {
                    // A missing name attribute becomes an empty string, because setName does not
                    // accept null.
                    setName(array.getString(0) ?: "")
                    setStatus(array.getString(1))
                } finally {
                    array.recycle()
                }
            }
    }

    fun setStatus(status: String?) {
        // Any non-null status, even an empty one, makes the view visible. Null collapses it with
        // GONE, so it takes no space.
        binding.textStatus.visibility = status?.let { View.VISIBLE } ?: View.GONE
        binding.textStatus.text = status
    }

    fun setName(name: String) {
        binding.textName.text = name
    }

}
