/*
 * Runs the last part of a money transfer under Robolectric against a shared stub server. It starts
 * from the review screen that SendMoneyTest builds, and it covers the payment-method screen, the
 * card and bank web pages, PayID, wallet payment and the outcome and receipt screens. payment()
 * brings every test to the payment screen. payNow and returned advance it: one opens a child
 * screen, and the other waits for the child to finish, hands its result back and returns whatever
 * the payment screen opens next. The per-test setup resets the server to decline card payments,
 * and tests that need approval switch it on themselves.
 */
package com.selrovik.remit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.selrovik.api.models.Form;
import com.selrovik.start.AppDriver;
import com.selrovik.ui.activities.BankPaymentStatusActivity;
import com.selrovik.ui.activities.BankWalletPayActivity;
import com.selrovik.ui.activities.DashboardActivity;
import com.selrovik.ui.activities.PayIDPaymentActivity;
import com.selrovik.ui.activities.PaymentFailedActivity;
import com.selrovik.ui.activities.PaymentUnderProcessActivity;
import com.selrovik.ui.activities.PaymentWebViewActivity;
import com.selrovik.ui.activities.SelectPaymentMethodActivity;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Send money, part 3, against the stand-in server: choosing how to pay, paying on the card or
 * bank page, by PayID or from the wallet, and the outcome screens with the receipt.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * The seeded sender account that most tests log in with.
     */
    private static final String AMINA = "amina.warsame@example.com";
    /**
     * Shared by every test; transfers made in one test stay on the server and can trigger the
     * duplicate warning in later ones.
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
        ((ShadowBiometricManager) Shadow.extract(AppDriver.context().getSystemService(BiometricManager.class)))
                .setCanAuthenticate(false);
        // Card payments are declined unless a test turns approval on, because the server keeps the
        // setting from the previous test.
        server.setCardPaymentsApproved(false);
    }

    /** From the login through the amount, recipient and review to the payment screen. */
    private static Activity payment(String email, String password, String amount, String recipient) {
        // Every payment test goes to the same mobile-wallet destination; only the amount and the
        // recipient change.
        Activity quote = SendMoneyTest.quoted(email, password, "Somalia Mobile Wallet", "EVC Plus", amount);
        Activity review = SendMoneyTest.review(quote, SendMoneyTest.recipients(quote), recipient);
        review.findViewById(R.id.select_option_view_select_reason).performClick();
        // A reason for sending has to be picked before agreeing, because the review screen
        // requires one.
        SendMoneyTest.pickOption("Gift");
        review.findViewById(R.id.btn_agree).performClick();
        // settle returns the screen that is now in front, and here that has to be the
        // payment-method screen.
        Activity pay = AppDriver.settle(review);
        assertEquals(SelectPaymentMethodActivity.class, pay.getClass());
        return pay;
    }

    private static void choose(Activity pay, String method) {
        // Clicks the row in the payment-method list whose text matches method.
        AppDriver.clickRow(pay.findViewById(R.id.recycler_view_payment_methods), method);
    }

    /** Pay now on the payment screen; the screen it opens. */
    private static Activity payNow(Activity pay) {
        pay.findViewById(R.id.btn_pay_now).performClick();
        // Returns the payment screen itself when a dialog opens in place of a new screen, which is
        // what the duplicate-warning test checks.
        return AppDriver.settle(pay);
    }

    /** The screen the payment screen opens once the child hands its result back. */
    private static Activity returned(Activity pay, Activity child) {
        // Waits until the child has finished by itself before copying its result back; calling
        // returnResult before that would resume the payment screen while the child is still in
        // front.
        AppDriver.idleUntil(child::isFinishing);
        AppDriver.returnResult(pay, child);
        return AppDriver.settle(pay);
    }

    private static RecyclerView sheetList() {
        // Bottom-sheet choices, such as saved cards or banks, are read from the dialog shown most
        // recently.
        return ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
    }

    private static void payByCard(Activity page) throws Exception {
        WebView web = page.findViewById(R.id.web_view);
        // Posts the card form to the URL the page last loaded, so the server decides approval from
        // its own setting.
        AppDriver.submitForm(web, shadowOf(web).getLastLoadedUrl(), "cardNumber=4111+1111+1111+1111&expiry=12%2F40&cvv=123");
    }

    @Test
    public void choosingHowToPayOffersTheMethodsSavedCardsBanksTermsAndFees() {
        Activity pay = payment(AMINA, "Sunrise2024", "60", "Hodan Warsame");
        List<String> texts = AppDriver.visibleTexts(pay);
        // A 60 USD transfer is shown as USD 62.99, which means a 2.99 fee; the 70 and 80 USD tests
        // below show 72.99 and 82.99 for the same reason.
        assertTrue(texts.toString(), texts.containsAll(List.of("USD 62.99", "Debit or credit card", "Online banking",
                "Pay from your wallet", "PayID bank transfer")));

        // Two saved cards are offered in a sheet; the one picked is shown.
        pay.findViewById(R.id.tag_your_saved_cards).performClick();
        AppDriver.clickRow(sheetList(), "XXXX XXXX XXXX 5100");
        assertTrue(AppDriver.visibleTexts(pay).contains("XXXX XXXX XXXX 5100"));

        // The card can be saved; online banking asks for one of its active banks before paying.
        choose(pay, "Debit or credit card");
        // The save-card checkbox is shown only for card payments.
        assertTrue(pay.findViewById(R.id.checkbox_save_card).isShown());
        choose(pay, "Online banking");
        assertFalse(pay.findViewById(R.id.checkbox_save_card).isShown());
        // Pay now stays disabled after online banking is chosen until a bank is picked from the
        // sheet.
        assertFalse(pay.findViewById(R.id.btn_pay_now).isEnabled());
        // Exactly two banks are offered, the active ones.
        assertEquals(2, sheetList().getAdapter().getItemCount());
        AppDriver.clickRow(sheetList(), "Cedar Bank");
        assertTrue(pay.findViewById(R.id.btn_pay_now).isEnabled());
        assertTrue(AppDriver.visibleTexts(pay).contains("Cedar Bank"));

        pay.findViewById(R.id.btn_disclosure).performClick();
        assertTrue(AppDriver.dialogTexts().toString(), AppDriver.dialogTexts().contains("Payment Terms"));
        SendMoneyTest.closeDialog();
        pay.findViewById(R.id.total_to_pay_view).performClick();
        // The total breakdown dialog has to include the same 62.99 total.
        assertTrue(AppDriver.dialogTexts().toString(), AppDriver.dialogTexts().contains("62.99"));
    }

    @Test
    public void aTransferLikeOneSentTodayIsWarnedOfAndGoesAheadOnlyWhenConfirmed() {
        // The seed has 100 USD sent to Hodan Warsame's wallet today.
        Activity pay = payment(AMINA, "Sunrise2024", "100", "Hodan Warsame");
        choose(pay, "PayID bank transfer");
        // The same payment screen comes back because a warning dialog opens in place of a new
        // screen.
        assertEquals(pay, payNow(pay));
        List<String> warning = AppDriver.dialogTexts();
        assertTrue(warning.toString(), warning.containsAll(List.of("Hodan Warsame", "100.00", "Send anyway")));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        // Cancelling closes the warning and leaves no dialog open.
        assertTrue(AppDriver.dialogTexts().isEmpty());

        assertEquals(pay, payNow(pay));
        // Proceed lets the PayID screen open even though the transfer looks like a duplicate.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_proceed).performClick();
        assertEquals(PayIDPaymentActivity.class, AppDriver.settle(pay).getClass());
    }

    @Test
    public void aDeclinedCardFailsAndRetryingWithAnApprovedOneSavesIt() throws Exception {
        Activity pay = payment(AMINA, "Sunrise2024", "70", "Hodan Warsame");
        choose(pay, "Debit or credit card");
        Activity page = payNow(pay);
        assertEquals(PaymentWebViewActivity.class, page.getClass());
        WebView web = page.findViewById(R.id.web_view);
        // The card page gets the total in its URL: 70 plus the 2.99 fee makes 72.99.
        assertEquals("72.99", Uri.parse(shadowOf(web).getLastLoadedUrl()).getQueryParameter("amount"));
        payByCard(page);

        Activity failed = returned(pay, page);
        assertEquals(PaymentFailedActivity.class, failed.getClass());
        String order = SendMoneyTest.text(failed, R.id.text_order_number);
        // Order numbers start with SR.
        assertTrue(order, order.startsWith("SR"));
        assertEquals("72.99", SendMoneyTest.text(failed, R.id.text_you_send_amount));
        failed.findViewById(R.id.btn_retry).performClick();
        // Retry closes the failed screen and brings the payment screen back without opening
        // anything new.
        assertEquals(pay, returned(pay, failed));

        // The failed try counts as a transfer of today, so the same one is warned of.
        server.setCardPaymentsApproved(true);
        pay.findViewById(R.id.checkbox_save_card).performClick();
        payNow(pay);
        // The warning appears here because the declined attempt already counts as a transfer of
        // the same amount today.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_proceed).performClick();
        page = AppDriver.settle(pay);
        payByCard(page);
        Activity done = returned(pay, page);
        assertEquals(PaymentUnderProcessActivity.class, done.getClass());
        // The approved retry gets a new order number, not the one from the declined attempt.
        assertFalse(order.equals(SendMoneyTest.text(done, R.id.text_order_number)));

        // Opens the payment screen again with a copy of its intent; the saved-cards sheet should
        // now list the card ending 1111 that was paid with and saved.
        Activity again = AppDriver.settle(AppDriver.start(new Intent(pay.getIntent())));
        again.findViewById(R.id.tag_your_saved_cards).performClick();
        AppDriver.clickRow(sheetList(), "XXXX XXXX XXXX 1111");
    }

    @Test
    public void onlineBankingPostsItsFormToTheChosenBankAndIsUnderWayOnceApproved() throws Exception {
        server.setCardPaymentsApproved(true);
        Activity pay = payment(AMINA, "Sunrise2024", "80", "Hodan Warsame");
        choose(pay, "Online banking");
        AppDriver.clickRow(sheetList(), "Harbour Credit Union");
        Activity page = payNow(pay);
        assertEquals(PaymentWebViewActivity.class, page.getClass());
        // The bank page runs without the app's title bar.
        assertFalse(page.findViewById(R.id.section_title_bar).isShown());
        WebView web = page.findViewById(R.id.web_view);
        // The bank form is loaded as HTML data and not as a URL, so the test waits for that load.
        AppDriver.idleUntil(() -> shadowOf(web).getLastLoadData() != null);
        String html = shadowOf(web).getLastLoadData().data;
        // The page posts its form by itself through a script and names the bank that was picked.
        assertTrue(html, html.contains("document.forms[0].submit()") && html.contains("Harbour Credit Union"));

        // The bank's page approves what the form asked for.
        Form form = (Form) page.getIntent().getSerializableExtra("form");
        // Builds the body the bank would send back: approve=1 and then every field of the form,
        // URL-encoded, for example &orderNumber= followed by the order number.
        StringBuilder fields = new StringBuilder("approve=1");
        for (Map.Entry<String, String> field : form.getData().entrySet()) {
            fields.append('&').append(field.getKey()).append('=').append(URLEncoder.encode(field.getValue(), StandardCharsets.UTF_8));
        }
        AppDriver.submitForm(web, form.getAction(), fields.toString());
        Activity done = returned(pay, page);
        assertEquals(PaymentUnderProcessActivity.class, done.getClass());
        // The outcome screen shows the order number that the form carried.
        assertEquals(form.getData().get("orderNumber"), SendMoneyTest.text(done, R.id.text_order_number));
        assertEquals("82.99", SendMoneyTest.text(done, R.id.text_you_send_amount));
    }

    @Test
    public void payIdShowsWhatToCopyAndConfirmingEndsOnTheOutcomeWithItsReceipt() throws Exception {
        // The outcome screen asks for a rating every fifth time it is shown.
        AppDriver.context().getSharedPreferences("Rating_Pref", Context.MODE_PRIVATE).edit().putInt("rating_flag", 4).commit();
        // The rating counter is set to 4 before this point, so the outcome screen below is the
        // fifth showing and opens the rating dialog.
        Activity pay = payment(AMINA, "Sunrise2024", "90", "Hodan Warsame");
        choose(pay, "PayID bank transfer");
        Activity payId = payNow(pay);
        assertEquals(PayIDPaymentActivity.class, payId.getClass());
        String order = SendMoneyTest.text(payId, R.id.text_order_number);
        assertEquals("payments@selrovik.example", SendMoneyTest.text(payId, R.id.text_payid));
        // The payment reference is the order number with the letters PR in place of its first two
        // characters, for example SR123 becomes PR123.
        assertEquals("PR" + order.substring(2), SendMoneyTest.text(payId, R.id.text_payment_ref_no));
        assertEquals("92.99 USD", SendMoneyTest.text(payId, R.id.text_amount));
        // Tapping the reference copies it to the clipboard, and the next assertion reads it back
        // from there.
        payId.findViewById(R.id.text_payment_ref_no).performClick();
        ClipboardManager clipboard = (ClipboardManager) payId.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("PR" + order.substring(2), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        payId.findViewById(R.id.btn_confirm).performClick();
        Activity done = returned(pay, payId);
        assertEquals(PaymentUnderProcessActivity.class, done.getClass());
        assertTrue(AppDriver.visibleTexts(done).containsAll(List.of(order, "PayID bank transfer", "92.99", "USD")));
        ShadowDialog.getLatestDialog().findViewById(R.id.app_close_btn_confirm).performClick();
        // Confirming the rating dialog opens the store page for the app, and the counter then goes
        // back to 0.
        assertEquals("market://details?id=com.selrovik.remit", shadowOf(done).getNextStartedActivity().getData().toString());
        assertEquals(0, done.getSharedPreferences("Rating_Pref", Context.MODE_PRIVATE).getInt("rating_flag", -1));

        done.findViewById(R.id.btn_view_receipt).performClick();
        Activity pdf = AppDriver.awaitNext();
        // The receipt is expected in the app's external files directory, named after the order
        // number.
        File file = new File(pdf.getExternalFilesDir(null), order + "_receipt.pdf");
        // The file is saved in the background; the screen shows it once it is whole.
        ViewGroup pages = (ViewGroup) ((ViewGroup) pdf.findViewById(R.id.pdf_view)).getChildAt(0);
        AppDriver.idleUntil(() -> pages.getChildCount() > 0);
        // Reads the text of the first page of the PDF to check that the receipt holds the order,
        // recipient, amount and payment method.
        String page = new PdfTextExtractor(new PdfReader(file.getPath())).getTextFromPage(1);
        assertTrue(page, page.contains(order) && page.contains("Hodan Warsame") && page.contains("USD 92.99")
                && page.contains("PayID bank transfer"));
    }

    @Test
    public void cancellingAPayIdPaymentCancelsItsTransfer() {
        Activity pay = payment(AMINA, "Sunrise2024", "110", "Hodan Warsame");
        choose(pay, "PayID bank transfer");
        Activity payId = payNow(pay);
        String order = SendMoneyTest.text(payId, R.id.text_order_number);
        payId.findViewById(R.id.btn_cancel).performClick();
        Activity failed = returned(pay, payId);
        assertEquals(PaymentFailedActivity.class, failed.getClass());
        // The failed screen reports the same order, not a new one.
        assertEquals(order, SendMoneyTest.text(failed, R.id.text_order_number));

        failed.findViewById(R.id.btn_continue).performClick();
        Activity dashboard = AppDriver.settle(failed);
        assertEquals(DashboardActivity.class, dashboard.getClass());
        // The dashboard lists the 110 USD transfer as Cancelled once it has loaded.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(dashboard).containsAll(List.of("USD 110.00", "Cancelled")));
    }

    @Test
    public void payingFromTheWalletTakesTheTotalWithItsLowerFeeFromTheBalance() {
        Activity pay = payment(AMINA, "Sunrise2024", "130", "Hodan Warsame");
        choose(pay, "Pay from your wallet");
        Activity wallet = payNow(pay);
        assertEquals(BankWalletPayActivity.class, wallet.getClass());
        List<String> texts = AppDriver.visibleTexts(wallet);
        // Paying from the wallet shows a 2.50 fee next to the 4.99 card fee, and the total is 130
        // + 2.50 = 132.50.
        assertTrue(texts.toString(), texts.containsAll(List.of("130.00 USD", "4.99 USD", "2.50 USD", "132.50 USD")));
        // Reads the balance before paying by removing the currency suffix from a text such as
        // "500.00 USD".
        double balance = Double.parseDouble(SendMoneyTest.text(wallet, R.id.text_wallet_amount).replace(" USD", ""));
        wallet.findViewById(R.id.btn_continue).performClick();

        Activity done = returned(pay, wallet);
        assertEquals(PaymentUnderProcessActivity.class, done.getClass());
        assertEquals("132.50", SendMoneyTest.text(done, R.id.text_you_send_amount));
        done.findViewById(R.id.btn_continue).performClick();
        DashboardActivity dashboard = (DashboardActivity) AppDriver.settle(done);
        dashboard.selectTab(R.id.tab_wallet);
        // The wallet tab must show the old balance less 132.50, formatted with a dot as the
        // decimal separator; for example 500.00 becomes $367.50.
        AppDriver.idleUntil(() -> dashboard.findViewById(R.id.text_amount) != null
                && SendMoneyTest.text(dashboard, R.id.text_amount).equals("$" + String.format(Locale.ROOT, "%.2f", balance - 132.50)));
    }

    @Test
    public void aWalletShortOfTheTotalIsToppedUpByCardAndThenPays() throws Exception {
        Activity pay = payment("ubah.jama@example.com", "Riverbank2024", "50", "Muna Jama");
        choose(pay, "Pay from your wallet");
        Activity wallet = payNow(pay);
        // This account holds 40.00 USD, less than the 51.50 total (50 + 1.50 fee), so the screen
        // offers Add Money.
        assertTrue(AppDriver.visibleTexts(wallet).containsAll(List.of("40.00 USD", "51.50 USD", "Add Money")));
        server.setCardPaymentsApproved(true);
        wallet.findViewById(R.id.btn_continue).performClick();
        AppDriver.clickRow(sheetList(), "Instant top-up");
        Activity topUp = AppDriver.awaitNext();
        ((EditText) topUp.findViewById(R.id.et_amount)).setText("20");
        topUp.findViewById(R.id.btn_pay).performClick();
        Activity terms = AppDriver.awaitNext();
        // Scrolls to the end of the terms page before ticking its checkbox and opening the bank.
        terms.findViewById(R.id.web_view).scrollTo(0, 100000);
        terms.findViewById(R.id.checkbox_terms).performClick();
        terms.findViewById(R.id.btn_open_bank).performClick();
        // Results are handed back step by step: terms to top-up, card page to top-up, then top-up
        // to the wallet screen.
        AppDriver.returnResult(topUp, terms);
        Activity page = AppDriver.awaitNext();
        payByCard(page);
        AppDriver.returnResult(topUp, page);
        AppDriver.returnResult(wallet, topUp);

        Activity status = AppDriver.settle(wallet);
        assertEquals(BankPaymentStatusActivity.class, status.getClass());
        // An approved top-up shows the status COMPLETED.
        assertEquals("COMPLETED", SendMoneyTest.text(status, R.id.text_status));
        status.findViewById(R.id.btn_continue).performClick();
        AppDriver.returnResult(wallet, status);
        // After the 20 USD top-up the balance is 60.00, which covers 51.50, so the button now
        // reads Pay Now.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(wallet).containsAll(List.of("60.00 USD", "Pay Now")));
        wallet.findViewById(R.id.btn_continue).performClick();
        Activity done = returned(pay, wallet);
        assertEquals(PaymentUnderProcessActivity.class, done.getClass());
        // The outcome shows the wallet total of 51.50 and not the amount that was topped up.
        assertEquals("51.50", SendMoneyTest.text(done, R.id.text_you_send_amount));
    }
}
