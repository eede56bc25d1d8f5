/*
 * Opens the router settings' port forwarding list against a RouterStandIn and the page that adds a
 * rule. One test fills in a valid rule, saves it and waits until the router holds exactly one rule
 * and the list shows its name and both port ranges. The other enters bad source ports and
 * mismatched ranges in turn, each time checking the error on the field. The page must stay open
 * and the router must have no rule. Every helper waits on views through RouterScreen.until, as the
 * pages fill in from the router asynchronously.
 */
package com.alvavia.unifihome.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.RouterScreen;
import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.standin.RouterStandIn;
import com.alvavia.unifihome.view.UbntSpinner;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Port forwarding: the router settings' list of rules and the page that adds one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PortForwardingTest {

    private final RouterStandIn standIn = new RouterStandIn(RouterScreen.PASSWORD);
    private RouterActivity activity;

    @After
    public void tearDown() {
        RouterScreen.close();
        standIn.close();
    }

    @Test
    public void addedRuleIsKeptByTheRouterAndListed() throws Exception {
        activity = RouterScreen.open(standIn).get();
        whenShown(R.id.dashboard_router_name).performClick();
        whenShown(R.id.fragment_configure_router_port_forwarding).findViewById(R.id.view_list_item_container).performClick();
        // A new router has no rules, so the empty list's status view shows before the add button
        // is used.
        RouterScreen.until(() -> shown(R.id.fragment_static_clients_status), "the empty list of port forwardings");
        whenShown(R.id.fragment_static_clients_button).performClick();

        // The form must be on screen before fill writes into its fields.
        whenShown(R.id.fragment_configure_port_forwarding_name);
        fill("Game server", "8080-8081", "80-81", "192.168.1.10");
        ((UbntSpinner) activity.findViewById(R.id.fragment_configure_port_forwarding_type)).setPosition(2); // TCP and UDP
        shadowOf(activity).clickMenuItem(R.id.actionbar_save);

        // Exactly one rule must reach the router; a second save would make the size two.
        RouterScreen.until(() -> standIn.portForwardings().size() == 1, "the rule on the router");
        // The rule as RouterStandIn records it, covering the name, target address, ports and both
        // protocols.
        assertEquals("Game server: 192.168.1.10 8080-80/tcp (2) 8080-80/udp (2)", standIn.portForwardings().values().iterator().next());
        RouterScreen.until(() -> RouterScreen.shown(activity, "Game server") != null, "the rule in the list");
        // Both the source and destination ranges must appear in the list as entered.
        assertNotNull(RouterScreen.shown(activity, "8080-8081"));
        assertNotNull(RouterScreen.shown(activity, "80-81"));
        RouterScreen.draw(activity);
    }

    @Test
    public void badPortsAreRefusedBeforeAnythingIsSent() throws Exception {
        activity = RouterScreen.open(standIn).get();
        whenShown(R.id.dashboard_router_name).performClick();
        whenShown(R.id.fragment_configure_router_port_forwarding).findViewById(R.id.view_list_item_container).performClick();
        whenShown(R.id.fragment_static_clients_button).performClick();
        whenShown(R.id.fragment_configure_port_forwarding_name);
        ((UbntSpinner) activity.findViewById(R.id.fragment_configure_port_forwarding_type)).setPosition(0);

        String invalid = activity.getString(R.string.validation_rule_port_invalid_android);
        // Map.of gives no fixed order, which does not matter because fill clears both errors
        // before each save.
        Map<String, String> cases = Map.of(
                "70000", invalid,                                                           // above 65535
                "80a", invalid,                                                             // not a port
                "200-100", activity.getString(R.string.validation_rule_port_ranges_invalid_android)); // backwards
        for (Map.Entry<String, String> c : cases.entrySet()) {
            fill("Web", c.getKey(), "80", "192.168.1.10");
            shadowOf(activity).clickMenuItem(R.id.actionbar_save);
            // String.valueOf turns a missing error into the text null, so the check fails with the
            // port as its message instead of throwing.
            assertEquals(c.getKey(), c.getValue(), String.valueOf(field(R.id.fragment_configure_port_forwarding_source).getError()));
        }
        fill("Web", "8080-8081", "80", "192.168.1.10");                                      // ranges of other lengths
        shadowOf(activity).clickMenuItem(R.id.actionbar_save);
        // Both ranges are valid on their own, so the error lands on the destination field instead
        // of the source.
        assertEquals(activity.getString(R.string.validation_rule_port_ranges_should_match_android),
                String.valueOf(field(R.id.fragment_configure_port_forwarding_destination).getError()));
        assertTrue("the page stays open", shown(R.id.fragment_configure_port_forwarding_name));
        // No case reached the router, so every refusal happened on the page.
        assertTrue(standIn.portForwardings().isEmpty());
    }

    private void fill(String name, String source, String destination, String ip) {
        field(R.id.fragment_configure_port_forwarding_name).setText(name);
        field(R.id.fragment_configure_port_forwarding_source).setText(source);
        // Clearing both errors on every fill ensures an error left by the previous save cannot
        // pass the next check.
        field(R.id.fragment_configure_port_forwarding_source).setError(null);
        field(R.id.fragment_configure_port_forwarding_destination).setError(null);
        field(R.id.fragment_configure_port_forwarding_destination).setText(destination);
        field(R.id.fragment_configure_port_forwarding_ip).setText(ip);
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    private boolean shown(int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    /**
     * Waits under the view's resource entry name, so a timeout names what never appeared.
     */
    private View whenShown(int id) throws InterruptedException {
        RouterScreen.until(() -> shown(id), activity.getResources().getResourceEntryName(id));
        return activity.findViewById(id);
    }
}
