/*
 * Shows a dialog that offers to register for remote access or to skip it. Its message depends on
 * whether the dialog follows a sign-in. createInstance stores that flag in the arguments, and
 * onCreateDialog reads it back, inflates the custom layout, binds its views and picks the message.
 * onAttach takes the hosting activity as the click listener, and both button handlers forward to
 * it; register also passes the flag. Skip closes the dialog itself, while register leaves it open
 * for the listener to handle.
 */
package com.alvavia.unifihome.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvavia.unifihome.R;

import timber.log.Timber;

public class SsoRegisterDialogFragment extends AppCompatDialogFragment {
    private static final String ARG_SIGN_IN = "signIn";
    @BindView(R.id.message) TextView mMessage;
    @BindView(R.id.button_register) Button mButtonRegister;
    private OnButtonClickListener mOnButtonClickListener;
    /**
     * Starts as true but is overwritten from the arguments in onCreateDialog, before either button
     * can be clicked.
     */
    boolean afterSignIn = true;

    public static SsoRegisterDialogFragment createInstance(boolean afterSignIn) {
        SsoRegisterDialogFragment fragment = new SsoRegisterDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_SIGN_IN, afterSignIn);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the activity does not implement the interface, the cast throws and only a warning
            // is logged. The listener then stays null, so register does nothing and skip only
            // dismisses.
            mOnButtonClickListener = (OnButtonClickListener) getActivity();
        } catch (ClassCastException e) {
            Timber.w(e, "Activity must implement OnButtonClickListener in order to get notified on click events");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Expects the arguments set by createInstance. A fragment built without them gets null
        // from getArguments() here.
        afterSignIn = getArguments().getBoolean(ARG_SIGN_IN);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.UBNT_Dialog_SSO);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // No parent is passed because the AlertDialog supplies the container once setView is
        // called.
        View view = inflater.inflate(R.layout.dialog_sso_register, null);
        // Fills mMessage and mButtonRegister and attaches both click handlers to views inside this
        // inflated layout.
        ButterKnife.bind(this, view);

        if (afterSignIn) {
            mMessage.setText(R.string.remote_access_add_to_account_message);
        }
        else {
            mMessage.setText(R.string.remote_access_register_message);
        }

        builder.setView(view);

        return builder.create();
    }

    @OnClick(R.id.button_register)
    void onClickRegister(View button) {
        // Unlike skip, this does not dismiss, so the dialog stays up until the listener or the
        // user closes it.
        if (mOnButtonClickListener != null) mOnButtonClickListener.onRegisterButtonClick(afterSignIn);
    }

    @OnClick(R.id.button_skip)
    void onClickSkip(View button) {
        if (mOnButtonClickListener != null) mOnButtonClickListener.onSkipButtonClick();
        dismiss();
    }

    public interface OnButtonClickListener {
        void onRegisterButtonClick(boolean afterSignIn);
        void onSkipButtonClick();
    }
}
