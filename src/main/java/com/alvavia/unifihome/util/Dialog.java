/*
 * Builds the app's dialogs on MaterialDialog with shared button colours. The warning variant
 * starts from the same builder and only swaps the confirming colour. The password dialog inflates
 * its own layout, keeps both fields' visibility in step, and reports a password only after
 * validation passes.
 */
package com.alvavia.unifihome.util;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.databinding.DialogChangePwdBinding;

/**
 * Factory of the app's material dialogs, so that every dialog looks the same.
 */
public class Dialog {

    private Dialog() {
    }

    /**
     * Receives the new admin password once both fields agree.
     */
    public interface OnPaswordSubmittedListener {
        void onPasswordSubmitted(String password);
    }

    /**
     * Returns an unshown builder; the caller adds title and buttons and calls show().
     */
    public static MaterialDialog.Builder ubntDialog(Context context) {
        return new MaterialDialog.Builder(context)
                .positiveColorRes(R.color.ubnt_blue)
                .negativeColorRes(R.color.ubnt_grey)
                .neutralColorRes(R.color.ubnt_grey);
    }

    /**
     * A dialog for an action that cannot be undone: the confirming button is red.
     */
    public static MaterialDialog.Builder ubntDialogWarning(Context context) {
        // The later positiveColorRes replaces the blue set by ubntDialog.
        return ubntDialog(context)
                .positiveColorRes(R.color.ubnt_red);
    }

    /**
     * Asks for a new admin password twice; the dialog stays open until both entries are valid and
     * equal, then hands the password to the listener.
     */
    public static MaterialDialog showChangePwdDialog(Context context, OnPaswordSubmittedListener listener) {
        final DialogChangePwdBinding binding = DialogChangePwdBinding.inflate(LayoutInflater.from(context));
        // Both fields switch together, so the typed and the repeated password are always shown or
        // hidden alike.
        binding.showPassword.setOnCheckedChangeListener((buttonView, isChecked) -> {
            int inputType = InputType.TYPE_CLASS_TEXT | (isChecked
                    ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    : InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.password.setInputType(inputType);
            binding.passwordVerify.setInputType(inputType);
            // Keeps the cursor at the end of the text after the input type changes.
            binding.password.setSelection(binding.password.length());
            binding.passwordVerify.setSelection(binding.passwordVerify.length());
        });
        // autoDismiss(false) stops the buttons from closing the dialog themselves, so a failed
        // check leaves it open for a correction; each handler dismisses explicitly.
        return ubntDialog(context)
                .title(R.string.password)
                .customView(binding.getRoot(), true)
                .positiveText(R.string.all_action_proceed)
                .negativeText(R.string.all_action_cancel)
                .autoDismiss(false)
                .onPositive((dialog, which) -> {
                    // The listener is only called when Validator accepts both fields; otherwise
                    // the dialog stays up.
                    if (Validator.validateAdminPassword(binding.password, binding.passwordVerify)) {
                        // The dialog is closed before the listener runs, and the listener gets the
                        // text of the first field.
                        dialog.dismiss();
                        listener.onPasswordSubmitted(binding.password.getText().toString());
                    }
                })
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }
}
