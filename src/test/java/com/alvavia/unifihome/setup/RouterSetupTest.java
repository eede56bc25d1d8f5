package com.alvavia.unifihome.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.SetupRouterActivity;
import com.alvavia.unifihome.activity.SiteActivity;
import com.alvavia.unifihome.network.Platform;
import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.splash.FactoryStateScanDialogFragment;
import com.alvavia.unifihome.standin.BleRouterStandIn;
import com.alvavia.unifihome.util.Preferences;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The site screen's "set up a router": a BLE scan finds a router in factory state and opens its setup,
 * which connects to it over BLE (stubs' BleRouterStandIn on Robolectric's shadow GATT) and authenticates.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterSetupTest {

    /** What a router in factory state advertises (its "factory" service UUID). */
    static final UUID FACTORY_ROUTER = UUID.fromString("44ac45ab-9bb7-4f18-81fd-315753713b0d");

    /** The host's part: permissions granted, radios and location on, privacy accepted. */
    static BluetoothAdapter grantHost() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        shadowOf(adapter).setEnabled(true);
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        new Preferences(app).setPrivacyAccepted();
        return adapter;
    }

    /** The radio hears an advertisement (flags, the 128-bit service UUID, a name) in every running scan. */
    static void advertise(BluetoothAdapter adapter, BluetoothDevice device, UUID service) {
        ByteBuffer b = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        b.put(new byte[] {2, 0x01, 0x06, 17, 0x07});
        b.putLong(service.getLeastSignificantBits()).putLong(service.getMostSignificantBits());
        b.put(new byte[] {6, 0x09, 'A', 'F', 'i', '-', 'R'});
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(b.array()), -50, 0);
        shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()
                .forEach(scan -> scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the site screen's menu to "set up a router": the factory-state scan runs. */
    static ActivityController<SiteActivity> startScan(BluetoothAdapter adapter) throws InterruptedException {
        ActivityController<SiteActivity> site = Robolectric.buildActivity(SiteActivity.class).setup();
        idle();
        assertTrue(shadowOf(site.get()).clickMenuItem(R.id.add_router));
        site.get().findViewById(R.id.setupSystem).performClick();
        idle();
        assertTrue("the factory-state scan did not open", site.get().getSupportFragmentManager().getFragments()
                .stream().anyMatch(f -> f instanceof FactoryStateScanDialogFragment));
        assertEquals("the scan did not start", 1,
                shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().size());
        Thread.sleep(1000); // the app subscribes to its scan results on an io thread
        return site;
    }

    /** Lets the app's delays and background work run, then the main thread. */
    static void settle(long millis) throws InterruptedException {
        idle();
        Thread.sleep(millis);
        idle();
    }

    /** The screen the scan opened, waiting out its one-second delay. */
    static Intent opened(SiteActivity site) throws InterruptedException {
        for (int i = 0; i < 50 && shadowOf(site).peekNextStartedActivity() == null; i++) {
            settle(100);
        }
        return shadowOf(site).getNextStartedActivity();
    }

    @Test
    public void scanFindsFactoryRouterAndOpensItsSetup() throws Exception {
        BluetoothAdapter adapter = grantHost();
        ActivityController<SiteActivity> site = startScan(adapter);

        // A router that is already set up, then a factory-state mesh point: neither opens setup.
        advertise(adapter, adapter.getRemoteDevice("78:8A:20:00:00:01"),
                UUID.fromString("c1962abe-9ec0-4c94-bb82-d0df81d0f37d"));
        advertise(adapter, adapter.getRemoteDevice("78:8A:20:00:00:02"),
                UUID.fromString("580f838e-0347-4292-a11e-0046bf44a28c"));
        settle(1300);
        assertNull(shadowOf(site.get()).getNextStartedActivity());

        // The router in factory state.
        advertise(adapter, adapter.getRemoteDevice("78:8A:20:12:34:56"), FACTORY_ROUTER);
        Intent next = opened(site.get());
        assertNotNull("setup did not open for the router found", next);
        assertEquals(SetupRouterActivity.class.getName(), next.getComponent().getClassName());
        UbntDevice device = next.getParcelableExtra("EXTRA_DEVICE");
        assertEquals("78:8A:20:12:34:56", device.macAddress());
        assertEquals(Platform.AMPLIFI_ROUTER, device.platform());
        assertTrue(next.getBooleanExtra("EXTRA_GO_TO_SITE", false));
        assertTrue(site.get().isFinishing());
    }

    @Test
    public void setupConnectsAndAuthenticatesOverBle() throws Exception {
        BluetoothAdapter adapter = grantHost();
        BluetoothDevice radio = adapter.getRemoteDevice("78:8A:20:12:34:56");
        BleRouterStandIn router = new BleRouterStandIn("AFi-R");
        shadowOf(radio).setGattConnectionInterceptor(gatt -> {
            shadowOf(gatt).addDiscoverableService(router.service());
            shadowOf(gatt).allowCharacteristicNotification(router.notifyCharacteristic());
            router.setNotifier(bytes -> shadowOf(gatt).getGattCallback()
                    .onCharacteristicChanged(gatt, router.notifyCharacteristic(), bytes));
            new Handler(Looper.getMainLooper()).post(() -> shadowOf(gatt).notifyConnection(radio.getAddress()));
        });
        ActivityController<SiteActivity> site = startScan(adapter);
        advertise(adapter, radio, FACTORY_ROUTER);
        Intent next = opened(site.get());
        assertNotNull("setup did not open for the router found", next);

        ActivityController<SetupRouterActivity> setup = Robolectric.buildActivity(SetupRouterActivity.class, next).setup();
        idle();
        advertise(adapter, radio, FACTORY_ROUTER); // setup looks for it by its MAC
        for (int i = 0; i < 50 && router.methodCalls().isEmpty(); i++) {
            settle(100);
        }
        assertTrue("the key exchange did not complete", router.authenticated());
        // The router announced itself under the session key, and the app asked it for its data under it.
        assertFalse("setup asked the router nothing", router.methodCalls().isEmpty());
        assertFalse(setup.get().isFinishing());
    }
}
