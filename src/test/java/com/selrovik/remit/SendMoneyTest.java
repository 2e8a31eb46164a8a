/*
 * Drives the send-money screens through Robolectric against a StubServer that is started once for
 * the class, with biometrics turned off before each test. The helpers build on one another:
 * dashboard launches the app and logs in, chooseNewFlow walks the type, sub type and wallet or
 * bank lists, quoted combines the two and waits for a quote, and recipients and review move on
 * from the amount screen. A child screen's result is delivered to its parent with
 * AppDriver.returnResult, and then the parent is settled. Asserts compare the server's quotes,
 * fees and rates with what the screens show.
 */
package com.selrovik.remit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selrovik.start.AppDriver;
import com.selrovik.ui.activities.AddRecipientActivity;
import com.selrovik.ui.activities.CompleteYourDetailsActivity;
import com.selrovik.ui.activities.MainActivity;
import com.selrovik.ui.activities.SelectPaymentMethodActivity;
import com.selrovik.ui.activities.LoginActivity;
import com.selrovik.ui.activities.NewSelectRemittanceTypeActivity;
import com.selrovik.ui.activities.SelectRecipientActivity;
import com.selrovik.ui.activities.SelectRemittanceTypeActivity;
import com.selrovik.ui.activities.SendMoneyEnterAmountActivity;
import com.selrovik.ui.activities.SendMoneySelectRecipientAndReasonActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import preferences.AccessPreferences;
import stubserver.StubServer;

/**
 * Send money against the stand-in server. Part 1: the Send money tab, the route and remittance
 * type, the signed-out rate check and the amount screen with its quotes and checks. Part 2: the
 * recipient, the purpose and the checks before the payment.
 */
@RunWith(RobolectricTestRunner.class)
public class SendMoneyTest {
    /**
     * Static and shared by every test in the class; a state changed on it, as askToMigrate does,
     * lasts until it is set back.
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
     * With biometrics unavailable, the app does not offer EnableBiometricActivity after the PIN,
     * so logIn can expect the next screen to be the one it settles on.
     */
    @Before
    public void noBiometrics() {
        ((ShadowBiometricManager) Shadow.extract(AppDriver.context().getSystemService(BiometricManager.class)))
                .setCanAuthenticate(false);
    }

    /**
     * Sets the text without idling; callers wait themselves (awaitText, idleUntil, awaitNext)
     * wherever the change starts work on the server.
     */
    static void type(View view, String text) {
        ((EditText) view).setText(text);
    }

    /** Logs in on the login screen and creates a PIN; returns the dashboard. */
    private static Activity logIn(Activity login, String email, String password) {
        type(login.findViewById(R.id.edit_email), email);
        type(login.findViewById(R.id.edit_password), password);
        login.findViewById(R.id.btn_login).performClick();
        // Login opens PIN creation only after the server answers, hence awaitNext; the four typed
        // digits move on to the confirmation screen at once, so next() suffices there.
        Activity create = AppDriver.awaitNext();
        type(create.findViewById(R.id.pin), "2580");
        Activity confirm = AppDriver.next();
        type(confirm.findViewById(R.id.pin), "2580");
        // settle returns the screen the app comes to rest on: the dashboard, or a flow resumed
        // after login, as in aRateCheckedSignedOutIsResumedAfterTheLoginInItsOwnCurrencies.
        return AppDriver.settle(AppDriver.awaitNext());
    }

    private static Activity dashboard(String email, String password) {
        Activity main = AppDriver.launch();
        main.findViewById(R.id.btn_login).performClick();
        return logIn(AppDriver.next(), email, password);
    }

    /** From the type list: the type, then the sub type, then the wallet or bank; the screen after. */
    private static Activity chooseNewFlow(Activity types, String type, String subType, String label) {
        // Continue on each list starts the next screen from the current one, and settle on the
        // current one yields it; the same three steps repeat for the sub type and the label.
        AppDriver.clickRow(types.findViewById(R.id.recycler_view), type);
        types.findViewById(R.id.btn_continue).performClick();
        Activity subTypes = AppDriver.settle(types);
        AppDriver.clickRow(subTypes.findViewById(R.id.recycler_view), subType);
        subTypes.findViewById(R.id.btn_continue).performClick();
        Activity labels = AppDriver.settle(subTypes);
        AppDriver.clickRow(labels.findViewById(R.id.recycler_view), label);
        labels.findViewById(R.id.btn_continue).performClick();
        return AppDriver.settle(labels);
    }

