/*
 * Hands the app what the device's services would: a push message given to the messaging service
 * found through the package manager, and a last-known GPS fix that is read when the wallet terms
 * screen opens. The push tests return every notification posted, then check the count and the
 * text. The location test clears Constant.location first and waits for the screen to set it again.
 */
package com.selrovik.remit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.selrovik.start.AppDriver;
import com.selrovik.ui.activities.AppSupportWebViewActivity;
import com.selrovik.utils.Constant;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/**
 * What the device's services hand the app: push messages, delivered to the messaging service the
 * manifest declares, and the last known location.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceServicesTest {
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
     * Hands a push to the service that the package manager finds for Firebase's messaging event,
     * as the push service does on a phone.
     */
    private static List<Notification> receivePush(Intent push) throws Exception {
        // The lookup uses the messaging-event action limited to the app's own package, so the test
        // follows the manifest rather than naming a service class. get(0) takes the first match
        // and throws if none is declared.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(AppDriver.context().getPackageName());
        String name = AppDriver.context().getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name;
        // buildService with the push intent and create() runs the service's onCreate. handleIntent
        // is then the entry point through which the messaging library delivers an incoming
        // message.
        FirebaseMessagingService service = Robolectric.buildService(Class.forName(name).asSubclass(FirebaseMessagingService.class), push).create().get();
        service.handleIntent(push);
        // Returns every notification posted so far, not only the one for this push.
        return shadowOf(AppDriver.context().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    private static Intent push(String id) {
        // Builds a message with an id, a sender and a body; callers add the source extra, which
        // decides whether the app shows it.
        return new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", id)
                .putExtra("from", "chat").putExtra("body", "Your transfer question is answered");
    }

    @Test
    public void chatPushShowsItsMessageAsANotification() throws Exception {
        List<Notification> shown = receivePush(push("m1").putExtra("source", "freshchat"));

        // Exactly one notification, and its main text is the push's body.
        assertEquals(1, shown.size());
        assertEquals("Your transfer question is answered", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void pushFromAnotherSenderIsLeftAlone() throws Exception {
        // With a different source, the service posts nothing.
        assertTrue(receivePush(push("m2").putExtra("source", "marketing")).isEmpty());
    }

    @Test
    public void walletTermsScreenStoresTheDevicesLastLocation() {
        AppDriver.launch();
        Application app = (Application) AppDriver.context();
        // Both location permissions are granted to the application, so the screen can read the
        // last location without asking.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(44.9778);
        fix.setLongitude(-93.265);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Cleared so that the wait below passes only once the screen has stored a location of its
        // own.
        Constant.location = null;

        // Opened as the wallet's account opening opens it.
        AppDriver.start(new Intent(app, AppSupportWebViewActivity.class)
                .putExtra("activity_to_load", Constant.ContentToLoad.WALLET_ONBOARD_TERMS));
        AppDriver.idleUntil(() -> Constant.location != null);

        // Doubles are compared with a tolerance of 1e-9, so the stored fix must match the one
        // given.
        assertEquals(44.9778, Constant.location.getLatitude(), 1e-9);
        assertEquals(-93.265, Constant.location.getLongitude(), 1e-9);
    }
}
