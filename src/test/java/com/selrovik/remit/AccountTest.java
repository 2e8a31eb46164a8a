/*
 * Exercises the profile button, the account hub it opens and every screen reachable from the hub,
 * logged in through DashboardTest.dashboardOf. One server runs for the class, and before each test
 * the biometric manager is set to report that it cannot authenticate. The helpers chain the
 * navigation: hub clicks the profile icon and then one section row, open clicks a hub row and
 * returns the started screen once it has loaded, and nextIntent reads the intent a click queued
 * without creating its activity. Expected texts and totals come from the customers and transfers
 * the server is seeded with.
 */
package com.selrovik.remit;

import static com.selrovik.remit.DashboardTest.AMINA;
import static com.selrovik.remit.DashboardTest.AMINA_PASSWORD;
import static com.selrovik.remit.DashboardTest.dashboardOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.selrovik.start.AppDriver;
import com.selrovik.ui.activities.AccountDetailsActivity;
import com.selrovik.ui.activities.AppSupportWebViewActivity;
import com.selrovik.ui.activities.BankPaymentListActivity;
import com.selrovik.ui.activities.ChangePasswordActivity;
import com.selrovik.ui.activities.HelpActivity;
import com.selrovik.ui.activities.IdVerificationActivity;
import com.selrovik.ui.activities.MainActivity;
import com.selrovik.ui.activities.MyDetailsActivity;
import com.selrovik.ui.activities.MyLimitsActivity;
import com.selrovik.ui.activities.MyNotificationsActivity;
import com.selrovik.ui.activities.MyRecipientsActivity;
import com.selrovik.ui.activities.SettingsActivity;
import com.selrovik.utils.Constant.ContentToLoad;

import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;

import preferences.AccessPreferences;
import stubserver.StubServer;