    /** From the login to the amount screen with a quote, for an amount sent by wallet. */
    static Activity quoted(String email, String password, String subType, String wallet, String amount) {
        Activity dashboard = dashboard(email, password);
        dashboard.findViewById(R.id.btn_send_to_new_recipient).performClick();
        Activity amountScreen = chooseNewFlow(AppDriver.settle(dashboard), "Mobile Money", subType, wallet);
        type(youSend(amountScreen), amount);
        // A non-empty receive field is taken as the sign that the quote has come back.
        AppDriver.idleUntil(() -> theyReceive(amountScreen).getText().length() > 0);
        return amountScreen;
    }

    /** Continue on the amount screen: the recipient list it opens. */
    static Activity recipients(Activity amount) {
        amount.findViewById(R.id.btn_continue).performClick();
        Activity recipients = AppDriver.awaitNext();
        AppDriver.settle(recipients);
        return recipients;
    }

    /** Picks the recipient on the list; the review screen the amount screen opens with it. */
    static Activity review(Activity amount, Activity recipients, String name) {
        AppDriver.clickRow(recipients.findViewById(R.id.recycler_view), name);
        // Picking a recipient finishes the list; only after that is its result handed to the
        // amount screen, which then opens the review.
        AppDriver.idleUntil(recipients::isFinishing);
        AppDriver.returnResult(amount, recipients);
        return AppDriver.settle(amount);
    }

