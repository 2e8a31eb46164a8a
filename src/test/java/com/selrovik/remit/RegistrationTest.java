/*
 * Drives the sign-up flow through Robolectric against a StubServer that is started once for the
 * class and stopped after it. Both tests reach the form through openFormInTheUnitedStates and
 * fillForm. Those helpers walk the country and state pickers and hand each picker's result back to
 * the form with AppDriver.returnResult. The first test follows every screen the app opens in turn,
 * reads the one-time code straight from the server, and checks the login and lock settings stored
 * in AccessPreferences. The second uses an e-mail the server already holds and checks the dialog
 * and field error that follow.
 */
package com.selrovik.remit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.start.AppDriver;
import com.selrovik.ui.activities.DashboardActivity;
import com.selrovik.ui.activities.EnableBiometricActivity;
import com.selrovik.ui.activities.PinActivity;
import com.selrovik.ui.activities.RegisterAccountActivity;
import com.selrovik.ui.activities.SendOTPActivity;
import com.selrovik.ui.activities.SuccessActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;

import preferences.AccessPreferences;
import stubserver.StubServer;

/**
 * Sign up, from the landing to the PIN, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    /**
     * Static, so the one server from startServer serves every test of the class and is stopped
     * once in stopServer.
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
     * Each edit goes through AppDriver.idleUntil with a condition that is already true, so pending
     * work from the text change gets its turn before the next field is typed; SendMoneyTest's type
     * does not idle.
     */
    private static void type(View view, String text) {
        ((EditText) view).setText(text);
        AppDriver.idleUntil(() -> true);
    }

    /**
     * Opens the sign-up form from the landing and picks the United States and one of its states.
     */
    private static RegisterAccountActivity openFormInTheUnitedStates() {
        Activity main = AppDriver.launch();
        main.findViewById(R.id.btn_sign_up).performClick();
        RegisterAccountActivity register = (RegisterAccountActivity) AppDriver.next();

        register.findViewById(R.id.sending_country_drop_down).performClick();
        Activity countries = AppDriver.next();
        AppDriver.clickRow(countries.findViewById(R.id.recycler_view), "United States");
        // The chosen country only reaches the form once the picker's result is delivered to it
        // with returnResult.
        AppDriver.returnResult(register, countries);

        // The states of the chosen country arrive and their picker opens by itself.
        Activity[] states = new Activity[1];
        // A one-slot array lets the lambda keep the activity it fetched, because a lambda may
        // capture only effectively final locals; the wait ends on the first non-null next().
        AppDriver.idleUntil(() -> (states[0] = AppDriver.next()) != null);
        AppDriver.clickRow(states[0].findViewById(R.id.recycler_view), "Minnesota");
        AppDriver.returnResult(register, states[0]);
        return register;
    }

    private static void fillForm(Activity register, String email, String mobile) {
        type(register.findViewById(R.id.edit_first_name), "Hodan");
        type(register.findViewById(R.id.edit_last_name), "Farah");
        type(register.findViewById(R.id.mobile_number_view).findViewById(R.id.edit_mobile_number), mobile);
        type(register.findViewById(R.id.confirm_mobile_number_view).findViewById(R.id.edit_mobile_number), mobile);
        type(register.findViewById(R.id.edit_email), email);
        type(register.findViewById(R.id.edit_choose_password), "Harbour2025");
        // The e-mail's availability check has answered.
        AppDriver.idleUntil(() -> register.findViewById(R.id.email_progress_bar).getVisibility() == View.GONE);
    }

    @Test
    public void newUserRegistersPassesOtpSetsPinAndReachesDashboard() {
        // Biometrics are reported as available so that, after the PIN, the app offers
        // EnableBiometricActivity, which the test later skips.
        ShadowBiometricManager biometrics = Shadow.extract(AppDriver.context().getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(true);
        RegisterAccountActivity register = openFormInTheUnitedStates();
        fillForm(register, "hodan.farah@example.com", "6125550147");

        View registerButton = register.findViewById(R.id.btn_register);
        // Register only becomes enabled once the form, including the e-mail check, is valid;
        // performClick on a disabled view would not reach its listener.
        AppDriver.idleUntil(registerButton::isEnabled);
        registerButton.performClick();

        Activity[] success = new Activity[1];
        AppDriver.idleUntil(() -> (success[0] = AppDriver.next()) != null);
        assertEquals(SuccessActivity.class, success[0].getClass());
        success[0].findViewById(R.id.btn_continue).performClick();
        // Only the form, after receiving SuccessActivity's result, goes on to log the new account
        // in.
        AppDriver.returnResult(register, success[0]);

        // The new account logs in and the server asks for the OTP it sent.
        Activity[] otp = new Activity[1];
        AppDriver.idleUntil(() -> (otp[0] = AppDriver.next()) != null);
        assertEquals(SendOTPActivity.class, otp[0].getClass());
        // The server keeps the last code it issued for each e-mail, so the test reads it there and
        // types nothing guessed.
        String first = server.otpFor("hodan.farah@example.com");
        assertNotNull(first);
        // A resent code replaces the first one.
        AppDriver.idleUntil(() -> otp[0].findViewById(R.id.resendOtp).getVisibility() == View.VISIBLE);
        otp[0].findViewById(R.id.resendOtp).performClick();
        // The wait ends once the server holds a code different from the first, and that newer code
        // is the one typed.
        AppDriver.idleUntil(() -> !first.equals(server.otpFor("hodan.farah@example.com")));
        type(otp[0].findViewById(R.id.pin), server.otpFor("hodan.farah@example.com"));
        otp[0].findViewById(R.id.btn_continue).performClick();

        Activity[] create = new Activity[1];
        AppDriver.idleUntil(() -> (create[0] = AppDriver.next()) != null);
        assertEquals(PinActivity.class, create[0].getClass());
        type(create[0].findViewById(R.id.pin), "4826");
        // Typing four digits moves on to a second PinActivity, which asks for the PIN again.
        PinActivity confirm = (PinActivity) AppDriver.next();
        // A confirmation one digit off (4827 against 4826) must show pin_not_matched and keep the
        // screen open, so the matching PIN can then be typed into the same field.
        type(confirm.findViewById(R.id.pin), "4827");
        assertTrue(AppDriver.visibleTexts(confirm).contains(confirm.getString(R.string.pin_not_matched)));
        type(confirm.findViewById(R.id.pin), "4826");

        Activity[] biometric = new Activity[1];
        AppDriver.idleUntil(() -> (biometric[0] = AppDriver.next()) != null);
        assertEquals(EnableBiometricActivity.class, biometric[0].getClass());
        biometric[0].findViewById(R.id.btn_skip).performClick();
        assertEquals(DashboardActivity.class, AppDriver.settle(biometric[0]).getClass());

        // The stored state must record a logged-in user with a PIN lock, although biometrics were
        // available.
        AccessPreferences preferences = new AccessPreferences(AppDriver.context());
        assertTrue(preferences.isLoggedIn());
        assertTrue(preferences.isPinEnabled());
        assertEquals(AccessPreferences.LockType.PIN, preferences.getLockType());
    }

    @Test
    public void takenEmailShowsTheEmailExistsDialog() {
        RegisterAccountActivity register = openFormInTheUnitedStates();
        // This address is an existing account on the server, the one SendMoneyTest logs in with,
        // so the availability check reports it as taken.
        fillForm(register, "amina.warsame@example.com", "6125550199");

        // The dialog that is showing and has a btn_confirm is taken as the e-mail-exists dialog,
        // which keeps the wait from matching some earlier dialog.
        AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_close).performClick();
        EditText email = register.findViewById(R.id.edit_email);
        // After the dialog is closed, the reason stays on the e-mail field as its error.
        assertEquals(register.getString(R.string.email_already_exists), String.valueOf(email.getError()));
    }
}
