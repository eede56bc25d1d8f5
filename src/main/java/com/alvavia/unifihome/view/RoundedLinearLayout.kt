/*
 * Clips its children to the outline of its background, so a rounded background also rounds the
 * content.
 */
package com.alvavia.unifihome.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat

class RoundedLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayoutCompat(context, attrs) {
    init {
        clipToOutline = true
    }
}
