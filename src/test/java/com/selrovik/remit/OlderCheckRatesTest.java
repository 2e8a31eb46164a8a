/*
 * Robolectric tests that drive the rate check from its route screen to the amount screen, with
 * AppDriver running the server for the whole class. checkRates opens the route screen for a given
 * receiving country and refuses location. slide picks a row from the latest sheet, and choose uses
 * it twice to reach the amount screen. The tests check the amounts quoted both ways and the rate
 * sheet, route changes and a route the server refuses, the operator's minimum with a quote dropped
 * on close, and the nationality picker for a signed-in user.
 */
package com.selrovik.remit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ncorti.slidetoact.SlideToActView;
import com.selrovik.api.models.Country;
import com.selrovik.start.AppDriver;
import com.selrovik.ui.activities.EnterAmountActivity;
import com.selrovik.ui.activities.LoginActivity;
import com.selrovik.ui.activities.SelectCountryActivity;
import com.selrovik.ui.activities.SelectOriginatorAndReceiverActivity;

import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;

import app.core.session.UserSession;
import stubserver.StubServer;

/**
 * The older rate check against the stand-in server: the route with its country pickers, the
 * receiving method and operator sheets, the amounts quoted both ways within the operator's limits,
 * and the rate sheet whose Agree keeps the choice for after the login.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderCheckRatesTest {
    /**
     * Started once for the class and stopped after the last test.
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
     * Makes biometrics unavailable before each test.
     */
    @Before
    public void noBiometrics() {
        ((ShadowBiometricManager) Shadow.extract(AppDriver.context().getSystemService(BiometricManager.class)))
                .setCanAuthenticate(false);
    }

    /** The rate check for a receiving country, opened as the host would; the location is refused. */
    private static Activity checkRates(int countryId, String countryName) {
        Activity main = AppDriver.launch();
        Country to = new Country();
        to.setCountryId(countryId);
        to.setCountryName(countryName);
        // The receiving country goes in as the extra the route screen reads.
        Activity rates = AppDriver.start(new Intent(main, SelectOriginatorAndReceiverActivity.class)
                .putExtra("sending_to_country", to));
        // The route screen opens a permission request first; it is answered with -1, the
        // PERMISSION_DENIED result, so location is refused.
        Activity permission = AppDriver.awaitNext();
        ShadowActivity.PermissionsRequest request = shadowOf(permission).getLastRequestedPermission();
        permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        // settle lets the route screen finish loading after the refusal before it is returned.
        AppDriver.settle(rates);
        return rates;
    }

    /** Slides the row of the sheet shown last that reads the text. */
    private static void slide(String text) {
        // Only the dialog shown most recently is searched, so the sheet must already be open.
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.recycler_view);
        AppDriver.idleUntil(() -> {
            // Measuring the list at width 480 exactly and height at most 2000 and laying it out by
            // hand creates its row views; this repeats inside idleUntil until a matching row
            // exists.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 480, list.getMeasuredHeight());
            for (int i = 0; i < list.getChildCount(); i++) {
                SlideToActView slider = list.getChildAt(i).findViewById(R.id.slide);
                // contentEquals compares the slider's CharSequence text with the wanted text;
                // returning true ends the wait, and false makes idleUntil try again.
                if (text.contentEquals(slider.getText())) {
                    slider.getOnSlideCompleteListener().onSlideComplete(slider);
                    return true;
                }
            }
            return false;
        });
    }

    /** From the rate check: the method, then the operator; the amount screen they open. */
    private static Activity choose(Activity rates, String method, String operator) {
        rates.findViewById(R.id.select_receiving_method).performClick();
        slide(method);
        // Settling between the two slides makes the operator sheet the latest dialog when slide
        // looks for it.
        AppDriver.settle(rates);
        slide(operator);
        return AppDriver.settle(rates);
    }

    private static EditText amount(Activity screen, int view) {
        // Each currency view holds its own edit_amount, so the search starts from that view.
        return screen.findViewById(view).findViewById(R.id.edit_amount);
    }

    @Test
    public void checkingRatesQuotesTheRouteAndKeepsTheChoiceForTheLogin() {
        Activity rates = checkRates(73, "Ethiopia");
        List<String> texts = AppDriver.visibleTexts(rates);
        assertTrue(texts.toString(), texts.contains("United States") && texts.contains("Ethiopia"));

        Activity amount = choose(rates, "Bank Deposit", "EBIR Bank Account");
        assertEquals(EnterAmountActivity.class, amount.getClass());
        assertTrue(AppDriver.visibleTexts(amount).contains("Bank Deposit (EBIR Bank Account)"));
        // Typing the receive amount makes the screen quote the send side: 10000 at the rate of
        // 57.25 checked below gives 174.672, shown as 174.67.
        amount(amount, R.id.they_receive_currency_view).setText("10000");
        AppDriver.idleUntil(() -> amount(amount, R.id.you_send_currency_view).getText().toString().equals("174.67"));

        amount.findViewById(R.id.btn_done).performClick();
        // The sheet is ready once the total shows: 174.67 sent plus the 4.99 in the sheet gives
        // 179.66.
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains("179.66 USD"));
        texts = AppDriver.dialogTexts();
        assertTrue(texts.toString(), texts.contains("174.67 USD") && texts.contains("10000.00 ETB")
                && texts.contains("4.99 USD") && texts.contains("1 USD = 57.25 ETB"));
        // Agree must open the login screen, finish the amount screen and keep the choice in
        // UserSession.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();

        Activity login = AppDriver.settle(amount);
        assertEquals(LoginActivity.class, login.getClass());
        assertTrue(amount.isFinishing());
        // The UserSession read from the login screen must hold the originator, receiving country,
        // operator, send amount as text and receiving currency chosen above.
        UserSession session = new UserSession(login);
        assertEquals(246, session.getOriginator().getOriginatorId());
        assertEquals("Ethiopia", session.getReceiver().getCountry().getCountryName());
        assertEquals("EBIR Bank Account", session.getDeliveryOperator().getName());
        assertEquals("174.67", session.getSendingAmount());
        assertEquals("ETB", session.getReceiverCurrency().getCurrencyCode());
    }

    @Test
    public void countryPickersChangeTheRouteAndARouteTheServerDoesNotServeIsRefused() {
        Activity rates = checkRates(73, "Ethiopia");
        rates.findViewById(R.id.sending_from_country).performClick();
        Activity from = AppDriver.settle(rates);
        // A different sending country is picked, and its result is handed back to the route screen
        // by AppDriver.
        AppDriver.clickRow(from.findViewById(R.id.recycler_view), "United Arab Emirates");
        AppDriver.returnResult(rates, from);
        AppDriver.settle(rates);
        // A route the server refuses shows a dialog and hides the receiving method, so no operator
        // can be chosen.
        assertTrue(AppDriver.dialogTexts().contains("Sending from United Arab Emirates to Ethiopia is not available."));
        assertFalse(rates.findViewById(R.id.select_receiving_method).isShown());
        // The dialog is dismissed before the receiving country is changed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

        rates.findViewById(R.id.sending_to_country).performClick();
        Activity to = AppDriver.settle(rates);
        List<String> texts = AppDriver.visibleTexts(to);
        // The receiving list must offer Kenya but not Ethiopia.
        assertTrue(texts.toString(), texts.contains("Kenya") && !texts.contains("Ethiopia"));
        AppDriver.clickRow(to.findViewById(R.id.recycler_view), "Kenya");
        AppDriver.returnResult(rates, to);
        Activity amount = choose(AppDriver.settle(rates), "Mobile Money", "Mobile Wallet");
        amount(amount, R.id.you_send_currency_view).setText("100");
        // With the sending side now in AED, 100 sent is quoted as 3526.21 received.
        AppDriver.idleUntil(() -> amount(amount, R.id.they_receive_currency_view).getText().toString().equals("3526.21"));
        assertTrue(AppDriver.visibleTexts(amount).contains("AED"));
    }

    @Test
    public void aReceiveAmountUnderTheOperatorsMinimumOpensNoRateSheet() {
        Activity amount = choose(checkRates(73, "Ethiopia"), "Bank Deposit", "EBIR Bank Account");
        amount(amount, R.id.they_receive_currency_view).setText("100");
        // At the same rate, 100 received needs 100 / 57.25 = 1.7467, shown as 1.75, so an amount
        // below the minimum is still quoted.
        AppDriver.idleUntil(() -> amount(amount, R.id.you_send_currency_view).getText().toString().equals("1.75"));
        amount.findViewById(R.id.btn_done).performClick();
        AppDriver.settle(amount);
        // Done puts the operator's minimum on the screen and opens no rate sheet.
        assertTrue(AppDriver.visibleTexts(amount).contains("They must receive at least 573."));
        assertTrue(AppDriver.dialogTexts().isEmpty());

        // A quote still on its way when the screen closes is dropped.
        ActivityController<EnterAmountActivity> closing = Robolectric.buildActivity(EnterAmountActivity.class, amount.getIntent()).setup();
        AppDriver.settle(closing.get());
        amount(closing.get(), R.id.they_receive_currency_view).setText("2000");
        closing.pause().stop().destroy();
        AppDriver.settle(closing.get());
        assertEquals("", amount(closing.get(), R.id.you_send_currency_view).getText().toString());
    }

    @Test
    public void theNationalityListOfASignedInUserHoldsEveryCountryAndReturnsThePickedOne() {
        Activity main = AppDriver.launch();
        main.findViewById(R.id.btn_login).performClick();
        Activity login = AppDriver.next();
        ((EditText) login.findViewById(R.id.edit_email)).setText("amina.warsame@example.com");
        ((EditText) login.findViewById(R.id.edit_password)).setText("Sunrise2024");
        login.findViewById(R.id.btn_login).performClick();
        Activity pin = AppDriver.awaitNext();
        ((EditText) pin.findViewById(R.id.pin)).setText("2580");
        ((EditText) AppDriver.next().findViewById(R.id.pin)).setText("2580");
        Activity dashboard = AppDriver.settle(AppDriver.awaitNext());

        // Opened with the title and the All list type as extras.
        Activity list = AppDriver.settle(AppDriver.start(new Intent(dashboard, SelectCountryActivity.class)
                .putExtra("title", "Select nationality")
                .putExtra("country_list_type", SelectCountryActivity.CountryListType.All.toString())));
        List<String> texts = AppDriver.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("Select nationality") && texts.contains("Ethiopia") && texts.contains("United States"));
        ((EditText) list.findViewById(R.id.edit_country_search)).setText("ger");
        AppDriver.idleUntil(() -> !AppDriver.visibleTexts(list).contains("Ethiopia"));
        AppDriver.clickRow(list.findViewById(R.id.recycler_view), "Germany");
        // Picking a row must finish the screen with RESULT_OK and put the country's id and code in
        // the result extras.
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals(82, shadowOf(list).getResultIntent().getIntExtra("country_id", -1));
        assertEquals("49", shadowOf(list).getResultIntent().getStringExtra("country_code"));
    }
}
