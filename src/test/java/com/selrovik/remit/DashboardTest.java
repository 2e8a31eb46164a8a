/*
 * Covers the dashboard reached after a full log-in and PIN setup: greeting, recent transfers, the
 * wallet and travel tabs, the close confirmation on back, notification and document dialogs, and
 * the maintenance announcement. All tests share one StubServer. Before each test biometrics are
 * switched off, and after each the maintenance flag is cleared, so an announcement never carries
 * into the next test. The helpers build on each other: dashboardOf runs logIn and then both PIN
 * screens. acceptTermsOfOmar must come before a dashboardOf call for that customer.
 */
package com.selrovik.remit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selrovik.start.AppDriver;
import com.selrovik.ui.activities.DashboardActivity;
import com.selrovik.ui.activities.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;

import app.bank.WebViewFragment;
import stubserver.StubServer;

/**
 * The dashboard shell against the stand-in server: greeting, recent transfers, tabs, the travel
 * disclaimer, the exit confirmation, customer notifications, the document-expiry notice and the
 * maintenance check. Seeded customers: Amina (US, wallet country), Omar (Canada, terms to accept
 * first), Sahra (US, an unread notification and a passport that expires within a month).
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * Package-visible, so other tests can use this seeded customer's credentials.
     */
    static final String AMINA = "amina.warsame@example.com";
    static final String AMINA_PASSWORD = "Sunrise2024";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Without biometrics the app goes from the PIN straight to the dashboard. */
    @Before
    public void noBiometrics() {
        ((ShadowBiometricManager) Shadow.extract(AppDriver.context().getSystemService(BiometricManager.class)))
                .setCanAuthenticate(false);
    }

    @After
    public void noMaintenance() {
        // Runs after every test, even a failing one, so only the maintenance test sees the
        // announcement.
        server.announceMaintenance(false);
    }

    /**
     * Returns the log-in screen rather than what follows, because that depends on the account (PIN
     * creation or a terms dialog); callers wait for the next screen themselves.
     */
    static Activity logIn(String email, String password) {
        Activity main = AppDriver.launch();
        main.findViewById(R.id.btn_login).performClick();
        Activity login = AppDriver.next();
        ((EditText) login.findViewById(R.id.edit_email)).setText(email);
        ((EditText) login.findViewById(R.id.edit_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** Logs in from the landing, sets a PIN and returns the dashboard once its calls are done. */
    static Activity dashboardOf(String email, String password) {
        logIn(email, password);
        Activity create = AppDriver.awaitNext();
        ((EditText) create.findViewById(R.id.pin)).setText("2580");
        Activity confirm = AppDriver.next();
        ((EditText) confirm.findViewById(R.id.pin)).setText("2580");
        // settle lets the dashboard's start-up calls finish before its class is checked and it is
        // returned.
        Activity dashboard = AppDriver.settle(AppDriver.awaitNext());
        assertEquals(DashboardActivity.class, dashboard.getClass());
        return dashboard;
    }

    /** Omar must accept the new terms once; the app then logs him out to the landing. */
    static void acceptTermsOfOmar() {
        logIn("omar.legacy@example.com", "Legacy2024");
        // The terms dialog shows only after the log-in call answers. The wait therefore checks
        // that the latest dialog is showing and has an accept button before clicking it.
        AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.accept_btn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.accept_btn).performClick();
        // Accepting ends at the landing screen, so the caller has to log in again to reach the PIN
        // screens.
        assertEquals(MainActivity.class, AppDriver.awaitNext().getClass());
    }

    /**
     * Searches every dialog shown so far, not just the latest, because the dashboard can show
     * several at once. A dialog matches on either its subject or its heading text, and only while
     * it is still showing. Returns null when nothing matches, which the tests use to prove that a
     * dialog is absent.
     */
    private static Dialog shownDialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView subject = dialog.findViewById(R.id.text_subject);
            TextView heading = dialog.findViewById(R.id.text_heading);
            // Inside the parentheses, && binds tighter than ||, so either a subject match or a
            // heading match is enough.
            if (dialog.isShowing() && (subject != null && subject.getText().toString().equals(text)
                    || heading != null && heading.getText().toString().equals(text))) {
                return dialog;
            }
        }
        return null;
    }

    private static boolean walletTabShown(Activity dashboard) {
        // The tab's visibility is read from its menu item in the bottom navigation's menu.
        return ((BottomNavigationView) dashboard.findViewById(R.id.bottom_nav_view)).getMenu().findItem(R.id.tab_wallet).isVisible();
    }

    @Test
    public void dashboardGreetsShowsRecentTransfersAndTheWalletTabAndAsksBeforeClosing() {
        Activity dashboard = dashboardOf(AMINA, AMINA_PASSWORD);
        // A recipient name from the recent transfers appears only once that list has loaded, so
        // the checks below run on a loaded screen.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(dashboard).contains("Hodan Warsame"));

        // The title is the customer's first name followed by two exclamation marks.
        assertEquals("Amina!!", ((TextView) dashboard.findViewById(R.id.text_title)).getText().toString());
        // The visible texts are passed as the failure message, so a failed check shows what the
        // screen held.
        assertFalse(AppDriver.visibleTexts(dashboard).toString(), AppDriver.visibleTexts(dashboard).toString().contains("Could not load"));
        assertTrue(AppDriver.dialogTexts().toString(), AppDriver.dialogTexts().isEmpty());
        assertTrue(walletTabShown(dashboard));

        // Back does not close the dashboard at once: it shows the close dialog, and the activity
        // finishes only after confirming.
        dashboard.onBackPressed();
        assertTrue(AppDriver.dialogTexts().contains(dashboard.getString(R.string.app_close_msg)));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void walletTabStaysHiddenForACountryWithoutWallets() {
        // This customer's first log-in ends at the landing after accepting the terms, so it must
        // run before dashboardOf.
        acceptTermsOfOmar();
        Activity dashboard = dashboardOf("omar.legacy@example.com", "Legacy2024");

        assertEquals("Omar!!", ((TextView) dashboard.findViewById(R.id.text_title)).getText().toString());
        assertFalse(walletTabShown(dashboard));
    }

    @Test
    public void unreadNotificationIsShownUntilConfirmedAndTheExpiringPassportIsNoticed() {
        Activity dashboard = dashboardOf("sahra.nur@example.com", "Harbour2024");
        // Waits for the unread notification's dialog; the expiry dialog is expected to be showing
        // by then, so it is looked up without a wait.
        AppDriver.idleUntil(() -> shownDialogWith("Your wallet statement is ready") != null);
        Dialog expiry = shownDialogWith("Document Updates");
        assertTrue(((TextView) expiry.findViewById(R.id.text_description)).getText().toString().contains("Passport expires on"));

        // Confirming the notification is what marks it read on the server.
        shownDialogWith("Your wallet statement is ready").findViewById(R.id.btn_confirm).performClick();
        // Settles so the mark-read call finishes before the dashboard is started again.
        AppDriver.settle(dashboard);
        // Clears the record of shown dialogs, so the lookups below only see the second dashboard's
        // dialogs.
        ShadowDialog.reset();

        // Marked read on the server: the next dashboard shows the document notice only.
        AppDriver.settle(AppDriver.start(dashboard.getIntent()));
        AppDriver.idleUntil(() -> shownDialogWith("Document Updates") != null);
        // Null here means no showing dialog carries that subject or heading.
        assertEquals(null, shownDialogWith("Your wallet statement is ready"));
    }

    @Test
    public void travelTabOpensThePartnerPageOnlyAfterTheDisclaimer() {
        FragmentActivity dashboard = (FragmentActivity) dashboardOf(AMINA, AMINA_PASSWORD);
        // Selecting the travel tab shows the disclaimer first; the frame does not yet hold the
        // partner page.
        dashboard.findViewById(R.id.tab_travel).performClick();

        assertTrue(AppDriver.dialogTexts().contains(dashboard.getString(R.string.disclaimer_label)));
        assertFalse(dashboard.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof WebViewFragment);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // Only after confirming the disclaimer is the WebViewFragment placed in the frame
        // container.
        AppDriver.idleUntil(() -> dashboard.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof WebViewFragment);
        // While the partner page is shown, the dashboard's toolbar is hidden.
        assertEquals(View.GONE, dashboard.findViewById(R.id.toolbar).getVisibility());
    }

    @Test
    public void plannedMaintenanceIsAnnouncedOnTheDashboard() {
        // Set before the log-in so the dashboard's check sees it; the @After method turns it off
        // again.
        server.announceMaintenance(true);
        dashboardOf(AMINA, AMINA_PASSWORD);
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().toString().contains("planned maintenance"));
    }
}
