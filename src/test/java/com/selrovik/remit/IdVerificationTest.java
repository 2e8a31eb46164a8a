/*
 * Drives ID verification for customers whose log-in asks for a document. Steps covered: choosing a
 * type from the bottom sheet, filling the number and dates, getting the images from the camera,
 * the photo library or a capture SDK, choosing an issuing state, and the success screen. Results
 * travel by hand: each finished screen is handed to its starter with AppDriver.returnResult, first
 * success to ID verification, then ID verification to the log-in or the dashboard. Two tests prove
 * the document was stored by logging in again and landing straight on the PIN screen. Biometrics
 * are off before each test, so the PIN screen follows directly.
 */
package com.selrovik.remit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixsafen.android.sdk.capture.IxsafenCaptureActivity;
import com.selrovik.start.AppDriver;
import com.selrovik.ui.activities.CompleteYourDetailsActivity;
import com.selrovik.ui.activities.DashboardActivity;
import com.selrovik.ui.activities.IdVerificationActivity;
import com.selrovik.ui.activities.LoginActivity;
import com.selrovik.ui.activities.PinActivity;
import com.selrovik.ui.activities.SelectCountryOrStateActivity;
import com.selrovik.ui.activities.SuccessActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Identity documents against the stand-in server: the seeded customers Hodan, Yusuf and Nasra
 * have no document on file, so their log-in opens ID verification; Faisal's wallet still needs
 * its onboarding document.
 */
@RunWith(RobolectricTestRunner.class)
public class IdVerificationTest {
    /**
     * Shared by every test; it is started before the first test and stopped after the last.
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
        ((ShadowBiometricManager) Shadow.extract(AppDriver.context().getSystemService(BiometricManager.class))).setCanAuthenticate(false);
    }

    /**
     * Fills an already open log-in screen. The re-login checks use it on a LoginActivity started
     * directly, without passing through the landing.
     */
    private static Activity logIn(Activity login, String email, String password) {
        ((EditText) login.findViewById(R.id.edit_email)).setText(email);
        ((EditText) login.findViewById(R.id.edit_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /**
     * From the landing: opens the log-in screen and fills it through the overload above.
     */
    private static Activity logIn(String email, String password) {
        Activity main = AppDriver.launch();
        main.findViewById(R.id.btn_login).performClick();
        return logIn(AppDriver.next(), email, password);
    }

    /** Picks a document type from the bottom sheet once the server's types are in. */
    private static void pickType(Activity id, String type) {
        // The click is repeated inside the wait, because until the types have loaded a click may
        // open no sheet. Each poll tries again, and the wait ends once a showing dialog holds the
        // list.
        AppDriver.idleUntil(() -> {
            id.findViewById(R.id.spinner_document_type).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view) != null;
        });
        AppDriver.clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), type);
    }

    private static void pickDate(Activity id, int field, int yearsFromNow) {
        id.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months count from zero, so month 2 is March; the day is the 4th of the year
        // offset from now. The positive button confirms the date into the field.
        picker.updateDate(Calendar.getInstance().get(Calendar.YEAR) + yearsFromNow, 2, 4);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
    }

    private static void fill(Activity id, String number) {
        ((EditText) id.findViewById(R.id.edit_document_number)).setText(number);
        // The issue date falls three years in the past and the expiry five years ahead, so the
        // issue date always comes before the expiry.
        pickDate(id, R.id.edit_issue_date, -3);
        pickDate(id, R.id.edit_expiry_date, 5);
    }

