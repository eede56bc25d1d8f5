/*
 * Shows one diagnostic check as a row with a title, an optional subtitle and a status area that
 * shows either a spinner or a result icon. The constructor inflates the row layout into this view
 * and takes the title from XML attributes. Callers then move the row between states with
 * setProgress, setSuccess and setFailure, each of which recolors the title and switches between
 * spinner and icon.
 */
package com.alvavia.unifihome.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.WidgetDiagnosticItemBinding

class DiagnosticItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = WidgetDiagnosticItemBinding.inflate(LayoutInflater.from(context), this)
    private val defaultTextColor = ContextCompat.getColor(context, R.color.amplifi_neutral_11)
    private val successTextColor = ContextCompat.getColor(context, R.color.amplifi_green_3)
    private val failureTextColor = ContextCompat.getColor(context, R.color.amplifi_red)

    init {
        // The styled attributes must be recycled, and the finally block makes sure this happens
        // even if setting the title throws.
        context.obtainStyledAttributes(attrs, R.styleable.DiagnosticItemWidget, defStyle, 0).apply {
            try {
                // The title is the first attribute of the styleable
                getString(0).let { title ->
                    setTitle(title)
                }
            } finally {
                recycle()
            }
        }
    }

    fun setTitle(title: String?) {
        binding.textTitle.text = title
    }

    fun setTitle(@StringRes titleResId: Int) {
        binding.textTitle.setText(titleResId)
    }

    fun setSubtitle(subtitle: String?) {
        binding.textSubtitle.text = subtitle
        // Only null hides the subtitle, so an empty string still leaves the view visible and
        // taking space.
        binding.textSubtitle.isVisible = subtitle != null
    }

    /**
     * With the default null subtitle, the subtitle line is hidden.
     */
    fun setSuccess(subtitle: String? = null) {
        setSubtitle(subtitle)
        binding.imgStatus.setImageResource(R.drawable.ic_diagnostic_status_ok)
        binding.textTitle.setTextColor(successTextColor)
        binding.progressBar.isVisible = false
        binding.imgStatus.isVisible = true
    }

    fun setFailure(subtitle: String? = null) {
        setSubtitle(subtitle)
        binding.imgStatus.setImageResource(R.drawable.ic_diagnostic_status_failure)
        binding.textTitle.setTextColor(failureTextColor)
        binding.progressBar.isVisible = false
        binding.imgStatus.isVisible = true
    }

    /**
     * The subtitle and the icon image are left untouched here, so a subtitle from an earlier
     * result stays visible while the spinner runs.
     */
    fun setProgress() {
        binding.textTitle.setTextColor(defaultTextColor)
        binding.progressBar.isVisible = true
        binding.imgStatus.isVisible = false
    }
}
