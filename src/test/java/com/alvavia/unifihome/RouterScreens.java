package com.alvavia.unifihome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.data.PasswordManager;
import com.alvavia.unifihome.standin.RouterStandIn;
import com.alvavia.unifihome.util.Preferences;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

/** The router screen as the launcher opens it, against the router stand-in on this machine. */
final class RouterScreens {

    static final String PASSWORD = "correct horse";

    private RouterScreens() {
    }

    /**
     * The host granted, the router's password stored as the app stores it, then RouterActivity for
     * the router's MAC; waits until the app's discovery found the router and its session is open.
     */
    static ActivityController<RouterActivity> open(RouterStandIn standIn) {
        StartTest.grantHost();
        Application app = RuntimeEnvironment.getApplication();
        new PasswordManager(new Preferences(app)).putPassword(standIn.macString(), PASSWORD);
        Intent intent = new Intent(app, RouterActivity.class).putExtra("EXTRA_MAC_ADDRESS", standIn.macString());
        ActivityController<RouterActivity> router = Robolectric.buildActivity(RouterActivity.class, intent).setup();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6)); // the discovery's search period
        until("the router session", () -> router.get().getRouter() != null);
        return router;
    }

    /** Runs the main looper (and lets the app's threads work) until the condition holds, 30 s at most. */
    static void until(String what, BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no " + what + " in 30 s");
    }

    /** The shown fragment of the given type, searched through the activity's fragments and their children. */
    static <T extends Fragment> T shown(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return type.cast(f);
            }
            if (f.isAdded()) {
                T child = shown(f.getChildFragmentManager(), type);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }
}
