/*
 * Drives the password-reset and email-verification screens by starting each one with a VIEW intent
 * that carries the emailed link, as a tapped link would. One server runs for the whole class, so
 * both tests share its accounts and the ids and tokens it issues. Each test asks the server for
 * the reset id or verification token it holds for an address, then opens the screen on a URL
 * ending in that value. Every step that waits on the server polls the main looper until a banner
 * or dialog appears, and only then asserts.
 */
package com.selrovik.remit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.selrovik.start.AppDriver;
import com.selrovik.ui.activities.AccountVerificationActivity;
import com.selrovik.ui.activities.LoginActivity;
import com.selrovik.ui.activities.NewPasswordActivity;
import com.selrovik.ui.activities.ResendVerificationActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The screens the emailed links open, started as the host starts a link: setting a new password
 * and verifying the email address, with the resend of a verification email.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountLinksTest {
    /**
     * Set once before any test and stopped once after all of them, so anything one test leaves on
     * the server is seen by the next.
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
     * Idling the main looper after setText lets text watchers and any work posted on the change
     * finish before the next click reads the field.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pinning the intent to the screen class skips intent resolution, while the URI still arrives
     * as the intent's data, as it would from a browser.
     */
    private static Activity openLink(Class<? extends Activity> screen, String link) {
        return AppDriver.start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(AppDriver.context(), screen));
    }

    /**
     * Polls instead of asserting at once, because the server's reply lands after the click has
     * returned.
     */
    private static void awaitBanner(Activity screen, String text) {
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(screen).contains(text));
    }

    @Test
    public void resetLinkSetsTheNewPasswordForTheNextLogin() {
        Activity main = AppDriver.launch();
        main.findViewById(R.id.btn_login).performClick();
        AppDriver.next().findViewById(R.id.text_forgot_password).performClick();
        Activity forgot = AppDriver.next();
        type(forgot, R.id.edit_email, "omar.legacy@example.com");
        // The reset id exists on the server only after this request, so the test waits for the
        // screen that follows sending before it asks the server for the id.
        forgot.findViewById(R.id.btn_send).performClick();
        AppDriver.awaitNext();

        Activity reset = openLink(NewPasswordActivity.class,
                "https://remit.example/resetpassword/" + server.passwordResetIdFor("omar.legacy@example.com"));
        type(reset, R.id.edit_new_password, "Riverside2025");
        type(reset, R.id.edit_confirm_new_password, "Riverside2025");
        reset.findViewById(R.id.btn_submit).performClick();
        awaitBanner(reset, reset.getString(R.string.password_set_successfully));

        // A fresh launch, so the new password is checked through the normal login path and not
        // through the reset screen.
        AppDriver.launch().findViewById(R.id.btn_login).performClick();
        LoginActivity login = (LoginActivity) AppDriver.next();
        type(login, R.id.edit_email, "omar.legacy@example.com");
        type(login, R.id.edit_password, "Riverside2025");
        login.findViewById(R.id.btn_login).performClick();
        // The login counts as accepted once a showing dialog holds an accept_btn view; idleUntil
        // keeps polling until that dialog appears.
        AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.accept_btn) != null);
    }

    @Test
    public void verificationLinkVerifiesTheEmailAndAResentLinkReplacesTheOldOne() {
        // Read before the resend so it can be compared with the token the resend produces.
        String first = server.verificationTokenFor("hana.verify@example.com");
        Activity verify = openLink(AccountVerificationActivity.class, "https://remit.example/verify/" + first);

        verify.findViewById(R.id.text_resend_verification_code).performClick();
        Activity resend = AppDriver.next();
        assertEquals(ResendVerificationActivity.class, resend.getClass());
        type(resend, R.id.edit_email, "hana.verify@example.com");
        resend.findViewById(R.id.btn_submit).performClick();
        awaitBanner(resend, resend.getString(R.string.verification_email_sent_msg));
        // Read again only after the banner shows, so the server has already replaced the token;
        // the two values must differ.
        String second = server.verificationTokenFor("hana.verify@example.com");
        assertNotEquals(first, second);

        // The verify screen still holds the first token from its link, so this submission must be
        // refused with the expired-link dialog.
        verify.findViewById(R.id.btn_submit).performClick();
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains(
                "This verification link is not valid any more. Ask for a new verification email."));
        // Dismissed so that the screen underneath takes the next input and click.
        ShadowDialog.getLatestDialog().dismiss();
        // Typing the resent token replaces the one taken from the link, and this submission
        // succeeds.
        type(verify, R.id.edit_token, second);
        verify.findViewById(R.id.btn_submit).performClick();
        awaitBanner(verify, verify.getString(R.string.account_verified_description));
    }
}
