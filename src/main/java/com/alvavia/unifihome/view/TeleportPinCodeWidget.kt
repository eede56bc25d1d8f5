/*
 * Builds a five-field code entry in which each field holds one character: the first two are
 * uppercase letters and the last three are digits. Focus, key and text listeners together move the
 * caret. Typing moves right, backspace clears and moves left, and touching any field sends focus
 * to the first empty one. The code is read by joining the fields and written by spreading a string
 * over them.
 */
package com.alvavia.unifihome.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.widget.LinearLayoutCompat

import com.alvavia.unifihome.databinding.WidgetTeleportCodeBinding

class TeleportPinCodeWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attributeSet, defStyle) {

    private val binding = WidgetTeleportCodeBinding.inflate(LayoutInflater.from(context), this)

    private val inputManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    private val pinViews: List<EditText> = listOf(
        binding.pinField1,
        binding.pinField2,
        binding.pinField3,
        binding.pinField4,
        binding.pinField5
    )

    /**
     * Only focusability changes; text set through setPin still shows.
     */
    var isEditable: Boolean = true
        set(value) {
            pinViews.forEach { pinView ->
                pinView.isFocusable = value
                pinView.isFocusableInTouchMode = value
            }
            field = value
        }

    init {
        // The first two characters are letters, the rest are digits.
        pinViews.forEachIndexed { index, pinView ->
            val regex = if (index < 2) "[A-Z]" else "[0-9]"
            // AllCaps comes first, so a lowercase letter is upper-cased before the pattern filter
            // sees it.
            pinView.filters = arrayOf(InputFilter.AllCaps(), RegexInputFilter(regex))
        }
        setupFocuses()
    }

    private fun setupFocuses() {
        pinViews.forEachIndexed { pinViewIndex, pinView ->
            pinView.setOnFocusChangeListener { view, hasFocus ->
                val firstEmptyField =
                    pinViews.firstOrNull { field -> field.text.isEmpty() } ?: pinViews.last()
                if (hasFocus) {
                    // Focusing the target itself passes this check, so the redirect does not loop.
                    if (view != firstEmptyField) {
                        firstEmptyField.requestFocus()
                        inputManager.showSoftInput(firstEmptyField, 0)
                        return@setOnFocusChangeListener
                    }
                }
            }
            val nextView = pinViews.getOrNull(pinViewIndex + 1)
            val previousView = pinViews.getOrNull(pinViewIndex - 1)

            pinView.setOnKeyListener { _, keyCode, keyEvent ->
                if (keyEvent.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                    // Example: with fields A, B, 1 filled and focus on the empty fourth, delete
                    // clears the third field, whose watcher then pulls focus back to it.
                    if (pinView.text.isEmpty()) {
                        previousView?.text = null
                    } else {
                        pinView.text = null
                    }
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }

            pinView.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // A filled field hands focus on; the last field has no next view, so focus
                    // stays there.
                    if (editable != null && editable.isEmpty()) pinView.requestFocus()
                    if (editable != null && editable.isNotEmpty()) nextView?.requestFocus()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }

    /**
     * Each call adds one watcher per field, so calling twice runs the action twice per change; the
     * action receives the joined code after every edit.
     */
    fun doAfterTextChanged(action: (pin: String) -> Unit) {
        pinViews.forEach { pinView ->
            pinView.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    action(pin)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }

    /**
     * Empty fields add nothing, so a partly entered code is shorter than five characters.
     */
    val pin: String
        get() = pinViews.fold("") { acc: String, pinView: EditText -> acc + pinView.text }

    fun setPin(value: String?) {
        if (value.isNullOrBlank()) {
            pinViews.forEach { pinView -> pinView.text = null }
        } else {
            // Characters past the fifth are ignored, and a shorter value leaves the later fields
            // unchanged.
            value.forEachIndexed { index, char ->
                if (index < pinViews.size) pinViews[index].setText(char.toString())
            }
        }
    }

    fun hideKeyboard() {
        inputManager.hideSoftInputFromWindow(windowToken, 0)
    }
}
