/*
 * A full-screen dialog with the bottom-dialog theme that shows a fixed instruction layout. Its
 * only behaviour is a close button that dismisses it.
 */
package com.alvavia.unifihome.speedtest;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialog;

import com.alvavia.unifihome.R;

public class SpeedtestSlowLinkInstructionDialog extends AppCompatDialog {

    public SpeedtestSlowLinkInstructionDialog(Context context) {
        this(context, R.style.BottomDialogs);
    }

    private SpeedtestSlowLinkInstructionDialog(Context context, int themeResid) {
        super(context, themeResid);

        // The owner activity is set only for an Activity context. With any other context,
        // getOwnerActivity returns null.
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
        setContentView(R.layout.fragment_speedtest_slow_link_instruction_dialog);

        findViewById(R.id.speedtest_instruction_dialog_close_button).setOnClickListener(view -> dismiss());
        // Called after setContentView so that the window fills the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

}
