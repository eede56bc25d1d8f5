package com.alvavia.unifihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.activity.SiteActivity;
import com.alvavia.unifihome.standin.RouterStandIn;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** The firmware update: from the dashboard's message to the update page and the install on the router. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirmwareUpdateTest {

    private final RouterStandIn standIn = new RouterStandIn(RouterScreen.PASSWORD);
    /**
     * Null until the test reaches the site list.
     */
    private ActivityController<SiteActivity> siteScreen;
    /**
     * Null until the router is opened again from the site list.
     */
    private ActivityController<RouterActivity> reopenedScreen;

    @After
    public void tearDown() {
        // Each close runs only for a screen the test got to, the newest first.
        if (reopenedScreen != null) RouterScreen.close(reopenedScreen);
        if (siteScreen != null) RouterScreen.close(siteScreen);
        // The screen opened through RouterScreen.open is closed last.
        RouterScreen.close();
        standIn.close();
    }

    @Test
    public void offeredFirmwareIsInstalledFromTheUpdatePage() throws Exception {
        // The controller is kept, not just its activity, so the screen can be paused, stopped and
        // destroyed once the site list takes over.
        ActivityController<RouterActivity> screen = RouterScreen.open(standIn);
        RouterActivity activity = screen.get();
        String message = "A firmware update is available";
        // The tap goes to the message's parent, which holds the click rather than the text.
        RouterScreen.until(() -> RouterScreen.shown(activity, message) != null, "firmware update message");
        ((View) RouterScreen.shown(activity, message).getParent()).performClick();

        // The page checks, polls the router's available updates, then lists the router with both versions.
        RouterScreen.until(() -> activity.findViewById(R.id.fragment_update_button) != null
                && activity.findViewById(R.id.fragment_update_button).isShown(), "install button");
        // The installed version; 3.7.1 is the one offered, as firmwareVersion reports after the
        // reboot.
        assertNotNull(RouterScreen.shown(activity, "3.7.0 (3.7.0)"));
        assertNotNull(RouterScreen.shown(activity, "3.7.1 (3.7.1)"));
        // Nothing starts on the router before the confirmation.
        assertFalse(standIn.firmwareUpgrading());

        activity.findViewById(R.id.fragment_update_button).performClick();
        // The most recent dialog is the confirmation raised by the install button.
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        // The router's side is awaited before the screen's status.
        RouterScreen.until(standIn::firmwareUpgrading, "upgrade started on the router");
        RouterScreen.until(() -> RouterScreen.shown(activity, "Upgrading") != null, "upgrading status");

        // The router reboots into the new firmware, which drops the session: the user searches for it again,
        // opens it from the site list, and its update page has nothing more to install.
        String search = activity.getString(R.string.action_search_for_amplifi_devices);
        // The search action appearing is the sign the session to the rebooting router is gone.
        RouterScreen.until(() -> RouterScreen.shown(activity, search) != null, "the router lost while it reboots");
        assertEquals("3.7.1", standIn.firmwareVersion());
        clickable(RouterScreen.shown(activity, search)).performClick();
        screen.pause().stop().destroy(); // the site screen opens as the task's top
        // getNextStartedActivity hands over the Intent the search started, and setup runs the new
        // activity to resumed.
        siteScreen = Robolectric.buildActivity(SiteActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        SiteActivity site = siteScreen.get();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6)); // the next discovery round goes out
        RouterScreen.until(() -> RouterScreen.shown(site, "Home router") != null, "the router in the site list");
        clickable(RouterScreen.shown(site, "Home router")).performClick();
        // Paused and stopped but not destroyed here; tearDown closes it.
        siteScreen.pause().stop();
        reopenedScreen = Robolectric.buildActivity(RouterActivity.class, shadowOf(site).getNextStartedActivity()).setup();
        RouterActivity reopened = reopenedScreen.get();
        // Another 6 s for the reopened screen's own discovery round.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        // A router object is there only once the new session is made.
        RouterScreen.until(() -> reopened.getRouter() != null, "router session");
        // Nothing more is offered, so the page opens without the dashboard's update message.
        openUpdatePage(reopened);
        RouterScreen.until(() -> RouterScreen.shown(reopened, "Update not needed") != null, "up-to-date status");
        // Whether the button exists is not at stake; it must not be on screen.
        assertFalse(reopened.findViewById(R.id.fragment_update_button).isShown());
        RouterScreen.draw(reopened);
    }

    /** The update page, from the router in the dashboard's mesh drawing, through the router's settings. */
    private static void openUpdatePage(RouterActivity activity) throws InterruptedException {
        // The name must be on screen, not merely inflated, before it can be tapped.
        RouterScreen.until(() -> activity.findViewById(R.id.dashboard_router_name) != null
                && activity.findViewById(R.id.dashboard_router_name).isShown(), "router in the mesh drawing");
        activity.findViewById(R.id.dashboard_router_name).performClick();
        RouterScreen.until(() -> activity.findViewById(R.id.fragment_configure_router_upgrade) != null
                && activity.findViewById(R.id.fragment_configure_router_upgrade).isShown(), "router settings");
        // The tap goes to the upgrade row's list item container, not to the row's outer view.
        activity.findViewById(R.id.fragment_configure_router_upgrade).findViewById(R.id.view_list_item_container).performClick();
    }

    /**
     * Climbs from the found text to the first ancestor with a click listener, the view that takes
     * the tap.
     */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }
}
