/*
 * A confirmation dialog anchored to the bottom of the screen; a Builder gathers its texts and
 * callbacks, which are read back when the dialog is created. build makes the dialog and show also
 * displays it. onCreate inflates the layout, sizes and dims the window, then setupUi copies the
 * texts and wires the clicks. Confirming runs onConfirm and dismisses; tapping cancel or the
 * container cancels, which runs onCancel and then onDismiss.
 */
package com.alvavia.unifihome.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog

import com.alvavia.unifihome.databinding.DialogConfirmActionBinding

class ConfirmActionDialog private constructor(
    private val builder: Builder,
) : AppCompatDialog(builder.context) {

    class Builder(
        val context: Context,
    ) {
        /**
         * Unset texts stay empty and unset actions do nothing, so callers may use any subset of
         * the setters.
         */
        private var body: CharSequence = ""
        private var confirm: CharSequence = ""
        private var cancel: CharSequence = ""
        private var onConfirm: ConfirmDialogAction = ConfirmDialogAction {}
        private var onCancel: ConfirmDialogAction = ConfirmDialogAction {}
        private var onDismiss: ConfirmDialogAction = ConfirmDialogAction {}

        fun setBody(body: CharSequence) = apply {
            this.body = body
        }

        fun setBody(@StringRes body: Int) = apply {
            this.body = context.getString(body)
        }

        fun setConfirm(confirm: CharSequence) = apply {
            this.confirm = confirm
        }

        fun setConfirm(@StringRes confirm: Int) = apply {
            this.confirm = context.getString(confirm)
        }

        fun setCancel(cancel: CharSequence) = apply {
            this.cancel = cancel
        }

        fun setCancel(@StringRes cancel: Int) = apply {
            this.cancel = context.getString(cancel)
        }

        fun setOnConfirm(onConfirm: ConfirmDialogAction) = apply {
            this.onConfirm = onConfirm
        }

        fun setOnCancel(onCancel: ConfirmDialogAction) = apply {
            this.onCancel = onCancel
        }

        fun setOnDismiss(onDismiss: ConfirmDialogAction) = apply {
            this.onDismiss = onDismiss
        }

        fun build() = ConfirmActionDialog(this)

        /**
         * Returns the shown dialog so that callers can dismiss it later.
         */
        fun show() = build().apply { show() }

        fun getBody() = body

        fun getConfirm() = confirm

        fun getCancel() = cancel

        fun getOnConfirm() = onConfirm

        fun getOnCancel() = onCancel

        fun getOnDismiss() = onDismiss
    }

    lateinit var binding: DialogConfirmActionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogConfirmActionBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // The window takes full width and content height at the bottom. The transparent background
        // lets the layout draw its own shape while the rest of the screen is dimmed to 40 percent.
        window!!.let { window ->
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.BOTTOM)
            window.setDimAmount(0.4f)
        }

        setupUi(binding)
    }

    private fun setupUi(binding: DialogConfirmActionBinding) {
        // Values are read once here, so Builder changes made after the dialog is created do not
        // appear.
        binding.tvCondirmQuestion.text = builder.getBody()
        binding.tvConfirmButton.text = builder.getConfirm()
        binding.tvCancelButton.text = builder.getCancel()
        // dismiss also fires the dismiss listener, so onDismiss runs after onConfirm.
        binding.tvConfirmButton.setOnClickListener {
            builder.getOnConfirm().invoke()
            dismiss()
        }
        binding.tvCancelButton.setOnClickListener {
            cancel()
        }
        binding.dialogContainer.setOnClickListener {
            cancel()
        }
        // These also fire for a back press, which cancels the dialog by default.
        setOnDismissListener {
            builder.getOnDismiss().invoke()
        }
        setOnCancelListener {
            builder.getOnCancel().invoke()
        }
    }

    fun interface ConfirmDialogAction {
        fun invoke()
    }
}
