/*
 * Drives the app's sign-in paths end to end under Robolectric against one StubServer that the
 * whole class shares: startServer starts it once and stopServer stops it. Each test reaches its
 * screens through AppDriver by launching, clicking and typing, with logIn and logInAndCreatePin as
 * the common entry points. It then asserts the resulting activity class, dialog texts or
 * AccessPreferences flags. State that would carry over between tests is reset each time:
 * biometrics are switched off before every test and maintenance after it, and the test that raises
 * the minimum app version restores it itself.
 */
package com.selrovik.remit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selrovik.start.AppDriver;
import com.selrovik.ui.activities.DashboardActivity;
import com.selrovik.ui.activities.EnableBiometricActivity;
import com.selrovik.ui.activities.LoginActivity;
import com.selrovik.ui.activities.MainActivity;
import com.selrovik.ui.activities.MaintenanceActivity;
import com.selrovik.ui.activities.PinActivity;

import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

import preferences.AccessPreferences;
import stubserver.StubServer;

/**
 * Log in, the PIN on return, biometric login, session expiry and maintenance, against the
 * stand-in server. The seeded user amina.warsame@example.com has a verified mobile number.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static final String EMAIL = "amina.warsame@example.com";
    private static final String PASSWORD = "Sunrise2024";
    /**
     * Shared by every test in the class, so server-side changes such as maintenance, the minimum
     * version or expired sessions last until a test undoes them.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Each test starts on a device without biometrics; Robolectric keeps that shadow's state.
     */
    @Before
    public void noBiometrics() {
        biometrics().setCanAuthenticate(false);
    }

    /**
     * Reaches the Robolectric shadow behind the system BiometricManager, so setCanAuthenticate
     * changes what the app sees when it asks whether biometrics can be used.
     */
    private static ShadowBiometricManager biometrics() {
        return Shadow.extract(AppDriver.context().getSystemService(BiometricManager.class));
    }

    @After
    public void endMaintenance() {
        // Runs after every test, even one whose assertions failed, so maintenance switched on by
        // one test never blocks the next test's login.
        server.setMaintenance(false);
    }

    private static void type(View view, String text) {
        ((EditText) view).setText(text);
    }

    /**
     * Goes from the landing screen to the login form and submits it, then returns the login
     * activity without waiting for the server's answer; callers wait for the next screen or dialog
     * themselves.
     */
    private static Activity logIn(String email, String password) {
        Activity main = AppDriver.launch();
        main.findViewById(R.id.btn_login).performClick();
        Activity login = AppDriver.next();
        type(login.findViewById(R.id.edit_email), email);
        type(login.findViewById(R.id.edit_password), password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /**
     * Logs in with the password and creates a PIN; returns the screen after the PIN is saved.
     */
    private static Activity logInAndCreatePin(String pin) {
        logIn(EMAIL, PASSWORD);
        Activity create = AppDriver.awaitNext();
        // A password login by a user who has no PIN lands on the PIN screen in create mode.
        assertEquals(PinActivity.class, create.getClass());
        // No button follows the PIN: typing the whole PIN moves on by itself, here to the confirm
        // screen and on the next line past it.
        type(create.findViewById(R.id.pin), pin);
        Activity confirm = AppDriver.next();
        type(confirm.findViewById(R.id.pin), pin);
        // Waits for the screen after the confirmed PIN: the dashboard, or the offer to enable
        // biometrics when they can authenticate.
        return AppDriver.awaitNext();
    }

    @Test
    public void passwordLoginLeadsToPinCreationAndAWrongPasswordShowsTheServersError() {
        Activity login = logIn(EMAIL, "NotMyPassword1");
        // A wrong password is answered with a dialog carrying the server's message, and the user
        // stays on the login form.
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains("Invalid email or password"));
        assertTrue(login instanceof LoginActivity);

        // The retry reuses the same form; only the password field changes.
        type(login.findViewById(R.id.edit_password), PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        Activity create = AppDriver.awaitNext();

        assertEquals(PinActivity.class, create.getClass());
        assertEquals(create.getString(R.string.create_new_pin), ((TextView) create.findViewById(R.id.text_title)).getText().toString());
        // The logged-in flag is already set when the create-PIN screen shows, before any PIN
        // exists.
        assertTrue(new AccessPreferences(create).isLoggedIn());
    }

    @Test
    public void serverThatNeedsANewerAppShowsTheUpdateDialog() {
        // The server now demands a version above the app's, so the login answer raises the update
        // dialog.
        server.setMinAppVersion("9.0.0");
        try {
            logIn(EMAIL, PASSWORD);
            AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains(AppDriver.context().getString(R.string.update)));
            List<String> texts = AppDriver.dialogTexts();
            // The dialog names the required version and offers an ignore option beside update.
            assertTrue(texts.toString(), texts.toString().contains("9.0.0"));
            assertTrue(texts.contains(AppDriver.context().getString(R.string.ignore)));
        } finally {
            // Restored in finally, so later logins pass the version check even if an assertion
            // above failed.
            server.setMinAppVersion("2.7.0");
        }
    }

    @Test
    public void userToMigrateAcceptsTheTermsIsMigratedAndLogsInAgainWithoutThem() {
        logIn("omar.legacy@example.com", "Legacy2024");
        // Waits for the terms dialog, which is recognised by its accept button rather than by its
        // text.
        AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.accept_btn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.accept_btn).performClick();

        // The migrated user is logged out to the landing, and the next login skips the terms.
        assertEquals(MainActivity.class, AppDriver.awaitNext().getClass());
        assertFalse(new AccessPreferences(AppDriver.context()).isLoggedIn());
        logIn("omar.legacy@example.com", "Legacy2024");
        assertEquals(PinActivity.class, AppDriver.awaitNext().getClass());
    }

    @Test
    public void returningUserUnlocksWithThePinAndAWrongPinIsRefused() {
        // settle carries the screen after the PIN on to the dashboard.
        assertEquals(DashboardActivity.class, AppDriver.settle(logInAndCreatePin("2580")).getClass());

        // The next launch forwards the signed-in user to the PIN screen.
        Activity pin = AppDriver.launch();
        assertEquals(PinActivity.class, pin.getClass());
        assertEquals(pin.getString(R.string.enter_pin), ((TextView) pin.findViewById(R.id.text_title)).getText().toString());

        // A wrong PIN keeps the user on the PIN screen and raises a dialog.
        type(pin.findViewById(R.id.pin), "1111");
        // The wait ignores any dialog whose texts include the app name, so it ends only on another
        // dialog, whose texts must then mention the PIN.
        AppDriver.idleUntil(() -> !AppDriver.dialogTexts().isEmpty() && !AppDriver.dialogTexts().contains(pin.getString(R.string.app_name)));
        assertTrue(AppDriver.dialogTexts().toString(), AppDriver.dialogTexts().toString().contains("PIN"));

        type(pin.findViewById(R.id.pin), "2580");
        assertEquals(DashboardActivity.class, AppDriver.awaitNext().getClass());
    }

    @Test
    public void resettingThePinLogsTheUserOut() {
        AppDriver.settle(logInAndCreatePin("9753"));
        Activity pin = AppDriver.launch();
        // The reset link on the PIN screen ends the session instead of asking for a new PIN.
        pin.findViewById(R.id.text_reset_pin).performClick();

        assertEquals(MainActivity.class, AppDriver.awaitNext().getClass());
        assertFalse(new AccessPreferences(AppDriver.context()).isLoggedIn());
    }

    @Test
    public void biometricLoginUnlocksWithoutThePin() {
        // Overrides the @Before setting for this test only, so the screen after the PIN becomes
        // the biometric offer.
        biometrics().setCanAuthenticate(true);
        Activity offer = logInAndCreatePin("3691");
        assertEquals(EnableBiometricActivity.class, offer.getClass());
        offer.findViewById(R.id.btn_enable_biometric).performClick();
        // The prompt appears asynchronously; the test waits for it before answering it through the
        // shadow.
        AppDriver.idleUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertEquals(DashboardActivity.class, AppDriver.awaitNext().getClass());
        // Accepting the prompt is what stores the biometric flag in AccessPreferences.
        assertTrue(new AccessPreferences(offer).isBiometricEnabled());

        // On return the PIN screen opens the prompt by itself; the host confirms the finger.
        Activity pin = AppDriver.launch();
        assertEquals(PinActivity.class, pin.getClass());
        AppDriver.idleUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertEquals(DashboardActivity.class, AppDriver.awaitNext().getClass());
    }

    @Test
    public void expiredSessionTakesTheUserToThePinScreenWithANotice() {
        Activity dashboard = AppDriver.settle(logInAndCreatePin("1470"));
        assertEquals(DashboardActivity.class, dashboard.getClass());

        // Invalidates the sessions on the server while the app still holds its own, so only the
        // next server call finds out.
        server.expireSessions();
        // The dashboard's next call to the server answers 6002.
        AppDriver.start(dashboard.getIntent());
        Activity landing = AppDriver.awaitNext();
        assertEquals(MainActivity.class, landing.getClass());
        // The landing screen learns of the expiry through the is_session_expired extra.
        assertTrue(landing.getIntent().getBooleanExtra("is_session_expired", false));

        // Settling the landing moves the still-signed-in user on to the PIN screen, which then
        // shows the session-expired message.
        Activity pin = AppDriver.settle(landing);
        assertEquals(PinActivity.class, pin.getClass());
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains(pin.getString(R.string.message_session_expired)));
    }

    @Test
    public void maintenanceOpensTheCountdownFromTheServersError() {
        // endMaintenance clears this again after the test.
        server.setMaintenance(true);
        logIn(EMAIL, PASSWORD);
        Activity maintenance = AppDriver.awaitNext();

        assertEquals(MaintenanceActivity.class, maintenance.getClass());
        String hours = ((TextView) maintenance.findViewById(R.id.txt_hours)).getText().toString();
        // The hours field must hold one or more digits, so the countdown was filled from the
        // server's maintenance error.
        assertTrue(hours, hours.matches("\\d+"));
    }
}
