/*
 * Drives the transaction list, details, send-again, sender details, receiving-country, identity
 * and payment screens against the server. transactions logs in the seeded sender, starts the list
 * and waits for a Processing row. laidOut and row measure the RecyclerView by hand, so that its
 * rows exist as children, and find a row by its status text. open clicks such a row and returns
 * the details screen. slide finds a slider by its text in the latest dialog and fires its
 * completion listener. The payment and identity pages are answered by posting forms through
 * AppDriver.submitForm.
 */
package com.selrovik.remit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ncorti.slidetoact.SlideToActView;
import com.selrovik.api.models.Country;
import com.selrovik.api.models.DeliveryMethod;
import com.selrovik.api.models.DeliveryOperator;
import com.selrovik.api.models.Originator;
import com.selrovik.api.models.Receiver;
import com.selrovik.start.AppDriver;
import com.selrovik.ui.activities.BankIdWebViewActivity;
import com.selrovik.ui.activities.EnterMoneyActivity;
import com.selrovik.ui.activities.MyTransactionsActivity;
import com.selrovik.ui.activities.SelectIdVerificationActivity;
import com.selrovik.ui.activities.SelectReceiverCountryActivity;
import com.selrovik.ui.activities.TransactionDetailsActivity;
import com.selrovik.ui.activities.UserInformationActivity;
import com.selrovik.ui.activities.WebViewActivity;
import com.selrovik.ui.custom_views.CustomSpinner;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.session.UserSession;
import stubserver.StubServer;

