package com.alvavia.unifihome;

import static com.alvavia.unifihome.ClientsTest.shown;
import static com.alvavia.unifihome.RouterScreen.until;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.standin.RouterStandIn;
import com.alvavia.unifihome.ui.guest.network.GuestNetworkFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Guest tab of the router screen: the guest network's name and state, started and stopped on the router. */
@RunWith(RobolectricTestRunner.class)
public class GuestNetworkTest {

    private static final int DURATION_LIMIT = 9, CLIENT_LIMIT = 6; // site config options

    private final RouterStandIn standIn = new RouterStandIn(RouterScreen.PASSWORD);

    @After
    public void tearDown() {
        standIn.close();
    }

    @Test
    public void guestNetworkStartsAndStopsOnTheRouter() throws Exception {
        RouterActivity activity = RouterScreen.open(standIn).get();
        activity.findViewById(R.id.navigation_guest).performClick();

        until(() -> {
            GuestNetworkFragment guest = shown(activity.getSupportFragmentManager(), GuestNetworkFragment.class);
            return guest != null && "Home guests".contentEquals(text(guest.requireView(), R.id.text_network_name));
        }, "the guest network's settings");
        View guest = shown(activity.getSupportFragmentManager(), GuestNetworkFragment.class).requireView();
        assertEquals(activity.getString(R.string.inactive), text(guest, R.id.text_network_state));
        assertEquals("0 / 2", text(guest, R.id.connected_guests));

        // Start with the preset two hours: the router gets the duration (plus the app's 2 s) and
        // the screen, read again from the router, shows the network on.
        guest.findViewById(R.id.btn_start).performClick();
        until(() -> activity.getString(R.string.active).equals(text(guest, R.id.text_network_state)), "the guest network on");
        assertEquals(2 * 3600 + 2, standIn.siteConfig(DURATION_LIMIT));
        assertEquals(activity.getString(R.string.guest_stop_action), text(guest, R.id.btn_start));
        assertEquals(View.VISIBLE, guest.findViewById(R.id.container_timer).getVisibility());

        // More guests allowed: the limit goes to the router.
        guest.findViewById(R.id.btn_increase_clients).performClick();
        until(() -> Integer.valueOf(3).equals(standIn.siteConfig(CLIENT_LIMIT)), "the new guest limit");

        // Stop: a duration of 0 turns it off.
        guest.findViewById(R.id.btn_start).performClick();
        until(() -> activity.getString(R.string.inactive).equals(text(guest, R.id.text_network_state)), "the guest network off");
        assertEquals(0, standIn.siteConfig(DURATION_LIMIT));
        assertEquals("0 / 3", text(guest, R.id.connected_guests));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
