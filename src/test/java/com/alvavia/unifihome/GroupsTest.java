package com.alvavia.unifihome;

import static com.alvavia.unifihome.ClientsTest.shown;
import static com.alvavia.unifihome.RouterScreen.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.standin.RouterStandIn;
import com.alvavia.unifihome.ui.devices.type.DevicesByTypeFragment;
import com.alvavia.unifihome.ui.devices.type.adapter.viewholders.AddProfileViewHolder;
import com.alvavia.unifihome.ui.groups.add.GroupEnterNameFragment;
import com.alvavia.unifihome.ui.groups.add.GroupManageRulesFragment;
import com.alvavia.unifihome.ui.groups.add.GroupSelectDevicesFragment;
import com.alvavia.unifihome.ui.groups.group.GroupFragment;
import com.alvavia.unifihome.ui.groups.group.details.GroupDetailsFragment;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Groups (the router's scheduled access control profiles) from the Devices tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupsTest {

    /**
     * JUnit builds a new instance for each test, so each test starts from the seeded state:
     * profile "1001" (Kids) with the laptop, and rule "1001.2001".
     */
    private final RouterStandIn standIn = new RouterStandIn(RouterScreen.PASSWORD);

    @After
    public void tearDown() {
        RouterScreen.close();
        standIn.close();
    }

    @Test
    public void groupShowsItsRulesAndPausesOnTheRouter() throws Exception {
        RouterActivity activity = devicesTab();
        ClientsTest.row("Kids", activity).performClick();

        // The recycler must hold exactly one item, because Kids has one rule, "1001.2001".
        until(() -> {
            GroupDetailsFragment details = shown(activity.getSupportFragmentManager(), GroupDetailsFragment.class);
            return details != null && "Kids".equals(((EditText) details.requireView().findViewById(R.id.edit_text_name)).getText().toString())
                    && ((RecyclerView) details.requireView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 1;
        }, "the group's details with its rule");
        // The school-night rule as the router keeps it: 22:00 for eight hours, Sunday to Thursday.
        until(() -> RouterScreen.shown(activity, "22:00 - 06:00") != null, "the rule's hours");
        assertNotNull(RouterScreen.shown(activity, "Sun, Mon, Tue, Wed, Thu"));
        // Lays the page out at 1080 x 1920 and draws it, so a view that throws while drawing fails
        // the test.
        RouterScreen.draw(activity);
        // Fetched again because the lambdas above kept their own local copies.
        GroupDetailsFragment details = shown(activity.getSupportFragmentManager(), GroupDetailsFragment.class);
        details.requireView().findViewById(R.id.switch_pause).performClick();
        until(() -> Boolean.TRUE.equals(standIn.profiles().get("1001").get("paused")), "the group paused on the router");
    }

    @Test
    public void newGroupIsCreatedOnTheRouter() throws Exception {
        // Leaves the app on the rules step with the name "Study" and no devices picked.
        RouterActivity activity = rulesStep("Study");
        shadowOf(activity).clickMenuItem(R.id.menu_item_done);

        // The count of 2 means Kids plus the new group.
        until(() -> standIn.profiles().size() == 2, "the new group on the router");
        // The app chooses the new id, so the test finds it by name; if no profile is named
        // "Study", the test fails with AssertionError.
        String id = standIn.profiles().entrySet().stream().filter(p -> "Study".equals(p.getValue().get("name")))
                .map(Map.Entry::getKey).findFirst().orElseThrow(AssertionError::new);
        assertEquals(true, standIn.profiles().get(id).get("enabled"));
        // The rule the rules step proposes goes with it, under the new group's id.
        until(() -> standIn.accessControlRules().keySet().stream()
                .anyMatch(rule -> rule.startsWith(id + ".")), "the new group's rule on the router");
        // Back on the list, which shows the new group next to the old one.
        until(() -> shown(activity.getSupportFragmentManager(), DevicesByTypeFragment.class) != null, "the list again");
        until(() -> ClientsTest.row("Study", activity) != null, "the new group in the list");
        RouterScreen.draw(activity);
    }

    @Test
    public void leavingWhileAGroupIsCreatedTakesTheProgressAway() throws Exception {
        // The submit below starts from this state.
        RouterActivity activity = rulesStep("Study");
        GroupManageRulesFragment rules = shown(activity.getSupportFragmentManager(), GroupManageRulesFragment.class);
        // The user taps done and goes back at once: the page is gone before the router answers
        // (it answers nothing while its state is held here).
        synchronized (standIn) {
            shadowOf(activity).clickMenuItem(R.id.menu_item_done);
            activity.onBackPressed();
            // The wait stays inside the block, so the rules page is gone before any answer is
            // sent.
            until(() -> rules.getView() == null, "the rules step closed");
        }
        View progress = activity.findViewById(R.id.activity_configure_router_progress);
        until(() -> progress.getVisibility() != View.VISIBLE, "the progress taken away");
        // The router screen stays, on the list the user came back to.
        assertFalse(activity.isFinishing());
        until(() -> shown(activity.getSupportFragmentManager(), DevicesByTypeFragment.class) != null, "the list again");
    }

    @Test
    public void groupTheRouterRefusesToDeleteStaysOpen() throws Exception {
        // Set before the screen opens, so every DeleteScheduledAccessControlProfiles request gets
        // an error answer.
        standIn.refuseProfileDelete();
        RouterActivity activity = devicesTab();
        ClientsTest.row("Kids", activity).performClick();
        until(() -> shown(activity.getSupportFragmentManager(), GroupFragment.class) != null, "the group's page");
        shadowOf(activity).clickMenuItem(R.id.menu_item_delete);

        until(() -> RouterScreen.shown(activity, activity.getString(R.string.all_generic_error_message_android)) != null,
                "the failure message");
        // The group's page stays open, and profile 1001 stays on the router.
        assertNotNull(shown(activity.getSupportFragmentManager(), GroupFragment.class));
        assertNotNull(standIn.profiles().get("1001"));
    }

    /** Opens a new group from the list and goes through its name and devices steps to its rules. */
    private RouterActivity rulesStep(String name) throws Exception {
        // Only the attached children of the list are searched, so the add row must be on screen;
        // if it is not, the name-step wait fails after 30 s.
        RouterActivity activity = devicesTab();
        RecyclerView list = (RecyclerView) shown(activity.getSupportFragmentManager(), DevicesByTypeFragment.class).requireView();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof AddProfileViewHolder) {
                list.getChildAt(i).performClick();
            }
        }
        until(() -> shown(activity.getSupportFragmentManager(), GroupEnterNameFragment.class) != null, "the name step");
        ((EditText) shown(activity.getSupportFragmentManager(), GroupEnterNameFragment.class).requireView()
                .findViewById(R.id.text_input_edit_text)).setText(name);
        shadowOf(activity).clickMenuItem(R.id.menu_item_next);
        until(() -> shown(activity.getSupportFragmentManager(), GroupSelectDevicesFragment.class) != null, "the devices step");
        // Goes on with no device picked.
        shadowOf(activity).clickMenuItem(R.id.menu_item_next);
        until(() -> shown(activity.getSupportFragmentManager(), GroupManageRulesFragment.class) != null, "the rules step");
        return activity;
    }

    private RouterActivity devicesTab() throws Exception {
        // open() returns once the router session is up, with the password typed in.
        RouterActivity activity = RouterScreen.open(standIn).get();
        activity.findViewById(R.id.navigation_devices).performClick();
        // The Kids row appears only after the group list has loaded.
        until(() -> ClientsTest.row("Kids", activity) != null, "the groups in the list");
        return activity;
    }
}
