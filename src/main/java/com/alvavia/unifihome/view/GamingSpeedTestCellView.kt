/*
 * Shows one speed-test result cell: a spinner while measuring, then a formatted value with units
 * above a coloured separator. Styled attributes, read once at construction, set the title, units,
 * decimal places, separator visibility and whether the value may be turned into an "excellent"
 * label. fillValue stores the last value and shows it in the default grey style.
 * updateCellNumberToExcellent can then swap that value for the excellent label, with a subtitle
 * rounded down to hundreds. Each method that fills or blinks the value hides the spinner first.
 */
package com.alvavia.unifihome.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import butterknife.ButterKnife
import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.ViewGamingSpeedtestCellBinding
import java.text.DecimalFormat

@Suppress("unused")



class GamingSpeedTestCellView  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * Inflated with attachToRoot true, so the cell's layout becomes the children of this
     * LinearLayout.
     */
    private val binding = ViewGamingSpeedtestCellBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set from attributes; updateCellNumberToExcellent changes the display only when this is true.
     */
    private var mFormattable = false
    /**
     * Kept so setDefaultUnits can restore the units after fillValueExcellent replaced them with a
     * subtitle.
     */
    private var mCellUnitsValue: String? = null
    /**
     * The last value passed to fillValue; it stays 0.0 until the first fill, so the excellent
     * check does nothing before then.
     */
    private var mCurrentValue = 0.0
    /**
     * The most fraction digits shown for values below 10; defaults to 0.
     */
    private var mValueDecimalPlaces = 0
    private var mNoSeparator = false

    init {
        init(context, attrs)
    }

    companion object {
        private const val VALUE_FONT_SIZE_SP = 24

        private const val EXCELLENT_FONT_SIZE_SP = 14
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        ButterKnife.bind(this, binding.root)
        // The typed array must be recycled only after every attribute has been read.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.GamingSpeedTestCellView)
        var value = attributes.getString(R.styleable.GamingSpeedTestCellView_gaming_cell_title)
        if (value != null) {
            binding.viewGamingSpeedtestCellTitle.text = value
        }
        value = attributes.getString(R.styleable.GamingSpeedTestCellView_gaming_cell_units)
        if (value != null) {
            mCellUnitsValue = value.toString()
            binding.viewGamingSpeedtestCellFinishedUnits.text = mCellUnitsValue
        }
        mValueDecimalPlaces = attributes.getInteger(R.styleable.GamingSpeedTestCellView_gaming_cell_decimals, 0)
        mNoSeparator = attributes.getBoolean(R.styleable.GamingSpeedTestCellView_gaming_cell_no_separator, false)
        if (mNoSeparator) {
            // INVISIBLE rather than GONE keeps the separator's space, so the cell layout does not
            // shift.
            binding.viewGamingSpeedtestCellSeparatorDrawable.visibility = View.INVISIBLE
        }

        mFormattable = attributes.getBoolean(R.styleable.GamingSpeedTestCellView_gaming_cell_formattable, false)
        attributes.recycle()
    }

    fun showSpinner() {
        binding.viewGamingSpeedtestCellSpinner.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(context, R.anim.rotating)
        // A repeat count of 10 plays the rotation 11 times, unless hideSpinner clears it sooner.
        animation.repeatCount = 10
        binding.viewGamingSpeedtestCellSpinner.animation = animation
    }

    /**
     * Shows the text in the excellent colour at a smaller size; the subtitle replaces the units
     * until setDefaultUnits runs again.
     */
    fun fillValueExcellent(value: String, subtitle: String) {
        hideSpinner()
        binding.viewGamingSpeedtestCellFinishedValue.text = value
        binding.viewGamingSpeedtestCellFinishedValue.setTextColor(ContextCompat.getColor(context, R.color.gaming_wizard_testresult_excellent))
        binding.viewGamingSpeedtestCellFinishedValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, EXCELLENT_FONT_SIZE_SP.toFloat())
        binding.viewGamingSpeedtestCellFinishedUnits.text = subtitle
        binding.viewGamingSpeedtestCellFinishedUnits.visibility = View.VISIBLE
    }

    /**
     * Undoes fillValueExcellent's colour, size and units text.
     */
    private fun setDefaultUnits() {
        binding.viewGamingSpeedtestCellFinishedValue.setTextColor(ContextCompat.getColor(context, R.color.gaming_wizard_grey))
        binding.viewGamingSpeedtestCellFinishedValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, VALUE_FONT_SIZE_SP.toFloat())
        binding.viewGamingSpeedtestCellFinishedUnits.text = mCellUnitsValue
        binding.viewGamingSpeedtestCellFinishedUnits.visibility = View.VISIBLE
    }

    /**
     * Shows the value rounded down to whole hundreds of Mbps.
     * Calculation done with a truncated int.
     */
    fun updateCellNumberToExcellent() {
        if (mFormattable) {
            try {
                // For example, 347.8 truncates to 347, and 347 / 100 gives 3, so the subtitle is
                // "> 300 Mbps"; a value below 100 leaves the cell as it was.
                if (mCurrentValue >= 100) {
                    val hundredsNumericValue = mCurrentValue.toInt() / 100
                    val string = "> " + hundredsNumericValue.toString() + "00 Mbps"
                    val excellent = resources.getString(R.string.gaming_wizard_speed_excellent)
                    fillValueExcellent(excellent, string)
                }
            } catch (nfe: NumberFormatException) {
            }
        }
    }

    /**
     * Formats with the default locale's grouping; with 2 decimal places, 7.456 shows "7.46" and
     * 12.6 shows "13".
     */
    fun fillValue(value: Float) {
        hideSpinner()
        mCurrentValue = value.toDouble()
        val toShow = mCurrentValue
        val df = DecimalFormat()

        //Only show decimal places if the value is less than 10
        if (value < 10) {
            df.maximumFractionDigits = mValueDecimalPlaces
        } else {
            df.maximumFractionDigits = 0
        }
        binding.viewGamingSpeedtestCellFinishedValue.text = df.format(toShow)
        setDefaultUnits()
    }

    /**
     * mCurrentValue is left unchanged, so a later updateCellNumberToExcellent still uses the last
     * filled value.
     */
    fun clearValue() {
        binding.viewGamingSpeedtestCellFinishedValue.text = ""
        binding.viewGamingSpeedtestCellFinishedUnits.visibility = View.GONE
        binding.viewGamingSpeedtestCellSpinner.visibility = View.GONE
    }

    fun blinkValue() {
        hideSpinner()
        // Fades to 30% opacity over 300 ms and repeats once, so the whole blink lasts 600 ms.
        val animation = AlphaAnimation(1.0f, 0.3f)
        animation.duration = 300
        animation.repeatCount = 1
        binding.viewGamingSpeedtestCellFinishedValue.startAnimation(animation)
    }

    fun hideSpinner() {
        // Stops the rotation started in showSpinner before the view is hidden.
        binding.viewGamingSpeedtestCellSpinner.clearAnimation()
        binding.viewGamingSpeedtestCellSpinner.visibility = View.GONE
    }

    fun setGreenSeparator() {
        // Replaces the separator's background; setting the other colour later swaps it back.
        binding.viewGamingSpeedtestCellSeparatorDrawable.setBackgroundResource(R.drawable.gaming_separator_green_drawable)
    }

    fun setRedSeparator() {
        binding.viewGamingSpeedtestCellSeparatorDrawable.setBackgroundResource(R.drawable.gaming_separator_red_drawable)
    }
}
