package com.alvavia.unifihome;

import static com.alvavia.unifihome.ClientsTest.shown;
import static com.alvavia.unifihome.RouterScreen.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.standin.RouterStandIn;
import com.alvavia.unifihome.ui.guest.network.GuestNetworkFragment;
import com.alvavia.unifihome.view.UbntSpinner;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Guest tab of the router screen: the guest network's name and state, started and stopped on the
 * router; its settings page (name, password, security, hidden) saved to the router and read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuestNetworkTest {

    private static final int DURATION_LIMIT = 9, CLIENT_LIMIT = 6; // site config options
    private static final int GUEST_SSID = 7, GUEST_PASSWORD = 10, GUEST_ENCRYPTION = 13, GUEST_HIDDEN = 23; // Wi-Fi config options

    private final RouterStandIn standIn = new RouterStandIn(RouterScreen.PASSWORD);

    @After
    public void tearDown() {
        RouterScreen.close();
        standIn.close();
    }

    @Test
    public void guestNetworkStartsAndStopsOnTheRouter() throws Exception {
        RouterActivity activity = RouterScreen.open(standIn).get();
        activity.findViewById(R.id.navigation_guest).performClick();

        until(() -> {
            GuestNetworkFragment guest = shown(activity.getSupportFragmentManager(), GuestNetworkFragment.class);
            // The name read from the router shows the tab has its data, not just its layout.
            return guest != null && "Home guests".contentEquals(text(guest.requireView(), R.id.text_network_name));
        }, "the guest network's settings");
        // One view kept for the whole test; every check below reads it again.
        View guest = shown(activity.getSupportFragmentManager(), GuestNetworkFragment.class).requireView();
        assertEquals(activity.getString(R.string.inactive), text(guest, R.id.text_network_state));
        // No guest connected, limit 2; the tap on the increase button makes it 3.
        assertEquals("0 / 2", text(guest, R.id.connected_guests));

        // Start with the preset two hours: the router gets the duration (plus the app's 2 s) and
        // the screen, read again from the router, shows the network on.
        guest.findViewById(R.id.btn_start).performClick();
        // The state text is awaited; the router's duration is then read without waiting.
        until(() -> activity.getString(R.string.active).equals(text(guest, R.id.text_network_state)), "the guest network on");
        RouterScreen.draw(activity);
        // Two hours is 7200 s, plus the app's 2 s, giving 7202.
        assertEquals(2 * 3600 + 2, standIn.siteConfig(DURATION_LIMIT));
        assertEquals(activity.getString(R.string.guest_stop_action), text(guest, R.id.btn_start));
        // The timer shows only while the network is on.
        assertEquals(View.VISIBLE, guest.findViewById(R.id.container_timer).getVisibility());

        // More guests allowed: the limit goes to the router.
        guest.findViewById(R.id.btn_increase_clients).performClick();
        // One tap on the increase button takes the limit from 2 to 3.
        until(() -> Integer.valueOf(3).equals(standIn.siteConfig(CLIENT_LIMIT)), "the new guest limit");

        // Stop: a duration of 0 turns it off.
        guest.findViewById(R.id.btn_start).performClick();
        until(() -> activity.getString(R.string.inactive).equals(text(guest, R.id.text_network_state)), "the guest network off");
        // 0 is what the stop sends.
        assertEquals(0, standIn.siteConfig(DURATION_LIMIT));
        // Stopping keeps the raised limit of 3.
        assertEquals("0 / 3", text(guest, R.id.connected_guests));
    }

    @Test
    public void guestSettingsAreKeptByTheRouter() throws Exception {
        RouterActivity activity = RouterScreen.open(standIn).get();
        activity.findViewById(R.id.navigation_guest).performClick();
        openSettings(activity);
        UbntSpinner security = activity.findViewById(R.id.spinner_network_security);
        assertEquals(2, security.getPosition()); // WPA2, as the router has it

        name(activity).setText("Porch");
        RouterScreen.pick(security, activity.getString(R.string.settings_wireless_encryption_psk)); // WPA
        password(activity).setText("porch-pass-77");
        ((CompoundButton) activity.findViewById(R.id.switch_hidden_ssid)).setChecked(true);
        shadowOf(activity).clickMenuItem(R.id.actionbar_save);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Only the name is awaited; password, encryption and hidden are checked right after, so
        // they must reach the router with it.
        until(() -> "Porch".equals(standIn.wifiConfig(GUEST_SSID)), "the new guest network name on the router");
        assertEquals("porch-pass-77", standIn.wifiConfig(GUEST_PASSWORD));
        assertEquals(3, standIn.wifiConfig(GUEST_ENCRYPTION)); // WPA
        // The router keeps hidden as a boolean.
        assertEquals(true, standIn.wifiConfig(GUEST_HIDDEN));

        // Opened again from the Guest tab, the page reads back what the router keeps.
        until(() -> settings(activity) != null && activity.findViewById(R.id.edit_network_name) == null, "the Guest tab again");
        openSettings(activity);
        assertEquals("Porch", name(activity).getText().toString());
        // Position 1 is WPA here, against position 2 for WPA2 at the start.
        assertEquals(1, ((UbntSpinner) activity.findViewById(R.id.spinner_network_security)).getPosition()); // the page's new spinner
        assertEquals("porch-pass-77", password(activity).getText().toString());
        assertEquals(true, ((CompoundButton) activity.findViewById(R.id.switch_hidden_ssid)).isChecked());
        RouterScreen.draw(activity);
    }

    private static void openSettings(RouterActivity activity) throws InterruptedException {
        // The row is on the Guest tab's own fragment.
        until(() -> settings(activity) != null, "the guest network's row");
        settings(activity).performClick();
        // A non-empty name means the page has read the router's settings.
        until(() -> name(activity) != null && name(activity).getText().length() > 0, "the guest settings page");
    }

    private static EditText password(RouterActivity activity) {
        // The password field sits inside its TextInputLayout, which is found by id and asked for
        // its EditText.
        return ((TextInputLayout) activity.findViewById(R.id.text_input_network_password)).getEditText();
    }

    private static View settings(RouterActivity activity) {
        GuestNetworkFragment guest = shown(activity.getSupportFragmentManager(), GuestNetworkFragment.class);
        // Null while the Guest tab is not visible, so callers can poll on it.
        return guest == null ? null : guest.requireView().findViewById(R.id.container_guest_network);
    }

    private static EditText name(RouterActivity activity) {
        View name = activity.findViewById(R.id.edit_network_name);
        // A name field that exists but is not on screen counts as absent.
        return name != null && name.isShown() ? (EditText) name : null;
    }

    private static String text(View root, int id) {
        // The text read as a String, ready for equals.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
