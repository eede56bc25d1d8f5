/*
 * Wraps an inflated layout with a title and one main action button, and exposes only setters for
 * them. Callers can supply the title as a string resource or as literal text, and can attach a
 * callback to the button.
 */
package com.alvavia.unifihome.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvavia.unifihome.databinding.WidgetUnableToLocateDeviceBinding

class UnableToLocateDeviceWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = WidgetUnableToLocateDeviceBinding.inflate(LayoutInflater.from(context), this)

    fun setMainActionClickListener(listener: (View) -> Unit) {
        // Each call replaces the earlier listener, and the lambda receives the clicked view.
        binding.btnSearchForAmplifiDevices.setOnClickListener { listener.invoke(it) }
    }

    fun setTitle(@StringRes resId: Int) {
        binding.textTitle.setText(resId)
    }

    fun setTitle(title: String) {
        binding.textTitle.text = title
    }
}
