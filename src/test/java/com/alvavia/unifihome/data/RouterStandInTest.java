package com.alvavia.unifihome.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.alvavia.unifihome.module.UbntModule;
import com.alvavia.unifihome.module.UbntModule_ProvideConnectivityManagerFactory;
import com.alvavia.unifihome.module.UbntModule_ProvideSodiumFactory;
import com.alvavia.unifihome.module.UbntModule_ProvideSsoManagerFactory;
import com.alvavia.unifihome.module.UbntModule_ProvideWifiManagerFactory;
import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.network.discovery.UbntDiscoveryNew;
import com.alvavia.unifihome.network.pojo.PojoClientInfo2;
import com.alvavia.unifihome.network.pojo.PojoCredentials;
import com.alvavia.unifihome.network.wifi.UbntWifiManager;
import com.alvavia.unifihome.network.wifi.UbntWifiManager_Factory;
import com.alvavia.unifihome.network.wifi.UbntWifiManager_MembersInjector;
import com.alvavia.unifihome.network.wifi.WifiDiscovery;
import com.alvavia.unifihome.standin.RouterStandIn;
import com.alvavia.unifihome.util.Preferences;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import rx.Observable;

/**
 * The router on this machine (stubs' RouterStandIn) is found by the app's discovery, signed in to
 * with its admin password over the app's WebSocket session, and read through the app's Router.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterStandInTest {

    private final RouterStandIn standIn = new RouterStandIn("correct horse");
    private final UbntDiscoveryNew discovery = new UbntDiscoveryNew();

    @After
    public void tearDown() {
        discovery.stop();
        standIn.close();
    }

    @Test
    public void signsInAndReadsTheRouter() throws Exception {
        standIn.start();

        // Discovery: the probe goes out when the search period has passed; the answer comes from 127.0.0.1.
        discovery.start();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        List<UbntDevice> found = await(discovery.observeSetupDoneAmplifi().filter(list -> !list.isEmpty()));
        UbntDevice device = found.get(0);
        assertEquals("127.0.0.1", device.ipAddress());
        assertEquals(standIn.macString(), device.macAddress());

        // As RouterActivity does: the stored password goes with the device, then the RouterManager connects.
        device.credentials(new PojoCredentials("correct horse", null));
        Router router = await(routerManager().observeRouter(device));
        assertEquals(30, router.protocolVersion());

        Router.RouterDataGeneral general = await(router.observeDeviceConfig());
        assertEquals("Home router", general.friendlyName());

        Map<String, PojoClientInfo2> clients = await(router.observeGenericClientInfo().toObservable());
        assertEquals(2, clients.size());
        assertEquals("laptop", clients.get("3c:22:fb:00:00:01").hostName());
        assertEquals("192.168.1.11", clients.get("3c:22:fb:00:00:02").ipAddress());
    }

    /**
     * RouterManager wired as the generated Hilt component wires it (injectRouterManager and the
     * singleton bindings it takes), with the generated factories and injectors.
     */
    private static RouterManager routerManager() {
        Application app = RuntimeEnvironment.getApplication();
        UbntModule module = new UbntModule();
        ConnectivityManager connectivity = UbntModule_ProvideConnectivityManagerFactory.provideConnectivityManager(module, app);
        UbntWifiManager wifi = UbntWifiManager_Factory.newInstance();
        UbntWifiManager_MembersInjector.injectMWifiManager(wifi, UbntModule_ProvideWifiManagerFactory.provideWifiManager(module, app));
        UbntWifiManager_MembersInjector.injectMConnectivityManager(wifi, connectivity);
        RouterManager manager = RouterManager_Factory.newInstance();
        RouterManager_MembersInjector.injectSodiumAndroid(manager, UbntModule_ProvideSodiumFactory.provideSodium(module));
        RouterManager_MembersInjector.injectPasswordManager(manager, new PasswordManager(new Preferences(app)));
        RouterManager_MembersInjector.injectSsoManager(manager, UbntModule_ProvideSsoManagerFactory.provideSsoManager(module));
        RouterManager_MembersInjector.injectWifiDiscovery(manager, new WifiDiscovery(app, wifi, connectivity));
        return manager;
    }

    /** The first item, while the main looper runs what the app's threads post to it. */
    private static <T> T await(Observable<? extends T> observable) throws Exception {
        AtomicReference<T> item = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        observable.first().subscribe(item::set, error::set);
        for (long end = System.currentTimeMillis() + 30_000; item.get() == null && error.get() == null
                && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        assertNotNull("no answer in 30 s", item.get());
        return item.get();
    }
}
