/*
 * Opens the remembered router's screen with RouterScreen.open and checks its dashboard: the
 * toolbar and the mesh drawing both show the name "Home router". The firmware-update message
 * appears with its action label only while the RouterStandIn offers firmware. Each test gets a
 * fresh router, and tearDown closes the screen before the router.
 */
package com.alvavia.unifihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.standin.RouterStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The dashboard of the remembered router: its name in the mesh drawing, its messages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RouterDashboardTest {

    /**
     * A fresh router per test; the first test relies on its default firmware offer, and the second
     * withdraws it before opening.
     */
    private final RouterStandIn standIn = new RouterStandIn(RouterScreen.PASSWORD);

    @After
    public void tearDown() {
        RouterScreen.close();
        standIn.close();
    }

    @Test
    public void dashboardShowsTheRouterAndItsFirmwareUpdate() throws Exception {
        RouterActivity activity = RouterScreen.open(standIn).get();
        // The toolbar title is already set when open() returns, so it is checked without waiting.
        assertEquals("Home router", ((TextView) activity.findViewById(R.id.tvToolbarTitle)).getText().toString());

        // The update message arrives later than the toolbar, so it is awaited.
        RouterScreen.until(() -> RouterScreen.shown(activity, "A firmware update is available") != null,
                "firmware update message");
        TextView name = activity.findViewById(R.id.dashboard_router_name);
        assertNotNull("no router in the mesh drawing", name);
        assertEquals("Home router", name.getText().toString());
        // The message must also offer the update action's label.
        assertNotNull(RouterScreen.shown(activity, activity.getString(R.string.dashboard_message_action_update)));
        RouterScreen.draw(activity);
    }

    @Test
    public void upToDateRouterHasNoUpdateMessage() throws Exception {
        // Withdrawn before open, so the router never offers firmware during the session.
        standIn.offerFirmware(null);
        RouterActivity activity = RouterScreen.open(standIn).get();
        // An absent message cannot be awaited, so the test waits until the router's name and stats
        // are shown; only after that does it assert that the message is missing.
        RouterScreen.until(() -> activity.findViewById(R.id.dashboard_router_name) != null
                && activity.findViewById(R.id.dashboard_router_name).isShown(), "router in the mesh drawing");
        RouterScreen.until(() -> activity.findViewById(R.id.container_router_stats).isShown(), "router stats");
        assertNull(RouterScreen.shown(activity, "A firmware update is available"));
    }
}
