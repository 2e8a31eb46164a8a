/*
 * Walks an airtime top-up from the dashboard through the remittance-type and sub-type lists to the
 * top-up screen, then the review screen and the payment-method screen. It checks what each screen
 * shows and what the last one receives in its intent. The dashboard helper logs in and enters the
 * same PIN twice, to create it and to confirm it. topUpScreen picks the airtime type and the Kenya
 * sub-type, and chooseAmount submits the number with the keyboard's done action, picks an amount
 * and waits for the fee sheet. Every test starts from the launcher against one server started for
 * the class.
 */
package com.selrovik.remit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.api.models.CalculateAmountAndFeesResponse;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.selrovik_dev_api.models.Currency;
import com.selrovik.selrovik_dev_api.models.Recipient;
import com.selrovik.start.AppDriver;
import com.selrovik.ui.activities.AddRecipientActivity;
import com.selrovik.ui.activities.AirtimeRechargeActivity;
import com.selrovik.ui.activities.AirtimeSelectRecipientAndReasonActivity;
import com.selrovik.ui.activities.SelectPaymentMethodActivity;

import java.util.List;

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
 * Airtime top-up against the stand-in server: the number and amount screen (the number's check,
 * the amounts the paying country offers, the fee sheet), the review (amount, recipient, reason,
 * fees) up to the payment screen, and a top-up sent again from the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class AirtimeTest {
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
     * Runs before each test so every test starts with biometrics reported as unavailable.
     */
    @Before
    public void noBiometrics() {
        ((ShadowBiometricManager) Shadow.extract(AppDriver.context().getSystemService(BiometricManager.class)))
                .setCanAuthenticate(false);
    }

    /**
     * Sets the text without idling the looper; callers wait afterwards with settle, awaitNext or
     * idleUntil.
     */
    private static void type(View view, String text) {
        ((EditText) view).setText(text);
    }

    /** From the launcher: logs in and creates a PIN; returns the dashboard. */
    private static Activity dashboard(String email, String password) {
        Activity main = AppDriver.launch();
        main.findViewById(R.id.btn_login).performClick();
        Activity login = AppDriver.next();
        type(login.findViewById(R.id.edit_email), email);
        type(login.findViewById(R.id.edit_password), password);
        login.findViewById(R.id.btn_login).performClick();
        // The create-PIN screen follows the server's login reply, so this call waits for it. The
        // confirm screen follows typing the PIN, and next is enough there.
        Activity create = AppDriver.awaitNext();
        type(create.findViewById(R.id.pin), "2580");
        Activity confirm = AppDriver.next();
        type(confirm.findViewById(R.id.pin), "2580");
        return AppDriver.settle(AppDriver.awaitNext());
    }

    /** Amina's top-up screen for Kenya, reached through the remittance-type screens. */
    private static Activity topUpScreen() {
        Activity dashboard = dashboard("amina.warsame@example.com", "Sunrise2024");
        dashboard.findViewById(R.id.btn_send_to_new_recipient).performClick();
        Activity types = AppDriver.settle(dashboard);
        AppDriver.clickRow(types.findViewById(R.id.recycler_view), "Airtime Top-up");
        types.findViewById(R.id.btn_continue).performClick();
        Activity subTypes = AppDriver.settle(types);
        AppDriver.clickRow(subTypes.findViewById(R.id.recycler_view), "Kenya Airtime");
        subTypes.findViewById(R.id.btn_continue).performClick();
        return AppDriver.settle(subTypes);
    }

    private static void enterNumber(Activity topUp, String number) {
        // The number field sits inside the view_mobile_number view and is found through it.
        EditText mobile = topUp.findViewById(R.id.view_mobile_number).findViewById(R.id.edit_mobile_number);
        type(mobile, number);
        // The number is checked on the keyboard's done action, so the editor action is fired by
        // hand after typing.
        mobile.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /** Checks the number, picks the amount and confirms it; the fee sheet then shows. */
    private static void chooseAmount(Activity topUp, String number, String amount) {
        enterNumber(topUp, number);
        RecyclerView amounts = topUp.findViewById(R.id.recycler_view_topup_amount);
        AppDriver.clickRow(amounts, amount);
        topUp.findViewById(R.id.btn_confirm).performClick();
        // The fee sheet is recognised by its agree-and-pay text appearing among the dialog texts.
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains(topUp.getString(R.string.agree_and_pay)));
    }

    private static void pickIn(int list, String option) {
        // Picks the option from a list inside the dialog shown most recently.
        AppDriver.clickRow(ShadowDialog.getLatestDialog().findViewById(list), option);
    }

    @Test
    public void theTopUpScreenChecksTheNumberListsTheCountrysAmountsAndShowsTheFeesBeforeTheReview() {
        Activity topUp = topUpScreen();
        assertEquals(AirtimeRechargeActivity.class, topUp.getClass());
        // 254 is Kenya's calling code, shown next to the number field.
        assertTrue(AppDriver.visibleTexts(topUp).containsAll(List.of("Kenya", "254")));

        chooseAmount(topUp, "712550999", "500 KES");
        // The paying country offers more amounts than the one chosen; these must be listed as
        // well.
        assertTrue(AppDriver.visibleTexts(topUp).containsAll(List.of("200 KES", "1000 KES", "5000 KES")));
        // The first eight sheet texts pair a currency with a value. The total of 4.85 USD is 3.86
        // + 0.99.
        assertEquals(List.of("KES", "500.00", "USD", "3.86", "USD", "0.99", "USD", "4.85"), AppDriver.dialogTexts().subList(0, 8));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();

        Activity review = AppDriver.settle(topUp);
        assertEquals(AirtimeSelectRecipientAndReasonActivity.class, review.getClass());
        List<String> texts = AppDriver.visibleTexts(review);
        // The review keeps the chosen amount, the sub-type name and the total from the fee sheet.
        assertTrue(texts.toString(), texts.containsAll(List.of("3.86", "500.00", "Kenya Airtime", "USD 4.85")));
    }

    @Test
    public void aMobileNumberOfTheWrongLengthIsRefusedBeforeAnyAmountIsOffered() {
        Activity topUp = topUpScreen();
        enterNumber(topUp, "71255");
        // Five digits, against the nine accepted in the other tests; the check answers with the
        // mobile-number error dialog.
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains(topUp.getString(R.string.valid_mobile_number_error)));
        // The amounts list stays hidden, so no amount can be picked for a refused number.
        assertFalse(topUp.findViewById(R.id.recycler_view_topup_amount).isShown());
    }

    @Test
    public void theReviewTakesAnotherAmountANewRecipientAndAReasonAndOpensThePaymentWithThem() {
        Activity topUp = topUpScreen();
        chooseAmount(topUp, "712550999", "500 KES");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        Activity review = AppDriver.settle(topUp);

        review.findViewById(R.id.select_option_view_topup_amount).performClick();
        pickIn(R.id.recycler_view_topup_amount, "1000 KES");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_apply).performClick();
        // 1000 KES is twice 500, so 3.86 becomes 7.72; with the same 0.99 fee the total is 8.71,
        // which is what the wait looks for.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(review).contains("USD 8.71"));

        review.findViewById(R.id.select_option_view_select_recipient).performClick();
        Activity form = AppDriver.settle(review);
        assertEquals(AddRecipientActivity.class, form.getClass());
        // The recipient form opens with the top-up number already filled in.
        assertTrue(AppDriver.visibleTexts(form).contains("712550999"));
        type(form.findViewById(R.id.edit_first_name), "Achieng");
        type(form.findViewById(R.id.edit_last_name), "Odhiambo");
        form.findViewById(R.id.spinner_select_relationship).performClick();
        pickIn(R.id.recycler_view, "Family");
        form.findViewById(R.id.btn_continue).performClick();
        // The form must finish before returnResult passes its result back to the review, which
        // then shows the new recipient.
        AppDriver.idleUntil(form::isFinishing);
        AppDriver.returnResult(review, form);
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(review).contains("Achieng Odhiambo"));

        // The purposes arrive after the recipient; till then the reason's sheet does not open.
        AppDriver.idleUntil(() -> {
            review.findViewById(R.id.select_option_view_select_reason).performClick();
            return AppDriver.dialogTexts().contains("Gift");
        });
        pickIn(R.id.recycler_view, "Gift");
        review.findViewById(R.id.total_to_pay_view).performClick();
        // The total's breakdown shows the new amount, the fee and the total, all recalculated for
        // 1000 KES.
        assertTrue(AppDriver.dialogTexts().toString(), AppDriver.dialogTexts().containsAll(List.of("1000.00", "0.99", "8.71")));
        ShadowDialog.getLatestDialog().dismiss();
        review.findViewById(R.id.btn_agree).performClick();

        Activity payment = AppDriver.settle(review);
        assertEquals(SelectPaymentMethodActivity.class, payment.getClass());
        Intent given = payment.getIntent();
        // The payment screen receives everything as parcelable extras: the chosen sub-type, the
        // recipient, the currency and the recalculated amounts.
        assertEquals(7, given.<PayingCountry>getParcelableExtra("paying_country").getSelectedRemittanceSubType().getRemittanceSubTypeId());
        // The recipient's stored mobile is the 254 code followed by the number typed on the top-up
        // screen.
        assertEquals("254712550999", given.<Recipient>getParcelableExtra("selected_recipient").getReceiverMobile());
        assertEquals("KES", given.<Currency>getParcelableExtra("receiving_currency").getCurrencyCode());
        CalculateAmountAndFeesResponse amounts = given.getParcelableExtra("calculate_amount_and_fee_response");
        // The amounts must be the ones recalculated for 1000 KES, not the first 500 KES quote.
        assertEquals(1000.0, amounts.getPayAmountLocalCurrency(), 0);
        assertEquals(8.71, amounts.getTotalAmountLocalCurrency(), 0);
    }

    @Test
    public void aTopUpSentAgainFromTheDashboardIsFilledInWithItsNumberAmountRecipientAndReason() {
        Activity dashboard = dashboard("nimco.jama@example.com", "Airtime2024");
        RecyclerView transfers = dashboard.findViewById(R.id.recycler_view);
        AppDriver.clickRow(transfers, "Abdi Jama");
        // Clicking the transfer's row makes its resend button available; the button is looked up
        // in the list's first child row.
        transfers.getChildAt(0).findViewById(R.id.btn_resend).performClick();

        Activity review = AppDriver.settle(dashboard);
        assertEquals(AirtimeSelectRecipientAndReasonActivity.class, review.getClass());
        List<String> texts = AppDriver.visibleTexts(review);
        // The resent top-up opens the review with its recipient, full number, reason and total
        // already filled in.
        assertTrue(texts.toString(), texts.containsAll(List.of("Abdi Jama", "252615550150", "Education", "USD 10.50")));
        review.findViewById(R.id.btn_agree).performClick();
        // Agreeing goes straight to the payment screen without choosing anything again.
        assertEquals(SelectPaymentMethodActivity.class, AppDriver.settle(review).getClass());
    }
}
