/*
 * Tests remote access across two screens that share a TeleportApiStandIn started before each test.
 * RouterActivity's remote-access tab asks a RouterStandIn for invite codes and manages its remote
 * clients; TeleportServiceContainerActivity takes a code, and VpnService brings the tunnel up and
 * down. Both screens are reached through the root field, which each opener points at its window's
 * decor view, so text and typePin act on the screen opened last. Polling goes through
 * HealthTest.until because codes, client lists and connection states arrive asynchronously.
 * tearDown destroys whatever service and screen a test built, closes the API server and clears its
 * property.
 */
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
import android.os.ParcelFileDescriptor;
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

import java.io.File;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVpnService;

/**
 * Remote access (Teleport): the router issues invite codes and lists its remote clients; from another network the
 * stand-alone VPN screen trades a code for a client id at the remote-access API, and the VPN service builds the
 * tunnel to the router that issued it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeleportTest {

    /**
     * Five single-character fields, one for each character of a code such as ZZ999, the shape
     * checked against [A-Z]{2}[0-9]{3} further down.
     */
    private static final int[] PIN_FIELDS = {R.id.pin_field_1, R.id.pin_field_2, R.id.pin_field_3, R.id.pin_field_4, R.id.pin_field_5};
    /**
     * Started fresh before each test. A test can call adopt on it to register a router and can
     * read its client list afterwards.
     */
    private TeleportApiStandIn cloud;
    private ActivityController<TeleportServiceContainerActivity> screen;
    private View root;
    private ServiceController<VpnService> vpn;

    @Before
    public void setUp() throws Exception {
        cloud = new TeleportApiStandIn().start();
        // Points teleport.api.url at this test's server; tearDown clears it again, so no later
        // test inherits it.
        System.setProperty("teleport.api.url", cloud.baseUrl());
    }

    /** The stand-alone VPN screen, as the Teleport notification or launcher entry opens it. */
    private void openVpnScreen() throws Exception {
        // Built with no intent extras, as a fresh start of the VPN screen; root then switches to
        // this screen's window.
        screen = Robolectric.buildActivity(TeleportServiceContainerActivity.class).setup();
        root = screen.get().getWindow().getDecorView();
        until("the code input", () -> root.findViewById(R.id.code_input) != null
                && root.findViewById(R.id.code_input).getVisibility() == View.VISIBLE);
    }

    @After
    public void tearDown() {
        // Either may be null: only the connecting test starts the service, and the router-only
        // tests never open the VPN screen.
        if (vpn != null) vpn.destroy();
        // The screen goes through pause and stop before destroy, the order in which Android tears
        // down a resumed activity.
        if (screen != null) screen.pause().stop().destroy();
        cloud.close();
        System.clearProperty("teleport.api.url");
    }

    /** The router screen's guest tab, on its remote-access page. */
    private ActivityController<RouterActivity> openRemoteAccessTab(RouterStandIn router) throws Exception {
        ActivityController<RouterActivity> routerScreen = RouterScreen.open(router);
        root = routerScreen.get().getWindow().getDecorView();
        ((BottomNavigationView) root.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.navigation_guest);
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = root.findViewById(R.id.tab_layout);
        // Index 1 is the second tab, the remote-access page.
        tabs.selectTab(tabs.getTabAt(1));
        return routerScreen;
    }

    private void typePin(String pin) {
        // Writes one character into each field in order. A code longer than five characters would
        // run past the end of PIN_FIELDS, and a shorter one leaves the remaining fields as they
        // were.
        for (int i = 0; i < pin.length(); i++) {
            ((EditText) root.findViewById(PIN_FIELDS[i])).setText(pin.substring(i, i + 1));
        }
    }

    private String text(int id) {
        // Assumes the id is on the current screen; where the view may not exist yet, callers poll
        // with a null check first.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The host's VPN device: establish() gives the service a descriptor of the tunnel interface (here a file). The
     * JVM cannot hand over a descriptor's number as Android's detachFd does (no FileDescriptor.getOwnerId$), so the
     * descriptor gives its number and stays open until the service closes it.
     */
    @Implements(android.net.VpnService.Builder.class)
    public static class VpnDevice {
        @Implementation
        protected ParcelFileDescriptor establish() throws IOException {
            // An ordinary temporary file acts as the tunnel interface and is removed when the JVM
            // exits.
            File tun = File.createTempFile("tun", null);
            tun.deleteOnExit();
            // Opened read-write, so the service can both read and write it.
            return new ParcelFileDescriptor(ParcelFileDescriptor.open(tun, ParcelFileDescriptor.MODE_READ_WRITE)) {
                @Override
                public int detachFd() {
                    // Returns the descriptor's number without detaching it, so this wrapper keeps
                    // ownership of it.
                    return getFd();
                }
            };
        }
    }

    @Test
    @Config(shadows = VpnDevice.class)
    public void routerIssuedCodeConnectsTheVpnAndDisconnects() throws Exception {
        RouterStandIn router = new RouterStandIn(RouterScreen.PASSWORD);
        // adopt registers the router with the API server, so the codes it issues can be redeemed
        // there.
        cloud.adopt(router);
        try {
            // At home, the owner generates a code on the router's remote-access tab.
            ActivityController<RouterActivity> routerScreen = openRemoteAccessTab(router);
            until("the code offer", () -> root.findViewById(R.id.btn_main_action) != null
                    && text(R.id.btn_main_action).equals(routerScreen.get().getString(R.string.action_generate_code)));
            root.findViewById(R.id.btn_main_action).performClick();
            // The click returns before the router has a code, so the test polls RouterStandIn
            // until the code exists.
            until("the router's code", () -> router.inviteCode() != null);
            String code = router.inviteCode();
            // The router screen is closed before the VPN screen opens, as when the owner leaves
            // home.
            RouterScreen.close();

            // Away, the phone's VPN screen takes the code and first explains the VPN; only the
            // user's tap on "Install the VPN" asks for the permission, which the user grants.
            openVpnScreen();
            ShadowActivity host = shadowOf(screen.get());
            // What the router screen started before is no request of the VPN screen.
            while (host.getNextStartedActivityForResult() != null) { }
            typePin(code);
            until("the VPN notice", () -> text(R.id.teleport_head_text).equals(
                    screen.get().getString(R.string.teleport_service_install_vpn_header)));
            // Nothing has asked for the VPN permission yet; only the button below may do so.
            assertNull(host.peekNextStartedActivityForResult());
            root.findViewById(R.id.teleport_action_button).performClick();
            until("the VPN permission request", () -> host.peekNextStartedActivityForResult() != null);
            ShadowActivity.IntentForResult request = host.getNextStartedActivityForResult();
            // A null prepare result is how VpnService.prepare reports that consent was already
            // given, matching the grant delivered next.
            ShadowVpnService.setPrepareResult(null);
            // Delivers RESULT_OK for the permission request to the screen, as if the user had
            // accepted the system dialog.
            host.receiveResult(request.intent, Activity.RESULT_OK, null);

            // The VPN service runs from the intent the screen started it with.
            Application app = RuntimeEnvironment.getApplication();
            until("the VPN service", () -> shadowOf(app).peekNextStartedService() != null);
            // create, then startCommand with flags 0 and start id 1, runs the service from the
            // screen's own intent. The controller is kept in vpn for the stop below and for
            // tearDown.
            vpn = Robolectric.buildService(VpnService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
            until("the connected dashboard", () -> root.findViewById(R.id.connection_value) != null
                    && text(R.id.connection_value).equals(app.getString(R.string.connected)));
            assertEquals(router.friendlyName(), text(R.id.router_name));
            RouterScreen.draw(screen.get());

            // Disconnect stops the service: its stop request is among the services the app started since.
            root.findViewById(R.id.action_button).performClick();
            // A one-element array lets the polling lambda record the intent, because a captured
            // local variable must stay effectively final.
            Intent[] stop = new Intent[1];
            // Every poll consumes one started-service intent; intents other than the stop are
            // dropped, and once a stop is found it stays recorded.
            until("the stop request", () -> {
                Intent started = shadowOf(app).getNextStartedService();
                if (started != null && "ACTION_STOP".equals(started.getAction())) stop[0] = started;
                return stop[0] != null;
            });
            // Delivers the stop as the second command, with start id 2, to the service already
            // running.
            vpn.withIntent(stop[0]).startCommand(0, 2);
            assertTrue(shadowOf(vpn.get()).isStoppedBySelf());
            until("the disconnected dashboard", () -> text(R.id.connection_value).equals(app.getString(R.string.disconnected)));
        } finally {
            router.close();
        }
    }

    @Test
    public void unknownCodeIsRefusedAndAskedAgain() throws Exception {
        openVpnScreen();
        typePin("ZZ999");
        until("the refusal", () -> text(R.id.teleport_head_text).equals(
                screen.get().getString(R.string.teleport_service_code_not_found_header)));
        // A refused code leaves the API server with no client.
        assertTrue(cloud.clients().isEmpty());
        // No VPN permission was requested for the refused code.
        assertNull(shadowOf(screen.get()).peekNextStartedActivityForResult());

        // "Try again" after a refused code asks for a new code, with the fields cleared.
        root.findViewById(R.id.teleport_action_button).performClick();
        until("an empty code input", () -> text(R.id.pin_field_1).isEmpty()
                && text(R.id.teleport_head_text).equals(screen.get().getString(R.string.teleport_service_enter_code_header)));
    }

    @Test
    public void routerIssuesAnInviteCodeAndListsItsRemoteClients() throws Exception {
        RouterStandIn router = new RouterStandIn(RouterScreen.PASSWORD);
        // Unlike the connecting test, this one does not register the router with cloud; only the
        // router screen is exercised.
        router.adoptToCloud();
        try {
            ActivityController<RouterActivity> routerScreen = openRemoteAccessTab(router);
            RouterActivity activity = routerScreen.get();
            until("the code offer", () -> root.findViewById(R.id.btn_main_action) != null
                    && text(R.id.btn_main_action).equals(activity.getString(R.string.action_generate_code)));
            // Before the click the router has no code, so the code polled for next must come from
            // this tap.
            assertNull(router.inviteCode());

            root.findViewById(R.id.btn_main_action).performClick();
            TeleportPinCodeWidget code = root.findViewById(R.id.widget_teleport_pin_code);
            // The widget must show the very code the router holds, not just any code.
            until("the router's new code", () -> router.inviteCode() != null && code.getPin().equals(router.inviteCode()));
            assertTrue(code.getPin().matches("[A-Z]{2}[0-9]{3}"));
            // Once a code exists, the main button's label changes to the copy action.
            assertEquals(activity.getString(R.string.code_generator_copy_button_title), text(R.id.btn_main_action));
            until("the remote clients", () -> RouterScreen.shown(activity, "Ann's phone") != null);
        } finally {
            RouterScreen.close();
            router.close();
        }
    }

    @Test
    public void remoteClientIsRenamedThenRevokedOnTheRouter() throws Exception {
        RouterStandIn router = new RouterStandIn(RouterScreen.PASSWORD);
        router.adoptToCloud();
        // Two more phones redeemed codes the router issued.
        router.issueInviteCode("LE100");
        router.acceptInvite("LE100", "Leo's laptop");
        router.issueInviteCode("MI200");
        router.acceptInvite("MI200", "Mia's tablet");
        try {
            ActivityController<RouterActivity> routerScreen = openRemoteAccessTab(router);
            RouterActivity activity = routerScreen.get();

            // The client's page: its name opens the rename dialog, which the router carries out on that client.
            until("the remote clients", () -> RouterScreen.shown(activity, "Leo's laptop") != null);
            View row = RouterScreen.shown(activity, "Leo's laptop");
            while (!row.hasOnClickListeners()) row = (View) row.getParent();
            row.performClick();
            until("the client's page", () -> root.findViewById(R.id.btn_revoke_access) != null && root.findViewById(R.id.btn_revoke_access).isShown());
            RouterScreen.draw(activity);
            // Tapping the name on the client's page opens the rename dialog, filled in with the
            // current name.
            root.findViewById(R.id.text_name).performClick();
            com.afollestad.materialdialogs.MaterialDialog rename = (com.afollestad.materialdialogs.MaterialDialog)
                    org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertEquals("Leo's laptop", rename.getInputEditText().getText().toString());
            rename.getInputEditText().setText("Leo's desktop");
            rename.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
            // Confirming the rename closes the client's page, which the missing revoke button
            // shows.
            until("the client's page closed", () -> root.findViewById(R.id.btn_revoke_access) == null);
            TabLayout remoteTab = root.findViewById(R.id.tab_layout);
            // The remote-access tab is selected again, so the client list shows after the page
            // closes.
            remoteTab.selectTab(remoteTab.getTabAt(1));
            until("the new name in the list", () -> RouterScreen.shown(activity, "Leo's desktop") != null);
            // The old name is gone and the other client is unchanged, so the rename touched only
            // that one client.
            assertTrue(RouterScreen.shown(activity, "Mia's tablet") != null && RouterScreen.shown(activity, "Leo's laptop") == null);

            // Revoked: the router forgets the client, and the list no longer shows it.
            row = RouterScreen.shown(activity, "Ann's phone");
            while (!row.hasOnClickListeners()) row = (View) row.getParent();
            row.performClick();
            until("the client's page", () -> root.findViewById(R.id.btn_revoke_access) != null && root.findViewById(R.id.btn_revoke_access).isShown());
            // The revoke button asks for confirmation in a MaterialDialog, which the test confirms
            // through its positive button.
            root.findViewById(R.id.btn_revoke_access).performClick();
            ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                    .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
            until("the client's page closed", () -> root.findViewById(R.id.btn_revoke_access) == null);
            // Another phone redeems a new code: a client more, beside the ones left.
            router.issueInviteCode("ZW500");
            router.acceptInvite("ZW500", "Zoe's watch");
            remoteTab = root.findViewById(R.id.tab_layout);
            remoteTab.selectTab(remoteTab.getTabAt(1));
            until("the remote clients left and the new one", () -> RouterScreen.shown(activity, "Zoe's watch") != null
                    && RouterScreen.shown(activity, "Ann's phone") == null);
            // The revoked client is gone, while the renamed client and the unchanged one remain.
            assertTrue(RouterScreen.shown(activity, "Leo's desktop") != null && RouterScreen.shown(activity, "Mia's tablet") != null);
        } finally {
            RouterScreen.close();
            router.close();
        }
    }
}
