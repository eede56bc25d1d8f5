package com.alvavia.unifihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.standin.RouterStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The firmware update: from the dashboard's message to the update page and the install on the router. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirmwareUpdateTest {

    private final RouterStandIn standIn = new RouterStandIn(RouterScreen.PASSWORD);

    @After
    public void tearDown() {
        standIn.close();
    }

    @Test
    public void offeredFirmwareIsInstalledFromTheUpdatePage() throws Exception {
        RouterActivity activity = RouterScreen.open(standIn).get();
        String message = "A firmware update is available";
        RouterScreen.until(() -> RouterScreen.shown(activity, message) != null, "firmware update message");
        ((View) RouterScreen.shown(activity, message).getParent()).performClick();

        // The page checks, polls the router's available updates, then lists the router with both versions.
        RouterScreen.until(() -> activity.findViewById(R.id.fragment_update_button) != null
                && activity.findViewById(R.id.fragment_update_button).isShown(), "install button");
        assertNotNull(RouterScreen.shown(activity, "3.7.0 (3.7.0)"));
        assertNotNull(RouterScreen.shown(activity, "3.7.1 (3.7.1)"));
        assertFalse(standIn.firmwareUpgrading());

        activity.findViewById(R.id.fragment_update_button).performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        RouterScreen.until(standIn::firmwareUpgrading, "upgrade started on the router");
        RouterScreen.until(() -> RouterScreen.shown(activity, "Upgrading") != null, "upgrading status");

        // The router reboots into the new firmware; the app connects again and finds nothing more to install.
        RouterScreen.until(() -> RouterScreen.shown(activity, "Update not needed") != null, "the router up to date after its reboot");
        assertEquals("3.7.1", standIn.firmwareVersion());
        assertFalse(activity.findViewById(R.id.fragment_update_button).isShown());
        RouterScreen.draw(activity);
    }

    @Test
    public void upToDateRouterHasNothingToInstall() throws Exception {
        standIn.offerFirmware(null);
        RouterActivity activity = RouterScreen.open(standIn).get();
        RouterScreen.until(() -> activity.findViewById(R.id.dashboard_router_name) != null
                && activity.findViewById(R.id.dashboard_router_name).isShown(), "router in the mesh drawing");
        activity.findViewById(R.id.dashboard_router_name).performClick();
        RouterScreen.until(() -> activity.findViewById(R.id.fragment_configure_router_upgrade) != null
                && activity.findViewById(R.id.fragment_configure_router_upgrade).isShown(), "router settings");
        activity.findViewById(R.id.fragment_configure_router_upgrade).findViewById(R.id.view_list_item_container).performClick();

        RouterScreen.until(() -> RouterScreen.shown(activity, "Update not needed") != null, "up-to-date status");
        assertFalse(activity.findViewById(R.id.fragment_update_button).isShown());
        assertFalse(standIn.firmwareUpgrading());
        RouterScreen.draw(activity);
    }
}