/**
 * The centre profile button and the account hub with the screens it opens, against the stand-in
 * server. Amina's limits come from her seeded transfers: 100 USD today, 200, 300 and 80 within 30
 * days, 150 within 90 days, and a failed 60 that counts toward nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Shared by all tests; started before the first and stopped after the last.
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
     * Runs before each test, so every test starts with no usable biometrics whatever an earlier
     * test set.
     */
    @Before
    public void noBiometrics() {
        biometrics().setCanAuthenticate(false);
    }

    /**
     * Extracts Robolectric's shadow of the system BiometricManager, which lets a test choose what
     * canAuthenticate reports.
     */
    private static ShadowBiometricManager biometrics() {
        return Shadow.extract(AppDriver.context().getSystemService(BiometricManager.class));
    }

    /** The hub opened from the profile button's row of the section. */
    private static Activity hub(Activity dashboard, int section) {
        dashboard.findViewById(R.id.icon_profile).performClick();
        // The section rows exist only after the profile click has been handled; without this wait,
        // findViewById could return null and the click would fail.
        AppDriver.idleUntil(() -> dashboard.findViewById(section) != null);
        dashboard.findViewById(section).performClick();
        return AppDriver.next();
    }

    /** The screen the hub's row opens, created and loaded. */
    private static Activity open(Activity hub, int row) {
        hub.findViewById(row).performClick();
        // settle lets the new screen finish loading before a test reads it.
        return AppDriver.settle(AppDriver.next());
    }

    private static Intent nextIntent() {
        // Takes the next intent the shadow application recorded. The target activity is never
        // created, so only its component and extras can be checked, and each call consumes one
        // intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void profileButtonOpensEachSectionOfTheHubAndLogsOut() {
        Activity dashboard = dashboardOf(AMINA, AMINA_PASSWORD);
        // Maps each section id to the title its hub must show. Map.of keeps no order, which is
        // fine here because each pass opens the hub again from the dashboard.
        Map<Integer, String> sections = Map.of(R.id.section_accounts, "My Account", R.id.section_wallet, "Wallet",
                R.id.section_help, "Help", R.id.section_legal, "Legal", R.id.section_app, "About the app");
        for (Map.Entry<Integer, String> section : sections.entrySet()) {
            Activity hub = hub(dashboard, section.getKey());
            assertEquals(AccountDetailsActivity.class, hub.getClass());
            assertEquals(section.getValue(), ((TextView) hub.findViewById(R.id.text_title)).getText().toString());
            // Only the chosen section is VISIBLE: for the Wallet pass, section_wallet must be
            // visible and the other four must not be.
            for (int other : sections.keySet()) {
                assertEquals(other == section.getKey(), hub.findViewById(other).getVisibility() == View.VISIBLE);
            }
        }

        // Logout must return to MainActivity and clear the logged-in flag, read back through a new
        // AccessPreferences on the dashboard's context.
        dashboard.findViewById(R.id.btn_logout).performClick();
        assertEquals(MainActivity.class, AppDriver.awaitNext().getClass());
        assertFalse(new AccessPreferences(dashboard).isLoggedIn());
    }

    @Test
    public void hubRowsOpenTheirScreens() {
        Activity dashboard = dashboardOf(AMINA, AMINA_PASSWORD);
        Activity account = hub(dashboard, R.id.section_accounts);
        Map<Integer, Class<?>> rows = Map.of(R.id.section_my_details, MyDetailsActivity.class,
                R.id.section_my_recipients, MyRecipientsActivity.class, R.id.section_my_limits, MyLimitsActivity.class,
                R.id.section_my_notifications, MyNotificationsActivity.class,
                R.id.section_upload_document, IdVerificationActivity.class,
                R.id.section_change_password, ChangePasswordActivity.class, R.id.section_settings, SettingsActivity.class);
        // All rows are clicked on the same hub without opening their screens. nextIntent takes the
        // recorded intents in turn, so each click has to be followed by exactly one read.
        for (Map.Entry<Integer, Class<?>> row : rows.entrySet()) {
            account.findViewById(row.getKey()).performClick();
            assertEquals(row.getValue().getName(), nextIntent().getComponent().getClassName());
        }
        // Contact-us sits under the Help section, so it needs a hub of its own.
        hub(dashboard, R.id.section_help).findViewById(R.id.section_contact_us).performClick();
        assertEquals(HelpActivity.class.getName(), nextIntent().getComponent().getClassName());

        Map<Integer, ContentToLoad> pages = Map.of(R.id.section_terms_and_conditions, ContentToLoad.TERMS_AND_CONDITIONS,
                R.id.section_privacy_policy, ContentToLoad.PRIVACY_POLICY, R.id.section_refund_policy, ContentToLoad.REFUND_POLICY,
                R.id.section_complaints_policy, ContentToLoad.COMPLAINTS_POLICY);
        Activity legal = hub(dashboard, R.id.section_legal);
        for (Map.Entry<Integer, ContentToLoad> page : pages.entrySet()) {
            legal.findViewById(page.getKey()).performClick();
            Intent intent = nextIntent();
            assertEquals(AppSupportWebViewActivity.class.getName(), intent.getComponent().getClassName());
            // The four legal pages share one web view screen; the activity_to_load extra alone
            // decides which page it loads.
            assertEquals(page.getValue(), intent.getSerializableExtra("activity_to_load"));
        }
    }

    @Test
    public void myDetailsShowTheStoredCustomerAndPassport() {
        Activity details = open(hub(dashboardOf(AMINA, AMINA_PASSWORD), R.id.section_accounts), R.id.section_my_details);
        List<String> texts = AppDriver.visibleTexts(details);

        // The whole text list is the failure message, so a failing run shows what the screen did
        // display.
        assertTrue(texts.toString(), texts.containsAll(List.of("Customer ID: 5001", "Amina", "Warsame",
                AMINA, "16125550143", "Passport", "P48213977", "Minneapolis")));
    }

    @Test
    public void limitsAreWorkedOutFromTheStoredTransfers() {
        Activity limits = open(hub(dashboardOf(AMINA, AMINA_PASSWORD), R.id.section_accounts), R.id.section_my_limits);
        // The wait ends once the 90-day total is non-empty; the other two fields are then read
        // without waiting again.
        AppDriver.idleUntil(() -> !((TextView) limits.findViewById(R.id.text_total_amount_send_last_90_days)).getText().toString().isEmpty());

        assertEquals("2900", ((TextView) limits.findViewById(R.id.text_available_transfers_for_today)).getText().toString());
        // The 30-day total is 100 + 200 + 300 + 80 = 680. The 90-day total adds the older 150 to
        // give 830. The failed 60 is counted in neither.
        assertEquals("USD 680.00", ((TextView) limits.findViewById(R.id.text_total_amount_send_last_30_days)).getText().toString());
        assertEquals("USD 830.00", ((TextView) limits.findViewById(R.id.text_total_amount_send_last_90_days)).getText().toString());
    }

    @Test
    public void notificationsListTheCustomersNoticesWithTheirReadDate() {
        Activity notifications = open(hub(dashboardOf(AMINA, AMINA_PASSWORD), R.id.section_accounts), R.id.section_my_notifications);
        // Waiting for one known notice means the list has been bound before it is read.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(notifications).contains("Cash pickup across Somalia"));
        List<String> texts = AppDriver.visibleTexts(notifications);

        assertTrue(texts.toString(), texts.contains("Holiday opening hours"));
        // Exactly one visible text equals "Read", so only one notice shows as read.
        assertEquals(texts.toString(), 1, texts.stream().filter("Read"::equals).count());
    }

    @Test
    public void recipientsAreSearchedByName() {
        Activity recipients = open(hub(dashboardOf(AMINA, AMINA_PASSWORD), R.id.section_accounts), R.id.section_my_recipients);
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(recipients).contains("Wanjiru Kamau"));

        ((EditText) recipients.findViewById(R.id.edit_search)).setText("far");
        // The search text matches one seeded recipient's name and not the other's, so the second
        // one disappearing shows that the filter has run.
        AppDriver.idleUntil(() -> !AppDriver.visibleTexts(recipients).contains("Hodan Warsame"));
        assertTrue(AppDriver.visibleTexts(recipients).contains("Farah Abdi"));

        // Clearing the search must bring back the recipient the filter had hidden.
        recipients.findViewById(R.id.btn_clear_search).performClick();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(recipients).contains("Hodan Warsame"));
    }

    @Test
    public void biometricLoginIsRefusedWithoutEnrolledBiometrics() {
        Activity settings = open(hub(dashboardOf(AMINA, AMINA_PASSWORD), R.id.section_accounts), R.id.section_settings);
        CompoundButton toggle = settings.findViewById(R.id.switch_settings);

        // While canAuthenticate is false, the click is refused: the switch stays off and a dialog
        // asks the user to register biometrics.
        toggle.performClick();
        assertFalse(toggle.isChecked());
        assertTrue(AppDriver.dialogTexts().toString(), AppDriver.dialogTexts().toString().contains("register biometric"));

        // Once the shadow reports biometrics as available, the same click turns the switch on and
        // the choice is stored in AccessPreferences.
        biometrics().setCanAuthenticate(true);
        toggle.performClick();
        assertTrue(toggle.isChecked());
        assertTrue(new AccessPreferences(settings).isBiometricEnabled());
    }

    @Test
    public void statementRowOpensTheWalletAccountFromItsBalance() {
        Activity wallet = hub(dashboardOf("sahra.nur@example.com", "Harbour2024"), R.id.section_wallet);
        wallet.findViewById(R.id.section_statement).performClick();
        // A one-element array lets the lambda keep the intent it polled, since a lambda can only
        // capture effectively final locals. Each poll consumes an intent, so the one found must be
        // kept and not read again.
        Intent[] list = new Intent[1];
        AppDriver.idleUntil(() -> (list[0] = nextIntent()) != null);

        assertEquals(BankPaymentListActivity.class.getName(), list[0].getComponent().getClassName());
        // The wallet's account number is passed as the account_number extra.
        assertEquals("4100075004", list[0].getStringExtra("account_number"));
    }

    @Test
    public void deletedAccountGoesToTheLandingAndCanNoLongerLogIn() {
        DashboardTest.acceptTermsOfOmar();
        Activity account = hub(dashboardOf("omar.legacy@example.com", "Legacy2024"), R.id.section_accounts);
        account.findViewById(R.id.section_delete_account).performClick();
        // Deletion asks for confirmation first; nothing happens until btn_confirm in that dialog
        // is clicked.
        assertTrue(AppDriver.dialogTexts().contains(account.getString(R.string.delete_account_confirm_msg)));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();

        // After deletion the app returns to MainActivity and stores the customer as logged out.
        assertEquals(MainActivity.class, AppDriver.awaitNext().getClass());
        assertFalse(new AccessPreferences(account).isLoggedIn());
        DashboardTest.logIn("omar.legacy@example.com", "Legacy2024");
        // Logging in again with the same credentials is answered with the deleted-account message.
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains("This account has been deleted."));
    }
}
