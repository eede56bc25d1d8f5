/*
 * Acts as a clickable toggle around a text label. Each click flips the opened flag, swaps the end
 * arrow between up and down, and then reports the new state to a single listener. open and close
 * switch only when the state differs, so they never report a change that did not happen.
 */
package com.alvavia.unifihome.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.DropdownButtonBinding

class DropdownButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Starts closed, but updateUI is not called at construction, so the arrow shown before the
     * first switch comes from the layout.
     */
    var opened: Boolean = false
        private set

    val binding: DropdownButtonBinding =
        DropdownButtonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds only one listener, and setting a new one replaces the old. The no-op default is
     * assigned in init.
     */
    private var onStateChangeListener: (Boolean) -> Unit

    init {
        setOnClickListener { switchState() }
        onStateChangeListener = {}
    }

    fun setText(text: CharSequence) {
        binding.tvDropdownText.text = text
    }

    fun setText(@StringRes textResId: Int) {
        binding.tvDropdownText.setText(textResId)
    }

    /**
     * For example, calling close while opened is false does nothing and does not call the
     * listener.
     */
    fun close() {
        if (opened) switchState()
    }

    fun open() {
        if (!opened) switchState()
    }

    fun setOnStateChangeListener(onOpened: (opened: Boolean) -> Unit) {
        onStateChangeListener = onOpened
    }

    private fun updateUI() {
        binding.tvDropdownText.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            getEndDrawable(),
            null
        )
    }

    private fun getEndDrawable(): Drawable? = if (opened) {
        getDrawable(R.drawable.grey_arrow_up)
    } else {
        getDrawable(R.drawable.grey_arrow_down)
    }

    /**
     * The flag is flipped first so getEndDrawable reads the new state. The listener runs last,
     * after the arrow already matches.
     */
    private fun switchState() {
        opened = !opened
        updateUI()
        onStateChangeListener.invoke(opened)
    }

    private fun getDrawable(@DrawableRes drawableResId: Int): Drawable? =
        ContextCompat.getDrawable(context, drawableResId)
}
