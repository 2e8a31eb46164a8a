/*
 * Calls the app's API service interfaces directly, built from AppMain's client, against the stub
 * server, and checks how replies are unwrapped and which local broadcasts the client sends. Each
 * test starts from a fresh app process, and maintenance mode is switched off after every test, so
 * server state from one test does not carry into the next. listen registers a receiver before a
 * call is made, so broadcasts raised while the reply is handled are captured.
 */
package com.selrovik.remit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selrovik.api.models.SystemId;
import com.selrovik.api.models.UserId;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.Request;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiService;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.selrovik_dev_api.models.base.Response;
import com.selrovik.api.models.Country;
import com.selrovik.start.AppDriver;
import com.selrovik.utils.Tools;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import preferences.AccessPreferences;
import stubserver.StubServer;

/**
 * The network layer against the stand-in server: the envelope, the session-expiry and maintenance
 * broadcasts of ApiClient, and the session key the cookie interceptors keep.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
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
    public void newProcess() {
        AppDriver.newProcess();
    }

    @After
    public void endMaintenance() {
        server.setMaintenance(false);
    }

    private static List<Intent> listen(String action) {
        // The list is synchronized because the receiver adds to it while the test polls it.
        List<Intent> received = Collections.synchronizedList(new ArrayList<>());
        LocalBroadcastManager.getInstance(AppDriver.context()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(action));
        return received;
    }

    private static ApiService api() {
        // Each call builds a service from the client's current configuration.
        return AppMain.getApiClient().connectApi().create(ApiService.class);
    }

    @Test
    public void plainReplyIsReadThroughTheEnvelope() {
        // blockingGet waits for the reply on the test thread. A Request wrapping a SystemId is the
        // plain, unencrypted envelope.
        Response<Country> reply = api().getSendingCountries(new Request<>(new SystemId())).blockingGet();

        assertFalse(reply.hasError());
        // No error and a non-empty result list show that the payload is read from inside the
        // envelope.
        assertFalse(reply.getPayload().getResult().isEmpty());
        assertNotNull(reply.getPayload().getResult().get(0).getCountryName());
    }

    @Test
    public void maintenanceReplyBroadcastsTheErrorAndAnswersItsMessage() throws Exception {
        List<Intent> maintenance = listen("maintenance_broadcast");
        // Switched on before the call, so the reply to this very call is the maintenance one.
        server.setMaintenance(true);

        Response<Country> reply = api().getSendingCountries(new Request<>(new SystemId())).blockingGet();
        // The broadcast can arrive after blockingGet has returned, so the test waits for it.
        AppDriver.idleUntil(() -> !maintenance.isEmpty());

        assertTrue(reply.hasError());
        // The "err" extra is a JSON string. Its code is 1003, its message is the one the reply
        // reports, and it carries a remainingPeriod field.
        JSONObject error = new JSONObject(maintenance.get(0).getStringExtra("err"));
        assertEquals("1003", error.getString("code"));
        assertEquals(error.getString("message"), reply.getErrorMessage());
        assertTrue(error.has("remainingPeriod"));
    }

    @Test
    public void unknownSessionBroadcastsSessionExpired() {
        List<Intent> expired = listen("session_expired_broadcast_6002_6003");
        AccessPreferences preferences = new AccessPreferences(AppDriver.context());
        // A key and a token cookie the server never issued make the session unknown to it.
        preferences.setEncryptionKey("a-session-the-server-never-gave");
        preferences.setCookies(Collections.singletonList("token=a-session-the-server-never-gave; Path=/"));
        UserId userId = new UserId();
        userId.setUserId("1");

        // The body is the UserId encrypted with the stored key through Tools.encryptObject and
        // wrapped in an EncryptedRequest, the form the encrypted service takes.
        SimpleResponse reply = AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class)
                .getCustomerByUserId(new EncryptedRequest(Tools.encryptObject(preferences.getEncryptionKey(), UserId.class, userId)))
                .blockingGet();
        AppDriver.idleUntil(() -> !expired.isEmpty());

        assertTrue(reply.hasError());
        // The server answers 6002, one of the two codes in the broadcast action's name, and the
        // client raises the session-expired broadcast.
        assertEquals("6002", reply.getError().get(0).getCode());
    }
}
