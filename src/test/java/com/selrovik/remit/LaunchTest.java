/*
 * Launches the app and checks that the landing screen shows its sign-up, login and check-rates
 * buttons, and that its banner pager matches the server's content. The expected banners are
 * fetched over HTTP from the same stub server, so the assertions follow whatever that JSON holds
 * rather than fixed titles.
 */
package com.selrovik.remit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.selrovik.start.AppDriver;
import com.selrovik.ui.activities.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Started once before the class's tests and stopped after them.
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

    @Test
    public void launcherReachesLandingWithItsButtonsAndTheServersBanners() throws Exception {
        Activity screen = AppDriver.launch();

        assertEquals(MainActivity.class, screen.getClass());
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // The pager gets its adapter only after the banners arrive, so the test waits for it
        // before reading any texts.
        AppDriver.idleUntil(() -> pager.getAdapter() != null);
        List<String> texts = AppDriver.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.signup)));
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.login_button_label)));
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.check_rates)));
        // The pager holds exactly the enabled banners of the server's "getstarted" page.
        JSONArray banners = new JSONObject(get(server.baseUrl() + "assets/content/getstarted.json")).getJSONArray("getStartedBanners");
        List<String> enabled = new ArrayList<>();
        for (int i = 0; i < banners.length(); i++) {
            if (banners.getJSONObject(i).getBoolean("enable")) {
                enabled.add(banners.getJSONObject(i).getString("title"));
            }
        }
        assertEquals(enabled.size(), pager.getAdapter().getCount());
        // Requiring the JSON to hold more entries than are enabled proves that disabled banners
        // are left out, not merely that every banner is shown.
        assertTrue(banners.length() > enabled.size());
        // The first enabled title is among the visible texts.
        assertTrue(texts.toString(), texts.contains(enabled.get(0)));
    }

    /**
     * Reads the whole body as UTF-8. Try-with-resources closes the stream even when the read
     * fails.
     */
    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
