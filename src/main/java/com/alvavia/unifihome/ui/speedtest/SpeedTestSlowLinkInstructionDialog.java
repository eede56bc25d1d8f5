/*
 * Shows a dialog in the BottomDialogs style with the slow-link instruction layout and a close
 * button that dismisses it.
 */
package com.alvavia.unifihome.ui.speedtest;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialog;

import com.alvavia.unifihome.R;

public class SpeedTestSlowLinkInstructionDialog extends AppCompatDialog {

    public SpeedTestSlowLinkInstructionDialog(Context context) {
        this(context, R.style.BottomDialogs);
    }

    private SpeedTestSlowLinkInstructionDialog(Context context, int style) {
        super(context, style);
        // The owner activity is set only when the context is an Activity; other contexts leave it
        // unset.
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
        setContentView(R.layout.fragment_speedtest_slow_link_instruction_dialog);
        findViewById(R.id.speedtest_instruction_dialog_close_button).setOnClickListener(v -> {
            dismiss();
        });

        // Makes the window fill the screen in both directions instead of wrapping its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

}