    static void pickOption(String option) {
        // The options appear as a list in a dialog, and the latest dialog is the one opened by the
        // click just before.
        AppDriver.clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), option);
    }

    private static EditText youSend(Activity amount) {
        return amount.findViewById(R.id.you_send_currency_view).findViewById(R.id.edit_amount);
    }

    private static EditText theyReceive(Activity amount) {
        return amount.findViewById(R.id.they_receive_currency_view).findViewById(R.id.edit_amount);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void awaitText(EditText field, String text) {
        AppDriver.idleUntil(() -> field.getText().toString().equals(text));
    }

    static void closeDialog() {
        ShadowDialog.getLatestDialog().dismiss();
        // Waits until no dialog text is visible, so a later wait on dialogTexts cannot match the
        // dismissed dialog.
        AppDriver.idleUntil(AppDriver.dialogTexts()::isEmpty);
    }

    @Test
    public void sendMoneyTabShowsBannersAndRecentTransfersAndRepeatsOneWithItsAmount() {
        Activity dashboard = dashboard("amina.warsame@example.com", "Sunrise2024");
        List<String> texts = AppDriver.visibleTexts(dashboard);
        assertTrue(texts.toString(), texts.contains(dashboard.getString(R.string.recent_transfers)));
        assertTrue(((ViewPager) dashboard.findViewById(R.id.viewpager)).getAdapter().getCount() > 0);

        RecyclerView transfers = dashboard.findViewById(R.id.recycler_view);
        AppDriver.clickRow(transfers, "Hodan Warsame");
        AppDriver.clickRow(transfers, "Wanjiru Kamau");
        // Scans the rows the list has laid out for the one with that receiver name; if several
        // match, the last one wins.
        View row = null;
        for (int i = 0; i < transfers.getChildCount(); i++) {
            TextView name = transfers.getChildAt(i).findViewById(R.id.text_receiver_name);
            if (name.getText().toString().equals("Wanjiru Kamau")) row = transfers.getChildAt(i);
        }
        // Resending carries over the earlier transfer's amount: 80.00 sent, and 80 × 129.5 =
        // 10360.00 received at the USD to KES rate quoted in the amount test.
        row.findViewById(R.id.btn_resend).performClick();

        Activity amount = AppDriver.settle(dashboard);
        assertEquals(SendMoneyEnterAmountActivity.class, amount.getClass());
        assertEquals("80.00", youSend(amount).getText().toString());
        awaitText(theyReceive(amount), "10360.00");
        assertTrue(AppDriver.visibleTexts(amount).contains("Kenya"));
    }

    @Test
    public void choosingTheTypeTheCountryAndTheWalletOpensTheAmountScreenForThem() {
        Activity dashboard = dashboard("amina.warsame@example.com", "Sunrise2024");
        dashboard.findViewById(R.id.btn_send_to_new_recipient).performClick();
        Activity types = AppDriver.settle(dashboard);
        assertEquals(NewSelectRemittanceTypeActivity.class, types.getClass());
        // Continue stays off until a type is picked.
        assertFalse(types.findViewById(R.id.btn_continue).isEnabled());

        AppDriver.clickRow(types.findViewById(R.id.recycler_view), "Mobile Money");
        types.findViewById(R.id.btn_continue).performClick();
        Activity subTypes = AppDriver.settle(types);
        type(subTypes.findViewById(R.id.edit_search), "ken");
        // The search for "ken" filters the sub types, and the wait ends once the Somalia entry has
        // dropped out of the visible texts.
        AppDriver.idleUntil(() -> !AppDriver.visibleTexts(subTypes).contains("Somalia Mobile Wallet"));
        AppDriver.clickRow(subTypes.findViewById(R.id.recycler_view), "Kenya Mobile Wallet");
        subTypes.findViewById(R.id.btn_continue).performClick();

        Activity wallets = AppDriver.settle(subTypes);
        assertEquals(wallets.getString(R.string.select_wallet), text(wallets, R.id.label_title));
        assertTrue(AppDriver.visibleTexts(wallets).contains("Airtel Money"));
        // Here too Continue stays off until a wallet is picked.
        assertFalse(wallets.findViewById(R.id.btn_continue).isEnabled());
        AppDriver.clickRow(wallets.findViewById(R.id.recycler_view), "M-Pesa");
        wallets.findViewById(R.id.btn_continue).performClick();

        Activity amount = AppDriver.settle(wallets);
        assertEquals(SendMoneyEnterAmountActivity.class, amount.getClass());
        List<String> texts = AppDriver.visibleTexts(amount);
        assertTrue(texts.toString(), texts.contains("KES") && texts.contains("Kenya") && texts.contains("USD"));
    }

    @Test
    public void checkingRatesSignedOutLeadsThroughBothCountryPickersToTheLogin() {
        Activity main = AppDriver.launch();
        main.findViewById(R.id.btn_check_rates).performClick();
        Activity from = AppDriver.settle(main);
        AppDriver.clickRow(from.findViewById(R.id.recycler_view), "Canada");

        Activity to = AppDriver.settle(from);
        assertEquals(to.getString(R.string.sending_to), text(to, R.id.text_title));
        assertFalse(AppDriver.visibleTexts(to).contains("Ethiopia"));
        ((TabLayout) to.findViewById(R.id.tab_layout)).getTabAt(1).select();
        type(to.findViewById(R.id.edit_search), "eth");
        AppDriver.clickRow(to.findViewById(R.id.recycler_view), "Ethiopia");

        Activity types = AppDriver.settle(to);
        assertEquals(SelectRemittanceTypeActivity.class, types.getClass());
        AppDriver.clickRow(types.findViewById(R.id.recycler_view), "Deposit to an Ethiopian bank account");
        assertEquals(types.getString(R.string.select_bank), text(types, R.id.txt_additional_subtype_title));
        assertFalse(types.findViewById(R.id.btn_continue).isEnabled());
        AppDriver.clickRow(types.findViewById(R.id.recycler_view_ars), "Dashen Bank");
        types.findViewById(R.id.btn_continue).performClick();

        Activity amount = AppDriver.settle(types);
        assertEquals(amount.getString(R.string.check_rates), text(amount, R.id.text_title));
        // Quoting from the receive side: 10000 ETB / 42.09559 ≈ 237.55 CAD to send, the rate the
        // screen then shows.
        type(theyReceive(amount), "10000");
        awaitText(youSend(amount), "237.55");
        // The quote came back within two seconds, so the amounts stay open to edit after them.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Both amount fields must still be editable after the wait.
        assertTrue(youSend(amount).isEnabled() && theyReceive(amount).isEnabled());
        assertTrue(AppDriver.visibleTexts(amount).contains("1 CAD = 42.09559 ETB"));
        amount.findViewById(R.id.btn_continue).performClick();
        // Continuing while signed out leads to the login instead of a recipient list.
        assertEquals(LoginActivity.class, AppDriver.settle(amount).getClass());
    }

    @Test
    public void aRateCheckedSignedOutIsResumedAfterTheLoginInItsOwnCurrencies() {
        Activity main = AppDriver.launch();
        main.findViewById(R.id.btn_check_rates).performClick();
        Activity from = AppDriver.settle(main);
        AppDriver.clickRow(from.findViewById(R.id.recycler_view), "United States");
        Activity amount = chooseNewFlow(AppDriver.settle(from), "Mobile Money", "Kenya Mobile Wallet", "M-Pesa");
        type(youSend(amount), "250");
        awaitText(theyReceive(amount), "32375.00");
        amount.findViewById(R.id.btn_continue).performClick();

        // After login the flow resumes on the review screen and keeps the checked amounts: 250 ×
        // 129.5 = 32375.00.
        Activity review = logIn(AppDriver.settle(amount), "amina.warsame@example.com", "Sunrise2024");
        assertEquals(SendMoneySelectRecipientAndReasonActivity.class, review.getClass());
        List<String> texts = AppDriver.visibleTexts(review);
        // Each amount must be followed directly by its currency in visibleTexts order, so USD
        // stays with the sent amount and KES with the received one.
        int sent = texts.indexOf("250.00");
        int received = texts.indexOf("32375.00");
        assertEquals(texts.toString(), "USD", texts.get(sent + 1));
        assertEquals(texts.toString(), "KES", texts.get(received + 1));
    }

    @Test
    public void amountScreenQuotesEitherFieldRefusesTooLittleAndTakesAPromoCode() {
        Activity dashboard = dashboard("amina.warsame@example.com", "Sunrise2024");
        dashboard.findViewById(R.id.btn_send_to_new_recipient).performClick();
        Activity amount = chooseNewFlow(AppDriver.settle(dashboard), "Mobile Money", "Kenya Mobile Wallet", "M-Pesa");

        type(youSend(amount), "100");
        awaitText(theyReceive(amount), "12950.00");
        // For 100 USD the fee is 2.99, the total 100 + 2.99 = 102.99, and 100 × 129.5 = 12950.00
        // received.
        assertEquals("USD 2.99", text(amount, R.id.text_fees_amount));
        assertEquals("102.99", text(amount, R.id.text_total_amount));
        assertEquals("1 USD = 129.5 KES", text(amount, R.id.text_exchange_rate));

        // Typing in the receive field quotes backwards: 25900 / 129.5 = 200.00 to send.
        type(theyReceive(amount), "25900");
        awaitText(youSend(amount), "200.00");

        // Below the sub type's minimum the server's answer is shown and the fields are cleared;
        // the next amount is quoted again.
        type(youSend(amount), "0.5");
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains("The least you can send this way is USD 1.00."));
        closeDialog();
        type(youSend(amount), "300");
        // 300 × 129.5 = 38850.00, which shows that quoting works again after the refusal.
        awaitText(theyReceive(amount), "38850.00");

        amount.findViewById(R.id.txt_promotion_code).performClick();
        type(amount.findViewById(R.id.edit_promo), "SAVE50");
        amount.findViewById(R.id.btn_apply).performClick();
        // With the code applied, the fee for 300 drops to 2.50; cancelling the code brings back
        // the fee for 300, 4.99, which is higher than the 2.99 quoted for 100.
        AppDriver.idleUntil(() -> text(amount, R.id.text_fees_amount).equals("USD 2.50"));
        assertEquals("\"SAVE50\"", text(amount, R.id.promo_code));
        amount.findViewById(R.id.btn_cancel_promoCode).performClick();
        AppDriver.idleUntil(() -> text(amount, R.id.text_fees_amount).equals("USD 4.99"));

        amount.findViewById(R.id.btn_continue).performClick();
        // With a quote in place, Continue opens the recipient list.
        assertEquals(SelectRecipientActivity.class, AppDriver.settle(amount).getClass());
    }

    @Test
    public void aSenderOnTheBlockListIsStoppedAfterTheQuote() {
        // The server refuses this sender, yet every step up to and including the quote still
        // works.
        Activity dashboard = dashboard("bashir.osman@example.com", "Harbour2024");
        dashboard.findViewById(R.id.btn_send_to_new_recipient).performClick();
        Activity types = AppDriver.settle(dashboard);
        AppDriver.clickRow(types.findViewById(R.id.recycler_view), "Cash Pickup");
        types.findViewById(R.id.btn_continue).performClick();

        // Cash pickup asks for the country in the picker and hands it back.
        Activity cashPickup = AppDriver.awaitNext();
        // The cash pickup screen starts the country picker by itself, so two screens are awaited
        // in turn.
        Activity countries = AppDriver.awaitNext();
        ((TabLayout) countries.findViewById(R.id.tab_layout)).getTabAt(1).select();
        AppDriver.clickRow(countries.findViewById(R.id.recycler_view), "Ethiopia");
        AppDriver.returnResult(cashPickup, countries);
        Activity amount = AppDriver.settle(cashPickup);
        // The amount screen opens with a notice about the destination, which must be closed before
        // typing.
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains("Transfers to Ethiopia"));
        closeDialog();

        type(youSend(amount), "250");
        awaitText(theyReceive(amount), "18117.09");
        assertEquals("0.79", text(amount, R.id.text_tax_amount));
        // The total of 254.73 exceeds the 250 sent by the 0.79 tax plus a further 3.94.
        assertEquals("254.73", text(amount, R.id.text_total_amount));
        amount.findViewById(R.id.btn_continue).performClick();
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().toString().contains("We cannot accept transfers from you"));
        // The refusal comes only as a dialog after Continue, and no new screen is started.
        assertNull(AppDriver.next());
    }

    @Test
    public void recipientsOfTheCountryAndWayAreListedAndThePickedOneIsReviewed() {
        Activity amount = quoted("amina.warsame@example.com", "Sunrise2024", "Somalia Mobile Wallet", "EVC Plus", "120");
        Activity recipients = recipients(amount);
        assertEquals(SelectRecipientActivity.class, recipients.getClass());
        type(recipients.findViewById(R.id.edit_search), "war");
        AppDriver.clickRow(recipients.findViewById(R.id.recycler_view), "Hodan Warsame");
        List<String> listed = AppDriver.visibleTexts(recipients);
        // The search for "war" must leave out the two other recipients of this country and way.
        assertFalse(listed.toString(), listed.contains("Wanjiru Kamau") || listed.contains("Farah Abdi"));

        Activity review = review(amount, recipients, "Hodan Warsame");
        assertEquals(SendMoneySelectRecipientAndReasonActivity.class, review.getClass());
        List<String> texts = AppDriver.visibleTexts(review);
        assertTrue(texts.toString(), texts.contains("Hodan Warsame") && texts.contains("Somalia Mobile Wallet"));
    }

    @Test
    public void aRecipientAddedAfterTheWalletCheckIsHandedBackAndListedFromThenOn() {
        Activity amount = quoted("amina.warsame@example.com", "Sunrise2024", "Kenya Mobile Wallet", "M-Pesa", "50");
        Activity recipients = recipients(amount);
        recipients.findViewById(R.id.icon_right).performClick();
        Activity form = AppDriver.awaitNext();
        assertEquals(AddRecipientActivity.class, form.getClass());

        // A number no wallet provider holds is refused; a known one is confirmed with its holder.
        EditText wallet = form.findViewById(R.id.view_mobile_money_account_number).findViewById(R.id.edit_mobile_number);
        type(wallet, "799000111");
        // The wallet check starts from the keyboard's done action on the number field.
        wallet.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The refusal shows the number with Kenya's +254 prefix added.
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().toString().contains("No account +254799000111"));
        closeDialog();
        type(wallet, "722550505");
        wallet.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains("Peter Otieno"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // Confirming the holder in the dialog fills the name fields from the server's answer.
        assertEquals("Otieno", text(form, R.id.edit_last_name));
        form.findViewById(R.id.spinner_select_relationship).performClick();
        pickOption("Family");
        form.findViewById(R.id.btn_continue).performClick();

        // The form finishes first and its result goes to the list; then the list finishes and its
        // result goes to the amount screen, which settles on the review with the new recipient.
        AppDriver.idleUntil(form::isFinishing);
        AppDriver.returnResult(recipients, form);
        AppDriver.idleUntil(recipients::isFinishing);
        AppDriver.returnResult(amount, recipients);
        Activity review = AppDriver.settle(amount);
        assertTrue(AppDriver.visibleTexts(review).contains("Peter Otieno"));

        // A fresh list started from a copy of the same intent must now contain the new recipient,
        // and clickRow there serves as the check.
        Activity listedAgain = AppDriver.start(new Intent(recipients.getIntent()));
        AppDriver.clickRow(listedAgain.findViewById(R.id.recycler_view), "Peter Otieno");
    }

    @Test
    public void anEmptyRequiredNameIsFlaggedAndKeepsContinueOff() {
        Activity dashboard = dashboard("amina.warsame@example.com", "Sunrise2024");
        dashboard.findViewById(R.id.btn_send_to_new_recipient).performClick();
        Activity types = AppDriver.settle(dashboard);
        AppDriver.clickRow(types.findViewById(R.id.recycler_view), "Cash Pickup");
        types.findViewById(R.id.btn_continue).performClick();
        Activity cashPickup = AppDriver.awaitNext();
        Activity countries = AppDriver.awaitNext();
        AppDriver.clickRow(countries.findViewById(R.id.recycler_view), "Somalia");
        AppDriver.returnResult(cashPickup, countries);
        Activity amount = AppDriver.settle(cashPickup);
        type(youSend(amount), "60");
        AppDriver.idleUntil(() -> theyReceive(amount).getText().length() > 0);
        // Continue on the amount screen opens the recipient list, and its icon_right opens the add
        // form.
        recipients(amount).findViewById(R.id.icon_right).performClick();
        Activity form = AppDriver.awaitNext();
        AppDriver.settle(form);

        type(form.findViewById(R.id.edit_first_name), "Sagal");
        type(form.findViewById(R.id.view_mobile_number).findViewById(R.id.edit_mobile_number), "615550909");
        type(form.findViewById(R.id.edit_city), "Hargeisa");
        form.findViewById(R.id.spinner_select_relationship).performClick();
        pickOption("Friend");
        // The required error comes from an edit, so a letter is typed and then removed instead of
        // the field being left untouched.
        type(form.findViewById(R.id.edit_last_name), "N");
        type(form.findViewById(R.id.edit_last_name), "");

        EditText lastName = form.findViewById(R.id.edit_last_name);
        assertEquals(form.getString(R.string.this_field_is_required), String.valueOf(lastName.getError()));
        assertFalse(form.findViewById(R.id.btn_continue).isEnabled());
        // With every other field set above, filling the last name is the one step that turns
        // Continue on.
        type(lastName, "Nur");
        assertTrue(form.findViewById(R.id.btn_continue).isEnabled());
    }

    @Test
    public void theReviewTakesAPurposeShowsTheBreakdownAndAgreeingOpensThePayment() {
        Activity amount = quoted("amina.warsame@example.com", "Sunrise2024", "Somalia Mobile Wallet", "EVC Plus", "120");
        Activity review = review(amount, recipients(amount), "Hodan Warsame");
        review.findViewById(R.id.select_option_view_select_reason).performClick();
        pickOption("Gift");
        // Once a purpose is picked, the title changes to agree_and_pay.
        assertEquals(review.getString(R.string.agree_and_pay), text(review, R.id.text_title));

        review.findViewById(R.id.total_to_pay_view).performClick();
        // The breakdown of the total to pay for 120 must include 124.99.
        assertTrue(AppDriver.dialogTexts().toString(), AppDriver.dialogTexts().contains("124.99"));
        closeDialog();
        review.findViewById(R.id.btn_agree).performClick();
        assertEquals(SelectPaymentMethodActivity.class, AppDriver.settle(review).getClass());
    }

    @Test
    public void aSenderWithoutDetailsGivesThemWithACheckedPersonalNumberBeforePaying() {
        // This sender has not yet given the personal details, so agreeing leads to
        // CompleteYourDetailsActivity and not to the payment.
        Activity amount = quoted("deeqa.hersi@example.com", "Lantern2024", "Somalia Mobile Wallet", "Sahal", "100");
        Activity review = review(amount, recipients(amount), "Ikran Yusuf Ali");
        review.findViewById(R.id.select_option_view_select_reason).performClick();
        pickOption("Education");
        review.findViewById(R.id.btn_agree).performClick();
        Activity details = AppDriver.settle(review);
        assertEquals(CompleteYourDetailsActivity.class, details.getClass());

        details.findViewById(R.id.drop_down_select_nationality).performClick();
        Activity nationalities = AppDriver.awaitNext();
        AppDriver.clickRow(nationalities.findViewById(R.id.recycler_view), "Sweden");
        AppDriver.returnResult(details, nationalities);
        EditText personalNumber = details.findViewById(R.id.edit_personal_number);
        personalNumber.requestFocus();
        type(personalNumber, "900412-1234");
        // The personal number is checked when focus leaves it; 900412-1234 is refused with
        // error_valid_national_id, while 900412-1233, which differs only in its last digit,
        // passes.
        details.findViewById(R.id.edit_place_of_birth).requestFocus();
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains(details.getString(R.string.error_valid_national_id)));
        closeDialog();
        personalNumber.requestFocus();
        type(personalNumber, "900412-1233");
        details.findViewById(R.id.edit_place_of_birth).requestFocus();

        details.findViewById(R.id.edit_select_birthdate).performClick();
        DatePickerDialog birthdate = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 3 is April.
        birthdate.updateDate(1990, 3, 12);
        birthdate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(details.findViewById(R.id.edit_place_of_birth), "Mogadishu");
        type(details.findViewById(R.id.edit_address), "cedar minneapolis");
        // The typed address brings suggestions in a dialog, and picking one fills the zip code.
        AppDriver.settle(details);
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains("1200 Cedar Ave Minneapolis MN 55404"));
        pickOption("1200 Cedar Ave Minneapolis MN 55404");
        assertEquals("55404", text(details, R.id.edit_zip_code));
        details.findViewById(R.id.spinner_occupation).performClick();
        pickOption("Employed");
        details.findViewById(R.id.spinner_source_of_fund).performClick();
        pickOption("Salary");
        details.findViewById(R.id.spinner_relationship).performClick();
        pickOption("Family");
        AppDriver.idleUntil(() -> details.findViewById(R.id.btn_continue).isEnabled());
        details.findViewById(R.id.btn_continue).performClick();

        AppDriver.idleUntil(details::isFinishing);
        // Saving the details sets the stored customer's flag to 1 by the time the form finishes.
        assertEquals(Integer.valueOf(1), new AccessPreferences(details).getCustomer().getIsSenderAddInfoAvailable());
        AppDriver.returnResult(review, details);
        assertEquals(SelectPaymentMethodActivity.class, AppDriver.settle(review).getClass());
    }

    @Test
    public void newTermsMetOnTheReviewAreDeclinedByLoggingOut() {
        Activity amount = quoted("amina.warsame@example.com", "Sunrise2024", "Somalia Mobile Wallet", "EVC Plus", "120");
        Activity review = review(amount, recipients(amount), "Hodan Warsame");
        // Makes the server present new terms to this account; finally sets it back so that the
        // other tests of the class, which share the server and the account, are not met with the
        // terms.
        server.askToMigrate("amina.warsame@example.com", true);
        try {
            review.findViewById(R.id.select_option_view_select_reason).performClick();
            pickOption("Gift");
            review.findViewById(R.id.btn_agree).performClick();
            AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains(review.getString(R.string.decline)));

            // Rejecting the terms logs out: the app returns to MainActivity and the stored login
            // flag is cleared.
            ShadowDialog.getLatestDialog().findViewById(R.id.reject_btn).performClick();
            assertEquals(MainActivity.class, AppDriver.settle(review).getClass());
            assertFalse(new AccessPreferences(review).isLoggedIn());
        } finally {
            server.askToMigrate("amina.warsame@example.com", false);
        }
    }
}
