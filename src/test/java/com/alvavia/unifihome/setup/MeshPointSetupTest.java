package com.alvavia.unifihome.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.alvavia.unifihome.RouterScreen.shown;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.internal.DebouncingOnClickListener;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.RouterScreen;
import com.alvavia.unifihome.activity.ConfigureExtenderActivity;
import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.fragment.OfflineExtenderFragment;
import com.alvavia.unifihome.network.Platform;
import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.standin.RouterStandIn;
import com.alvavia.unifihome.ui.device.discovery.DiscoveredDevicesDialog;
import com.alvavia.unifihome.ui.setup.device.SetupExtenderActivity;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Mesh points of the router (stubs' RouterStandIn): one in factory state set up from the router
 * screen's dropdown, the settings page of one that is set up (a second RouterStandIn plays it on
 * 127.0.0.2), and one that went offline, hidden from its page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeshPointSetupTest {

    private static final String MESH_MAC = "78:8a:20:ab:cd:ef";

    private final RouterStandIn standIn = new RouterStandIn(RouterScreen.PASSWORD);
    private RouterStandIn meshPoint;
    /**
     * The router screen's controller; open(type, intent) pauses and stops it, and the rename test
     * resumes it.
     */
    private ActivityController<RouterActivity> screen;
    /**
     * The activity started after the router screen, or null; tearDown pauses, stops and destroys
     * it first.
     */
    private ActivityController<? extends Activity> next;

    @After
    public void tearDown() {
        if (next != null) next.pause().stop().destroy();
        RouterScreen.close();
        if (meshPoint != null) meshPoint.close();
        standIn.close();
    }

    @Test
    public void meshPointNearbyIsSetUpFromTheDropdownOnceInReach() throws Exception {
        // The router reports the mesh point with the "AFi-P" model before the screen opens.
        standIn.meshPointNearby(MESH_MAC, "AFi-P");
        RouterActivity router = open();

        // The toolbar's add item opens the dropdown on its setup options; "set up extender" opens
        // the devices ready for setup, where the router reports the mesh point it hears.
        assertTrue(shadowOf(router).clickMenuItem(R.id.add_router));
        until("the setup options", () -> router.findViewById(R.id.setupMeshPoint).isShown());
        router.findViewById(R.id.setupMeshPoint).performClick();
        // adopt returns the button only once it reads the adopt label, so the click below hits the
        // adopt action.
        until("the mesh point offered for adoption", () -> adopt(router) != null);
        adopt(router).performClick();

        // Its setup opens for the mesh point the router heard.
        Activity setup = follow(router, SetupExtenderActivity.class);
        // The device passed to setup in the intent extra must have the extender platform.
        assertEquals(Platform.AMPLIFI_EXTENDER, ((UbntDevice) setup.getIntent().getParcelableExtra(SetupExtenderActivity.EXTRA_DEVICE)).platform());

        // Out of the router's reach by then, the router refuses to pair it: setup shows the failure.
        standIn.meshPointOutOfReach(MESH_MAC);
        // The mesh point leaves reach before the name is submitted, so the first pairing attempt
        // fails.
        nameAndContinue(setup);
        View progress = setup.findViewById(R.id.view_flying_progress);
        until("the failure", () -> shown(progress, R.id.error_image) && shown(progress, R.id.button_action));
        // The failed attempt left no mesh point registered on the router.
        assertTrue(standIn.meshPoints().isEmpty());

        // Once it is in reach again, "try again" has the router pair it under the name given
        // before, and setup ends on its success.
        standIn.meshPointNearby(MESH_MAC, "AFi-P");
        // No name is entered again; the friendly_name check below shows the retry reused
        // "Hallway".
        progress.findViewById(R.id.button_action).performClick();
        until("setup's success", () -> shown(setup, R.id.fragment_setup_extender_success_block));
        RouterScreen.draw(setup);
        assertEquals("Hallway", standIn.meshPoints().get(MESH_MAC).get("friendly_name"));
        assertEquals(2, standIn.meshPoints().get(MESH_MAC).get("band")); // setup asks for the 5 GHz band
    }

    @Test
    public void meshPointSettingsOpenFromTheDrawingAndRenameIt() throws Exception {
        meshPoint = new RouterStandIn(standIn, "127.0.0.2", MESH_MAC, "Hallway").start();
        RouterActivity router = open();

        // A tap on the mesh point in the dashboard drawing opens its page, which signs in to it.
        until("the mesh point in the drawing", () -> RouterScreen.shown(router, "Hallway") != null);
        // The drawing's first extender slot is tapped, since this test sets up only one mesh
        // point.
        router.findViewById(R.id.dashboard_extender1_layout).performClick();
        Activity page = follow(router, ConfigureExtenderActivity.class);
        until("the mesh point's name on its page", () -> shown(page, R.id.fragment_configure_general_friendly_name)
                && "Hallway".contentEquals(((EditText) page.findViewById(R.id.fragment_configure_general_friendly_name)).getText()));
        RouterScreen.draw(page);
        // After the draw, the page's title, found by its text, must have been laid out with a
        // width.
        assertTrue(shown(page, page.getString(R.string.label_new_configure_extender_android)).getWidth() > 0);

        // Renamed and saved, the mesh point has the new name, and the router's drawing shows it.
        ((EditText) page.findViewById(R.id.fragment_configure_general_friendly_name)).setText("Kitchen");
        // clickMenuItem returns true only if the save item was handled.
        assertTrue(shadowOf(page).clickMenuItem(R.id.actionbar_save));
        until("the new name on the mesh point", () -> "Kitchen".equals(meshPoint.friendlyName()));
        until("the page closed", page::isFinishing);
        // The router screen does not come back on its own here. The page's controller is destroyed
        // and cleared so tearDown skips it, then the router screen is started and resumed, as on a
        // return to it.
        next.pause().stop().destroy();
        next = null;
        screen.start().resume();
        until("the new name in the drawing", () -> RouterScreen.shown(router, "Kitchen") != null);
    }

    @Test
    public void offlineMeshPointIsHiddenFromItsPage() throws Exception {
        meshPoint = new RouterStandIn(standIn, "127.0.0.2", MESH_MAC, "Hallway");
        standIn.meshPointOffline(MESH_MAC);
        RouterActivity router = open();

        // The drawing still shows the offline mesh point; a tap opens its offline page.
        until("the mesh point in the drawing", () -> RouterScreen.shown(router, "Hallway") != null);
        router.findViewById(R.id.dashboard_extender1_layout).performClick();
        until("the offline page", () -> shown(router, R.id.fragment_offline_extender_hide));
        assertFalse(shown(router, R.id.fragment_configure_teleport_check_connectivity)); // for Teleport devices only
        RouterScreen.draw(router);

        // "Hide" has the router forget it: the page closes and the drawing has the router alone.
        router.findViewById(R.id.fragment_offline_extender_hide).findViewById(R.id.view_list_item_container).performClick();
        // The page counts as closed once no OfflineExtenderFragment is left among the router
        // screen's fragments.
        until("the page closed", () -> router.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof OfflineExtenderFragment));
        assertFalse(standIn.registered(MESH_MAC));
        // Requiring the router name as well as the missing "Hallway" makes sure the dashboard is
        // shown, not only that the name is absent.
        until("the mesh point gone from the drawing", () -> RouterScreen.shown(router, "Hallway") == null
                && shown(router, R.id.dashboard_router_name));
    }

    private RouterActivity open() throws Exception {
        // ButterKnife's click debounce is static: a test that ends right after such a click leaves
        // it off (Robolectric drops the runnable that turns it on again), so reset it as at app start.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        // A null target is what setBoolean takes for a static field.
        debounce.setBoolean(null, true);
        // The controller is kept in screen so follow and the rename test can pause and resume the
        // router screen.
        screen = RouterScreen.open(standIn);
        return screen.get();
    }

    /** The discovered devices' adopt button, once it offers the mesh point. */
    private static View adopt(RouterActivity router) {
        // Null while the dialog or its view has not been created yet; the button counts only when
        // its text reads the adopt label.
        Fragment dialog = router.getSupportFragmentManager().findFragmentByTag(DiscoveredDevicesDialog.getTAG());
        TextView button = dialog == null || dialog.getView() == null ? null : dialog.getView().findViewById(R.id.btnFirstOption);
        return button != null && router.getString(R.string.discovered_device_adopt).contentEquals(button.getText()) ? button : null;
    }

    /** The screen the router screen started, opened as Android does (the router screen goes to the background). */
    private <T extends Activity> T follow(RouterActivity router, Class<T> type) throws InterruptedException {
        // peekNextStartedActivity leaves the intent queued, so polling does not use it up;
        // getNextStartedActivity then takes it.
        until("the next screen", () -> shadowOf(router).peekNextStartedActivity() != null);
        Intent intent = shadowOf(router).getNextStartedActivity();
        // The started class is checked by name before the activity is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        screen.pause().stop();
        // setup() takes the new activity through creation to resumed and visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Kept in next so that tearDown, or a test returning to the router screen, can destroy it.
        next = controller;
        return controller.get();
    }

    /** Names the mesh point in its setup and continues. */
    private static Activity nameAndContinue(Activity setup) throws InterruptedException {
        // Waits for the continue button, then fills the name field, which is taken to be present
        // once the button is shown.
        until("the name form", () -> shown(setup, R.id.button_continue));
        ((EditText) setup.findViewById(R.id.fragment_m100_edittext_device_name)).setText("Hallway");
        setup.findViewById(R.id.button_continue).performClick();
        return setup;
    }

    private static void until(String what, BooleanSupplier done) throws InterruptedException {
        RouterScreen.until(done, what);
    }
}
