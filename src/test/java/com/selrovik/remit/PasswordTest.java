/*
 * Drives the login, forgot-password, forced-reset and change-password screens under Robolectric
 * against a stub server that is started once for the class and shared by every test. The private
 * helpers chain into each other: openForgotPassword builds on openLogin, and every field is filled
 * through type, which drains the main looper so that the screen reacts before the next step runs.
 * Each test starts from AppDriver.launch and moves between screens with next or awaitNext. When a
 * child screen finishes, returnResult is called child by child to bring the parent back.
 */
package com.selrovik.remit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.selrovik.start.AppDriver;
import com.selrovik.ui.activities.ChangePasswordActivity;
import com.selrovik.ui.activities.ForgetPasswordActivity;
import com.selrovik.ui.activities.ForgotPasswordTwoActivity;
import com.selrovik.ui.activities.LoginActivity;
import com.selrovik.ui.activities.PinActivity;
import com.selrovik.ui.activities.ResetPasswordActivity;
import com.selrovik.ui.activities.SuccessActivity;

import org.junit.AfterClass;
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
 * Forgotten, forced and changed passwords against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    /**
     * One server for the whole class, so anything a test changes on it, such as a new password, is
     * still there for the tests that run after it.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        // Runs after every test in the class, so the server is stopped only once and only at the
        // end.
        server.stop();
    }

    /**
     * Sets the field and then idles the main looper so that any work the text change posts, such
     * as re-checking whether a button is enabled, has run before the caller checks the screen.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static LoginActivity openLogin() {
        Activity main = AppDriver.launch();
        main.findViewById(R.id.btn_login).performClick();
        // The cast fails unless the login button of the launched screen opened a LoginActivity.
        return (LoginActivity) AppDriver.next();
    }

    private static void logIn(LoginActivity login, String email, String password) {
        type(login, R.id.edit_email, email);
        type(login, R.id.edit_password, password);
        // Only clicks the button and does not wait, so callers choose whether to wait for the next
        // screen or for an error dialog.
        login.findViewById(R.id.btn_login).performClick();
    }

    private static Activity openForgotPassword(String email) {
        openLogin().findViewById(R.id.text_forgot_password).performClick();
        Activity forgot = AppDriver.next();
        // Checks that the link opened the forgot-password screen before any text is typed into it.
        assertEquals(ForgetPasswordActivity.class, forgot.getClass());
        type(forgot, R.id.edit_email, email);
        forgot.findViewById(R.id.btn_send).performClick();
        // Returns the forgot-password screen itself, because the error test has to check that it
        // stays open.
        return forgot;
    }

    @Test
    public void forgottenPasswordSendsTheInstructionsAndResendsThemFromTheLink() {
        openForgotPassword("amina.warsame@example.com");
        Activity two = AppDriver.awaitNext();
        assertEquals(ForgotPasswordTwoActivity.class, two.getClass());
        // The confirmation screen must show the address that was entered.
        assertTrue(AppDriver.visibleTexts(two).toString().contains("amina.warsame@example.com"));

        TextView link = two.findViewById(R.id.text_description_resend_email);
        Spanned text = (Spanned) link.getText();
        // Taps the first clickable span in the resend text directly, because a click on the whole
        // TextView would not run the span's own handler.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(link);
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(two).contains(two.getString(R.string.success_reset_email)));
    }

    @Test
    public void unknownEmailGetsTheServersErrorAndStays() {
        Activity forgot = openForgotPassword("nobody@example.com");
        // The dialog text comes from the server's reply, so the test waits for that exact message.
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains("No account is registered with nobody@example.com."));
        assertFalse(forgot.isFinishing());
    }

    @Test
    public void emailTakenAtSignUpComesPrefilledAndLocked() {
        Activity main = AppDriver.launch();
        main.findViewById(R.id.btn_sign_up).performClick();
        Activity register = AppDriver.next();
        type(register, R.id.edit_email, "amina.warsame@example.com");
        // Waits until a dialog that has a confirm button is showing, because typing an email that
        // is already registered opens it only after an asynchronous check.
        AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();

        Activity forgot = AppDriver.next();
        EditText email = forgot.findViewById(R.id.edit_email);
        assertEquals("amina.warsame@example.com", email.getText().toString());
        // The forgot-password screen opened from sign-up fills in the email and disables the
        // field, so it can't be edited.
        assertFalse(email.isEnabled());
        forgot.findViewById(R.id.btn_send).performClick();
        assertEquals(ForgotPasswordTwoActivity.class, AppDriver.awaitNext().getClass());
    }

    @Test
    public void forcedResetSetsANewPasswordAndTheOldOneIsRefused() {
        ShadowBiometricManager biometrics = Shadow.extract(AppDriver.context().getSystemService(BiometricManager.class));
        // Reports biometric authentication as unavailable, so logging in does not depend on a
        // biometric prompt.
        biometrics.setCanAuthenticate(false);
        LoginActivity login = openLogin();
        logIn(login, "grace.reset@example.com", "Temporary2024");
        Activity reset = AppDriver.awaitNext();
        // This account's temporary password sends the login to the reset screen and not to the PIN
        // screen.
        assertEquals(ResetPasswordActivity.class, reset.getClass());

        // A confirmation that differs keeps Reset off.
        type(reset, R.id.edit_new_password, "Brightday2025");
        type(reset, R.id.edit_confirm_new_password, "Brightday2026");
        assertFalse(reset.findViewById(R.id.btn_reset).isEnabled());
        type(reset, R.id.edit_confirm_new_password, "Brightday2025");
        reset.findViewById(R.id.btn_reset).performClick();

        Activity success = AppDriver.awaitNext();
        assertEquals(SuccessActivity.class, success.getClass());
        success.findViewById(R.id.btn_continue).performClick();
        // Hands results back in stack order, success to reset and then reset to login, so that the
        // login screen is in front again.
        AppDriver.returnResult(reset, success);
        AppDriver.returnResult(login, reset);

        // Retries the old password on the same login screen; the server must now refuse it.
        logIn(login, "grace.reset@example.com", "Temporary2024");
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains("Invalid email or password"));
        // The error dialog is dismissed so that it is not mistaken for the result of the next
        // login.
        ShadowDialog.getLatestDialog().dismiss();
        logIn(login, "grace.reset@example.com", "Brightday2025");
        assertEquals(PinActivity.class, AppDriver.awaitNext().getClass());
    }

    @Test
    public void changedPasswordNeedsTheCurrentOneAndLogsInAfterwards() {
        // Reports biometrics as unavailable, for the same reason as in the forced-reset test.
        ShadowBiometricManager biometrics = Shadow.extract(AppDriver.context().getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(false);
        logIn(openLogin(), "amina.warsame@example.com", "Sunrise2024");
        Activity create = AppDriver.awaitNext();
        // The PIN is typed twice, once on the create screen and once on the confirmation screen
        // that follows it.
        type(create, R.id.pin, "1357");
        type(AppDriver.next(), R.id.pin, "1357");
        Activity dashboard = AppDriver.settle(AppDriver.awaitNext());
        dashboard.findViewById(R.id.icon_profile).performClick();
        // Settles the dashboard after the profile tap so that the accounts section exists before
        // it is clicked.
        AppDriver.settle(dashboard);
        dashboard.findViewById(R.id.section_accounts).performClick();
        AppDriver.awaitNext().findViewById(R.id.section_change_password).performClick();
        Activity change = AppDriver.awaitNext();
        assertEquals(ChangePasswordActivity.class, change.getClass());

        // Tries a current password that is wrong first; the new and confirm fields are already
        // valid, so only the server's check can fail.
        type(change, R.id.edit_current_password, "Sunrise2023");
        type(change, R.id.edit_new_password, "Moonlight2025");
        type(change, R.id.edit_confirm_new_password, "Moonlight2025");
        change.findViewById(R.id.btn_update_password).performClick();
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains("Your current password is incorrect."));
        ShadowDialog.getLatestDialog().dismiss();

        // Only the current password is typed again; the new and confirm fields keep their earlier
        // values.
        type(change, R.id.edit_current_password, "Sunrise2024");
        change.findViewById(R.id.btn_update_password).performClick();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(change).contains(change.getString(R.string.password_changed_msg)));

        // Logged out through the PIN screen's reset, the user logs in with the new password.
        AppDriver.launch().findViewById(R.id.text_reset_pin).performClick();
        // The screen reached after the PIN reset has its own login button, which opens the login
        // screen used on the next line.
        AppDriver.awaitNext().findViewById(R.id.btn_login).performClick();
        logIn((LoginActivity) AppDriver.next(), "amina.warsame@example.com", "Moonlight2025");
        assertEquals(PinActivity.class, AppDriver.awaitNext().getClass());
    }
}
