/*
 * Walks the second-generation screen chains through Robolectric. Each test opens the first screen
 * of a chain with an explicit intent and its extras, then follows the screens it starts, asserting
 * on texts, result codes and the intents they send. rateCheckFrom goes from the landing screen
 * through the sending and receiving country pickers to the transfer-type screen. Two tests
 * continue from there to the rate screen and on through the login, where logIn creates the PIN and
 * returns whatever screen follows. The pickers, success screens, web screen and receipt screen are
 * each started alone with the extras they read, and checked for what they give back. Biometrics
 * are turned off before every test, and one server serves the whole class.
 */
package com.selrovik.remit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.selrovik.api.models.Country;
import com.selrovik.api.models.Nationality;
import com.selrovik.api.models.State;
import com.selrovik.start.AppDriver;
import com.selrovik.ui.activities.AirtimeRechargeActivity;
import com.selrovik.ui.activities.LoginActivity;
import com.selrovik.ui.activities.SendMoneyEnterAmountActivity;
import com.selrovik.ui.activities.selrovik_activities.CheckRatesActivity;
import com.selrovik.ui.activities.selrovik_activities.IdVerificationSuccessActivity;
import com.selrovik.ui.activities.selrovik_activities.NewSelectCountryActivity;
import com.selrovik.ui.activities.selrovik_activities.RegisterAccountSuccessActivity;
import com.selrovik.ui.activities.selrovik_activities.SelectCountryStateActivity;
import com.selrovik.ui.activities.selrovik_activities.SelectSendingAndReceivingCountryActivity;
import com.selrovik.ui.activities.selrovik_activities.SelectSendingAndReceivingCountrySendMoneyActivity;
import com.selrovik.ui.activities.selrovik_activities.SelectSendingCountryConfigActivity;
import com.selrovik.ui.activities.selrovik_activities.SelroVikWebViewActivity;
import com.selrovik.ui.activities.selrovik_activities.TransactionReceiptPdfViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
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

import stubserver.StubServer;