    /** The next screen the app opened for a result that has no component (camera, photo picker). */
    private static ShadowActivity.IntentForResult nextSystemScreen(Activity activity) {
        // A one-slot array, because the lambda can only capture effectively final locals.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        AppDriver.idleUntil(() -> {
            // Each call takes the entry off the queue, so started screens that have a component
            // (the app's own) are dropped until one without a component appears.
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() == null) found[0] = next;
            return found[0] != null;
        });
        return found[0];
    }

    private static Bitmap photo(int colour) {
        // A small solid-colour bitmap; blue and green keep the front and back images apart.
        Bitmap bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        return bitmap;
    }

    /** Confirms the success screen and hands its OK back, then ID verification's result to its opener. */
    private static void confirmSuccess(Activity id, Activity opener) {
        // The order matters: success gives its result to ID verification, which must hold
        // RESULT_OK before its own result goes to the opener.
        Activity success = AppDriver.awaitNext();
        assertEquals(SuccessActivity.class, success.getClass());
        assertTrue(AppDriver.visibleTexts(success).contains(success.getString(R.string.all_done)));
        success.findViewById(R.id.btn_continue).performClick();
        AppDriver.returnResult(id, success);
        assertEquals(Activity.RESULT_OK, shadowOf(id).getResultCode());
        AppDriver.returnResult(opener, id);
    }

    @Test
    public void documentWithPhotosFromCameraAndLibraryIsPutOnFileAtLogin() throws Exception {
        Activity login = logIn("hodan.ahmed@example.com", "Harbour2024");
        Activity id = AppDriver.awaitNext();
        assertEquals(IdVerificationActivity.class, id.getClass());
        pickType(id, "State ID card");
        fill(id, "S1234567");
        ((EditText) id.findViewById(R.id.edit_issue_by)).setText("Minnesota");

        // Front: the camera, once the host grants the permission the app asks for.
        id.findViewById(R.id.btn_select_front_image).performClick();
        // Choosing the camera first opens a screen that requests the permission.
        ShadowDialog.getLatestDialog().findViewById(R.id.section_use_camera).performClick();
        Activity permission = AppDriver.awaitNext();
        ShadowActivity.PermissionsRequest request = shadowOf(permission).getLastRequestedPermission();
        // Grants what was requested to the application, then reports the grant to the requesting
        // activity; 0 is PERMISSION_GRANTED, so the app goes on to the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        ShadowActivity.IntentForResult camera = nextSystemScreen(id);
        // The camera's result carries the bitmap in the "data" extra, the way an image-capture
        // intent returns a thumbnail.
        shadowOf(id).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo(Color.BLUE)));

        // Back: the photo library.
        id.findViewById(R.id.btn_select_back_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.section_select_from_library).performClick();
        ShadowActivity.IntentForResult picker = nextSystemScreen(id);
        // The library's result is a file Uri of a PNG written to the cache; for PNG the quality
        // value of 100 is ignored, since that format is lossless.
        File back = new File(id.getCacheDir(), "back.png");
        try (FileOutputStream out = new FileOutputStream(back)) {
            photo(Color.GREEN).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(id).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(back)));

        // Waits until the update button turns on, which happens once the form and both images are
        // in place.
        AppDriver.idleUntil(() -> id.findViewById(R.id.btn_update_documents).isEnabled());
        id.findViewById(R.id.btn_update_documents).performClick();
        confirmSuccess(id, login);
        // After verification the log-in goes on to the PIN screen.
        assertEquals(PinActivity.class, AppDriver.awaitNext().getClass());

        // The document is on file: the next log-in no longer asks for it.
        logIn(AppDriver.start(new Intent(AppDriver.context(), LoginActivity.class)), "hodan.ahmed@example.com", "Harbour2024");
        // Landing on the PIN screen right after log-in shows the document was stored.
        assertEquals(PinActivity.class, AppDriver.awaitNext().getClass());
    }

    @Test
    public void captureSdkHandsBackTheSidesForTheVerifyCallAndBackLeavesIt() {
        Activity login = logIn("yusuf.farah@example.com", "Meadow2024");
        Activity id = AppDriver.awaitNext();
        pickType(id, "Driving licence");
        Activity capture = AppDriver.awaitNext();
        // For this customer, choosing the licence type opens the capture SDK's screen rather than
        // taking the images through the form.
        assertEquals(IxsafenCaptureActivity.class, capture.getClass());

        // Back leaves the capture quietly: the form stays, with no error.
        capture.onBackPressed();
        // The cancelled capture's result is handed back, and the screen is settled so any reaction
        // to it has run.
        AppDriver.returnResult(id, capture);
        AppDriver.settle(id);
        assertTrue(AppDriver.dialogTexts().isEmpty());
        assertFalse(id.isFinishing());

        pickType(id, "Driving licence");
        capture = AppDriver.awaitNext();
        ArrayList<View> button = new ArrayList<>();
        // The capture button is found by its visible text in the capture screen's view tree.
        capture.getWindow().getDecorView().findViewsWithText(button, "Capture", View.FIND_VIEWS_WITH_TEXT);
        button.get(0).performClick();
        // Hands the captured sides back to ID verification, which then makes the verify call and
        // opens the success screen.
        AppDriver.returnResult(id, capture);
        confirmSuccess(id, login);
        assertEquals(PinActivity.class, AppDriver.awaitNext().getClass());

        // The server verified the capture and put the licence on file.
        logIn(AppDriver.start(new Intent(AppDriver.context(), LoginActivity.class)), "yusuf.farah@example.com", "Meadow2024");
        assertEquals(PinActivity.class, AppDriver.awaitNext().getClass());
    }

    @Test
    public void captureWithoutTheSendersDetailsOpensCompleteYourDetailsFirst() {
        logIn("nasra.ali@example.com", "Orchard2024");
        Activity id = AppDriver.awaitNext();
        pickType(id, "Driving licence");
        // The same pick for this customer opens CompleteYourDetailsActivity before any capture.
        assertEquals(CompleteYourDetailsActivity.class, AppDriver.awaitNext().getClass());
    }

    @Test
    public void numberThatBreaksTheTypesRuleIsMarkedAndKeepsUpdateOff() {
        logIn("nasra.ali@example.com", "Orchard2024");
        Activity id = AppDriver.awaitNext();
        pickType(id, "Passport");
        // A number that the Passport type's rule rejects; the other fields are valid, so only the
        // number keeps the update off.
        fill(id, "ab-12");
        ((EditText) id.findViewById(R.id.edit_issue_by)).setText("Minnesota");
        // Settles so that validation runs on the filled fields before they are checked.
        AppDriver.settle(id);

        CharSequence error = ((EditText) id.findViewById(R.id.edit_document_number)).getError();
        // startsWith allows for further text after the warning; the message argument shows the
        // actual error if the check fails.
        assertTrue(String.valueOf(error), String.valueOf(error).startsWith(id.getString(R.string.warning_invalid_document_number)));
        assertFalse(id.findViewById(R.id.btn_update_documents).isEnabled());
    }

    @Test
    public void walletOnboardingDocumentTakesItsIssuerFromTheStatesList() {
        logIn("faisal.abdi@example.com", "Prairie2024");
        Activity create = AppDriver.awaitNext();
        ((EditText) create.findViewById(R.id.pin)).setText("1357");
        ((EditText) AppDriver.next().findViewById(R.id.pin)).setText("1357");
        Activity dashboard = AppDriver.settle(AppDriver.awaitNext());
        assertEquals(DashboardActivity.class, dashboard.getClass());
        ((BottomNavigationView) dashboard.findViewById(R.id.bottom_nav_view)).setSelectedItemId(R.id.tab_wallet);
        AppDriver.settle(dashboard);
        dashboard.findViewById(R.id.btn_continue).performClick();

        Activity id = AppDriver.awaitNext();
        // The extra that the onboarding sets for the document step.
        assertTrue(id.getIntent().getBooleanExtra("is_p_doc_required", false));
        pickType(id, "Driver's license");
        // Repeats the click until the app has started another screen, since the states field may
        // open nothing until its data loads. peekNextStartedActivity leaves the entry in place, so
        // next can still take it.
        AppDriver.idleUntil(() -> {
            id.findViewById(R.id.customer_spinner_country_states).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Activity states = AppDriver.next();
        assertEquals(SelectCountryOrStateActivity.class, states.getClass());
        AppDriver.clickRow((RecyclerView) states.findViewById(R.id.recycler_view), "Texas");
        AppDriver.returnResult(id, states);
        // The field holds the chosen state's code, not the row's label.
        assertEquals("US-TX", ((EditText) id.findViewById(R.id.edit_issue_by)).getText().toString());
        // The number is filled after the issuer is set, then the wait below makes sure the button
        // turns on.
        fill(id, "TX-99812");
        AppDriver.idleUntil(() -> id.findViewById(R.id.btn_update_documents).isEnabled());
        id.findViewById(R.id.btn_update_documents).performClick();
        confirmSuccess(id, dashboard);

        // The wallet reads the document as given and asks for the next step, the SSN.
        AppDriver.settle(dashboard);
        // After the document, continuing from the wallet opens the step that asks for the SSN.
        dashboard.findViewById(R.id.btn_continue).performClick();
        assertTrue(AppDriver.awaitNext().getIntent().getBooleanExtra("is_ssn_required", false));
    }
}
