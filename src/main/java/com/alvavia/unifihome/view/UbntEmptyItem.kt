/*
 * Shows a placeholder made of an image, a title and a button, set from XML attributes or by the
 * setters. Presses on the button always go to one fixed internal listener. That listener forwards
 * each press to whatever external listener setListener stored last, so the callback can be changed
 * or cleared at any time without touching the button again.
 */
package com.alvavia.unifihome.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.ViewEmptyItemBinding

class UbntEmptyItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewEmptyItemBinding = ViewEmptyItemBinding.inflate(LayoutInflater.from(context), this)

    private var mExternalListener: OnClickListener? = null
    /**
     * Registered once at init; a null external listener makes presses do nothing.
     */
    private val mInternalListener = OnClickListener { v ->
        if (mExternalListener != null) {
            mExternalListener!!.onClick(v)
        }
    }

    init {
        // Attributes that are missing come back as 0 or null, and the setters ignore those, so the
        // layout's own defaults stay in place.
        val array = context
            .obtainStyledAttributes(attrs,
                R.styleable.UbntEmptyItem,
                defStyleAttr, 0)
        try {
            // Indices into R.styleable.UbntEmptyItem
            val imageId = array
                .getResourceId(R.styleable.UbntEmptyItem_empty_item_image, 0)
            val title = array
                .getString(R.styleable.UbntEmptyItem_empty_item_title)
            val buttonText = array
                .getString(R.styleable.UbntEmptyItem_empty_item_button_text)
            val buttonStyle = array
                .getInt(R.styleable.UbntEmptyItem_empty_item_button_style, 0)
            this.setImage(imageId)
            this.setTitle(title)
            this.setButton(buttonText)
            binding.viewEmptyItemButton.setStyle(buttonStyle)
        } finally {
            // Recycling in finally releases the styled attributes even if applying one of them
            // throws.
            array.recycle()
        }
        binding.viewEmptyItemButton.setOnClickListener(mInternalListener)
    }

    fun setImage(imageId: Int) {
        // A resource id of 0 means none was given, so the current image is kept.
        if (imageId == 0) {
            return
        }
        binding.viewEmptyItemImage.setImageResource(imageId)
    }

    fun setTitle(title: String?) {
        if (title == null) {
            return
        }
        binding.viewEmptyItemTittle.text = title
    }

    fun setButton(buttonTxt: String?) {
        if (buttonTxt == null) {
            return
        }
        binding.viewEmptyItemButton.text = buttonTxt
    }

    fun setListener(listener: OnClickListener?) {
        // Takes effect on the next press, because the internal listener reads this field each
        // time.
        this.mExternalListener = listener
    }
}
