package com.alvavia.unifihome.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.RouterScreen;
import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.standin.RouterStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.stream.IntStream;

/**
 * Wi-Fi settings: the router's network name and password, changed on the page and saved to it; the
 * advanced page (opened from the Wi-Fi page) with a radio's channel and bandwidth picked, saved and
 * read back; the settings menu's WPS push button, turned on and off on the router.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WifiSettingsTest {

    private static final int CHANNEL = 4, BANDWIDTH = 7; // radio options; bandwidth 2: 20, 3: 40 MHz

    private final RouterStandIn standIn = new RouterStandIn(RouterScreen.PASSWORD);
    private RouterActivity activity;

    @After
    public void tearDown() {
        RouterScreen.close();
        standIn.close();
    }

    @Test
    public void newNameAndPasswordAreKeptByTheRouter() throws Exception {
        activity = RouterScreen.open(standIn).get();
        whenShown(R.id.dashboard_router_name).performClick();
        openWifiPage();

        // An empty name is refused on the page: nothing is sent.
        field(R.id.fragment_configure_wifi_user_ssid).setText("");
        shadowOf(activity).clickMenuItem(R.id.actionbar_save);
        assertNotNull(field(R.id.fragment_configure_wifi_user_ssid).getError());
        assertEquals("Home", standIn.wifiConfig(5));

        // A too short password is refused on the page too: the router keeps its old one.
        field(R.id.fragment_configure_wifi_user_ssid).setText("Attic");
        // The name stays "Attic" from here on, so the final save below sends it together with the
        // new password.
        field(R.id.fragment_configure_wifi_user_password).setText("short");
        field(R.id.fragment_configure_wifi_user_password_repeat).setText("short");
        shadowOf(activity).clickMenuItem(R.id.actionbar_save);
        assertNotNull(field(R.id.fragment_configure_wifi_user_password).getError());
        // Index 8 still holds the starting password, so neither refused save reached the router.
        assertEquals("home-wifi-pass", standIn.wifiConfig(8));

        // The password is thirteen characters and the repeat matches, where the five-character
        // "short" above was refused.
        field(R.id.fragment_configure_wifi_user_password).setText("attic-pass-42");
        field(R.id.fragment_configure_wifi_user_password_repeat).setText("attic-pass-42");
        RouterScreen.draw(activity);
        shadowOf(activity).clickMenuItem(R.id.actionbar_save);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The name is polled; the password is then expected to have arrived in the same save.
        RouterScreen.until(() -> "Attic".equals(standIn.wifiConfig(5)), "the new name on the router");
        assertEquals("attic-pass-42", standIn.wifiConfig(8));
    }

    @Test
    public void channelAndBandwidthPickedInAdvancedSettingsAreKeptByTheRouter() throws Exception {
        activity = RouterScreen.open(standIn).get();
        whenShown(R.id.dashboard_router_name).performClick();
        openWifiPage();
        // Clicked directly rather than through whenShown, since openWifiPage has already waited
        // for the page.
        activity.findViewById(R.id.fragment_configure_wifi_advanced).performClick();
        String band = activity.getString(R.string.wifi_settings_advanced_band_2_4);
        // Both radios must be listed before the 2.4 GHz row is read.
        RouterScreen.until(() -> radio(band) != null && radio(activity.getString(R.string.wifi_settings_advanced_band_5)) != null,
                "both radios on the advanced page");
        // The 2.4 GHz radio starts on channel 6 at 20 MHz.
        assertEquals("6", text(radio(band), R.id.channel));
        assertEquals(activity.getString(R.string.settings_wireless_bandwidth_2GHz_20MHz), text(radio(band), R.id.bandwidth));

        // This opens the channel list, in which row finds the entry whose channel label reads
        // "11".
        radio(band).findViewById(R.id.change_channel).performClick();
        RouterScreen.until(() -> row("11") != null, "channel 11 in the list");
        row("11").performClick();
        // radio returns null while the radios list is hidden, so this wait covers the picker
        // closing as well as the new channel showing.
        RouterScreen.until(() -> radio(band) != null && "11".equals(text(radio(band), R.id.channel)), "channel 11 picked");
        radio(band).findViewById(R.id.change_bandwidth).performClick();
        // The bandwidth list uses the same items list; row falls back to the bandwidth label when
        // no channel label matches.
        String wide = activity.getString(R.string.settings_wireless_bandwidth_2GHz_40MHz);
        RouterScreen.until(() -> row(wide) != null, "40 MHz in the list");
        row(wide).performClick();
        RouterScreen.until(() -> radio(band) != null && wide.equals(text(radio(band), R.id.bandwidth)), "40 MHz picked");

        shadowOf(activity).clickMenuItem(R.id.actionbar_save);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The channel is polled on wlan0; the bandwidth option is then expected to have come in
        // the same save.
        RouterScreen.until(() -> Integer.valueOf(11).equals(standIn.wifiRadio("wlan0", CHANNEL)), "channel 11 on the router");
        assertEquals(3, standIn.wifiRadio("wlan0", BANDWIDTH));

        // The page shows its progress while it waits 25 s (real time) for the radios to restart,
        // reads the router again and closes; opened again from the menu, it shows the new values.
        RouterScreen.until(() -> shown(R.id.activity_configure_router_progress), "the progress while the radios restart");
        // Back on the Wi-Fi page, the advanced button is shown and the radios list is gone from
        // the tree. Only this wait passes the extra argument to until, because it spans the page's
        // real-time wait.
        RouterScreen.until(() -> !shown(R.id.activity_configure_router_progress) && shown(R.id.fragment_configure_wifi_advanced)
                && activity.findViewById(R.id.radios) == null, "the Wi-Fi page again", 60);
        // Back leaves the Wi-Fi page; the wait needs the Wi-Fi row shown and the advanced button
        // no longer in the tree.
        activity.onBackPressed();
        RouterScreen.until(() -> shown(R.id.fragment_configure_router_wifi) && activity.findViewById(R.id.fragment_configure_wifi_advanced) == null,
                "the settings menu");
        // Both pages are opened again from the menu, so channel 11 and 40 MHz must show again
        // after the page was left.
        openWifiPage();
        activity.findViewById(R.id.fragment_configure_wifi_advanced).performClick();
        RouterScreen.until(() -> radio(band) != null && "11".equals(text(radio(band), R.id.channel)), "channel 11 read back");
        assertEquals(wide, text(radio(band), R.id.bandwidth));
        RouterScreen.draw(activity);
    }

    @Test
    public void wpsPushButtonOpensPairingOnTheRouter() throws Exception {
        standIn.startWps(); // on the router's own screen
        activity = RouterScreen.open(standIn).get();
        whenShown(R.id.dashboard_router_name).performClick();
        CompoundButton wps = (CompoundButton) whenShown(R.id.settings_wps_status_switch);
        // The page reads the status from the router: the switch on (the layout has it off).
        RouterScreen.until(wps::isChecked, "the WPS switch read on");

        // Off: the router closes pairing.
        wps.performClick();
        RouterScreen.until(() -> !standIn.wpsActive(), "WPS pairing off on the router");
        RouterScreen.until(() -> !wps.isChecked() && activity.getString(R.string.settings_wps_toggle).contentEquals(wps.getText()),
                "the switch off");

        // On: the router opens pairing for two minutes, and the switch counts them down.
        wps.performClick();
        RouterScreen.until(standIn::wpsActive, "WPS pairing on the router");
        // Any count from 100 to 120 seconds is accepted, since the countdown may have ticked down
        // before the check. The seconds serve as both the plural's quantity and its format
        // argument.
        RouterScreen.until(() -> wps.isChecked() && IntStream.rangeClosed(100, 120).anyMatch(seconds -> activity.getResources()
                .getQuantityString(R.plurals.label_new2_enabled_for_seconds_android, seconds, seconds).contentEquals(wps.getText())),
                "the pairing countdown");
        RouterScreen.draw(activity);
    }

    private void openWifiPage() throws InterruptedException {
        // The row is opened through its list item container. The wait then needs a non-empty name,
        // so the page has been filled from the router before a test edits or reads it.
        whenShown(R.id.fragment_configure_router_wifi).findViewById(R.id.view_list_item_container).performClick();
        RouterScreen.until(() -> shown(R.id.fragment_configure_wifi_user_ssid)
                && field(R.id.fragment_configure_wifi_user_ssid).getText().length() > 0, "the network name on the page");
    }

    /** The shown row of the advanced page's radio list whose name is the given band. */
    private View radio(String band) {
        View list = activity.findViewById(R.id.radios);
        // Null while the radios list is absent or hidden, so callers poll until it is shown.
        return list != null && list.isShown() ? child((ViewGroup) list, R.id.name, band) : null;
    }

    /** The shown row of a selection list (channels, bandwidths) that reads the given text. */
    private View row(String value) {
        // Channel and bandwidth pickers share the items list id; channel labels are tried first,
        // then bandwidth labels.
        View list = activity.findViewById(R.id.items);
        if (list == null || !list.isShown()) return null;
        View row = child((ViewGroup) list, R.id.channel, value);
        return row != null ? row : child((ViewGroup) list, R.id.bandwidth, value);
    }

    private static View child(ViewGroup list, int id, String value) {
        // Walks the direct children only and searches each child's subtree for the label. It
        // returns the first child whose label text equals value, or null if none does.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(id);
            if (label != null && value.contentEquals(label.getText())) return list.getChildAt(i);
        }
        return null;
    }

    private static String text(View row, int id) {
        // Assumes the label exists; it is only called on rows that radio found by their name
        // label.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    private boolean shown(int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    private View whenShown(int id) throws InterruptedException {
        RouterScreen.until(() -> shown(id), activity.getResources().getResourceEntryName(id));
        return activity.findViewById(id);
    }
}
