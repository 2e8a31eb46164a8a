/*
 * Robolectric tests that log in through the real screens, host the settings and account fragments
 * in bare activities, and check the screens those fragments open. AppDriver starts the server once
 * for the class, and every test logs in again through the main screen, the login screen and the
 * two PIN screens. One test edits the profile's first name and reads it back from the account
 * fragment. One saves a city after an underage birth date is refused. One opens the limits, about
 * and support screens and logs out from both fragments.
 */
package com.selrovik.remit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ncorti.slidetoact.SlideToActView;
import com.selrovik.start.AppDriver;
import com.selrovik.ui.activities.AboutUsActivity;
import com.selrovik.ui.activities.MainActivity;
import com.selrovik.ui.activities.MyComplaintsActivity;
import com.selrovik.ui.activities.MyLimitsActivity;
import com.selrovik.ui.activities.UserDetailsActivity;
import com.selrovik.ui.fragments.MyAccountFragment;
import com.selrovik.ui.fragments.SettingsFragment;
import com.selrovik.ui.fragments.UserInformationFragment;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import stubserver.StubServer;

/**
 * The older account and profile screens against the stand-in server. Nothing in the program hosts
 * the settings and account fragments, so the host puts each in a screen of its own for the
 * signed-in seeded users layla.hassan@example.com and amina.warsame@example.com.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderAccountScreensTest {
    /**
     * Shared by all tests; the logout test points a system property back at its base URL after
     * changing it.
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

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        // Idling the main looper lets text watchers and posted work react to the new text before
        // the next step.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in with the password and creates a PIN; returns the dashboard. */
    static Activity logIn(String email, String password) {
        // Biometrics are made unavailable so that the login goes by password and PIN.
        ShadowBiometricManager biometrics = Shadow.extract(AppDriver.context().getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(false);
        Activity main = AppDriver.launch();
        main.findViewById(R.id.btn_login).performClick();
        Activity login = AppDriver.next();
        type(login, R.id.edit_email, email);
        type(login, R.id.edit_password, password);
        login.findViewById(R.id.btn_login).performClick();
        // The login answer comes from the server, hence awaitNext; the same PIN is then typed on
        // the create screen and on the confirm screen that follows.
        Activity create = AppDriver.awaitNext();
        type(create, R.id.pin, "4680");
        type(AppDriver.next(), R.id.pin, "4680");
        return AppDriver.settle(AppDriver.awaitNext());
    }

    /** Shows the fragment in a screen of its own, as a host would. */
    static Activity host(Fragment fragment) {
        // A bare AppCompatActivity serves as host; setup takes it through create, start and resume
        // before the fragment is added.
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist when settle runs.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return AppDriver.settle(screen);
    }

    private static Activity slide(Activity screen, int slider) {
        SlideToActView view = screen.findViewById(slider);
        // The slide-complete listener is called directly instead of dragging the slider; the tests
        // expect settle to give back the screen the slide opened.
        view.getOnSlideCompleteListener().onSlideComplete(view);
        return AppDriver.settle(screen);
    }

    @Test
    public void settingsOpenTheProfileWhoseSavedNameTheAccountShows() {
        logIn("layla.hassan@example.com", "Garden2024");
        Activity settings = host(new SettingsFragment());
        // The settings must show the signed-in user's first name, email and 6600.
        List<String> texts = AppDriver.visibleTexts(settings);
        assertTrue(texts.toString(), texts.contains("Layla") && texts.contains("layla.hassan@example.com") && texts.contains("6600"));

        Activity details = slide(settings, R.id.slide_my_details);
        assertEquals(UserDetailsActivity.class, details.getClass());
        // The birth date appears only once the details have loaded, so the test waits for it
        // before reading the family name.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(details).contains("09 Feb 1988"));
        assertEquals("Hassan", ((EditText) details.findViewById(R.id.edit_family_name)).getText().toString());
        type(details, R.id.edit_first_name, "Laila");
        details.findViewById(R.id.btn_save).performClick();
        // A finished details screen marks the save as done.
        AppDriver.idleUntil(details::isFinishing);

        // A newly hosted account fragment must show the changed first name with the unchanged
        // family name, so the saved name reaches it.
        texts = AppDriver.visibleTexts(host(new MyAccountFragment()));
        assertTrue(texts.toString(), texts.contains("Laila Hassan") && texts.contains("6600"));
    }

    /** The Information tab of the profile, once its details are shown. */
    private static View informationTab() {
        Activity details = slide(host(new SettingsFragment()), R.id.slide_my_details);
        ((ViewPager) details.findViewById(R.id.viewpager)).setCurrentItem(1);
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(details).contains("Somalia"));
        // The view is taken from the tab's fragment itself, and the test fails if no such fragment
        // is attached.
        for (Fragment tab : ((UserDetailsActivity) details).getSupportFragmentManager().getFragments()) {
            if (tab instanceof UserInformationFragment) return tab.getView();
        }
        throw new AssertionError("No Information tab");
    }

    /**
     * Unlike the Activity overload, this one does not idle the looper; the save click and
     * idleUntil that follow do the waiting.
     */
    private static void type(View tab, int id, String text) {
        ((EditText) tab.findViewById(id)).setText(text);
    }

    @Test
    public void theInformationTabSavesTheAddressAndRefusesAnUnderageBirthDate() {
        logIn("amina.warsame@example.com", "Sunrise2024");
        View tab = informationTab();
        Activity details = (Activity) tab.getContext();
        type(tab, R.id.edit_city, "St Paul");
        // The first birth date is underage, so saving must show the age message and leave the
        // screen open.
        type(tab, R.id.edit_birth_date, "01 Jan 2015");
        tab.findViewById(R.id.btn_save).performClick();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(details).contains("You must be 18 or older to send money."));

        // An adult birth date lets the same save go through, which finishes the details screen.
        type(tab, R.id.edit_birth_date, "12 Apr 1990");
        tab.findViewById(R.id.btn_save).performClick();
        AppDriver.idleUntil(details::isFinishing);
        // Opening the tab again must show the city as saved.
        assertEquals("St Paul", ((EditText) informationTab().findViewById(R.id.edit_city)).getText().toString());
    }

    @Test
    public void theAccountAndTheSettingsOpenTheirScreensAndLogOut() {
        logIn("layla.hassan@example.com", "Garden2024");
        // Logout is the API server's: a dead assets server must not stop it.
        System.setProperty("remit.assets_base_url", "http://localhost:1/");
        Activity account;
        try {
            account = host(new MyAccountFragment());
        } finally {
            System.setProperty("remit.assets_base_url", server.baseUrl());
        }
        account.findViewById(R.id.section_my_limits).performClick();
        assertEquals(MyLimitsActivity.class, AppDriver.settle(account).getClass());
        Activity settings = host(new SettingsFragment());
        assertEquals(AboutUsActivity.class, slide(settings, R.id.slide_about_us).getClass());
        assertEquals(MyComplaintsActivity.class, slide(settings, R.id.slide_support).getClass());

        // Logout from the account must return to MainActivity and finish the hosting screen; the
        // settings slider must log out the same way.
        account.findViewById(R.id.btn_logout).performClick();
        assertEquals(MainActivity.class, AppDriver.settle(account).getClass());
        assertTrue(account.isFinishing());
        assertEquals(MainActivity.class, slide(settings, R.id.slide_logout).getClass());
    }
}
