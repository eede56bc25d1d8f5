package com.alvavia.unifihome;

import static com.alvavia.unifihome.HealthTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.standin.RouterStandIn;
import com.alvavia.unifihome.standin.TeleportApiStandIn;
import com.alvavia.unifihome.teleport.network.vpn.VpnService;
import com.alvavia.unifihome.teleport.view.TeleportServiceContainerActivity;
import com.alvavia.unifihome.view.TeleportPinCodeWidget;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVpnService;

/**
 * Remote access (Teleport): the router issues invite codes and lists its remote clients; from another network the
 * stand-alone VPN screen trades a code for a client id at the remote-access API and starts the VPN.
 */
@RunWith(RobolectricTestRunner.class)
public class TeleportTest {

    private static final int[] PIN_FIELDS = {R.id.pin_field_1, R.id.pin_field_2, R.id.pin_field_3, R.id.pin_field_4, R.id.pin_field_5};
    private TeleportApiStandIn cloud;
    private ActivityController<TeleportServiceContainerActivity> screen;
    private View root;

    @Before
    public void setUp() throws Exception {
        cloud = new TeleportApiStandIn().start();
        System.setProperty("teleport.api.url", cloud.baseUrl());
        cloud.addInviteCode("AB123", "02:00:5e:10:00:01", "AFi-R", "Home router", 30);
    }

