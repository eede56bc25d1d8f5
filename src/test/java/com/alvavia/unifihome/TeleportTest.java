package com.alvavia.unifihome;

import static com.alvavia.unifihome.HealthTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvavia.unifihome.standin.TeleportApiStandIn;
import com.alvavia.unifihome.teleport.network.vpn.VpnService;
import com.alvavia.unifihome.teleport.view.TeleportServiceContainerActivity;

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

/** Remote access from another network: the stand-alone VPN screen trades a router's invite code for a client id and starts the VPN. */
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
        screen = Robolectric.buildActivity(TeleportServiceContainerActivity.class).setup();
        root = screen.get().getWindow().getDecorView();
        until("the code input", () -> root.findViewById(R.id.code_input) != null
                && root.findViewById(R.id.code_input).getVisibility() == View.VISIBLE);
    }

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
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
}
