/*
 * Walks the router settings' network page against a RouterStandIn and checks the app against the
 * config the router itself keeps. The static test first sees the DHCP values the router reports
 * and then enters static values. A bad address is refused on the page, and the good ones are
 * confirmed in a dialog. The router must then hold the static type, and the page reopened from the
 * menu must show it. The bridge test enables bridge mode after the router's status has been read,
 * accepts the warning and confirms the save. The router must then report bridge mode on and the
 * status flag off.
 */
package com.alvavia.unifihome.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.RouterScreen;
import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.standin.RouterStandIn;
import com.alvavia.unifihome.view.UbntSpinner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Network settings: the router's internet connection switched from DHCP to a static address, saved
 * to it and read back; bridge mode turned on while HomeKit runs, with the warning and HomeKit off.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NetworkSettingsTest {

    /**
     * These indexes are the keys into the router's network config read by networkConfig.
     */
    private static final int WAN_TYPE = 1, BRIDGE_MODE = 12; // network config options; WAN type 2 static, 3 DHCP

    private final RouterStandIn standIn = new RouterStandIn(RouterScreen.PASSWORD);
    private RouterActivity activity;

    @After
    public void tearDown() {
        RouterScreen.close();
        standIn.close();
    }

    @Test
    public void staticWanIsKeptByTheRouterAndReadBack() throws Exception {
        activity = RouterScreen.open(standIn).get();
        whenShown(R.id.dashboard_router_name).performClick();
        UbntSpinner type = openNetworkPage();
        assertEquals(0, type.getPosition()); // DHCP, as the router has it, with the lease it got
        assertEquals("198.51.100.23", text(R.id.fragment_configure_network_address));
        assertEquals("255.255.255.0", text(R.id.fragment_configure_network_mask));
        assertEquals("198.51.100.1", text(R.id.fragment_configure_network_gateway));
        assertEquals("198.51.100.53", text(R.id.fragment_configure_network_dns1));

        RouterScreen.pick(type, activity.getString(R.string.protocol_static)); // Static picked from the list
        // An address that is none is refused on the page: nothing is sent.
        field(R.id.fragment_configure_network_address).setText("203.0.113.300");
        field(R.id.fragment_configure_network_mask).setText("255.255.255.0");
        field(R.id.fragment_configure_network_gateway).setText("203.0.113.1");
        field(R.id.fragment_configure_network_dns1).setText("9.9.9.9");
        shadowOf(activity).clickMenuItem(R.id.actionbar_save);
        // The refusal is shown on the address field itself.
        assertNotNull(field(R.id.fragment_configure_network_address).getError());
        // The router's WAN type is still the DHCP value, so the refused save sent nothing.
        assertEquals(3, standIn.networkConfig(WAN_TYPE));

        field(R.id.fragment_configure_network_address).setText("203.0.113.10");
        shadowOf(activity).clickMenuItem(R.id.actionbar_save);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Written as Integer.valueOf(2).equals so a missing or not-yet-written value reads as
        // false instead of failing.
        RouterScreen.until(() -> Integer.valueOf(2).equals(standIn.networkConfig(WAN_TYPE)), "the static address on the router");

        // The page closes; opened again from the menu, it shows what the router keeps.
        RouterScreen.until(() -> shown(R.id.fragment_configure_router_network) && activity.findViewById(R.id.fragment_configure_network_type) == null,
                "the settings menu again");
        type = openNetworkPage();
        // Position 1 is the static entry the test picked, now read back from the router.
        assertEquals(1, type.getPosition());
        assertEquals("203.0.113.10", text(R.id.fragment_configure_network_address));
        assertEquals("255.255.255.0", text(R.id.fragment_configure_network_mask));
        assertEquals("203.0.113.1", text(R.id.fragment_configure_network_gateway));
        assertEquals("9.9.9.9", text(R.id.fragment_configure_network_dns1));
        RouterScreen.draw(activity);
    }

    @Test
    public void bridgeModeWarnsOfHomeKitAndTurnsItOff() throws Exception {
        activity = RouterScreen.open(standIn).get();
        whenShown(R.id.dashboard_router_name).performClick();
        openNetworkPage();
        CompoundButton bridge = activity.findViewById(R.id.fragment_configure_network_bridge);
        assertEquals(false, bridge.isChecked());
        // Waits until the router's status read has answered, so the toggle acts on a known status.
        RouterScreen.answered(activity.getRouter().observeGetHomeKitStatus(), "the HomeKit status read");

        bridge.performClick();
        // The warning opens as soon as the switch is tapped, and the switch stays off until it is
        // accepted.
        MaterialDialog warning = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.homekit_dialog_subtitle), warning.getContentView().getText().toString());
        RouterScreen.draw(activity);
        warning.getActionButton(DialogAction.POSITIVE).performClick();
        // Accepting the warning is what turns the switch on.
        assertEquals(true, bridge.isChecked());

        shadowOf(activity).clickMenuItem(R.id.actionbar_save);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Boolean.TRUE.equals treats a missing value as not yet on.
        RouterScreen.until(() -> Boolean.TRUE.equals(standIn.networkConfig(BRIDGE_MODE)), "bridge mode on the router");
        // The save also turns off the administratively_enabled flag read by standIn.homeKit.
        RouterScreen.until(() -> Boolean.FALSE.equals(standIn.homeKit("administratively_enabled")), "HomeKit off on the router");
    }

    private UbntSpinner openNetworkPage() throws InterruptedException {
        whenShown(R.id.fragment_configure_router_network).findViewById(R.id.view_list_item_container).performClick();
        // The page counts as ready only when the address field holds text, which happens once the
        // router's values have been filled in; checking earlier would read empty fields.
        RouterScreen.until(() -> shown(R.id.fragment_configure_network_type) && field(R.id.fragment_configure_network_address).length() > 0,
                "the network page filled");
        return activity.findViewById(R.id.fragment_configure_network_type);
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return field(id).getText().toString();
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