/**
 * The second-generation screens that have no first-generation twin. Nothing in the program opens
 * the first of each chain, so the host starts it from an intent; the screens then open each other
 * and the first-generation screens, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderSendScreensTest {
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
    }

    private static void type(View view, String text) {
        ((EditText) view).setText(text);
    }

    /**
     * Both amount views contain a field with the same edit_amount id, so the lookup starts from
     * the given container to reach the right one.
     */
    private static EditText amount(Activity screen, int field) {
        return screen.findViewById(field).findViewById(R.id.edit_amount);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Logs in on the login screen and creates a PIN; returns the screen after it. */
    private static Activity logIn(Activity login) {
        // The same PIN is typed on the creation screen and on the confirm screen it opens. settle
        // returns the screen the app goes on to, which each caller checks.
        type(login.findViewById(R.id.edit_email), "amina.warsame@example.com");
        type(login.findViewById(R.id.edit_password), "Sunrise2024");
        login.findViewById(R.id.btn_login).performClick();
        Activity create = AppDriver.awaitNext();
        type(create.findViewById(R.id.pin), "2580");
        Activity confirm = AppDriver.next();
        type(confirm.findViewById(R.id.pin), "2580");
        return AppDriver.settle(AppDriver.awaitNext());
    }

    /** From the landing screen: the sending-country picker that forwards to the rate check. */
    private static Activity rateCheckFrom(String from, String to) {
        Activity main = AppDriver.launch();
        // next_activity_to_start makes the sending-country picker forward to the sending-country
        // configuration screen after a pick instead of returning a result.
        main.startActivity(new Intent(main, NewSelectCountryActivity.class)
                .putExtra("title", main.getString(R.string.sending_from))
                .putExtra("next_activity_to_start", NewSelectCountryActivity.NextActivityType.SELECT_SENDING_COUNTRY_CONFIG_ACTIVITY));
        Activity sendingFrom = AppDriver.settle(main);
        AppDriver.clickRow(sendingFrom.findViewById(R.id.recycler_view), from);
        Activity sendingTo = AppDriver.settle(sendingFrom);
        assertEquals(SelectSendingCountryConfigActivity.class, sendingTo.getClass());
        // Only the first three letters are typed into the search, for example Som for Somalia, so
        // the row clicked next is one the filter keeps.
        type(sendingTo.findViewById(R.id.edit_country_search), to.substring(0, 3));
        AppDriver.clickRow(sendingTo.findViewById(R.id.recycler_view), to);
        Activity types = AppDriver.settle(sendingTo);
        assertEquals(SelectSendingAndReceivingCountryActivity.class, types.getClass());
        return types;
    }

    @Test
    public void checkingRatesQuotesEitherAmountRefusesTooLittleAndLeadsToTheLogin() {
        Activity types = rateCheckFrom("Canada", "Somalia");
        // The transfer-type screen lists both chosen countries and the top-up option. This test
        // goes on with cash collection.
        assertTrue(AppDriver.visibleTexts(types).containsAll(List.of("Canada", "Somalia", "Top up a mobile phone")));
        AppDriver.clickRow(types.findViewById(R.id.recycler_view), "Cash collected at an agent");
        types.findViewById(R.id.btn_continue).performClick();

        Activity rates = AppDriver.settle(types);

        assertEquals(CheckRatesActivity.class, rates.getClass());
        assertEquals(rates.getString(R.string.check_rates), text(rates, R.id.text_title));
        type(amount(rates, R.id.you_send_currency_view), "5");
        // 5 CAD is below the minimum for this route, so the quote is refused with a dialog naming
        // the least amount. That dialog is dismissed before the next entry.
        AppDriver.idleUntil(() -> AppDriver.dialogTexts().contains("The least you can send this way is CAD 13.60."));
        ShadowDialog.getLatestDialog().dismiss();

        type(amount(rates, R.id.you_send_currency_view), "100");
        // For 100 CAD the fees are 4.07, so the total is 100 + 4.07 = 104.07. At 0.73529 the
        // receiver gets 100 × 0.73529 = 73.529, shown rounded as 73.53.
        AppDriver.idleUntil(() -> text(rates, R.id.text_total_amount).equals("104.07"));
        assertEquals("73.53", amount(rates, R.id.they_receive_currency_view).getText().toString());
        assertEquals("CAD 4.07", text(rates, R.id.text_fees_amount));
        assertEquals("1 CAD = 0.73529 USD", text(rates, R.id.text_exchange_rate));
        // Typing in the receive field quotes the other way round: 500 / 0.73529 ≈ 680.00 to send.
        type(amount(rates, R.id.they_receive_currency_view), "500");
        AppDriver.idleUntil(() -> amount(rates, R.id.you_send_currency_view).getText().toString().equals("680.00"));
        // The quote came back within two seconds, so the amounts stay open to edit after them.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(amount(rates, R.id.you_send_currency_view).isEnabled() && amount(rates, R.id.they_receive_currency_view).isEnabled());

        rates.findViewById(R.id.btn_continue).performClick();
        // Continuing from the rate screen with nobody signed in leads to the login screen.
        assertEquals(LoginActivity.class, AppDriver.settle(rates).getClass());
    }

    @Test
    public void aTopUpPickedOnTheRateScreenOpensAfterTheLogin() {
        Activity types = rateCheckFrom("United States", "Kenya");
        AppDriver.clickRow(types.findViewById(R.id.recycler_view), "Top up a mobile phone");
        types.findViewById(R.id.btn_continue).performClick();

        // The top-up choice survives the login: after the password and the PIN, the screen that
        // follows is the top-up screen for the chosen country, not the dashboard.
        Activity topUp = logIn(AppDriver.settle(types));
        assertEquals(AirtimeRechargeActivity.class, topUp.getClass());
        assertTrue(AppDriver.visibleTexts(topUp).contains("Kenya"));
    }

    @Test
    public void theSendMoneyTypeScreenOpensTheAmountScreenForThePickedCountryAndType() {
        Activity main = AppDriver.launch();
        main.findViewById(R.id.btn_login).performClick();
        Activity dashboard = logIn(AppDriver.next());
        Country sendingFrom = new Country();
        sendingFrom.setCountryId(246);
        // The sending country carries only its id. The SEND_MONEY target makes the
        // receiving-country picker open the send-money type screen rather than the rate-check one.
        dashboard.startActivity(new Intent(dashboard, SelectSendingCountryConfigActivity.class)
                .putExtra("title", dashboard.getString(R.string.sending_to))
                .putExtra("sending_country", sendingFrom)
                .putExtra("next_activity_to_start", SelectSendingCountryConfigActivity.NextActivityTarget.SELECT_SENDING_AND_RECEIVING_COUNTRY_SEND_MONEY_ACTIVITY));
        Activity sendingTo = AppDriver.settle(dashboard);
        AppDriver.clickRow(sendingTo.findViewById(R.id.recycler_view), "Kenya");

        Activity types = AppDriver.settle(sendingTo);
        assertEquals(SelectSendingAndReceivingCountrySendMoneyActivity.class, types.getClass());
        AppDriver.clickRow(types.findViewById(R.id.recycler_view), "Send to a mobile wallet");
        types.findViewById(R.id.btn_continue).performClick();

        Activity amount = AppDriver.settle(types);
        assertEquals(SendMoneyEnterAmountActivity.class, amount.getClass());
        type(amount(amount, R.id.you_send_currency_view), "100");
        // Sending 100 quotes 12950.00 to receive, a rate of 129.5. The screen must also show both
        // currencies and the receiving country.
        AppDriver.idleUntil(() -> amount(amount, R.id.they_receive_currency_view).getText().toString().equals("12950.00"));
        assertTrue(AppDriver.visibleTexts(amount).containsAll(List.of("USD", "KES", "Kenya")));
    }

    @Test
    public void theCountryPickerReturnsTheNationalityOrCountryPicked() {
        Activity main = AppDriver.launch();
        ArrayList<Nationality> nationalities = new ArrayList<>();
        for (String name : new String[] {"Somali", "Kenyan"}) {
            Nationality nationality = new Nationality();
            nationality.setCountryName(name);
            nationalities.add(nationality);
        }
        // With a nationalities extra, the picker lists those entries and returns the chosen one as
        // selected_nationality. Typing ken first filters the list down to the Kenyan row.
        Activity picker = AppDriver.start(new Intent(main, NewSelectCountryActivity.class)
                .putParcelableArrayListExtra("nationalities", nationalities));
        type(picker.findViewById(R.id.edit_country_search), "ken");
        AppDriver.clickRow(picker.findViewById(R.id.recycler_view), "Kenyan");
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("Kenyan", shadowOf(picker).getResultIntent().<Nationality>getParcelableExtra("selected_nationality").getCountryName());

        // Started with no extras, the picker lists countries and returns selected_country. It must
        // give id 245 for the United Kingdom and finish after the pick.
        Activity countries = AppDriver.start(new Intent(main, NewSelectCountryActivity.class));
        AppDriver.clickRow(countries.findViewById(R.id.recycler_view), "United Kingdom");
        assertEquals(245, shadowOf(countries).getResultIntent().<Country>getParcelableExtra("selected_country").getCountryId());
        assertTrue(countries.isFinishing());
    }

    @Test
    public void theStatePickerFiltersAndReturnsTheStatePicked() {
        Activity main = AppDriver.launch();
        ArrayList<State> states = new ArrayList<>();
        for (String name : new String[] {"Alberta", "Ontario", "Quebec"}) {
            State state = new State();
            state.setState(name);
            states.add(state);
        }
        Activity picker = AppDriver.start(new Intent(main, SelectCountryStateActivity.class).putParcelableArrayListExtra("states", states));
        type(picker.findViewById(R.id.edit_state_search), "on");
        // Typing on must hide Quebec, and the poll waits until the filter has done so before
        // Ontario is clicked.
        AppDriver.idleUntil(() -> !AppDriver.visibleTexts(picker).contains("Quebec"));
        AppDriver.clickRow(picker.findViewById(R.id.recycler_view), "Ontario");
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("Ontario", shadowOf(picker).getResultIntent().<State>getParcelableExtra("selected_state").getState());
    }

    @Test
    public void theSuccessScreensReportOkAndClose() {
        Activity main = AppDriver.launch();
        Activity verified = AppDriver.start(new Intent(main, IdVerificationSuccessActivity.class));
        assertEquals(main.getString(R.string.back_to_account), text(verified, R.id.btn_back_to_account));
        // is_continue_tag switches the button label from back to account to continue. The
        // labelled-continue screen is the one clicked, and it must report RESULT_OK and finish;
        // the register success screen then does the same from its own button.
        Activity verifiedOnTheWay = AppDriver.start(new Intent(main, IdVerificationSuccessActivity.class).putExtra("is_continue_tag", true));
        assertEquals(main.getString(R.string.continue_label), text(verifiedOnTheWay, R.id.btn_back_to_account));
        verifiedOnTheWay.findViewById(R.id.btn_back_to_account).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(verifiedOnTheWay).getResultCode());
        assertTrue(verifiedOnTheWay.isFinishing());

        Activity registered = AppDriver.start(new Intent(main, RegisterAccountSuccessActivity.class));
        registered.findViewById(R.id.btn_continue).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(registered).getResultCode());
        assertTrue(registered.isFinishing());
    }

    @Test
    public void theWebScreenLoadsTheGivenPageUnderItsTitle() {
        Activity main = AppDriver.launch();
        // The page address comes from this class's server. The test checks the exact URL the web
        // view last loaded, and the title taken from the extra.
        String page = server.baseUrl() + "chat";
        Activity web = AppDriver.start(new Intent(main, SelroVikWebViewActivity.class)
                .putExtra("title", main.getString(R.string.chat_with_us)).putExtra("url", page));
        assertEquals(main.getString(R.string.chat_with_us), text(web, R.id.text_title));
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void theReceiptScreenSharesThePdfOrSaysNoAppTakesIt() throws Exception {
        Activity main = AppDriver.launch();
        // A minimal PDF is written under the app's external files directory, and its path goes to
        // the receipt screen as file_uri.
        File pdf = new File(main.getExternalFilesDir(null), "receipt.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4\n%%EOF\n".getBytes());
        }
        Activity receipt = AppDriver.start(new Intent(main, TransactionReceiptPdfViewActivity.class).putExtra("file_uri", pdf.getPath()));
        receipt.findViewById(R.id.action_bar_btn_share).performClick();
        // While no activity resolves a PDF send intent, sharing shows a dialog instead of starting
        // anything.
        assertTrue(AppDriver.dialogTexts().contains(main.getString(R.string.no_app_found_for_pdf)));
        ShadowDialog.getLatestDialog().dismiss();

        ResolveInfo shareApp = new ResolveInfo();
        shareApp.activityInfo = new ActivityInfo();
        shareApp.activityInfo.packageName = "com.example.share";
        shareApp.activityInfo.name = "ShareActivity";
        // Once a resolver is registered for ACTION_SEND with application/pdf, the second share
        // starts an intent. Its stream is a content URI from the app's file provider, not the raw
        // file path.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("application/pdf"), shareApp);
        receipt.findViewById(R.id.action_bar_btn_share).performClick();
        Intent share = shadowOf(receipt).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.selrovik.remit.fileprovider/files/receipt.pdf", uri.toString());
    }
}
