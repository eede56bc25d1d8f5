package com.alvavia.unifihome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.standin.RouterStandIn;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** The router screen for the router stand-in, signed in as its user does it. */
final class RouterScreens {

    static final String PASSWORD = "correct horse";

    private RouterScreens() {
    }

    /**
     * Starts the stand-in and RouterActivity for its MAC; the app finds it on the network, asks for
     * its password (none is stored yet), gets it typed in and opens the session.
     */
    static RouterActivity open(RouterStandIn standIn) throws Exception {
        StartTest.grantHost();
        standIn.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, RouterActivity.class).putExtra("EXTRA_MAC_ADDRESS", standIn.macString());
        ActivityController<RouterActivity> screen = Robolectric.buildActivity(RouterActivity.class, intent).setup();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6)); // the next discovery round goes out
        until("the password question", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        ask.getInputEditText().setText(PASSWORD);
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        until("the router session", () -> screen.get().getRouter() != null);
        return screen.get();
    }

    /** Runs the main looper (its clock kept in step) until done holds, for at most 30 s. */
    static void until(String what, BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; !done.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no " + what + " in 30 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** The shown fragment of the given type, searched through the activity's fragments and their children. */
    static <T extends Fragment> T shown(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return type.cast(f);
            }
            T child = f.isAdded() ? shown(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
