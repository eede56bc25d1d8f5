/*
 * Draws a small avatar: the initials of a text go into a label, and a background picked from the
 * bg_avatar array goes behind them. The layout is inflated once into this frame. Each setTitle
 * call then updates both the label and the image from the same initials and optional tag. A null
 * or blank input leaves whatever was shown before.
 */
package com.alvavia.unifihome.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.ViewItemAvatarBinding

/**
 * Simple control that receives a string and generates the avatar with the background image
 * and the initials of the first and last word.
 */
class UbntAvatar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding: ViewItemAvatarBinding

    init {
        // Passing this as the parent attaches the inflated views directly to this frame.
        binding = ViewItemAvatarBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Uses only the first and last words, so "a b c" becomes "ac". A given tag replaces the
     * initials' hash when choosing the background, so tag 21 picks index 21 % 16 = 5.
     */
    fun setTitle(input: String?, tag: Int? = null) {
        if (input == null) {
            return
        } else {
            val trim = input.trim()
            if (trim.isEmpty()) {
                return
            }
            // Splitting on runs of whitespace keeps repeated spaces from producing empty words.
            val words = trim.split("\\s+".toRegex()).toTypedArray()
            when (words.size) {
                0 -> {
                    return
                }
                1 -> {
                    var name = ""
                    try {
                        // Taking a whole code point keeps a surrogate-pair first character intact
                        // instead of cutting it in half.
                        val firstLetter = String(Character
                            .toChars(words[0].codePointAt(0)))
                        name += firstLetter
                    } catch (e: IndexOutOfBoundsException) {
                        // Nothing to do here
                    }
                    binding.viewAvatarLabel.text = name
                    var hash = tag ?: name.hashCode()
                    // The hash picks one of 16 backgrounds; for example, "Ana" gives "A", whose
                    // hashCode is 65, and 65 % 16 = 1.
                    hash %= 16
                    val ta = resources.obtainTypedArray(R.array.bg_avatar)
                    val drawable = ta.getDrawable(hash)
                    binding.viewAvatarImage.setImageDrawable(drawable)
                    // The typed array is released only after the drawable has been read from it.
                    ta.recycle()
                }
                else -> {
                    var name = ""
                    try {
                        val firstLetter = String(Character
                            .toChars(words[0].codePointAt(0)))
                        name += firstLetter
                    } catch (e: IndexOutOfBoundsException) {
                        // Nothing to do here
                    }
                    try {
                        val lastLetter = String(Character
                            .toChars(words[words.size - 1].codePointAt(0)))
                        name += lastLetter
                    } catch (e: IndexOutOfBoundsException) {
                        // Nothing to do here
                    }
                    binding.viewAvatarLabel.text = name
                    // For example, "Red Fox" gives "RF", whose hashCode is 82 * 31 + 70 = 2612,
                    // and 2612 % 16 = 4.
                    var hash = tag ?: name.hashCode()
                    hash %= 16
                    val ta = resources.obtainTypedArray(R.array.bg_avatar)
                    val drawable = ta.getDrawable(hash)
                    binding.viewAvatarImage.setImageDrawable(drawable)
                    ta.recycle()
                }
            }
        }
    }
}
