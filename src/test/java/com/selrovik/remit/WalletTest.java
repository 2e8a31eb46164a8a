/*
 * Drives the wallet tab end to end under Robolectric, stepping through real screens and waiting on
 * texts that the local server's replies make visible. Each test logs a seeded customer in through
 * tab, using the login and PIN screens. It then clicks views and hands results back with
 * AppDriver.returnResult, the way the system would when a screen finishes. One server is shared by
 * the whole class, and its card-payment switch is reset before every test, so only the debit-card
 * test sees approvals. The helpers agree, addMoney and status cover the repeated flows: accepting
 * a terms page, choosing a fund method and leaving the status screen. Balances are parsed from
 * formatted text and compared as doubles within 0.001.
 */
package com.selrovik.remit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.start.AppDriver;
import com.selrovik.ui.activities.BankAccountDetailsActivity;
import com.selrovik.ui.activities.BankCashOutActivity;
import com.selrovik.ui.activities.BankEnterAmountActivity;
import com.selrovik.ui.activities.BankInstantTopUpEnterAmountActivity;
import com.selrovik.ui.activities.BankPaymentListActivity;
import com.selrovik.ui.activities.BankPaymentStatusActivity;
import com.selrovik.ui.activities.CompleteYourDetailsActivity;
import com.selrovik.ui.activities.DashboardActivity;
import com.selrovik.ui.activities.PaymentWebViewActivity;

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

import stubserver.StubServer;

