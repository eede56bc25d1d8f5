/*
 * Reproduces the app's cold start under Robolectric and provides those steps to other tests.
 * grantHost sets up the device, launch installs the providers and runs SplashActivity, and
 * openSite follows the launcher's intent to SiteActivity. grantHost must run before launch for the
 * launcher to skip its permission gate; without it the gate dialog appears, which the second test
 * relies on. openSite consumes the launcher's next started activity, so it can follow a given
 * launch only once.
 */
package com.alvavia.unifihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import org.robolectric.RuntimeEnvironment;

import com.alvavia.unifihome.activity.SiteActivity;
import com.alvavia.unifihome.splash.SplashActivity;
import com.alvavia.unifihome.ui.site.SiteFragment;
import com.alvavia.unifihome.util.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.security.Permission;

/** The start as Android runs it: UbntApplication, the launcher, its gate, then the site screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /** Plays the host's part: the device's permissions and radios are on, privacy was accepted. */
    public static void grantHost() {
        Application app = RuntimeEnvironment.getApplication();
        // Grants location and both Bluetooth runtime permissions to the application, so the app's
        // permission checks report them as granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // The adapter is switched on both by state and by the enabled flag, so checks of either
        // kind see Bluetooth on.
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        shadowOf(adapter).setEnabled(true);
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        // Writes the privacy acceptance through the app's Preferences, as a user who accepted
        // earlier would have left it.
        new Preferences(app).setPrivacyAccepted();
        app.getApplicationInfo().nativeLibraryDir = System.getProperty("java.library.path"); // the APK's native libraries, unpacked
    }

    /**
     * Installs the app's content providers, as Android does when the app's process starts (and
     * Robolectric leaves out), then runs the launcher until its one-second lookup of the last
     * router has answered.
     */
    @SuppressWarnings("unchecked")
    public static ActivityController<SplashActivity> launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Reads the providers declared in the app's manifest from the package manager.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            // Each provider class is loaded by its declared name and created with its own
            // ProviderInfo, so the manifest's settings carry over. The cast is unchecked because
            // Class.forName returns a Class of unknown type.
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
        }
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The 1300 ms sleep covers the one-second lookup with 300 ms to spare; idling the main
        // looper then runs the callbacks queued meanwhile.
        Thread.sleep(1300);
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    /** Follows the launcher to the screen it opened. */
    public static ActivityController<SiteActivity> openSite(ActivityController<SplashActivity> splash) {
        // getNextStartedActivity removes the intent it returns, so a second call for the same
        // launch would find none.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertNotNull("the launcher opened no screen", next);
        assertEquals(SiteActivity.class.getName(), next.getComponent().getClassName());
        // setup drives the activity through create, start and resume. The idle lets its fragments
        // finish their transactions before the caller inspects them.
        ActivityController<SiteActivity> site = Robolectric.buildActivity(SiteActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return site;
    }

    @Test
    public void grantedHostGoesStraightToTheSiteScreen() throws Exception {
        grantHost();
        ActivityController<SplashActivity> splash = launch();
        // A finishing launcher shows that it handed off to the next screen instead of staying
        // open.
        assertTrue(splash.get().isFinishing());
        ActivityController<SiteActivity> site = openSite(splash);
        assertTrue(site.get().getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof SiteFragment && f.isVisible()));
        RouterScreen.draw(site.get());
    }

    @Test
    public void refusedGateEndsTheApp() throws Exception {
        // grantHost is left out, so the launcher shows its permission gate.
        ActivityController<SplashActivity> splash = launch();
        DialogFragment gate = (DialogFragment) splash.get().getSupportFragmentManager()
                .findFragmentByTag("permission_grant_dialog");
        assertNotNull("the permission gate did not show", gate);
        SecurityManager before = System.getSecurityManager();
        // Turns System.exit into an exception: checkExit throws with the status. checkPermission
        // is emptied so every other check passes, including the restore of the old manager.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            gate.requireView().findViewById(R.id.btn_exit).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Reached only if the click did not call System.exit; AssertionError is not a
            // SecurityException, so it escapes the catch and fails the test.
            throw new AssertionError("the app did not end");
        } catch (SecurityException exit) {
            // The message carries the exit status, so this requires an exit with status 0.
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Restored in finally, so later tests in the same JVM run without this manager.
            System.setSecurityManager(before);
        }
        assertTrue(splash.get().isFinishing());
    }
}
