package com.alvavia.unifihome.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.RouterScreen;
import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.event.OpenSettingsPageEvent;
import com.alvavia.unifihome.fragment.SetupExtendersListFragment;
import com.alvavia.unifihome.network.Platform;
import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.standin.RouterStandIn;
import com.alvavia.unifihome.ui.setup.device.SetupExtenderActivity;

import java.time.Duration;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The router's "set up mesh points" page: a BLE scan lists a mesh point in factory state, a tap
 * opens its setup, which names it and has the router (stubs' RouterStandIn) pair it until the
 * router lists it among its nodes.
 */
@RunWith(RobolectricTestRunner.class)
public class MeshPointSetupTest {

    /** What a mesh point in factory state advertises. */
    private static final UUID FACTORY_MESH_POINT = UUID.fromString("580f838e-0347-4292-a11e-0046bf44a28c");
    private static final String MESH_MAC = "78:8A:20:AB:CD:EF";

    private final RouterStandIn standIn = new RouterStandIn("correct horse");
    private ActivityController<RouterActivity> screen;
    private ActivityController<RouterActivity> background;
    private ActivityController<SetupExtenderActivity> setup;

    @After
    public void tearDown() {
        if (setup != null) setup.pause().stop().destroy();
        if (background != null) background.destroy();
        else if (screen != null) screen.pause().stop().destroy();
        standIn.close();
    }

    @Test
    public void factoryMeshPointIsFoundAndAdoptedByTheRouter() throws Exception {
        BluetoothAdapter adapter = RouterSetupTest.grantHost();
        RouterActivity router = openRouter();
        standIn.meshPointNearby(MESH_MAC, "AFi-P");

        // Settings page 13 scans for mesh points in factory state; the one heard is listed.
        router.onOpenSettingsPageEvent(new OpenSettingsPageEvent(OpenSettingsPageEvent.PAGE_SETUP_EXTENDERS_LIST));
        until("the page", () -> list(router) != null);
        assertTrue("the BLE scan did not start", !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        Thread.sleep(1000); // the page subscribes to the scan results on an io thread
        RouterSetupTest.advertise(adapter, adapter.getRemoteDevice(MESH_MAC), FACTORY_MESH_POINT);
        until("the mesh point listed", () -> list(router) != null && list(router).getChildCount() == 1);
        RecyclerView list = list(router);

        // A tap opens its setup for the router of this screen.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(router).getNextStartedActivity();
        assertNotNull("no setup opened for the mesh point", next);
        assertEquals(SetupExtenderActivity.class.getName(), next.getComponent().getClassName());
        UbntDevice device = next.getParcelableExtra(SetupExtenderActivity.EXTRA_DEVICE);
        assertEquals(Platform.AMPLIFI_EXTENDER, device.platform());

        // Setup joins the router's session and asks for a name; continue has the router pair it.
        ActivityController<SetupExtenderActivity> setup = nameAndContinue(next);
        until("the router adopting the mesh point", () -> standIn.meshPoints().containsKey(MESH_MAC.toLowerCase()));
        Map<String, Object> point = standIn.meshPoints().get(MESH_MAC.toLowerCase());
        assertEquals("Hallway", point.get("friendly_name"));
        assertEquals(2, point.get("band")); // setup asks for the 5 GHz band

        // The router's node list names it, and setup shows its success.
        until("setup's success", () -> shown(setup.get(), R.id.fragment_setup_extender_success_block));
        assertFalse(setup.get().isFinishing());
    }

    @Test
    public void setupFailsWhileTheRouterCannotReachTheMeshPointAndIsRetried() throws Exception {
        RouterSetupTest.grantHost();
        RouterActivity router = openRouter();
        Intent next = new Intent(router, SetupExtenderActivity.class)
                .putExtra(SetupExtenderActivity.EXTRA_DEVICE,
                        (Parcelable) new UbntDevice().macAddress(MESH_MAC).platform(Platform.AMPLIFI_EXTENDER))
                .putExtra(SetupExtenderActivity.EXTRA_MASTER_DEVICE, (Parcelable) router.getRouter().device());

        // The router refuses to pair a mesh point it cannot reach: setup shows the failure.
        ActivityController<SetupExtenderActivity> setup = nameAndContinue(next);
        View progress = setup.get().findViewById(R.id.view_flying_progress);
        until("the failure", () -> shown(progress, R.id.error_image) && shown(progress, R.id.button_action));
        assertTrue(standIn.meshPoints().isEmpty());

        // Once it is in reach, "try again" pairs it under the name given before.
        standIn.meshPointNearby(MESH_MAC, "AFi-P");
        progress.findViewById(R.id.button_action).performClick();
        until("setup's success", () -> shown(setup.get(), R.id.fragment_setup_extender_success_block));
        assertEquals("Hallway", standIn.meshPoints().get(MESH_MAC.toLowerCase()).get("friendly_name"));
    }

    /** Opens setup as Android does (the router screen goes to the background), names the mesh point, continues. */
    private ActivityController<SetupExtenderActivity> nameAndContinue(Intent next) throws InterruptedException {
        screen.pause().stop();
        background = screen;
        setup = Robolectric.buildActivity(SetupExtenderActivity.class, next).setup();
        until("the name form", () -> shown(setup.get(), R.id.button_continue));
        ((EditText) setup.get().findViewById(R.id.fragment_m100_edittext_device_name)).setText("Hallway");
        setup.get().findViewById(R.id.button_continue).performClick();
        return setup;
    }

    private static RecyclerView list(RouterActivity router) {
        return router.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SetupExtendersListFragment)
                .map(f -> (RecyclerView) f.requireView().findViewById(R.id.recyclerview)).findFirst().orElse(null);
    }

    private static boolean shown(android.app.Activity activity, int id) {
        return shown(activity.getWindow().getDecorView(), id);
    }

    private static boolean shown(View root, int id) {
        View view = root.findViewById(id);
        return view != null && view.isShown();
    }

    /** RouterActivity for the stand-in's MAC: found on the network, its password typed in, session open. */
    private RouterActivity openRouter() throws Exception {
        standIn.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouterActivity.class)
                .putExtra("EXTRA_MAC_ADDRESS", standIn.macString());
        screen = Robolectric.buildActivity(RouterActivity.class, intent).setup();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6)); // the next discovery round goes out
        until("the password question", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        ask.getInputEditText().setText("correct horse");
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        until("the router session", () -> screen.get().getRouter() != null);
        return screen.get();
    }

    /** Runs the app until the condition holds (RouterScreen's loop, the name first). */
    private static void until(String what, BooleanSupplier done) throws InterruptedException {
        RouterScreen.until(done, what);
    }
}
