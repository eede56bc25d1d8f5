/*
 * Drives the real login screen against SsoStandIn, a cloud with accounts, second factors, provider
 * tokens and devices, and checks what the app stores in Preferences. Helpers chain into each test:
 * openLogin follows a real tap to the login screen, and submitPassword or chooseOption drives it.
 * signedIn or accountShown then waits for the outcome and checks the stored tokens or the account
 * page. Because the cloud answers on other threads, every wait goes through await, which runs the
 * main looper between checks. The cloud lives for the whole class while accounts are added per
 * test, and tearDown clears the sign-in that would otherwise leak into the next test.
 */
package com.alvavia.unifihome.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.alvavia.ssoandroidconsumer.standin.SsoStandIn;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.RouterScreen;
import com.alvavia.unifihome.StartTest;
import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.activity.SiteActivity;
import com.alvavia.unifihome.network.sso.UbntSsoManager;
import com.alvavia.unifihome.standin.RouterStandIn;
import com.alvavia.unifihome.util.Preferences;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Sign-in to the cloud account (password, second factor, Google, Facebook, kept across a restart)
 * and sign-out. The cloud is SsoStandIn, started before the app so that the app reads its address.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginTest {

    /**
     * Both tokens are registered in the cloud by the provider tests through addProviderToken, so
     * the cloud knows which user each one signs in; the Google one is also what the Play services
     * shadow hands the app.
     */
    private static final String GOOGLE_TOKEN = "google-token-of-ann";
    private static final String FACEBOOK_TOKEN = "facebook-token-of-ann";

    /**
     * One cloud serves every test in the class; only the accounts, factors and tokens are set up
     * per test.
     */
    private static SsoStandIn sso;
    private Preferences prefs;

    @BeforeClass
    public static void startCloud() throws Exception {
        sso = new SsoStandIn();
    }

    @AfterClass
    public static void stopCloud() { sso.close(); }

    @Before
    public void setUp() {
        sso.addAccount("ann", "secret-pw", "ann@example.org", "Ann", "Lee");
        // Reads the app's own stored preferences, so the checks see exactly the tokens the app
        // saved.
        prefs = new Preferences(RuntimeEnvironment.getApplication());
    }

    /** The signed-in user lives in the process, which the next test would otherwise inherit. */
    @After
    public void tearDown() {
        RouterScreen.close();
        UbntSsoManager.getInstance().clearAuthentication();
        // Only a test that brought up the Facebook SDK has a Facebook login to clear, so the
        // others skip it.
        if (FacebookSdk.isInitialized()) {
            LoginManager.getInstance().logOut();
        }
    }

    /** Play services' side of the Google sign-in (the host's part): the token of the account. */
    @Implements(GoogleAuthUtil.class)
    public static class ShadowPlayServicesToken {
        @Implementation
        protected static String getToken(Context context, Account account, String scope) throws GoogleAuthException {
            if (!account.name.equals("ann@example.org")) {
                throw new GoogleAuthException("no such account");
            }
            return GOOGLE_TOKEN;
        }
    }

    /** Runs the main looper until the condition holds: the cloud answers on OkHttp's threads. */
    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of a 50 ms sleep, so the wait gives up after about ten seconds plus
        // the time spent idling.
        for (int i = 0; i < 200; i++) {
            // Idles before checking so callbacks posted from the network threads have already run
            // when the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The site screen as the launcher opens it. */
    private static SiteActivity site() throws Exception {
        // Permission is granted before launch so the launcher goes straight on to the site screen.
        StartTest.grantHost();
        return StartTest.openSite(StartTest.launch()).get();
    }

    /** Taps the screen's "Account login" and follows the app to the login screen it opens. */
    public static ActivityController<LoginActivity> openLogin(Activity screen, int button) throws Exception {
        screen.findViewById(button).performClick();
        // Peeks first so nothing is consumed while waiting; the next line then takes the intent
        // off the queue.
        await("the login screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Builds the login screen from the very intent the app sent, so its extras carry over, and
        // setup runs it through create, start and resume.
        return Robolectric.buildActivity(LoginActivity.class, next).setup();
    }

    /** The router screen's account page, opened from its toolbar. */
    public static View accountPage(RouterActivity router) {
        shadowOf(router).clickMenuItem(android.R.id.home);
        // Idling lets the fragment transaction started by the toolbar tap run, so the account
        // fragment exists when it is looked up; requireView fails if it has no view yet.
        shadowOf(Looper.getMainLooper()).idle();
        return router.getSupportFragmentManager().findFragmentById(R.id.router_fragment_account).requireView();
    }

    /** Taps a sign-in option and waits for the SDK's screen that the app starts for its result. */
    private static ShadowActivity.IntentForResult chooseOption(LoginActivity login, int option) throws Exception {
        // The options group becomes visible only once the screen is ready, so tapping earlier
        // could hit a hidden button.
        await("the sign-in options", () -> login.findViewById(R.id.group_login_options).getVisibility() == View.VISIBLE);
        login.findViewById(option).performClick();
        await("the provider's screen", () -> shadowOf(login).peekNextStartedActivityForResult().requestCode >= 0);
        // Consumes the started-for-result intent, so the test can read its request code and answer
        // it with receiveResult.
        return shadowOf(login).getNextStartedActivityForResult();
    }

    /** The login screen closed and the account page shows Ann's account. */
    private static void accountShown(ActivityController<LoginActivity> login, RouterActivity router, View page) throws Exception {
        // Finishing comes first: the account page can only be checked once the login screen has
        // handed back.
        await("the login screen to close", () -> login.get().isFinishing());
        // Waits on the email because the page fills in only after the app has fetched the account
        // from the cloud; the name and the sign-out row are then checked at once.
        await("the signed-in account", () -> "ann@example.org".equals(
                ((TextView) page.findViewById(R.id.tvAccountEmail)).getText().toString()));
        assertEquals("Ann Lee", ((TextView) page.findViewById(R.id.tvAccountTitle)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvAccountLogout).getVisibility());
        RouterScreen.draw(router);
    }

    /** Opens the login screen, picks the account form and sends the user name and password. */
    private static ActivityController<LoginActivity> submitPassword(String password) throws Exception {
        // Starts the login screen with no intent, as the password tests open it directly rather
        // than from another screen.
        return submitPassword(Robolectric.buildActivity(LoginActivity.class).setup(), password);
    }

    /**
     * Returns as soon as the form is sent, without waiting; each caller awaits its own outcome,
     * which may be an error, a second-factor screen or a finished screen.
     */
    private static ActivityController<LoginActivity> submitPassword(ActivityController<LoginActivity> login,
            String password) throws Exception {
        LoginActivity activity = login.get();
        await("the sign-in options", () -> activity.findViewById(R.id.group_login_options).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.ubnt_button).performClick();
        // Idling lets the tap that picks the account form show its fields before they are filled
        // in.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) activity.findViewById(R.id.username_input)).setText("ann");
        ((TextView) activity.findViewById(R.id.password_input)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
        return login;
    }

    /**
     * A successful sign-in means all four checks: the screen finished with RESULT_OK, the stored
     * access token is one the cloud issued to the test user, a refresh token is stored and the app
     * counts the token as valid.
     */
    private void signedIn(ActivityController<LoginActivity> login) throws InterruptedException {
        await("the login screen to close", () -> login.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login.get()).getResultCode());
        assertEquals("ann", sso.userOfAccessToken(prefs.getUbntAccessToken()));
        assertNotNull(prefs.getUbntRefreshToken());
        assertTrue(prefs.isUbntTokenValid());
    }

    @Test
    public void passwordAndMailedCodeSignIn() throws Exception {
        // With a mail factor on the account, a correct password leads to the code screen instead
        // of finishing.
        sso.addSecondFactor("ann", "email", "ann@example.org");
        // A wrong password keeps the screen open with the error on the password field, and no
        // token is stored.
        LoginActivity wrong = submitPassword("wrong-pw").get();
        TextInputLayout passwordLayout = wrong.findViewById(R.id.password_input_layout);
        await("the refusal", () -> passwordLayout.getError() != null);
        assertEquals("Invalid credentials.", passwordLayout.getError().toString());
        assertNull(prefs.getUbntAccessToken());
        // A fresh login screen is used for the good password, as the refused one stays where it
        // was.
        ActivityController<LoginActivity> login = submitPassword("secret-pw");
        await("the code screen", () -> login.get().getSupportFragmentManager()
                .findFragmentByTag("fragment.mfa.code.input") != null);
        View code = login.get().getSupportFragmentManager().findFragmentByTag("fragment.mfa.code.input").requireView();
        TextView pin = code.findViewById(R.id.pincode);
        // The code the cloud last sent to the user, read straight from SsoStandIn.
        String sent = sso.currentCode("ann");
        // Always picks a code other than the sent one: if the sent code is 000000 the test types
        // 111111, otherwise 000000. No tap follows, so entering the full code is what submits it.
        pin.setText(sent.equals("000000") ? "111111" : "000000");
        await("the wrong code refused", () -> code.findViewById(R.id.mfa_code_error).getVisibility() == View.VISIBLE);
        RouterScreen.draw(login.get());
        assertNull(prefs.getUbntAccessToken());
        // The right code on the same screen completes the sign-in.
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
        // The cloud refuses the waiting push, as if the user denied it on the phone.
        sso.answerPush("ann", false);
        await("the denial shown", () -> push.findViewById(R.id.phone_image_denied).getVisibility() == View.VISIBLE);
        RouterScreen.draw(login.get());
        assertNull(prefs.getUbntAccessToken());
        // The resend must lead to a new push waiting in the cloud before it can be approved.
        push.findViewById(R.id.resend_code_button).performClick();
        await("a new push", () -> sso.pushWaiting("ann"));
        sso.answerPush("ann", true);
        signedIn(login);
    }

    @Test
    public void signOutFromTheSiteToolbar() throws Exception {
        SiteActivity site = site();
        // Signs in from the site screen's own button, so the app's handling of the login result is
        // exercised.
        signedIn(submitPassword(openLogin(site, R.id.btn_sign_in), "secret-pw"));
        View signIn = site.findViewById(R.id.btn_sign_in);
        // The sign-in button disappears once the site screen knows the account.
        await("the signed-in site screen", () -> signIn.getVisibility() == View.GONE);
        shadowOf(site).clickMenuItem(android.R.id.home);
        // Sign-out asks first, so nothing changes until the dialog is confirmed.
        await("the sign-out question", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_button).performClick();
        await("the guest site screen", () -> signIn.getVisibility() == View.VISIBLE);
        // Both stored tokens must be gone, so a restart would not sign the user back in.
        assertNull(prefs.getUbntAccessToken());
        assertNull(prefs.getUbntRefreshToken());
        RouterScreen.draw(site);
    }

    @Test
    public void restartKeepsTheAccountSignedIn() throws Exception {
        // Gives the account a router, so after the restart the site screen can show it only by
        // reaching the cloud with the kept token.
        sso.addDevice("ann", "02:00:5e:10:00:01", "AFi-R", "Home router");
        StartTest.grantHost();
        ActivityController<SiteActivity> first = StartTest.openSite(StartTest.launch());
        signedIn(submitPassword(openLogin(first.get(), R.id.btn_sign_in), "secret-pw"));
        // Remembered to prove the restart reuses the stored token rather than signing in anew.
        String kept = prefs.getUbntAccessToken();
        // The app ends: its screens, memory and cookies go, its preferences stay.
        first.pause().stop().destroy();
        // Drops the sign-in held in memory, so only the stored preferences can carry it into the
        // second launch.
        UbntSsoManager.getInstance().clearAuthentication();
        ActivityController<SiteActivity> again = StartTest.openSite(StartTest.launch());
        SiteActivity site = again.get();
        View signIn = site.findViewById(R.id.btn_sign_in);
        RouterScreen.until(() -> signIn.getVisibility() == View.GONE && RouterScreen.shown(site, "Home router") != null,
                "the signed-in site screen with the account's router");
        // No login screen may be started: the kept token alone must be enough.
        assertNull("a login screen opened", shadowOf(site).getNextStartedActivity());
        // The stored token stays unchanged, so no new sign-in replaced it.
        assertEquals(kept, prefs.getUbntAccessToken());
        RouterScreen.draw(site);
        again.pause().stop().destroy();
    }

    @Test
    @Config(shadows = ShadowPlayServicesToken.class)
    public void googleSignInFromTheAccountPage() throws Exception {
        // Lets the cloud accept the Google token as the test user's.
        sso.addProviderToken("google", GOOGLE_TOKEN, "ann");
        // The router is closed by try-with-resources when the test ends, even on failure.
        try (RouterStandIn router = new RouterStandIn(RouterScreen.PASSWORD)) {
            RouterActivity screen = RouterScreen.open(router).get();
            View page = accountPage(screen);
            // The account page's title row opens the login screen when nobody is signed in.
            ActivityController<LoginActivity> login = openLogin(screen, R.id.tvAccountTitle);
            // Google's part: the account the user picks in the sign-in screen of request 221
            ShadowActivity.IntentForResult picker = chooseOption(login.get(), R.id.google_button);
            assertEquals(221, picker.requestCode);
            // Answers the picker with the chosen account; the app then asks Play services for its
            // token, which the shadow supplies, and passes it on to the cloud.
            shadowOf(login.get()).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra(
                    "googleSignInAccount", GoogleSignInAccount.fromAccount(new Account("ann@example.org", "com.google"))));
            accountShown(login, screen, page);
        }
    }

    @Test
    public void facebookSignInFromTheAccountPage() throws Exception {
        sso.addProviderToken("facebook", FACEBOOK_TOKEN, "ann");
        try (RouterStandIn router = new RouterStandIn(RouterScreen.PASSWORD)) {
            RouterActivity screen = RouterScreen.open(router).get();
            View page = accountPage(screen);
            ActivityController<LoginActivity> login = openLogin(screen, R.id.tvAccountTitle);
            // Facebook's part: FacebookActivity's login result for request 64206, with an access token
            ShadowActivity.IntentForResult facebook = chooseOption(login.get(), R.id.facebook_button);
            assertEquals(64206, facebook.requestCode);
            // The login request the SDK sent is read back from its intent, because the result the
            // app expects must be built from that same request.
            Parcelable request = facebook.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
            // A token carrying the SDK's own application id and the email and profile permissions.
            AccessToken token = new AccessToken(FACEBOOK_TOKEN, FacebookSdk.getApplicationId(), "1001",
                    Arrays.asList("email", "public_profile"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB,
                    null, null, null);
            // Builds a result of the SDK's own type through reflection and setAccessible, then
            // invokes it with a null target as a static call, so the app receives it in the form
            // the SDK would send.
            Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result").getDeclaredMethod(
                    "createTokenResult", request.getClass(), AccessToken.class);
            tokenResult.setAccessible(true);
            shadowOf(login.get()).receiveResult(facebook.intent, Activity.RESULT_OK, new Intent().putExtra(
                    "com.facebook.LoginFragment:Result", (Parcelable) tokenResult.invoke(null, request, token)));
            accountShown(login, screen, page);
        }
    }
}
