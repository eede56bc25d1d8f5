package com.alvavia.unifihome.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alvavia.ssoandroidconsumer.standin.SsoStandIn;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.ui.account.AccountFragment;
import com.alvavia.unifihome.util.Preferences;
import com.facebook.FacebookSdk;
import com.google.android.material.textfield.TextInputLayout;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** Sign-in to the cloud account on the app's login screen, and sign-out from its account page. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private SsoStandIn sso;
    private Preferences prefs;

    @Before
    public void setUp() throws Exception {
        sso = new SsoStandIn();
        sso.addAccount("ann", "secret-pw", "ann@example.org", "Ann", "Lee");
        prefs = new Preferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() { sso.close(); }

    /** Runs the main looper until the condition holds: the cloud answers on OkHttp's threads. */
    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Opens the login screen, picks the account form and sends the user name and password. */
    private static ActivityController<LoginActivity> submitPassword(String password) throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = login.get();
        await("the sign-in options", () -> activity.findViewById(R.id.group_login_options).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.ubnt_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) activity.findViewById(R.id.username_input)).setText("ann");
        ((TextView) activity.findViewById(R.id.password_input)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
        return login;
    }

    private void signedIn(ActivityController<LoginActivity> login) throws InterruptedException {
        await("the login screen to close", () -> login.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login.get()).getResultCode());
        assertEquals("ann", sso.userOfAccessToken(prefs.getUbntAccessToken()));
        assertNotNull(prefs.getUbntRefreshToken());
        assertTrue(prefs.isUbntTokenValid());
    }

    @Test
    public void passwordAndMailedCodeSignIn() throws Exception {
        sso.addSecondFactor("ann", "email", "ann@example.org");
        LoginActivity wrong = submitPassword("wrong-pw").get();
        TextInputLayout passwordLayout = wrong.findViewById(R.id.password_input_layout);
        await("the refusal", () -> passwordLayout.getError() != null);
        assertEquals("Invalid credentials.", passwordLayout.getError().toString());
        assertNull(prefs.getUbntAccessToken());
        ActivityController<LoginActivity> login = submitPassword("secret-pw");
        await("the code screen", () -> login.get().getSupportFragmentManager()
                .findFragmentByTag("fragment.mfa.code.input") != null);
        View code = login.get().getSupportFragmentManager().findFragmentByTag("fragment.mfa.code.input").requireView();
        TextView pin = code.findViewById(R.id.pincode);
        String sent = sso.currentCode("ann");
        pin.setText(sent.equals("000000") ? "111111" : "000000");
        await("the wrong code refused", () -> code.findViewById(R.id.mfa_code_error).getVisibility() == View.VISIBLE);
        assertNull(prefs.getUbntAccessToken());
        pin.setText(sent);
        signedIn(login);
    }

    @Test
    public void pushDeniedThenResentAndApproved() throws Exception {
        sso.addSecondFactor("ann", "push", "Pixel");
        ActivityController<LoginActivity> login = submitPassword("secret-pw");
        await("the push screen", () -> login.get().getSupportFragmentManager()
                .findFragmentByTag("fragment.mfa.push.input") != null);
        View push = login.get().getSupportFragmentManager().findFragmentByTag("fragment.mfa.push.input").requireView();
        sso.answerPush("ann", false);
        await("the denial shown", () -> push.findViewById(R.id.phone_image_denied).getVisibility() == View.VISIBLE);
        assertNull(prefs.getUbntAccessToken());
        push.findViewById(R.id.resend_code_button).performClick();
        await("a new push", () -> sso.pushWaiting("ann"));
        sso.answerPush("ann", true);
        signedIn(login);
    }

    @Test
    public void signOutFromTheAccountPage() throws Exception {
        // The host's part: the build merges the Facebook SDK's init provider into the manifest, so
        // the SDK is up before any screen; it is started the same way here, its background fetches
        // from the Facebook servers left unrun.
        FacebookSdk.setExecutor(task -> { });
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        signedIn(submitPassword("secret-pw"));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RouterActivity.class)
                .putExtra("EXTRA_MAC_ADDRESS", "02:00:00:00:00:01").putExtra("EXTRA_NAME", "Home");
        ActivityController<RouterActivity> router = Robolectric.buildActivity(RouterActivity.class, open).setup();
        router.get().onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment account = router.get().getSupportFragmentManager().findFragmentById(R.id.router_fragment_account);
        assertTrue(account instanceof AccountFragment);
        View page = account.requireView();
        await("the signed-in account", () -> "ann@example.org".equals(
                ((TextView) page.findViewById(R.id.tvAccountEmail)).getText().toString()));
        assertEquals("Ann Lee", ((TextView) page.findViewById(R.id.tvAccountTitle)).getText().toString());
        page.findViewById(R.id.tvAccountLogout).performClick();
        await("the sign-out question", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_button).performClick();
        await("the guest page", () -> page.findViewById(R.id.tvAccountLogout).getVisibility() == View.GONE);
        assertEquals(router.get().getString(R.string.account_login),
                ((TextView) page.findViewById(R.id.tvAccountTitle)).getText().toString());
        assertNull(prefs.getUbntAccessToken());
        assertNull(prefs.getUbntRefreshToken());
    }
}