    /** The stand-alone VPN screen, as the Teleport notification or launcher entry opens it. */
    private void openVpnScreen() throws Exception {
        screen = Robolectric.buildActivity(TeleportServiceContainerActivity.class).setup();
        root = screen.get().getWindow().getDecorView();
        until("the code input", () -> root.findViewById(R.id.code_input) != null
                && root.findViewById(R.id.code_input).getVisibility() == View.VISIBLE);
    }

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        cloud.close();
        System.clearProperty("teleport.api.url");
    }

    private void typePin(String pin) {
        for (int i = 0; i < pin.length(); i++) {
            ((EditText) root.findViewById(PIN_FIELDS[i])).setText(pin.substring(i, i + 1));
        }
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void inviteCodeStartsTheVpnForItsClient() throws Exception {
        openVpnScreen();
        typePin("AB123");

        // The phone asks for the VPN permission; the user allows it.
        ShadowActivity host = shadowOf(screen.get());
        until("the VPN permission request", () -> host.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = host.getNextStartedActivityForResult();
        ShadowVpnService.setPrepareResult(null);
        host.receiveResult(request.intent, Activity.RESULT_OK, null);

        Application app = RuntimeEnvironment.getApplication();
        until("the VPN service", () -> shadowOf(app).peekNextStartedService() != null);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(VpnService.class.getName(), service.getComponent().getClassName());
        Map<String, String> clients = cloud.clients();
        assertEquals(1, clients.size());
        assertEquals(clients.keySet().iterator().next(), service.getStringExtra("KEY_CLIENT_ID"));
        assertEquals(app.getString(R.string.teleport_service_connecting_header), text(R.id.teleport_head_text));
    }

    @Test
    public void unknownCodeIsRefusedAndAskedAgain() throws Exception {
        openVpnScreen();
        typePin("ZZ999");
        until("the refusal", () -> text(R.id.teleport_head_text).equals(
                screen.get().getString(R.string.teleport_service_code_not_found_header)));
        assertTrue(cloud.clients().isEmpty());
        assertNull(shadowOf(screen.get()).peekNextStartedActivityForResult());

        // "Try again" after a refused code asks for a new code, with the fields cleared.
        root.findViewById(R.id.teleport_action_button).performClick();
        until("an empty code input", () -> text(R.id.pin_field_1).isEmpty()
                && text(R.id.teleport_head_text).equals(screen.get().getString(R.string.teleport_service_enter_code_header)));
    }

    @Test
    public void routerIssuesAnInviteCodeAndListsItsRemoteClients() throws Exception {
        RouterStandIn router = new RouterStandIn(RouterScreen.PASSWORD);
        router.adoptToCloud();
        try {
            ActivityController<RouterActivity> routerScreen = RouterScreen.open(router);
            RouterActivity activity = routerScreen.get();
            root = activity.getWindow().getDecorView();
            ((BottomNavigationView) root.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.navigation_guest);
            shadowOf(Looper.getMainLooper()).idle();
            TabLayout tabs = root.findViewById(R.id.tab_layout);
            tabs.selectTab(tabs.getTabAt(1));
            until("the code offer", () -> root.findViewById(R.id.btn_main_action) != null
                    && text(R.id.btn_main_action).equals(activity.getString(R.string.action_generate_code)));
            assertNull(router.inviteCode());

            root.findViewById(R.id.btn_main_action).performClick();
            TeleportPinCodeWidget code = root.findViewById(R.id.widget_teleport_pin_code);
            until("the router's new code", () -> router.inviteCode() != null && code.getPin().equals(router.inviteCode()));
            assertTrue(code.getPin().matches("[A-Z]{2}[0-9]{3}"));
            assertEquals(activity.getString(R.string.code_generator_copy_button_title), text(R.id.btn_main_action));
            until("the remote clients", () -> RouterScreen.shown(activity, "Ann's phone") != null);
            routerScreen.pause().stop().destroy();
        } finally {
            router.close();
        }
    }

    @Test
    public void remoteClientIsRenamedThenRevokedOnTheRouter() throws Exception {
        RouterStandIn router = new RouterStandIn(RouterScreen.PASSWORD);
        router.adoptToCloud();
        try {
            ActivityController<RouterActivity> routerScreen = RouterScreen.open(router);
            RouterActivity activity = routerScreen.get();
            root = activity.getWindow().getDecorView();
            ((BottomNavigationView) root.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.navigation_guest);
            shadowOf(Looper.getMainLooper()).idle();
            TabLayout tabs = root.findViewById(R.id.tab_layout);
            tabs.selectTab(tabs.getTabAt(1));

            // The client's page: its name opens the rename dialog, which the router carries out.
            until("the remote clients", () -> RouterScreen.shown(activity, "Ann's phone") != null);
            View row = RouterScreen.shown(activity, "Ann's phone");
            while (!row.hasOnClickListeners()) row = (View) row.getParent();
            row.performClick();
            until("the client's page", () -> root.findViewById(R.id.btn_revoke_access) != null && root.findViewById(R.id.btn_revoke_access).isShown());
            RouterScreen.draw(activity);
            root.findViewById(R.id.text_name).performClick();
            com.afollestad.materialdialogs.MaterialDialog rename = (com.afollestad.materialdialogs.MaterialDialog)
                    org.robolectric.shadows.ShadowDialog.getLatestDialog();
            rename.getInputEditText().setText("Ann's laptop");
            rename.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
            until("the client's page closed", () -> root.findViewById(R.id.btn_revoke_access) == null);
            TabLayout remoteTab = root.findViewById(R.id.tab_layout);
            remoteTab.selectTab(remoteTab.getTabAt(1));
            until("the new name in the list", () -> RouterScreen.shown(activity, "Ann's laptop") != null);

            // Revoked: the router forgets the client, and the list no longer shows it.
            row = RouterScreen.shown(activity, "Ann's laptop");
            while (!row.hasOnClickListeners()) row = (View) row.getParent();
            row.performClick();
            until("the client's page", () -> root.findViewById(R.id.btn_revoke_access) != null && root.findViewById(R.id.btn_revoke_access).isShown());
            root.findViewById(R.id.btn_revoke_access).performClick();
            ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                    .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
            until("the client's page closed", () -> root.findViewById(R.id.btn_revoke_access) == null);
            remoteTab = root.findViewById(R.id.tab_layout);
            remoteTab.selectTab(remoteTab.getTabAt(1));
            until("no remote clients", () -> root.findViewById(R.id.text_no_connected_devices) != null
                    && root.findViewById(R.id.text_no_connected_devices).isShown() && RouterScreen.shown(activity, "Ann's laptop") == null);
            routerScreen.pause().stop().destroy();
        } finally {
            router.close();
        }
    }
}