/**
 * The wallet tab against the stand-in server's wallets: the onboarding checklist, the offer and
 * its terms, pending and failed wallets, the wallet dashboard, adding money by bank transfer and by
 * debit card, cashing out, and the travel tab. The seeded customers stand at each onboarding stage;
 * amina.warsame@example.com has an open wallet with payments and a linked bank account.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * The customer with an open wallet, recent payments and a linked account; four tests log in as
     * this user.
     */
    private static final String AMINA = "amina.warsame@example.com";
    /**
     * Set once by startServer before any test and closed by stopServer after the last, so all
     * tests see one server and the state it keeps.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // startServer also sets the system properties that hold the app's hosts, so it has to run
        // before any screen is launched.
        server = AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void noBiometrics() {
        // Biometrics are reported unavailable before each test, so login follows the password and
        // PIN path that tab scripts.
        ShadowBiometricManager biometrics = Shadow.extract(AppDriver.context().getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(false);
        // Server state outlives a test, so card approval is switched off again; only the
        // debit-card test turns it on.
        server.setCardPaymentsApproved(false);
    }

    /** Logs the user in with the password and a new PIN and opens the dashboard's tab. */
    private static DashboardActivity tab(String email, String password, int tab) {
        // launch resets the app's static state and settles on the first screen that waits for
        // input, which must hold the login button clicked next.
        Activity main = AppDriver.launch();
        main.findViewById(R.id.btn_login).performClick();
        Activity login = AppDriver.next();
        type(login, R.id.edit_email, email);
        type(login, R.id.edit_password, password);
        login.findViewById(R.id.btn_login).performClick();
        // awaitNext waits because the PIN screen opens only after the login reply has been
        // handled.
        Activity create = AppDriver.awaitNext();
        type(create, R.id.pin, "2468");
        // No wait here: the confirm screen must already be queued once the PIN is set, or next
        // returns null.
        Activity confirm = AppDriver.next();
        type(confirm, R.id.pin, "2468");
        // settle starts every screen the dashboard opens in turn and returns the top one; the cast
        // fails if that is not the dashboard.
        DashboardActivity dashboard = (DashboardActivity) AppDriver.settle(AppDriver.awaitNext());
        // A dialog may open on arrival. It is dismissed so it covers nothing, and so that
        // addMoney's isShowing check waits for the sheet it opens itself.
        Dialog notice = ShadowDialog.getLatestDialog();
        if (notice != null) {
            notice.dismiss();
        }
        dashboard.selectTab(tab);
        return dashboard;
    }

    /**
     * Opens the wallet tab; every wallet test except the travel one starts here.
     */
    static DashboardActivity wallet(String email, String password) {
        return tab(email, password, R.id.tab_wallet);
    }

    /**
     * setText fires the field's text watchers as typing would, which the cash-out error and the
     * "$30.25" formatting checks rely on.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Blocks for up to thirty seconds until a shown TextView's trimmed text equals the given text
     * exactly.
     */
    static void waitFor(Activity screen, String text) {
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(screen).contains(text));
    }

    /** Scrolls the terms page the screen opened to its end, ticks, confirms and hands the OK back. */
    private static void agree(Activity opener) {
        // The terms screen must be the next one the opener asked for.
        Activity terms = AppDriver.awaitNext();
        // A very large y reaches the bottom whatever the page's height.
        terms.findViewById(R.id.web_view).scrollTo(0, 100000);
        terms.findViewById(R.id.checkbox_terms).performClick();
        terms.findViewById(R.id.btn_open_bank).performClick();
        // Without this the opener never receives the OK and its flow does not go on.
        AppDriver.returnResult(opener, terms);
    }

    /** Picks a row of the add-money sheet's fund methods. */
    private static Activity addMoney(Activity dashboard, String method) {
        // The click is repeated on each pass until a showing dialog exists, so it still works if
        // early clicks come before the button acts.
        AppDriver.idleUntil(() -> {
            dashboard.findViewById(R.id.btn_add_money).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // The row is found by its exact visible label, for example "Bank transfer (ACH)".
        AppDriver.clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), method);
        return AppDriver.awaitNext();
    }

    /** Continues from the payment's status screen back to the refreshed wallet dashboard. */
    private static Activity status(Activity dashboard) {
        // The dashboard opens the status screen once the flow's results reach it; the class check
        // fails at once if some other screen came first.
        Activity status = AppDriver.awaitNext();
        assertEquals(BankPaymentStatusActivity.class, status.getClass());
        status.findViewById(R.id.btn_continue).performClick();
        // Handing the status result back is what brings the dashboard back to the wallet view
        // whose balances the callers then poll.
        AppDriver.returnResult(dashboard, status);
        return status;
    }

    private static double amount(String text) {
        // Keeps only digits and dots, so "Current balance $1,234.50" parses as 1234.5. A minus
        // sign is dropped too, and text without digits makes parseDouble throw.
        return Double.parseDouble(text.replaceAll("[^0-9.]", ""));
    }

    @Test
    public void checklistMarksEachStepAndContinueOpensTheFirstMissingOne() {
        // A customer partway through onboarding: email verified, details still missing.
        DashboardActivity dashboard = wallet("hodan.steps@example.com", "Onboard2024");
        waitFor(dashboard, dashboard.getString(R.string.continue_label));

        TextView email = dashboard.findViewById(R.id.section_email_verified);
        TextView details = dashboard.findViewById(R.id.section_additional_info);
        int green = dashboard.getColor(R.color.green);
        int red = dashboard.getColor(R.color.off_red);
        // Tints are set only once the checklist data arrives, so the test waits for the details
        // row's tint before reading either row.
        AppDriver.idleUntil(() -> TextViewCompat.getCompoundDrawableTintList(details) != null);
        // Green marks a finished step and red a missing one; getDefaultColor reads the tint for
        // the default state.
        assertEquals(green, TextViewCompat.getCompoundDrawableTintList(email).getDefaultColor());
        assertEquals(red, TextViewCompat.getCompoundDrawableTintList(details).getDefaultColor());

        dashboard.findViewById(R.id.btn_continue).performClick();
        // Continue opens the first unfinished step, here the details screen.
        assertEquals(CompleteYourDetailsActivity.class, AppDriver.awaitNext().getClass());
    }

    @Test
    public void theOfferItsTermsAndOkOpenANewWallet() {
        DashboardActivity dashboard = wallet("yusuf.ready@example.com", "Wallet2024");
        waitFor(dashboard, dashboard.getString(R.string.open_bank_txt));
        dashboard.findViewById(R.id.btn_open_bank).performClick();
        // Yes in the offer's confirmation dialog opens the terms page that agree then accepts.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        agree(dashboard);

        // The new wallet's masked number appears once opening succeeds, and the wallet starts at
        // zero with no transactions.
        waitFor(dashboard, "......5012");
        assertEquals("$0.00", text(dashboard, R.id.text_amount));
        waitFor(dashboard, dashboard.getString(R.string.no_transactions_found));
    }

    @Test
    public void aPendingWalletWaitsForTheBank() {
        DashboardActivity pending = wallet("leila.pending@example.com", "Review2024");
        waitFor(pending, pending.getString(R.string.bank_pending_state_msg));
        // The exact constant matters: the button must be INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, pending.findViewById(R.id.btn_continue).getVisibility());
    }

    @Test
    public void aFailedWalletRetriesTheOnboarding() {
        DashboardActivity failed = wallet("khalid.failed@example.com", "Retry2024");
        waitFor(failed, failed.getString(R.string.retry_onboard));
        // The first continue restarts onboarding; the checklist then offers continue again, and
        // the second click leads to the offer.
        failed.findViewById(R.id.btn_continue).performClick();
        waitFor(failed, failed.getString(R.string.continue_label));
        failed.findViewById(R.id.btn_continue).performClick();
        waitFor(failed, failed.getString(R.string.open_bank_txt));
        failed.findViewById(R.id.btn_open_bank).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        agree(failed);

        waitFor(failed, "......5014");
    }

    @Test
    public void dashboardShowsTheCardRecentPaymentsTooltipAndDetails() {
        DashboardActivity dashboard = wallet(AMINA, "Sunrise2024");
        // This seeded payment's description shows that recent payments have loaded.
        waitFor(dashboard, "Cedar Health Payroll");
        assertEquals("......5001", text(dashboard, R.id.txt_card_number));
        assertTrue(text(dashboard, R.id.text_current_amount).startsWith("Current balance $"));

        dashboard.findViewById(R.id.tooltip).performClick();
        // The tooltip is a PopupWindow, not a dialog, so it is found through the application's
        // shadow.
        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tip.isShowing());
        assertEquals(dashboard.getString(R.string.tooltip_msg),
                ((TextView) tip.getContentView().findViewById(R.id.text_tooltip)).getText().toString());
        tip.dismiss();

        dashboard.findViewById(R.id.btn_detail).performClick();
        // The detail dialog repeats the dashboard's balance text, so this check holds whatever the
        // seeded amount is.
        assertTrue(AppDriver.dialogTexts().contains("Balance: " + text(dashboard, R.id.text_amount)));
        assertTrue(AppDriver.dialogTexts().contains("7810005001"));
        // The statement row opens the payment list in statement mode for this account, passed as
        // intent extras.
        ShadowDialog.getLatestDialog().findViewById(R.id.section_statement).performClick();
        Activity statement = AppDriver.awaitNext();
        assertEquals(BankPaymentListActivity.class, statement.getClass());
        assertEquals("7810005001", statement.getIntent().getStringExtra("account_number"));
        assertTrue(statement.getIntent().getBooleanExtra("is_statement", false));
    }

    @Test
    public void aBankTransferTopUpIsPendingAndRaisesTheCurrentBalance() {
        DashboardActivity dashboard = wallet(AMINA, "Sunrise2024");
        waitFor(dashboard, "Cedar Health Payroll");
        // The current balance, not the available one in text_amount, is what a pending transfer
        // raises.
        double current = amount(text(dashboard, R.id.text_current_amount));

        Activity account = addMoney(dashboard, "Bank transfer (ACH)");
        assertEquals(BankAccountDetailsActivity.class, account.getClass());
        // The form comes prefilled from the profile; only the bank fields and a comment are typed.
        assertEquals("Amina", text(account, R.id.edit_first_name));
        type(account, R.id.edit_routing_no, "091000019");
        type(account, R.id.edit_account_no, "555000111");
        type(account, R.id.edit_comment, "Rent");
        account.findViewById(R.id.btn_continue).performClick();
        Activity amount = AppDriver.awaitNext();
        assertEquals(BankEnterAmountActivity.class, amount.getClass());
        type(amount, R.id.et_amount, "75.50");
        amount.findViewById(R.id.btn_pay).performClick();
        agree(amount);
        // Results go back from the top down: terms to the amount screen (inside agree), then
        // amount to account, then account to dashboard.
        AppDriver.returnResult(account, amount);
        AppDriver.returnResult(dashboard, account);

        Activity status = status(dashboard);
        assertEquals("PENDING", text(status, R.id.text_status));
        assertEquals("555000111", text(status, R.id.text_account_number));
        // Polls until the current balance has risen by 75.50, for example from 1200.00 to 1275.50;
        // the tolerance absorbs double rounding.
        AppDriver.idleUntil(() -> Math.abs(amount(text(dashboard, R.id.text_current_amount)) - current - 75.50) < 0.001);
        waitFor(dashboard, "75.50 USD");
    }

    @Test
    public void aDebitCardTopUpTakesTheCardOnTheCardPageAndAddsTheMoney() throws Exception {
        // Set before login so the server accepts the card on the card page; noBiometrics switches
        // it off again before the next test.
        server.setCardPaymentsApproved(true);
        DashboardActivity dashboard = wallet(AMINA, "Sunrise2024");
        waitFor(dashboard, "Cedar Health Payroll");
        // The available balance, which a completed card payment raises directly.
        double available = amount(text(dashboard, R.id.text_amount));

        Activity topUp = addMoney(dashboard, "Instant top-up");
        assertEquals(BankInstantTopUpEnterAmountActivity.class, topUp.getClass());
        type(topUp, R.id.et_amount, "30.25");
        // The field turns what is typed into a currency string.
        assertEquals("$30.25", text(topUp, R.id.et_amount));
        topUp.findViewById(R.id.btn_pay).performClick();
        agree(topUp);
        Activity page = AppDriver.awaitNext();
        assertEquals(PaymentWebViewActivity.class, page.getClass());
        WebView web = page.findViewById(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        // The card page URL carries the entered amount as plain "30.25", without the dollar sign.
        assertEquals("30.25", Uri.parse(url).getQueryParameter("amount"));
        // Robolectric's WebView loads nothing, so the card form is posted directly, and each
        // redirect the server answers with goes to the page's WebViewClient, which must leave the
        // page's result for the next line.
        AppDriver.submitForm(web, url, "cardNumber=4111+1111+1111+1111&expiry=12%2F40&cvv=123");
        AppDriver.returnResult(topUp, page);
        AppDriver.returnResult(dashboard, topUp);

        Activity status = status(dashboard);
        assertEquals("COMPLETED", text(status, R.id.text_status));
        AppDriver.idleUntil(() -> Math.abs(amount(text(dashboard, R.id.text_amount)) - available - 30.25) < 0.001);
        // The new payment row shows the masked card.
        waitFor(dashboard, "VISA ....1111");
    }

    @Test
    public void cashOutRefusesMoreThanTheBalanceThenSendsToTheLinkedAccount() {
        DashboardActivity dashboard = wallet(AMINA, "Sunrise2024");
        waitFor(dashboard, "Cedar Health Payroll");
        double available = amount(text(dashboard, R.id.text_amount));

        dashboard.findViewById(R.id.btn_cash_out).performClick();
        Activity cashOut = AppDriver.awaitNext();
        assertEquals(BankCashOutActivity.class, cashOut.getClass());
        // The cash-out screen starts from the same available balance the dashboard showed.
        assertEquals(available, amount(text(cashOut, R.id.text_wallet_amount)), 0.001);
        // The spinner is clicked again on each pass until its dialog lists the linked account,
        // whether or not the accounts had loaded at the first click.
        AppDriver.idleUntil(() -> {
            cashOut.findViewById(R.id.spinner_select_account).performClick();
            return AppDriver.dialogTexts().contains("000123456789");
        });
        RecyclerView accounts = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        AppDriver.clickRow(accounts, "000123456789");

        // One dollar above the whole-dollar part of the balance, for example 250.40 gives "251".
        // Truncation removes less than a dollar, so the amount is always above the balance.
        type(cashOut, R.id.et_amount, String.valueOf((int) available + 1));
        assertTrue(AppDriver.visibleTexts(cashOut).contains("Should be less than or equal to wallet balance"));
        assertFalse(cashOut.findViewById(R.id.btn_cash_out).isEnabled());

        // 100 has to fit within the seeded balance for the button to enable.
        type(cashOut, R.id.et_amount, "100");
        assertTrue(cashOut.findViewById(R.id.btn_cash_out).isEnabled());
        cashOut.findViewById(R.id.btn_cash_out).performClick();
        agree(cashOut);
        AppDriver.returnResult(dashboard, cashOut);

        Activity status = status(dashboard);
        assertEquals("PENDING", text(status, R.id.text_status));
        // Holds when the available balance fell by 100, for example from 250.40 to 150.40: 150.40
        // - 250.40 + 100 = 0.
        AppDriver.idleUntil(() -> Math.abs(amount(text(dashboard, R.id.text_amount)) - available + 100) < 0.001);
    }

    @Test
    public void travelTabOpensThePartnerPageBehindItsDisclaimer() {
        // Opens the travel tab straight after login instead of the wallet.
        DashboardActivity dashboard = tab(AMINA, "Sunrise2024", R.id.tab_travel);
        assertTrue(AppDriver.dialogTexts().contains(dashboard.getString(R.string.disclaimer_label)));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // The WebView is added only after the disclaimer is confirmed, so findViewById returns
        // null until then.
        AppDriver.idleUntil(() -> dashboard.findViewById(R.id.web_view) != null);
        WebView web = dashboard.findViewById(R.id.web_view);
        assertEquals("https://partner.example/", shadowOf(web).getLastLoadedUrl());
    }
}