/**
 * The older transaction screens and the rest of the older send flow against the stand-in server,
 * for the signed-in seeded user layla.hassan@example.com (a pending, a processing and a paid
 * transfer to Somalia); the sender's details form is filled for hodan.steps@example.com, who has
 * given none yet (no occupation on file). Nothing in the program opens the transaction list, the receiver-country
 * list or the payment page, so the host starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderTransactionScreensTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static Activity transactions() {
        Activity dashboard = OlderAccountScreensTest.logIn("layla.hassan@example.com", "Garden2024");
        Activity list = AppDriver.start(new Intent(dashboard, MyTransactionsActivity.class));
        // The list fills in from the server. Waiting for a Processing row means the load has
        // arrived, since the seeded sender has one such transfer.
        AppDriver.idleUntil(() -> laidOut(list).contains("Processing"));
        return list;
    }

    /** The list's texts once its rows are laid out, as a frame would. */
    private static List<String> laidOut(Activity list) {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Measuring exactly 480 pixels wide and at most 2000 high, then laying out, makes the
        // RecyclerView create and bind its rows as a frame would. Each call lays the list out
        // again, so repeated polls see newly loaded data.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 480, rows.getMeasuredHeight());
        return AppDriver.visibleTexts(list);
    }

    /** The row of the list whose status reads so. */
    private static View row(Activity list, String status) {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Only rows already laid out are searched, so callers lay the list out first. The row's
        // root_view is returned because that is the view taking clicks.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (status.contentEquals(((TextView) row.findViewById(R.id.text_transaction_status)).getText())) {
                return row.findViewById(R.id.root_view);
            }
        }
        // When no row matches, the error lists the visible texts, to show what the list held at
        // that moment.
        throw new AssertionError("No " + status + " transfer in " + AppDriver.visibleTexts(list));
    }

    private static Activity open(Activity list, String status) {
        row(list, status).performClick();
        // The row click starts the details screen, which settle returns in place of the list.
        Activity details = AppDriver.settle(list);
        assertEquals(TransactionDetailsActivity.class, details.getClass());
        return details;
    }

    private static void slide(String text) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.recycler_view);
        // The sheet's rows may appear only after it opens, so the list is laid out again inside
        // every poll. A match calls the slider's completion listener directly instead of dragging
        // it, and returning true ends the polling.
        AppDriver.idleUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 480, list.getMeasuredHeight());
            for (int i = 0; i < list.getChildCount(); i++) {
                SlideToActView slider = list.getChildAt(i).findViewById(R.id.slide);
                if (text.contentEquals(slider.getText())) {
                    slider.getOnSlideCompleteListener().onSlideComplete(slider);
                    return true;
                }
            }
            return false;
        });
    }

    private static EditText amount(Activity screen, int view) {
        return screen.findViewById(view).findViewById(R.id.edit_amount);
    }

    @Test
    public void theTitleBarsFilterKeepsOnlyTheCompletedTransfers() {
        Activity list = transactions();
        list.findViewById(R.id.action_bar_btn_filter).performClick();
        // The filter opens a popup window, reached through the application's shadow. Choosing
        // completed must drop the Processing row, and row then throws if the Paid row has gone
        // too.
        PopupWindow filter = Shadows.shadowOf(list.getApplication()).getLatestPopupWindow();
        assertTrue(filter.isShowing());
        filter.getContentView().findViewById(R.id.section_completed).performClick();
        AppDriver.idleUntil(() -> !laidOut(list).contains("Processing"));
        row(list, "Paid");
    }

    @Test
    public void aTransferOnItsWayShowsItsReceiptAndItsHoldRequestReachesCustomerCare() {
        Activity details = open(transactions(), "Processing");
        List<String> texts = AppDriver.visibleTexts(details);
        // The details show the recipient, both USD amounts and the full mobile number, but neither
        // Pay Now nor Send again. The visible texts serve as the failure message.
        assertTrue(texts.toString(), texts.contains("Ayaan Hassan") && texts.contains("80.00 USD") && texts.contains("82.99 USD")
                && texts.contains("252615550661") && !texts.contains("Pay Now") && !texts.contains("Send again"));

        details.findViewById(R.id.btn_request_transaction_hold).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Confirming without a reason leaves the dialog open. Only once a reason is typed does the
        // request go out, after which the screen shows the sent message and hides the hold button.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edit_reason)).setText("The number is wrong");
        dialog.findViewById(R.id.btn_confirm).performClick();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(details).contains("Your hold request has been sent to customer care."));
        assertTrue(!details.findViewById(R.id.btn_request_transaction_hold).isShown());
    }

    @Test
    public void onlyACollectedTransferIsArchivedAndLeavesTheList() {
        Activity list = transactions();
        row(list, "Pending").performLongClick();
        // A long press on a Pending row only shows a toast. A long press on Paid shows the archive
        // button, whose click removes that row while the Pending row stays.
        assertEquals("Only collected transfers can be archived.", ShadowToast.getTextOfLatestToast());
        row(list, "Paid").performLongClick();
        assertTrue(list.findViewById(R.id.fab_archive).isShown());
        list.findViewById(R.id.fab_archive).performClick();
        AppDriver.idleUntil(() -> !laidOut(list).contains("Paid"));
        assertTrue(laidOut(list).contains("Pending"));
    }

    @Test
    public void aPaidTransferSentAgainIsQuotedAndNeedsItsPurposeBeforeTheSendersDetails() {
        Activity details = open(transactions(), "Paid");
        details.findViewById(R.id.btn_send_again).performClick();
        Activity money = AppDriver.settle(details);
        assertEquals(EnterMoneyActivity.class, money.getClass());
        // Send again opens the amount screen prefilled from the paid transfer: 60.00 to receive,
        // and the mobile number without its calling code.
        AppDriver.idleUntil(() -> amount(money, R.id.they_receive_currency_view).getText().toString().equals("60.00"));
        assertEquals("615550661", ((EditText) money.findViewById(R.id.edit_recipient_mobile_number)).getText().toString());

        money.findViewById(R.id.btn_calculate).performClick();
        AppDriver.settle(money);
        assertTrue(AppDriver.visibleTexts(money).contains("62.99 USD"));
        money.findViewById(R.id.btn_agree_pay).performClick();
        AppDriver.settle(money);
        // Calculate shows the total of 62.99 USD. Paying before a purpose is chosen is refused
        // with a dialog.
        assertTrue(AppDriver.dialogTexts().contains("Choose the purpose of the transfer."));

        ((CustomSpinner) money.findViewById(R.id.spinner_reasons)).setSelectionPosition(1, false);
        AppDriver.settle(money);
        money.findViewById(R.id.btn_agree_pay).performClick();
        // Once spinner position 1 is selected and the screen has settled, pay opens the sender
        // details form.
        assertEquals(UserInformationActivity.class, AppDriver.settle(money).getClass());
    }

    @Test
    public void theSendersDetailsFormAsksASwedePersonalNumberThatTheServerChecks() {
        Activity dashboard = OlderAccountScreensTest.logIn("hodan.steps@example.com", "Onboard2024");
        Activity form = AppDriver.settle(AppDriver.start(new Intent(dashboard, UserInformationActivity.class).putExtra("finish", true)));
        // The national number field stays hidden until Sweden comes back from the nationality
        // picker through returnResult.
        assertTrue(!form.findViewById(R.id.til_national_number).isShown());
        form.findViewById(R.id.select_nationality).performClick();
        Activity countries = AppDriver.settle(form);
        AppDriver.clickRow(countries.findViewById(R.id.recycler_view), "Sweden");
        AppDriver.returnResult(form, countries);
        assertTrue(form.findViewById(R.id.til_national_number).isShown());

        ((EditText) form.findViewById(R.id.edit_national_number)).setText("8112189875");
        ((EditText) form.findViewById(R.id.edit_mobile_number)).setText("6125550166");
        ((EditText) form.findViewById(R.id.edit_city)).setText("Minneapolis");
        ((EditText) form.findViewById(R.id.edit_street_name)).setText("410 Lake St");
        form.findViewById(R.id.btn_save).performClick();
        AppDriver.settle(form);
        // The first personal number is refused with a dialog. After OK, the same number with a
        // different last digit is accepted and the form finishes.
        assertTrue(AppDriver.dialogTexts().contains("Enter a valid personal number."));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

        ((EditText) form.findViewById(R.id.edit_national_number)).setText("8112189876");
        form.findViewById(R.id.btn_save).performClick();
        AppDriver.idleUntil(form::isFinishing);
    }

    @Test
    public void theOlderSendFlowGoesFromTheReceivingCountryThroughTheMethodToTheQuotedAmounts() {
        Activity dashboard = OlderAccountScreensTest.logIn("layla.hassan@example.com", "Garden2024");
        Activity countries = AppDriver.settle(AppDriver.start(new Intent(dashboard, SelectReceiverCountryActivity.class)));
        // Kenya is picked from the full list below the most popular section.
        assertTrue(countries.findViewById(R.id.most_popular_section).isShown());
        AppDriver.clickRow(countries.findViewById(R.id.recycler_view_all_countries), "Kenya");
        Activity method = AppDriver.settle(countries);
        method.findViewById(R.id.select_receiving_method).performClick();
        // The method screen takes two slides: first the method, then the operator in the sheet
        // that follows. The amount screen names both.
        slide("Mobile Money");
        AppDriver.settle(method);
        slide("Mobile Wallet");
        Activity money = AppDriver.settle(method);
        assertEquals(EnterMoneyActivity.class, money.getClass());
        assertTrue(AppDriver.visibleTexts(money).contains("Mobile Money (Mobile Wallet)"));
        // KES appears once the amount screen has its quote setup. Only then is 100 typed, and it
        // quotes 12950.00.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(money).contains("KES"));
        amount(money, R.id.you_send_currency_view).setText("100");
        AppDriver.idleUntil(() -> amount(money, R.id.they_receive_currency_view).getText().toString().equals("12950.00"));
    }

    @Test
    public void aRateCheckedBeforeTheLoginIsOfferedAgainAndResumedWithItsAmount() {
        Activity dashboard = OlderAccountScreensTest.logIn("layla.hassan@example.com", "Garden2024");
        Country us = new Country();
        us.setCountryId(246);
        Country kenya = new Country();
        kenya.setCountryId(116);
        kenya.setCountryName("Kenya");
        kenya.setPayingCountryCallingCode("254");
        Originator originator = new Originator();
        originator.setOriginatorId(246);
        originator.setCountry(us);
        Receiver receiver = new Receiver();
        receiver.setReceiverId(246116);
        receiver.setCountry(kenya);
        DeliveryMethod method = new DeliveryMethod();
        method.setId(1);
        method.setTypeId(1);
        method.setTypeName("Mobile Money");
        DeliveryOperator operator = new DeliveryOperator();
        operator.setOperatorId(24611601);
        operator.setName("Mobile Wallet");
        operator.setMaxLimit(1000000);
        // A session saved with an originator, receiver, method, operator and a sending amount of
        // 100 is what a rate checked before the login leaves behind. The operator id is 246116 ×
        // 100 + 1 = 24611601.
        UserSession session = new UserSession(dashboard);
        session.setOriginator(originator);
        session.setReceiver(receiver);
        session.setDeliveryMethod(method);
        session.setDeliveryOperator(operator);
        session.setSendingAmount("100");

        Activity countries = AppDriver.settle(AppDriver.start(new Intent(dashboard, SelectReceiverCountryActivity.class)));
        // With that session, the country list asks whether to continue. Confirming goes straight
        // to the amount screen, where the saved 100 is quoted as 12950.00 and the saved originator
        // is cleared from the session.
        assertTrue(AppDriver.dialogTexts().contains("Continue your transfer?"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Activity money = AppDriver.settle(countries);
        assertEquals(EnterMoneyActivity.class, money.getClass());
        AppDriver.idleUntil(() -> amount(money, R.id.they_receive_currency_view).getText().toString().equals("12950.00"));
        assertEquals(null, new UserSession(money).getOriginator());
    }

    @Test
    public void aBankIdApprovedOnItsPageVerifiesTheSenderAndACancelledOneDoesNot() throws Exception {
        Activity dashboard = OlderAccountScreensTest.logIn("layla.hassan@example.com", "Garden2024");
        // The same path runs twice, cancel first. Each round starts a new bank list, reads the
        // session parameter from the URL the page loaded, and posts it to the bankid endpoint with
        // the answer. The page finishes either way, with RESULT_OK only for approve.
        for (String answer : new String[]{"cancel", "approve"}) {
            Activity banks = AppDriver.settle(AppDriver.start(new Intent(dashboard, SelectIdVerificationActivity.class)));
            AppDriver.clickRow(banks.findViewById(R.id.recycler_view), "Harbour Bank");
            Activity page = AppDriver.settle(banks);
            assertEquals(BankIdWebViewActivity.class, page.getClass());
            WebView web = page.findViewById(R.id.webview);
            String session = Uri.parse(shadowOf(web).getLastLoadedUrl()).getQueryParameter("session");
            AppDriver.submitForm(web, server.baseUrl() + "bankid", "session=" + session + "&answer=" + answer);
            assertTrue(page.isFinishing());
            assertEquals(answer.equals("approve") ? Activity.RESULT_OK : Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
        }
    }

    @Test
    public void payingAPendingTransferOnTheProcessorsPageOpensItsDetails() throws Exception {
        Activity list = transactions();
        Activity pending = open(list, "Pending");
        // The transaction number shows a two-character prefix before the id, which substring(2)
        // drops. The parsed id must come back as the transaction_id extra of the details screen
        // opened after payment.
        int id = Integer.parseInt(((TextView) pending.findViewById(R.id.text_transaction_number)).getText().toString().substring(2));
        pending.findViewById(R.id.btn_pay_now).performClick();
        Activity payment = AppDriver.settle(pending);
        assertEquals(WebViewActivity.class, payment.getClass());
        String page = shadowOf((WebView) payment.findViewById(R.id.webview)).getLastLoadedUrl();
        // The card form is posted to the same URL the web view loaded, and the payment screen then
        // gives way to the details screen.
        AppDriver.submitForm(payment.findViewById(R.id.webview), page, "cardNumber=4111111111111111&expiry=12/40&cvv=123");
        Activity details = AppDriver.settle(payment);
        assertEquals(TransactionDetailsActivity.class, details.getClass());
        assertEquals(id, details.getIntent().getIntExtra("transaction_id", -1));
    }
}
