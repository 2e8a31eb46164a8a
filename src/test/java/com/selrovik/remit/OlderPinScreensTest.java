/*
 * Drives the PIN screens through Robolectric against one server that is started for the whole
 * class. Each test first logs in with a password and then starts a PIN screen from a bare intent,
 * typing digits straight into its field. Biometrics are switched off before every test. Typing
 * idles the main looper, so each entry is handled before the next assertion runs. One test sets a
 * PIN through the new and confirm screens; the other creates a PIN on the login flow's own screens
 * and then unlocks with it on the entry screen.
 */
package com.selrovik.remit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.widget.EditText;

import com.selrovik.start.AppDriver;
import com.selrovik.ui.activities.ConfirmPinActivity;
import com.selrovik.ui.activities.DashboardActivity;
import com.selrovik.ui.activities.EnterPinActivity;
import com.selrovik.ui.activities.NewPinActivity;
import com.selrovik.ui.activities.PinActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The older PIN screens, which nothing in the program opens: the host starts them as it would
 * from an intent, on a device where the user has logged in with the password.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderPinScreensTest {
    /**
     * Shared by every test in the class: started once before the first test and stopped after the
     * last.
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

    @Before
    public void noBiometrics() {
        ShadowBiometricManager biometrics = Shadow.extract(AppDriver.context().getSystemService(BiometricManager.class));
        // Reports that biometrics cannot authenticate, reset before every test so no test depends
        // on the device's biometric state.
        biometrics.setCanAuthenticate(false);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        // Running the posted main-looper tasks here lets the screen react to the new text before
        // the caller asserts or types again.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs in with the password; the app then asks for a new PIN on its own PIN screen.
     */
    private static Activity logIn() {
        Activity main = AppDriver.launch();
        main.findViewById(R.id.btn_login).performClick();
        Activity login = AppDriver.next();
        type(login, R.id.edit_email, "amina.warsame@example.com");
        type(login, R.id.edit_password, "Sunrise2024");
        login.findViewById(R.id.btn_login).performClick();
        // The login click goes to the server. The class assertion makes a changed login route fail
        // here rather than in a later step.
        Activity create = AppDriver.awaitNext();
        assertEquals(PinActivity.class, create.getClass());
        return create;
    }

    private static Activity start(Class<? extends Activity> screen) {
        return AppDriver.start(new Intent(AppDriver.context(), screen));
    }

    @Test
    public void newPinIsConfirmedThenSavedAndAMismatchIsRefused() {
        logIn();
        Activity newPin = start(NewPinActivity.class);
        // No button is pressed: the test expects the confirm screen to open from the four typed
        // digits alone.
        type(newPin, R.id.pin, "1357");
        Activity confirm = AppDriver.next();
        assertEquals(ConfirmPinActivity.class, confirm.getClass());

        // 1358 differs from 1357 only in its last digit. The mismatch message is checked first,
        // then the same field takes the matching PIN and the dashboard must open.
        type(confirm, R.id.confirm_pin, "1358");
        assertTrue(AppDriver.visibleTexts(confirm).contains(confirm.getString(R.string.pin_not_matched)));
        type(confirm, R.id.confirm_pin, "1357");
        assertEquals(DashboardActivity.class, AppDriver.awaitNext().getClass());
    }

    @Test
    public void enterPinScreenUnlocksWithTheSavedPinAndRefusesAWrongOne() {
        Activity create = logIn();
        // The same PIN 2580 is typed on the creation screen and again on the screen it opens.
        // Settling the screen that follows lets the saved PIN be in place before the entry screen
        // starts.
        type(create, R.id.pin, "2580");
        type(AppDriver.next(), R.id.pin, "2580");
        AppDriver.settle(AppDriver.awaitNext());

        Activity enter = start(EnterPinActivity.class);
        type(enter, R.id.pin, "1111");
        // A wrong PIN is refused in a dialog, and idleUntil polls until its text reports four
        // tries left. The dialog is dismissed so it does not stand over the field for the next
        // entry.
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains("Incorrect PIN. You have 4 tries left."));
        ShadowDialog.getLatestDialog().dismiss();
        type(enter, R.id.pin, "2580");
        assertEquals(DashboardActivity.class, AppDriver.awaitNext().getClass());
    }
}
