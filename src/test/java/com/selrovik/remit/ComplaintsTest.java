/*
 * Drives the complaint list, a complaint's message thread and the new-complaint form through the
 * app's real activities under Robolectric, against one StubServer shared by both tests. Each test
 * signs in with a password, creates a PIN and then starts the list itself. The thread test posts a
 * reply and waits for it to appear. The form test first sends without a type, then with one, and
 * checks where the new complaint sits in a reloaded list.
 */
package com.selrovik.remit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.ncorti.slidetoact.SlideToActView;
import com.selrovik.start.AppDriver;
import com.selrovik.ui.activities.ComplaintMessagesActivity;
import com.selrovik.ui.activities.MyComplaintsActivity;
import com.selrovik.ui.activities.NewComplaintActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import stubserver.StubServer;

/**
 * The older complaint screens against the stand-in server. Nothing in the program opens the
 * list yet, so the host starts it for a signed-in user; the seeded user amina.warsame@example.com
 * has one complaint that customer care has answered.
 */
@RunWith(RobolectricTestRunner.class)
public class ComplaintsTest {
    /**
     * Shared by both tests: startServer sets it before the first test runs and stopServer ends it
     * after the last.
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
     * After setting the text, the main looper is idled so that text watchers and posted work run
     * before the next step reads the screen.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs in with the password, creates a PIN and opens the complaint list.
     */
    private static Activity openComplaints() {
        // Biometrics are reported as unavailable before launch, so the PIN setup ends without a
        // biometric step.
        ShadowBiometricManager biometrics = Shadow.extract(AppDriver.context().getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(false);
        Activity main = AppDriver.launch();
        main.findViewById(R.id.btn_login).performClick();
        Activity login = AppDriver.next();
        type(login, R.id.edit_email, "amina.warsame@example.com");
        type(login, R.id.edit_password, "Sunrise2024");
        login.findViewById(R.id.btn_login).performClick();
        // awaitNext is used here because the create-PIN screen follows the log-in call. The
        // confirm screen is taken with next as soon as the first PIN is typed.
        Activity create = AppDriver.awaitNext();
        type(create, R.id.pin, "4680");
        type(AppDriver.next(), R.id.pin, "4680");
        // Settles the screen that opens after the PIN, so its start-up calls finish before the
        // list opens over it.
        AppDriver.settle(AppDriver.awaitNext());
        Activity list = AppDriver.start(new Intent(AppDriver.context(), MyComplaintsActivity.class));
        // The seeded complaint's title appears only once the list has loaded from the server.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(list).contains("Transfer to Nairobi is late"));
        return list;
    }

    @Test
    public void complaintOpensItsThreadAndAReplyJoinsIt() {
        Activity list = openComplaints();
        // clickRow picks the row in the recycler view whose text matches this title.
        AppDriver.clickRow(list.findViewById(R.id.recycler_view), "Transfer to Nairobi is late");
        Activity thread = AppDriver.next();
        assertEquals(ComplaintMessagesActivity.class, thread.getClass());
        // Waits for the thread's messages, including the reply already seeded, before typing.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(thread).contains("Customer care"));

        type(thread, R.id.edit_reply, "Thank you, it has arrived now.");
        thread.findViewById(R.id.image_send).performClick();
        // Both conditions are needed: the emptied box shows that the send went through, and the
        // text shows that the thread now holds the new message.
        AppDriver.idleUntil(() -> ((EditText) thread.findViewById(R.id.edit_reply)).length() == 0
                && AppDriver.visibleTexts(thread).contains("Thank you, it has arrived now."));
    }

    @Test
    public void newComplaintNeedsATypeAndIsSent() {
        Activity list = openComplaints();
        SlideToActView slide = list.findViewById(R.id.slide_new_complaint);
        // The slide gesture is not simulated; the view's completion listener is called directly,
        // as a finished slide would call it.
        slide.getOnSlideCompleteListener().onSlideComplete(slide);
        Activity form = AppDriver.next();
        assertEquals(NewComplaintActivity.class, form.getClass());
        Spinner types = form.findViewById(R.id.spinner);
        // Waits until the spinner holds six entries, so the type list has loaded before the form
        // is filled.
        AppDriver.idleUntil(() -> types.getCount() == 6);

        type(form, R.id.edit_title, "Fee too high");
        type(form, R.id.edit_description, "I was charged twice the fee shown.");
        form.findViewById(R.id.btn_send).performClick();
        // With a title and description but no type chosen, sending keeps the form open and shows
        // the select-type message.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(form).contains(form.getString(R.string.select_complaint_type)));

        // The looper is idled after the selection so its listener runs before the second send.
        types.setSelection(3);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.btn_send).performClick();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(form).contains(form.getString(R.string.complaint_sent)));

        // The list shows the new complaint, newest first, once reloaded.
        Activity again = AppDriver.start(new Intent(AppDriver.context(), MyComplaintsActivity.class));
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(again).contains("Fee too high"));
        // The check relies on visibleTexts listing texts in on-screen order, so a smaller index
        // means higher in the list.
        assertTrue(AppDriver.visibleTexts(again).indexOf("Fee too high") < AppDriver.visibleTexts(again).indexOf("Transfer to Nairobi is late"));
    }
}
