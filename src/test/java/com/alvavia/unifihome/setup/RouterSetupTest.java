/*
 * Runs the router setup flow end to end on Robolectric's shadow Android. grantHost readies the
 * host, startScan opens the factory-state scan from the site screen, and advertise feeds BLE
 * results to whatever scans are registered at that moment. BleRouterStandIn is wired in through a
 * GATT connection interceptor, while RouterStandIn answers on the new network only once the admin
 * password sent over BLE is known. Timing rests on idling the main looper and on real sleeps for
 * work on other threads (settle, opened). Screens built by the test are kept and destroyed in
 * tearDown, which also closes RouterStandIn.
 */
package com.alvavia.unifihome.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.alvavia.unifihome.RouterScreen.shown;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.RouterScreen;
import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.activity.SetupRouterActivity;
import com.alvavia.unifihome.activity.SiteActivity;
import com.alvavia.unifihome.login.LoginActivity;
import com.alvavia.unifihome.network.msgpack.option.ConfigurationSet;
import com.alvavia.unifihome.network.msgpack.option.SiteConfigOption;
import com.alvavia.unifihome.network.msgpack.option.UserConfigOption;
import com.alvavia.unifihome.network.msgpack.option.WifiConfigOption;
import com.alvavia.unifihome.splash.FactoryStateScanDialogFragment;
import com.alvavia.unifihome.standin.BleRouterStandIn;
import com.alvavia.unifihome.standin.RouterStandIn;
import com.alvavia.unifihome.util.Preferences;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * The site screen's "set up a router": a BLE scan finds a router in factory state and opens its setup,
 * which connects to it over BLE (stubs' BleRouterStandIn on Robolectric's shadow GATT), reads it, sends it
 * the form's values, joins its new Wi-Fi and signs in to it there (stubs' RouterStandIn), then opens it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RouterSetupTest {

    /** The router's local side once it is set up (the same router as the BLE one). */
    private final RouterStandIn standIn = new RouterStandIn("factory");
    /**
     * Activity controllers built through keep, newest first, so tearDown destroys them in reverse
     * order of creation.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** What a router in factory state advertises (its "factory" service UUID). */
    static final UUID FACTORY_ROUTER = UUID.fromString("44ac45ab-9bb7-4f18-81fd-315753713b0d");

    /** The host's part: permissions granted, radios and location on, privacy accepted. */
    static BluetoothAdapter grantHost() {
        Application app = RuntimeEnvironment.getApplication();
        // Fine location covers BLE scanning on older Android levels, while BLUETOOTH_SCAN and
        // BLUETOOTH_CONNECT are the runtime permissions from Android 12 on, so scanning and
        // connecting are granted on either.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // The shadow adapter keeps getState and isEnabled apart, so both are set for checks of
        // either kind to see the radio on.
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        shadowOf(adapter).setEnabled(true);
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        new Preferences(app).setPrivacyAccepted();
        // Returned so that callers reach the remote devices and the LE scanner through the same
        // shadowed adapter.
        return adapter;
    }

    /** The radio hears an advertisement (flags, the 128-bit service UUID, a name) in every running scan. */
    static void advertise(BluetoothAdapter adapter, BluetoothDevice device, UUID service) {
        // Builds a raw advertisement out of length-type-value records; the rest of the 64 bytes
        // stays zero, and ScanRecord.parseFromBytes stops at the first zero length byte.
        ByteBuffer b = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        // The flags record (length 2, type 0x01), then the header of a complete 128-bit service
        // UUID list: length 17 is one type byte (0x07) plus 16 UUID bytes.
        b.put(new byte[] {2, 0x01, 0x06, 17, 0x07});
        // BLE carries a 128-bit UUID little-endian, so the low 64 bits go first, each half
        // byte-reversed by the buffer's order.
        b.putLong(service.getLeastSignificantBits()).putLong(service.getMostSignificantBits());
        // Complete local name record: length 6 is the type byte 0x09 plus the five characters of
        // "AFi-R".
        b.put(new byte[] {6, 0x09, 'A', 'F', 'i', '-', 'R'});
        // RSSI of -50 and timestamp 0; only the device and the parsed record matter to the app's
        // filter.
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(b.array()), -50, 0);
        // Delivered synchronously on the test thread to each callback registered right now, so
        // only scans already started hear it.
        shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()
                .forEach(scan -> scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result));
    }

    /**
     * Runs every task already due on the main looper; the test drives the looper by hand in this
     * way throughout.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the site screen's menu to "set up a router": the factory-state scan runs. */
    static ActivityController<SiteActivity> startScan(BluetoothAdapter adapter) throws InterruptedException {
        // setup() takes the site screen through create, start and resume before the menu is used.
        ActivityController<SiteActivity> site = Robolectric.buildActivity(SiteActivity.class).setup();
        idle();
        // clickMenuItem is true only if the activity handled the add-router item.
        assertTrue(shadowOf(site.get()).clickMenuItem(R.id.add_router));
        site.get().findViewById(R.id.setupSystem).performClick();
        idle();
        assertTrue("the factory-state scan did not open", site.get().getSupportFragmentManager().getFragments()
                .stream().anyMatch(f -> f instanceof FactoryStateScanDialogFragment));
        // Exactly one scan callback must be registered, so each advertise reaches the app once.
        assertEquals("the scan did not start", 1,
                shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().size());
        Thread.sleep(1000); // the app subscribes to its scan results on an io thread
        return site;
    }

    /** Lets the app's delays and background work run, then the main thread. */
    static void settle(long millis) throws InterruptedException {
        // The first idle hands off main-thread work so background threads can take it up; the
        // sleep gives them real time; the second idle runs what they posted back.
        idle();
        Thread.sleep(millis);
        idle();
    }

    /** The screen the scan opened, waiting out its one-second delay. */
    static Intent opened(SiteActivity site) throws InterruptedException {
        // Up to 50 rounds of 100 ms, about five seconds; peekNextStartedActivity leaves the intent
        // in place, so the loop stops as soon as one appears.
        for (int i = 0; i < 50 && shadowOf(site).peekNextStartedActivity() == null; i++) {
            settle(100);
        }
        // Takes the intent off the queue; this is null if nothing opened within the rounds.
        return shadowOf(site).getNextStartedActivity();
    }

    @After
    public void tearDown() {
        // Controllers that are still alive at the end are destroyed so their scans, receivers and
        // threads do not carry over into other tests.
        for (ActivityController<?> screen : screens) {
            screen.destroy();
        }
        // Closed after the screens so that no screen is still talking to it.
        standIn.close();
    }

    @Test
    public void setupRunsFromTheSiteScreenToTheRouterScreen() throws Exception {
        BluetoothAdapter adapter = grantHost();
        // The address the factory-state router advertises from; setup later connects to this same
        // device.
        BluetoothDevice radio = adapter.getRemoteDevice("78:8A:20:12:34:56");
        // Named like the advertisement and given RouterStandIn's MAC, so the router read over BLE
        // is the one that later answers on Wi-Fi, as checked near the end.
        BleRouterStandIn router = new BleRouterStandIn("AFi-R", standIn.macString());
        // Runs when the app calls connectGatt on this device: it exposes the router's service,
        // allows its notifications and routes what the router notifies into the app's GATT
        // callback.
        shadowOf(radio).setGattConnectionInterceptor(gatt -> {
            shadowOf(gatt).addDiscoverableService(router.service());
            shadowOf(gatt).allowCharacteristicNotification(router.notifyCharacteristic());
            router.setNotifier(bytes -> shadowOf(gatt).getGattCallback()
                    .onCharacteristicChanged(gatt, router.notifyCharacteristic(), bytes));
            // Posted rather than called at once, so the connection is reported after connectGatt
            // has returned, when the main looper next runs.
            new Handler(Looper.getMainLooper()).post(() -> shadowOf(gatt).notifyConnection(radio.getAddress()));
        });
        ActivityController<SiteActivity> site = startScan(adapter);

        // A router that is already set up, then a factory-state mesh point: neither opens setup.
        advertise(adapter, adapter.getRemoteDevice("78:8A:20:00:00:01"),
                UUID.fromString("c1962abe-9ec0-4c94-bb82-d0df81d0f37d"));
        advertise(adapter, adapter.getRemoteDevice("78:8A:20:00:00:02"),
                UUID.fromString("580f838e-0347-4292-a11e-0046bf44a28c"));
        // 1300 ms is longer than the one-second delay before setup opens, so a wrong opening would
        // already be queued here.
        settle(1300);
        // Consumes whatever was started; null proves neither the set-up router nor the mesh point
        // opened setup.
        assertNull(shadowOf(site.get()).getNextStartedActivity());

        // The router in factory state opens its setup, which finds it by its MAC and connects over BLE.
        advertise(adapter, radio, FACTORY_ROUTER);
        Intent next = opened(site.get());
        assertNotNull("setup did not open for the router found", next);
        // The site screen finishes once it has handed over to setup.
        assertTrue(site.get().isFinishing());

        // Another factory-state mesh point shows up next to the router: setup does not open a second time.
        advertise(adapter, adapter.getRemoteDevice("78:8A:20:00:00:03"),
                UUID.fromString("580f838e-0347-4292-a11e-0046bf44a28c"));
        settle(1300);
        // After the same 1300 ms wait, no second setup intent is queued for the mesh point.
        assertNull("setup opened again", shadowOf(site.get()).getNextStartedActivity());
        // Torn down by hand because the site controller was never passed to keep.
        site.pause().stop().destroy();
        // Built from the intent the scan produced, so setup receives the router that was found.
        ActivityController<SetupRouterActivity> setup = keep(Robolectric.buildActivity(SetupRouterActivity.class, next).setup());
        idle();
        // Setup runs its own scan, registered after the first advertisement, so the router must be
        // heard again for setup to find it by its MAC.
        advertise(adapter, radio, FACTORY_ROUTER);
        RouterScreen.until(() -> shown(setup.get(), R.id.fragment_setup_router_ssid), "the setup form");

        // A Wi-Fi password of seven letters is refused: the field says why, and the router is sent nothing.
        type(setup.get(), R.id.fragment_setup_router_ssid, "Home");
        // Seven characters, one below the eight that WPA2 requires and that the password typed
        // later has.
        type(setup.get(), R.id.fragment_setup_router_password, "seven77");
        type(setup.get(), R.id.fragment_setup_router_password2, "seven77");
        type(setup.get(), R.id.fragment_setup_router_admin_password, "admin secret");
        type(setup.get(), R.id.fragment_setup_router_admin_password2, "admin secret");
        setup.get().findViewById(R.id.fragment_m100_button_continue).performClick();
        settle(300);
        assertEquals(setup.get().getString(R.string.label_wireless_network_password_is_too_short_android),
                String.valueOf(((EditText) setup.get().findViewById(R.id.fragment_setup_router_password)).getError()));
        // Null here means nothing was written to the router over BLE, so the check ran before any
        // sending.
        assertNull(router.received());

        // A good one goes to the router with the name, the admin password and the phone's time zone.
        type(setup.get(), R.id.fragment_setup_router_password, "eight888");
        type(setup.get(), R.id.fragment_setup_router_password2, "eight888");
        setup.get().findViewById(R.id.fragment_m100_button_continue).performClick();
        RouterScreen.until(() -> router.received() != null, "the initial config at the router");
        // The values are read back from what the router decoded, so these checks cover the
        // encoding as well as the form.
        assertEquals("Home", router.received(ConfigurationSet.WifiConfig.getValue(), WifiConfigOption.Ssid.getValue()));
        assertEquals("eight888", router.received(ConfigurationSet.WifiConfig.getValue(), WifiConfigOption.Password.getValue()));
        assertEquals("admin secret", router.received(ConfigurationSet.UsersConfig.getValue(), "admin",
                UserConfigOption.Password.getValue()));
        assertEquals(TimeZone.getDefault().getID(),
                router.received(ConfigurationSet.SiteConfig.getValue(), SiteConfigOption.ZoneName.getValue()));

        // The host's part: the new network shows in a Wi-Fi scan; the app asks to join it, and the phone joins.
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // The new network as a WPA2-PSK scan result with a strong signal; only the SSID has to
        // match what setup waits for.
        shadowOf(wifi).setScanResults(List.of(ShadowScanResult.newInstance("Home", "02:00:5e:10:00:02", "[WPA2-PSK-CCMP]", -40, 2437)));
        // The broadcast tells the app that fresh scan results are ready to read.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // WifiConfiguration keeps the SSID and the pre-shared key in double quotes, so "Home" is
        // stored as "\"Home\"".
        RouterScreen.until(() -> wifi.getConfiguredNetworks().stream().anyMatch(c -> "\"Home\"".equals(c.SSID)
                && "\"eight888\"".equals(c.preSharedKey)), "the app asking to join the new network");
        // Joined only after the app has saved the network, because join takes its network id from
        // the first configured network.
        join(wifi, "Home");

        // The router, set up, answers discovery on the new network with the admin password it received.
        standIn.setPassword((String) router.received(ConfigurationSet.UsersConfig.getValue(), "admin",
                UserConfigOption.Password.getValue()));
        // Started after the phone has joined, so the app's discovery on the new network finds it.
        standIn.start();

        // Its internet check is green: the app offers the cloud sign-in first, which the user skips.
        RouterScreen.until(() -> shadowOf(setup.get()).peekNextStartedActivity() != null, "the sign-in offer");
        Intent signIn = shadowOf(setup.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());
        ActivityController<LoginActivity> login = keep(Robolectric.buildActivity(LoginActivity.class, signIn).setup());
        login.get().findViewById(R.id.skip_button).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(login.get().isFinishing());
        // Robolectric does not carry a result between activities built apart, so the login's
        // result code is handed to setup here.
        shadowOf(setup.get()).receiveResult(signIn, shadowOf(login.get()).getResultCode(), null);

        // The router screen opens for the router, signed in with the password given at setup.
        Intent routerScreen = shadowOf(setup.get()).getNextStartedActivity();
        assertNotNull("setup opened no screen at its end", routerScreen);
        assertEquals(RouterActivity.class.getName(), routerScreen.getComponent().getClassName());
        ActivityController<RouterActivity> screen = keep(Robolectric.buildActivity(RouterActivity.class, routerScreen).setup());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6)); // the next discovery round goes out
        RouterScreen.until(() -> screen.get().getRouter() != null, "the router session");
        // The session belongs to the router that came from the BLE setup, since both sides carry
        // the same MAC.
        assertEquals(standIn.macString(), screen.get().getRouter().device().macAddress());
        RouterScreen.draw(screen.get());
    }

    /** The phone is on the given network: its Wi-Fi connection, the active network, and their broadcast. */
    private static void join(WifiManager wifi, String ssid) {
        // Builds the connection state the app would see after joining.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("\"" + ssid + "\"");
        // The id of the network the app saved, so the connection matches the app's own
        // configuration.
        shadowOf(info).setNetworkId(wifi.getConfiguredNetworks().get(0).networkId);
        shadowOf(wifi).setConnectionInfo(info);
        // Connected on TYPE_WIFI with subtype 0 and marked available.
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        Application app = RuntimeEnvironment.getApplication();
        // Set before the broadcast, so a receiver that asks ConnectivityManager while handling it
        // already sees Wi-Fi active.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, network));
    }

    /**
     * setText also fires the field's text watchers, as typing would.
     */
    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    private <T extends ActivityController<?>> T keep(T screen) {
        // Added at the front so tearDown destroys the newest screen first.
        screens.add(0, screen);
        return screen;
    }
}
