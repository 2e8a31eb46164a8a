/*
 * Drives the information, help, contact, terms and about screens through AppDriver against a stub
 * server, and checks what they render and which screens or intents they start. Each test launches
 * the app, or signs in through signIn, then walks from screen to screen with AppDriver.next and
 * awaitNext. WebView content is read through html, and support rows are found through row.
 * Biometrics are switched off before every test, so every sign-in goes through the password and
 * the PIN screens. The chosen country is kept in AccessPreferences, and several tests set or read
 * it to steer which country's pages appear.
 */
package com.selrovik.remit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selrovik.start.AppDriver;
import com.selrovik.ui.activities.AboutUsActivity;
import com.selrovik.ui.activities.AppInformationActivity;
import com.selrovik.ui.activities.AppSupportWebViewActivity;
import com.selrovik.ui.activities.ContactUsActivity;
import com.selrovik.ui.activities.DashboardActivity;
import com.selrovik.ui.activities.HelpActivity;
import com.selrovik.ui.activities.SelectCountryOrStateActivity;
import com.selrovik.utils.Constant;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import preferences.AccessPreferences;
import stubserver.StubServer;

/**
 * The landing's carousel and exit, the information screen, the content pages, help and contact
 * details, against the stand-in server's pages ("support", "contactus", "terms", "avenuterms"...).
 */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {
    /**
     * Shared by every test in the class: it is started before the first test and stopped after the
     * last, so all tests run against the same server and any state it keeps.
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
        // Reporting that authentication is unavailable means no biometric prompt appears, so the
        // PIN screens that signIn fills in always come next.
        ShadowBiometricManager biometrics = Shadow.extract(AppDriver.context().getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(false);
    }

    /** Logs the seeded user in with the password and a new PIN; returns the dashboard. */
    private static Activity signIn() {
        Activity main = AppDriver.launch();
        main.findViewById(R.id.btn_login).performClick();
        Activity login = AppDriver.next();
        ((EditText) login.findViewById(R.id.edit_email)).setText("amina.warsame@example.com");
        ((EditText) login.findViewById(R.id.edit_password)).setText("Sunrise2024");
        login.findViewById(R.id.btn_login).performClick();
        Activity create = AppDriver.awaitNext();
        ((EditText) create.findViewById(R.id.pin)).setText("1357");
        Activity confirm = AppDriver.next();
        ((EditText) confirm.findViewById(R.id.pin)).setText("1357");
        // settle lets the dashboard finish its start-up work before its class is checked.
        Activity dashboard = AppDriver.settle(AppDriver.awaitNext());
        assertEquals(DashboardActivity.class, dashboard.getClass());
        return dashboard;
    }

    private static String html(Activity page) {
        WebView web = page.findViewById(R.id.web_view);
        // The poll lasts until the WebView has been handed data at all, since the page may load
        // after the screen starts.
        AppDriver.idleUntil(() -> shadowOf(web).getLastLoadData() != null);
        // The page reaches loadData Base64-encoded, so it is decoded here; the raw data would not
        // contain the phrases the tests search for.
        return new String(Base64.decode(shadowOf(web).getLastLoadData().data, Base64.DEFAULT));
    }

    /** The number row of a support list that shows the number. */
    private static View row(RecyclerView list, String number) {
        // A one-slot array lets the lambda record the match, because a lambda can only capture
        // effectively final locals.
        View[] found = new View[1];
        // Rows may be bound only after the list's data arrives, so the scan repeats until a row
        // shows the number. Rows without a text_phone view are skipped, and if several rows match,
        // the last one scanned wins.
        AppDriver.idleUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView phone = list.getChildAt(i).findViewById(R.id.text_phone);
                if (phone != null && number.equals(phone.getText().toString())) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void landingCarouselAdvancesByItselfAndBackAsksBeforeClosing() {
        Activity main = AppDriver.launch();
        ViewPager pager = main.findViewById(R.id.viewpager);
        AppDriver.idleUntil(() -> pager.getAdapter() != null);
        // No swipe is made, so reaching page 1 shows that the pager moves on by itself once its
        // banners are loaded.
        AppDriver.idleUntil(() -> pager.getCurrentItem() == 1);

        // Back does not close the screen at once: it shows a dialog with the close message, and
        // only that dialog's confirm button finishes the screen.
        main.onBackPressed();
        assertTrue(AppDriver.dialogTexts().contains(main.getString(R.string.app_close_msg)));
        assertFalse(main.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void informationAsksForACountryOnceAndItsRowsOpenThatCountrysPages() {
        Activity main = AppDriver.launch();
        main.findViewById(R.id.image_info_icon).performClick();
        Activity info = AppDriver.next();
        // The screen formats version "2.7.7" and code 87 into app_version, then starts the country
        // picker straight away because no country is stored yet.
        assertTrue(AppDriver.visibleTexts(info).contains(info.getString(R.string.app_version, "2.7.7", 87)));
        Activity picker = AppDriver.next();
        assertEquals(SelectCountryOrStateActivity.class, picker.getClass());
        AppDriver.clickRow(picker.findViewById(R.id.recycler_view), "United States");
        // returnResult hands the picker's result back to the information screen, which stores the
        // picked country's id: 246 for the row that reads "United States".
        AppDriver.returnResult(info, picker);
        assertEquals(246, new AccessPreferences(info).getCountryId());

        info.findViewById(R.id.section_terms_and_conditions).performClick();
        Activity terms = AppDriver.next();
        // The stored country picks the page: the HTML holds the US-only phrase and the title names
        // the country.
        assertTrue(html(terms).contains("state licences"));
        assertEquals("Terms and Conditions (United States)", ((TextView) terms.findViewById(R.id.text_title)).getText().toString());
        info.findViewById(R.id.section_contact_us).performClick();
        assertEquals(HelpActivity.class, AppDriver.next().getClass());

        // With a country stored, the screen no longer asks.
        main.findViewById(R.id.image_info_icon).performClick();
        assertEquals(AppInformationActivity.class, AppDriver.next().getClass());
        // No picker follows this time, because the id stored above is still in preferences.
        assertNull(AppDriver.next());
    }

    @Test
    public void cancellingTheCountryPickerClosesInformation() {
        Activity main = AppDriver.launch();
        main.findViewById(R.id.image_info_icon).performClick();
        Activity info = AppDriver.next();
        Activity picker = AppDriver.next();
        // Backing out of the picker returns no country: the information screen then finishes and
        // the stored id stays at -1.
        picker.onBackPressed();
        AppDriver.returnResult(info, picker);

        assertTrue(info.isFinishing());
        assertEquals(-1, new AccessPreferences(info).getCountryId());
    }

    @Test
    public void helpListsNumbersByCountryDialsAndOpensTheChat() {
        Activity dashboard = signIn();
        dashboard.findViewById(R.id.text_help).performClick();
        Activity help = AppDriver.next();
        RecyclerView list = help.findViewById(R.id.recycler_view);
        row(list, "+1 416 555 0100").findViewById(R.id.text_call).performClick();

        // The call button starts a dial intent rather than placing a call, and the number reaches
        // the dialer unchanged as a tel: URI, spaces included.
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+1 416 555 0100", dial.getData().toString());
        List<String> texts = AppDriver.visibleTexts(help);
        // Comparing indexes shows the numbers are grouped under their country: the United States
        // heading, then its number, then the Canada heading. The failure message prints every
        // visible text.
        assertTrue(texts.toString(), texts.indexOf("United States") < texts.indexOf("+1 800 555 0199")
                && texts.indexOf("+1 800 555 0199") < texts.indexOf("Canada"));

        // Chat sets the signed-in customer as the chat SDK's user and closes without loading a page.
        help.findViewById(R.id.btn_chat_with_us).performClick();
        Activity chat = AppDriver.next();
        assertEquals(Constant.ContentToLoad.CHAT_WITH_US, chat.getIntent().getSerializableExtra("activity_to_load"));
        assertTrue(chat.isFinishing());
        assertNull(shadowOf((WebView) chat.findViewById(R.id.web_view)).getLastLoadData());
    }

    @Test
    public void walletTermsFillInTheCustomerAndConfirmOnlyAfterScrollingAndTicking() {
        signIn();
        // As the wallet's OpenAccountFragment opens it.
        Activity terms = AppDriver.start(new Intent(AppDriver.context(), AppSupportWebViewActivity.class)
                .putExtra("activity_to_load", Constant.ContentToLoad.WALLET_ONBOARD_TERMS));
        // The terms page is a template: the signed-in customer's name is filled in and no
        // currentDate placeholder is left.
        String page = html(terms);
        assertTrue(page, page.contains("between Amina Warsame and"));
        assertFalse(page, page.contains("currentDate"));

        CheckBox agree = terms.findViewById(R.id.checkbox_terms);
        View confirm = terms.findViewById(R.id.btn_open_bank);
        // A tick made before the page has been scrolled is undone, so the box stays clear and the
        // confirm button stays disabled.
        agree.performClick();
        assertFalse(agree.isChecked());
        assertFalse(confirm.isEnabled());

        // Scrolling far past any page height counts as reading to the end. After that a tick
        // enables confirm, which returns RESULT_OK and finishes the screen.
        terms.findViewById(R.id.web_view).scrollTo(0, 100000);
        agree.performClick();
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(terms).getResultCode());
        assertTrue(terms.isFinishing());
    }

    @Test
    public void contactUsShowsTheStoredCountrysDetailsElseTheGeneralOnesAndDials() {
        AppDriver.launch();
        Activity general = AppDriver.start(new Intent(AppDriver.context(), ContactUsActivity.class));
        // With no country stored, the screen shows the general contact details.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(general).contains("support@selrovik.example"));

        // The screen reads the stored id when it starts, so a new screen is opened after storing
        // 39. It then shows the Canada details that the wait below expects.
        new AccessPreferences(general).setCountryId(39);
        Activity canada = AppDriver.start(new Intent(AppDriver.context(), ContactUsActivity.class));
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(canada).contains("ca.support@selrovik.example"));
        assertTrue(AppDriver.visibleTexts(canada).contains("Selrovik Remit Canada, 88 Queen St W, Toronto, ON M5H 2N2"));
        canada.findViewById(R.id.text_call).performClick();
        assertEquals("tel:+1 416 555 0100", shadowOf(canada).getNextStartedActivity().getData().toString());
        canada.findViewById(R.id.btn_chat_with_us).performClick();
        assertEquals(Constant.ContentToLoad.CHAT_WITH_US, AppDriver.next().getIntent().getSerializableExtra("activity_to_load"));
    }

    @Test
    public void aboutUsShowsItsVersionInTheActionBarScreen() {
        AppDriver.launch();
        // Opened by SettingsFragment, which is not in the build yet.
        Activity about = AppDriver.start(new Intent(AppDriver.context(), AboutUsActivity.class));
        List<String> texts = AppDriver.visibleTexts(about);
        // The screen's own title is among the visible texts, alongside its version line.
        assertTrue(texts.toString(), texts.contains(about.getString(R.string.about_us)));
        // The about screen formats version "2.2.1" and code 25, not the values the information
        // screen shows.
        assertTrue(texts.toString(), texts.contains(about.getString(R.string.app_version, "2.2.1", 25)));
        // The action bar's back button finishes the screen.
        about.findViewById(R.id.action_bar_btn_back).performClick();
        assertTrue(about.isFinishing());
    }
}
